/*
 * Binds a tree list row: an icon ImageView and a content TextView inside a LinearLayout root, both
 * found by id and exposed as fields. The class binds no data, so a rebind pass only clears the
 * dirty flags under the object lock. Filling the icon and text is left to the code using the
 * binding.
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
import android.widget.TextView;

import com.welterex.work.R;

public class TreeListItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * The icon goes to slot 1 and the content to slot 2; the casts in the constructor must follow
     * this order.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView ivTreeListItemIcon;
    @NonNull
    public final TextView tvTreeListItemContent;
    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.ivTreeListItemIcon, 1);
        sViewsWithIds.put(R.id.tvTreeListItemContent, 2);
    }

    public TreeListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots, counting the root at 0.
        Object[] bindings = mapBindings(
                bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ivTreeListItemIcon = (ImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTreeListItemContent = (TextView) bindings[2];
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One flag bit is enough with no variables; any nonzero value reads as pending.
            mDirtyFlags = 1;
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
