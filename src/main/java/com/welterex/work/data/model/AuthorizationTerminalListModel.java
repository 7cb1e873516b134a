/*
 * Record of one terminal that extends BaseListPageModel typed to itself. The id, machine code and
 * type text are read-only, but the auth flag and its text have setters, so both can change after
 * loading.
 */
package com.welterex.work.data.model;

import com.welterex.work.data.model.base.BaseListPageModel;

public class AuthorizationTerminalListModel extends BaseListPageModel<AuthorizationTerminalListModel> {

    private String auth_str;
    private String id;
    private String machine_code;
    private String terminal_type_str;
    private boolean is_auth;

    public String getAuth_str() {
        return auth_str;
    }

    public void setAuth_str(String auth_str) {
        this.auth_str = auth_str;
    }

    public String getId() {
        return id;
    }

    public String getMachine_code() {
        return machine_code;
    }

    public String getTerminal_type_str() {
        return terminal_type_str;
    }

    public boolean isIs_auth() {
        return is_auth;
    }

    /**
     * Changes only the flag; auth_str must be set separately if its text should match.
     */
    public void setIs_auth(boolean is_auth) {
        this.is_auth = is_auth;
    }
}
