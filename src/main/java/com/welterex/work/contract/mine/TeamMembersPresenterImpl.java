/*
 * Loads the team members list for a TeamMembersView, forwarding the caller's parameter map to the
 * service with this presenter as callback. Replies map directly onto showData, showError,
 * showNoNetwork and showDataError, and no loading indicator is shown.
 */
package com.welterex.work.contract.mine;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.TeamMembersListModel;
import com.welterex.work.employee2.TeamMembersService;
import com.welterex.work.employee2.TeamMembersServiceImpl;

import java.util.Map;

public class TeamMembersPresenterImpl implements ObjectCallback<TeamMembersListModel>, TeamMembersPresenter {
    private TeamMembersView view;
    private TeamMembersService repository;

    public TeamMembersPresenterImpl(TeamMembersView view) {
        this.view = view;
        this.repository = new TeamMembersServiceImpl();
    }

    @Override
    public void loadTeamMembers(Map<String, Object> params) {
        // Nothing is added to params here, so any keys the service needs must come from the
        // caller.
        repository.listTeamMembers(params, this);
    }

    @Override
    public void onSuccess(TeamMembersListModel model) {
        view.showData(model);
    }

    @Override
    public void onUnauthorized(String error) {
        view.showError(error);
    }

    @Override
    public void onNoNetwork() {
        view.showNoNetwork();
    }

    @Override
    public void onFailure(String error) {
        view.showDataError(error);
    }
}
