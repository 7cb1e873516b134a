/*
 * Binds one sign-in list row to a SignListModel. setSignList records the model and sets dirty bit
 * 1. The queued executeBindings pass copies the address, remarks, creation date and sign type name
 * into four text views. Every view comes from a binding tag, so the id map is null and each view's
 * tag is cleared after lookup. Bit value 2, set by invalidateAll, makes the first pass run even
 * without a model.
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

import com.welterex.work.data.model.SignListModel;

public class SignListItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @Nullable
    private SignListModel signList;
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final TextView remarksText;
    @NonNull
    public final TextView createDateText;
    @NonNull
    public final TextView signTypeText;

    public SignListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: 0 root, 1 sign type, 2 remarks, 3 address, 4 creation date.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = ((RelativeLayout) bindings[0]);
        this.rootLayout.setTag((Object) null);
        this.addressText = ((TextView) bindings[3]);
        this.addressText.setTag((Object) null);
        this.remarksText = ((TextView) bindings[2]);
        this.remarksText.setTag((Object) null);
        this.createDateText = ((TextView) bindings[4]);
        this.createDateText.setTag((Object) null);
        this.signTypeText = ((TextView) bindings[1]);
        this.signTypeText.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 means refresh everything; it is the only bit the constructor sets.
            this.mDirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long bits;
        synchronized (this) {
            bits = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SignListModel signList = this.signList;
        String remarks = null;
        String addr = null;
        String sign_type_name = null;
        String create_date = null;
        // The null check is folded into the mask test. A null model leaves all four locals null,
        // and each view is then given null text.
        if ((bits & 3L) != 0L && signList != null) {
            addr = signList.getAddr();
            sign_type_name = signList.getSign_type_name();
            create_date = signList.getCreate_date();
            remarks = signList.getRemarks();
        }
        // The mask is tested again, so the views are written only in a pass where bit 1 or bit 2
        // was set. A pass that finds the flags at 0 writes nothing.
        if ((bits & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.addressText, addr);
            TextViewBindingAdapter.setText(this.remarksText, remarks);
            TextViewBindingAdapter.setText(this.createDateText, create_date);
            TextViewBindingAdapter.setText(this.signTypeText, sign_type_name);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Id 73 is the one id handled, and setSignList reports its changes under the same id.
        if (73 != variableId) {
            return false;
        }
        this.setSignList((SignListModel) value);
        return true;
    }

    public void setSignList(@Nullable SignListModel signList) {
        this.signList = signList;
        synchronized (this) {
            // OR keeps any full-refresh bit already pending. A model set before the first pass
            // therefore still gets a full refresh.
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(73);
        super.requestRebind();
    }
}
