/*
 * Sends the caller's parameter map unchanged to the employee list endpoint through the ApiClient
 * singleton. It relays the TeamMembersListModel, error text (as onFailure), no-network signal or
 * unauthorized message to the ObjectCallback.
 */
package com.welterex.work.employee2;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.TeamMembersListModel;
import com.welterex.work.manager.ApiClient;

import java.util.Map;

public class TeamMembersServiceImpl implements TeamMembersService {
    @Override
    public void listTeamMembers(Map<String, Object> requestParams, final ObjectCallback<TeamMembersListModel> callback) {
        ApiClient.getInstance().request("api/Employee/Employee/List/", requestParams, new ApiClient.RequestCallback<TeamMembersListModel>() {
            @Override
            public void onSuccess(TeamMembersListModel model) {
                // The model is forwarded as received, with no null or empty check here.
                callback.onSuccess(model);
            }

            @Override
            public void onError(String errorMsg) {
                callback.onFailure(errorMsg);
            }

            @Override
            public void onNoNetwork() {
                callback.onNoNetwork();
            }

            @Override
            public void onUnauthorized(String message) {
                callback.onUnauthorized(message);
            }
        });
    }
}
