/*
 * Connects the bargain detail view to the bargain API. The detail request uses the full-page
 * loading state. Image and phone lookups use the short loading indicator and answer through their
 * own anonymous callbacks. Image paths and both phone numbers are kept in fields after a
 * successful response, so repeat taps can show them without a new request.
 */
package com.welterex.work.bargain2;

import android.text.TextUtils;

import com.welterex.work.R;
import com.welterex.work.base.ObjectCallback;
import com.welterex.work.bargain.BargainApi;
import com.welterex.work.bargain.BargainApiImpl;
import com.welterex.work.data.model.BargainDetailModel;
import com.welterex.work.data.model.BargainFileListModel;
import com.welterex.work.data.model.BargainPhoneModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Drives the bargain detail screen. It is its own callback for the detail request, so the
 * onSuccess, onFailure, onNoNetwork and onUnauthorized below answer only submitBargain.
 */
public class BargainDetailPresenter implements BargainActionListener, ObjectCallback<BargainDetailModel> {
    /**
     * Built in the constructor and shared by the detail, image and phone requests.
     */
    private BargainApi model;
    private BargainDetailView view;

    /**
     * One path per returned file, in response order; null until a load returns at least one file.
     */
    private ArrayList<String> imagePaths;
    /**
     * stel and btel are set together from any phone response with a positive status code,
     * whichever number was asked for; a null or empty value makes the next call for it ask the
     * server again.
     */
    private String stel;
    private String btel;

    public BargainDetailPresenter(BargainDetailView view) {
        this.view = view;

        model = new BargainApiImpl();
    }

    @Override
    public void submitBargain(Map<String, Object> params) {
        view.showPageLoading();
        model.getBargainDetail(params, this);
    }

    @Override
    public void loadImages(String code) {
        // Image paths are cached after the first successful load
        if (imagePaths != null && imagePaths.size() > 0) {
            view.showImages(imagePaths);
        } else {
            view.showLoading();
            model.getBargainFiles(code, new ObjectCallback<List<BargainFileListModel>>() {
                @Override
                public void onSuccess(List<BargainFileListModel> images) {
                    view.hideLoading();
                    // A null or empty result shows the no-data toast and leaves imagePaths as it
                    // was, so the next call asks the server again.
                    if (images != null && images.size() > 0) {
                        // The existing list object is reused when present, so a reference the view
                        // already holds sees the new paths.
                        if (imagePaths == null)
                            imagePaths = new ArrayList<>();
                        else imagePaths.clear();

                        // The loop variable model shadows the API field inside this loop only.
                        for (BargainFileListModel model : images)
                            imagePaths.add(model.getImgPath());

                        view.showImages(imagePaths);
                    } else view.showErrorToast(R.string.no_data);
                }

                @Override
                public void onNoNetwork() {
                    view.hideLoading();
                    view.showErrorToast(R.string.no_network);
                }

                @Override
                public void onFailure(String message) {
                    view.hideLoading();
                    view.showErrorToast(message);
                }

                @Override
                public void onUnauthorized(String message) {
                    view.showError(message);
                }
            });
        }
    }

    @Override
    public void onSuccess(BargainDetailModel bargain) {
        view.hidePageLoading();
        view.showDetail(bargain);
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
    public void callStel(String bcode) {
        // Asks the server only while stel is null or empty, such as on the first tap or after a
        // response without a stel.
        if (TextUtils.isEmpty(stel)) loadPhone(bcode, 0);
        else view.showPhone(stel);
    }

    @Override
    public void callBtel(String bcode) {
        if (TextUtils.isEmpty(btel)) loadPhone(bcode, 1);
        else view.showPhone(btel);
    }

    // type 0 shows the stel number, any other type the btel number
    public void loadPhone(String bcode, final int type) {
        view.showLoading();
        model.getCustomerTel(bcode, new ObjectCallback<BargainPhoneModel>() {
            @Override
            public void onSuccess(BargainPhoneModel phoneModel) {
                view.hideLoading();
                // A status code of zero or less shows the server's message and leaves both cached
                // numbers unchanged.
                if (phoneModel.getStatus_code() > 0) {
                    // Both fields are overwritten, so asking for one number also fills the other
                    // for later taps.
                    btel = phoneModel.getBtel();
                    stel = phoneModel.getStel();
                    String phone;
                    if (type == 0)
                        phone = phoneModel.getStel();
                    else phone = phoneModel.getBtel();
                    // Example: callBtel gets a response with a positive status but an empty btel,
                    // so the no-number toast shows and the next callBtel requests again.
                    if (TextUtils.isEmpty(phone))
                        view.showErrorToast(R.string.no_telephone_number);
                    else view.showPhone(phone);
                } else {
                    view.showErrorToast(phoneModel.getMsg());
                }
            }

            @Override
            public void onNoNetwork() {
                view.hideLoading();
                view.showErrorToast(R.string.no_network);
            }

            @Override
            public void onFailure(String message) {
                view.hideLoading();
                view.showErrorToast(message);
            }

            @Override
            public void onUnauthorized(String message) {
                view.showError(message);
            }
        });
    }

    @Override
    public void onUnauthorized(String error) {
        view.showError(error);
    }
}
