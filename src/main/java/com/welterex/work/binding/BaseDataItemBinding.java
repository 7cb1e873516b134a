/*
 * Binds a BaseDataModel's name to a single TextView in a list item. setBaseData, or setVariable
 * with id 8, stores the model, marks dirty bit 0x1 and requests a rebind. executeBindings then
 * writes getName() straight into nameText, with no fallback text.
 */
package com.welterex.work.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welterex.work.data.model.BaseDataModel;

public class BaseDataItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mRoot;
    @NonNull
    public final TextView nameText;
    // variables
    @Nullable
    private BaseDataModel mBaseData;
    private long mDirtyFlags = -1L;

    public BaseDataItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are two slots, the root and nameText, both found by layout tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 makes the constructor's first pass bind even when no model has been set.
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
            // Any id other than 8 returns false and leaves the binding unchanged.
            if (8 == variableId) {
                setBaseData((BaseDataModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setBaseData(@Nullable BaseDataModel BaseData) {
        this.mBaseData = BaseData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered for id 8 are notified before the rebind is scheduled.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so there is nothing to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock, so a setter running during the
            // pass queues another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Field Declarations
        com.welterex.work.data.model.BaseDataModel baseData = mBaseData;
        // Stays null when no model is set, so nameText is then given null.
        java.lang.String baseDataName = null;

        if ((dirtyFlags & 0x3L) != 0) {if (baseData != null) {
                    // read baseData
                    baseDataName = baseData.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, baseDataName);
        }
    }
}
