/*
 * Binds one approval record row by loading a single avatar URL into the round avatar image. The
 * date, state icon, store name and content views are left for callers to fill through the public
 * fields. setAvatarUrl raises bit 1 and invalidateAll raises bit 2 of dirtyFlags, and each
 * requests a rebind. executeBindings snapshots and clears the bits, then reloads the avatar when
 * either bit is set.
 */
package com.welterex.work.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welterex.work.R;
import com.welterex.work.ui.view.widget.CircleImageView;
import com.welterex.work.utils.ViewStyleUtils;

public class ApprovalRecordItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @Nullable
    private String avatarUrl;
    /**
     * Bit 1 means avatarUrl changed and bit 2 means full refresh.
     */
    private long dirtyFlags;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final ImageView stateIcon;
    @NonNull
    public final TextView recordContentText;
    @NonNull
    public final CircleImageView avatar;
    @NonNull
    public final TextView storeNameText;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final LinearLayout recordLayout;

    static {
        sViewsWithIds.put(R.id.llApprovalRecordItem, 2);
        sViewsWithIds.put(R.id.ivApprovalState, 3);
        sViewsWithIds.put(R.id.tvStoreName, 4);
        sViewsWithIds.put(R.id.tvDate, 5);
        sViewsWithIds.put(R.id.tvRecordContent, 6);
    }

    public ApprovalRecordItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Starts with all bits set; invalidateAll then replaces this with 2.
        this.dirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.avatar = (CircleImageView) bindings[1];
        this.avatar.setTag(null);
        this.dateText = (TextView) bindings[5];
        this.stateIcon = (ImageView) bindings[3];
        this.recordContentText = (TextView) bindings[6];
        this.recordLayout = (LinearLayout) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.storeNameText = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 19 is handled; other ids return false and leave state unchanged.
        if (19 == variableId) {
            setAvatarUrl((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAvatarUrl(@Nullable String avatarUrl) {
        this.avatarUrl = avatarUrl;
        synchronized (this) {
            // The bit is set before requestRebind, so the scheduled pass sees the new URL.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a URL set during the pass triggers another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String avatarUrl = this.avatarUrl;
        // Mask 3 covers both bits. Example: the first pass after construction has flags 2, so the
        // avatar is loaded even while avatarUrl is still null.
        if ((3 & dirtyFlags) != 0) {
            ViewStyleUtils.loadImage(this.avatar, avatarUrl);
        }
    }
}
