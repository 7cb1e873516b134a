/*
 * Binds a house listing to a selectable row. Prices, fitment, type and a status line fill six text
 * views. Two variables feed it: a `HouseListModel` (id 25, bit 0x1) and a nullable `Boolean`
 * selected flag (id 72, bit 0x2). `invalidateAll` uses bit 0x4. `executeBindings` recomputes the
 * price and name texts only when the model or invalidation bit is set. The status line is
 * recomputed when any of the three bits is set and shows the model's `ATypeName` when selected,
 * otherwise its `statusName`.
 */
package com.welterex.work.binding;

import android.view.View;

import com.welterex.work.R;
import com.welterex.work.data.model.HouseListModel;

public class HouseListSelectedItemBinding extends android.databinding.ViewDataBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Base info (slot 7) and the tag layout (slot 8) are found by view id and are left for the
        // caller. Their tags are not cleared and they are not bound.
        sViewsWithIds.put(R.id.tvHouseBaseInfo, 7);
        sViewsWithIds.put(R.id.tflTagLayout, 8);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.TextView baseInfoView;
    @android.support.annotation.NonNull
    public final android.widget.TextView fitmentView;
    @android.support.annotation.NonNull
    public final android.widget.TextView housedicView;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    @android.support.annotation.NonNull
    public final android.widget.TextView statusView;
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
    @android.support.annotation.Nullable
    private Boolean selected;

    public HouseListSelectedItemBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots: 0 is the root `LinearLayout`, 1 to 6 the bound text views and 7 to 8 the
        // id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tagLayout = (com.welterex.work.ui.view.widget.ListTagViewGroup) bindings[8];
        this.fitmentView = (android.widget.TextView) bindings[4];
        this.fitmentView.setTag(null);
        this.baseInfoView = (android.widget.TextView) bindings[7];
        this.statusView = (android.widget.TextView) bindings[2];
        this.statusView.setTag(null);
        this.housedicView = (android.widget.TextView) bindings[1];
        this.housedicView.setTag(null);
        this.totalPriceView = (android.widget.TextView) bindings[3];
        this.totalPriceView.setTag(null);
        this.typeNameView = (android.widget.TextView) bindings[5];
        this.typeNameView.setTag(null);
        this.unitPriceView = (android.widget.TextView) bindings[6];
        this.unitPriceView.setTag(null);
        setRootTag(root);
        // Called after all fields are set, so the first pass can write to every bound view.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses 0x4 because bits 0x1 and 0x2 belong to the two variables. It passes both
                // the 0x5 and the 0x7 tests, so a full invalidation rewrites every bound view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the starting all-ones value before this constructor
            // runs `invalidateAll`.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        boolean variableSet = true;
            // Id 25 sets the model and id 72 the selected flag. Other ids return false, and a
            // value of the wrong type makes its cast throw.
            if (25 == variableId) {
                setHouseListModel((HouseListModel) variable);
        }
        else if (72 == variableId) {
                setSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHouseListModel(@android.support.annotation.Nullable HouseListModel houseListModel) {
        // Bit 0x1 makes the next pass rebuild both the price texts and the status line.
        this.houseListModel = houseListModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    public void setSelected(@android.support.annotation.Nullable Boolean selected) {
        // Bit 0x2 alone fails the 0x5 test and passes only the 0x7 test, so a selection change
        // rewrites just the status view.
        this.selected = selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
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
            // Copy and clear under the setters' lock, so a setter that runs meanwhile sets its bit
            // again for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String houseListModelFitmentName = null;
        boolean houseListModelIsSellInt1Boolean0 = false;
        java.lang.String houseListModelHousedic = null;
        // Read at the start, outside any test, so the status branch can read names from the
        // current model even when only the selected flag changed.
        com.welterex.work.data.model.HouseListModel houseListModel = this.houseListModel;
        java.lang.String houseListModelTypeName = null;
        java.lang.String houseListModelUnitPrice = null;
        boolean selectedBooleanTrue = false;
        java.lang.String houseListModelStatusName = null;
        java.lang.String houseListModelATypeName = null;
        java.lang.String houseListModelTotalPrice = null;
        java.lang.String houseListModelUnitMakeStringFormatHowMuchPerSquareMetreUnitUnitPrice = null;
        java.lang.String unitPriceViewResourcesGetStringFormatHowMuchPerSquareMetreUnitUnitPrice = null;
        java.lang.String houseListModelMakeStringFormatMillionUnitTotalPrice = null;
        java.lang.String houseListModelMakeStringFormatHowMuchPerMonthUnitTotalPrice = null;
        java.lang.String totalPriceViewResourcesGetStringFormatMillionUnit = null;
        java.lang.String totalPriceViewResourcesGetStringFormatHowMuchPerMonthUnit = null;
        int houseListModelIsSell = 0;
        java.lang.Boolean selected = this.selected;
        java.lang.String houseListModelSelectedHouseListModelStatusNameHouseListModelATypeName = null;

        // Model changed (0x1) or full invalidation (0x4). 0x5 leaves out the selected bit on
        // purpose, so the price texts are skipped when only the selection changed.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null model leaves `is_sell` at 0 and every string null. That takes the
                // million-unit branch with a null total price.
                if (houseListModel != null) {
                    // read houseListModel.fitmentName
                    houseListModelFitmentName = houseListModel.getFitmentName();
                    // read houseListModel.is_sell
                    houseListModelIsSell = houseListModel.getIs_sell();
                    // read houseListModel.housedic
                    houseListModelHousedic = houseListModel.getHousedic();
                    // read houseListModel.typeName
                    houseListModelTypeName = houseListModel.getTypeName();
                    // read houseListModel.unit_price
                    houseListModelUnitPrice = houseListModel.getUnit_price();
                    // read houseListModel.total_price
                    houseListModelTotalPrice = houseListModel.getTotal_price();
                }
            // read (houseListModelIsSell == 1)
            houseListModelIsSellInt1Boolean0 = (houseListModelIsSell == 1);
             // Bits 0x20 and 0x40 are set only on the local copy to record the price branch. After
             // this, the unit price is always formatted with the per-square-metre resource string.
             if((dirtyFlags & 0x5L) != 0) {
                 if(houseListModelIsSellInt1Boolean0) {
                         dirtyFlags |= 0x40L;
                 }
                 else {
                         dirtyFlags |= 0x20L;
                 }
             }
        // read unitPriceView.getResources().getString(R.string.format_how_much_per_square_metre_unit)
        unitPriceViewResourcesGetStringFormatHowMuchPerSquareMetreUnitUnitPrice = unitPriceView.getResources().getString(R.string.format_how_much_per_square_metre_unit);
        // read String.format(unitPriceView.getResources().getString(R.string.format_how_much_per_square_metre_unit),houseListModel.unit_price)
        houseListModelUnitMakeStringFormatHowMuchPerSquareMetreUnitUnitPrice = String.format(unitPriceViewResourcesGetStringFormatHowMuchPerSquareMetreUnitUnitPrice, houseListModelUnitPrice);

                // For `is_sell` == 1 the total price is formatted as a per-month amount. For any
                // other value, including the 0 given by a null model, it uses the million-unit
                // format. Only the chosen string is built.
                if((dirtyFlags& 0x5L) != 0) {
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

        // Any of the three bits recomputes the status line, because it depends on both the model
        // and the selected flag.
        if ((dirtyFlags & 0x7L) != 0) {


            // read (selected), null as false
            selectedBooleanTrue = android.databinding.ViewDataBinding.safeUnbox(selected);
             // `safeUnbox` turns a null flag into false, so an unset selection shows `statusName`.
             // The 0x10 or 0x8 bit set here on the local copy picks which name is read below.
             if((dirtyFlags & 0x7L) != 0) {
                 if(selectedBooleanTrue) {
                         dirtyFlags |= 0x10L;
                 }
                 else {
                         dirtyFlags |= 0x8L;
                 }
             }
        }
        // Reads `ATypeName` only for a selected row. With a null model it stays null.
        if ((dirtyFlags & 0x10L) != 0) {



                if (houseListModel != null) {
                    // read houseListModel.ATypeName
                    houseListModelATypeName = houseListModel.getATypeName();
                }
        }
        // Reads `statusName` only for an unselected row.
        if ((dirtyFlags & 0x8L) != 0) {



                if (houseListModel != null) {
                    // read houseListModel.statusName
                    houseListModelStatusName = houseListModel.getStatusName();
                }
        }
        // Example: after `setSelected(true)` the local bits are 0x2|0x10, so `ATypeName` is read
        // and shown. After `setSelected(null)` they are 0x2|0x8, so `statusName` is shown.
        if ((dirtyFlags & 0x7L) != 0) {

                                    // read selected ? houseListModel.ATypeName : houseListModel.statusName
                                    houseListModelSelectedHouseListModelStatusNameHouseListModelATypeName = selectedBooleanTrue ? houseListModelATypeName : houseListModelStatusName;
        }
        // Price, fitment, type and housedic views are written only on a model change or full
        // invalidation.
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.fitmentView, houseListModelFitmentName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.housedicView, houseListModelHousedic);
            // The ternary repeats the branch above, so it always picks the total-price string that
            // was built.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.totalPriceView, houseListModelIsSellInt1Boolean0 ? houseListModelMakeStringFormatHowMuchPerMonthUnitTotalPrice : houseListModelMakeStringFormatMillionUnitTotalPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.typeNameView, houseListModelTypeName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.unitPriceView, houseListModelUnitMakeStringFormatHowMuchPerSquareMetreUnitUnitPrice);
        }
        // The status view is written on any of the three bits.
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusView, houseListModelSelectedHouseListModelStatusNameHouseListModelATypeName);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): houseListModel
        flag 1 (0x2L): selected
        flag 2 (0x4L): null
        flag 3 (0x8L): not selected, houseListModel.statusName
        flag 4 (0x10L): selected, houseListModel.ATypeName
        flag 5 (0x20L): houseListModel.is_sell != 1 (million unit price)
        flag 6 (0x40L): houseListModel.is_sell == 1 (per month price)
    flag mapping end*/
}
