/*
 * Posts a new key record for a house and reports back through a SubmitView. postMap opens the
 * loading dialog and passes the caller's params to KeyListAddApi with this object as callback. A
 * success always toasts the server message and only calls onSubmitDone when the code is positive;
 * failure and no network close the dialog and toast the text.
 */
package com.welterex.work.mvp.house;

import com.welterex.work.App;
import com.welterex.work.R;
import com.welterex.work.api.house.KeyListAddApi;
import com.welterex.work.api.house.KeyListAddApiImpl;
import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.base.BaseModel;

import java.util.Map;

/**
 * Adds a key record for a house (api/House/KeyList/Add/).
 */
public class MapPostPresenter implements ObjectCallback<BaseModel<String>>, MapPoster {

    private final SubmitView view;
    private final KeyListAddApi api;

    public MapPostPresenter(SubmitView view) {
        this.view = view;
        this.api = new KeyListAddApiImpl();
    }

    @Override
    public void postMap(Map<String, Object> params) {
        view.showLoadingDialog();
        api.addKey(params, this);
    }

    @Override
    public void onSuccess(BaseModel<String> result) {
        view.hideLoadingDialog();
        view.showShortToast(result.getMsg());
        if (result.getCode() > 0) {
            view.onSubmitDone();
        }
    }

    @Override
    public void onFailure(String error) {
        view.hideLoadingDialog();
        view.showShortToast(error);
    }

    @Override
    public void onNoNetwork() {
        view.hideLoadingDialog();
        view.showShortToast(App.getContext().getString(R.string.no_network));
    }

    @Override
    public void onUnauthorized(String error) {
        // Unauthorized shows a message dialog instead of a toast.
        view.showMessageDialog(error);
    }
}
