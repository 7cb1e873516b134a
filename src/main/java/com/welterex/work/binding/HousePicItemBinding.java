/*
 * Shows one house picture entry. setModel stores a HousePicModel, ORs bit 0x1 and requests a
 * rebind, and invalidateAll sets bit 0x2. executeBindings takes a snapshot of the flags and clears
 * them under the lock, then reads the file path, upload date, info and status from the model. If
 * either bit was set, it loads the image through ViewStyleUtils.loadImage and writes the three
 * texts.
 */
package com.welterex.work.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welterex.work.data.model.HousePicModel;
import com.welterex.work.utils.ViewStyleUtils;

public class HousePicItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ImageView pictureView;
    @NonNull
    public final TextView emInfoText;
    @NonNull
    public final TextView statusText;
    @Nullable
    private HousePicModel model;
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView uploadDateText;

    public HousePicItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root is at 0, and the picture, info, status and upload date views are at
        // 1 to 4. Each is cast to its view type and its tag cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.pictureView = (ImageView) bindings[1];
        this.pictureView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.uploadDateText = (TextView) bindings[4];
        this.uploadDateText.setTag(null);
        this.emInfoText = (TextView) bindings[2];
        this.emInfoText.setTag(null);
        this.statusText = (TextView) bindings[3];
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning, not OR-ing, replaces the all-ones value left by the field initializer
            // with the single invalidate bit 0x2.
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
        // Only id 26 is taken, and the cast throws ClassCastException if the value is not a
        // HousePicModel. Any other id returns false.
        if (26 == variableId) {
            setModel((HousePicModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable HousePicModel model) {
        // The model is stored outside the lock and only the flag update is synchronized.
        // notifyPropertyChanged then reports id 26, and requestRebind schedules executeBindings.
        this.model = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroing in the same locked step as the read means a setter running after this point
        // leaves its bit set for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HousePicModel model = this.model;
        String stringEm_info = null;
        String stringUpload_date = null;
        String stringStatus = null;
        String stringFile_path = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model all four values stay null, so the texts are cleared and loadImage
            // receives a null path.
            if (model != null) {
                stringEm_info = model.getEm_info();
            }
            if (model != null) {
                stringUpload_date = model.getUpload_date();
            }
            if (model != null) {
                stringStatus = model.getStatus();
            }
            if (model != null) {
                stringFile_path = model.getFile_path();
            }
        }
        // Example: setModel alone leaves flags at 0x1, and 0x1 & 0x3 is non-zero, so all four
        // views refresh. A pass with no bits set changes nothing.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewStyleUtils.loadImage(this.pictureView, stringFile_path);
            TextViewBindingAdapter.setText(this.uploadDateText, stringUpload_date);
            TextViewBindingAdapter.setText(this.emInfoText, stringEm_info);
            TextViewBindingAdapter.setText(this.statusText, stringStatus);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

}
