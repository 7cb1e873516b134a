/*
 * Declares terminal and login authorization calls. Three list calls each return their own model
 * type, and five action calls take a parameter map and return a BaseModel of String.
 */
package com.welterex.work.platform;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.AuthorizationLoginListModel;
import com.welterex.work.data.model.AuthorizationTerminalListModel;
import com.welterex.work.data.model.UnAuthorizationLoginListModel;
import com.welterex.work.data.model.base.BaseModel;

import java.util.Map;

public interface TerminalAuthApi {
    /**
     * The three list calls each use a distinct model type, so a caller can't reuse one handler
     * across them.
     */
    void getTerminalList(Map<String, Object> par, ObjectCallback<AuthorizationTerminalListModel> callback);
    void getUnAuthLoginList(Map<String, Object> par, ObjectCallback<UnAuthorizationLoginListModel> callback);
    void getAuthLoginList(Map<String, Object> par, ObjectCallback<AuthorizationLoginListModel> callback);

    /**
     * Each action call reports only a BaseModel of String. The caller has to decide from its
     * contents whether the action took effect.
     */
    void clientAuth(Map<String, Object> par, ObjectCallback<BaseModel<String>> callback);
    void deleteTerminal(Map<String, Object> par, ObjectCallback<BaseModel<String>> callback);
    void loginAuth(Map<String, Object> par, ObjectCallback<BaseModel<String>> callback);
    void unauthClient(Map<String, Object> par, ObjectCallback<BaseModel<String>> callback);
    void saveTerminalRemarks(Map<String, Object> par, ObjectCallback<BaseModel<String>> callback);

}
