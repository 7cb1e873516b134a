package com.welterex.work.mvp.house;

/**
 * Approval of a printed contract, by its house code: submitting it for approval, and the
 * approver's verdict ("pass" or "nopass") with a remark.
 */
public interface PrintContractContract {
    void submitApproval(String houseCode);

    void approveBargain(String houseCode, String status, String remark);
}
