/*
 * Holds the views of the main navigation screen: a CoordinatorLayout root, an app bar, an
 * AHBottomNavigation bar and an AHBottomNavigationViewPager. There are no binding variables or
 * expressions. The dirty-flag methods only mark one pass pending in the constructor and clear it
 * in executeBindings. Callers wire the bar and the pager together through the public fields.
 */
package com.welterex.work.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;

import com.welterex.work.R;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationViewPager;

public class MainNavigationBinding extends android.databinding.ViewDataBinding  {
        private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
        private static final android.util.SparseIntArray sViewsWithIds;
        static {
            sViewsWithIds = new android.util.SparseIntArray();
            // The app bar, the pager and the navigation bar take slots 1 to 3 by id. Slot 0 is the
            // root, so four slots are requested.
            sViewsWithIds.put(R.id.ablAppBar, 1);
            sViewsWithIds.put(R.id.btmNavPager, 2);
            sViewsWithIds.put(R.id.btmNavMain, 3);
        }
    
        // views
        @NonNull
        public final AHBottomNavigation bottomNavigation;
        @Nullable
        public final View appBarView;
        @NonNull
        public final AHBottomNavigationViewPager bottomNavigationPager;
        @NonNull
        private final CoordinatorLayout rootLayout;
    
        public MainNavigationBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
            super(bindingComponent, root, 0);
            final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
            this.appBarView = (View) bindings[1];
            this.bottomNavigation = (AHBottomNavigation) bindings[3];
            this.bottomNavigationPager = (AHBottomNavigationViewPager) bindings[2];
            this.rootLayout = (CoordinatorLayout) bindings[0];
            // The root is the only view mapped without an id, and its tag is cleared once mapped.
            this.rootLayout.setTag(null);
            setRootTag(root);
            invalidateAll();
        }
    
        @Override
        public void invalidateAll() {
            synchronized(this) {
                    // Replaces the all-ones initial value with bit 0x1 and queues a pass, so
                    // hasPendingBindings reports true until that pass runs.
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
         * No variables exist, so every id is accepted and its value discarded.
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
            // Clearing the flags is the whole pass; afterwards hasPendingBindings returns false.
            long dirtyFlags = 0;
            synchronized(this) {
                dirtyFlags = this.dirtyFlags;
                this.dirtyFlags = 0;
            }
        }
        // dirty flag
        private long dirtyFlags = 0xffffffffffffffffL;
    }
