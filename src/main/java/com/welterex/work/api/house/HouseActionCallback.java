/*
 * Lets a view that shows loading state and toasts receive a BaseModel<String> reply, through
 * separate approved and rejected hooks plus a general result hook.
 */
package com.welterex.work.api.house;

import com.welterex.work.base.LoadingView;
import com.welterex.work.base.ToastView;
import com.welterex.work.data.model.base.BaseModel;

public interface HouseActionCallback extends LoadingView, ToastView {
    /** 同意 */
    void onApproved(BaseModel<String> result);
    /** 拒绝 */
    void onRejected(BaseModel<String> result);

    void onResult(BaseModel<String> result);
}
