/*
 * Lists team members. Each row is inflated from item_team_members_list, and its binding receives
 * the model at that position through setTeamMembersList. The overridden adapter callbacks only
 * forward to the typed create and bind methods.
 */
package com.welterex.work.ui.view.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.welterex.work.R;
import com.welterex.work.binding.TeamMembersListBinding;
import com.welterex.work.data.model.TeamMembersListModel;
import com.welterex.work.ui.view.adapter.base.BaseListAdapter;

public class TeamMembersListAdapter extends BaseListAdapter<TeamMembersListModel> {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemView((TeamMembersListViewHolder) holder, position);
    }

    public TeamMembersListViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        TeamMembersListBinding itemBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_team_members_list, parent, false);
        return new TeamMembersListViewHolder(itemBinding);
    }

    public void bindItemView(TeamMembersListViewHolder holder, int position) {
        TeamMembersListBinding binding = holder.getBinding();
        binding.setTeamMembersList(items.get(position));
        // Pushes the values onto the views now rather than on the next binding pass, so a reused
        // row never briefly shows the previous member.
        binding.executePendingBindings();
    }

    /**
     * Keeps the row's binding so bindItemView can set data without looking up views.
     */
    public class TeamMembersListViewHolder extends RecyclerView.ViewHolder {

        private TeamMembersListBinding binding;

        public TeamMembersListViewHolder(TeamMembersListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public TeamMembersListBinding getBinding() {
            return binding;
        }
    }
}
