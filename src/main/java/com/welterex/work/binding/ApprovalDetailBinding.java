/*
 * Holds typed references to the approval detail layout's views. It pushes one status string into
 * the status label, and fixed content into the avatar and two nested start/end record rows. Views
 * are looked up once in the constructor through the index tables built in the static block. Bit 1
 * of dirtyFlags marks a changed status and bit 2 marks a full refresh. Setters and invalidateAll
 * raise bits and request a rebind. executeBindings later snapshots and clears the bits, updates
 * only the affected views, then runs the two nested bindings in the same pass.
 */
package com.welterex.work.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welterex.work.R;
import com.welterex.work.ui.view.widget.CircleImageView;
import com.welterex.work.utils.ViewStyleUtils;

public class ApprovalDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(28);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private String status;
    /**
     * Bit 1 means status changed and bit 2 means full refresh. Outside the constructor, every read
     * and write is guarded by synchronized(this).
     */
    private long dirtyFlags;
    @NonNull
    public final CircleImageView avatar;
    @NonNull
    public final RelativeLayout agreeLayout;
    @NonNull
    public final TextView agreeText;
    @NonNull
    public final View actionSplit;
    @NonNull
    public final LinearLayout approvalActionLayout;
    @NonNull
    public final LinearLayout approvalInfoLayout;
    @NonNull
    public final LinearLayout approvalStateAndTimeLayout;
    @NonNull
    public final View approvalInfoSplit;
    @NonNull
    public final TextView applyTypeText;
    @NonNull
    public final RelativeLayout infoItemLayout;
    @NonNull
    public final RelativeLayout listRightLayout;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView processText;
    @NonNull
    public final RelativeLayout processLayout;
    @NonNull
    public final TextView refuseText;
    @NonNull
    public final RelativeLayout refuseLayout;
    @NonNull
    public final TextView storeNameText;
    @NonNull
    public final RelativeLayout stateLayout;
    @NonNull
    public final View span;
    @NonNull
    public final TextView reportText;
    @NonNull
    public final TextView applyDateText;
    @NonNull
    public final LinearLayout leftLayout;
    @NonNull
    public final TextView applyContentText;
    @NonNull
    public final TextView startTimeText;
    @NonNull
    public final RelativeLayout reportLayout;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Nested binding for an included row. invalidateAll, hasPendingBindings and executeBindings
     * all call into it directly, so it has to be non-null for those calls.
     */
    @Nullable
    private final ApprovalRecordItemBinding2 endItem;
    @Nullable
    private final ApprovalRecordItemBinding2 startItem;

    static {
        // Two start/end record layouts are included into the container at index 3
        sIncludes.setIncludes(3, new String[]{"item_wait_approval_record_list_start_end", "item_wait_approval_record_list_start_end"}, new int[]{4, 5}, new int[]{R.layout.item_wait_approval_record_list_start_end, R.layout.item_wait_approval_record_list_start_end});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlApprovalInfoItem, 6);
        sViewsWithIds.put(R.id.llApprovalInfo, 7);
        sViewsWithIds.put(R.id.rlApprovalListRight, 8);
        sViewsWithIds.put(R.id.tvStoreName, 9);
        sViewsWithIds.put(R.id.tvApplyDate, 10);
        sViewsWithIds.put(R.id.tvApplyType, 11);
        sViewsWithIds.put(R.id.tvApplyContent, 12);
        sViewsWithIds.put(R.id.llApprovalStateAndTime, 13);
        sViewsWithIds.put(R.id.rlApprovalState, 14);
        sViewsWithIds.put(R.id.tvStartTime, 15);
        sViewsWithIds.put(R.id.llApprovalInfoSplit, 16);
        sViewsWithIds.put(R.id.llApprovalAction, 17);
        sViewsWithIds.put(R.id.rlApprovalAgree, 18);
        sViewsWithIds.put(R.id.tvApprovalAgree, 19);
        sViewsWithIds.put(R.id.rlApprovalRefuse, 20);
        sViewsWithIds.put(R.id.tvApprovalRefuse, 21);
        sViewsWithIds.put(R.id.rlApprovalReport, 22);
        sViewsWithIds.put(R.id.tvApprovalReport, 23);
        sViewsWithIds.put(R.id.rlApprovalProcess, 24);
        sViewsWithIds.put(R.id.tvApprovalProcess, 25);
        sViewsWithIds.put(R.id.vApprovalActionSplit, 26);
        sViewsWithIds.put(R.id.vApprovalSpan, 27);
    }

    public ApprovalDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Starts with every bit set; invalidateAll at the end of the constructor replaces this
        // with the full-refresh bit.
        this.dirtyFlags = -1L;
        // Walks the view tree once and fills the 28-slot array by tag, by include and by
        // sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds);
        this.avatar = (CircleImageView) bindings[1];
        // Like each view taken from slots 0–3, its tag is reset to null once it has been mapped.
        this.avatar.setTag(null);
        this.agreeLayout = (RelativeLayout) bindings[18];
        this.agreeText = (TextView) bindings[19];
        this.actionSplit = (View) bindings[26];
        this.approvalActionLayout = (LinearLayout) bindings[17];
        this.approvalInfoLayout = (LinearLayout) bindings[7];
        this.approvalStateAndTimeLayout = (LinearLayout) bindings[13];
        this.approvalInfoSplit = (View) bindings[16];
        this.applyTypeText = (TextView) bindings[11];
        this.infoItemLayout = (RelativeLayout) bindings[6];
        this.listRightLayout = (RelativeLayout) bindings[8];
        this.statusText = (TextView) bindings[2];
        this.statusText.setTag(null);
        this.processText = (TextView) bindings[25];
        this.processLayout = (RelativeLayout) bindings[24];
        this.refuseText = (TextView) bindings[21];
        this.refuseLayout = (RelativeLayout) bindings[20];
        this.storeNameText = (TextView) bindings[9];
        this.stateLayout = (RelativeLayout) bindings[14];
        this.span = (View) bindings[27];
        this.reportText = (TextView) bindings[23];
        this.applyDateText = (TextView) bindings[10];
        this.leftLayout = (LinearLayout) bindings[3];
        this.leftLayout.setTag(null);
        this.applyContentText = (TextView) bindings[12];
        this.startTimeText = (TextView) bindings[15];
        this.reportLayout = (RelativeLayout) bindings[22];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.endItem = (ApprovalRecordItemBinding2) bindings[4];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.endItem);
        this.startItem = (ApprovalRecordItemBinding2) bindings[5];
        setContainedBinding(this.startItem);
        setRootTag(root);
        // Must come after every field assignment, because it calls straight into endItem and
        // startItem.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwriting rather than OR-ing is enough: bit 2 falls inside the status mask 3, so a
            // full pass also rewrites the status label.
            this.dirtyFlags = 2;
        }
        // Children are invalidated too, so a full refresh here also refreshes both nested rows.
        this.endItem.invalidateAll();
        this.startItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either nested row counts as pending for this layout, since both are
        // executed from this binding's executeBindings.
        if (this.endItem.hasPendingBindings()) {
            return true;
        }
        if (this.startItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 4, the status, is known; any other id returns false. A non-String value
        // for id 4 fails the cast with ClassCastException.
        if (4 == variableId) {
            setStatus((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setStatus(@Nullable String status) {
        this.status = status;
        synchronized (this) {
            // The bit is raised before requestRebind, so the scheduled pass is sure to see the
            // change.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. A setter that runs during the pass then sets a fresh
        // bit and gets its own rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String status = this.status;
        // Example: after setStatus alone the flags are 1, so 1 & 3 rewrites the status label while
        // the bit-2 block is skipped. After invalidateAll the flags are 2, and both blocks run.
        boolean dirtyFlagsStatus = (dirtyFlags & 3) != 0;
        if ((dirtyFlags & 2) != 0) {
            // Full refresh only: the avatar is loaded with a null URL, and the two nested rows get
            // their fixed end and start captions from string resources.
            ViewStyleUtils.loadImage(this.avatar, (String) null);
            this.endItem.setText(getRoot().getResources().getString(R.string.approval_list_end));
            this.startItem.setText(getRoot().getResources().getString(R.string.approval_list_start));
        }
        if (dirtyFlagsStatus) {
            // The status goes to ViewStyleUtils.applyTag together with the label array and the
            // colour array, even when it is null.
            ViewStyleUtils.applyTag(this.statusText, status, R.array.approval_list_status_array, R.array.approvalStatusColorArray);
        }
        // Both nested bindings run in this same pass, after this layout's own views.
        executeBindingsOn(this.endItem);
        executeBindingsOn(this.startItem);
    }
}
