/*
 * Binds one photo entry of a new-house listing from a NewHousePicListModel: the file path is
 * loaded into the image view, and the em_info text and upload date go to two text views.
 * setPicListModel, or setVariable with id 52, stores the model, sets bit 0x1 and requests a
 * rebind; invalidateAll sets 0x2, and executeBindings acts when either bit is set. The values are
 * passed through unchanged, with no resources or formatting.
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

import com.welterex.work.data.model.NewHousePicListModel;
import com.welterex.work.utils.ViewStyleUtils;

public class NewHousePicItemBinding extends ViewDataBinding  {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

// views
    @NonNull
    public final ImageView imageView;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView uploadDateText;
    @NonNull
    public final TextView emInfoText;
// variables
    @Nullable
    private NewHousePicListModel picListModel;

    /**
     * Starts at -1 so the binding is pending until the constructor's invalidateAll sets 0x2.
     */
    private long dirtyFlags = -1;

    public NewHousePicItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // Four slots: 0 root, 1 image, 2 em_info text, 3 upload date; the casts below depend on
        // this order.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);

        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);

        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.uploadDateText = (TextView) bindings[3];
        this.uploadDateText.setTag(null);

        this.emInfoText = (TextView) bindings[2];
        this.emInfoText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 forces a full pass, because it lies inside the 0x3 masks used by
            // executeBindings.
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }

            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 52 is handled; other ids return false, and a wrong value type fails the cast.
        if (52 == variableId) {
            setPicListModel((NewHousePicListModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setPicListModel(@Nullable NewHousePicListModel picListModel) {
        this.picListModel = picListModel;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so a setter running during this pass re-marks the
        // binding instead of being dropped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        NewHousePicListModel picListModel = this.picListModel;

        java.lang.String picListModelUpload_date = null;
        java.lang.String picListModelFile_path = null;
        java.lang.String picListModelEm_info = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // With a null model all three values stay null and are still written, so loadImage
            // gets null and both text views get null text.
            if (picListModel != null) {
                picListModelFile_path = picListModel.getFile_path();
                picListModelEm_info = picListModel.getEm_info();
                picListModelUpload_date = picListModel.getUpload_date();
            }
        }
        // A model change (0x1) and a full refresh (0x2) both pass 0x3 and rewrite the image and
        // both texts.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewStyleUtils.loadImage(this.imageView, picListModelFile_path);
            TextViewBindingAdapter.setText(this.uploadDateText, picListModelUpload_date);
            TextViewBindingAdapter.setText(this.emInfoText, picListModelEm_info);
        }
    }
}
