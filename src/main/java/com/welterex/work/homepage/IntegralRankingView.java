package com.welterex.work.homepage;

import com.welterex.work.data.model.IntegralRankingListModel;
import com.welterex.work.base.ListDataCallback;

/**
 *@description:积分排名结果显示
 */
public interface IntegralRankingView extends ListDataCallback<IntegralRankingListModel> {
}
