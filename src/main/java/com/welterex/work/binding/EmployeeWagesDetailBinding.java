/*
 * Shows one EmployeeWagesDetailModel as wage figures on a fixed set of labelled value views. The
 * constructor pulls the views out of the inflated layout with mapBindings. setWagesDetail stores
 * the model, marks bit 0x1 dirty and requests a rebind. executeBindings takes a locked snapshot of
 * the flags and clears them, reads every wage field from the model, passes each one through
 * CommonUtils.valueOrNotAvailable and writes the results into the views. mDirtyFlags is the only
 * state that setWagesDetail, invalidateAll, hasPendingBindings and executeBindings share, and each
 * of them touches it only while holding the lock on this object.
 */
package com.welterex.work.binding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.welterex.work.R;
import com.welterex.work.data.model.EmployeeWagesDetailModel;
import com.welterex.work.ui.view.widget.ScrollViewNoScrollToChildView;
import com.welterex.work.ui.view.widget.ShowLabelTextView;
import com.welterex.work.ui.view.widget.ShowLeftAndRightTitleValue;
import com.welterex.work.utils.CommonUtils;

/**
 * Holds twenty bound value views in slots 1 to 20, the root layout in slot 0 and the scroll view
 * in slot 21, plus the one model variable they display.
 */
public class EmployeeWagesDetailBinding extends android.databinding.ViewDataBinding {

    /**
     * Maps R.id.content_view to slot 21, so mapBindings puts the view with that id at
     * bindings[21], which becomes scrollView. All other views are placed by their layout tags.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Null because this layout includes no child binding layouts, so mapBindings gets no include
     * table.
     */
    private static final IncludedLayouts sIncludes = null;
    // views
    @NonNull
    public final ScrollViewNoScrollToChildView scrollView;
    /**
     * Left/right views hold two values each, set with setLeftTitleValue and setRightTitleValue.
     * Label views hold one value, set with setLabelValue.
     */
    @NonNull
    private final ShowLeftAndRightTitleValue yearMonthView;
    @NonNull
    private final ShowLabelTextView mealsView;
    @NonNull
    private final ShowLabelTextView debitView;
    @NonNull
    private final ShowLeftAndRightTitleValue housingView;
    @NonNull
    private final ShowLeftAndRightTitleValue medicalView;
    @NonNull
    private final ShowLabelTextView safeTotalView;
    @NonNull
    private final ShowLeftAndRightTitleValue commissionView;
    @NonNull
    private final ShowLabelTextView yjRewardView;
    @NonNull
    private final ShowLabelTextView taxBeforeView;
    @NonNull
    private final ShowLabelTextView taxView;
    @NonNull
    private final ShowLabelTextView realView;
    @NonNull
    private final ShowLeftAndRightTitleValue dutyView;
    @NonNull
    private final ShowLabelTextView yearMonthLabelView;
    @NonNull
    private final ShowLabelTextView fixedView;
    @NonNull
    private final ShowLeftAndRightTitleValue performanceView;
    @NonNull
    private final ShowLabelTextView performanceMoneyView;
    @NonNull
    private final ShowLeftAndRightTitleValue trafficView;
    @NonNull
    private final ShowLabelTextView specialView;
    @NonNull
    private final ShowLabelTextView subsidyView;
    @NonNull
    private final ShowLeftAndRightTitleValue xingzhengView;
    // variables
    @Nullable
    private EmployeeWagesDetailModel wagesDetail;

