package com.welterex.work.homepage;

import com.welterex.work.data.model.AreaYJRankingListModel;
import com.welterex.work.base.ListDataCallback;

/**
 *@description:片区排名结果展示
 */
public interface AreaRankingView extends ListDataCallback<AreaYJRankingListModel> {
}
