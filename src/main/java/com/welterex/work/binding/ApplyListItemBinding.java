/*
 * Binds one ApplyListModel to an application row made of type, status, reason and date texts, plus
 * three action views whose visibility depends on the model's ismy value. setApplyList, or
 * setVariable with id 3, stores the model, sets dirty bit 0x1 and requests a rebind;
 * executeBindings later reads the getters and writes the views. An ismy of 2 shows actionOneText,
 * and an ismy of 1 shows actionTwoText and actionThreeText. Any other value, including the 0 used
 * when no model is set, hides all three. mDirtyFlags, guarded by the binding's monitor, carries
 * pending work from the setters to that pass.
 */
package com.welterex.work.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welterex.work.R;
import com.welterex.work.data.model.ApplyListModel;

public class ApplyListItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout mRoot;
    @NonNull
    public final TextView actionOneText;
    @NonNull
    public final TextView actionTwoText;
    @NonNull
    public final TextView actionThreeText;
    /**
     * These four text views are private, so outside code reaches only the three action views
     * directly.
     */
    @NonNull
    private final TextView typeText;
    @NonNull
    private final TextView statusText;
    @NonNull
    private final TextView reasonText;
    @NonNull
    private final TextView dateText;
    // variables
    @Nullable
    private ApplyListModel mApplyList;
    private long mDirtyFlags = -1L;

    public ApplyListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are eight slots, all found by layout tag because sViewsWithIds is null. Slot order
        // differs from field order: for example, actionOneText is slot 4 and actionThreeText is
        // slot 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        this.typeText = (TextView) bindings[1];
        this.typeText.setTag(null);
        this.statusText = (TextView) bindings[5];
        this.statusText.setTag(null);
        this.reasonText = (TextView) bindings[6];
        this.reasonText.setTag(null);
        this.dateText = (TextView) bindings[7];
        this.dateText.setTag(null);
        this.actionOneText = (TextView) bindings[4];
        this.actionOneText.setTag(null);
        this.actionTwoText = (TextView) bindings[3];
        this.actionTwoText.setTag(null);
        this.actionThreeText = (TextView) bindings[2];
        this.actionThreeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, which the 0x3 mask in executeBindings treats the same as a
                // newly set model.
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
            // Id 3 is the only variable this layout takes; any other id returns false and changes
            // nothing.
            if (3 == variableId) {
                setApplyList((ApplyListModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setApplyList(@Nullable ApplyListModel ApplyList) {
        this.mApplyList = ApplyList;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on id 3 are notified before the rebind is scheduled. Setting the same model
        // again still forces a full rebind.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared together, so a setter racing this pass schedules
        // another pass rather than being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Field Declarations
        com.welterex.work.data.model.ApplyListModel applyList = mApplyList;
        java.lang.String applyList_status = null;
        // Stays 0 when the model is null. Zero matches neither 1 nor 2, so all three action views
        // end up GONE.
        int applyListIsmy = 0;
        java.lang.String applyListTypeName = null;
        java.lang.String applyListApply_date = null;
        java.lang.String applyListReason = null;

        if ((dirtyFlags & 0x3L) != 0) {if (applyList != null) {
                    // read applyList
                    applyList_status = applyList.get_status();
                    applyListIsmy = applyList.getIsmy();
                    applyListTypeName = applyList.getTypeName();
                    applyListApply_date = applyList.getApply_date();
                    applyListReason = applyList.getReason();
                }
            // read (applyList.getIsmy()) == (2)
            boolean result = (applyListIsmy) == (2);
            // read (applyList.getIsmy()) == (1)
            boolean result1 = (applyListIsmy) == (1);
            // read typeText.getResources().getString(R.string.apply_list_type_label) + (applyList.getTypeName())
            java.lang.String resultTypeTextResourcesGetStringRString = (typeText.getResources().getString(R.string.apply_list_type_label)) + (applyListTypeName);
            if((dirtyFlags & 0x3L) != 0) {
                if(result) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(result1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            // read (applyList.getIsmy()) == (2) ? View.VISIBLE : View.GONE
            int applyListIsmyViewVISIBLEViewGONE = (result) ? View.VISIBLE : View.GONE;
            // read (applyList.getIsmy()) == (1) ? View.VISIBLE : View.GONE
            int applyListIsmyViewVISIBLEViewGONE1 = (result1) ? View.VISIBLE : View.GONE;


            if ((dirtyFlags & 0x3L) != 0) {
                // The type text is the apply_list_type_label string followed directly by the type
                // name, with no separator added here.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.typeText, resultTypeTextResourcesGetStringRString);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, applyList_status);
                // statusText gets the raw status with no valueOrNotAvailable fallback.
                // ViewStyleUtils.applyTag then receives the same status together with
                // approval_list_status_array and approvalStatusColorArray.
                com.welterex.work.utils.ViewStyleUtils.applyTag(this.statusText, applyList_status, R.array.approval_list_status_array, R.array.approvalStatusColorArray);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.reasonText, applyListReason);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, applyListApply_date);
                // actionOneText follows the ismy == 2 test. actionTwoText and actionThreeText
                // share the ismy == 1 test, so they always show or hide together.
                this.actionOneText.setVisibility(applyListIsmyViewVISIBLEViewGONE);
                this.actionTwoText.setVisibility(applyListIsmyViewVISIBLEViewGONE1);
                this.actionThreeText.setVisibility(applyListIsmyViewVISIBLEViewGONE1);
            }
        }
    }
}
