/*
 * Maps the root LinearLayout plus a scroll view, a refresh layout and an inner LinearLayout, found
 * by id, and exposes the last three as public fields for outside code. No variable is bound:
 * setVariable reports every id as set, and executeBindings only clears the dirty flags that
 * invalidateAll sets.
 */
package com.welterex.work.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.welterex.work.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HousePicFragmentBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final LinearLayout llHousePic;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final ScrollView svContent;
    private long dirtyFlags;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings returns, so the
        // constructor's casts at indices 1 to 3 must match these numbers.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.svContent, 1);
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.llHousePic, 3);
    }

    public HousePicFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        // Four slots are mapped: the root at 0 plus the three views looked up by id.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.llHousePic = (LinearLayout) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root has its tag cleared; the id-mapped views are located by id rather than by
        // tag.
        this.rootLayout.setTag(null);
        this.refreshLayout = (SmartRefreshLayout) bindings[2];
        this.svContent = (ScrollView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With no variables, bit 1 serves as the full-rebind flag here, whereas the other
            // bindings use 2.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing the value.
        return true;
    }
}
