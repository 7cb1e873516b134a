/*
 * Data callback contract for TeamMembersListModel, with no added methods.
 */
package com.welterex.work.contract.mine;

import com.welterex.work.base.DataCallback;
import com.welterex.work.data.model.TeamMembersListModel;

public interface TeamMembersView extends DataCallback<TeamMembersListModel> {
}
