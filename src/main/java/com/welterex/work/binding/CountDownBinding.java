/*
 * Wraps a countdown screen layout: a LinearLayout root holding a SurfaceView, a start ImageView
 * and a countdown TextView, each found by id and exposed as a field. The binding carries no data,
 * so its rebind pass reads and clears the flags and changes no view.
 */
package com.welterex.work.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welterex.work.R;

public class CountDownBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 3 follow the ids surface_view, start and count_down; the field names differ from
     * these ids, so the constructor's casts are what tie each field to its slot.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView tvCountDown;
    @NonNull
    public final ImageView ivStart;
    @NonNull
    public final SurfaceView surfaceView;
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.surface_view, 1);
        sViewsWithIds.put(R.id.start, 2);
        sViewsWithIds.put(R.id.count_down, 3);
    }

    public CountDownBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root plus the three ids above.
        Object[] bindings = mapBindings(
                bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.tvCountDown = (TextView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivStart = (ImageView) bindings[2];
        this.surfaceView = (SurfaceView) bindings[1];
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
