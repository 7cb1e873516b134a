/*
 * Shows a label and value pair from a ListEntry. setModel stores the entry, ORs bit 0x1 and
 * requests a rebind, and invalidateAll sets bit 0x2. executeBindings takes a snapshot of the flags
 * and clears them under the lock. If either bit was set, it writes the entry's label and value
 * into two TextViews.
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

import com.welterex.work.data.local.ListEntry;

public class ListEntryItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final TextView labelText;
    @NonNull
    public final TextView valueText;
    @Nullable
    private ListEntry model;
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public ListEntryItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root is at 0, the value text at 1 and the label text at 2; each has its
        // tag cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelText = (TextView) bindings[2];
        this.labelText.setTag(null);
        this.valueText = (TextView) bindings[1];
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This replaces the all-ones starting value with the invalidate bit.
        synchronized (this) {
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
        // Only id 44 is accepted; a value that is not a ListEntry makes the cast throw
        // ClassCastException.
        if (44 == variableId) {
            setModel((ListEntry) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable ListEntry model) {
        // The entry is stored outside the lock, then id 44 is reported and a rebind is scheduled.
        this.model = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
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
        ListEntry model = this.model;
        String stringValue = null;
        String stringLabel = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null entry both strings stay null, so both texts are cleared.
            if (model != null) {
                stringValue = model.getValue();
            }
            if (model != null) {
                stringLabel = model.getLabel();
            }
        }
        // Example: a flags value of 0x1 or 0x2 satisfies the 0x3 mask, so both texts are
        // rewritten.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.labelText, stringLabel);
            TextViewBindingAdapter.setText(this.valueText, stringValue);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

}
