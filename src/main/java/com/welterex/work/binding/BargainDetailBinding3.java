/*
 * Binds a BargainDetailModel onto a vertical layout of three left/right value rows and two text
 * views. setBargainDetail, or setVariable with id 6, stores the model, sets a dirty bit under the
 * instance lock and asks for a rebind. executeBindings later takes and clears those bits, reads
 * eight getters once and passes each value through a CommonUtils helper, appending a unit string
 * read from resources for the three money values. It then writes all eight results into the views.
 * mDirtyFlags is the only state shared between the setter and the binding pass.
 */
package com.welterex.work.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welterex.work.R;
import com.welterex.work.data.model.BargainDetailModel;
import com.welterex.work.ui.view.widget.ShowLeftAndRightTitleValue;

public class BargainDetailBinding3 extends android.databinding.ViewDataBinding {

    /**
     * No included sub-layouts, so mapBindings has nothing to resolve through includes.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null because all six views are reached through their binding tags, and none is looked up
     * only by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    private final ShowLeftAndRightTitleValue svAssessMoney;

    @NonNull
    private final ShowLeftAndRightTitleValue svLoanMoney;

    @NonNull
    private final ShowLeftAndRightTitleValue svFrozenMoney;

    @NonNull
    private final TextView tvDecMode;

    @NonNull
    private final TextView tvBearCompany;

    /**
     * May be null; executeBindings reads it once into a local and handles null by leaving every
     * field value null.
     */
    @Nullable
    private BargainDetailModel bargainDetail;
    /**
     * Bit 0x1 means the model was replaced and bit 0x2 means everything was invalidated. It starts
     * at -1, with all bits set, until the constructor's invalidateAll overwrites it with 0x2.
     * Every read and write happens under the instance lock.
     */
    private long mDirtyFlags = -1;

