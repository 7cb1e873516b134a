/*
 * Callbacks a house info tab receives: four state switches (loading, content, empty, load error)
 * plus one per kind of result, such as the detail, the landlord numbers with their show flag,
 * other houses and a relay number.
 */
package com.welterex.work.mvp.house;

import com.welterex.work.base.ToastView;
import com.welterex.work.data.model.HouseDetailModel;
import com.welterex.work.data.model.HouseListModel;

/**
 * A house's info tab.
 */
public interface HouseDetailView extends ToastView {
    void showLoading();

    void showContent();

    void showEmpty();

    void showLoadError(String message);

    void showHouseDetail(HouseDetailModel house);

    void showTelephones(String[] telephones, boolean isShow);

    /** The house's building, unit and room. */
    void showLocation(String cell, String area, String detail);

    void showHouseList(HouseListModel model);

    void showMobileNumber(String mobileNumber);
}
