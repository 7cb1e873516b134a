/*
 * Binds one contract-picture cell to a HousePrintContractPicFileModel. The root and one ImageView
 * come from binding tags. setModel() sets bit 0x1 and invalidateAll() sets 0x2, and when either
 * bit is set, executeBindings() passes the model's file path to ViewStyleUtils.loadImage for that
 * ImageView.
 */
package com.welterex.work.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.welterex.work.data.model.HousePrintContractPicFileModel;

public class HousePrintContractPicItemBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is looked up by id: both slots come from binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.ImageView pictureView;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    @Nullable
    private HousePrintContractPicFileModel mModel;
    // pending binding flags
    private long mDirtyFlags = -1L;

    public HousePrintContractPicItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 2 slots: the root at 0 and the picture at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.pictureView = (android.widget.ImageView) bindings[1];
        this.pictureView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 replaces the initial -1L, so the first pass calls loadImage even before any
                // model is set.
                mDirtyFlags = 0x2L;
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
        // 26 is the only id handled. Other ids return false without changing the model.
        if (26 == variableId) {
            setModel((HousePrintContractPicFileModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable HousePrintContractPicFileModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 marks the model as changed. The executeBindings() mask 0x3 covers both this bit and the
            // full-rebind bit.
            mDirtyFlags |= 0x1L;
        }
        // Listeners of property 26 are notified, then a rebind is scheduled. The image is loaded
        // during that later pass, not here.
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
        // Copy and clear happen in one locked step, so a model set during the pass keeps its bit
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HousePrintContractPicFileModel model = mModel;
        java.lang.String modelFilePath = null;

        long temp = dirtyFlags & 0x3L;
        if (temp != 0) {

                // With a null model the path passed on is null.
                if (model != null) {
                    // read model.file_path
                    modelFilePath = model.getFile_path();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            com.welterex.work.utils.ViewStyleUtils.loadImage(this.pictureView, modelFilePath);
        }
    }
}
