/*
 * Fills one weekly transaction performance row: a photo CircleImageView, a name TextView and a buy
 * price TextView. setWeekTransactionPerformance, or setVariable with id 84, stores the model, sets
 * dirty bit 0x1, notifies property 84 and requests a rebind. executeBindings takes and clears the
 * flags under the lock. If bit 0x1 or the invalidate bit 0x2 is set, it reads name, photo and buy
 * price, appends the million_unit string to the price and updates all three views.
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
import com.welterex.work.data.model.WeekTransactionPerformanceListModel;
import com.welterex.work.ui.view.widget.CircleImageView;
import com.welterex.work.utils.ViewStyleUtils;

public class WeekTransactionPerformanceBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Null: the three child views carry binding tags, and mapBindings uses those tags to place
     * them.
     */
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final CircleImageView ivPhoto;
    @Nullable
    private WeekTransactionPerformanceListModel mWeekTransactionPerformance;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextView tvBuyPrice;
    @NonNull
    public final TextView tvName;
    private long mDirtyFlags = -1;

    public WeekTransactionPerformanceBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(
                bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivPhoto = (CircleImageView) bindings[1];
        this.ivPhoto.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvBuyPrice = (TextView) bindings[3];
        this.tvBuyPrice.setTag(null);
        this.tvName = (TextView) bindings[2];
        this.tvName.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with the invalidate bit alone; executeBindings tests both
            // bits together, so either one causes a full write.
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
        // 84 is the binding variable id of the weekly performance model
        if (84 == variableId) {
            setWeekTransactionPerformance((WeekTransactionPerformanceListModel) variable);
            return true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setWeekTransactionPerformance(
            @Nullable WeekTransactionPerformanceListModel weekTransactionPerformance) {
        this.mWeekTransactionPerformance = weekTransactionPerformance;
        synchronized (this) {
            // The bit is set before requestRebind, so the pass it schedules sees the new model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(84);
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
        WeekTransactionPerformanceListModel weekTransactionPerformance = mWeekTransactionPerformance;
        java.lang.String weekTransactionPerformanceName = null;
        java.lang.String tvBuyPriceString = null;
        java.lang.String weekTransactionPerformancePhoto = null;
        java.lang.String weekTransactionPerformanceBuy_price = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null model leaves name, photo and price null; the views are still written in this
            // pass.
            if (weekTransactionPerformance != null) {
                weekTransactionPerformanceName = weekTransactionPerformance.getName();
                weekTransactionPerformancePhoto = weekTransactionPerformance.getPhoto();
                weekTransactionPerformanceBuy_price = weekTransactionPerformance.getBuy_price();
            }
            // Example: buy price 250 becomes 250 followed by the million_unit string; the name
            // gets no suffix.
            tvBuyPriceString = weekTransactionPerformanceBuy_price + tvBuyPrice.getResources().getString(R.string.million_unit);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The photo path goes unchanged to ViewStyleUtils.loadImage.
            ViewStyleUtils.loadImage(this.ivPhoto, weekTransactionPerformancePhoto);
            TextViewBindingAdapter.setText(this.tvBuyPrice, tvBuyPriceString);
            TextViewBindingAdapter.setText(this.tvName, weekTransactionPerformanceName);
        }
    }

}
