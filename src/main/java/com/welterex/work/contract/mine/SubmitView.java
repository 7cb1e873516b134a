/*
 * Contract for loading the apply list from parameters and deleting one apply by id.
 */
package com.welterex.work.contract.mine;

import java.util.Map;

public interface SubmitView {
    void loadApplyList(Map<String, Object> params);

    void deleteApply(String applyId);
}