    public BargainDetailBinding3(@NonNull android.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The third argument is the number of observable local fields. It is zero here, so no
        // field listeners are registered and onFieldChange has nothing to track.
        super(bindingComponent, root, 0);
        // mapBindings walks the view tree and fills a six-slot array by binding tag. Index 0 is
        // the root and indices 1 to 5 are the views cast below, so reordering or adding tagged
        // views in the layout shifts these indices.
        final Object[] bindings =
                mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find the view, so the view's tag is free
        // again. The same step follows each view below.
        this.rootLayout.setTag(null);
        this.svAssessMoney = (ShowLeftAndRightTitleValue) bindings[1];
        this.svAssessMoney.setTag(null);
        this.svLoanMoney = (ShowLeftAndRightTitleValue) bindings[2];
        this.svLoanMoney.setTag(null);
        this.svFrozenMoney = (ShowLeftAndRightTitleValue) bindings[3];
        this.svFrozenMoney.setTag(null);
        this.tvDecMode = (TextView) bindings[4];
        this.tvDecMode.setTag(null);
        this.tvBearCompany = (TextView) bindings[5];
        this.tvBearCompany.setTag(null);
        // Associates this binding with the root view so the binding can later be found from that
        // view.
        setRootTag(root);
        // Schedules a first pass, so the views are overwritten with the helper results even if no
        // model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing. Any pending 0x1 is dropped, but executeBindings masks with
            // 0x3 and treats either bit the same way, so nothing is lost.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including the initial -1 if this runs before the constructor's
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the variable id for bargainDetail. A value of another type throws
        // ClassCastException on the cast. Any other id returns false so the caller knows the
        // variable was not consumed here.
        if (6 == variableId) {
            setBargainDetail((BargainDetailModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBargainDetail(@Nullable BargainDetailModel bargainDetail) {
        this.bargainDetail = bargainDetail;
        synchronized (this) {
            // ORs so that a pending 0x2 from invalidateAll survives; for example, 0x2 | 0x1 gives
            // 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners under id 6 before the rebind is requested.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies the flags and resets them to 0 inside one lock. A setter running during the pass
        // then sets fresh bits and schedules another pass instead of having its change cleared.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bargainDetailAssessMoney = null;
        java.lang.String bargainDetailDecMode = null;
        java.lang.String bargainDetailAssessStr = null;
        java.lang.String bargainDetailLoanMoney = null;
        java.lang.String bargainDetailBearCompany = null;
        java.lang.String bargainDetailFrozenMoney = null;
        java.lang.String bargainDetailAssessDateStr = null;
        java.lang.String bargainDetailAssessCompany = null;
        java.lang.String svLoanMoneyLoanMoneyCommonutilsConcatOrNotAvailableLoanMoneySvLoanMoneyResourcesGetString = null;
        java.lang.String svAssessMoneyAssessMoneyCommonutilsConcatOrNotAvailableAssessMoneySvAssessMoneyResourcesGetString = null;
        java.lang.String svFrozenMoneyFrozenMoneyCommonutilsConcatOrNotAvailableFrozenMoneySvFrozenMoneyResourcesGetString = null;
        java.lang.String svLoanMoneyAssessStrCommonutilsValueOrNotAvailableAssessStr = null;
        java.lang.String svFrozenMoneyAssessDateStrCommonutilsValueOrNotAvailableAssessDateStr = null;
        java.lang.String svAssessMoneyAssessCompanyCommonutilsValueOrNotAvailableAssessCompany = null;
        java.lang.String tvDecModeDecModeCommonutilsValueOrNotAvailableDecMode = null;
        java.lang.String tvBearCompanyBearCompanyCommonutilsValueOrNotAvailableBearCompany = null;
        // Reads the field once, so all eight getters below use the same model even if
        // setBargainDetail replaces it mid-pass.
        com.welterex.work.data.model.BargainDetailModel bargainDetail = this.bargainDetail;

        // With flags 0x3 the test is 0x3 & 0x3 = 3, which is non-zero. Since only bits 0x1 and 0x2
        // are ever set after construction, any scheduled pass enters this block.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, all eight locals stay null, yet the CommonUtils calls and
                // view setters below still run. The views are overwritten with whatever those
                // helpers return for null.
                if (bargainDetail != null) {
                    // read bargainDetail.assessMoney
                    bargainDetailAssessMoney = bargainDetail.getAssess_money();
                    // read bargainDetail.decMode
                    bargainDetailDecMode = bargainDetail.getDec_mode();
                    // read bargainDetail.assessStr
                    bargainDetailAssessStr = bargainDetail.getAssess_str();
                    // read bargainDetail.loanMoney
                    bargainDetailLoanMoney = bargainDetail.getLoan_money();
                    // read bargainDetail.bearCompany
                    bargainDetailBearCompany = bargainDetail.getBear_company();
                    // read bargainDetail.frozenMoney
                    bargainDetailFrozenMoney = bargainDetail.getFrozen_money();
                    // read bargainDetail.assessDateStr
                    bargainDetailAssessDateStr = bargainDetail.getAssess_date_str();
                    // read bargainDetail.assessCompany
                    bargainDetailAssessCompany = bargainDetail.getAssess_company();
                }


                // read CommonUtils.concatOrNotAvailable(bargainDetail.assessMoney, @string/yuan_unit)
                svAssessMoneyAssessMoneyCommonutilsConcatOrNotAvailableAssessMoneySvAssessMoneyResourcesGetString = com.welterex.work.utils.CommonUtils.concatOrNotAvailable(bargainDetailAssessMoney, svAssessMoney.getResources().getString(R.string.yuan_unit));
                // read CommonUtils.valueOrNotAvailable(bargainDetail.decMode)
                tvDecModeDecModeCommonutilsValueOrNotAvailableDecMode = com.welterex.work.utils.CommonUtils.valueOrNotAvailable(bargainDetailDecMode);
                // read CommonUtils.valueOrNotAvailable(bargainDetail.assessStr)
                svLoanMoneyAssessStrCommonutilsValueOrNotAvailableAssessStr = com.welterex.work.utils.CommonUtils.valueOrNotAvailable(bargainDetailAssessStr);
                // read CommonUtils.concatOrNotAvailable(bargainDetail.loanMoney, @string/million_yuan_unit)
                svLoanMoneyLoanMoneyCommonutilsConcatOrNotAvailableLoanMoneySvLoanMoneyResourcesGetString = com.welterex.work.utils.CommonUtils.concatOrNotAvailable(bargainDetailLoanMoney, svLoanMoney.getResources().getString(R.string.million_yuan_unit));
                // read CommonUtils.valueOrNotAvailable(bargainDetail.bearCompany)
                tvBearCompanyBearCompanyCommonutilsValueOrNotAvailableBearCompany = com.welterex.work.utils.CommonUtils.valueOrNotAvailable(bargainDetailBearCompany);
                // read CommonUtils.concatOrNotAvailable(bargainDetail.frozenMoney, @string/yuan_unit)
                svFrozenMoneyFrozenMoneyCommonutilsConcatOrNotAvailableFrozenMoneySvFrozenMoneyResourcesGetString = com.welterex.work.utils.CommonUtils.concatOrNotAvailable(bargainDetailFrozenMoney, svFrozenMoney.getResources().getString(R.string.yuan_unit));
                // read CommonUtils.valueOrNotAvailable(bargainDetail.assessDateStr)
                svFrozenMoneyAssessDateStrCommonutilsValueOrNotAvailableAssessDateStr = com.welterex.work.utils.CommonUtils.valueOrNotAvailable(bargainDetailAssessDateStr);
                // read CommonUtils.valueOrNotAvailable(bargainDetail.assessCompany)
                svAssessMoneyAssessCompanyCommonutilsValueOrNotAvailableAssessCompany = com.welterex.work.utils.CommonUtils.valueOrNotAvailable(bargainDetailAssessCompany);
        }

        // Same mask as the compute block, so the views are written only on passes where the
        // strings were computed.
        if ((dirtyFlags & 0x3L) != 0) {
            // The left slot of svAssessMoney shows the assess company, and the right slot shows
            // the assessed money with the yuan unit.
            this.svAssessMoney.setLeftTitleValue(svAssessMoneyAssessCompanyCommonutilsValueOrNotAvailableAssessCompany);
            this.svAssessMoney.setRightTitleValue(svAssessMoneyAssessMoneyCommonutilsConcatOrNotAvailableAssessMoneySvAssessMoneyResourcesGetString);
            // The left slot of svLoanMoney receives assessStr, and the right slot receives the
            // loan money with the million-yuan unit.
            this.svLoanMoney.setLeftTitleValue(svLoanMoneyAssessStrCommonutilsValueOrNotAvailableAssessStr);
            this.svLoanMoney.setRightTitleValue(svLoanMoneyLoanMoneyCommonutilsConcatOrNotAvailableLoanMoneySvLoanMoneyResourcesGetString);
            // The left slot of svFrozenMoney receives assessDateStr, and the right slot receives
            // the frozen money with the yuan unit.
            this.svFrozenMoney.setLeftTitleValue(svFrozenMoneyAssessDateStrCommonutilsValueOrNotAvailableAssessDateStr);
            this.svFrozenMoney.setRightTitleValue(svFrozenMoneyFrozenMoneyCommonutilsConcatOrNotAvailableFrozenMoneySvFrozenMoneyResourcesGetString);
            // Both plain text views are set through the library's TextViewBindingAdapter rather
            // than by calling setText directly.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDecMode, tvDecModeDecModeCommonutilsValueOrNotAvailableDecMode);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvBearCompany, tvBearCompanyBearCompanyCommonutilsValueOrNotAvailableBearCompany);
        }
    }
}
