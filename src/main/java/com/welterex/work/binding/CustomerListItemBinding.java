/*
 * Wraps a customer list row whose name, area, price, house-type and tag-group views are found by
 * id and exposed as public fields for direct use. Three string variables can be set by id or by
 * setter, but they stay in their fields. The dirty flags cover only the initial full rebind, which
 * the next executeBindings() pass clears without touching a view.
 */
package com.welterex.work.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.welterex.work.R;

/**
 * Holds name, area, price, house type and tag-group views. It stores three text variables, but executeBindings()
 * binds nothing to any view.
 */
public class CustomerListItemBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Every child, the custom tag group included, is found by id, so only the root carries a
        // binding tag to clear.
        sViewsWithIds.put(R.id.tvCustomerName, 1);
        sViewsWithIds.put(R.id.tvCustomerArea, 2);
        sViewsWithIds.put(R.id.tvCustomerPrice, 3);
        sViewsWithIds.put(R.id.tvCustomerHouseType, 4);
        sViewsWithIds.put(R.id.tflTagLayout, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * A ListTagViewGroup exposed for direct use. Nothing in this class reads or writes it after
     * the constructor.
     */
    @NonNull
    public final com.welterex.work.ui.view.widget.ListTagViewGroup tagLayout;
    @NonNull
    public final android.widget.TextView areaView;
    @NonNull
    public final android.widget.TextView houseTypeView;
    @NonNull
    public final android.widget.TextView nameView;
    @NonNull
    public final android.widget.TextView priceView;
    // variables
    @Nullable
    private String mFirstText;
    @Nullable
    private String mSecondText;
    @Nullable
    private String mThirdText;
    // pending binding flags
    private long mDirtyFlags = -1L;

    public CustomerListItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 6 slots: the root at 0 and the five ids above at 1 to 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tagLayout = (com.welterex.work.ui.view.widget.ListTagViewGroup) bindings[5];
        this.areaView = (android.widget.TextView) bindings[2];
        this.houseTypeView = (android.widget.TextView) bindings[4];
        this.nameView = (android.widget.TextView) bindings[1];
        this.priceView = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x8. hasPendingBindings() reports pending work until executeBindings() clears it.
                mDirtyFlags = 0x8L;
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
        boolean variableSet = true;
        // Ids 18, 79 and 70 map to the first, second and third text, and any other id returns
        // false. A value that is not a String fails the cast.
        if (18 == variableId) {
            setFirstText((String) variable);
        }
        else if (79 == variableId) {
            setSecondText((String) variable);
        }
        else if (70 == variableId) {
            setThirdText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The value is only stored. No dirty bit is set, so hasPendingBindings() is unaffected by these three setters.
     */
    public void setFirstText(@Nullable String firstText) {
        this.mFirstText = firstText;
    }
    public void setSecondText(@Nullable String secondText) {
        this.mSecondText = secondText;
    }
    public void setThirdText(@Nullable String thirdText) {
        this.mThirdText = thirdText;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 observed fields passed to super, no field change can arrive, so false is always
        // returned.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The snapshot is taken only to zero the flags. None of mFirstText, mSecondText or
        // mThirdText is read here.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
