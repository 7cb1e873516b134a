/*
 * Drives a form screen that loads fixed approval data in three variants, submits edits and uploads
 * files, forwarding results to an ApplyFixedView. Each repository request shows loading and passes
 * this presenter as the callback with an integer tag: 0 for editApproval, 1 to 3 for the
 * loadFixedApproval variants. onSuccess reads the tag to pick both the cast and the view method,
 * so a tag and its reply type must match. File uploads use a separate anonymous callback and
 * report the returned id and url on success.
 */
package com.welterex.work.contract.mine;

import com.welterex.work.R;
import com.welterex.work.base.ObjectCallback;
import com.welterex.work.base.ParamsResultCallback;
import com.welterex.work.data.model.ApplyFixedModel;
import com.welterex.work.data.model.UpLoadModel;
import com.welterex.work.data.model.base.BaseModel;
import com.welterex.work.employee2.ApprovalOperation;
import com.welterex.work.employee2.ApprovalOperationImpl;
import com.welterex.work.remote.FileUploader;
import com.welterex.work.remote.FileUploaderImpl;

import java.io.File;
import java.util.Map;

public class ApplyFixedPresenterImpl implements ParamsResultCallback, UploadPresenter {
    private ApplyFixedView view;
    /**
     * Every repository call in this class passes this presenter as the callback, so replies are
     * told apart only by the int tag.
     */
    private ApprovalOperation repository;
    private FileUploader uploader;

    public ApplyFixedPresenterImpl(final ApplyFixedView view) {
        this.view = view;
        this.repository = new ApprovalOperationImpl();
        this.uploader = new FileUploaderImpl();
    }

    @Override
    public void editApproval(final Map<String, Object> params) {
        view.showLoading();
        // Tag 0 makes onSuccess treat the reply as a BaseModel submit result.
        repository.editApproval(params, 0, this);
    }

    @Override
    public void loadFixedApproval(String base_type) {
        view.showLoading();
        // Tag 1 routes the ApplyFixedModel reply to showFixedApply; the second and third variants
        // call the same repository method with tags 2 and 3.
        repository.loadFixedApproval(base_type, 1, this);
    }

    @Override
    public void loadFixedApprovalSecond(String base_type) {
        view.showLoading();
        repository.loadFixedApproval(base_type, 2, this);
    }

    @Override
    public void loadFixedApprovalThird(String base_type) {
        view.showLoading();
        repository.loadFixedApproval(base_type, 3, this);
    }

    @Override
    public <T> void onSuccess(T model, int type) {
        view.hideLoading();
        // Tag 0 is the edit reply: a code above 0, for example 1, calls onSubmitSuccess before the
        // success toast, while 0 or below only shows the message as an error.
        if (type == 0) {
            BaseModel data = (BaseModel) model;
            if (data.getCode() > 0) {
                view.onSubmitSuccess();
                view.showSuccessToast(data.getMsg());
            } else {
                view.showErrorToast(data.getMsg());
            }
        } else {
            // Any other tag is cast to ApplyFixedModel before the switch, so a tag outside 1 to 3
            // still casts but then updates nothing.
            ApplyFixedModel data = (ApplyFixedModel) model;
            switch (type) {
                case 1:
                    view.showFixedApply(data);
                    break;
                case 2:
                    view.showFixedApplySecond(data);
                    break;
                case 3:
                    view.showFixedApplyThird(data);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onFailure(String error, int type) {
        view.hideLoading();
        view.showErrorToast(error);
    }

    @Override
    public void onNoNetwork(int type) {
        view.hideLoading();
        view.showErrorToast(R.string.no_network);
    }

    @Override
    public void onUnauthorized(String error) {
        view.showError(error);
    }

    @Override
    public void uploadFile(File file) {
        view.showLoading();
        // Upload replies come to this separate callback rather than the tagged onSuccess; a code
        // above 0 hands the uploaded item's id and url to onUploadSuccess before the success
        // toast.
        uploader.upload(file, new ObjectCallback<BaseModel<UpLoadModel>>() {
            @Override
            public void onSuccess(BaseModel<UpLoadModel> model) {
                view.hideLoading();
                if (model.getCode() > 0) {
                    view.onUploadSuccess(model.getData().getId(), model.getData().getUrl());
                    view.showSuccessToast(model.getMsg());
                } else {
                    view.showErrorToast(model.getMsg());
                }
            }

            @Override
            public void onUnauthorized(String error) {
                view.hideLoading();
                view.showError(error);
            }

            @Override
            public void onNoNetwork() {
                view.hideLoading();
                view.showErrorToast(R.string.no_network);
            }

            @Override
            public void onFailure(String error) {
                view.hideLoading();
                view.showErrorToast(error);
            }
        });
    }
}
