package com.welterex.work.newhouse;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.NewHouseCountModel;
import com.welterex.work.data.model.NewHouseDetailModel;
import com.welterex.work.data.model.NewHouseDynamicListModel;
import com.welterex.work.data.model.NewHousePicListModel;
import com.trello.rxlifecycle2.LifecycleTransformer;

import java.util.List;
import java.util.Map;

/**
 * House detail calls. Each method's LifecycleTransformer argument is handed to ApiClient.post unchanged. The
 * house id is sent under a different key for each endpoint.
 */
public interface NewHouseApi {
    void getNewHouseDetail(LifecycleTransformer<String> lifecycle, String houseId, ObjectCallback<NewHouseDetailModel> callback);
    void getNewHousePicList(LifecycleTransformer<String> lifecycle, String houseId, String type, ObjectCallback<List<NewHousePicListModel>> callback);
    void getNewHouseDynamicList(LifecycleTransformer<String> lifecycle, Map<String,Object> pars, ObjectCallback<NewHouseDynamicListModel> callback);
    void getNewHouseCount(LifecycleTransformer<String> lifecycle, String houseId, ObjectCallback<NewHouseCountModel> callback);
}
