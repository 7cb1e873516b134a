/*
 * Exposes a title text view and a non-scrolling grid view of one layout, with no bound variables,
 * so callers set the title and grid contents. The constructor maps both views by id, clears the
 * root's layout tag and calls invalidateAll. The only state is a pending flag that executeBindings
 * resets to zero.
 */
package com.welterex.work.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.welterex.work.R;

public class NoScrollGridBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private final static android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private final static android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The field names differ from the ids: R.id.title fills tvTitle in slot 1, and
        // R.id.noScrollGridView fills gridView in slot 2. Slot 0 is the root, hence the array size
        // 3.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.noScrollGridView, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public NoScrollGridBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root is found through its layout tag and has that tag cleared. The grid and title
        // are found by id and keep their tags.
        this.rootLayout.setTag(null);
        this.gridView = (com.welterex.work.ui.view.widget.NoScrollGridView) bindings[2];
        this.tvTitle = (android.widget.TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings return true.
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
            // The reset happens under the same lock as invalidateAll, so no invalidation is
            // silently dropped between the read and the reset.
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public final com.welterex.work.ui.view.widget.NoScrollGridView gridView;
    @NonNull
    public final android.widget.TextView tvTitle;
    /**
     * Replaced with 0x1 by invalidateAll in the constructor before any rebind.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
