/*
 * Binds one commission list model to a row. setCommission stores the model and marks it dirty, and
 * executeBindings later reads the model's string fields, passes them through CommonUtils helpers
 * and writes the results into four text views and three label views. Dirty bit 0x1 means a new
 * model and 0x2 means a full invalidation, and either one triggers the same complete rebind. The
 * views tvUnit and tvRealMoneysLabel are only exposed to callers and are never written here.
 */
package com.welterex.work.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.welterex.work.R;
import com.welterex.work.utils.CommonUtils;

public class CommissionItemBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Only these two views are located by id, in slots 8 and 9. Slots 1 to 7 are views that
        // carry binding expressions and are located by their layout tags instead.
        sViewsWithIds.put(R.id.tvUnit, 8);
        sViewsWithIds.put(R.id.tvRealMoneysLabel, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView tvOrgBusName;
    @NonNull
    private final com.welterex.work.ui.view.widget.ShowLabelTextView labelBargainCode;
    @NonNull
    private final com.welterex.work.ui.view.widget.ShowLabelTextView labelHouseCode;
    @NonNull
    private final com.welterex.work.ui.view.widget.ShowLabelTextView labelSplitName;
    @NonNull
    private final android.widget.TextView tvYearMonth;
    // variables
    @Nullable
    private com.welterex.work.data.model.EmployeeCommissionListModel commission;

    public CommissionItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 10 covers the root in slot 0 plus the nine child slots referenced below.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Each view found by its layout tag has that tag cleared once it has been mapped.
        this.rootLayout.setTag(null);
        this.tvOrgBusName = (android.widget.TextView) bindings[1];
        this.tvOrgBusName.setTag(null);
        this.labelBargainCode = (com.welterex.work.ui.view.widget.ShowLabelTextView) bindings[3];
        this.labelBargainCode.setTag(null);
        this.labelHouseCode = (com.welterex.work.ui.view.widget.ShowLabelTextView) bindings[4];
        this.labelHouseCode.setTag(null);
        this.labelSplitName = (com.welterex.work.ui.view.widget.ShowLabelTextView) bindings[5];
        this.labelSplitName.setTag(null);
        this.tvYearMonth = (android.widget.TextView) bindings[7];
        this.tvYearMonth.setTag(null);
        this.tvMoneys = (android.widget.TextView) bindings[6];
        this.tvMoneys.setTag(null);
        // tvRealMoneysLabel and tvUnit skip setTag(null) because they were found by id and have no
        // binding tag to clear.
        this.tvRealMoneysLabel = (android.widget.TextView) bindings[9];
        this.tvUnit = (android.widget.TextView) bindings[8];
        this.tvYjMoneys = (android.widget.TextView) bindings[2];
        this.tvYjMoneys.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate-all bit, kept separate from the 0x1 that setCommission sets.
            // executeBindings tests both bits together with the mask 0x3.
            mDirtyFlags = 0x2L;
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
        // Only variable id 44 is accepted. For any other id nothing is stored, and the false
        // result tells the caller the variable does not belong to this layout.
        if (44 == variableId) {
            setCommission((com.welterex.work.data.model.EmployeeCommissionListModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCommission(@Nullable com.welterex.work.data.model.EmployeeCommissionListModel Commission) {
        // The reference is stored without a lock. The flag update below is what makes the change
        // visible to the next executeBindings.
        this.commission = Commission;
        synchronized(this) {
            // The OR keeps a pending 0x2 from invalidateAll instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified with the same id 44 that setVariable matches. requestRebind then
        // schedules executeBindings rather than updating the views at once.
        notifyPropertyChanged(44);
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
            // The flags are snapshotted and cleared under the lock. If setCommission runs after
            // this point it sets 0x1 again and requests another rebind, so its model is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so every field in this pass comes from the same
        // object even if setCommission swaps it meanwhile.
        com.welterex.work.data.model.EmployeeCommissionListModel commissionMod = commission;
        java.lang.String commissionYearmonth = null;
        java.lang.String commissionYearmonthCommissionHouseCodeCommissionSplitedNameCommissionBargainCodeCommissionBusNameCommissionUserOrgCodeCommissionYjMoneys = null;
        java.lang.String commissionYjMoneys = null;
        java.lang.String commissionHouseCode = null;
        java.lang.String commissionSplitedName = null;
        java.lang.String commissionMoneys = null;
        java.lang.String commissionBargainCode = null;
        java.lang.String commissionBusName = null;
        java.lang.String commissionUserOrgCode = null;

        // This is true for either bit. For example, right after construction the flags are 0x2,
        // and 0x2 & 0x3 = 0x2, so the views are filled even though no model has been set.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model every local stays null. The helper calls below still run, so
                // the views receive whatever those helpers return for null rather than being
                // skipped.
                if (commissionMod != null) {
                    // read commission.yearmonth
                    commissionYearmonth = commissionMod.getYearmonth();
                    // read commission.house_code
                    commissionHouseCode = commissionMod.getHouse_code();
                    // read commission.splited_name
                    commissionSplitedName = commissionMod.getSplited_name();
                    // read commission.bargain_code
                    commissionBargainCode = commissionMod.getBargain_code();
                    // read commission.bus_name
                    commissionBusName = commissionMod.getBus_name();
                    // read commission.user_org_code
                    commissionUserOrgCode = commissionMod.getUser_org_code();
                    // read commission.yj_moneys
                    commissionYjMoneys = commissionMod.getYj_moneys();
                    // read commission.moneys
                    commissionMoneys = commissionMod.getMoneys();
                }


                // read CommonUtils.valueOrNotAvailable(commission.yearmonth)
                commissionYearmonth = CommonUtils.valueOrNotAvailable(commissionYearmonth);
                // read CommonUtils.valueOrNotAvailable(commission.house_code)
                commissionHouseCode = CommonUtils.valueOrNotAvailable(commissionHouseCode);
                // read CommonUtils.valueOrNotAvailable(commission.splited_name)
                commissionSplitedName = CommonUtils.valueOrNotAvailable(commissionSplitedName);
                // read CommonUtils.valueOrNotAvailable(commission.bargain_code)
                commissionBargainCode = CommonUtils.valueOrNotAvailable(commissionBargainCode);
                // read CommonUtils.joinWithDash(commission.user_org_code, commission.bus_name)
                commissionYearmonthCommissionHouseCodeCommissionSplitedNameCommissionBargainCodeCommissionBusNameCommissionUserOrgCodeCommissionYjMoneys = CommonUtils.joinWithDash(commissionUserOrgCode, commissionBusName);
                // read CommonUtils.valueOrNotAvailable(commission.yj_moneys)
                commissionYjMoneys = CommonUtils.valueOrNotAvailable(commissionYjMoneys);
                // read CommonUtils.valueOrNotAvailable(commission.moneys)
                commissionMoneys = CommonUtils.valueOrNotAvailable(commissionMoneys);
        }
        // Same mask as the computation block, so views are written only when their values were
        // computed. All seven views are updated together, with no per-field tracking.
        if ((dirtyFlags & 0x3L) != 0) {

            // This single header text is built by joinWithDash from the user org code and the
            // business name, in that argument order. The long variable name holds only that joined
            // value.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrgBusName, commissionYearmonthCommissionHouseCodeCommissionSplitedNameCommissionBargainCodeCommissionBusNameCommissionUserOrgCodeCommissionYjMoneys);
            // The label widgets take their text through setLabelValue, not through the TextView
            // adapter used for the plain text views.
            this.labelBargainCode.setLabelValue(commissionBargainCode);
            this.labelHouseCode.setLabelValue(commissionHouseCode);
            this.labelSplitName.setLabelValue(commissionSplitedName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvYearMonth, commissionYearmonth);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMoneys, commissionMoneys);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvYjMoneys, commissionYjMoneys);
        }
    }
    @NonNull
    public final android.widget.TextView tvMoneys;
    @NonNull
    public final android.widget.TextView tvRealMoneysLabel;
    @NonNull
    public final android.widget.TextView tvUnit;
    @NonNull
    public final android.widget.TextView tvYjMoneys;
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces this with 0x2 before
     * the first rebind.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
