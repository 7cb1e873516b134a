package com.welterex.work.homepage;

import com.welterex.work.data.model.StoreYJRankingListModel;
import com.welterex.work.base.ListDataCallback;

/**
 *@description:门店排名结果展示
 */
public interface StoreRankingView extends ListDataCallback<StoreYJRankingListModel> {
}
