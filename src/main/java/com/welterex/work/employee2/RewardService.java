/*
 * Declares one call that lists rewards for the given parameters through an ObjectCallback.
 */
package com.welterex.work.employee2;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.RewardListModel;

import java.util.Map;

public interface RewardService {
    void listRewards(Map<String, Object> requestParams, ObjectCallback<RewardListModel> callback);
}
