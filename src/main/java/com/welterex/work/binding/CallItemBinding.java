/*
 * Keeps direct references to a row that shows a telephone text and a call icon, with no bound
 * variables. The constructor maps the views, clears the root's layout tag and calls invalidateAll.
 * That marks the binding pending until executeBindings clears the flags, and no view is changed by
 * the binding itself.
 */
package com.welterex.work.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.welterex.work.R;

public class CallItemBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private final static android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private final static android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Ids map to slots 1 and 2 of the mapBindings array. Slot 0 holds the root, hence the size
        // 3 below.
        sViewsWithIds.put(R.id.tvTel, 1);
        sViewsWithIds.put(R.id.ivCall, 2);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivCall;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public CallItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ivCall = (android.widget.ImageView) bindings[2];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Only the root was found by its layout tag, so only its tag is reset here. The icon and
        // text view are found by id.
        this.rootLayout.setTag(null);
        this.tvTel = (android.widget.TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting any nonzero value is enough to mark the binding pending. There are no
            // variable bits to track.
            mDirtyFlags = 0x1L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // After this reset hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public final android.widget.TextView tvTel;
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces this with 0x1 before
     * any rebind.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
