package com.welterex.work.mvp.house;

import com.welterex.work.api.house.HousePrintFileApi;
import com.welterex.work.api.house.HousePrintFileApiImpl;
import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.HousePrintContractPicFileModel;
import com.welterex.work.remote.HousePrintContractView;

/**
 * Loads the photos of a signed contract, by contract code, into the view's picture strip.
 */
public class PrintContractPicPresenter implements ObjectCallback<HousePrintContractPicFileModel> {

    private final HousePrintContractView view;
    private final HousePrintFileApi api = new HousePrintFileApiImpl();

    public PrintContractPicPresenter(HousePrintContractView view) {
        this.view = view;
    }

    public void loadContractPics(String code) {
        view.showPageLoading();
        api.getPrintFileList(code, this);
    }

    @Override
    public void onSuccess(HousePrintContractPicFileModel model) {
        view.hidePageLoading();
        view.onPicFileReady(model);
    }

    @Override
    public void onFailure(String error) {
        view.hidePageLoading();
        view.showDetailError(error);
    }

    @Override
    public void onNoNetwork() {
        view.hidePageLoading();
        view.showNoNetworkPage();
    }

    @Override
    public void onUnauthorized(String message) {
        view.hidePageLoading();
        view.showError(message);
    }
}
