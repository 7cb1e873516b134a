/*
 * Maps a LinearLayout root and two inner LinearLayouts found by id, and exposes the two inner ones
 * as public fields. A BargainDetailModel can be set through setVariable with id 6, but it is only
 * stored. executeBindings clears the flags that invalidateAll sets and writes nothing to any view.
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
import com.welterex.work.data.model.BargainDetailModel;

public class PhoneContactBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @Nullable
    private BargainDetailModel bargainDetail;
    @NonNull
    public final LinearLayout llPhoneOne;
    @NonNull
    public final LinearLayout llPhoneTwo;
    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags;

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slot numbers here must match the casts in the constructor: llPhoneOne at 1 and
        // llPhoneTwo at 2.
        sparseIntArray.put(R.id.llPhoneOne, 1);
        sViewsWithIds.put(R.id.llPhoneTwo, 2);
    }

    public PhoneContactBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        // Three slots are mapped: the root at 0 plus the two rows looked up by id.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.llPhoneOne = (LinearLayout) bindings[1];
        this.llPhoneTwo = (LinearLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root has a binding tag to clear; the rows are located by id.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-rebind flag. Bit 1 is never set, because setBargainDetail does not
            // touch the flags.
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
        // Stores the reference only; executeBindings reads no variable, so no view depends on it.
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
