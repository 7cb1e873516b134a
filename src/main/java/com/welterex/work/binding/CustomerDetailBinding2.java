/*
 * Exposes the tab strip and view pager of a customer detail screen so the screen code can wire
 * them together; the binding sets no values on them itself. The constructor locates both views by
 * id through mapBindings, clears the root's layout tag and calls invalidateAll. The only state is
 * a dirty flag that executeBindings resets, which makes hasPendingBindings turn false.
 */
package com.welterex.work.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.welterex.work.R;

public class CustomerDetailBinding2 extends android.databinding.ViewDataBinding {

    @Nullable
    private final static android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private final static android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The ids map to slots 1 and 2 of the mapBindings array, and slot 0 is the root, hence the
        // size 3. The fields they fill are named tabLayout and viewPager, not after these ids.
        sViewsWithIds.put(R.id.tabCustomerDetail, 1);
        sViewsWithIds.put(R.id.vpCustomerDetail, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public CustomerDetailBinding2(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Only the root was located by its layout tag, so only its tag is cleared. The tab layout
        // and pager keep theirs.
        this.rootLayout.setTag(null);
        this.tabLayout = (android.support.design.widget.TabLayout) bindings[1];
        this.viewPager = (android.support.v4.view.ViewPager) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending. There are no variable bits in this binding.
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
            // Clearing under the lock pairs with invalidateAll, so an invalidation that arrives
            // after this point marks the binding pending again.
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public final android.support.design.widget.TabLayout tabLayout;
    @NonNull
    public final android.support.v4.view.ViewPager viewPager;
    /**
     * The all-ones start value is replaced with 0x1 by the constructor's call to invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
