/*
 * Binds one customer call-record row to a CustomerTelRecordModel. All four views, the root and
 * three text views, come from binding tags and have their tags cleared. setModel() sets bit 0x1
 * and invalidateAll() sets bit 0x2. executeBindings() takes both bits under the lock and, if
 * either is set, writes the model's name, create date and bus string into the three text views.
 */
package com.welterex.work.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.welterex.work.data.model.CustomerTelRecordModel;

public class CustomerTelRecordItemBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is looked up by id: every slot comes from a binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.TextView busView;
    @NonNull
    public final android.widget.TextView nameView;
    @NonNull
    public final android.widget.TextView dateView;
    // variables
    @Nullable
    private CustomerTelRecordModel mModel;
    // pending binding flags
    private long mDirtyFlags = -1L;

    public CustomerTelRecordItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 4 slots: root 0, name 1, date 2, bus 3, matching the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.busView = (android.widget.TextView) bindings[3];
        this.busView.setTag(null);
        this.nameView = (android.widget.TextView) bindings[1];
        this.nameView.setTag(null);
        this.dateView = (android.widget.TextView) bindings[2];
        this.dateView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits, the initial -1L included, with 0x2 alone. That bit is
                // inside the 0x3 mask, so the next pass rewrites all three texts.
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
        // 78 is the only id handled. Other ids return false without touching the model.
        if (78 == variableId) {
            setModel((CustomerTelRecordModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable CustomerTelRecordModel Model) {
        // Written before the bit, so a pass that sees 0x1 reads this model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners of property 78 are told first, then a rebind is scheduled.
        notifyPropertyChanged(78);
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
            mDirtyFlags = 0;
        }
        CustomerTelRecordModel model = mModel;
        java.lang.String modelBusStr = null;
        java.lang.String modelCreateDate = null;
        java.lang.String modelName = null;

        // 0x3 is 0x1 | 0x2, so either a new model or a full rebind leads to a rewrite. With flags
        // 0 the views keep their text.
        long temp = dirtyFlags & 0x3L;
        if (temp != 0) {

                // With a null model the three values stay null and the views are cleared.
                if (model != null) {
                    // read model.bus_str
                    modelBusStr = model.getBus_str();
                    // read model.create_date
                    modelCreateDate = model.getCreate_date();
                    // read model.name
                    modelName = model.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.busView, modelBusStr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, modelName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, modelCreateDate);
        }
    }
}
