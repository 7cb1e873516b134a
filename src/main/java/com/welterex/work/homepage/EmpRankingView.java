package com.welterex.work.homepage;

import com.welterex.work.data.model.EmpYJRankingListModel;
import com.welterex.work.base.ListDataCallback;

/**
 *@description:显示排名数据结果
 */
public interface EmpRankingView extends ListDataCallback<EmpYJRankingListModel> {
}
