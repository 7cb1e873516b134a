/*
 * Fills eight two-column rows of a contract detail layout from sixteen BargainDetailModel strings.
 * setModel and invalidateAll mark dirtyFlags under the object lock and request a rebind.
 * executeBindings then snapshots and clears the flags and reads every string from the model. It
 * passes fifteen of them through CommonUtils.valueOrNotAvailable and the area through
 * concatOrNotAvailable with a square meter unit, then writes each pair into a
 * ShowLeftAndRightTitleValue row. No model fields are observed, so edits inside a model that is
 * already set appear only after setModel or invalidateAll.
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

public class BargainDetailContractBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    /**
     * Null because every view is found through its binding tag, so no id lookups are needed.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    private final ShowLeftAndRightTitleValue billTypeView;

    @NonNull
    private final ShowLeftAndRightTitleValue payTypeView;

    @NonNull
    private final ShowLeftAndRightTitleValue areaView;

    @NonNull
    private final ShowLeftAndRightTitleValue bargainUserView;

    @NonNull
    private final ShowLeftAndRightTitleValue cusSourceView;

    @NonNull
    private final ShowLeftAndRightTitleValue pennyView;

    @NonNull
    private final ShowLeftAndRightTitleValue transferView;

    @NonNull
    public final ShowLeftAndRightTitleValue contractOrgView;

    @Nullable
    private BargainDetailModel model;

    // bit 0x1: model changed, bit 0x2: full rebind requested
    private long dirtyFlags;

    public BargainDetailContractBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;

        // Nine slots: 0 is the root and 1 to 8 are the rows. The slot order is not the field
        // order; for example, contractOrgView is slot 2 while payTypeView is slot 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Each setTag(null) clears the binding tag that mapBindings used to find the view, leaving
        // the tag free for other code.
        this.rootLayout.setTag(null);

        this.billTypeView = (ShowLeftAndRightTitleValue) bindings[1];
        this.billTypeView.setTag(null);

        this.payTypeView = (ShowLeftAndRightTitleValue) bindings[3];
        this.payTypeView.setTag(null);

        this.areaView = (ShowLeftAndRightTitleValue) bindings[4];
        this.areaView.setTag(null);

        this.bargainUserView = (ShowLeftAndRightTitleValue) bindings[5];
        this.bargainUserView.setTag(null);

        this.cusSourceView = (ShowLeftAndRightTitleValue) bindings[6];
        this.cusSourceView.setTag(null);

        this.pennyView = (ShowLeftAndRightTitleValue) bindings[7];
        this.pennyView.setTag(null);

        this.transferView = (ShowLeftAndRightTitleValue) bindings[8];
        this.transferView.setTag(null);

        this.contractOrgView = (ShowLeftAndRightTitleValue) bindings[2];
        this.contractOrgView.setTag(null);

        setRootTag(root);
        
        // Sets dirtyFlags to 0x2 and schedules the first pass, so every row is written once even
        // with a null model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports true from construction until the first executeBindings, and again after each
     * setModel until the next pass. There are no child bindings to ask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 6 is accepted, the same id setModel reports through notifyPropertyChanged.
     * Any other id returns false and changes nothing, and a value of another type makes the cast
     * throw.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
        // Always false, because the constructor registers zero observed fields, so no field change
        // can reach here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        // The flags are read and cleared in one locked step, so a setModel arriving during this
        // pass sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BargainDetailModel model = this.model;

        String bill_type_str = null;
        String transfer_str = null;
        String cus_source_str = null;
        String assess_str = null;
        String contract_user_str = null;
        String signer_user_str = null;
        String pay_type_str = null;
        String bargain_user_str = null;
        String status_name = null;
        String penny_str = null;
        String agency_user_str = null;
        String contract_date_str = null;
        String house_code_str = null;
        String sellover_str = null;
        String contract_org_str = null;
        String area = null;

        // Both bits lead here, because 0x3 masks either a new model (0x1) or a full rebind (0x2).
        // For example, flags of 0x2 give 0x2 & 0x3 = 0x2, which is non-zero.
        if ((dirtyFlags & 0x3L) != 0) {
            if (model != null) {
                bill_type_str = model.getBill_type_str();
                transfer_str = model.getTransfer_str();
                cus_source_str = model.getCus_source_str();
                assess_str = model.getAssess_str();
                contract_user_str = model.getContract_user_str();
                signer_user_str = model.getSigner_user_str();
                pay_type_str = model.getPay_type_str();
                bargain_user_str = model.getBargain_user_str();
                status_name = model.getStatus_name();
                penny_str = model.getPenny_str();
                agency_user_str = model.getAgency_user_str();
                contract_date_str = model.getContract_date_str();
                house_code_str = model.getHouse_code_str();
                sellover_str = model.getSellover_str();
                contract_org_str = model.getContract_org_str();
                area = model.getArea();
            }

            bill_type_str = CommonUtils.valueOrNotAvailable(bill_type_str);
            transfer_str = CommonUtils.valueOrNotAvailable(transfer_str);
            cus_source_str = CommonUtils.valueOrNotAvailable(cus_source_str);
            assess_str = CommonUtils.valueOrNotAvailable(assess_str);
            contract_user_str = CommonUtils.valueOrNotAvailable(contract_user_str);
            signer_user_str = CommonUtils.valueOrNotAvailable(signer_user_str);
            pay_type_str = CommonUtils.valueOrNotAvailable(pay_type_str);
            bargain_user_str = CommonUtils.valueOrNotAvailable(bargain_user_str);
            status_name = CommonUtils.valueOrNotAvailable(status_name);
            penny_str = CommonUtils.valueOrNotAvailable(penny_str);
            agency_user_str = CommonUtils.valueOrNotAvailable(agency_user_str);
            contract_date_str = CommonUtils.valueOrNotAvailable(contract_date_str);
            house_code_str = CommonUtils.valueOrNotAvailable(house_code_str);
            sellover_str = CommonUtils.valueOrNotAvailable(sellover_str);
            contract_org_str = CommonUtils.valueOrNotAvailable(contract_org_str);
            // Area is the only value combined with a unit, and the unit text is read from
            // areaView's resources at bind time.
            area = CommonUtils.concatOrNotAvailable(area, this.areaView.getResources().getString(R.string.square_meter_unit));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Left and right values per row: bill_type_str and contract_date_str, pay_type_str and
            // house_code_str, area and agency_user_str, bargain_user_str and signer_user_str,
            // cus_source_str and status_name, penny_str and sellover_str, transfer_str and
            // assess_str, contract_org_str and contract_user_str. Changing a row means moving both
            // calls.
            this.billTypeView.setLeftTitleValue(bill_type_str);
            this.billTypeView.setRightTitleValue(contract_date_str);
            this.payTypeView.setLeftTitleValue(pay_type_str);
            this.payTypeView.setRightTitleValue(house_code_str);
            this.areaView.setLeftTitleValue(area);
            this.areaView.setRightTitleValue(agency_user_str);
            this.bargainUserView.setLeftTitleValue(bargain_user_str);
            this.bargainUserView.setRightTitleValue(signer_user_str);
            this.cusSourceView.setLeftTitleValue(cus_source_str);
            this.cusSourceView.setRightTitleValue(status_name);
            this.pennyView.setLeftTitleValue(penny_str);
            this.pennyView.setRightTitleValue(sellover_str);
            this.transferView.setLeftTitleValue(transfer_str);
            this.transferView.setRightTitleValue(assess_str);
            this.contractOrgView.setLeftTitleValue(contract_org_str);
            this.contractOrgView.setRightTitleValue(contract_user_str);
        }
    }
}
