package com.welterex.work.data.model;

import com.welterex.work.data.model.base.BaseListPageModel;

/**
 * Page and row of team members: name, job number, duty name, entry date and a photo file path. All
 * are Strings, so entry_date stays in whatever text format it was sent.
 */
public class TeamMembersListModel extends BaseListPageModel<TeamMembersListModel> {

    private String duty_name;
    private String entry_date;
    private String file_path;
    private String job_num;
    private String name;

    public String getDuty_name() {
        return duty_name;
    }

    public String getEntry_date() {
        return entry_date;
    }

    public String getFile_path() {
        return file_path;
    }

    public String getJob_num() {
        return job_num;
    }

    public String getName() {
        return name;
    }
}
