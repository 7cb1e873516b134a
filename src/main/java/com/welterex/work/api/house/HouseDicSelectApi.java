/*
 * Declares unit and building pickers that each take a keyword and an int tag and report through a
 * ParamsResultCallback.
 */
package com.welterex.work.api.house;

import com.welterex.work.base.ParamsResultCallback;

public interface HouseDicSelectApi {
    void selectUnit(String keyword, int tag, ParamsResultCallback callback);
    void selectBuilding(String keyword, int tag, ParamsResultCallback callback);

}
