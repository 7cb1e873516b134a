/*
 * Contract for loading the team members list from a parameter map.
 */
package com.welterex.work.contract.mine;

import java.util.Map;

public interface TeamMembersPresenter {
    void loadTeamMembers(Map<String, Object> params);
}
