/*
 * Binds one wages list model to a salary row. setWages stores the model and sets dirty bit 0x1,
 * and invalidateAll sets bit 0x2; either bit makes executeBindings read every string field of the
 * model. It then passes most fields through CommonUtils.valueOrNotAvailable, joins the org code
 * and job name into one header, and writes the results into four text views and four two-value
 * widgets. The views tvUnit and tvRealMoneysLabel are exposed but never written here.
 */
package com.welterex.work.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.welterex.work.R;
import com.welterex.work.data.model.EmployeeWagesListModel;
import com.welterex.work.utils.CommonUtils;

public class WagesItemBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Only these two views are located by id, in slots 9 and 10. Slots 1 to 8 hold views with
        // binding expressions, which are located by their layout tags.
        sViewsWithIds.put(R.id.tvUnit, 9);
        sViewsWithIds.put(R.id.tvRealMoneysLabel, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView tvOrgJobName;
    @NonNull
    private final com.welterex.work.ui.view.widget.ShowLeftAndRightTitleValue itemFixedMoneys;
    @NonNull
    private final com.welterex.work.ui.view.widget.ShowLeftAndRightTitleValue itemPerformance;
    @NonNull
    private final com.welterex.work.ui.view.widget.ShowLeftAndRightTitleValue itemCommission;
    @NonNull
    private final com.welterex.work.ui.view.widget.ShowLeftAndRightTitleValue itemYjReward;
    @NonNull
    private final android.widget.TextView tvYearMonth;
    // variables
    @Nullable
    private EmployeeWagesListModel wages;

    public WagesItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 11 is the root in slot 0 plus the ten child slots referenced below.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Each view found by its layout tag has that tag cleared after mapping, so the binding
        // marker does not linger on the view.
        this.rootLayout.setTag(null);
        this.tvOrgJobName = (android.widget.TextView) bindings[1];
        this.tvOrgJobName.setTag(null);
        // The four item widgets sit in slots 3 to 6. Each of them shows two values, assigned in
        // executeBindings.
        this.itemFixedMoneys = (com.welterex.work.ui.view.widget.ShowLeftAndRightTitleValue) bindings[3];
        this.itemFixedMoneys.setTag(null);
        this.itemPerformance = (com.welterex.work.ui.view.widget.ShowLeftAndRightTitleValue) bindings[4];
        this.itemPerformance.setTag(null);
        this.itemCommission = (com.welterex.work.ui.view.widget.ShowLeftAndRightTitleValue) bindings[5];
        this.itemCommission.setTag(null);
        this.itemYjReward = (com.welterex.work.ui.view.widget.ShowLeftAndRightTitleValue) bindings[6];
        this.itemYjReward.setTag(null);
        this.tvYearMonth = (android.widget.TextView) bindings[8];
        this.tvYearMonth.setTag(null);
        this.tvRealMoneys = (android.widget.TextView) bindings[7];
        this.tvRealMoneys.setTag(null);
        // These two id-located views have no binding tag, so they are not cleared.
        this.tvRealMoneysLabel = (android.widget.TextView) bindings[10];
        this.tvUnit = (android.widget.TextView) bindings[9];
        this.tvTaxBeforeMoneys = (android.widget.TextView) bindings[2];
        this.tvTaxBeforeMoneys.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-invalidation bit, separate from setWages' 0x1. The mask 0x3 in
            // executeBindings accepts either one.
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
        // Only variable id 44 is recognised. Any other id leaves the model unchanged and returns
        // false.
        if (44 == variableId) {
            setWages((com.welterex.work.data.model.EmployeeWagesListModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setWages(@Nullable com.welterex.work.data.model.EmployeeWagesListModel Wages) {
        this.wages = Wages;
        synchronized(this) {
            // The OR preserves a pending 0x2, so a full invalidation is not lost when a model
            // arrives before the rebind runs.
            mDirtyFlags |= 0x1L;
        }
        // Listeners are notified with the same id 44 that setVariable matches. requestRebind then
        // defers the view updates to executeBindings instead of applying them here.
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
            dirtyFlags = mDirtyFlags;
            // The flags are snapshotted and cleared under the lock. A setWages call that lands
            // after this point sets 0x1 again and schedules another pass.
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so every value written in this pass comes from a
        // single model instance.
        com.welterex.work.data.model.EmployeeWagesListModel wagesMod = wages;
        java.lang.String wagesXingzhengRewardMoneys = null;
        java.lang.String wagesPerformanceMoneys = null;
        java.lang.String wagesYearmonth = null;
        java.lang.String wagesOrgCode = null;
        java.lang.String wagesJobNumName = null;
        java.lang.String wagesTaxMoneys = null;
        java.lang.String wagesRecTotal = null;
        java.lang.String wagesSafeTotal = null;
        java.lang.String wagesRealMoneys = null;
        java.lang.String wagesCommission = null;
        java.lang.String wagesTaxbeforeMoneys = null;
        java.lang.String wagesFixedMoneys = null;
        java.lang.String wagesYjRewardMoneys = null;
        java.lang.String wagesXingzhengRewardMoneysWagesJobNumNameWagesOrgCodeWagesTaxMoneysWagesSafeTotalWagesRealMoneysWagesCommissionWagesTaxbeforeMoneysWagesPerformanceMoneysWagesFixedMoneysWagesYjRewardMoneysWagesRecTotal = null;

        // For example, after the constructor the flags are 0x2, and 0x2 & 0x3 is nonzero, so a
        // pass runs with a null model. After setWages the flags are 0x1, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model all thirteen locals stay null. The helper calls below run
                // regardless, so the views show whatever those helpers return for null.
                if (wagesMod != null) {
                    // read wages.xingzheng_reward_moneys
                    wagesXingzhengRewardMoneys = wagesMod.getXingzheng_reward_moneys();
                    // read wages.performance_moneys
                    wagesPerformanceMoneys = wagesMod.getPerformance_moneys();
                    // read wages.yearmonth
                    wagesYearmonth = wagesMod.getYearmonth();
                    // read wages.org_code
                    wagesOrgCode = wagesMod.getOrg_code();
                    // read wages.job_num_name
                    wagesJobNumName = wagesMod.getJob_num_name();
                    // read wages.tax_moneys
                    wagesTaxMoneys = wagesMod.getTax_moneys();
                    // read wages.rec_total
                    wagesRecTotal = wagesMod.getRec_total();
                    // read wages.safe_total
                    wagesSafeTotal = wagesMod.getSafe_total();
                    // read wages.real_moneys
                    wagesRealMoneys = wagesMod.getReal_moneys();
                    // read wages.commission
                    wagesCommission = wagesMod.getCommission();
                    // read wages.taxbefore_moneys
                    wagesTaxbeforeMoneys = wagesMod.getTaxbefore_moneys();
                    // read wages.fixed_moneys
                    wagesFixedMoneys = wagesMod.getFixed_moneys();
                    // read wages.yj_reward_moneys
                    wagesYjRewardMoneys = wagesMod.getYj_reward_moneys();
                }


                // read CommonUtils.valueOrNotAvailable(wages.xingzheng_reward_moneys)
                wagesXingzhengRewardMoneys = CommonUtils.valueOrNotAvailable(wagesXingzhengRewardMoneys);
                // read CommonUtils.valueOrNotAvailable(wages.performance_moneys)
                wagesPerformanceMoneys = CommonUtils.valueOrNotAvailable(wagesPerformanceMoneys);
                // read CommonUtils.valueOrNotAvailable(wages.yearmonth)
                wagesYearmonth = CommonUtils.valueOrNotAvailable(wagesYearmonth);
                // read CommonUtils.joinWithDash(wages.org_code, wages.job_num_name)
                wagesXingzhengRewardMoneysWagesJobNumNameWagesOrgCodeWagesTaxMoneysWagesSafeTotalWagesRealMoneysWagesCommissionWagesTaxbeforeMoneysWagesPerformanceMoneysWagesFixedMoneysWagesYjRewardMoneysWagesRecTotal = CommonUtils.joinWithDash(wagesOrgCode, wagesJobNumName);
                // read CommonUtils.valueOrNotAvailable(wages.tax_moneys)
                wagesTaxMoneys = CommonUtils.valueOrNotAvailable(wagesTaxMoneys);
                // read CommonUtils.valueOrNotAvailable(wages.rec_total)
                wagesRecTotal = CommonUtils.valueOrNotAvailable(wagesRecTotal);
                // read CommonUtils.valueOrNotAvailable(wages.safe_total)
                wagesSafeTotal = CommonUtils.valueOrNotAvailable(wagesSafeTotal);
                // read CommonUtils.valueOrNotAvailable(wages.real_moneys)
                wagesRealMoneys = CommonUtils.valueOrNotAvailable(wagesRealMoneys);
                // read CommonUtils.valueOrNotAvailable(wages.commission)
                wagesCommission = CommonUtils.valueOrNotAvailable(wagesCommission);
                // read CommonUtils.valueOrNotAvailable(wages.taxbefore_moneys)
                wagesTaxbeforeMoneys = CommonUtils.valueOrNotAvailable(wagesTaxbeforeMoneys);
                // read CommonUtils.valueOrNotAvailable(wages.fixed_moneys)
                wagesFixedMoneys = CommonUtils.valueOrNotAvailable(wagesFixedMoneys);
                // read CommonUtils.valueOrNotAvailable(wages.yj_reward_moneys)
                wagesYjRewardMoneys = CommonUtils.valueOrNotAvailable(wagesYjRewardMoneys);
        }
        // The mask matches the block above, so views are only written in passes that computed
        // values. All eleven view updates happen together.
        if ((dirtyFlags & 0x3L) != 0) {

            // The header is joinWithDash of org_code and job_num_name, in that order. Despite its
            // long name, this variable holds only that joined string.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrgJobName, wagesXingzhengRewardMoneysWagesJobNumNameWagesOrgCodeWagesTaxMoneysWagesSafeTotalWagesRealMoneysWagesCommissionWagesTaxbeforeMoneysWagesPerformanceMoneysWagesFixedMoneysWagesYjRewardMoneysWagesRecTotal);
            // Each item widget pairs two fields. Fixed shows fixed_moneys on the left and
            // xingzheng_reward_moneys on the right, performance pairs performance_moneys with
            // safe_total, commission pairs commission with tax_moneys, and the last pairs
            // yj_reward_moneys with rec_total.
            this.itemFixedMoneys.setLeftTitleValue(wagesFixedMoneys);
            this.itemFixedMoneys.setRightTitleValue(wagesXingzhengRewardMoneys);
            this.itemPerformance.setLeftTitleValue(wagesPerformanceMoneys);
            this.itemPerformance.setRightTitleValue(wagesSafeTotal);
            this.itemCommission.setLeftTitleValue(wagesCommission);
            this.itemCommission.setRightTitleValue(wagesTaxMoneys);
            this.itemYjReward.setLeftTitleValue(wagesYjRewardMoneys);
            this.itemYjReward.setRightTitleValue(wagesRecTotal);
            // The year-month, real amount and pre-tax amount go into plain text views through the
            // standard TextView adapter.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvYearMonth, wagesYearmonth);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvRealMoneys, wagesRealMoneys);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTaxBeforeMoneys, wagesTaxbeforeMoneys);
        }
    }
    @NonNull
    public final android.widget.TextView tvRealMoneys;
    @NonNull
    public final android.widget.TextView tvRealMoneysLabel;
    @NonNull
    public final android.widget.TextView tvUnit;
    @NonNull
    public final android.widget.TextView tvTaxBeforeMoneys;
    /**
     * Starts with all bits set, and the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
