/*
 * Binds one row layout whose root is a RelativeLayout: it exposes the row's LinearLayout and
 * TextView and copies a nullable String into the TextView. setText, directly or through
 * setVariable, stores the string, sets dirty bit 0x1 and asks the data binding library to rebind.
 * The later executeBindings pass takes and clears the flags under the object lock, then writes the
 * text when bit 0x1 or the invalidate bit 0x2 is set. The constructor ends with invalidateAll, so
 * the first pass writes the current text even when it is null.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welterex.work.R;

public class ApprovalRecordItemBinding2 extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps a layout id to the slot of the array that mapBindings fills; the LinearLayout is found
     * by its id and placed in slot 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @Nullable
    private String mText;
    @NonNull
    public final LinearLayout llApprovalRecordItem;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextView tvText;
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.llApprovalRecordItem, 2);
    }

    public ApprovalRecordItemBinding2(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root at 0, tvText at 1 found through its binding tag, and the
        // LinearLayout at 2; only the tagged views have their tags cleared below.
        Object[] bindings = mapBindings(
                bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.llApprovalRecordItem = (LinearLayout) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvText = (TextView) bindings[1];
        this.tvText.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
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
        // 11 is the binding variable id of the text
        if (11 == variableId) {
            setText((String) variable);
            return true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setText(@Nullable String text) {
        this.mText = text;
        // The bit is set before requestRebind, so the pass that request schedules sees the change.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String text = mText;
        // Example: setText("Done") after construction leaves flags 2 | 1 = 3, so 3 & 0x3 is
        // nonzero and the text is written; a later pass with no new set sees 0 and writes nothing.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvText, text);
        }
    }

}
