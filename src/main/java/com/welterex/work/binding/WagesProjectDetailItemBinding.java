/*
 * Binds one wages project detail model to a row of four label views showing remarks, bill code,
 * amount and creation date. setWagesProjectDetail stores the model and sets dirty bit 0x1, and
 * invalidateAll sets 0x2. On either bit, executeBindings reads the four fields and writes them
 * straight into the labels. Unlike the other wages rows, the values pass through no CommonUtils
 * helper.
 */
package com.welterex.work.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class WagesProjectDetailItemBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private final static android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private final static android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final com.welterex.work.ui.view.widget.ShowLabelTextView labelRemarks;
    @NonNull
    private final com.welterex.work.ui.view.widget.ShowLabelTextView labelBillCode;
    @NonNull
    private final com.welterex.work.ui.view.widget.ShowLabelTextView labelMoneys;
    @NonNull
    private final com.welterex.work.ui.view.widget.ShowLabelTextView labelCreateDate;
    // variables
    @Nullable
    private com.welterex.work.data.model.EmployeeWagesProjectDetailModel wagesProjectDetail;

    public WagesProjectDetailItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 5 is the root plus the four label views in slots 1 to 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelRemarks = (com.welterex.work.ui.view.widget.ShowLabelTextView) bindings[1];
        this.labelRemarks.setTag(null);
        this.labelBillCode = (com.welterex.work.ui.view.widget.ShowLabelTextView) bindings[2];
        this.labelBillCode.setTag(null);
        this.labelMoneys = (com.welterex.work.ui.view.widget.ShowLabelTextView) bindings[3];
        this.labelMoneys.setTag(null);
        this.labelCreateDate = (com.welterex.work.ui.view.widget.ShowLabelTextView) bindings[4];
        this.labelCreateDate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full invalidation, distinct from the 0x1 that setWagesProjectDetail
            // sets. Both are checked with the mask 0x3.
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
        // Only variable id 44 is accepted. Any other id stores nothing and returns false.
        if (44 == variableId) {
            setWagesProjectDetail((com.welterex.work.data.model.EmployeeWagesProjectDetailModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setWagesProjectDetail(@Nullable com.welterex.work.data.model.EmployeeWagesProjectDetailModel WagesProjectDetail) {
        this.wagesProjectDetail = WagesProjectDetail;
        synchronized(this) {
            // The OR keeps a pending 0x2 from invalidateAll in place.
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified with id 44, matching setVariable, and requestRebind schedules
        // executeBindings to apply the new model later.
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
            // Reading and clearing the flags under the lock means a model set after this point
            // raises 0x1 again and triggers its own pass.
            mDirtyFlags = 0;
        }
        // The model is read once, so all four labels reflect the same model instance.
        com.welterex.work.data.model.EmployeeWagesProjectDetailModel wagesProjectDetailMod = wagesProjectDetail;
        java.lang.String wagesRemarks = null;
        java.lang.String wagesMoneys = null;
        java.lang.String wagesCreateDateStr = null;
        java.lang.String wagesBillCode = null;

        // Right after construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so the first pass
        // runs even before any model is set.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model the four locals stay null, and since no helper is applied
                // here, each label receives null.
                if (wagesProjectDetailMod != null) {
                    // read wagesProjectDetail.bill_code
                    wagesBillCode = wagesProjectDetailMod.getBill_code();
                    // read wagesProjectDetail.create_date_str
                    wagesCreateDateStr = wagesProjectDetailMod.getCreate_date_str();
                    // read wagesProjectDetail.remarks
                    wagesRemarks = wagesProjectDetailMod.getRemarks();
                    // read wagesProjectDetail.moneys
                    wagesMoneys = wagesProjectDetailMod.getMoneys();
                }
        }
        // All four labels are written in every pass that passes the mask. There is no per-field
        // dirty check.
        if ((dirtyFlags & 0x3L) != 0) {

            this.labelRemarks.setLabelValue(wagesRemarks);
            this.labelBillCode.setLabelValue(wagesBillCode);
            this.labelMoneys.setLabelValue(wagesMoneys);
            this.labelCreateDate.setLabelValue(wagesCreateDateStr);
        }
    }
    /**
     * Starts with all bits set, and the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
