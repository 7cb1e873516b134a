/*
 * Exposes a phone entry row, an EditText and an action ImageView under a RelativeLayout root, both
 * found by id. No data is bound: setVariable keeps nothing, and executeBindings only resets the
 * dirty flags it takes under the lock.
 */
package com.welterex.work.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.welterex.work.R;

public class PhoneInputBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * etPhone lands in slot 1 and ivAction in slot 2, matching the casts in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final ImageView ivAction;
    @NonNull
    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.etPhone, 1);
        sViewsWithIds.put(R.id.ivAction, 2);
    }

    public PhoneInputBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root at 0 and the two ids.
        Object[] bindings = mapBindings(
                bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.etPhone = (EditText) bindings[1];
        this.ivAction = (ImageView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 marks a full refresh; with no views bound, the refresh only keeps
            // hasPendingBindings true until the next pass.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The lock pairs with the writes in invalidateAll and executeBindings, so this check
            // sees the latest flags written from any thread.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}
