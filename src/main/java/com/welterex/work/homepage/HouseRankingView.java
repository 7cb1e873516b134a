package com.welterex.work.homepage;

import com.welterex.work.data.model.SeeHouseRankingModel;
import com.welterex.work.base.ListDataCallback;

/**
 *@description:房源排名结果显示
 */
public interface HouseRankingView extends ListDataCallback<SeeHouseRankingModel> {
}
