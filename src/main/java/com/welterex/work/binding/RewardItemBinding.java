/*
 * Binds one reward record model onto four text views showing cause, date, type name and amount.
 * setModel sets bit 0x1 and requests a rebind. executeBindings takes and clears the flags under
 * the lock. When bit 0x1 or the full-rebind bit 0x2 is set, it reads the four getters and writes
 * all four views in one block. Unlike in the other binding classes, the root layout here is
 * public.
 */
package com.welterex.work.binding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welterex.work.data.model.RewardListModel;

public class RewardItemBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @Nullable
    private RewardListModel model;
    // bit 0 (0x1L): model changed, bit 1 (0x2L): rebind everything
    private long dirtyFlags = -1L;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView causeView;
    @NonNull
    public final TextView dateView;
    @NonNull
    public final TextView typeView;
    @NonNull
    public final TextView moneyView;
    public RewardItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots by binding tag: 0 root, 1 type, 2 cause, 3 date, 4 money. The casts depend on
        // this tag order.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.causeView = (TextView) bindings[2];
        this.causeView.setTag(null);
        this.dateView = (TextView) bindings[3];
        this.dateView.setTag(null);
        this.typeView = (TextView) bindings[1];
        this.typeView.setTag(null);
        this.moneyView = (TextView) bindings[4];
        this.moneyView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x2 lies inside the 0x3 mask, so the next pass rewrites all four views.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 68 is the only variable. Other ids return false, and a value of another type throws
        // ClassCastException.
        if (68 == variableId) {
            setModel((RewardListModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable RewardListModel model) {
        // The model is stored before the bit is set, so the pass that requestRebind schedules
        // reads this instance.
        this.model = model;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // A setModel that runs after this clear sets the bit again, so its change is bound in
            // a later pass.
            this.dirtyFlags = 0;
        }
        java.lang.String modelCause = null;
        java.lang.String modelReward_type_name = null;
        com.welterex.work.data.model.RewardListModel model = this.model;
        java.lang.String modelHappen_date = null;
        java.lang.String modelMoneys = null;
        java.lang.String moneysText = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // With a null model, the cause, date, type and moneys views receive null.
                if (model != null) {
                    // read model.moneys
                    modelMoneys = model.getMoneys();
                    // read model.reward_type_name
                    modelReward_type_name = model.getReward_type_name();
                    // read model.happen_date
                    modelHappen_date = model.getHappen_date();
                    // read model.cause
                    modelCause = model.getCause();
                }


                // read model.moneys
                moneysText = modelMoneys;
        }
        // Uses the same 0x3 mask as the reading block, so the views are written only after the
        // getters have been read in this pass.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.causeView, modelCause);
            TextViewBindingAdapter.setText(this.dateView, modelHappen_date);
            TextViewBindingAdapter.setText(this.typeView, modelReward_type_name);
            // Example: moneys "12.50" shows as "12.50", while a missing moneys shows nothing.
            TextViewBindingAdapter.setText(this.moneyView, moneysText);
        }
    }
}
