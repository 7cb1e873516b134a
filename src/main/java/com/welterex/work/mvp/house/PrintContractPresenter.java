package com.welterex.work.mvp.house;

import com.welterex.work.R;
import com.welterex.work.api.house.ContractApi;
import com.welterex.work.api.house.ContractApiImpl;
import com.welterex.work.api.house.HouseActionCallback;
import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.base.BaseModel;

/**
 * Sends a contract for approval (result to onResult) or approves it (a "pass" verdict to
 * onApproved, any other to onRejected) through ContractApi, with the loading dialog around each.
 */
public class PrintContractPresenter implements PrintContractContract {

    private final HouseActionCallback view;
    private final ContractApi api = new ContractApiImpl();

    public PrintContractPresenter(HouseActionCallback view) {
        this.view = view;
    }

    @Override
    public void submitApproval(String houseCode) {
        view.showLoading();
        api.submitApproval(houseCode, new Callback() {
            @Override
            public void onSuccess(BaseModel<String> result) {
                view.hideLoading();
                view.onResult(result);
            }
        });
    }

    @Override
    public void approveBargain(String houseCode, final String status, String remark) {
        view.showLoading();
        api.approveBargain(houseCode, status, remark, new Callback() {
            @Override
            public void onSuccess(BaseModel<String> result) {
                view.hideLoading();
                if ("pass".equals(status)) {
                    view.onApproved(result);
                } else {
                    view.onRejected(result);
                }
            }
        });
    }

    private abstract class Callback implements ObjectCallback<BaseModel<String>> {
        @Override
        public void onFailure(String error) {
            view.hideLoading();
            view.showErrorToast(error);
        }

        @Override
        public void onNoNetwork() {
            view.hideLoading();
            view.showErrorToast(R.string.no_network);
        }

        @Override
        public void onUnauthorized(String message) {
            view.hideLoading();
            view.showError(message);
        }
    }
}
