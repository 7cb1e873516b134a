/*
 * View contract for the fixed approval form: three variants of loaded data, upload results and
 * submit success, plus loading and toast display.
 */
package com.welterex.work.contract.mine;

import com.welterex.work.base.LoadingView;
import com.welterex.work.base.ToastView;
import com.welterex.work.data.model.ApplyFixedModel;

public interface ApplyFixedView extends LoadingView, ToastView {
    void showFixedApply(ApplyFixedModel model);

    void onUploadSuccess(String id, String url);

    void onSubmitSuccess();

    void showFixedApplySecond(ApplyFixedModel model);

    void showFixedApplyThird(ApplyFixedModel model);
}
