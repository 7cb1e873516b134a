/*
 * Binds four independent strings onto an avatar and three text views of a ranking row, and redraws
 * only what changed. Each setter records its own bit, from 0x1 for the head image to 0x8 for the
 * value, and requests a rebind. executeBindings snapshots and clears the flags under the lock,
 * then tests each view's mask, which pairs the view's own bit with the full-rebind bit 0x10. The
 * inner head layout is found by id and receives no binding.
 */
package com.welterex.work.binding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welterex.work.R;
import com.welterex.work.ui.view.widget.CircleImageView;
import com.welterex.work.utils.ViewStyleUtils;

public class RankingListItemBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The head layout is matched by view id into slot 5. It has no binding expression, and the
        // constructor makes no setTag(null) call for it.
        sViewsWithIds.put(R.id.rlRankingListHead, 5);
    }

    @Nullable
    private String headImg;
    @Nullable
    private String name;
    @Nullable
    private String subtitle;
    @Nullable
    private String value;
    // bits 0-3: headImg, name, subtitle, value changed; bit 4 (0x10L): rebind everything
    private long dirtyFlags = -1L;
    @NonNull
    public final CircleImageView avatar;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout rankingHeadLayout;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView valueView;
    public RankingListItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Tag-matched slots run 0 root, 1 avatar, 2 value, 3 subtitle, 4 name. Reordering the
        // binding tags in the layout would break these casts.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.avatar = (CircleImageView) bindings[1];
        this.avatar.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rankingHeadLayout = (RelativeLayout) bindings[5];
        this.nameView = (TextView) bindings[4];
        this.nameView.setTag(null);
        this.subtitleView = (TextView) bindings[3];
        this.subtitleView.setTag(null);
        this.valueView = (TextView) bindings[2];
        this.valueView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Only bit 0x10 is set, and every mask in executeBindings contains it, so the next
                // pass rewrites each view.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Maps ids 19, 16, 41 and 47 to the four setters. Any other id returns false, and a
        // non-String value throws ClassCastException.
        if (19 == variableId) {
            setHeadImg((String) variable);
        }
        else if (16 == variableId) {
            setName((String) variable);
        }
        else if (41 == variableId) {
            setSubtitle((String) variable);
        }
        else if (47 == variableId) {
            setValue((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHeadImg(@Nullable String headImg) {
        // The value is stored before the bit is set, so the scheduled pass reads it.
        this.headImg = headImg;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public void setName(@Nullable String name) {
        this.name = name;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    public void setValue(@Nullable String value) {
        this.value = value;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(47);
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
            dirtyFlags = this.dirtyFlags;
            // A setter that runs after this clear sets its bit again for a later pass, so its
            // change is not lost.
            this.dirtyFlags = 0;
        }
        java.lang.String headImg = this.headImg;
        java.lang.String name = this.name;
        java.lang.String subtitle = this.subtitle;
        java.lang.String value = this.value;

        // Example: setName and then setValue before one pass leave 0xA. Masks 0x12 and 0x18 match,
        // while 0x11 and 0x14 give zero, so only the name and value views are written.
        if ((dirtyFlags & 0x11L) != 0) {

            ViewStyleUtils.loadImage(this.avatar, headImg);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            TextViewBindingAdapter.setText(this.nameView, name);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            TextViewBindingAdapter.setText(this.valueView, value);
        }
    }
}
