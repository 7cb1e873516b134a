/*
 * Exposes the views of a trajectory screen: a ViewPager, plus a relative layout holding a group of
 * points and an index-point view, all found by id through the static map. No variables are bound.
 * The invalidateAll, requestRebind and executeBindings cycle therefore only sets and clears bit 1
 * and never changes a view.
 */
package com.welterex.work.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.welterex.work.R;

public class SeeHouseTrajectoryBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout groupPointLayout;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout pointLayout;
    @NonNull
    public final View indexPoint;
    @NonNull
    public final ViewPager trajectoryPager;

    static {
        // Slots 1 to 4 are filled by view id; slot 0 is the root, and 5 is the array size passed
        // to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vpSeeHouseTrajectory, 1);
        sViewsWithIds.put(R.id.rlPointLayout, 2);
        sViewsWithIds.put(R.id.llGroupPoint, 3);
        sViewsWithIds.put(R.id.vIndexPoint, 4);
    }

    public SeeHouseTrajectoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.groupPointLayout = ((LinearLayout) bindings[3]);
        // Only the root has a binding tag to clear. The other views were found by id, so the
        // constructor leaves their tags alone.
        this.rootLayout = ((RelativeLayout) bindings[0]);
        this.rootLayout.setTag((Object) null);
        this.pointLayout = ((RelativeLayout) bindings[2]);
        this.indexPoint = ((View) bindings[4]);
        this.trajectoryPager = ((ViewPager) bindings[1]);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit value 1 is the only flag this binding uses.
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags makes hasPendingBindings report false afterwards; there are no
            // views to update.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Every variable id is reported as set, and the value is discarded.
        boolean variableSet = true;

        return variableSet;
    }
}
