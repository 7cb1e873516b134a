/*
 * Gives typed access to the seven text views of a statistics card: a title, this month's number,
 * unit, content and proportion, last month's content and an up-or-down indicator. It binds no
 * variables, so callers fill these views themselves. The constructor finds the views through
 * mapBindings, clears the root's layout tag and calls invalidateAll. The binding then stays
 * pending until executeBindings resets the dirty flag, which is its only state.
 */
package com.welterex.work.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.welterex.work.R;

public class DataStatisticsBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private final static android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private final static android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The seven ids occupy slots 1 to 7 of the mapBindings array, and slot 0 is the root,
        // which gives the size 8 passed below. A view added to the layout needs its own slot here
        // and a matching, larger array size.
        sViewsWithIds.put(R.id.tvDataStatisticalTitle, 1);
        sViewsWithIds.put(R.id.tvThisMonthDataStatisticalNum, 2);
        sViewsWithIds.put(R.id.tvThisMonthDataStatisticalUnit, 3);
        sViewsWithIds.put(R.id.tvThisMonthDataStatisticalContent, 4);
        sViewsWithIds.put(R.id.tvLastMonthDataStatisticalContent, 5);
        sViewsWithIds.put(R.id.tvThisMonthDataStatisticalProportion, 6);
        sViewsWithIds.put(R.id.tvProportionTopDown, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public DataStatisticsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size must be at least one more than the highest slot number used above, or the
        // indexed reads below would fall outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root is the only view located by layout tag, so it is the only one whose tag is
        // cleared. The text views are located by id.
        this.rootLayout.setTag(null);
        this.tvDataStatisticalTitle = (android.widget.TextView) bindings[1];
        // The fields are assigned by slot number, not in declaration order. Each cast index must
        // match the slot given to that view's id in the static block.
        this.tvLastMonthDataStatisticalContent = (android.widget.TextView) bindings[5];
        this.tvProportionTopDown = (android.widget.TextView) bindings[7];
        this.tvThisMonthDataStatisticalContent = (android.widget.TextView) bindings[4];
        this.tvThisMonthDataStatisticalNum = (android.widget.TextView) bindings[2];
        this.tvThisMonthDataStatisticalProportion = (android.widget.TextView) bindings[6];
        this.tvThisMonthDataStatisticalUnit = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks the binding pending until executeBindings runs.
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
            // Resetting the flags under the lock means hasPendingBindings reports false until the
            // next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public final android.widget.TextView tvDataStatisticalTitle;
    @NonNull
    public final android.widget.TextView tvLastMonthDataStatisticalContent;
    @NonNull
    public final android.widget.TextView tvProportionTopDown;
    @NonNull
    public final android.widget.TextView tvThisMonthDataStatisticalContent;
    @NonNull
    public final android.widget.TextView tvThisMonthDataStatisticalNum;
    @NonNull
    public final android.widget.TextView tvThisMonthDataStatisticalProportion;
    @NonNull
    public final android.widget.TextView tvThisMonthDataStatisticalUnit;
    /**
     * The constructor's invalidateAll overwrites this all-ones start value with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
