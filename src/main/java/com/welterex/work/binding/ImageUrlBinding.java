/*
 * Loads an image from a URL string into a single ImageView that is also the layout root. setUrl
 * stores the string, sets bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2. When
 * either bit is set, executeBindings passes the current url to ViewStyleUtils.loadImage.
 */
package com.welterex.work.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.welterex.work.utils.ViewStyleUtils;

public class ImageUrlBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ImageView imageView;
    @Nullable
    private String url;

    public ImageUrlBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The only slot, 0, is the root ImageView itself.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.imageView = (ImageView) bindings[0];
        this.imageView.setTag(null);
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
        // Only id 29 is accepted; a value that is not a String makes the cast throw
        // ClassCastException.
        if (29 == variableId) {
            setUrl((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setUrl(@Nullable String url) {
        // The url is stored outside the lock, then id 29 is reported and a rebind is scheduled.
        this.url = url;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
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
            // The flags are read and cleared in one locked step, so a later setUrl is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String url = this.url;
        if ((dirtyFlags & 0x3L) != 0) {
            // The url is passed on even when null.
            ViewStyleUtils.loadImage(this.imageView, url);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

}
