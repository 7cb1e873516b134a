/*
 * Display contract for one house's details, plus loading and toast methods.
 */
package com.welterex.work.mvp.house;

import com.welterex.work.data.model.HouseInfoFromRoomModel;
import com.welterex.work.base.LoadingView;
import com.welterex.work.base.ToastView;

/**
 * @description:房源详情数据显示类
 */
public interface HouseInfoView extends LoadingView,ToastView {
    /**
     * Called only after hideLoading, once the room lookup succeeds.
     */
    void showHouseInfo(HouseInfoFromRoomModel houseInfo);
}
