/*
 * Binds a store profit summary card to a StoreProfitListModel. setStoreProfit stores the model and
 * sets dirty bit 1. The executeBindings pass then reads twelve string fields and passes each
 * through CommonUtils.valueOrNotAvailable. Four of them go into plain text views, six into the
 * left and right values of three ShowLeftAndRightTitleValue rows, and two into ShowLabelTextView
 * labels. The unit view and the real-money label view are found by id and are never written here.
 * The dirty flags are read and changed only while holding the instance lock.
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
import com.welterex.work.data.model.StoreProfitListModel;
import com.welterex.work.ui.view.widget.ShowLabelTextView;
import com.welterex.work.ui.view.widget.ShowLeftAndRightTitleValue;
import com.welterex.work.utils.CommonUtils;

public class StoreProfitBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private StoreProfitListModel storeProfit;
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView storeNameText;
    @NonNull
    private final ShowLeftAndRightTitleValue topRow;
    @NonNull
    private final ShowLeftAndRightTitleValue middleRow;
    @NonNull
    private final ShowLeftAndRightTitleValue bottomRow;
    @NonNull
    private final ShowLabelTextView labelOne;
    @NonNull
    private final ShowLabelTextView labelTwo;
    @NonNull
    private final TextView yearMonthText;
    @NonNull
    public final TextView totalMoneysText;
    @NonNull
    public final TextView realMoneysLabel;
    @NonNull
    public final TextView unitText;
    @NonNull
    public final TextView commissionText;

    static {
        // Slots 10 and 11 are found by id. Slots 0 to 9 come from binding tags, so only those
        // views have their tags cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvUnit, 10);
        sViewsWithIds.put(R.id.tvRealMoneysLabel, 11);
    }

    public StoreProfitBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Twelve slots, and the casts must match the layout: 1 store name, 2 commission, 3 to 5
        // the three rows, 6 and 7 the labels, 8 total, 9 year-month, 10 unit, 11 real-money label.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.rootLayout = ((RelativeLayout) bindings[0]);
        this.rootLayout.setTag((Object) null);
        this.storeNameText = ((TextView) bindings[1]);
        this.storeNameText.setTag((Object) null);
        this.topRow = ((ShowLeftAndRightTitleValue) bindings[3]);
        this.topRow.setTag((Object) null);
        this.middleRow = ((ShowLeftAndRightTitleValue) bindings[4]);
        this.middleRow.setTag((Object) null);
        this.bottomRow = ((ShowLeftAndRightTitleValue) bindings[5]);
        this.bottomRow.setTag((Object) null);
        this.labelOne = ((ShowLabelTextView) bindings[6]);
        this.labelOne.setTag((Object) null);
        this.labelTwo = ((ShowLabelTextView) bindings[7]);
        this.labelTwo.setTag((Object) null);
        this.yearMonthText = ((TextView) bindings[9]);
        this.yearMonthText.setTag((Object) null);
        this.totalMoneysText = ((TextView) bindings[8]);
        this.totalMoneysText.setTag((Object) null);
        this.realMoneysLabel = ((TextView) bindings[11]);
        this.unitText = ((TextView) bindings[10]);
        this.commissionText = ((TextView) bindings[2]);
        this.commissionText.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 forces a full pass. The constructor's first rebind therefore writes every view
            // even with no model, each value coming from valueOrNotAvailable(null).
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long bits;
        synchronized (this) {
            bits = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        StoreProfitListModel storeProfit = this.storeProfit;
        String tmpstore = null;
        String yearmonth = null;
        String servericeMoneys = null;
        String employeeWages = null;
        String taxMoneys = null;
        String otherMoneys = null;
        String advMoneys = null;
        String empolyeeCommission = null;
        String commission = null;
        String employAttend = null;
        String totalMoneys = null;
        String computerMoneys = null;
        // Mask 3 matches the model bit and the full-refresh bit. For example, flags 1 after
        // setStoreProfit give 1 & 3 = 1, and every field is recomputed.
        if ((bits & 3L) != 0L) {
            String store = null;
            String server_moneys = null;
            String employee_wages = null;
            String tax_moneys = null;
            String store_commission = null;
            String other_moneys = null;
            String adv_moneys = null;
            String employee_commission = null;
            String employee_attend = null;
            String total_moneys = null;
            String computer_moneys = null;
            // With a null model, all twelve locals stay null and are still passed through
            // valueOrNotAvailable below. Every view is then rewritten with whatever that method
            // returns for null.
            if (storeProfit != null) {
                store = storeProfit.getOrg_code_name();
                yearmonth = storeProfit.getYearmonth();
                server_moneys = storeProfit.getServer_moneys();
                employee_wages = storeProfit.getEmployee_wages();
                tax_moneys = storeProfit.getTax_moneys();
                other_moneys = storeProfit.getOther_moneys();
                adv_moneys = storeProfit.getAdv_moneys();
                employee_commission = storeProfit.getEmployee_commission();
                // The store commission comes from getCommission, which is separate from
                // getEmployee_commission above. The first feeds commissionText; the second feeds
                // the middle row.
                store_commission = storeProfit.getCommission();
                employee_attend = storeProfit.getEmployee_attend();
                total_moneys = storeProfit.getTotal_moneys();
                computer_moneys = storeProfit.getComputer_moneys();
            }
            tmpstore = CommonUtils.valueOrNotAvailable(store);
            yearmonth = CommonUtils.valueOrNotAvailable(yearmonth);
            servericeMoneys = CommonUtils.valueOrNotAvailable(server_moneys);
            employeeWages = CommonUtils.valueOrNotAvailable(employee_wages);
            taxMoneys = CommonUtils.valueOrNotAvailable(tax_moneys);
            otherMoneys = CommonUtils.valueOrNotAvailable(other_moneys);
            advMoneys = CommonUtils.valueOrNotAvailable(adv_moneys);
            empolyeeCommission = CommonUtils.valueOrNotAvailable(employee_commission);
            commission = CommonUtils.valueOrNotAvailable(store_commission);
            employAttend = CommonUtils.valueOrNotAvailable(employee_attend);
            totalMoneys = CommonUtils.valueOrNotAvailable(total_moneys);
            computerMoneys = CommonUtils.valueOrNotAvailable(computer_moneys);
        }
        if ((bits & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.storeNameText, tmpstore);
            // Top row: server_moneys on the left, adv_moneys on the right. Middle row:
            // employee_commission and other_moneys. Bottom row: tax_moneys and employee_attend.
            // Swapping a left and right setter moves a value to the other side of its row.
            this.topRow.setLeftTitleValue(servericeMoneys);
            this.topRow.setRightTitleValue(advMoneys);
            this.middleRow.setLeftTitleValue(empolyeeCommission);
            this.middleRow.setRightTitleValue(otherMoneys);
            this.bottomRow.setLeftTitleValue(taxMoneys);
            this.bottomRow.setRightTitleValue(employAttend);
            // computer_moneys and employee_wages reach the two label widgets through setLabelValue
            // rather than through the text adapter.
            this.labelOne.setLabelValue(computerMoneys);
            this.labelTwo.setLabelValue(employeeWages);
            TextViewBindingAdapter.setText(this.yearMonthText, yearmonth);
            TextViewBindingAdapter.setText(this.totalMoneysText, totalMoneys);
            TextViewBindingAdapter.setText(this.commissionText, commission);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Only id 44 is handled; any other id returns false.
        if (44 != variableId) {
            return false;
        }
        this.setStoreProfit((StoreProfitListModel) value);
        return true;
    }

    public void setStoreProfit(@Nullable StoreProfitListModel storeProfit) {
        this.storeProfit = storeProfit;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Listeners for id 44 hear of the change at once, while the views update only on the
        // queued pass.
        this.notifyPropertyChanged(44);
        super.requestRebind();
    }
}
