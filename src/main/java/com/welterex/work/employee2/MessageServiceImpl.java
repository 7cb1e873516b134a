/*
 * Implements MessageService with two ApiClient requests that share no state. The list call
 * forwards the caller's map as is and returns a MessageListModel, while the mark-read call builds
 * its own map holding only the id. Each anonymous callback forwards its outcome to the caller,
 * with onError arriving as onFailure.
 */
package com.welterex.work.employee2;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.MessageListModel;
import com.welterex.work.data.model.base.BaseModel;
import com.welterex.work.manager.ApiClient;

import java.util.HashMap;
import java.util.Map;

public class MessageServiceImpl implements MessageService {
    @Override
    public void listMessages(Map<String, Object> requestParams, final ObjectCallback<MessageListModel> callback) {
        // The caller's map is neither copied nor changed here, so any paging or filter keys are
        // entirely up to the caller.
        ApiClient.getInstance().request("api/systems/Inform/RemindList/", requestParams, new ApiClient.RequestCallback<MessageListModel>() {
            @Override
            public void onSuccess(MessageListModel model) {
                callback.onSuccess(model);
            }

            @Override
            public void onError(String errorMsg) {
                callback.onFailure(errorMsg);
            }

            @Override
            public void onNoNetwork() {
                callback.onNoNetwork();
            }

            @Override
            public void onUnauthorized(String message) {
                callback.onUnauthorized(message);
            }
        });
    }

    @Override
    public void markMessageRead(String id, final ObjectCallback<BaseModel<String>> callback) {
        Map<String, Object> requestParams = new HashMap<>();
        // id is the only value sent; the reply is a BaseModel that the caller inspects for the
        // result.
        requestParams.put("id", id);
        ApiClient.getInstance().request("api/Systems/Inform/MarkReadRemind", requestParams, new ApiClient.RequestCallback<BaseModel<String>>() {
            @Override
            public void onSuccess(BaseModel<String> response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(String errorMsg) {
                callback.onFailure(errorMsg);
            }

            @Override
            public void onNoNetwork() {
                callback.onNoNetwork();
            }

            @Override
            public void onUnauthorized(String message) {
                callback.onUnauthorized(message);
            }
        });

    }
}
