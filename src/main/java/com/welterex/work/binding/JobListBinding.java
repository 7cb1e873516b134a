/*
 * Holds references to a job-list layout: a LinearLayout root that contains a plain ListView and a
 * PinnedHeaderListView. No binding variables or expressions exist, so the dirty-flag cycle only
 * records that a pass is pending and then clears it. List contents are driven by callers through
 * the public fields.
 */
package com.welterex.work.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.welterex.work.R;
import com.welterex.work.ui.view.widget.PinnedHeaderListView;

public class JobListBinding extends android.databinding.ViewDataBinding  {
        private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
        private static final android.util.SparseIntArray sViewsWithIds;
        static {
            sViewsWithIds = new android.util.SparseIntArray();
            // Slot 1 holds the pinned-header list and slot 2 the plain list. With the root at slot
            // 0, that makes the three slots requested in the constructor.
            sViewsWithIds.put(R.id.xrvJobList, 1);
            sViewsWithIds.put(R.id.lvJobList, 2);
        }
    
        // views
        @NonNull
        public final ListView listView;
        @NonNull
        private final LinearLayout rootLayout;
        @NonNull
        public final PinnedHeaderListView pinnedJobListView;
    
        public JobListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
            super(bindingComponent, root, 0);
            final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
            this.listView = (ListView) bindings[2];
            this.rootLayout = (LinearLayout) bindings[0];
            // Only the root is mapped without an id, and its tag is cleared after mapping.
            this.rootLayout.setTag(null);
            this.pinnedJobListView = (PinnedHeaderListView) bindings[1];
            setRootTag(root);
            invalidateAll();
        }
    
        @Override
        public void invalidateAll() {
            synchronized(this) {
                    // Overwrites the all-ones initial value with bit 0x1. hasPendingBindings stays
                    // true until executeBindings clears the bit.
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
         * Accepts any variable id and ignores the value.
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
            // Clearing the flags under the lock is the entire pass, because no view depends on
            // bound data.
            long dirtyFlags = 0;
            synchronized(this) {
                dirtyFlags = this.dirtyFlags;
                this.dirtyFlags = 0;
            }
        }
        // dirty flag
        private long dirtyFlags = 0xffffffffffffffffL;
    }
