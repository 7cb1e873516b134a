/*
 * Display contract for the article list; it adds nothing to DataCallback.
 */
package com.welterex.work.management;

import com.welterex.work.data.model.MicroMarketingArticleListModel;
import com.welterex.work.base.DataCallback;

public interface MicroMarketingArticleView extends DataCallback<MicroMarketingArticleListModel> {
}
