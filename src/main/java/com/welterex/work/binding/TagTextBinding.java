/*
 * Styles a single text view as a coloured tag. It takes a text (id 11, bit 0x1) and a colour index
 * (id 48, bit 0x2). Each setter stores its value, sets its bit and requests a rebind.
 * `invalidateAll` uses bit 0x4. On any set bit, `executeBindings` hands the text, the unboxed
 * index and the `houseTagColorArray` resource to `ViewStyleUtils.applyTag`, which does all the
 * styling.
 */
package com.welterex.work.binding;

import android.view.View;

import com.welterex.work.R;

public class TagTextBinding extends android.databinding.ViewDataBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @android.support.annotation.NonNull
    public final android.widget.TextView tagText;
    // variables
    @android.support.annotation.Nullable
    private Integer colorIndex;
    @android.support.annotation.Nullable
    private String text;

    public TagTextBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // One slot: the root view is itself the tag `TextView`.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.tagText = (android.widget.TextView) bindings[0];
        this.tagText.setTag(null);
        setRootTag(root);
        // Called after `tagText` is assigned, so the first pass can style it.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is used here because bits 0x1 and 0x2 belong to text and colorIndex.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        boolean variableSet = true;
            // Id 11 sets the text and id 48 the colour index. Other ids return false, and a value
            // of the wrong type makes its cast throw.
            if (11 == variableId) {
                setText((String) variable);
        }
        else if (48 == variableId) {
                setColorIndex((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setText(@android.support.annotation.Nullable String text) {
        // Setting only the text still makes the next pass call `applyTag` with both current
        // values.
        this.text = text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    public void setColorIndex(@android.support.annotation.Nullable Integer colorIndex) {
        // A null index is kept as null here and becomes 0 only when the next pass unboxes it.
        this.colorIndex = colorIndex;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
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
            // Copy and clear under the setters' lock, so a value set during the pass triggers
            // another pass.
            mDirtyFlags = 0;
        }
        java.lang.String text = this.text;
        java.lang.Integer colorIndex = this.colorIndex;
        int colorIndexUnboxed = 0;

        // Any of the three bits recomputes. `safeUnbox` maps a null `colorIndex` to 0, so an unset
        // index styles the tag as index 0.
        if ((dirtyFlags & 0x7L) != 0) {




            // read (colorIndex), null as 0
            colorIndexUnboxed = android.databinding.ViewDataBinding.safeUnbox(colorIndex);


        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Both values are always passed together, so `applyTag` never sees a partial update.
            // For example, text set and index null gives `applyTag(tagText, text, 0,
            // R.array.houseTagColorArray)`.
            com.welterex.work.utils.ViewStyleUtils.applyTag(this.tagText, text, colorIndexUnboxed, R.array.houseTagColorArray);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): text
        flag 1 (0x2L): colorIndex
        flag 2 (0x4L): null
    flag mapping end*/
}
