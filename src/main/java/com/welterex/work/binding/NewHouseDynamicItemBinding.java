/*
 * Binds a new-house news row from a NewHouseDynamicListModel to title, price, name and date text
 * views. setDynamicListModel, or setVariable with id 50, stores the model, sets bit 0x1 and
 * requests a rebind; invalidateAll sets 0x2, and executeBindings acts when either bit is set. It
 * reads four strings from the model and appends a per-square-metre unit resource to the price
 * before writing all four views.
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
import com.welterex.work.data.model.NewHouseDynamicListModel;

public class NewHouseDynamicItemBinding extends ViewDataBinding  {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

// views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final TextView dateText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView titleText;
// variables
    @Nullable
    private NewHouseDynamicListModel dynamicListModel;

    /**
     * Starts at -1 so the binding is pending until the constructor's invalidateAll sets 0x2.
     */
    private long dirtyFlags = -1;

    public NewHouseDynamicItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // Five slots: 0 root, 1 title, 2 price, 3 name, 4 date; the casts below rely on this
        // order.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);

        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.nameText = (TextView) bindings[3];
        this.nameText.setTag(null);

        this.dateText = (TextView) bindings[4];
        this.dateText.setTag(null);

        this.priceText = (TextView) bindings[2];
        this.priceText.setTag(null);

        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 forces a full pass, since it falls inside the 0x3 masks in executeBindings just
            // as the model bit 0x1 does.
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }

            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 50 is handled; other ids return false, and a value of the wrong type fails the
        // cast.
        if (50 == variableId) {
            setDynamicListModel((NewHouseDynamicListModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setDynamicListModel(@Nullable NewHouseDynamicListModel dynamicListModel) {
        this.dynamicListModel = dynamicListModel;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so a model set during this pass marks the binding
        // again instead of being dropped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        NewHouseDynamicListModel dynamicListModel = this.dynamicListModel;

        java.lang.String modelPrice = null;
        java.lang.String modelTitle = null;
        java.lang.String modelName = null;
        java.lang.String modelPricePriceTextResourcesGetStringHowMuchPerSq = null;
        java.lang.String modelCreate_date = null;

        if ((dirtyFlags & 0x3L) != 0) {


            if (dynamicListModel != null) {
                // The price text comes from getBprice; the other three getters map one to one onto
                // their views.
                modelPrice = dynamicListModel.getBprice();
                modelTitle = dynamicListModel.getTitle();
                modelName = dynamicListModel.getName();
                modelCreate_date = dynamicListModel.getCreate_date();
            }

            // The concatenation runs even with a null model, so the price view then shows the text
            // null followed by the unit; for example a price of "9800" gives "9800" followed by
            // the unit string.
            modelPricePriceTextResourcesGetStringHowMuchPerSq = modelPrice + priceText.getResources().getString(R.string.how_much_per_square_metre_unit);
        }
        // A model change and a full refresh both pass 0x3 and rewrite the same four views.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, modelName);
            TextViewBindingAdapter.setText(this.dateText, modelCreate_date);
            TextViewBindingAdapter.setText(this.priceText, modelPricePriceTextResourcesGetStringHowMuchPerSq);
            TextViewBindingAdapter.setText(this.titleText, modelTitle);
        }
    }
}
