/*
 * Implements PostBarApi as thin wrappers over ApiClient. Each method builds a parameter map or
 * passes on the caller's, then issues one request to a fixed Bbs path. The single-id calls wrap
 * their argument in a new map under id, while the counter and reply-marking calls use dis_id.
 * supportPostBar and opposePostBar share submitPostBarTool and differ only in the type flag. Every
 * request callback passes its four outcomes unchanged to the caller, with onError reported as
 * onFailure, and the class keeps no state between calls.
 */
package com.welterex.work.platform;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.PostBarEditInfoModel;
import com.welterex.work.data.model.PostBarInfoModel;
import com.welterex.work.data.model.PostBarListModel;
import com.welterex.work.data.model.PostBarReplyListModel;
import com.welterex.work.data.model.PostBarTypeListModel;
import com.welterex.work.data.model.base.BaseModel;
import com.welterex.work.manager.ApiClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PostBarApiImpl implements PostBarApi {
    @Override
    public void getPostBarTypeList(final ObjectCallback<List<PostBarTypeListModel>> callback) {
        // Type listing takes no input, so a new empty HashMap is sent on each call.
        ApiClient.getInstance().request("api/Bbs/bbs/First", new HashMap<>(),new ApiClient.RequestCallback<List<PostBarTypeListModel>>() {
            @Override
            public void onError(String errorInfo) {
                // This anonymous callback is the same four-way relay used throughout the class.
                // Error text goes to onFailure, and the network, success and unauthorized outcomes
                // keep their names. The callback must be non-null, or the relay throws
                // NullPointerException when the outcome arrives.
                callback.onFailure(errorInfo);
            }

            @Override
            public void onNoNetwork() {
                callback.onNoNetwork();
            }

            @Override
            public void onSuccess(List<PostBarTypeListModel> obj) {
                callback.onSuccess(obj);
            }

            @Override
            public void onUnauthorized(String errorInfo) {
                callback.onUnauthorized(errorInfo);
            }
        });
    }

    @Override
    public void loadPostBarList(Map<String, Object> params, final ObjectCallback<PostBarListModel> callback) {
        // Whatever keys the caller put in params are sent as they are; this method adds none.
        ApiClient.getInstance().request("api/Bbs/bbs/List",params,new ApiClient.RequestCallback<PostBarListModel>() {
            @Override
            public void onError(String errorInfo) {
                callback.onFailure(errorInfo);
            }

            @Override
            public void onNoNetwork() {
                callback.onNoNetwork();
            }

            @Override
            public void onSuccess(PostBarListModel obj) {
                callback.onSuccess(obj);
            }

            @Override
            public void onUnauthorized(String errorInfo) {
                callback.onUnauthorized(errorInfo);
            }
        });
    }

    @Override
    public void loadPostBarInfo(String disId, final ObjectCallback<PostBarInfoModel> callback) {
        // A new map is built on each call, so the id is the only key sent. A null disId is still
        // put under id, since HashMap accepts null values.
        Map<String,Object> param = new HashMap<String, Object>();
        param.put("id",disId);
        ApiClient.getInstance().request("api/Bbs/bbs/Info",param,new ApiClient.RequestCallback<PostBarInfoModel>() {
            @Override
            public void onError(String errorInfo) {
                callback.onFailure(errorInfo);
            }

            @Override
            public void onNoNetwork() {
                callback.onNoNetwork();
            }

            @Override
            public void onSuccess(PostBarInfoModel obj) {
                callback.onSuccess(obj);
            }

            @Override
            public void onUnauthorized(String errorInfo) {
                callback.onUnauthorized(errorInfo);
            }
        });
    }

    @Override
    public void loadReplyList(Map<String, Object> params, final ObjectCallback<List<PostBarReplyListModel>> callback) {
        // Unlike the other list calls, this one writes IsMobile=true into the caller's own map
        // before sending. The map must therefore be mutable; it keeps the entry afterwards and
        // loses any IsMobile value it already had. For example, {page=1} goes out as {page=1,
        // IsMobile=true}.
        params.put("IsMobile",true);
        ApiClient.getInstance().request("api/Bbs/bbs/ReplyList",params,new ApiClient.RequestCallback<List<PostBarReplyListModel>>() {
            @Override
            public void onError(String errorInfo) {
                callback.onFailure(errorInfo);
            }

            @Override
            public void onNoNetwork() {
                callback.onNoNetwork();
            }

            @Override
            public void onSuccess(List<PostBarReplyListModel> obj) {
                // The list is handed over untouched; an empty list counts as success, not failure.
                callback.onSuccess(obj);
            }

            @Override
            public void onUnauthorized(String errorInfo) {
                callback.onUnauthorized(errorInfo);
            }
        });

    }

    @Override
    public void addReply(Map<String, Object> params, final ObjectCallback<BaseModel<String>> callback) {
        // All reply fields come from the caller's map; this method adds nothing and checks nothing
        // before sending.
        ApiClient.getInstance().request("api/Bbs/Reply/Add",params,new ApiClient.RequestCallback<BaseModel<String>>() {
            @Override
            public void onError(String errorInfo) {
                callback.onFailure(errorInfo);
            }

            @Override
            public void onNoNetwork() {
                callback.onNoNetwork();
            }

            @Override
            public void onSuccess(BaseModel<String> obj) {
                callback.onSuccess(obj);
            }

            @Override
            public void onUnauthorized(String errorInfo) {
                callback.onUnauthorized(errorInfo);
            }
        });
    }

    @Override
    public void deleteReply(String id, final ObjectCallback<BaseModel<String>> callback) {
        // The reply id is sent under the key id, the same key deletePostBar uses for disId. Only
        // the path, Reply/Delete here versus bbs/Delete there, separates the two requests.
        Map<String,Object> param = new HashMap<String, Object>();
        param.put("id",id);
        ApiClient.getInstance().request("api/Bbs/Reply/Delete",param,new ApiClient.RequestCallback<BaseModel<String>>() {
            @Override
            public void onError(String errorInfo) {
                callback.onFailure(errorInfo);
            }

            @Override
            public void onNoNetwork() {
                callback.onNoNetwork();
            }

            @Override
            public void onSuccess(BaseModel<String> obj) {
                callback.onSuccess(obj);
            }

            @Override
            public void onUnauthorized(String errorInfo) {
                callback.onUnauthorized(errorInfo);
            }
        });
    }

    @Override
    public void deletePostBar(String disId, final ObjectCallback<BaseModel<String>> callback) {
        // disId is sent under the key id here, whereas submitPostBarTool and setReplyMvp send
        // disId under dis_id. Keep each key as written, since the two groups differ.
        Map<String,Object> param = new HashMap<String, Object>();
        param.put("id",disId);
        ApiClient.getInstance().request("api/Bbs/bbs/Delete",param,new ApiClient.RequestCallback<BaseModel<String>>() {
            @Override
            public void onError(String errorInfo) {
                callback.onFailure(errorInfo);
            }

            @Override
            public void onNoNetwork() {
                callback.onNoNetwork();
            }

            @Override
            public void onSuccess(BaseModel<String> obj) {
                callback.onSuccess(obj);
            }

            @Override
            public void onUnauthorized(String errorInfo) {
                callback.onUnauthorized(errorInfo);
            }
        });
    }

    @Override
    public void editPostBar(Map<String, Object> params, final ObjectCallback<BaseModel<String>> callback) {
        // The edited fields come wholly from the caller's map. This method adds no id of its own,
        // unlike loadPostBarEditInfo, which builds one from disId.
        ApiClient.getInstance().request("api/Bbs/bbs/Edit",params,new ApiClient.RequestCallback<BaseModel<String>>() {
            @Override
            public void onError(String errorInfo) {
                callback.onFailure(errorInfo);
            }

            @Override
            public void onNoNetwork() {
                callback.onNoNetwork();
            }

            @Override
            public void onSuccess(BaseModel<String> obj) {
                callback.onSuccess(obj);
            }

            @Override
            public void onUnauthorized(String errorInfo) {
                callback.onUnauthorized(errorInfo);
            }
        });
    }

    @Override
    public void loadPostBarEditInfo(String disId, final ObjectCallback<PostBarEditInfoModel> callback) {
        // Builds the same single-entry {id=disId} map as loadPostBarInfo but calls the EditInfo
        // path and returns a PostBarEditInfoModel instead.
        Map<String,Object> param = new HashMap<String, Object>();
        param.put("id",disId);
        ApiClient.getInstance().request("api/Bbs/bbs/EditInfo",param,new ApiClient.RequestCallback<PostBarEditInfoModel>() {
            @Override
            public void onError(String errorInfo) {
                callback.onFailure(errorInfo);
            }

            @Override
            public void onNoNetwork() {
                callback.onNoNetwork();
            }

            @Override
            public void onSuccess(PostBarEditInfoModel obj) {
                callback.onSuccess(obj);
            }

            @Override
            public void onUnauthorized(String errorInfo) {
                callback.onUnauthorized(errorInfo);
            }
        });
    }

    @Override
    public void supportPostBar(String disId, String likeCount,final ObjectCallback<BaseModel<String>> callback) {
        // Sends type "1" through the shared helper; likeCount travels as the intValue string
        // without being parsed or checked.
        submitPostBarTool(disId,"1",likeCount,callback);
    }

    @Override
    public void opposePostBar(String disId, String oppCount, final ObjectCallback<BaseModel<String>> callback) {
        // Identical to supportPostBar except for type "0", so both counters share one path and one
        // map layout.
        submitPostBarTool(disId,"0",oppCount,callback);
    }

    /**
     * Builds the three-key map that both counter calls need and sends it to the Tool path. For
     * example, supportPostBar("42", "7", cb) sends {dis_id="42", intValue="7", type="1"}.
     * opposePostBar("42", "3", cb) sends the same keys with intValue="3" and type="0". Values are
     * stored as strings even under intValue.
     */
    private void submitPostBarTool(String disId,String type, String value, final ObjectCallback<BaseModel<String>> callback){
        Map<String,Object> param = new HashMap<String, Object>();
        param.put("dis_id",disId);
        param.put("intValue",value);
        param.put("type",type);
        
        ApiClient.getInstance().request("api/Bbs/bbs/Tool",param,new ApiClient.RequestCallback<BaseModel<String>>() {
            @Override
            public void onError(String errorInfo) {
                callback.onFailure(errorInfo);
            }

            @Override
            public void onNoNetwork() {
                callback.onNoNetwork();
            }

            @Override
            public void onSuccess(BaseModel<String> obj) {
                callback.onSuccess(obj);
            }

            @Override
            public void onUnauthorized(String errorInfo) {
                callback.onUnauthorized(errorInfo);
            }
        });
    }

    @Override
    public void setReplyMvp(String disId, String id, final ObjectCallback<BaseModel<String>> callback) {
        // Both ids go into one new map, disId under dis_id and id under id, so a single request
        // carries both identifiers.
        Map<String,Object> param = new HashMap<String, Object>();
        param.put("dis_id",disId);
        param.put("id",id);
        ApiClient.getInstance().request("api/Bbs/Reply/Mvp",param,new ApiClient.RequestCallback<BaseModel<String>>() {
            @Override
            public void onError(String errorInfo) {
                callback.onFailure(errorInfo);
            }

            @Override
            public void onNoNetwork() {
                callback.onNoNetwork();
            }

            @Override
            public void onSuccess(BaseModel<String> obj) {
                callback.onSuccess(obj);
            }

            @Override
            public void onUnauthorized(String errorInfo) {
                callback.onUnauthorized(errorInfo);
            }
        });
    }

    @Override
    public void loadSubReplies(String id, final ObjectCallback<List<PostBarReplyListModel.ModelBean>> callback) {
        // The given id is sent under id. The result is typed as a list of
        // PostBarReplyListModel.ModelBean, the nested entry type, rather than a list of whole
        // reply models.
        Map<String,Object> param = new HashMap<String, Object>();
        param.put("id",id);
        ApiClient.getInstance().request("api/Bbs/Reply/replySub",param,new ApiClient.RequestCallback<List<PostBarReplyListModel.ModelBean>>() {
            @Override
            public void onError(String errorInfo) {
                callback.onFailure(errorInfo);
            }

            @Override
            public void onNoNetwork() {
                callback.onNoNetwork();
            }

            @Override
            public void onSuccess(List<PostBarReplyListModel.ModelBean> obj) {
                callback.onSuccess(obj);
            }

            @Override
            public void onUnauthorized(String errorInfo) {
                callback.onUnauthorized(errorInfo);
            }
        });
    }
}
