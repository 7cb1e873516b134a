package com.welterex.work.ui.activity.me;

import com.welterex.work.R;
import com.welterex.work.contract.mine.TeamMembersPresenter;
import com.welterex.work.contract.mine.TeamMembersPresenterImpl;
import com.welterex.work.contract.mine.TeamMembersView;
import com.welterex.work.data.model.TeamMembersListModel;
import com.welterex.work.ui.activity.base.BaseListPageActivity;
import com.welterex.work.ui.view.adapter.TeamMembersListAdapter;

/**
 * 团队成员: the members of my team, a page at a time.
 */
public class TeamMembersListActivity extends BaseListPageActivity<TeamMembersListModel> implements TeamMembersView {
    private TeamMembersPresenter presenter;

    @Override
    protected void initConfig() {
        super.initConfig();
        adapter = new TeamMembersListAdapter();
        presenter = new TeamMembersPresenterImpl(this);
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        setupToolbarWithRes(R.string.title_team_members_list, true);
    }

    @Override
    protected void loadData() {
        presenter.loadTeamMembers(params);
    }
}
