/*
 * Shows one points-list row from an IntegralListModel. setModel stores the model, ORs bit 0x1 and
 * requests a rebind, and invalidateAll sets bit 0x2. executeBindings takes a snapshot of the flags
 * and clears them under the lock. If either bit was set, it reads the name, create date and
 * integer value, converts the value to text and writes all three into TextViews.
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

import com.welterex.work.data.model.IntegralListModel;

public class IntegralItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView valueText;
    @Nullable
    private IntegralListModel model;

    public IntegralItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root is at 0, and the name, date and value views are at 1 to 3; each has
        // its tag cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dateText = (TextView) bindings[2];
        this.dateText.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.valueText = (TextView) bindings[3];
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the all-ones starting value with the invalidate bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 31 is accepted; a value that is not an IntegralListModel makes the cast throw
        // ClassCastException.
        if (31 == variableId) {
            setModel((IntegralListModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable IntegralListModel model) {
        // The model is stored outside the lock, then id 31 is reported and a rebind is scheduled.
        this.model = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // A setter that runs after this locked read-and-clear keeps its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IntegralListModel model = this.model;
        // The 0 default means a null model shows "0" in the value text while the name and date are
        // cleared.
        int modelValue = 0;
        String modelLname = null;
        String stringCreate_date = null;
        java.lang.String intModelValueToString = null;
        if ((dirtyFlags & 0x3L) != 0) {
            if (model != null) {
                // read model.value
                modelValue = model.getValue();
            }
            if (model != null) {
                // read model.lname
                modelLname = model.getLname();
            }
            if (model != null) {
                // read model.create_date
                stringCreate_date = model.getCreate_date();
            }
            // Integer.toString gives plain decimal, for example 15 becomes "15" and -3 becomes
            // "-3".
            intModelValueToString = java.lang.Integer.toString(modelValue);
        }
        // The three texts are written together whenever bit 0x1 or 0x2 was set.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.dateText, stringCreate_date);
            TextViewBindingAdapter.setText(this.nameText, modelLname);
            TextViewBindingAdapter.setText(this.valueText, intModelValueToString);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

}
