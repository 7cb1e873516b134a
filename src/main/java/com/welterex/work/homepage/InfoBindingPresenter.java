/*
 * Handles two binding operations, each with its own view. One constructor sets only the status
 * view and the other sets only the save view. checkInfoBinding uses statusView and saveInfoBinding
 * uses saveView, so call each method only on an instance built with the matching view, because the
 * other view field stays null. Each call creates its own anonymous callback. On every reply path,
 * including unauthorized, loading is hidden before anything is shown.
 */
package com.welterex.work.homepage;

import com.welterex.work.R;
import com.welterex.work.data.model.MainInfoBindingInteractorImpl;
import com.welterex.work.data.model.MainInfoBindingModel;
import com.welterex.work.data.model.base.BaseModel;
import com.welterex.work.api.main.InfoBindingApi;
import com.welterex.work.base.ObjectCallback;

import java.io.File;
import java.util.Map;

/**
 *@description:信息绑定业务逻辑处理
 */
public class InfoBindingPresenter implements InfoBindingAction {

    /**
     * Created in both constructors, so it is non-null whichever view was supplied.
     */
    private InfoBindingApi api;
    /**
     * Set only by the status-view constructor; it stays null on an instance built with a save
     * view.
     */
    private InfoBindingStatusView statusView;
    /**
     * Set only by the save-view constructor; it stays null on an instance built with a status
     * view.
     */
    private InfoSaveView saveView;

    public InfoBindingPresenter(InfoBindingStatusView statusView) {
        this.statusView = statusView;
        this.api = new MainInfoBindingInteractorImpl();
    }
    public InfoBindingPresenter(InfoSaveView saveView){
        this.saveView = saveView;
        this.api = new MainInfoBindingInteractorImpl();
    }

    @Override
    public void checkInfoBinding() {
        statusView.showLoading();
        // A fresh callback per call keeps status replies separate from save replies.
        api.checkInfoBinding(new ObjectCallback<MainInfoBindingModel>() {
            @Override
            public void onSuccess(MainInfoBindingModel result) {
                statusView.hideLoading();
                // Each flag is true only when the server value is exactly 1. For example, isInfo
                // 1, isNetTel 0 and isCard 2 give true, false, false.
                statusView.showInfoBindingStatus(result.getIsInfo()==1,result.getIsNetTel()==1,result.getIsCard()==1);
            }

            @Override
            public void onFailure(String message) {
                statusView.hideLoading();
                statusView.showErrorToast(message);
            }

            @Override
            public void onNoNetwork() {
                statusView.hideLoading();
                statusView.showErrorToast(R.string.no_network);
            }

            @Override
            public void onUnauthorized(String token) {
                // Loading is hidden here too, before the token goes to showError.
                statusView.hideLoading();
                statusView.showError(token);
            }
        });
    }


    @Override
    public void saveInfoBinding(Map<String,Object> params,File file) {
        saveView.showLoading();
        // The params and the single file go to the API together, with a dedicated callback for the
        // save.
        api.saveInfoBinding(params,file,new ObjectCallback<BaseModel<String>>() {
            @Override
            public void onSuccess(BaseModel<String> result) {
                saveView.hideLoading();
                // The result's code is not inspected, so reaching onSuccess alone triggers
                // showSaveSuccess.
                saveView.showSaveSuccess();
            }

            @Override
            public void onFailure(String message) {
                saveView.hideLoading();
                saveView.showErrorToast(message);
            }

            @Override
            public void onNoNetwork() {
                saveView.hideLoading();
                saveView.showErrorToast(R.string.no_network);
            }

            @Override
            public void onUnauthorized(String token) {
                saveView.hideLoading();
                saveView.showError(token);
            }
        });
    }

}
