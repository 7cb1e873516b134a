/*
 * Declares two contract calls keyed by a house code, each reporting a BaseModel<String> reply or a
 * failure through an ObjectCallback.
 */
package com.welterex.work.api.house;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.base.BaseModel;

public interface ContractApi {

    /** 提交合同审批流程 */
    void submitApproval(String houseCode, ObjectCallback<BaseModel<String>> callback);

    /** 签约审批结果 */
    void approveBargain(String houseCode, String status, String remark, ObjectCallback<BaseModel<String>> callback);
}
