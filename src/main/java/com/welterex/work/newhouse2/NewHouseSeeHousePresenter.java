/*
 * Contract for loading a house viewing list from a query map.
 */
package com.welterex.work.newhouse2;

import java.util.Map;

public interface NewHouseSeeHousePresenter {
    void loadSeeHouseList(Map<String, Object> map);
}
