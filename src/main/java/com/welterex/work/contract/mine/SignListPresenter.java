/*
 * Contract for loading the sign list from a parameter map.
 */
package com.welterex.work.contract.mine;

import java.util.Map;

public interface SignListPresenter {
    void loadSignList(Map<String, Object> params);
}
