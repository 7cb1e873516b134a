package com.welterex.work.mvp.house;

/**
 * Looks up estates (house dictionary entries) by keyword.
 */
public interface HouseDicContract {
    void searchHouseDic(String keyword);
}
