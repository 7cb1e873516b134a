/*
 * Declares fetching the home page information model through a callback, with no arguments.
 */
package com.welterex.work.api.main;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.HomePageInfoModel;

public interface HomePageApi {
    void getHomePageInfo(ObjectCallback<HomePageInfoModel> callback);
}
