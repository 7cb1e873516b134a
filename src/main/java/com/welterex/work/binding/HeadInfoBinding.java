/*
 * Binds five nullable strings onto an avatar image and four text views, and updates only the views
 * whose inputs changed. Each setter stores its value, sets its own bit in dirtyFlags, notifies
 * property listeners and asks the data binding framework for a rebind. Later, executeBindings
 * takes and clears the flags under the object's lock. It then writes each view whose own bit, or
 * the full-rebind bit 0x20, is set. The constructor ends with invalidateAll, so the first pass
 * fills every view.
 */
package com.welterex.work.binding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welterex.work.ui.view.widget.CircleImageView;
import com.welterex.work.utils.ViewStyleUtils;

public class HeadInfoBinding extends android.databinding.ViewDataBinding {

    /**
     * Both lookups are null, so mapBindings finds views only through the binding tags in the
     * layout and never by view id.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @Nullable
    private String label;
    @Nullable
    private String avatarUrl;
    @Nullable
    private String nickname;
    @Nullable
    private String time;
    @Nullable
    private String content;
    // bits 0-4: label, avatarUrl, nickname, time, content changed; bit 5 (0x20L): rebind everything
    private long dirtyFlags = -1L;
    @NonNull
    public final CircleImageView avatar;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextView nicknameView;
    @NonNull
    public final TextView contentView;
    @NonNull
    public final TextView timeView;
    @NonNull
    public final TextView labelView;
    public HeadInfoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the view tree and returns six slots indexed by binding tag: 0 root, 1
        // time, 2 avatar, 3 content, 4 label, 5 nickname. The casts below depend on that order,
        // and each setTag(null) then clears the tag the lookup used.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.avatar = (CircleImageView) bindings[2];
        this.avatar.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nicknameView = (TextView) bindings[5];
        this.nicknameView.setTag(null);
        this.contentView = (TextView) bindings[3];
        this.contentView.setTag(null);
        this.timeView = (TextView) bindings[1];
        this.timeView.setTag(null);
        this.labelView = (TextView) bindings[4];
        this.labelView.setTag(null);
        setRootTag(root);
        // Replaces the initial -1, where every bit is set, with only the full-rebind bit, and
        // schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Plain assignment drops any pending per-field bits, which loses nothing because
                // 0x20 is part of every mask that executeBindings tests.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a setter or invalidateAll ran since the last executeBindings
            // cleared the flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Maps framework variable ids to setters. An unknown id returns false and changes nothing,
        // and a non-String value for a known id throws ClassCastException from the cast.
        if (59 == variableId) {
            setLabel((String) variable);
        }
        else if (19 == variableId) {
            setAvatarUrl((String) variable);
        }
        else if (16 == variableId) {
            setNickname((String) variable);
        }
        else if (62 == variableId) {
            setTime((String) variable);
        }
        else if (47 == variableId) {
            setContent((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLabel(@Nullable String label) {
        // The field is stored before the bit is set, so the pass that requestRebind schedules
        // reads this value.
        this.label = label;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Tells listeners observing this binding about the change; the views themselves are
        // written later, when the scheduled executeBindings runs.
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    public void setAvatarUrl(@Nullable String avatarUrl) {
        this.avatarUrl = avatarUrl;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public void setNickname(@Nullable String nickname) {
        this.nickname = nickname;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public void setTime(@Nullable String time) {
        this.time = time;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    public void setContent(@Nullable String content) {
        this.content = content;
        synchronized(this) {
            dirtyFlags |= 0x10L;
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
            // Copying and clearing in one locked step means a setter that runs while the views are
            // being written sets fresh bits for a later pass instead of being erased.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String label = this.label;
        java.lang.String avatarUrl = this.avatarUrl;
        java.lang.String nickname = this.nickname;
        java.lang.String time = this.time;
        java.lang.String content = this.content;

        // Example: after only setAvatarUrl, dirtyFlags is 0x2. 0x2 & 0x22 is nonzero, while 0x24,
        // 0x30, 0x28 and 0x21 all give zero, so only the image is reloaded.
        if ((dirtyFlags & 0x22L) != 0) {

            ViewStyleUtils.loadImage(this.avatar, avatarUrl);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            TextViewBindingAdapter.setText(this.nicknameView, nickname);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            TextViewBindingAdapter.setText(this.contentView, content);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            TextViewBindingAdapter.setText(this.timeView, time);
        }
        // After invalidateAll the flags are 0x20, which matches all five masks, so every view is
        // written, including any that hold null.
        if ((dirtyFlags & 0x21L) != 0) {

            TextViewBindingAdapter.setText(this.labelView, label);
        }
    }
}
