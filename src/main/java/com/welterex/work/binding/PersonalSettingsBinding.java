/*
 * Binds a settings screen layout that has no variables: it finds eight views by id and exposes
 * most of them as fields for other code to wire up. executeBindings only clears the dirty bits, so
 * the cycle from invalidateAll to a rebind changes no view.
 */
package com.welterex.work.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welterex.work.R;
import com.welterex.work.ui.view.widget.CellView;

public class PersonalSettingsBinding extends android.databinding.ViewDataBinding {

    /**
     * No included layouts.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to a slot in the 8-slot array built in the constructor; slot 0 is the root
        // layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvHead, 1);
        sViewsWithIds.put(R.id.cvMediaShare, 2);
        sViewsWithIds.put(R.id.vAuthorizationManager, 3);
        sViewsWithIds.put(R.id.cvAuthorizationManager, 4);
        sViewsWithIds.put(R.id.vResetPassword, 5);
        sViewsWithIds.put(R.id.cvResetPassword, 6);
        sViewsWithIds.put(R.id.photo_time, 7);
    }
    // views
    @NonNull
    public final CellView cvAuthorizationManager;
    @NonNull
    public final CellView cvMediaShare;
    @NonNull
    public final CellView cvResetPassword;
    /**
     * The root, kept private and filled from slot 0.
     */
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final CellView photoTime;
    @NonNull
    public final TextView tvHead;
    @NonNull
    public final View viewAuthorizationManager;
    @NonNull
    public final View viewResetPassword;

    /**
     * The 0 passed to the base class means there are no observable field slots, since nothing is
     * bound.
     */
    public PersonalSettingsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.cvAuthorizationManager = (CellView) bindings[4];
        this.cvMediaShare = (CellView) bindings[2];
        this.cvResetPassword = (CellView) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root had a binding tag to clear; the other views are found by id.
        this.rootLayout.setTag(null);
        this.photoTime = (CellView) bindings[7];
        this.tvHead = (TextView) bindings[1];
        this.viewAuthorizationManager = (View) bindings[3];
        this.viewResetPassword = (View) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough to mark the only pending state, a full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
