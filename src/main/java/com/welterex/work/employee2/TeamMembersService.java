/*
 * Declares one call that lists team members for the given parameters through an ObjectCallback.
 */
package com.welterex.work.employee2;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.TeamMembersListModel;

import java.util.Map;

public interface TeamMembersService {
    void listTeamMembers(Map<String, Object> requestParams, ObjectCallback<TeamMembersListModel> callback);
}
