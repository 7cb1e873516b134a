package com.welterex.work.mvp.house;

import java.util.Map;

/**
 * Loads pages of houses, listens for search broadcasts and cancels collected houses.
 */
public interface HouseListContract {
    void loadHouseList(Map<String, Object> params);

    /**
     * Listens for search broadcasts with this action; their params replace the list's.
     */
    void register(String action);

    void cancelCollection(String houseId);

    /**
     * The kind of house the list shows (a string resource), named in its error messages.
     */
    void setHouseTypeName(int nameRes);
}
