package com.welterex.work.mvp.house;

import com.welterex.work.data.model.HouseFormInfoModel;

/**
 * An add-listing form; the loading dialog and the toasts are BaseActivity's.
 */
public interface HouseFormView {
    /** The chosen estate's doorplate modes and first options. */
    void showFormInfo(HouseFormInfoModel formInfo);

    /** The listing is stored: offer to add another. */
    void onFormLoaded();

    /** The listing is stored: drop the draft. */
    void onFormSubmitted();

    void showLoadingDialog();

    void hideLoadingDialog();

    void showShortToast(String message);

    void showMessageDialog(String message);
}
