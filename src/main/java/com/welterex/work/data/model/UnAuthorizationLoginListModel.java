package com.welterex.work.data.model;

import com.welterex.work.data.model.base.BaseListPageModel;

/**
 * Page and row of login records: id, user as job_num_name, the current organisation name, login
 * date and terminal type already rendered as text, and a machine code.
 */
public class UnAuthorizationLoginListModel extends BaseListPageModel<UnAuthorizationLoginListModel> {

    private String current_org_name;
    private String id;
    private String job_num_name;
    private String login_date_str;
    /**
     * machine_code is a plain String, so no format is enforced on it here.
     */
    private String machine_code;
    private String terminal_type_str;

    public String getCurrent_org_name() {
        return current_org_name;
    }

    public String getId() {
        return id;
    }

    public String getJob_num_name() {
        return job_num_name;
    }

    public String getLogin_date_str() {
        return login_date_str;
    }

    public String getMachine_code() {
        return machine_code;
    }

    public String getTerminal_type_str() {
        return terminal_type_str;
    }
}
