/*
 * Keeps direct references to a list row's root layout and its three text views, so callers can
 * reach them without looking views up. It binds no variables, so its rebind cycle only sets a
 * pending flag and clears it again. The constructor finds the views through mapBindings, tags the
 * root for the binding library and then calls invalidateAll, which leaves the binding pending
 * until executeBindings runs.
 */
package com.welterex.work.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.welterex.work.R;

public class ActionItemBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private final static android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private final static android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Keys are view ids and values are slots in the array that mapBindings returns. Slot 0 is
        // the root, so these ids fill slots 1 to 3, which is why the array size passed below is 4.
        sViewsWithIds.put(R.id.tvContent, 1);
        sViewsWithIds.put(R.id.tvModify, 2);
        sViewsWithIds.put(R.id.tvDelete, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ActionItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root is located through its layout tag, so that tag is cleared once the view has
        // been found. The three text views are located by id and keep their own tags.
        this.rootLayout.setTag(null);
        this.tvContent = (android.widget.TextView) bindings[1];
        this.tvDelete = (android.widget.TextView) bindings[3];
        this.tvModify = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings report true until executeBindings resets
            // the flags to zero.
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
            // The flags are copied and reset under the same lock that invalidateAll uses, so a
            // concurrent invalidation either lands before this snapshot or marks the binding
            // pending again afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.TextView tvDelete;
    @NonNull
    public final android.widget.TextView tvModify;
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
