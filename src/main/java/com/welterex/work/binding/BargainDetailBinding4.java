/*
 * Fills four two-column rows of a bargain detail screen from one BargainDetailModel.
 * setBargainDetail, or setVariable with id 6, stores the model, marks dirty bit 0x1 and requests a
 * rebind. executeBindings then reads eight string getters and runs each through
 * CommonUtils.valueOrNotAvailable; the two money amounts instead go through
 * CommonUtils.concatOrNotAvailable with the yuan_unit string. It then writes a left and a right
 * value into each ShowLeftAndRightTitleValue row. Every view is private, so callers drive the
 * screen only through the model, and mDirtyFlags, read and cleared under the binding's lock, links
 * the setters to the binding pass.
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

public class BargainDetailBinding4 extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mRoot;
    @NonNull
    private final ShowLeftAndRightTitleValue statusItem;
    @NonNull
    private final ShowLeftAndRightTitleValue transferItem;
    @NonNull
    private final ShowLeftAndRightTitleValue assessItem;
    @NonNull
    private final ShowLeftAndRightTitleValue payTypeItem;
    // variables
    @Nullable
    private BargainDetailModel mBargainDetail;
    private long mDirtyFlags = -1L;

    public BargainDetailBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are five slots, the root plus four rows, all found by layout tag because
        // sViewsWithIds is null.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.statusItem = (ShowLeftAndRightTitleValue) bindings[1];
        this.statusItem.setTag(null);
        this.transferItem = (ShowLeftAndRightTitleValue) bindings[2];
        this.transferItem.setTag(null);
        this.assessItem = (ShowLeftAndRightTitleValue) bindings[3];
        this.assessItem.setTag(null);
        this.payTypeItem = (ShowLeftAndRightTitleValue) bindings[4];
        this.payTypeItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidate. The constructor relies on it so the rows are
                // filled once even before any model arrives.
                mDirtyFlags = 0x2L;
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
            // Id 6 routes to setBargainDetail, and any other id returns false. BargainPartyBinding
            // uses the same id for the same model type.
            if (6 == variableId) {
                setBargainDetail((BargainDetailModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setBargainDetail(@Nullable BargainDetailModel BargainDetail) {
        this.mBargainDetail = BargainDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Callbacks registered for id 6 are told of the change before the rebind is queued.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (the constructor passes 0 to super), so there is
        // never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock, so a setter call made during
            // this pass is not lost. It sets a new bit and queues another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Field Declarations
        java.lang.String bargainDetailTransferStr = null;
        java.lang.String bargainDetailStatusName = null;
        java.lang.String bargainDetailPayTypeStr = null;
        java.lang.String bargainDetailAgencyUserStr = null;
        java.lang.String bargainDetailHouseCodeStr = null;
        java.lang.String bargainDetailAssessStr = null;
        java.lang.String bargainDetailAgencyMoney = null;
        java.lang.String bargainDetailLoanAgencyMoney = null;
        java.lang.String transferText = null;
        java.lang.String assessText = null;
        java.lang.String loanAgencyMoneyText = null;
        java.lang.String payTypeText = null;
        java.lang.String statusText = null;
        java.lang.String agencyUserText = null;
        java.lang.String houseCodeText = null;
        java.lang.String agencyMoneyText = null;
        // The model is read once, so a model swapped mid-pass cannot mix values from two models.
        // When it is null, all eight source strings stay null.
        com.welterex.work.data.model.BargainDetailModel bargainDetail = mBargainDetail;

        if ((dirtyFlags & 0x3L) != 0) {if (bargainDetail != null) {
                    // read bargainDetail
                    bargainDetailTransferStr = bargainDetail.getTransfer_str();
                    bargainDetailStatusName = bargainDetail.getStatus_name();
                    bargainDetailPayTypeStr = bargainDetail.getPay_type_str();
                    bargainDetailAgencyUserStr = bargainDetail.getAgency_user_str();
                    bargainDetailHouseCodeStr = bargainDetail.getHouse_code_str();
                    bargainDetailAssessStr = bargainDetail.getAssess_str();
                    bargainDetailAgencyMoney = bargainDetail.getAgency_money();
                    bargainDetailLoanAgencyMoney = bargainDetail.getLoan_agency_money();
                }
            transferText = CommonUtils.valueOrNotAvailable(bargainDetailTransferStr);
            assessText = CommonUtils.valueOrNotAvailable(bargainDetailAssessStr);
            // The unit string is looked up through assessItem here and through transferItem below.
            // Both views come from the same inflated layout, so either lookup yields the same
            // text.
            loanAgencyMoneyText = CommonUtils.concatOrNotAvailable(bargainDetailLoanAgencyMoney, assessItem.getResources().getString(R.string.yuan_unit));
            payTypeText = CommonUtils.valueOrNotAvailable(bargainDetailPayTypeStr);
            statusText = CommonUtils.valueOrNotAvailable(bargainDetailStatusName);
            agencyUserText = CommonUtils.valueOrNotAvailable(bargainDetailAgencyUserStr);
            houseCodeText = CommonUtils.valueOrNotAvailable(bargainDetailHouseCodeStr);
            agencyMoneyText = CommonUtils.concatOrNotAvailable(bargainDetailAgencyMoney, transferItem.getResources().getString(R.string.yuan_unit));
            }
        if ((dirtyFlags & 0x3L) != 0) {
                // The rows pair up as follows: statusItem shows the status name and agency user,
                // and transferItem the transfer text and agency money. assessItem shows the assess
                // text and loan agency money, and payTypeItem the pay type and house code.
                this.statusItem.setLeftTitleValue(statusText);
                this.statusItem.setRightTitleValue(agencyUserText);
                this.transferItem.setLeftTitleValue(transferText);
                this.transferItem.setRightTitleValue(agencyMoneyText);
                this.assessItem.setLeftTitleValue(assessText);
                this.assessItem.setRightTitleValue(loanAgencyMoneyText);
                this.payTypeItem.setLeftTitleValue(payTypeText);
                this.payTypeItem.setRightTitleValue(houseCodeText);
        }
    }
}
