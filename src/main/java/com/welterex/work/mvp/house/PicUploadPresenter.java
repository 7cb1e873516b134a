/*
 * Asks the API to delete the house picture with the given id. The server's message is always
 * toasted. Only when the reply's code is above zero does it tell the view which form and index
 * lost its picture; failures only show a toast.
 */
package com.welterex.work.mvp.house;

import com.welterex.work.R;
import com.welterex.work.api.house.HouseImageApi;
import com.welterex.work.api.house.HouseImageApiImpl;
import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.base.BaseModel;
import com.welterex.work.ui.view.widget.form.PicMultiForm;
import com.welterex.work.utils.ToastUtil;

/**
 * Deletes a house picture (api/House/House/DelHouseImg/).
 */
public class PicUploadPresenter implements PicUploader {

    private final PicView view;
    private final HouseImageApi api;

    public PicUploadPresenter(PicView view) {
        this.view = view;
        this.api = new HouseImageApiImpl();
    }

    @Override
    public void uploadPic(final PicMultiForm form, String id, final int index) {
        // Form and index are not sent to the API but carried to the view callback, so index must
        // still name the same picture when the reply arrives.
        api.deleteHouseImage(id, new ObjectCallback<BaseModel<String>>() {
            @Override
            public void onSuccess(BaseModel<String> result) {
                ToastUtil.showToast(result.getMsg());
                // Code 0 or below still shows msg but leaves the form unchanged.
                if (result.getCode() > 0) {
                    view.onPicUploaded(form, index);
                }
            }

            @Override
            public void onFailure(String error) {
                ToastUtil.showToast(error);
            }

            @Override
            public void onNoNetwork() {
                ToastUtil.showToast(R.string.no_network);
            }

            @Override
            public void onUnauthorized(String error) {
                ToastUtil.showToast(error);
            }
        });
    }
}
