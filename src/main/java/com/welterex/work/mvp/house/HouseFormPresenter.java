/*
 * Drives the add-listing form with three server calls. The form-info load and the save share this
 * object as a ParamsResultCallback, told apart by the FORM_INFO and SAVE request codes, and both
 * bracket themselves with the loading dialog. The doorplate check uses its own callback, shows no
 * dialog and only speaks up when the doorplate is taken or the call fails.
 */
package com.welterex.work.mvp.house;

import com.welterex.work.App;
import com.welterex.work.R;
import com.welterex.work.api.house.HouseApiImpl;
import com.welterex.work.api.house.HouseSaveApi;
import com.welterex.work.base.ObjectCallback;
import com.welterex.work.base.ParamsResultCallback;
import com.welterex.work.data.model.HouseFormInfoModel;
import com.welterex.work.data.model.base.BaseModel;

import java.util.Map;

/**
 * Serves the add-listing forms: the estate's form info (api/systems/HouseDic/GetHouseFormInfoByID/),
 * the duplicate-doorplate check (api/House/House/GetRepeatHouse/) and the save
 * (api/House/House/Save/).
 */
public class HouseFormPresenter implements HouseFormRequester, ParamsResultCallback {

    /**
     * Request codes passed to the api and echoed back as 'what'; onSuccess treats any code other
     * than FORM_INFO as a save result.
     */
    private static final int FORM_INFO = 1;
    private static final int SAVE = 2;

    private final HouseFormView view;
    private final HouseSaveApi api;

    public HouseFormPresenter(HouseFormView view) {
        this.view = view;
        this.api = new HouseApiImpl();
    }

    @Override
    public void requestFormById(String houseDicId) {
        view.showLoadingDialog();
        api.getHouseFormInfo(houseDicId, FORM_INFO, this);
    }

    @Override
    public void submitForm(Map<String, Object> doorplate) {
        // No loading dialog is opened here, so the callbacks below close none; a free doorplate,
        // with a positive code, produces no output at all.
        api.getRepeatHouse(doorplate, new ObjectCallback<BaseModel<String>>() {
            @Override
            public void onSuccess(BaseModel<String> result) {
                // a positive code: the doorplate is free
                if (result.getCode() <= 0) {
                    view.showShortToast(result.getMsg());
                }
            }

            @Override
            public void onFailure(String error) {
                view.showShortToast(error);
            }

            @Override
            public void onNoNetwork() {
                view.showShortToast(App.getContext().getString(R.string.no_network));
            }

            @Override
            public void onUnauthorized(String error) {
                view.showMessageDialog(error);
            }
        });
    }

    @Override
    public void requestForm(Map<String, Object> params) {
        view.showLoadingDialog();
        api.saveHouse(params, SAVE, this);
    }

    @Override
    public <T> void onSuccess(T result, int what) {
        view.hideLoadingDialog();
        if (what == FORM_INFO) {
            view.showFormInfo((HouseFormInfoModel) result);
            return;
        }
        // A save answer: the message is toasted whatever the code, and a positive code fires
        // onFormSubmitted before onFormLoaded, so the draft is dropped before another entry is
        // offered.
        BaseModel<?> saved = (BaseModel<?>) result;
        view.showShortToast(saved.getMsg());
        if (saved.getCode() > 0) {
            view.onFormSubmitted();
            view.onFormLoaded();
        }
    }

    /**
     * Failure and no-network ignore 'what', so a failed form-info load and a failed save look the
     * same to the user.
     */
    @Override
    public void onFailure(String error, int what) {
        view.hideLoadingDialog();
        view.showShortToast(error);
    }

    @Override
    public void onNoNetwork(int what) {
        view.hideLoadingDialog();
        view.showShortToast(App.getContext().getString(R.string.no_network));
    }

    @Override
    public void onUnauthorized(String error) {
        view.showMessageDialog(error);
    }
}
