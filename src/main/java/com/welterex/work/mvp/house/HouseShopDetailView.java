package com.welterex.work.mvp.house;

import com.welterex.work.data.model.HouseShopDetailModel;

/**
 * Fills the micro-shop form from a stored entry; the loading dialog and the toasts are
 * BaseActivity's.
 */
public interface HouseShopDetailView {
    void onDetailLoaded(HouseShopDetailModel.HouseShopModel model);

    void showLoadingDialog();

    void hideLoadingDialog();

    void showShortToast(String message);

    void showMessageDialog(String message);
}
