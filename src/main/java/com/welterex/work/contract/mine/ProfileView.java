/*
 * Loading and toast view for the profile screen: gets the loaded config, the uploaded image URL,
 * and the saved nick name, URL and phone.
 */
package com.welterex.work.contract.mine;

import com.welterex.work.base.LoadingView;
import com.welterex.work.base.ToastView;
import com.welterex.work.data.model.EmpConfigModel;

/**
 * View to show profile page;
 *
 * @see ProfilePresenter
 */

public interface ProfileView extends LoadingView,
        ToastView {

    void showEmpConfig(EmpConfigModel empConfigModel);

    void onImageUploaded(String url);

    void onProfileSaved(String nickName, String profileUrl, String phone);
}
