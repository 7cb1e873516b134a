/*
 * Binds one follow-up row from a HouseKeepUpModel to four text views. setHouseKeepUpModel, or
 * setVariable with id 23, stores the model, sets dirty bit 0x1 and requests a rebind;
 * invalidateAll sets 0x2. executeBindings reads contents, employee name, follow type, creation
 * date and house code from the model and writes all four views in one pass. The house-code line
 * joins the code, a separator string resource and the follow type by plain concatenation, so with
 * a null model three views get null text while that line still gets a built string.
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
import com.welterex.work.data.model.HouseKeepUpModel;

public class HouseKeepUpItemBinding2 extends ViewDataBinding  {

    private static final IncludedLayouts sIncludes = null;
    /**
     * With no id table, all five slots are filled by mapBindings without an id lookup.
     */
    private static final SparseIntArray sViewsWithIds = null;

// views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextView contentsText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView employeeNameText;
    @NonNull
    public final TextView houseCodeText;
// variables
    @Nullable
    private HouseKeepUpModel houseKeepUpModel;

    /**
     * Starts at -1 so the binding counts as pending until invalidateAll in the constructor sets
     * 0x2.
     */
    private long dirtyFlags = -1;

    public HouseKeepUpItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // Five slots: 0 root, 1 house code, 2 contents, 3 employee name, 4 date; the casts below
        // depend on this order.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);

        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.contentsText = (TextView) bindings[2];
        this.contentsText.setTag(null);

        this.dateText = (TextView) bindings[4];
        this.dateText.setTag(null);

        this.employeeNameText = (TextView) bindings[3];
        this.employeeNameText.setTag(null);

        this.houseCodeText = (TextView) bindings[1];
        this.houseCodeText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 forces a full pass; both it and the model bit 0x1 fall inside the 0x3 masks in
            // executeBindings.
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }

            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 23 is handled; other ids return false, and a value that is not a
        // HouseKeepUpModel fails the cast.
        if (23 == variableId) {
            setHouseKeepUpModel((HouseKeepUpModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setHouseKeepUpModel(@Nullable HouseKeepUpModel houseKeepUpModel) {
        this.houseKeepUpModel = houseKeepUpModel;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(23);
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
        // again instead of being dropped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        HouseKeepUpModel houseKeepUpModel = this.houseKeepUpModel;

        java.lang.String contentsModelGetContents = null;
        // Despite its name, this variable holds the employee name read from the model, not a
        // resource string.
        java.lang.String employeeNameTextResourcesGetString = null;
        java.lang.String houseCodeTextResourcesGetStringHouseCodeTextResour = null;
        java.lang.String houseCodeTextResourcesGetStringHouseCodeTextResour_1 = null;
        java.lang.String houseKeepUpModelHouse_code = null;
        java.lang.String houseKeepUpModelFollow_type = null;
        java.lang.String houseCodeTextResourcesGetStringHouseCodeTextResour_2 = null;
        java.lang.String houseKeepUpModelCreate_date = null;

        if ((dirtyFlags & 0x3L) != 0) {

            if (houseKeepUpModel != null) {
                contentsModelGetContents = houseKeepUpModel.getContents();
            }
            if (houseKeepUpModel != null) {
                employeeNameTextResourcesGetString = houseKeepUpModel.getEm_name();
            }
            if (houseKeepUpModel != null) {
                houseKeepUpModelFollow_type = houseKeepUpModel.getFollow_type();
            }
            if (houseKeepUpModel != null) {
                houseKeepUpModelCreate_date = houseKeepUpModel.getCreate_date();
            }

            // The separator resource is read on every pass that has a dirty bit, even when the
            // model is null.
            houseCodeTextResourcesGetStringHouseCodeTextResour = houseCodeText.getResources().getString(R.string.space_vertical_symbol_space);
            if (houseKeepUpModel != null) {
                houseKeepUpModelHouse_code = houseKeepUpModel.getHouse_code();
            }

            // Java concatenation writes a null part as the text null, so a model with no house
            // code or follow type still gives a non-null line; for example code "A12" and type
            // "call" give "A12", then the separator, then "call".
            houseCodeTextResourcesGetStringHouseCodeTextResour_1 = houseKeepUpModelHouse_code + houseCodeTextResourcesGetStringHouseCodeTextResour;
            houseCodeTextResourcesGetStringHouseCodeTextResour_2 = houseCodeTextResourcesGetStringHouseCodeTextResour_1 + houseKeepUpModelFollow_type;
        }
        // The views are written only when the pass had bit 0x1 or 0x2; otherwise they keep their
        // old text.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.contentsText, contentsModelGetContents);
            TextViewBindingAdapter.setText(this.dateText, houseKeepUpModelCreate_date);
            TextViewBindingAdapter.setText(this.employeeNameText, employeeNameTextResourcesGetString);
            TextViewBindingAdapter.setText(this.houseCodeText, houseCodeTextResourcesGetStringHouseCodeTextResour_2);
        }
    }
}
