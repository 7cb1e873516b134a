/*
 * Binds a layout whose only mapped view is a LinearLayout root, and keeps a BargainDetailModel
 * that setVariable routes in under id 6. The constructor maps the root, ties the binding to it
 * with setRootTag and calls invalidateAll, which sets the dirty flags and asks for a rebind.
 * executeBindings then only clears those flags and writes nothing to any view.
 */
package com.welterex.work.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.welterex.work.data.model.BargainDetailModel;

public class BargainDetailLayoutBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @Nullable
    private BargainDetailModel bargainDetail;
    @NonNull
    private final LinearLayout layoutRoot;
    private long dirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public BargainDetailLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits stay set until invalidateAll below replaces them with 2, so the binding counts
        // as pending from the start.
        this.dirtyFlags = -1;
        // mapBindings is asked for a single slot, and index 0 is the root LinearLayout.
        this.layoutRoot = (LinearLayout) mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds)[0];
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 is the bit used for a full rebind; bit 1 is never set anywhere in this
            // class.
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
        if (6 == variableId) {
            setBargainDetail((BargainDetailModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBargainDetail(@Nullable BargainDetailModel BargainDetail) {
        // Stores the reference only. No dirty bit or rebind request follows, and executeBindings
        // never reads it.
        this.bargainDetail = BargainDetail;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long flags = this.dirtyFlags;
            // Resetting to 0 makes hasPendingBindings return false until invalidateAll runs again.
            this.dirtyFlags = 0;
        }
    }
}
