/*
 * Fills six two-column money rows of a bargain detail layout with twelve BargainDetailModel
 * amounts, each suffixed with the yuan unit through CommonUtils.concatOrNotAvailable. setModel and
 * invalidateAll mark dirtyFlags under the object lock and request a rebind. executeBindings
 * snapshots and clears the flags, reads all twelve getters when a model is present, formats them
 * and writes a left and right value into each ShowLeftAndRightTitleValue. No model fields are
 * observed, so changes inside the model show only after setModel or invalidateAll.
 */
package com.welterex.work.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.welterex.work.R;
import com.welterex.work.data.model.BargainDetailModel;
import com.welterex.work.ui.view.widget.ShowLeftAndRightTitleValue;
import com.welterex.work.utils.CommonUtils;

public class BargainDetailPriceBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    /**
     * Null because every view is found through binding tags, so no id lookups are needed.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    private final ShowLeftAndRightTitleValue loanAgencyView;

    @NonNull
    private final ShowLeftAndRightTitleValue depositView;

    @NonNull
    private final ShowLeftAndRightTitleValue loanAgencyZkView;

    @NonNull
    private final ShowLeftAndRightTitleValue commissionView;

    @NonNull
    private final ShowLeftAndRightTitleValue commissionZkView;

    @NonNull
    private final ShowLeftAndRightTitleValue scommissionView;

    @Nullable
    private BargainDetailModel model;

    // bit 0x1: model changed, bit 0x2: full rebind requested
    private long dirtyFlags;

    public BargainDetailPriceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;

        // Seven slots in field order: 0 is the root, then the six rows are 1 to 6. Each index must
        // match the layout's binding tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.loanAgencyView = (ShowLeftAndRightTitleValue) bindings[1];
        this.loanAgencyView.setTag(null);

        this.depositView = (ShowLeftAndRightTitleValue) bindings[2];
        this.depositView.setTag(null);

        this.loanAgencyZkView = (ShowLeftAndRightTitleValue) bindings[3];
        this.loanAgencyZkView.setTag(null);

        this.commissionView = (ShowLeftAndRightTitleValue) bindings[4];
        this.commissionView.setTag(null);

        this.commissionZkView = (ShowLeftAndRightTitleValue) bindings[5];
        this.commissionZkView.setTag(null);

        this.scommissionView = (ShowLeftAndRightTitleValue) bindings[6];
        this.scommissionView.setTag(null);

        setRootTag(root);
        
        // Sets dirtyFlags to exactly 0x2, replacing the -1 above, so the first pass runs even with
        // no model and writes whatever concatOrNotAvailable returns for null into every row.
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
            // No child bindings exist, so pending work means only a non-zero flag word.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 6 is the only one bound. A non-matching id returns false, and a value that
        // is not a BargainDetailModel makes the cast throw.
        if (6 == variableId) {
            setModel((BargainDetailModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The model is assigned before the flag bit is set, so the pass triggered by requestRebind
     * reads the new instance. For example, 0x2 after construction becomes 0x3, and 0 after a pass
     * becomes 0x1.
     */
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
        // Always false, since the super call registers zero observed fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags together under the lock means a setModel that races with
        // this pass sets a fresh bit rather than being wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BargainDetailModel model = this.model;
        String bcommisionZk1 = null;
        String bcommision = null;
        String loanAgencyMoneyZk1 = null;
        String scommisionZk2 = null;
        String loanAgencyMoney = null;
        String bcommisionZk2 = null;
        String scommisionZk1 = null;
        String sdeposit = null;
        String scommision = null;
        String bdeposit = null;
        String loanAgencyMoneyZk2 = null;
        String agencyMoney = null;

        // 0x3 covers both bits, so a new model (0x1) and a full rebind (0x2) lead to the same full
        // recompute. With flags of 0, nothing changes.
        if ((dirtyFlags & 0x3L) != 0) {
            if (model != null) {
                bcommisionZk1 = model.getBcommision_zk1();
                bcommision = model.getBcommision();
                loanAgencyMoneyZk1 = model.getLoan_agency_money_zk1();
                scommisionZk2 = model.getScommision_zk2();
                loanAgencyMoney = model.getLoan_agency_money();
                bcommisionZk2 = model.getBcommision_zk2();
                scommisionZk1 = model.getScommision_zk1();
                sdeposit = model.getSdeposit();
                scommision = model.getScommision();
                bdeposit = model.getBdeposit();
                loanAgencyMoneyZk2 = model.getLoan_agency_money_zk2();
                agencyMoney = model.getAgency_money();
            }


            // Every amount uses R.string.yuan_unit. The view used to call getResources differs
            // from line to line, but the string key does not.
            bcommisionZk1 = CommonUtils.concatOrNotAvailable(bcommisionZk1, this.commissionZkView.getResources().getString(R.string.yuan_unit));
            bcommision = CommonUtils.concatOrNotAvailable(bcommision, this.commissionView.getResources().getString(R.string.yuan_unit));
            loanAgencyMoneyZk1 = CommonUtils.concatOrNotAvailable(loanAgencyMoneyZk1, this.depositView.getResources().getString(R.string.yuan_unit));
            scommisionZk2 = CommonUtils.concatOrNotAvailable(scommisionZk2, this.scommissionView.getResources().getString(R.string.yuan_unit));
            loanAgencyMoney = CommonUtils.concatOrNotAvailable(loanAgencyMoney, this.loanAgencyView.getResources().getString(R.string.yuan_unit));
            bcommisionZk2 = CommonUtils.concatOrNotAvailable(bcommisionZk2, this.commissionZkView.getResources().getString(R.string.yuan_unit));
            scommisionZk1 = CommonUtils.concatOrNotAvailable(scommisionZk1, this.scommissionView.getResources().getString(R.string.yuan_unit));
            sdeposit = CommonUtils.concatOrNotAvailable(sdeposit, this.loanAgencyZkView.getResources().getString(R.string.yuan_unit));
            scommision = CommonUtils.concatOrNotAvailable(scommision, this.commissionView.getResources().getString(R.string.yuan_unit));
            bdeposit = CommonUtils.concatOrNotAvailable(bdeposit, this.depositView.getResources().getString(R.string.yuan_unit));
            loanAgencyMoneyZk2 = CommonUtils.concatOrNotAvailable(loanAgencyMoneyZk2, this.loanAgencyZkView.getResources().getString(R.string.yuan_unit));
            agencyMoney = CommonUtils.concatOrNotAvailable(agencyMoney, this.loanAgencyView.getResources().getString(R.string.yuan_unit));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Row contents, left then right: loanAgencyView has loan_agency_money and
            // agency_money, depositView has loan_agency_money_zk1 and bdeposit, loanAgencyZkView
            // has loan_agency_money_zk2 and sdeposit, commissionView has bcommision and
            // scommision, commissionZkView has bcommision_zk1 and bcommision_zk2, and
            // scommissionView has scommision_zk1 and scommision_zk2.
            this.loanAgencyView.setLeftTitleValue(loanAgencyMoney);
            this.loanAgencyView.setRightTitleValue(agencyMoney);
            this.depositView.setLeftTitleValue(loanAgencyMoneyZk1);
            this.depositView.setRightTitleValue(bdeposit);
            this.loanAgencyZkView.setLeftTitleValue(loanAgencyMoneyZk2);
            this.loanAgencyZkView.setRightTitleValue(sdeposit);
            this.commissionView.setLeftTitleValue(bcommision);
            this.commissionView.setRightTitleValue(scommision);
            this.commissionZkView.setLeftTitleValue(bcommisionZk1);
            this.commissionZkView.setRightTitleValue(bcommisionZk2);
            this.scommissionView.setLeftTitleValue(scommisionZk1);
            this.scommissionView.setRightTitleValue(scommisionZk2);
        }
    }
}
