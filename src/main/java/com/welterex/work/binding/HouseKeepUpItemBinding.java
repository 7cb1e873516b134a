/*
 * Binds one follow-up record to a row layout. The record's employee name, create date and contents
 * fill three text views, and the row also holds a content layout and a play icon.
 * `setHouseKeepUpModel`, or `setVariable` with id 23, stores the model, sets bit 0x1 and requests
 * a rebind. `executeBindings` then copies the three strings straight into the views.
 * `invalidateAll` sets bit 0x2, which rewrites the same views from whatever model is held.
 */
package com.welterex.work.binding;

import android.view.View;

import com.welterex.work.R;
import com.welterex.work.data.model.HouseKeepUpModel;

public class HouseKeepUpItemBinding extends android.databinding.ViewDataBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The content layout goes to slot 4 and the play icon to slot 5, found by view id. The
        // constructor keeps them as fields but never clears their tags or writes to them.
        sViewsWithIds.put(R.id.llContent, 4);
        sViewsWithIds.put(R.id.ivPlay, 5);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout contentLayout;
    @android.support.annotation.NonNull
    public final android.widget.TextView createDate;
    @android.support.annotation.NonNull
    public final android.widget.TextView employeeName;
    @android.support.annotation.NonNull
    public final android.widget.ImageView playIcon;
    @android.support.annotation.NonNull
    public final android.widget.TextView remarks;
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout rootLayout;
    // variables
    @android.support.annotation.Nullable
    private HouseKeepUpModel houseKeepUpModel;

    public HouseKeepUpItemBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: 0 root, 1 remarks, 2 employee name, 3 create date, 4 content layout and 5
        // play icon. Only slots 0 to 3 have their tags cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.playIcon = (android.widget.ImageView) bindings[5];
        this.contentLayout = (android.widget.LinearLayout) bindings[4];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.remarks = (android.widget.TextView) bindings[1];
        this.remarks.setTag(null);
        this.createDate = (android.widget.TextView) bindings[3];
        this.createDate.setTag(null);
        this.employeeName = (android.widget.TextView) bindings[2];
        this.employeeName.setTag(null);
        setRootTag(root);
        // Called after all fields are set, so the first bind pass can write to the three text
        // views.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2, which still passes the 0x3 check in
                // `executeBindings`.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones mask, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        boolean variableSet = true;
            // Id 23 is the only one handled. Others return false, and a value that is not a
            // `HouseKeepUpModel` makes the cast throw.
            if (23 == variableId) {
                setHouseKeepUpModel((HouseKeepUpModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHouseKeepUpModel(@android.support.annotation.Nullable HouseKeepUpModel houseKeepUpModel) {
        // Sets bit 0x1 under the lock and then schedules a rebind. The text views change on that
        // later pass, not during this call.
        this.houseKeepUpModel = houseKeepUpModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    // no observable fields are bound
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the setters' lock, so a model set meanwhile sets its bit
            // again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String houseKeepUpModelEmName = null;
        java.lang.String houseKeepUpModelCreateDate = null;
        java.lang.String houseKeepUpModelContents = null;
        com.welterex.work.data.model.HouseKeepUpModel houseKeepUpModel = this.houseKeepUpModel;

        // Passes when the model changed (0x1) or all was invalidated (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, all three strings stay null and null is written to every
                // view. There is no placeholder text, unlike bindings that use `CommonUtils`.
                if (houseKeepUpModel != null) {
                    // read houseKeepUpModel.em_name
                    houseKeepUpModelEmName = houseKeepUpModel.getEm_name();
                    // read houseKeepUpModel.create_date
                    houseKeepUpModelCreateDate = houseKeepUpModel.getCreate_date();
                    // read houseKeepUpModel.contents
                    houseKeepUpModelContents = houseKeepUpModel.getContents();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The contents go to `remarks`, and the raw strings are written without any
            // formatting.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.remarks, houseKeepUpModelContents);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.createDate, houseKeepUpModelCreateDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.employeeName, houseKeepUpModelEmName);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): houseKeepUpModel
        flag 1 (0x2L): null
    flag mapping end*/
}
