/*
 * Loads a customer's detail and phone number through the customer info API, and this presenter
 * answers both requests. Each callback branches on the request code. Detail outcomes use the
 * full-page states, and phone outcomes use the short loading indicator and toasts. After each
 * detail arrives it is shown first, then its needs are copied into the map that getParams returns,
 * so getParams is null until the first detail load succeeds.
 */
package com.welterex.work.customer2;

import android.text.TextUtils;

import com.welterex.work.App;
import com.welterex.work.R;
import com.welterex.work.base.ParamsResultCallback;
import com.welterex.work.customer.CustomerInfoApi;
import com.welterex.work.customer.CustomerInfoApiImpl;
import com.welterex.work.data.model.CustomerDetailModel;
import com.welterex.work.data.model.base.BaseModel;
import com.trello.rxlifecycle2.LifecycleTransformer;

import java.util.HashMap;
import java.util.Map;

// Request codes: 1 loads the customer detail, 2 looks up the phone number
public final class CustomerDetailPresenter implements ParamsResultCallback, CustomerDetailActionListener {

    private CustomerInfoApi model;
    private CustomerDetailView<CustomerDetailModel> view;

    /**
     * Built on the first successful detail load and reused afterwards. Each later load clears
     * it before filling, so a need that comes back empty is left out.
     */
    private Map<String, Object> params;

    public CustomerDetailPresenter(CustomerDetailView<CustomerDetailModel> view) {
        this.view = view;

        model = new CustomerInfoApiImpl();
    }

    @Override
    public void loadCustomerDetail(LifecycleTransformer<String> lifecycle, String code) {
        // The lifecycle transformer travels with the request; code 1 sends the answer to the
        // detail branches below.
        view.showPageLoading();
        model.getCustomerInfo(lifecycle, code, 1, this);
    }

    @Override
    public void loadCustomerPhone(String code) {
        view.showLoading();
        // The number is read from the reply to insertLookRecord, sent under code 2.
        model.insertLookRecord(code, 2, this);
    }

    @Override
    public <T> void onSuccess(T object, int what) {
        // Any code other than 1 is treated as the phone lookup, here and in onFailure and
        // onNoNetwork.
        if (what == 1) {
            view.hidePageLoading();
            CustomerDetailModel detail = (CustomerDetailModel) object;
            view.showDetail(detail);
            // Runs after showDetail, so getParams called from inside showDetail still sees the
            // previous map or null.
            fillParams(detail);
        } else {
            view.hideLoading();
            // This local named model hides the API field; non-null data must be a String for the
            // casts below.
            BaseModel model = (BaseModel) object;
            if (model.getCode() > 0) {
                // Null or empty data shows the no-number toast even though the code is positive.
                if (TextUtils.isEmpty((CharSequence) model.getData())) {
                    view.showErrorToast(R.string.no_telephone_number);
                } else {
                    view.showPhone((String) model.getData());
                }
            } else {
                view.showErrorToast(model.getMsg());
            }
        }
    }

    @Override
    public void onFailure(String error, int what) {
        if (what == 1) {
            view.hidePageLoading();
            view.showDetailError(error);
        } else {
            view.hideLoading();
            view.showErrorToast(error);
        }
    }

    @Override
    public void onNoNetwork(int what) {
        if (what == 1) {
            view.hidePageLoading();
            view.showNoNetworkPage();
        } else {
            view.hideLoading();
            view.showErrorToast(R.string.no_network);
        }
    }

    // Copies the customer's stated needs into search parameters
    private void fillParams(CustomerDetailModel detail) {
        // The same map instance is kept, so a map taken earlier from getParams changes with every
        // load.
        if (params == null) params = new HashMap<>();
        else params.clear();
        // The customer's category picks the listings: a renting customer is matched with rent ones.
        params.put("isSale", App.getContext().getString(R.string.customer_category_rent).equals(detail.getCategory()) ? 2 : 1);
        // Each need below is added only when non-null and non-empty, and keeps its string value.
        if (!TextUtils.isEmpty(detail.getNeed_region1())) {
            params.put("c_need_region", detail.getNeed_region1());
        }
        // Range ends are separate keys, so one end can be present alone, e.g. only price2 when
        // just a maximum price is set.
        if (!TextUtils.isEmpty(detail.getNeed_minfloor())) {
            params.put("lc1", detail.getNeed_minfloor());
        }
        if (!TextUtils.isEmpty(detail.getNeed_maxfloor())) {
            params.put("lc2", detail.getNeed_maxfloor());
        }
        if (!TextUtils.isEmpty(detail.getNeed_renovation1())) {
            params.put("renovation_id", detail.getNeed_renovation1());
        }
        if (!TextUtils.isEmpty(detail.getNeed_use1())) {
            params.put("house_use", detail.getNeed_use1());
        }
        if (!TextUtils.isEmpty(detail.getNeed_room())) {
            params.put("room_num", detail.getNeed_room());
        }
        if (!TextUtils.isEmpty(detail.getNeed_hall())) {
            params.put("living_room_num", detail.getNeed_hall());
        }
        if (!TextUtils.isEmpty(detail.getNeed_minarea())) {
            params.put("area1", detail.getNeed_minarea());
        }
        if (!TextUtils.isEmpty(detail.getNeed_maxarea())) {
            params.put("area2", detail.getNeed_maxarea());
        }
        if (!TextUtils.isEmpty(detail.getNeed_minprice())) {
            params.put("price1", detail.getNeed_minprice());
        }
        if (!TextUtils.isEmpty(detail.getNeed_maxprice())) {
            params.put("price2", detail.getNeed_maxprice());
        }
    }

    @Override
    public Map<String, Object> getParams() {
        // Hands out the live map, not a copy; null until a detail load has succeeded.
        return params;
    }

    @Override
    public void onUnauthorized(String error) {
        view.showError(error);
    }
}
