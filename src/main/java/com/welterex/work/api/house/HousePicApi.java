/*
 * Declares how to load the picture list for one house, given its id, through a callback.
 */
package com.welterex.work.api.house;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.HousePicModel;

import java.util.List;

public interface HousePicApi {
    void loadHousePics(String houseId, ObjectCallback<List<HousePicModel>> callback);
}
