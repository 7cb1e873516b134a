/*
 * Shows three BargainDetailModel fields on two ShowLeftAndRightTitleValue widgets inside a
 * LinearLayout root. setVariable with id 6, or setBargainDetail called directly, stores the model,
 * sets dirty bit 1, notifies property 6 and requests a rebind; invalidateAll sets bit 2 instead.
 * executeBindings takes and clears the flags under the lock. If either bit was set, it reads
 * status name, house code and pay type, passes each through CommonUtils.valueOrNotAvailable and
 * writes the results to the widgets.
 */
package com.welterex.work.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.welterex.work.data.model.BargainDetailModel;
import com.welterex.work.ui.view.widget.ShowLeftAndRightTitleValue;
import com.welterex.work.utils.CommonUtils;

public class BargainDetailTitleBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @Nullable
    private BargainDetailModel bargainDetail;
    @NonNull
    private final LinearLayout layoutRoot;
    @NonNull
    private final ShowLeftAndRightTitleValue titleValueOne;
    @NonNull
    private final ShowLeftAndRightTitleValue titleValueTwo;
    private long dirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public BargainDetailTitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits stay set until invalidateAll replaces them with 2.
        this.dirtyFlags = -1;
        // Three slots are mapped: 0 is the root, and 1 and 2 are the two title widgets.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.titleValueOne = (ShowLeftAndRightTitleValue) bindings[1];
        this.titleValueOne.setTag(null);
        this.titleValueTwo = (ShowLeftAndRightTitleValue) bindings[2];
        this.titleValueTwo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            setBargainDetail((BargainDetailModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBargainDetail(@Nullable BargainDetailModel BargainDetail) {
        this.bargainDetail = BargainDetail;
        synchronized (this) {
            // OR keeps a pending bit 2 from invalidateAll, so the first full pass still runs.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // It is initialized here because only the non-null branch assigns it, and the null branch
        // below leaves it untouched.
        String payTypeStr = null;
        String statusText;
        String payTypeText;
        String houseCodeText;
        BargainDetailModel bargainDetail;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        bargainDetail = this.bargainDetail;
        // Mask 3 covers both bits. After construction the flags are 2, and after setBargainDetail
        // they are at least 1, so either case gives a nonzero value.
        long bargainDetailDirty = dirtyFlags & 3;
        if (bargainDetailDirty != 0) {
            String statusName;
            String houseCodeStr;
            if (bargainDetail != null) {
                payTypeStr = bargainDetail.getPay_type_str();
                statusName = bargainDetail.getStatus_name();
                houseCodeStr = bargainDetail.getHouse_code_str();
            } else {
                statusName = null;
                houseCodeStr = null;
            }
            // A null model still reaches this point with three null inputs, so each widget
            // receives whatever valueOrNotAvailable returns for null.
            payTypeText = CommonUtils.valueOrNotAvailable(payTypeStr);
            statusText = CommonUtils.valueOrNotAvailable(statusName);
            houseCodeText = CommonUtils.valueOrNotAvailable(houseCodeStr);
        } else {
            statusText = null;
            payTypeText = null;
            houseCodeText = null;
        }
        if (bargainDetailDirty != 0) {
            // The first widget gets status on the left and house code on the right. The second
            // widget gets pay type on its left side only, and its right side is not written here.
            this.titleValueOne.setLeftTitleValue(statusText);
            this.titleValueOne.setRightTitleValue(houseCodeText);
            this.titleValueTwo.setLeftTitleValue(payTypeText);
        }
    }
}
