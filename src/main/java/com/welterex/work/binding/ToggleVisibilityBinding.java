/*
 * Shows or hides two LinearLayout containers and the divider between them, driven by two nullable
 * Boolean flags. setFirstFlag and setSecondFlag store a flag, mark bit 0x1 or 0x2 and request a
 * rebind. executeBindings turns each flag into VISIBLE or GONE, with null counting as false
 * through safeUnbox. The divider is shown only when both flags are true, so its update depends on
 * both flag bits as well as on the full-refresh bit 0x4.
 */
package com.welterex.work.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

public class ToggleVisibilityBinding extends android.databinding.ViewDataBinding {
    
        private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
        /**
         * No view is found by id; all four are located by mapBindings without an id table.
         */
        private static final android.util.SparseIntArray sViewsWithIds = null;
    
        @NonNull
        public final LinearLayout firstContainer;
        @NonNull
        public final LinearLayout secondContainer;
        @NonNull
        private final LinearLayout rootLayout;
        @NonNull
        private final View divider;
        // variables
        @Nullable
        private Boolean firstFlag;
        @Nullable
        private Boolean secondFlag;
    
        public ToggleVisibilityBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
            super(bindingComponent, root, 0);
            final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
            this.firstContainer = (LinearLayout) bindings[3];
            // Each view's tag is cleared once it is mapped.
            this.firstContainer.setTag(null);
            this.secondContainer = (LinearLayout) bindings[1];
            this.secondContainer.setTag(null);
            this.rootLayout = (LinearLayout) bindings[0];
            this.rootLayout.setTag(null);
            this.divider = (View) bindings[2];
            this.divider.setTag(null);
            setRootTag(root);
            invalidateAll();
        }
    
        @Override
        public void invalidateAll() {
            synchronized(this) {
                    // 0x4 is the full-refresh bit. Because the masks 0x5, 0x6 and 0x7 in
                    // executeBindings all include it, every view recomputes after invalidateAll.
                    dirtyFlags = 0x4L;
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
    
        @Override
        public boolean setVariable(int variableId, @Nullable Object variable)  {
            boolean variableSet = true;
                // The ids match those passed to notifyPropertyChanged. Unknown ids return false,
                // and a non-Boolean value fails the cast.
                if (33 == variableId) {
                    setFirstFlag((Boolean) variable);
                }
                else if (34 == variableId) {
                    setSecondFlag((Boolean) variable);
                }
                else {
                    variableSet = false;
                }
                return variableSet;
        }
    
        public void setFirstFlag(@Nullable Boolean firstFlag) {
            this.firstFlag = firstFlag;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            // Only bit 0x1 is added, so the next pass recomputes firstContainer and the divider
            // but leaves secondContainer alone.
            notifyPropertyChanged(33);
            super.requestRebind();
        }
        public void setSecondFlag(@Nullable Boolean secondFlag) {
            this.secondFlag = secondFlag;
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(34);
            super.requestRebind();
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
            Boolean firstFlag = this.firstFlag;
            Boolean secondFlag = this.secondFlag;
            // Locals start at 0, which equals View.VISIBLE, and false. Each is passed to a view
            // only under the same mask that assigned it.
            int firstFlagViewVISIBLEViewGONE = 0;
            boolean firstFlagJavaLangBooleanFalse2 = false;
            int secondFlagBooleanViewVISIBLEViewGONE = 0;
            boolean firstFlagJavaLangBooleanFalse = false;
            int secondFlagViewVISIBLEViewGONE = 0;
            boolean secondFlagJavaLangBooleanFalse = false;
    
            // Runs when firstFlag changed (0x1) or on a full refresh (0x4). A change to secondFlag
            // alone does not reach firstContainer.
            if ((dirtyFlags & 0x5L) != 0) {
    
                    // read firstFlag.booleanValue()
                    firstFlagJavaLangBooleanFalse = android.databinding.ViewDataBinding.safeUnbox(firstFlag);
                if((dirtyFlags & 0x5L) != 0) {
                    if(firstFlagJavaLangBooleanFalse) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
    
                    // read firstFlag ? View.VISIBLE : View.GONE
                    firstFlagViewVISIBLEViewGONE = ((firstFlagJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Any of the three bits lands here, because the divider below also needs secondFlag's
            // value. Only 0x2 or 0x4 goes on to recompute secondContainer.
            if ((dirtyFlags & 0x7L) != 0) {
    
                    // read secondFlag.booleanValue()
                    secondFlagJavaLangBooleanFalse = android.databinding.ViewDataBinding.safeUnbox(secondFlag);
                if((dirtyFlags & 0x6L) != 0) {
                    if(secondFlagJavaLangBooleanFalse) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(secondFlagJavaLangBooleanFalse) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x6L) != 0) {
    
                        // read secondFlag ? View.VISIBLE : View.GONE
                        secondFlagViewVISIBLEViewGONE = ((secondFlagJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            // The divider takes firstFlag's value when secondFlag is true, and false otherwise.
            // Example: firstFlag true and secondFlag null give firstContainer VISIBLE,
            // secondContainer GONE and divider GONE. Both flags true make all three VISIBLE.
            if ((dirtyFlags & 0x7L) != 0) {
    
                    // read secondFlag.booleanValue() ? firstFlag : false
                    firstFlagJavaLangBooleanFalse2 = android.databinding.ViewDataBinding.safeUnbox(Boolean.valueOf(((secondFlagJavaLangBooleanFalse)) ? (android.databinding.ViewDataBinding.safeUnbox(firstFlag)) : (false)));
                if((dirtyFlags & 0x7L) != 0) {
                    if(firstFlagJavaLangBooleanFalse2) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
    
                    // read secondFlag.booleanValue() ? firstFlag : false ? View.VISIBLE : View.GONE
                    secondFlagBooleanViewVISIBLEViewGONE = ((firstFlagJavaLangBooleanFalse2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
    
            // Each view is written only under the mask its value was computed under. A view whose
            // inputs did not change keeps its current visibility.
            if ((dirtyFlags & 0x5L) != 0) {
                this.firstContainer.setVisibility(firstFlagViewVISIBLEViewGONE);
            }
            if ((dirtyFlags & 0x6L) != 0) {
                this.secondContainer.setVisibility(secondFlagViewVISIBLEViewGONE);
            }
            if ((dirtyFlags & 0x7L) != 0) {
                this.divider.setVisibility(secondFlagBooleanViewVISIBLEViewGONE);
            }
        }
        // dirty flag
        private long dirtyFlags = 0xffffffffffffffffL;
    }
