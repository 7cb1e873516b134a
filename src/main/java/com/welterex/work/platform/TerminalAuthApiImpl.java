/*
 * Maps eight terminal authorization operations onto TerminalAuthModule2 paths through the shared
 * ApiClient. Three list methods fetch terminals, unauthorized logins and authorized logins, and
 * five action methods change a terminal or login. Every method forwards the caller's par map
 * unchanged and uses the post overload without a lifecycle argument. No state is shared, so the
 * order of calls is left to the caller and the server.
 */
package com.welterex.work.platform;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.AuthorizationLoginListModel;
import com.welterex.work.data.model.AuthorizationTerminalListModel;
import com.welterex.work.data.model.UnAuthorizationLoginListModel;
import com.welterex.work.data.model.base.BaseModel;
import com.welterex.work.manager.ApiClient;

import java.util.Map;

/**
 * Wraps ApiClient.post for terminal and login authorization. Every method relays onUnauthorized,
 * onSuccess and onNoNetwork unchanged and turns onError into onFailure, giving callers one error
 * path.
 */
public class TerminalAuthApiImpl implements TerminalAuthApi {
    @Override
    public void getTerminalList(Map<String, Object> par, final ObjectCallback<AuthorizationTerminalListModel> callback) {
        // Terminal list request. par goes out as given, and the response is parsed into an
        // AuthorizationTerminalListModel.
        ApiClient.getInstance().post("data//TerminalAuthModule2/terminal_list", par, new ApiClient.RequestCallback<AuthorizationTerminalListModel>() {
            @Override
            public void onUnauthorized(String msg) {
                callback.onUnauthorized(msg);
            }

            @Override
            public void onSuccess(AuthorizationTerminalListModel data) {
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
    public void getUnAuthLoginList(Map<String, Object> par, final ObjectCallback<UnAuthorizationLoginListModel> callback) {
        // Lists logins that lack authorization. The parsed model is UnAuthorizationLoginListModel,
        // a different type from the authorized list below.
        ApiClient.getInstance().post("data//TerminalAuthModule2/login_un_auth_list", par, new ApiClient.RequestCallback<UnAuthorizationLoginListModel>() {
            @Override
            public void onUnauthorized(String msg) {
                callback.onUnauthorized(msg);
            }

            @Override
            public void onSuccess(UnAuthorizationLoginListModel data) {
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
    public void getAuthLoginList(Map<String, Object> par, final ObjectCallback<AuthorizationLoginListModel> callback) {
        // Lists authorized logins, parsed into AuthorizationLoginListModel. Apart from the path
        // and model type, this method is the same as the previous list call.
        ApiClient.getInstance().post("data//TerminalAuthModule2/login_auth_list", par, new ApiClient.RequestCallback<AuthorizationLoginListModel>() {
            @Override
            public void onUnauthorized(String msg) {
                callback.onUnauthorized(msg);
            }

            @Override
            public void onSuccess(AuthorizationLoginListModel data) {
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
    public void clientAuth(Map<String, Object> par, final ObjectCallback<BaseModel<String>> callback) {
        // From here on the five action methods all share one shape. They post par to a path under
        // the same module and deliver a BaseModel of String, so only the path tells them apart.
        ApiClient.getInstance().post("data/TerminalAuthModule2/client_auth", par, new ApiClient.RequestCallback<BaseModel<String>>() {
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
    public void deleteTerminal(Map<String, Object> par, final ObjectCallback<BaseModel<String>> callback) {
        // Posts to delete_terminal. Which terminal is removed depends entirely on what the caller
        // put in par, because this method adds no keys.
        ApiClient.getInstance().post("data/TerminalAuthModule2/delete_terminal", par, new ApiClient.RequestCallback<BaseModel<String>>() {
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
    public void loginAuth(Map<String, Object> par, final ObjectCallback<BaseModel<String>> callback) {
        // Posts to login_auth. Success here means only that ApiClient returned a parsed BaseModel.
        // The wrapped value still has to be checked.
        ApiClient.getInstance().post("data/TerminalAuthModule2/login_auth", par, new ApiClient.RequestCallback<BaseModel<String>>() {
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
    public void unauthClient(Map<String, Object> par, final ObjectCallback<BaseModel<String>> callback) {
        // Posts to unauth_client, the opposite of clientAuth. Both take the same map shape from
        // the caller, and neither keeps any local record of the client's state.
        ApiClient.getInstance().post("data/TerminalAuthModule2/unauth_client", par, new ApiClient.RequestCallback<BaseModel<String>>() {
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
    public void saveTerminalRemarks(Map<String, Object> par, final ObjectCallback<BaseModel<String>> callback) {
        // Posts to save_terminal_remarks. The remark text and terminal key must both be in par,
        // since nothing is added here.
        ApiClient.getInstance().post("data/TerminalAuthModule2/save_terminal_remarks", par, new ApiClient.RequestCallback<BaseModel<String>>() {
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
}
