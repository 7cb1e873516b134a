/*
 * Fills the code, house address and buy price text views of a detail layout from a
 * BargainDetailModel. setModel and invalidateAll set bits in dirtyFlags under the object lock and
 * then request a rebind. The later executeBindings pass snapshots and clears those bits, reads
 * three model values, formats them through CommonUtils and writes them to the views. The
 * attachment file view is located but never written here. Only replacing the whole model, or
 * calling invalidateAll, triggers an update, because no fields of the model are observed.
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
import com.welterex.work.utils.CommonUtils;

public class BargainDetailAttachmentBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    private final TextView codeView;

    @NonNull
    private final TextView houseAddrView;

    @NonNull
    public final TextView attachmentFileView;

    @NonNull
    public final TextView buyPriceView;

    @Nullable
    private BargainDetailModel model;

    // bit 0x1: model changed, bit 0x2: full rebind requested
    private long dirtyFlags;

    static {
        // Slot 4 is filled by id lookup rather than by a binding tag, which is why the constructor
        // does not clear a tag on attachmentFileView.
        sViewsWithIds.put(R.id.tvAttachmentFile, 4);
    }

    public BargainDetailAttachmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;

        // mapBindings returns 5 slots, and each index must agree with the layout's binding tags
        // and with the id entry above, or the casts below fail or pick the wrong view.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.codeView = (TextView) bindings[1];
        this.codeView.setTag(null);

        this.houseAddrView = (TextView) bindings[3];
        this.houseAddrView.setTag(null);

        this.attachmentFileView = (TextView) bindings[4];

        this.buyPriceView = (TextView) bindings[2];
        this.buyPriceView.setTag(null);

        setRootTag(root);
        
        // Replaces the -1 set above with 0x2, so the first executeBindings pass writes all three
        // text views even before any model is set.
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
     * The 0x1 bit is ORed in even when the same instance is passed again, so a rebind still runs;
     * after construction the flags go from 0x2 to 0x3.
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
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String valueOrNotAvailableString = null;
        BargainDetailModel model = this.model;
        String houseAddr = null;
        String concatOrNotAvailableString = null;
        String buyPrice = null;
        String code = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (model != null) {
                buyPrice = model.getBuy_price();
                code = model.getCode();
                houseAddr = model.getHouse_addr();
            }


            // A null model leaves all three values null, so the text shown then comes only from
            // the CommonUtils helpers. The buy price is also passed the million_yuan_unit string.
            concatOrNotAvailableString = CommonUtils.concatOrNotAvailable(buyPrice, this.buyPriceView.getResources().getString(R.string.million_yuan_unit));
            valueOrNotAvailableString = CommonUtils.valueOrNotAvailable(code);
            houseAddr = CommonUtils.valueOrNotAvailable(houseAddr);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.codeView, valueOrNotAvailableString);
            TextViewBindingAdapter.setText(this.houseAddrView, houseAddr);
            TextViewBindingAdapter.setText(this.buyPriceView, concatOrNotAvailableString);
        }
    }
}
