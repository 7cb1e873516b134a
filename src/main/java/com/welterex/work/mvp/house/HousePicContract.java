package com.welterex.work.mvp.house;

/**
 * Loads the pictures of one house.
 */
public interface HousePicContract {
    void getHousePics(String houseId);
}
