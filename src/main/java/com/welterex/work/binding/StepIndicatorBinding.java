/*
 * Maps a horizontally scrolling strip of six step images and exposes each as a public field for
 * callers to change. It declares no variables and no binding expressions. Its dirty-flag and
 * rebind machinery only records that a pass is pending and clears that state when the pass runs.
 */
package com.welterex.work.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import com.welterex.work.R;

public class StepIndicatorBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * The six step images are found by id at indices 1 to 6. The root scroll view is index 0,
     * giving the 7 slots requested from mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivStep1, 1);
        sViewsWithIds.put(R.id.ivStep2, 2);
        sViewsWithIds.put(R.id.ivStep3, 3);
        sViewsWithIds.put(R.id.ivStep4, 4);
        sViewsWithIds.put(R.id.ivStep5, 5);
        sViewsWithIds.put(R.id.ivStep6, 6);
    }

    @NonNull
    public final ImageView ivStep1;

    @NonNull
    public final ImageView ivStep2;

    @NonNull
    public final ImageView ivStep3;

    @NonNull
    public final ImageView ivStep4;

    @NonNull
    public final ImageView ivStep5;

    @NonNull
    public final ImageView ivStep6;

    @NonNull
    public final HorizontalScrollView scrollSteps;
    /**
     * Only bit 0x1, meaning invalidated, is used here. The initial -1 is replaced by 0x1 in the
     * constructor.
     */
    private long mDirtyFlags = -1;

    public StepIndicatorBinding(@NonNull android.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings =
                mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.scrollSteps = (HorizontalScrollView) bindings[0];
        // Only the root carries a binding tag to clear. The id-only images below are read from the
        // array without setTag(null).
        this.scrollSteps.setTag(null);
        this.ivStep1 = (ImageView) bindings[1];
        this.ivStep2 = (ImageView) bindings[2];
        this.ivStep3 = (ImageView) bindings[3];
        this.ivStep4 = (ImageView) bindings[4];
        this.ivStep5 = (ImageView) bindings[5];
        this.ivStep6 = (ImageView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because there is no variable whose change needs its own flag.
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id, even though no variable is stored or bound.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flags under the lock so hasPendingBindings turns false. There are no views to
        // update after that.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
