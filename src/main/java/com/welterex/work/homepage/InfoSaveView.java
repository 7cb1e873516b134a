package com.welterex.work.homepage;

import com.welterex.work.base.LoadingView;
import com.welterex.work.base.ToastView;

/**
 *@description:信息保存
 */
public interface InfoSaveView extends LoadingView,ToastView {

    /**
     * 保存成功
     */
    void showSaveSuccess();
}
