/*
 * Holds the views of one bargain-progress row: a RelativeLayout named smsView, a checkbox and two
 * text views, all found by id and exposed as public fields. The binding declares no variables and
 * writes to no view. Its dirty flags therefore track only the invalidateAll() call, which the next
 * executeBindings() pass clears.
 */
package com.welterex.work.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.welterex.work.R;

public class BargainProgressItemBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // All four children come from this id table rather than from binding tags, so the
        // constructor clears the tag of the root only.
        sViewsWithIds.put(R.id.barginSms, 1);
        sViewsWithIds.put(R.id.tvBargainProgressContent, 2);
        sViewsWithIds.put(R.id.tvBargainProgressTime, 3);
        sViewsWithIds.put(R.id.cbBargainProgress, 4);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout smsView;
    @NonNull
    public final android.widget.CheckBox progressCheckBox;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.TextView progressContentView;
    @NonNull
    public final android.widget.TextView progressTimeView;
    // pending binding flags
    private long mDirtyFlags = -1L;

    public BargainProgressItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The final 0 is the number of observed fields, which is why onFieldChange() never has
        // anything to handle.
        super(bindingComponent, root, 0);
        // 5 slots: slot 0 is the tagged root, and slots 1 to 4 match the ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.smsView = (android.widget.RelativeLayout) bindings[1];
        this.progressCheckBox = (android.widget.CheckBox) bindings[4];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressContentView = (android.widget.TextView) bindings[2];
        this.progressTimeView = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x1. hasPendingBindings() then reports pending work until executeBindings() clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There is no variable here, so any id and value are accepted, nothing is stored, and true
        // is returned.
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Clears the pending bits and binds nothing, so hasPendingBindings() returns false afterwards.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so this always reports that nothing changed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
