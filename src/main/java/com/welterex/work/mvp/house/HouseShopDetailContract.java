package com.welterex.work.mvp.house;

/**
 * Loads one micro-shop entry.
 */
public interface HouseShopDetailContract {
    void loadDetail(String houseShopId);
}
