/*
 * Binds one house listing to a swipeable row. The listing's name fields, fitment, type and prices
 * fill six text views, and a cancel button, a tag group and a base-info view are exposed for the
 * caller. `setHouseListModel`, or `setVariable` with id 25, stores the model, sets bit 0x1 and
 * requests a rebind. `invalidateAll` sets bit 0x2. `executeBindings` reads the model and builds
 * the unit-price text from a per-square-metre format. It also picks one of two total-price formats
 * from the model's `is_sell` value, then writes every bound view in one step.
 */
package com.welterex.work.binding;

import android.view.View;

import com.welterex.work.R;
import com.welterex.work.data.model.HouseListModel;

public class HouseListItemBinding extends android.databinding.ViewDataBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Four views are found by id: content layout in slot 7, base info in 8, tag layout in 9
        // and the cancel button in 10. None has its tag cleared or is written by
        // `executeBindings`.
        sViewsWithIds.put(R.id.rlContent, 7);
        sViewsWithIds.put(R.id.tvHouseBaseInfo, 8);
        sViewsWithIds.put(R.id.tflTagLayout, 9);
        sViewsWithIds.put(R.id.btnCancel, 10);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.Button btnCancel;
    @android.support.annotation.NonNull
    public final android.widget.TextView aTypeView;
    @android.support.annotation.NonNull
    public final android.widget.TextView baseInfoView;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout contentLayout;
    @android.support.annotation.NonNull
    public final android.widget.TextView fitmentView;
    @android.support.annotation.NonNull
    public final android.widget.TextView housedicView;
    @android.support.annotation.NonNull
    private final com.welterex.work.ui.view.widget.SwipeMenuLayout swipeMenuLayout;
    @android.support.annotation.NonNull
    public final com.welterex.work.ui.view.widget.ListTagViewGroup tagLayout;
    @android.support.annotation.NonNull
    public final android.widget.TextView totalPriceView;
    @android.support.annotation.NonNull
    public final android.widget.TextView typeNameView;
    @android.support.annotation.NonNull
    public final android.widget.TextView unitPriceView;
    // variables
    @android.support.annotation.Nullable
    private HouseListModel houseListModel;

    public HouseListItemBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Eleven slots: 0 is the root `SwipeMenuLayout`, 1 to 6 hold the six bound text views and
        // 7 to 10 hold the id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btnCancel = (android.widget.Button) bindings[10];
        this.swipeMenuLayout = (com.welterex.work.ui.view.widget.SwipeMenuLayout) bindings[0];
        this.swipeMenuLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[7];
        this.tagLayout = (com.welterex.work.ui.view.widget.ListTagViewGroup) bindings[9];
        this.fitmentView = (android.widget.TextView) bindings[4];
        this.fitmentView.setTag(null);
        this.baseInfoView = (android.widget.TextView) bindings[8];
        this.aTypeView = (android.widget.TextView) bindings[2];
        this.aTypeView.setTag(null);
        this.housedicView = (android.widget.TextView) bindings[1];
        this.housedicView.setTag(null);
        this.totalPriceView = (android.widget.TextView) bindings[3];
        this.totalPriceView.setTag(null);
        this.typeNameView = (android.widget.TextView) bindings[5];
        this.typeNameView.setTag(null);
        this.unitPriceView = (android.widget.TextView) bindings[6];
        this.unitPriceView.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, so the first bind pass can write all six text views.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x2, which passes the 0x3 test and forces the price
                // formats to be recomputed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any bit set, including the initial all-ones mask, makes this true.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        boolean variableSet = true;
            // Only id 25 is handled. A value that is not a `HouseListModel` makes the cast throw.
            if (25 == variableId) {
                setHouseListModel((HouseListModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHouseListModel(@android.support.annotation.Nullable HouseListModel houseListModel) {
        // Stored before bit 0x1 is set, so the pass scheduled by `requestRebind` reads the new
        // model.
        this.houseListModel = houseListModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    // no observable fields are bound
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear under the setters' lock. A model set during the pass sets its bit
            // again and is bound on the next pass.
            mDirtyFlags = 0;
        }
        // Copied into a local once, so every read in this pass uses the same model even if the
        // field is replaced meanwhile.
        com.welterex.work.data.model.HouseListModel houseListModel = this.houseListModel;
        int houseListModelIsSell = 0;
        java.lang.String houseListModelFitmentName = null;
        java.lang.String houseListModelTypeName = null;
        java.lang.String houseListModelHousedic = null;
        java.lang.String houseListModelATypeName = null;
        java.lang.String houseListModelTotalPrice = null;
        java.lang.String houseListModelUnitMakeStringFormatHowMuchPerSquareMetreUnitUnitPrice = null;
        java.lang.String unitPriceViewResourcesGetStringFormatHowMuchPerSquareMetreUnitUnitPrice = null;
        java.lang.String houseListModelUnitPrice = null;
        java.lang.String houseListModelMakeStringFormatHowMuchPerMonthUnitTotalPrice = null;
        java.lang.String totalPriceViewResourcesGetStringFormatHowMuchPerMonthUnit = null;
        boolean houseListModelIsSellInt1Boolean0 = false;
        java.lang.String houseListModelMakeStringFormatMillionUnitTotalPrice = null;
        java.lang.String totalPriceViewResourcesGetStringFormatMillionUnit = null;

        // Model changed (0x1) or full invalidation (0x2). Everything up to the closing brace
        // before the write block runs under this test.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, `is_sell` stays 0 and every string stays null. That case
                // takes the million-unit branch below, with a null total price passed to
                // `String.format`.
                if (houseListModel != null) {
                    // read houseListModel.is_sell
                    houseListModelIsSell = houseListModel.getIs_sell();
                    // read houseListModel.typeName
                    houseListModelTypeName = houseListModel.getTypeName();
                    // read houseListModel.fitmentName
                    houseListModelFitmentName = houseListModel.getFitmentName();
                    // read houseListModel.ATypeName
                    houseListModelATypeName = houseListModel.getATypeName();
                    // read houseListModel.total_price
                    houseListModelTotalPrice = houseListModel.getTotal_price();
                    // read houseListModel.unit_price
                    houseListModelUnitPrice = houseListModel.getUnit_price();
                    // read houseListModel.housedic
                    houseListModelHousedic = houseListModel.getHousedic();
                }
            // read (houseListModelIsSell == 1)
            houseListModelIsSellInt1Boolean0 = (houseListModelIsSell == 1);
             // Bits 0x4 and 0x8 only record which price branch is taken, and only on the local
             // copy. They are never stored back into `mDirtyFlags`. After this, the unit-price
             // text is always built by formatting the raw unit price with the per-square-metre
             // resource string.
             if((dirtyFlags & 0x3L) != 0) {
                 if(houseListModelIsSellInt1Boolean0) {
                         dirtyFlags |= 0x8L;
                 }
                 else {
                         dirtyFlags |= 0x4L;
                 }
             }
        // read unitPriceView.getResources().getString(R.string.format_how_much_per_square_metre_unit)
        unitPriceViewResourcesGetStringFormatHowMuchPerSquareMetreUnitUnitPrice = unitPriceView.getResources().getString(R.string.format_how_much_per_square_metre_unit);
        // read String.format(unitPriceView.getResources().getString(R.string.format_how_much_per_square_metre_unit),houseListModel.unit_price)
        houseListModelUnitMakeStringFormatHowMuchPerSquareMetreUnitUnitPrice = String.format(unitPriceViewResourcesGetStringFormatHowMuchPerSquareMetreUnitUnitPrice, houseListModelUnitPrice);

                // Only one total-price string is built. For `is_sell` == 1 the total price fills
                // the per-month format, and for any other value (0, 2, -1) it fills the
                // million-unit format. The other string stays null.
                if((dirtyFlags& 0x3L) != 0) {
                    if(houseListModelIsSellInt1Boolean0) {
                        // read totalPriceView.getResources().getString(R.string.format_how_much_per_month_unit)
                        totalPriceViewResourcesGetStringFormatHowMuchPerMonthUnit = totalPriceView.getResources().getString(R.string.format_how_much_per_month_unit);
                        // read String.format(totalPriceView.getResources().getString(R.string.format_how_much_per_month_unit),houseListModel.total_price)
                        houseListModelMakeStringFormatHowMuchPerMonthUnitTotalPrice = String.format(totalPriceViewResourcesGetStringFormatHowMuchPerMonthUnit, houseListModelTotalPrice);
                    }
                    else {
                        // read totalPriceView.getResources().getString(R.string.format_million_unit)
                        totalPriceViewResourcesGetStringFormatMillionUnit = totalPriceView.getResources().getString(R.string.format_million_unit);
                        // read String.format(totalPriceView.getResources().getString(R.string.format_million_unit),houseListModel.total_price)
                        houseListModelMakeStringFormatMillionUnitTotalPrice = String.format(totalPriceViewResourcesGetStringFormatMillionUnit, houseListModelTotalPrice);
                    }
                }
            }
        // Same 0x3 test as the compute block, so only strings built in this pass are written.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.fitmentView, houseListModelFitmentName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.aTypeView, houseListModelATypeName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.housedicView, houseListModelHousedic);
            // The ternary repeats the branch above, so it always picks the string that was
            // actually built. For example, `is_sell` 1 shows the per-month text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.totalPriceView, houseListModelIsSellInt1Boolean0 ? houseListModelMakeStringFormatHowMuchPerMonthUnitTotalPrice : houseListModelMakeStringFormatMillionUnitTotalPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.typeNameView, houseListModelTypeName);
            // The unit price has a single format and does not depend on `is_sell`.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.unitPriceView, houseListModelUnitMakeStringFormatHowMuchPerSquareMetreUnitUnitPrice);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): houseListModel
        flag 1 (0x2L): null
        flag 2 (0x4L): houseListModel.is_sell != 1 (million unit price)
        flag 3 (0x8L): houseListModel.is_sell == 1 (per month price)
    flag mapping end*/
}
