package com.welterex.work.mvp.house;

import com.welterex.work.R;
import com.welterex.work.api.house.HousePrintFileApi;
import com.welterex.work.api.house.HousePrintFileApiImpl;
import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.base.BaseModel;
import com.welterex.work.remote.HousePrintContractView;

import java.io.File;

/**
 * Uploads and deletes the photos of a signed contract. A saved upload asks the view to reload its
 * pictures (onPicUploaded); a done delete tells it to drop the shown one (onCancel). A code above
 * zero means done; otherwise the server's message is shown.
 */
public class PrintContractUploadPresenter implements PrintContractUploadContract {

    private final HousePrintContractView view;
    private final HousePrintFileApi api = new HousePrintFileApiImpl();

    public PrintContractUploadPresenter(HousePrintContractView view) {
        this.view = view;
    }

    @Override
    public void uploadPic(String code, String houseCode, File file) {
        view.showLoading();
        api.uploadPrintFile(code, houseCode, file, new Callback() {
            @Override
            void onDone(BaseModel result) {
                view.onPicUploaded();
            }
        });
    }

    @Override
    public void deletePic(String code, String id) {
        view.showLoading();
        api.deletePrintFile(Integer.parseInt(id), code, new Callback() {
            @Override
            void onDone(BaseModel result) {
                view.onCancel();
            }
        });
    }

    private abstract class Callback implements ObjectCallback<BaseModel> {
        abstract void onDone(BaseModel result);

        @Override
        public void onSuccess(BaseModel result) {
            view.hideLoading();
            if (result.getCode() > 0) {
                view.showSuccessToast(result.getMsg());
                onDone(result);
            } else {
                view.showErrorToast(result.getMsg());
            }
        }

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
