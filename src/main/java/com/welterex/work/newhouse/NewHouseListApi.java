/*
 * Defines the lifecycle-aware contract for fetching a NewHouseListModel from a caller-built
 * parameter map.
 */
package com.welterex.work.newhouse;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.NewHouseListModel;
import com.trello.rxlifecycle2.LifecycleTransformer;

import java.util.Map;

public interface NewHouseListApi {
    void getNewHouseList(LifecycleTransformer<String> lifecycle, Map<String, Object> pars, ObjectCallback<NewHouseListModel> callback);
}
