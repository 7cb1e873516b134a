package com.welterex.work.api.house;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.SeeHouseDicTrajectoryListModel;
import com.welterex.work.data.model.SeeHouseTrajectoryListModel;

import java.util.List;
import java.util.Map;

/**
 * The list call sends the given filters; the other sends shebei to the server as Dic_id.
 */
public interface SeeHouseTrajectoryApi {

    void getSeeHouseTrajectoryList(Map<String, Object> params, ObjectCallback<List<SeeHouseDicTrajectoryListModel>> callback);

    void getSeeHouseDicTrajectory(String shebei, ObjectCallback<List<SeeHouseTrajectoryListModel>> callback);
}
