/*
 * Binds a screen that has a LinearLayout root and an XRecyclerView but no data variables. The
 * constructor captures both views and schedules one bind, and executeBindings only clears the
 * dirty flag.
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
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class CustomerListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags;
    @NonNull
    public final XRecyclerView recylCustomer;
    @NonNull
    private final LinearLayout rootLayoutBinding;

    static {
        sViewsWithIds.put(R.id.recylCustomer, 1);
    }

    /**
     * Slot 0 is the root layout and slot 1 is the recycler view found by its id; the recycler
     * view's tag is not cleared.
     */
    public CustomerListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.dirtyFlags = -1;
        this.rootLayoutBinding = (LinearLayout) bindings[0];
        this.rootLayoutBinding.setTag(null);
        this.recylCustomer = (XRecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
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

    /**
     * Returns true for any id and value without storing anything, because this binding holds no
     * variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag makes hasPendingBindings return false after a pass; no view is written
        // here.
        synchronized (this) {
            long pendingFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