    // bit 0x1: wagesDetail changed, bit 0x2: invalidate all
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 21 is the last entry of the 22-slot array the constructor asks mapBindings to fill.
        // Slots 0 to 20 come from tagged views.
        sViewsWithIds.put(R.id.content_view, 21);
    }

    /**
     * Assigned from bindings[0], the root view passed to the constructor.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Until invalidateAll() runs at the end of this constructor, mDirtyFlags is -1, so every bit is set.
     */
    public EmployeeWagesDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 0 as the local field count because this binding observes no observable fields,
        // which matches onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // The array size 22 must exceed the highest slot index used below, which is 21.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        // scrollView was found by id, not by a layout tag, so unlike the views below it does not
        // get setTag(null).
        this.scrollView = (ScrollViewNoScrollToChildView) bindings[21];
        this.yearMonthView = (ShowLeftAndRightTitleValue) bindings[1];
        // Clears the layout tag that mapBindings used to find this view, leaving the tag free for
        // other code. Every tagged view below gets the same call.
        this.yearMonthView.setTag(null);
        this.mealsView = (ShowLabelTextView) bindings[10];
        this.mealsView.setTag(null);
        this.debitView = (ShowLabelTextView) bindings[11];
        this.debitView.setTag(null);
        this.housingView = (ShowLeftAndRightTitleValue) bindings[12];
        this.housingView.setTag(null);
        this.medicalView = (ShowLeftAndRightTitleValue) bindings[13];
        this.medicalView.setTag(null);
        this.safeTotalView = (ShowLabelTextView) bindings[14];
        this.safeTotalView.setTag(null);
        this.commissionView = (ShowLeftAndRightTitleValue) bindings[15];
        this.commissionView.setTag(null);
        this.yjRewardView = (ShowLabelTextView) bindings[16];
        this.yjRewardView.setTag(null);
        this.taxBeforeView = (ShowLabelTextView) bindings[17];
        this.taxBeforeView.setTag(null);
        this.taxView = (ShowLabelTextView) bindings[18];
        this.taxView.setTag(null);
        this.realView = (ShowLabelTextView) bindings[19];
        this.realView.setTag(null);
        this.dutyView = (ShowLeftAndRightTitleValue) bindings[2];
        this.dutyView.setTag(null);
        this.yearMonthLabelView = (ShowLabelTextView) bindings[20];
        this.yearMonthLabelView.setTag(null);
        this.fixedView = (ShowLabelTextView) bindings[3];
        this.fixedView.setTag(null);
        this.performanceView = (ShowLeftAndRightTitleValue) bindings[4];
        this.performanceView.setTag(null);
        this.performanceMoneyView = (ShowLabelTextView) bindings[5];
        this.performanceMoneyView.setTag(null);
        this.trafficView = (ShowLeftAndRightTitleValue) bindings[6];
        this.trafficView.setTag(null);
        this.specialView = (ShowLabelTextView) bindings[7];
        this.specialView.setTag(null);
        this.subsidyView = (ShowLabelTextView) bindings[8];
        this.subsidyView.setTag(null);
        this.xingzhengView = (ShowLeftAndRightTitleValue) bindings[9];
        this.xingzhengView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // invalidateAll() comes last so that every view field is assigned before the full-refresh flag is set.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags instead of ORing into them, so a pending 0x1 is folded into 0x2. This
     * loses nothing, because executeBindings handles either bit with the same 0x3 mask.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it now, so several setter or invalidate
        // calls before the next pass lead to a single update of the views.
        requestRebind();
    }

    /**
     * Returns true while any flag bit is set. executeBindings resets the flags to 0, so after a
     * pass this returns false until the next setWagesDetail or invalidateAll. There are no child
     * bindings to ask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 44 is accepted, and its value is cast to EmployeeWagesDetailModel. null
     * passes the cast, while an object of another type throws ClassCastException. Any other id
     * returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (44 == variableId) {
            setWagesDetail((EmployeeWagesDetailModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setWagesDetail(@Nullable EmployeeWagesDetailModel wagesDetail) {
        // The field is written outside the lock and before the flag. executeBindings() reads the field after
        // taking its locked snapshot of the flags.
        this.wagesDetail = wagesDetail;
        synchronized (this) {
            // ORing keeps a pending full refresh: flags of 0x2 become 0x3, and executeBindings
            // treats that exactly like 0x1 or 0x2.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding are told that variable 44 changed before the views are
        // updated. The views change only when the scheduled pass runs.
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    /**
     * Nothing is observed, so no field change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and resets the flags in one locked step. A setWagesDetail call that lands after
        // the reset sets a new bit and causes another pass, instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every raw and formatted local starts as null. They are written and read only inside the
        // two blocks guarded by the same 0x3 test.
        String yearMonth = null;
        String baseWages = null;
        String xingzhengRewardMoneys = null;
        String unemploymentMoneys = null;
        String housingMoneys = null;
        String taxMoneys = null;
        String laterMoneys = null;
        String otherMoneys = null;
        String subsidyMoneys = null;
        String attendanceMoneys = null;
        String safeTotal = null;
        String realMoneys = null;
        String commission = null;
        String specialMoneys = null;
        String taxbeforeMoneys = null;
        String pensionMoneys = null;
        String performanceWages = null;
        String performanceScore = null;
        String performanceMoneys = null;
        String phoneMoneys = null;
        String mealsMoneys = null;
        String medicalMoneys = null;
        String fixedMoneys = null;
        String workingYearsWages = null;
        String yjRewardMoneys = null;
        String debitMoneys = null;
        String dutyWages = null;
        String trafficMoneys = null;
        String financialYearmonthString = null;
        String baseWagesString = null;
        String xingzhengRewardMoneysString = null;
        String unemploymentMoneysString = null;
        String housingMoneysString = null;
        String taxMoneysString = null;
        String laterMoneysString = null;
        String otherMoneysString = null;
        String subsidyMoneysString = null;
        String attendanceMoneysString = null;
        String safeTotalString = null;
        String realMoneysString = null;
        String commissionString = null;
        String specialMoneysString = null;
        String taxbeforeMoneysString = null;
        String pensionMoneysString = null;
        String performanceWagesString = null;
        String performanceScoreString = null;
        String performanceMoneysString = null;
        String phoneMoneysString = null;
        String mealsMoneysString = null;
        String medicalMoneysString = null;
        String fixedMoneysString = null;
        String workingYearsWagesString = null;
        String yjRewardMoneysString = null;
        String debitMoneysString = null;
        String dutyWagesString = null;
        String trafficMoneysString = null;
        // Reads the field once, so the whole pass uses one model even if setWagesDetail replaces
        // it while the pass is running.
        EmployeeWagesDetailModel wagesDetail = this.wagesDetail;
        // After setWagesDetail the flags are 0x1, and 0x1 & 0x3 = 1. After invalidateAll they are
        // 0x2, and 0x2 & 0x3 = 2. Both run the pass. With flags of 0 both blocks are skipped and
        // the views keep their old values.
        if ((dirtyFlags & 0x3) != 0) {
            // With a null model, all 28 raw strings stay null, yet the formatting below still
            // runs. Each view then receives whatever CommonUtils.valueOrNotAvailable returns for
            // null, which replaces the previous model's figures.
            if (wagesDetail != null) {
                yearMonth = wagesDetail.getYearmonth();
                baseWages = wagesDetail.getBase_wages();
                xingzhengRewardMoneys = wagesDetail.getXingzheng_reward_moneys();
                performanceScore = wagesDetail.getPerformance_score();
                unemploymentMoneys = wagesDetail.getUnemployment_moneys();
                housingMoneys = wagesDetail.getHousing_moneys();
                taxMoneys = wagesDetail.getTax_moneys();
                laterMoneys = wagesDetail.getLater_moneys();
                otherMoneys = wagesDetail.getOther_moneys();
                subsidyMoneys = wagesDetail.getSubsidy_moneys();
                attendanceMoneys = wagesDetail.getAttendance_moneys();
                safeTotal = wagesDetail.getSafe_total();
                realMoneys = wagesDetail.getReal_moneys();
                commission = wagesDetail.getCommission();
                specialMoneys = wagesDetail.getSpecial_moneys();
                taxbeforeMoneys = wagesDetail.getTaxbefore_moneys();
                pensionMoneys = wagesDetail.getPension_moneys();
                performanceWages = wagesDetail.getPerformance_wages();
                performanceMoneys = wagesDetail.getPerformance_moneys();
                phoneMoneys = wagesDetail.getPhone_moneys();
                mealsMoneys = wagesDetail.getMeals_moneys();
                medicalMoneys = wagesDetail.getMedical_moneys();
                fixedMoneys = wagesDetail.getFixed_moneys();
                workingYearsWages = wagesDetail.getWorking_years_wages();
                yjRewardMoneys = wagesDetail.getYj_reward_moneys();
                debitMoneys = wagesDetail.getDebit_moneys();
                dutyWages = wagesDetail.getDuty_wages();
                trafficMoneys = wagesDetail.getTraffic_moneys();
            }
            // Each of the 28 raw strings is passed through CommonUtils.valueOrNotAvailable, one
            // call per field, whether or not the model was null.
            financialYearmonthString = CommonUtils.valueOrNotAvailable(yearMonth);
            baseWagesString = CommonUtils.valueOrNotAvailable(baseWages);
            xingzhengRewardMoneysString = CommonUtils.valueOrNotAvailable(xingzhengRewardMoneys);
            performanceScoreString = CommonUtils.valueOrNotAvailable(performanceScore);
            unemploymentMoneysString = CommonUtils.valueOrNotAvailable(unemploymentMoneys);
            housingMoneysString = CommonUtils.valueOrNotAvailable(housingMoneys);
            taxMoneysString = CommonUtils.valueOrNotAvailable(taxMoneys);
            laterMoneysString = CommonUtils.valueOrNotAvailable(laterMoneys);
            otherMoneysString = CommonUtils.valueOrNotAvailable(otherMoneys);
            subsidyMoneysString = CommonUtils.valueOrNotAvailable(subsidyMoneys);
            attendanceMoneysString = CommonUtils.valueOrNotAvailable(attendanceMoneys);
            safeTotalString = CommonUtils.valueOrNotAvailable(safeTotal);
            realMoneysString = CommonUtils.valueOrNotAvailable(realMoneys);
            commissionString = CommonUtils.valueOrNotAvailable(commission);
            specialMoneysString = CommonUtils.valueOrNotAvailable(specialMoneys);
            taxbeforeMoneysString = CommonUtils.valueOrNotAvailable(taxbeforeMoneys);
            pensionMoneysString = CommonUtils.valueOrNotAvailable(pensionMoneys);
            performanceWagesString = CommonUtils.valueOrNotAvailable(performanceWages);
            performanceMoneysString = CommonUtils.valueOrNotAvailable(performanceMoneys);
            phoneMoneysString = CommonUtils.valueOrNotAvailable(phoneMoneys);
            mealsMoneysString = CommonUtils.valueOrNotAvailable(mealsMoneys);
            medicalMoneysString = CommonUtils.valueOrNotAvailable(medicalMoneys);
            fixedMoneysString = CommonUtils.valueOrNotAvailable(fixedMoneys);
            workingYearsWagesString = CommonUtils.valueOrNotAvailable(workingYearsWages);
            yjRewardMoneysString = CommonUtils.valueOrNotAvailable(yjRewardMoneys);
            debitMoneysString = CommonUtils.valueOrNotAvailable(debitMoneys);
            dutyWagesString = CommonUtils.valueOrNotAvailable(dutyWages);
            trafficMoneysString = CommonUtils.valueOrNotAvailable(trafficMoneys);
        }
        // Uses the same test as the formatting block, so the views only ever receive values
        // computed in this pass.
        if ((dirtyFlags & 0x3) != 0) {
            // yearMonthView shows base wages on the left and working-years wages on the right. The
            // year-month string goes to yearMonthLabelView further down.
            this.yearMonthView.setLeftTitleValue(baseWagesString);
            this.yearMonthView.setRightTitleValue(workingYearsWagesString);
            this.mealsView.setLabelValue(mealsMoneysString);
            this.debitView.setLabelValue(debitMoneysString);
            // housingView pairs housing money with pension money, and medicalView pairs medical
            // money with unemployment money.
            this.housingView.setLeftTitleValue(housingMoneysString);
            this.housingView.setRightTitleValue(pensionMoneysString);
            this.medicalView.setLeftTitleValue(medicalMoneysString);
            this.medicalView.setRightTitleValue(unemploymentMoneysString);
            this.safeTotalView.setLabelValue(safeTotalString);
            // commissionView pairs commission with the other-moneys value.
            this.commissionView.setLeftTitleValue(commissionString);
            this.commissionView.setRightTitleValue(otherMoneysString);
            this.yjRewardView.setLabelValue(yjRewardMoneysString);
            this.taxBeforeView.setLabelValue(taxbeforeMoneysString);
            this.taxView.setLabelValue(taxMoneysString);
            this.realView.setLabelValue(realMoneysString);
            // dutyView pairs duty wages with attendance money.
            this.dutyView.setLeftTitleValue(dutyWagesString);
            this.dutyView.setRightTitleValue(attendanceMoneysString);
            this.yearMonthLabelView.setLabelValue(financialYearmonthString);
            this.fixedView.setLabelValue(fixedMoneysString);
            // performanceView pairs performance wages with the performance score. The performance
            // money amount goes to performanceMoneyView instead.
            this.performanceView.setLeftTitleValue(performanceWagesString);
            this.performanceView.setRightTitleValue(performanceScoreString);
            this.performanceMoneyView.setLabelValue(performanceMoneysString);
            // trafficView pairs traffic money with phone money.
            this.trafficView.setLeftTitleValue(trafficMoneysString);
            this.trafficView.setRightTitleValue(phoneMoneysString);
            this.specialView.setLabelValue(specialMoneysString);
            this.subsidyView.setLabelValue(subsidyMoneysString);
            // xingzhengView shows the xingzheng reward money on the left and the later-moneys
            // value on the right.
            this.xingzhengView.setLeftTitleValue(xingzhengRewardMoneysString);
            this.xingzhengView.setRightTitleValue(laterMoneysString);
        }
    }

}
