/*
 * Holds the view references for a customer-detail action row: the root LinearLayout and the
 * add-follow and call layouts, found through sViewsWithIds in a three-slot mapBindings array. It
 * binds no variables, so executeBindings only clears the dirty bits and never changes a view; the
 * two public layouts are exposed for outside code to use directly.
 */
package com.welterex.work.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.welterex.work.R;

public class CustomerDetailActionsBinding extends ViewDataBinding  {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvCustomerDetailAddFollow, 1);
        sViewsWithIds.put(R.id.tvCustomerDetailCallTel, 2);
    }
// views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout addFollowLayout;
    @NonNull
    public final LinearLayout callTelLayout;

    /**
     * Starts at -1 so a binding pass is pending until invalidateAll narrows it to the single bit
     * 0x1.
     */
    private long dirtyFlags = -1;

    public CustomerDetailActionsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // Slot 0 is the root; slots 1 and 2 come from the two ids in sViewsWithIds and must match
        // the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.addFollowLayout = (LinearLayout) bindings[1];
        this.callTelLayout = (LinearLayout) bindings[2];

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this binding ever sets; it only makes hasPendingBindings report
            // true until the next pass.
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }

            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
        // Clearing the bits under the lock is the whole pass: there is nothing to write, but
        // hasPendingBindings turns false afterwards.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
