/*
 * Declares a keyword lookup whose result arrives through the callback as a list of HouseDicModel
 * entries.
 */
package com.welterex.work.api.house;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.HouseDicModel;

import java.util.List;

public interface HouseDicApi {
    void getHouseDicByKeyword(String keyword, ObjectCallback<List<HouseDicModel>> callback);
}
