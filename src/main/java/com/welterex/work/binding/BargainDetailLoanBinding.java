/*
 * Fills a loan section from six BargainDetailModel strings: two two-column rows and two plain text
 * views. Dirty bits set by setModel or invalidateAll under the object lock lead to
 * executeBindings, which snapshots and clears them and reads the six values. Money amounts get a
 * yuan or million yuan unit through CommonUtils.concatOrNotAvailable, and text goes through
 * valueOrNotAvailable, before the views are written. The model is not observed, so only a new
 * setModel or invalidateAll refreshes the display.
 */
package com.welterex.work.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welterex.work.R;
import com.welterex.work.data.model.BargainDetailModel;
import com.welterex.work.ui.view.widget.ShowLeftAndRightTitleValue;
import com.welterex.work.utils.CommonUtils;

public class BargainDetailLoanBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    private final ShowLeftAndRightTitleValue assessView;

    @NonNull
    private final ShowLeftAndRightTitleValue loanMoneyView;

    @NonNull
    private final TextView decModeView;

    @NonNull
    private final TextView bearCompanyView;

    @Nullable
    private BargainDetailModel model;

    // bit 0x1: model changed, bit 0x2: full rebind requested
    private long dirtyFlags;

    public BargainDetailLoanBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;

        // Five slots in tag order: the root, the assess row, the loan money row, then the two text
        // views.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.assessView = (ShowLeftAndRightTitleValue) bindings[1];
        this.assessView.setTag(null);

        this.loanMoneyView = (ShowLeftAndRightTitleValue) bindings[2];
        this.loanMoneyView.setTag(null);

        this.decModeView = (TextView) bindings[3];
        this.decModeView.setTag(null);

        this.bearCompanyView = (TextView) bindings[4];
        this.bearCompanyView.setTag(null);

        setRootTag(root);
        
        // Leaves dirtyFlags at 0x2, so the first pass writes all four views before any model
        // arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 6 binds. Other ids return false, so a caller can tell the variable was not used
        // here.
        if (6 == variableId) {
            setModel((BargainDetailModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable BargainDetailModel model) {
        this.model = model;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, since the constructor registers zero fields, so this never reports
        // a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        // Snapshotting and clearing under the lock keeps a concurrent setModel from being cleared
        // before its pass runs.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BargainDetailModel model = this.model;

        // What each local ends up holding: androidStringConcat holds the assess money with yuan,
        // concatOrNotAvailableString holds dec mode, valueOrNotAvailableString holds loan money
        // with million yuan, valueOrNotAvailableString1 holds bear company, and assessMoney is
        // reused for frozen money with yuan.
        String androidStringConcat = null;
        String concatOrNotAvailableString = null;
        String assessMoney = null;
        String frozenMoney = null;
        String assessCompany = null;
        String bearCompany = null;
        String decMode = null;
        String loanMoney = null;
        String valueOrNotAvailableString = null;
        String valueOrNotAvailableString1 = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (model != null) {
                assessMoney = model.getAssess_money();
                decMode = model.getDec_mode();
                loanMoney = model.getLoan_money();
                bearCompany = model.getBear_company();
                frozenMoney = model.getFrozen_money();
                assessCompany = model.getAssess_company();
            }

            // Assess money takes yuan_unit, while loan money takes million_yuan_unit.
            androidStringConcat = CommonUtils.concatOrNotAvailable(assessMoney, this.assessView.getResources().getString(R.string.yuan_unit));
            concatOrNotAvailableString = CommonUtils.valueOrNotAvailable(decMode);
            valueOrNotAvailableString = CommonUtils.concatOrNotAvailable(loanMoney, this.loanMoneyView.getResources().getString(R.string.million_yuan_unit));
            valueOrNotAvailableString1 = CommonUtils.valueOrNotAvailable(bearCompany);
            // This overwrite must stay after the androidStringConcat line, which still needs the
            // raw assess money.
            assessMoney = CommonUtils.concatOrNotAvailable(frozenMoney, this.loanMoneyView.getResources().getString(R.string.yuan_unit));
            assessCompany = CommonUtils.valueOrNotAvailable(assessCompany);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // assessView shows the assess company on the left and the assess money on the right.
            // loanMoneyView shows the loan money on the left and the frozen money on the right.
            this.assessView.setLeftTitleValue(assessCompany);
            this.assessView.setRightTitleValue(androidStringConcat);
            this.loanMoneyView.setLeftTitleValue(valueOrNotAvailableString);
            this.loanMoneyView.setRightTitleValue(assessMoney);
            TextViewBindingAdapter.setText(this.decModeView, concatOrNotAvailableString);
            TextViewBindingAdapter.setText(this.bearCompanyView, valueOrNotAvailableString1);
        }
    }
}
