/*
 * Holds the views of an "other houses" section: a title row with a count text, an arrow image and
 * a divider, placed above a NoScrollListView. Every view except the root is found by id, and the
 * layout has no binding variables. As a result nothing is written to the views during a pass.
 * Setting the count and filling the list are left to callers using the public fields.
 */
package com.welterex.work.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welterex.work.R;
import com.welterex.work.ui.view.widget.NoScrollListView;

public class OtherHouseListBinding extends android.databinding.ViewDataBinding  {
        private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
        private static final android.util.SparseIntArray sViewsWithIds;
        static {
            sViewsWithIds = new android.util.SparseIntArray();
            // Ids map to slots 1 to 5 in this order: title row, count, arrow, divider, list. With
            // the root at slot 0, that gives six slots.
            sViewsWithIds.put(R.id.rlOtherHouseTitle, 1);
            sViewsWithIds.put(R.id.tvOtherHouseCount, 2);
            sViewsWithIds.put(R.id.ivArrow, 3);
            sViewsWithIds.put(R.id.vOtherHouseTitleDivider, 4);
            sViewsWithIds.put(R.id.lvOtherHouseList, 5);
        }
    
        @NonNull
        private final RelativeLayout rootLayout;
        @NonNull
        public final RelativeLayout titleLayout;
        @NonNull
        public final TextView countView;
        @NonNull
        public final View dividerView;
        @NonNull
        public final ImageView arrowView;
        @NonNull
        public final NoScrollListView otherHouseListView;
    
        public OtherHouseListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
            super(bindingComponent, root, 0);
            final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
            this.arrowView = (ImageView) bindings[3];
            this.otherHouseListView = (NoScrollListView) bindings[5];
            this.rootLayout = (RelativeLayout) bindings[0];
            // Only the root is mapped without an id, and its tag is cleared after mapping.
            this.rootLayout.setTag(null);
            this.titleLayout = (RelativeLayout) bindings[1];
            this.countView = (TextView) bindings[2];
            this.dividerView = (View) bindings[4];
            setRootTag(root);
            invalidateAll();
        }
    
        @Override
        public void invalidateAll() {
            synchronized(this) {
                    // Bit 0x1 stands for a full refresh. executeBindings clears it without testing
                    // it.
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
         * Accepts every id and drops the value, since no variables are declared.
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
            // The flags are reset under the lock; there are no views to update.
            long dirtyFlags = 0;
            synchronized(this) {
                dirtyFlags = this.dirtyFlags;
                this.dirtyFlags = 0;
            }
        }
        // dirty flag
        private long dirtyFlags = 0xffffffffffffffffL;
    }
