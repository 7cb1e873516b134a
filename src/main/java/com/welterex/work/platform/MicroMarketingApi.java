/*
 * Declares three calls for the HouseShop article feature. Two take caller maps, while shareHouse
 * takes a house id and an article id and builds its own request.
 */
package com.welterex.work.platform;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.HouseShareModel;
import com.welterex.work.data.model.MicroMarketingArticleListModel;
import com.welterex.work.data.model.base.BaseModel;

import java.util.Map;

public interface MicroMarketingApi {
    void getArticleList(Map<String,Object> par, ObjectCallback<MicroMarketingArticleListModel> callback);
    void saveArticle(Map<String,Object> par, ObjectCallback<BaseModel<String>> callback);
    void shareHouse(String houseId, String articleId, ObjectCallback<BaseModel<HouseShareModel>> callback);
}
