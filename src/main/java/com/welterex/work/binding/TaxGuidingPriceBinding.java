/*
 * Shows one tax guiding price record in four TextViews: address, area, assessed money and date.
 * setTaxGuidingPrice, directly or through setVariable with id 76, stores the model, sets dirty bit
 * 0x1, notifies property 76 and requests a rebind. executeBindings then calls the model's four
 * getters and wraps the area, date and money in label and unit strings from resources. It writes
 * all four views whenever bit 0x1 or the invalidate bit 0x2 was set.
 */
package com.welterex.work.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welterex.work.R;
import com.welterex.work.data.model.TaxGuidingPriceModel;

public class TaxGuidingPriceBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Null because every view here is found through its binding tag; the constructor clears those
     * tags once mapping is done.
     */
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final TextView tvArea;
    @NonNull
    public final TextView tvDate;
    @Nullable
    private TaxGuidingPriceModel mTaxGuidingPrice;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvAssessMoney;
    /**
     * Bit 0x1 means the model changed and bit 0x2 means a full invalidate; all bits start set
     * until invalidateAll replaces them with 2.
     */
    private long mDirtyFlags = -1;

    public TaxGuidingPriceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(
                bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvArea = (TextView) bindings[2];
        this.tvArea.setTag(null);
        this.tvDate = (TextView) bindings[4];
        this.tvDate.setTag(null);
        this.tvAddress = (TextView) bindings[1];
        this.tvAddress.setTag(null);
        this.tvAssessMoney = (TextView) bindings[3];
        this.tvAssessMoney.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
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
        // 76 is the binding variable id of the tax guiding price model
        if (76 == variableId) {
            setTaxGuidingPrice((TaxGuidingPriceModel) variable);
            return true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTaxGuidingPrice(@Nullable TaxGuidingPriceModel taxGuidingPrice) {
        this.mTaxGuidingPrice = taxGuidingPrice;
        // The bit is set before notifyPropertyChanged and requestRebind, so the scheduled pass
        // sees the new model.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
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
        TaxGuidingPriceModel taxGuidingPrice = mTaxGuidingPrice;
        java.lang.String tvAreaString = null;
        java.lang.String taxGuidingPriceDateString = null;
        java.lang.String areaString = null;
        java.lang.String dateString = null;
        java.lang.String addrString = null;
        java.lang.String taxGuidingPriceAssess_money = null;
        java.lang.String tvAssessMoneyString = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model the four raw strings stay null, yet the labels and units below are
            // still added and all four views are still written.
            if (taxGuidingPrice != null) {
                addrString = taxGuidingPrice.getAddr();
                areaString = taxGuidingPrice.getArea();
                dateString = taxGuidingPrice.getCreate_date();
                tvAssessMoneyString = taxGuidingPrice.getAssess_money();
            }
            // Example: area 120 gives the area label followed by 120; the square-meter unit is
            // appended two lines below, so the final text is label, 120, unit.
            tvAreaString = tvArea.getResources().getString(R.string.tax_guiding_price_area_label) + areaString;
            taxGuidingPriceDateString = tvDate.getResources().getString(R.string.tax_guiding_price_date_label) + dateString;
            // The unit goes after the amount, while the date label goes before the date.
            taxGuidingPriceAssess_money = tvAssessMoneyString + tvAssessMoney.getResources().getString(R.string.yuan_unit);
            tvAreaString = tvAreaString + tvArea.getResources().getString(R.string.square_meter_unit);
        }
        // Same snapshot and mask as the block above, so the views are written exactly when the
        // strings were built.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvArea, tvAreaString);
            TextViewBindingAdapter.setText(this.tvDate, taxGuidingPriceDateString);
            // The address is shown as the model gives it, with no label or unit.
            TextViewBindingAdapter.setText(this.tvAddress, addrString);
            TextViewBindingAdapter.setText(this.tvAssessMoney, taxGuidingPriceAssess_money);
        }
    }

}
