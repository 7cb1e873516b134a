/*
 * Binds one house-detail row from six separate variables rather than one model: three strings for
 * the title, value and note texts, two Integer colours, and a label string. Each setter stores its
 * value, sets its own dirty bit (0x1 up to 0x20) and schedules a rebind, while invalidateAll()
 * sets 0x40. executeBindings() takes the bits under the lock and updates only the views whose own
 * bit, or the full-rebind bit, is set.
 */
package com.welterex.work.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class HouseDetailItemBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because all five views, the root included, come from binding tags and are tag-cleared
     * below.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.TextView labelView;
    @NonNull
    public final android.widget.TextView valueView;
    @NonNull
    public final android.widget.TextView noteView;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    @Nullable
    private String mTitle;
    @Nullable
    private String mSubtitle;
    @Nullable
    private String mNote;
    @Nullable
    private Integer mBackgroundColor;
    @Nullable
    private Integer mTextColor;
    @Nullable
    private String mLabel;
    // pending binding flags
    private long mDirtyFlags = -1L;

    public HouseDetailItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 5 slots: root 0, note 1, label 2, title 3, value 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.labelView = (android.widget.TextView) bindings[2];
        this.labelView.setTag(null);
        this.valueView = (android.widget.TextView) bindings[4];
        this.valueView.setTag(null);
        this.noteView = (android.widget.TextView) bindings[1];
        this.noteView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[3];
        this.titleView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask in executeBindings(), so a full rebind refreshes every view.
                mDirtyFlags = 0x40L;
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
        // The setter names differ from the fields they fill. 42 (setValue) fills mSubtitle, 80
        // (setLastMonthText) fills mNote, 9 (setPrimaryColor) fills mBackgroundColor, 13
        // (setSecondaryColor) fills mTextColor, 12 (setUnit) fills mLabel and 81 fills mTitle.
        // Unknown ids return false.
        if (81 == variableId) {
            setTitle((String) variable);
        }
        else if (42 == variableId) {
            setValue((String) variable);
        }
        else if (80 == variableId) {
            setLastMonthText((String) variable);
        }
        else if (9 == variableId) {
            setPrimaryColor((Integer) variable);
        }
        else if (13 == variableId) {
            setSecondaryColor((Integer) variable);
        }
        else if (12 == variableId) {
            setUnit((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1; only the titleView text depends on it.
     */
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }
    /**
     * Bit 0x2 drives the text of valueView.
     */
    public void setValue(@Nullable String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    /**
     * Bit 0x4 drives the text of noteView.
     */
    public void setLastMonthText(@Nullable String Note) {
        this.mNote = Note;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    /**
     * Bit 0x8 drives the background colour of the root layout.
     */
    public void setPrimaryColor(@Nullable Integer BackgroundColor) {
        this.mBackgroundColor = BackgroundColor;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /**
     * Bit 0x10 drives both the text colour of labelView and the background of valueView.
     */
    public void setSecondaryColor(@Nullable Integer TextColor) {
        this.mTextColor = TextColor;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    /**
     * Bit 0x20 drives the text of labelView.
     */
    public void setUnit(@Nullable String Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(12);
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
        // All six fields are read after the snapshot, so a pass holds the latest values even for
        // variables whose bits are clear. Those values are simply not applied.
        java.lang.String title = mTitle;
        java.lang.String subtitle = mSubtitle;
        java.lang.String note = mNote;
        java.lang.Integer backgroundColor = mBackgroundColor;
        java.lang.Integer textColor = mTextColor;
        java.lang.String label = mLabel;
        int labelViewAndroidColorBlackTextColor = 0;

        // Each mask is one variable's bit plus 0x40. For example, after only setSecondaryColor the
        // flags are 0x10, so only the 0x50 block runs and the texts are left as they are.
        long temp = dirtyFlags & 0x41L;
        long temp_1 = dirtyFlags & 0x42L;
        long temp_2 = dirtyFlags & 0x44L;
        long temp_3 = dirtyFlags & 0x48L;
        long temp_4 = dirtyFlags & 0x50L;
        long temp_5 = dirtyFlags & 0x60L;
        // safeUnbox turns a null Integer into 0, which as a colour gives fully transparent text.
        if (temp_4 != 0) {
            // read textColor as int
            labelViewAndroidColorBlackTextColor = android.databinding.ViewDataBinding.safeUnbox(textColor);
        }

        // batch finished
        if ((dirtyFlags & 0x50L) != 0) {

            // The same textColor sets the text colour of labelView and, converted to a
            // ColorDrawable, the background of valueView.
            this.labelView.setTextColor(labelViewAndroidColorBlackTextColor);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.valueView, android.databinding.adapters.Converters.convertColorToDrawable(textColor));
        }
        if ((dirtyFlags & 0x48L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, android.databinding.adapters.Converters.convertColorToDrawable(backgroundColor));
        }
        if ((dirtyFlags & 0x60L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, label);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, subtitle);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.noteView, note);
        }
        // The title is applied last. The order of these blocks has no effect, because each one
        // writes a different view property.
        if ((dirtyFlags & 0x41L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
    }
}
