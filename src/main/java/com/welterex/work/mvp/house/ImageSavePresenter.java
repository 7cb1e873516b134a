/*
 * Saves a batch of uploaded photos to a house: saveImage calls HouseImageApi with an inline
 * callback and reports every outcome through ToastUtil toasts, never through the view. The view
 * hears only about a positive-code save, and gets back the same MobileUpSavaImg object it passed
 * in, captured by the final parameter.
 */
package com.welterex.work.mvp.house;

import com.welterex.work.R;
import com.welterex.work.api.house.HouseImageApi;
import com.welterex.work.api.house.HouseImageApiImpl;
import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.MobileUpSavaImg;
import com.welterex.work.data.model.base.BaseModel;
import com.welterex.work.utils.ToastUtil;

/**
 * Saves uploaded photos to a house (api/House/House/SaveHouseImg/).
 */
public class ImageSavePresenter implements ImageSaver {

    private final ImageSaveView view;
    private final HouseImageApi api;

    public ImageSavePresenter(ImageSaveView view) {
        this.view = view;
        this.api = new HouseImageApiImpl();
    }

    @Override
    public void saveImage(final MobileUpSavaImg images) {
        api.saveHouseImage(images, new ObjectCallback<BaseModel<String>>() {
            @Override
            public void onSuccess(BaseModel<String> result) {
                // The server message is toasted before the code check, so a refused save is
                // reported too.
                ToastUtil.showToast(result.getMsg());
                if (result.getCode() > 0) {
                    view.onImageSaved(images);
                }
            }

            @Override
            public void onFailure(String error) {
                ToastUtil.showToast(error);
            }

            @Override
            public void onNoNetwork() {
                // Toasts the resource id directly rather than a fetched string.
                ToastUtil.showToast(R.string.no_network);
            }

            @Override
            public void onUnauthorized(String error) {
                ToastUtil.showToast(error);
            }
        });
    }
}
