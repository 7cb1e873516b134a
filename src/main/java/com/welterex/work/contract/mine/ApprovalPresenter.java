/*
 * Requests an approval list from parameters, optionally with an entry_code string.
 */
package com.welterex.work.contract.mine;

import java.util.Map;

public interface ApprovalPresenter {
    void loadApprovalList(Map<String, Object> params);

    void loadApprovalList(Map<String, Object> params, String entry_code);
}
