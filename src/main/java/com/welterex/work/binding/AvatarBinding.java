/*
 * Binds a single CircleImageView, which is the layout's root, to an image path string.
 * setAvatarPath records the path and sets dirty bit 1, and the queued executeBindings pass hands
 * the path to ViewStyleUtils.loadImage. The dirty flags are read, written and cleared only while
 * holding the instance lock.
 */
package com.welterex.work.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.welterex.work.ui.view.widget.CircleImageView;
import com.welterex.work.utils.ViewStyleUtils;

public class AvatarBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final CircleImageView avatar;
    @Nullable
    private String avatarPath;
    private long mDirtyFlags = -1L;

    public AvatarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One slot: the root view itself is the avatar, so no id map is needed.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.avatar = ((CircleImageView) bindings[0]);
        this.avatar.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit value 2 forces a reload. The constructor relies on it so that loadImage runs
            // once even while the path is still null.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long bits;
        synchronized (this) {
            bits = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String avatarPath = this.avatarPath;
        // Mask 3 reloads when either the path bit (1) or the full-refresh bit (2) is set. The path
        // is copied into a local after the flags are cleared.
        if ((bits & 3) != 0) {
            ViewStyleUtils.loadImage(this.avatar, avatarPath);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 30 is the only one handled, and setAvatarPath passes the same id to
        // notifyPropertyChanged.
        if (30 != variableId) {
            return false;
        }
        this.setAvatarPath((String) variable);
        return true;
    }

    public void setAvatarPath(@Nullable String avatarPath) {
        this.avatarPath = avatarPath;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(30);
        super.requestRebind();
    }
}
