/*
 * Loads, edits and saves the employee profile through two services. EmployeeConfigService loads
 * and saves the config, and FileUploader uploads images. An upload only returns a URL to the view;
 * this presenter never calls saveProfile itself. Each method shows loading before its request, and
 * every callback hides loading before reporting. Save success requires a positive code and passes
 * back the values that were sent. Unauthorized replies go to showError, and other failures become
 * error toasts.
 */
package com.welterex.work.contract.mine;

import android.text.TextUtils;

import com.welterex.work.R;
import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.EmpConfigModel;
import com.welterex.work.data.model.base.BaseModel;
import com.welterex.work.remote.FileUploader;
import com.welterex.work.remote.FileUploaderImpl;
import com.welterex.work.employee2.EmployeeConfigService;
import com.welterex.work.employee2.EmployeeConfigServiceImpl;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Impl of {@link ProfilePresenter}
 *
 * @see ProfileView
 */

public class ProfilePresenterImpl implements ProfilePresenter {
    private ProfileView view;
    private EmployeeConfigService model;
    private FileUploader uploader;

    public ProfilePresenterImpl(ProfileView view) {
        this.view = view;
        model = new EmployeeConfigServiceImpl();
        uploader = new FileUploaderImpl();
    }

    @Override
    public void loadEmpConfig() {
        view.showLoading();
        // The config goes to the view unchanged; no result code is checked on this path.
        model.getEmpConfig(new ObjectCallback<EmpConfigModel>() {
            @Override
            public void onSuccess(EmpConfigModel empConfigModel) {
                view.hideLoading();
                view.showEmpConfig(empConfigModel);
            }

            @Override
            public void onUnauthorized(String msg) {
                view.hideLoading();
                view.showError(msg);
            }

            @Override
            public void onNoNetwork() {
                view.hideLoading();
                view.showErrorToast(R.string.no_network);
            }

            @Override
            public void onFailure(String msg) {
                view.hideLoading();
                view.showErrorToast(msg);
            }
        });
    }

    @Override
    public void saveProfile(final String nickName, final String profileUrl,
                            final String phone, String coverage) {
        view.showLoading();
        // Keys are the request fields: wx takes nickName, url takes profileUrl, my_introduce takes
        // coverage, and tel takes phone.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("wx", nickName);
        // A null or empty URL leaves the url key out, so only wx, my_introduce and tel are sent.
        if (!TextUtils.isEmpty(profileUrl)) {
            map.put("url", profileUrl);
        }
        // Null coverage becomes an empty string, but a null nickName or phone is put into the map
        // as null.
        map.put("my_introduce", (coverage == null) ? "" : coverage);
        map.put("tel", phone);
        model.saveEmpConfig(map, new ObjectCallback<BaseModel<String>>() {
            @Override
            public void onSuccess(BaseModel<String> baseModel) {
                view.hideLoading();
                if (baseModel.getCode() > 0) {
                    // Receives the values that were sent rather than anything from the reply, and
                    // is called before the success toast.
                    view.onProfileSaved(nickName, profileUrl, phone);
                    view.showSuccessToast(baseModel.getMsg());
                } else {
                    view.showErrorToast(baseModel.getMsg());
                }
            }

            @Override
            public void onUnauthorized(String msg) {
                view.hideLoading();
                view.showError(msg);
            }

            @Override
            public void onNoNetwork() {
                view.hideLoading();
                view.showErrorToast(R.string.no_network);
            }

            @Override
            public void onFailure(String msg) {
                view.hideLoading();
                view.showErrorToast(msg);
            }
        });
    }

    @Override
    public void uploadProfileImage(File file) {
        view.showLoading();
        uploader.uploadImage(file, new ObjectCallback<String>() {
            @Override
            public void onSuccess(String url) {
                view.hideLoading();
                // The URL goes only to the view; the caller must pass it to saveProfile as
                // profileUrl for it to be stored.
                view.onImageUploaded(url);
            }

            @Override
            public void onUnauthorized(String msg) {
                view.hideLoading();
                view.showError(msg);
            }

            @Override
            public void onNoNetwork() {
                view.hideLoading();
                view.showErrorToast(R.string.no_network);
            }

            @Override
            public void onFailure(String msg) {
                view.hideLoading();
                view.showErrorToast(msg);
            }
        });
    }
}
