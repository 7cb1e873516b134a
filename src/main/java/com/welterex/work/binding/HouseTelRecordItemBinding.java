/*
 * Shows one call-record row from a HouseTelRecordModel. setModel stores the model, ORs bit 0x1 and
 * requests a rebind, and invalidateAll sets bit 0x2. executeBindings takes a snapshot of the flags
 * and clears them under the lock. If either bit was set, it reads the name, create time and device
 * type and writes them into three TextViews.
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

import com.welterex.work.data.model.HouseTelRecordModel;

public class HouseTelRecordItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final TextView deviceTypeText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView createTimeText;
    @Nullable
    private HouseTelRecordModel model;
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public HouseTelRecordItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root is at 0, and the name, create time and device type views are at 1
        // to 3; each has its tag cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.deviceTypeText = (TextView) bindings[3];
        this.deviceTypeText.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.createTimeText = (TextView) bindings[2];
        this.createTimeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning replaces the all-ones starting value with the invalidate bit alone.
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
        // Only id 78 is accepted; a value that is not a HouseTelRecordModel makes the cast throw
        // ClassCastException.
        if (78 == variableId) {
            setModel((HouseTelRecordModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable HouseTelRecordModel model) {
        // The model is stored outside the lock, then id 78 is reported to listeners and a rebind
        // is scheduled.
        this.model = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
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
        synchronized (this) {
            // A setter that runs after this locked read-and-clear keeps its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HouseTelRecordModel model = this.model;
        String stringName = null;
        String stringCreate_time = null;
        String stringDevice_type = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model all three strings stay null, so every text is cleared.
            if (model != null) {
                stringCreate_time = model.getCreate_time();
            }
            if (model != null) {
                stringDevice_type = model.getDevice_type();
            }
            if (model != null) {
                stringName = model.getName();
            }
        }
        // Example: flags 0x1 or 0x2 both satisfy the 0x3 mask, so all three texts are rewritten
        // together.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.deviceTypeText, stringDevice_type);
            TextViewBindingAdapter.setText(this.nameText, stringName);
            TextViewBindingAdapter.setText(this.createTimeText, stringCreate_time);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

}
