/*
 * Binds a layout whose content container holds six included sub-layouts and a scroll view, and
 * feeds one BargainDetailModel to every included binding. setModel stores the model, marks bit 0x4
 * dirty and requests a rebind. invalidateAll marks bit 0x8 and invalidates every child.
 * executeBindings takes and clears the flags under the lock, then hands the model to each child if
 * either bit was set. It then runs each child's pending bindings. hasPendingBindings reports true
 * while this binding or any child still has work.
 */
package com.welterex.work.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.welterex.work.R;
import com.welterex.work.data.model.BargainDetailModel;

public class BargainDetailBinding6 extends android.databinding.ViewDataBinding  {

    /**
     * Nine slots, matching the count passed to mapBindings: root 0, content 1, includes 2–7,
     * scroll view 8.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(9);

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The includes live inside view index 1 (the content LinearLayout) and receive binding
        // slots 2 to 7 in this order.
        sIncludes.setIncludes(
            1, new String[]{"include_bargain_head_layout", "include_bargain_sec_house_layout", "include_bargain_cost_layout", "include_bargain_customer_layout", "include_bargain_loan_info_layout", "include_bargain_bottom_layout"},
            new int[]{2, 3, 4, 5, 6, 7},
            new int[]{R.layout.include_bargain_head_layout, R.layout.include_bargain_sec_house_layout, R.layout.include_bargain_cost_layout, R.layout.include_bargain_customer_layout, R.layout.include_bargain_loan_info_layout, R.layout.include_bargain_bottom_layout});
        sViewsWithIds = new SparseIntArray();
        // Mapped by id so mapBindings puts the scroll view in slot 8 even though it has no binding
        // expressions.
        sViewsWithIds.put(R.id.scrollBargainContent, 8);
    }
    @Nullable
    public final BargainDetailAttachmentBinding headLayout;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout contentLayout;
    @Nullable
    private final BargainDetailContractBinding secHouseLayout;
    @Nullable
    private final BargainDetailPriceBinding costLayout;
    @Nullable
    public final BargainDetailPhoneBinding customerLayout;
    @Nullable
    private final BargainDetailLoanBinding loanInfoLayout;
    @Nullable
    private final BargainDetailBinding bottomLayout;
    @NonNull
    public final ScrollView scrollContent;

    /**
     * Starts with all bits set; the constructor's invalidateAll then narrows it to 0x8.
     */
    private long dirtyFlags = -1;
    public BargainDetailBinding6(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.customerLayout = (BargainDetailPhoneBinding) bindings[5];
        // Makes this binding the container of the child, tying the child's rebinds to this one.
        setContainedBinding(this.customerLayout);
        this.headLayout = (BargainDetailAttachmentBinding) bindings[2];
        setContainedBinding(this.headLayout);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to locate the view.
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.secHouseLayout = (BargainDetailContractBinding) bindings[3];
        setContainedBinding(this.secHouseLayout);
        this.costLayout = (BargainDetailPriceBinding) bindings[4];
        setContainedBinding(this.costLayout);
        this.loanInfoLayout = (BargainDetailLoanBinding) bindings[6];
        setContainedBinding(this.loanInfoLayout);
        this.bottomLayout = (BargainDetailBinding) bindings[7];
        setContainedBinding(this.bottomLayout);
        this.scrollContent = (ScrollView) bindings[8];
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x8 is the invalidate-all bit, kept apart from the model bit 0x4 so
                // executeBindings can test both with mask 0xc.
                dirtyFlags = 0x8L;
        }
        // Children are invalidated as well, so the executeBindingsOn calls below rebuild them too.
        this.headLayout.invalidateAll();
        this.secHouseLayout.invalidateAll();
        this.costLayout.invalidateAll();
        this.customerLayout.invalidateAll();
        this.loanInfoLayout.invalidateAll();
        this.bottomLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are checked first, under the lock; children are only asked if this binding
            // is clean.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (headLayout.hasPendingBindings()) {
            return true;
        }
        if (secHouseLayout.hasPendingBindings()) {
            return true;
        }
        if (costLayout.hasPendingBindings()) {
            return true;
        }
        if (customerLayout.hasPendingBindings()) {
            return true;
        }
        if (loanInfoLayout.hasPendingBindings()) {
            return true;
        }
        if (bottomLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Id 6 is the same id setModel passes to notifyPropertyChanged; any other id returns
            // false so the caller knows this layout lacks that variable.
            if (6 == variableId) {
                setModel((BargainDetailModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Nullable
    private BargainDetailModel model;

    public void setModel(@Nullable BargainDetailModel model) {
        this.model = model;
        synchronized (this) {
            // OR keeps any bit already pending, such as 0x8 from invalidateAll.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched here, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a setModel arriving mid-bind sets
            // a fresh bit and causes another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BargainDetailModel modelCom = model;

        // After only setModel the flags are 0x4 and 0x4 & 0xc = 0x4, so the children are updated.
        // After construction they are 0x8, so the first pass also pushes the model, possibly null.
        if ((dirtyFlags & 0xcL) != 0) {
                    this.customerLayout.setModel(modelCom);
                    this.headLayout.setModel(modelCom);
                    this.secHouseLayout.setModel(modelCom);
                    this.costLayout.setModel(modelCom);
                    this.loanInfoLayout.setModel(modelCom);
                    this.bottomLayout.setBargainDetail(modelCom);
        }
        // Runs even when this binding had no dirty bits, so a child invalidated on its own still
        // gets bound.
        executeBindingsOn(this.headLayout);
        executeBindingsOn(this.secHouseLayout);
        executeBindingsOn(this.costLayout);
        executeBindingsOn(this.customerLayout);
        executeBindingsOn(this.loanInfoLayout);
        executeBindingsOn(this.bottomLayout);
    }
}
