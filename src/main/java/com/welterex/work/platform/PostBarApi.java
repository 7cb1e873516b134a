/*
 * Declares the callback-based post bar operations: listing types and posts, reading one post or
 * its edit form, editing and deleting posts, replying, deleting replies, marking a reply, loading
 * sub-replies, and two counter calls. Each result or failure comes back only through the
 * ObjectCallback argument.
 */
package com.welterex.work.platform;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.PostBarEditInfoModel;
import com.welterex.work.data.model.PostBarInfoModel;
import com.welterex.work.data.model.PostBarListModel;
import com.welterex.work.data.model.PostBarReplyListModel;
import com.welterex.work.data.model.PostBarTypeListModel;
import com.welterex.work.data.model.base.BaseModel;

import java.util.List;
import java.util.Map;

public interface PostBarApi {

    void getPostBarTypeList(ObjectCallback<List<PostBarTypeListModel>> callback);

    void loadPostBarList(Map<String, Object> params,ObjectCallback<PostBarListModel> callback);

    void loadPostBarInfo(String disId,ObjectCallback<PostBarInfoModel> callback);

    void loadReplyList(Map<String, Object> params,ObjectCallback<List<PostBarReplyListModel>> callback);

    void addReply(Map<String, Object> params,ObjectCallback<BaseModel<String>> callback);

    void deleteReply(String id,ObjectCallback<BaseModel<String>> callback);

    void deletePostBar(String disId,ObjectCallback<BaseModel<String>> callback);

    void editPostBar(Map<String, Object> params,ObjectCallback<BaseModel<String>> callback);

    void loadPostBarEditInfo(String disId,ObjectCallback<PostBarEditInfoModel> callback);

    /**
     * likeCount and oppCount are strings. PostBarApiImpl sends them unparsed under intValue, so
     * the caller must supply them as text.
     */
    void supportPostBar(String disId,String likeCount,ObjectCallback<BaseModel<String>> callback);

    void opposePostBar(String disId,String oppCount,ObjectCallback<BaseModel<String>> callback);

    void setReplyMvp(String disId, String id,ObjectCallback<BaseModel<String>> callback);

    /**
     * Sub-replies come back as the ModelBean type nested in PostBarReplyListModel, not as whole
     * reply list models.
     */
    void loadSubReplies(String id,ObjectCallback<List<PostBarReplyListModel.ModelBean>> callback);
}
