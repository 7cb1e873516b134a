/*
 * Shows the sname, bname, scard and bcard values of a BargainDetailModel in one two-column row and
 * two text views. setModel and invalidateAll set dirtyFlags under the lock and request a rebind.
 * executeBindings snapshots and clears the flags, reads the four values, passes each through
 * CommonUtils.valueOrNotAvailable and writes them. The two phone layouts are located by id and
 * exposed, but are never written here.
 */
package com.welterex.work.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welterex.work.R;
import com.welterex.work.data.model.BargainDetailModel;
import com.welterex.work.ui.view.widget.ShowLeftAndRightTitleValue;
import com.welterex.work.utils.CommonUtils;

public class BargainDetailPhoneBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    public final LinearLayout llPhoneOne;

    @NonNull
    public final LinearLayout llPhoneTwo;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    private final ShowLeftAndRightTitleValue sellerNameView;

    @NonNull
    private final TextView sellerCardView;

    @NonNull
    private final TextView buyerCardView;

    @Nullable
    private BargainDetailModel model;

    // bit 0x1: model changed, bit 0x2: full rebind requested
    private long dirtyFlags;

    static {
        // Slots 4 and 5 are filled by id lookup rather than by binding tags, so the constructor
        // leaves their tags as they are.
        sViewsWithIds.put(R.id.llPhoneOne, 4);
        sViewsWithIds.put(R.id.llPhoneTwo, 5);
    }

    public BargainDetailPhoneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;

        // Six slots: 0 is the root, 1 to 3 are the tagged views, and 4 and 5 are the id-mapped
        // layouts. A layout change that renumbers tags must renumber these indices too.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.llPhoneOne = (LinearLayout) bindings[4];

        this.llPhoneTwo = (LinearLayout) bindings[5];

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.sellerNameView = (ShowLeftAndRightTitleValue) bindings[1];
        this.sellerNameView.setTag(null);

        this.sellerCardView = (TextView) bindings[2];
        this.sellerCardView.setTag(null);

        this.buyerCardView = (TextView) bindings[3];
        this.buyerCardView.setTag(null);

        setRootTag(root);
        
        // Replaces the -1 above with 0x2 and schedules the first pass, so every text is set even
        // before a model exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit remains, that is, from construction or setModel until the next
            // executeBindings clears the flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setModel((BargainDetailModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each call ORs in 0x1 even for the same instance, so setting a model again after its getters
     * return new values refreshes the views. After construction, 0x2 becomes 0x3.
     */
    public void setModel(@Nullable BargainDetailModel model) {
        this.model = model;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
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
        // Reading and zeroing under the lock means a setModel during this pass leaves a new bit
        // and another scheduled pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String concatOrNotAvailableString = null;
        String bname = null;
        BargainDetailModel model = this.model;
        String valueOrNotAvailableString = null;
        String bcard = null;
        String sname = null;
        String valueOrNotAvailableString1 = null;
        String scard = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (model != null) {
                sname = model.getSname();
                bcard = model.getBcard();
                scard = model.getScard();
                bname = model.getBname();
            }


            // With a null model all four inputs stay null, so the text shown then depends only on
            // valueOrNotAvailable. concatOrNotAvailableString ends up holding bname, not a
            // concatenation.
            sname = CommonUtils.valueOrNotAvailable(sname);
            valueOrNotAvailableString = CommonUtils.valueOrNotAvailable(bcard);
            valueOrNotAvailableString1 = CommonUtils.valueOrNotAvailable(scard);
            concatOrNotAvailableString = CommonUtils.valueOrNotAvailable(bname);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // sellerNameView shows sname on the left and bname on the right. sellerCardView gets
            // scard and buyerCardView gets bcard.
            this.sellerNameView.setLeftTitleValue(sname);
            this.sellerNameView.setRightTitleValue(concatOrNotAvailableString);
            TextViewBindingAdapter.setText(this.sellerCardView, valueOrNotAvailableString1);
            TextViewBindingAdapter.setText(this.buyerCardView, valueOrNotAvailableString);
        }
    }
}
