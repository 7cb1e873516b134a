/*
 * Binds a new-house report row from a NewHouseReportListModel and holds an included step-indicator
 * layout as a child StepIndicatorBinding. setReportListModel, or setVariable with id 53, stores
 * the model, sets bit 0x2 and requests a rebind; invalidateAll sets 0x4 and also invalidates the
 * child. executeBindings writes the creation date, creator, house name and a code and customer
 * line built with CommonUtils.joinWithSeparator, then runs the child's pending bindings through
 * executeBindingsOn. hasPendingBindings reports true when either this binding or the child has
 * work.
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
import com.welterex.work.data.model.NewHouseReportListModel;
import com.welterex.work.utils.CommonUtils;

public class NewHouseReportItemBinding extends ViewDataBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = null;
    static {
        // Six slots; the root in slot 0 includes include_new_house_step_layout, and its binding is
        // placed in slot 5.
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"include_new_house_step_layout"},new int[] {5},new int[] {R.layout.include_new_house_step_layout});
    }

// views
    @Nullable
    public final StepIndicatorBinding stepLayout;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextView createDateText;
    @NonNull
    public final TextView createUserText;
    @NonNull
    public final TextView codeCustomerText;
    @NonNull
    public final TextView houseNameText;
// variables
    @Nullable
    private NewHouseReportListModel reportListModel;

    /**
     * Starts at -1 so the binding is pending until the constructor's invalidateAll sets 0x4.
     */
    private long dirtyFlags = -1;

    public NewHouseReportItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);

        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);

        // The child must be assigned before the constructor's final invalidateAll, which calls
        // stepLayout.invalidateAll(); setContainedBinding registers it as a child of this binding.
        this.stepLayout = (StepIndicatorBinding) bindings[5];
        setContainedBinding(this.stepLayout);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.createDateText = (TextView) bindings[4];
        this.createDateText.setTag(null);

        this.createUserText = (TextView) bindings[3];
        this.createUserText.setTag(null);

        // Slot order: 1 code and customer, 2 house name, 3 creator, 4 creation date, matching the
        // casts here.
        this.codeCustomerText = (TextView) bindings[1];
        this.codeCustomerText.setTag(null);

        this.houseNameText = (TextView) bindings[2];
        this.houseNameText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-refresh bit here; the model uses 0x2, and both lie in the 0x6 mask.
            dirtyFlags = 0x4;
        }
        // Invalidating the child as well makes a full refresh reach the step indicator.
        stepLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }

        }
        // Checked after the lock is released; a parent with no dirty bits still counts as pending
        // while the child has work.
        if (stepLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 53 is handled; other ids return false, and a wrong value type fails the cast.
        if (53 == variableId) {
            setReportListModel((NewHouseReportListModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setReportListModel(@Nullable NewHouseReportListModel reportListModel) {
        this.reportListModel = reportListModel;
        synchronized (this) {
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so a model set during this pass marks the binding
        // again instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        NewHouseReportListModel reportListModel = this.reportListModel;

        java.lang.String codeCustomerTextResourcesGetStringSpaceVerticalSym = null;
        java.lang.String reportListModelCode = null;
        java.lang.String reportListModelCreate_date = null;
        java.lang.String reportListModelHName = null;
        java.lang.String reportListModelCreate_user = null;
        java.lang.String reportListModelCusName = null;

        // Example: after only setReportListModel the flags are 0x2, and 0x2 & 0x6 is nonzero, so
        // all four texts are rebuilt.
        if ((dirtyFlags & 0x6L) != 0) {

            if (reportListModel != null) {
                reportListModelCreate_date = reportListModel.getCreate_date();
            }
            if (reportListModel != null) {
                reportListModelHName = reportListModel.getHName();
            }
            if (reportListModel != null) {
                reportListModelCode = reportListModel.getCode();
            }
            if (reportListModel != null) {
                reportListModelCusName = reportListModel.getCusName();
            }
            if (reportListModel != null) {
                reportListModelCreate_user = reportListModel.getCreate_user();
            }

            // The separator resource is loaded into this variable first and then passed as the
            // third argument to CommonUtils.joinWithSeparator, whose result overwrites it.
            codeCustomerTextResourcesGetStringSpaceVerticalSym = codeCustomerText.getResources().getString(R.string.space_vertical_symbol_space);
            codeCustomerTextResourcesGetStringSpaceVerticalSym = CommonUtils.joinWithSeparator(reportListModelCode, reportListModelCusName, codeCustomerTextResourcesGetStringSpaceVerticalSym);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.createDateText, reportListModelCreate_date);
            TextViewBindingAdapter.setText(this.createUserText, reportListModelCreate_user);
            TextViewBindingAdapter.setText(this.codeCustomerText, codeCustomerTextResourcesGetStringSpaceVerticalSym);
            TextViewBindingAdapter.setText(this.houseNameText, reportListModelHName);
        }
        // Runs last on every pass, after this row's texts, even when no bit in 0x6 was set.
        executeBindingsOn(this.stepLayout);
    }
}
