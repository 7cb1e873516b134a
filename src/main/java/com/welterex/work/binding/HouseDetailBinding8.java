/*
 * Binds a house-detail action bar of five LinearLayout entries and a divider, with no binding
 * variables. Its only bound behaviour is visibility: each full pass reads AppConfig.isHideCode()
 * and sets the contact entry and its divider from that result. The config value is read statically
 * and not observed, so a change to it reaches the views only after invalidateAll and the following
 * pass.
 */
package com.welterex.work.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import com.welterex.work.R;
import com.welterex.work.manager.config.AppConfig;

public class HouseDetailBinding8 extends android.databinding.ViewDataBinding {
    
        private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
        private static final android.util.SparseIntArray sViewsWithIds;
        static {
            sViewsWithIds = new android.util.SparseIntArray();
            // The tel, collection, share and micro-marketing entries are found by id at slots 3 to
            // 6. The divider (slot 1) and the contact entry (slot 2) are mapped without ids, and
            // they are the views executeBindings changes.
            sViewsWithIds.put(R.id.tvHouseDetailTel, 3);
            sViewsWithIds.put(R.id.tvHouseDetailCollection, 4);
            sViewsWithIds.put(R.id.tvHouseDetailShare, 5);
            sViewsWithIds.put(R.id.tvMicroMarketing, 6);
        }
    
        @NonNull
        private final LinearLayout rootLayout;
        @NonNull
        private final View dividerView;
        @NonNull
        public final LinearLayout collectionView;
        @NonNull
        public final LinearLayout contactView;
        @NonNull
        public final LinearLayout shareView;
        @NonNull
        public final LinearLayout telView;
        @NonNull
        public final LinearLayout microMarketingView;
    
        public HouseDetailBinding8(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
            super(bindingComponent, root, 0);
            final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
            this.rootLayout = (LinearLayout) bindings[0];
            // Views mapped without an id have their tags cleared after mapping. The id-mapped
            // entries keep theirs.
            this.rootLayout.setTag(null);
            this.dividerView = (View) bindings[1];
            this.dividerView.setTag(null);
            this.collectionView = (LinearLayout) bindings[4];
            this.contactView = (LinearLayout) bindings[2];
            this.contactView.setTag(null);
            this.shareView = (LinearLayout) bindings[5];
            this.telView = (LinearLayout) bindings[3];
            this.microMarketingView = (LinearLayout) bindings[6];
            setRootTag(root);
            invalidateAll();
        }
    
        @Override
        public void invalidateAll() {
            synchronized(this) {
                    // 0x1 is the only bit this class tests. Each invalidateAll therefore re-reads
                    // the config on the next pass.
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
         * Reports any variable as accepted and discards its value, since the layout declares none.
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
            long dirtyFlags = 0;
            synchronized(this) {
                dirtyFlags = this.dirtyFlags;
                this.dirtyFlags = 0;
            }

            if ((dirtyFlags & 0x1L) != 0) {
            if((dirtyFlags & 0x1L) != 0) {
                if(AppConfig.isHideCode()) {
                        dirtyFlags |= 0x4L;
                }
                else {
                        dirtyFlags |= 0x2L;
                }
            }
            }
    
            // The divider and the contact entry use the same expression. A true result from
            // isHideCode() gives VISIBLE to each, and false gives GONE to each.
            if ((dirtyFlags & 0x1L) != 0) {
                // contact entry and its divider are shown only when the config allows it
                this.dividerView.setVisibility(AppConfig.isHideCode() ? android.view.View.VISIBLE : android.view.View.GONE);
                this.contactView.setVisibility(AppConfig.isHideCode() ? android.view.View.VISIBLE : android.view.View.GONE);
            }
        }
        // dirty flag
        private long dirtyFlags = 0xffffffffffffffffL;
    }
