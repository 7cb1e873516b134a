/*
 * Shows one string in a text view inside a `LinearLayout` root. `setText`, or `setVariable` with
 * id 22, stores the string, sets bit 0x1 and requests a rebind. `invalidateAll` sets bit 0x2.
 * Either bit makes `executeBindings` write the stored string to the view unchanged, and a null
 * string is passed through as is.
 */
package com.welterex.work.binding;

import android.view.View;

public class TextValueBinding extends android.databinding.ViewDataBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @android.support.annotation.NonNull
    public final android.widget.TextView textView;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    // variables
    @android.support.annotation.Nullable
    private String text;

    public TextValueBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: 0 is the root layout and 1 is the text view.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView = (android.widget.TextView) bindings[1];
        this.textView.setTag(null);
        setRootTag(root);
        // Runs after both fields are assigned, so the first pass can write the text view.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x2, which passes the 0x3 test and rewrites the
                // current text.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the starting all-ones mask, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        boolean variableSet = true;
            // Only id 22 is handled. Others return false, and a value that is not a `String` makes
            // the cast throw.
            if (22 == variableId) {
                setText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setText(@android.support.annotation.Nullable String text) {
        // The view is updated on the next bind pass, not during this call.
        this.text = text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    // no observable fields are bound
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear under the setters' lock, so a text set meanwhile sets its bit again
            // for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String text = this.text;

        // Bit 0x1 (text set) or 0x2 (invalidated) writes the view. With neither bit set, the pass
        // leaves it unchanged.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView, text);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): text
        flag 1 (0x2L): null
    flag mapping end*/
}
