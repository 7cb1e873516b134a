/*
 * Holds direct references to the views of a camera preview layout: a SurfaceView, start and
 * take-photo image buttons, a countdown text and two StrokeTextView overlays. The constructor
 * resolves them once through mapBindings. The layout declares no binding variables, so the
 * dirty-flag cycle only tracks whether a pass is pending. A pass is invalidateAll setting a bit,
 * then executeBindings clearing it, and it writes nothing to the views. Callers drive the views
 * through the public fields.
 */
package com.welterex.work.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welterex.work.R;
import com.welterex.work.utils.StrokeTextView;

public class CameraPreviewBinding extends android.databinding.ViewDataBinding  {
        private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
        private static final android.util.SparseIntArray sViewsWithIds;
        static {
            sViewsWithIds = new android.util.SparseIntArray();
            // Each id maps to its slot in the array mapBindings returns. Slot 0 is the root, so
            // the root plus these six ids make the seven slots requested in the constructor.
            sViewsWithIds.put(R.id.surface_view, 1);
            sViewsWithIds.put(R.id.start, 2);
            sViewsWithIds.put(R.id.count_down, 3);
            sViewsWithIds.put(R.id.take_photo, 4);
            sViewsWithIds.put(R.id.photo_data, 5);
            sViewsWithIds.put(R.id.photo_address, 6);
        }
    
        @NonNull
        public final TextView countDownView;
        @NonNull
        private final LinearLayout rootLayout;
        @NonNull
        public final StrokeTextView photoAddressView;
        @NonNull
        public final StrokeTextView photoDataView;
        @NonNull
        public final ImageView startButton;
        @NonNull
        public final SurfaceView surfaceView;
        @NonNull
        public final ImageView takePhotoButton;
    
        public CameraPreviewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
            super(bindingComponent, root, 0);
            final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
            this.countDownView = (TextView) bindings[3];
            this.rootLayout = (LinearLayout) bindings[0];
            // The root is the only view not listed in sViewsWithIds, and its tag is cleared once
            // it has been mapped. The id-mapped views keep their tags.
            this.rootLayout.setTag(null);
            this.photoAddressView = (StrokeTextView) bindings[6];
            this.photoDataView = (StrokeTextView) bindings[5];
            this.startButton = (ImageView) bindings[2];
            this.surfaceView = (SurfaceView) bindings[1];
            this.takePhotoButton = (ImageView) bindings[4];
            setRootTag(root);
            // Replaces the all-ones initial flag value with bit 0x1 and queues a rebind.
            // hasPendingBindings then reports true until the first executeBindings clears the bit.
            invalidateAll();
        }
    
        @Override
        public void invalidateAll() {
            synchronized(this) {
                    dirtyFlags = 0x1L;
            }
            requestRebind();
        }
    
        @Override
        public boolean hasPendingBindings() {
            synchronized(this) {
                if (dirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        }
    
        /**
         * No variables exist in this layout, so any id is reported as accepted and the value is
         * dropped.
         */
        @Override
        public boolean setVariable(int variableId, @Nullable Object variable)  {
                // Skip Data Binding.
            return true;
        }
    
        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }

        @Override
        protected void executeBindings() {
            // Swaps the flags to zero under the lock. With nothing bound, that is the whole pass,
            // and afterwards hasPendingBindings returns false.
            long dirtyFlags = 0;
            synchronized(this) {
                dirtyFlags = this.dirtyFlags;
                this.dirtyFlags = 0;
            }
        }
        // dirty flag
        private long dirtyFlags = 0xffffffffffffffffL;
    }
