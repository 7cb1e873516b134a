/*
 * Fills one team member row from a TeamMembersListModel: an avatar CircleImageView, a name and job
 * number line, a duty line and an entry date line. setTeamMembersList, or setVariable with id 77,
 * stores the model, sets dirty bit 0x1, notifies property 77 and requests a rebind.
 * executeBindings takes and clears the flags under the lock. When bit 0x1 or the invalidate bit
 * 0x2 is set, it reads five getters, builds the display strings from them and resource text, and
 * pushes all four views, handing the avatar path to ViewStyleUtils.loadImage.
 */
package com.welterex.work.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welterex.work.R;
import com.welterex.work.data.model.TeamMembersListModel;
import com.welterex.work.ui.view.widget.CircleImageView;
import com.welterex.work.utils.ViewStyleUtils;

public class TeamMembersListBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Null since all four child views are located by binding tags, which the constructor clears
     * after mapping.
     */
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final CircleImageView ivAvatar;
    @NonNull
    public final TextView tvNameJob;
    @NonNull
    public final TextView tvDuty;
    @Nullable
    private TeamMembersListModel mTeamMembersList;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Private, unlike the other three child views, so code outside this class cannot reach the
     * entry date view and it changes only through the bound model.
     */
    @NonNull
    private final TextView tvEntryDate;
    private long mDirtyFlags = -1;

    public TeamMembersListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(
                bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivAvatar = (CircleImageView) bindings[1];
        this.ivAvatar.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvEntryDate = (TextView) bindings[4];
        this.tvEntryDate.setTag(null);
        this.tvNameJob = (TextView) bindings[2];
        this.tvNameJob.setTag(null);
        this.tvDuty = (TextView) bindings[3];
        this.tvDuty.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 77 is the binding variable id of the team member model
        if (77 == variableId) {
            setTeamMembersList((TeamMembersListModel) variable);
            return true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTeamMembersList(@Nullable TeamMembersListModel teamMembersList) {
        this.mTeamMembersList = teamMembersList;
        // The flag is raised before requestRebind so the scheduled pass picks up the new model.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TeamMembersListModel teamMembersList = mTeamMembersList;
        java.lang.String teamMembersListFile_path = null;
        java.lang.String teamMembersListDuty_name = null;
        java.lang.String stringUtilsEntry_date = null;
        java.lang.String tvEntryDateString = null;
        java.lang.String teamMembersListJob_num = null;
        java.lang.String teamMembersListJob_numString = null;
        java.lang.String tvNameJobString = null;
        java.lang.String tvDutyString = null;
        java.lang.String teamMembersListName = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null model leaves all five values null; the strings below are still built and all
            // four views are still pushed.
            if (teamMembersList != null) {
                teamMembersListFile_path = teamMembersList.getFile_path();
                teamMembersListDuty_name = teamMembersList.getDuty_name();
                teamMembersListJob_num = teamMembersList.getJob_num();
                teamMembersListName = teamMembersList.getName();
                stringUtilsEntry_date = teamMembersList.getEntry_date();
            }
            // The entry date label comes before the date taken from getEntry_date.
            tvEntryDateString = tvEntryDate.getResources().getString(R.string.team_members_list_entry_date_label) + stringUtilsEntry_date;
            // Example: job number 07 and name N give 07, then the half_line string, then N; the
            // job number always comes first.
            teamMembersListJob_numString = teamMembersListJob_num + tvNameJob.getResources().getString(R.string.half_line);
            tvNameJobString = teamMembersListJob_numString + teamMembersListName;
            // The duty is shown as is, without a label or unit.
            tvDutyString = teamMembersListDuty_name;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Gets the raw file path, which is null when the model is null, in the same pass as
            // the three text updates.
            ViewStyleUtils.loadImage(this.ivAvatar, teamMembersListFile_path);
            TextViewBindingAdapter.setText(this.tvEntryDate, tvEntryDateString);
            TextViewBindingAdapter.setText(this.tvNameJob, tvNameJobString);
            TextViewBindingAdapter.setText(this.tvDuty, tvDutyString);
        }
    }

}
