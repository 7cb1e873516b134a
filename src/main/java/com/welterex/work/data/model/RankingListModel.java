/*
 * Adds nothing to BaseListPageModel: only total, totalPage and data carry values.
 */
package com.welterex.work.data.model;

import com.welterex.work.data.model.base.BaseListPageModel;

public class RankingListModel extends BaseListPageModel<RankingListModel> {

}
