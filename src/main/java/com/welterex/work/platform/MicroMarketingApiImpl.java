/*
 * Wraps three HouseShop endpoints on the shared ApiClient. getArticleList and saveArticle forward
 * the caller's map unchanged, and shareHouse builds its own map from two ids. All three use the
 * post overload without a lifecycle argument and keep no state between calls, so they can run in
 * any order.
 */
package com.welterex.work.platform;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.HouseShareModel;
import com.welterex.work.data.model.MicroMarketingArticleListModel;
import com.welterex.work.data.model.base.BaseModel;
import com.welterex.work.manager.ApiClient;

import java.util.HashMap;
import java.util.Map;

/**
 * Every method relays onUnauthorized, onSuccess and onNoNetwork unchanged and delivers onError as
 * onFailure.
 */
public class MicroMarketingApiImpl implements MicroMarketingApi {
    @Override
    public void getArticleList(Map<String, Object> par, final ObjectCallback<MicroMarketingArticleListModel> callback) {
        // The response is parsed as a MicroMarketingArticleListModel. Paging or filter fields, if
        // any, must already be in par, because nothing is added here.
        ApiClient.getInstance().post("api/WeChat/HouseShop/ArticleList", par, new ApiClient.RequestCallback<MicroMarketingArticleListModel>() {
            @Override
            public void onUnauthorized(String msg) {
                callback.onUnauthorized(msg);
            }

            @Override
            public void onSuccess(MicroMarketingArticleListModel data) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(String info) {
                callback.onFailure(info);
            }

            @Override
            public void onNoNetwork() {
                callback.onNoNetwork();
            }
        });
    }

    @Override
    public void saveArticle(Map<String, Object> par, final ObjectCallback<BaseModel<String>> callback) {
        // Saving returns only a BaseModel of String. Whether the save worked has to be read from
        // that wrapped result inside onSuccess, since onFailure fires only when ApiClient reports
        // an error.
        ApiClient.getInstance().post("api/WeChat/HouseShop/SaveArticle", par, new ApiClient.RequestCallback<BaseModel<String>>() {
            @Override
            public void onUnauthorized(String msg) {
                callback.onUnauthorized(msg);
            }

            @Override
            public void onSuccess(BaseModel<String> data) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(String info) {
                callback.onFailure(info);
            }

            @Override
            public void onNoNetwork() {
                callback.onNoNetwork();
            }
        });
    }

    @Override
    public void shareHouse(String houseId, String articleId,
                           final ObjectCallback<BaseModel<HouseShareModel>> callback) {
        // The server expects the snake_case keys house_id and article_id, so the two ids are put
        // under those keys. A null id is still stored, since HashMap accepts null values.
        Map<String,Object> pars = new HashMap<>();
        pars.put("house_id", houseId);
        pars.put("article_id", articleId);
        // The result is wrapped as a BaseModel of HouseShareModel, unlike the String payloads of
        // the other two calls.
        ApiClient.getInstance().post("api/WeChat/HouseShop/ShareHouse", pars, new ApiClient.RequestCallback<BaseModel<HouseShareModel>>() {
            @Override
            public void onUnauthorized(String msg) {
                callback.onUnauthorized(msg);
            }

            @Override
            public void onSuccess(BaseModel<HouseShareModel> data) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(String info) {
                callback.onFailure(info);
            }

            @Override
            public void onNoNetwork() {
                callback.onNoNetwork();
            }
        });
    }
}
