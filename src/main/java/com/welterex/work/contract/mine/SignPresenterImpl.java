/*
 * Validates a sign submission locally and, when every check passes, builds a parameter map and
 * sends it to the sign service with this presenter as callback. Each failed check shows an error
 * toast and stops; a server code above 0 calls onSignSuccess and then the success toast. No
 * loading indicator is shown.
 */
package com.welterex.work.contract.mine;

import android.text.TextUtils;

import com.welterex.work.R;
import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.base.BaseModel;
import com.welterex.work.employee2.SignService;
import com.welterex.work.employee2.SignServiceImpl;

import java.util.HashMap;
import java.util.Map;

public class SignPresenterImpl implements ObjectCallback<BaseModel<String>>, SignPresenter {
    private SignView view;
    private SignService repository;

    public SignPresenterImpl(SignView view) {
        this.view = view;
        this.repository = new SignServiceImpl();
    }

    @Override
    public void submitSign(String sign_type, String train_id, String remarks, double longitude, double latitude,
            String address) {
        // Checks stop at the first failure: train_id is required only when sign_type is "train",
        // then remarks, longitude and latitude (exactly -1 counts as not obtained), then address.
        // For example sign_type "visit" with an empty train_id passes this first check.
        if ("train".equals(sign_type) && TextUtils.isEmpty(train_id)) {
            view.showErrorToast("未选择相关培训！");
        } else if (TextUtils.isEmpty(remarks)) {
            view.showErrorToast("请填写备注！");
        } else if (longitude == -1) {
            view.showErrorToast("未获取到经度，请重新选择地址！");
        } else if (latitude == -1) {
            view.showErrorToast("未获取到纬度，请重新选择地址！");
        } else if (TextUtils.isEmpty(address)) {
            view.showErrorToast("未获取到地址，请重新选择地址！");
        } else {
            // The address goes under the key addr and train_id under trainId; train_id is put even
            // when empty or null for other sign types.
            Map<String, Object> params = new HashMap<>();
            params.put("sign_type", sign_type);
            params.put("remarks", remarks);
            params.put("longitude", longitude);
            params.put("latitude", latitude);
            params.put("addr", address);
            params.put("trainId", train_id);
            repository.addSign(params, this);
        }
    }

    @Override
    public void onSuccess(BaseModel<String> model) {
        if (model.getCode() > 0) {
            view.onSignSuccess();
            view.showSuccessToast(model.getMsg());
        } else {
            view.showErrorToast(model.getMsg());
        }
    }

    @Override
    public void onUnauthorized(String error) {
        view.showError(error);
    }

    @Override
    public void onNoNetwork() {
        view.showErrorToast(R.string.no_network);
    }

    @Override
    public void onFailure(String error) {
        view.showErrorToast(error);
    }
}
