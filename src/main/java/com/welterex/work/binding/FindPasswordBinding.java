/*
 * Binds a password-recovery form with two EditTexts, a title and a submit button. Both inputs use
 * two-way text binding, and a click hands the form state to a LoginCallback. Each setter stores
 * its value, sets one dirty bit and requests a rebind, and executeBindings then writes only the
 * inputs whose bits are set. Edits flow back through the two InverseBindingListeners, which push
 * the current EditText text into setFirstText and setSecondText. The view model and the two
 * Integer codes are never shown; _internalCallbackOnClick reads them, together with both texts, at
 * click time.
 */
package com.welterex.work.binding;

import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.welterex.work.R;
import com.welterex.work.login.LoginCallback;

public class FindPasswordBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener{
    
        private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
        private static final android.util.SparseIntArray sViewsWithIds;
        static {
            sViewsWithIds = new android.util.SparseIntArray();
            // Only the title is found by id, at slot 4. Slots 1 to 3 are the two inputs and the
            // button, and slot 0 is the root, which gives the five slots requested in the
            // constructor.
            sViewsWithIds.put(R.id.tvFindPassword, 4);
        }
    
        @NonNull
        public final Button submitButton;
        @NonNull
        public final EditText firstInput;
        @NonNull
        public final EditText secondInput;
        @NonNull
        private final CoordinatorLayout rootLayout;
        @NonNull
        public final TextView titleView;
        @Nullable
        private final View.OnClickListener clickListener;
        // variables
        @Nullable
        private LoginCallback viewModel;
        @Nullable
        private String firstText;
        @Nullable
        private String secondText;
        @Nullable
        private Integer firstCode;
        @Nullable
        private Integer secondCode;
        // listeners
        private android.databinding.InverseBindingListener firstInputandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
            // Runs when firstInput's text changes, through the watcher attached on the first full
            // pass. It stores the current text with setFirstText, which marks bit 0x2 and
            // schedules a pass that writes that same string back into firstInput.
            @Override
            public void onChange() {
                // Inverse of firstText
                //         is setFirstText((String) callbackArg_0)
                String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(firstInput);
                // localize variables for thread safety
                // firstText
                java.lang.String firstField = firstText;
                if ((FindPasswordBinding.this) != (null)) {
                    setFirstText(((java.lang.String) callbackArg_0));
                }
            }
        };
        /**
         * Mirror of the listener above for secondInput. It feeds setSecondText, which marks bit
         * 0x4.
         */
        private android.databinding.InverseBindingListener secondInputandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of secondText
                //         is setSecondText((java.lang.String) callbackArg_0)
                java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(secondInput);
                // localize variables for thread safety
                // secondText
                java.lang.String secondField = secondText;
                if ((FindPasswordBinding.this) != (null)) {
                    setSecondText(((java.lang.String) callbackArg_0));
                }
            }
        };
    
        public FindPasswordBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
            super(bindingComponent, root, 0);
            final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
            // Views mapped without an id have their tags cleared after mapping. titleView, found
            // by id, keeps its tag.
            this.submitButton = (Button) bindings[3];
            this.submitButton.setTag(null);
            this.firstInput = (EditText) bindings[1];
            this.firstInput.setTag(null);
            this.secondInput = (EditText) bindings[2];
            this.secondInput.setTag(null);
            this.rootLayout = (CoordinatorLayout) bindings[0];
            this.rootLayout.setTag(null);
            this.titleView = (TextView) bindings[4];
            setRootTag(root);
            // listeners
            this.clickListener = new OnClickListener(this, 1);
            // clickListener is built before this first rebind request, using callback number 1,
            // which OnClickListener routes back to _internalCallbackOnClick. executeBindings
            // attaches it to submitButton on the full pass.
            invalidateAll();
        }
    
        @Override
        public void invalidateAll() {
            synchronized(this) {
                    // 0x20 is the full-refresh bit. The per-variable bits are 0x1 for the view
                    // model, 0x2 for firstText, 0x4 for secondText, 0x8 for firstCode and 0x10 for
                    // secondCode. Setting only 0x20 still refreshes both inputs, because each
                    // input mask in executeBindings includes it.
                    dirtyFlags = 0x20L;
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
            // Dispatches on the same numeric ids the setters pass to notifyPropertyChanged. An
            // unknown id returns false. A value of the wrong type for a known id fails its cast
            // with ClassCastException.
            boolean variableSet = true;
                if (64 == variableId) {
                    setViewModel((LoginCallback) variable);
                }
                else if (1 == variableId) {
                    setFirstText((String) variable);
                }
                else if (65 == variableId) {
                    setSecondText((String) variable);
                }
                else if (20 == variableId) {
                    setFirstCode((Integer) variable);
                }
                else if (85 == variableId) {
                    setSecondCode((Integer) variable);
                }
                else {
                    variableSet = false;
                }
                return variableSet;
        }
    
        public void setViewModel(@Nullable LoginCallback viewModel) {
            // The view model's bit 0x1 is in no view mask of executeBindings, so storing it
            // changes no view. It matters only to the next click.
            this.viewModel = viewModel;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(64);
            super.requestRebind();
        }
        public void setFirstText(@Nullable String firstText) {
            this.firstText = firstText;
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(1);
            super.requestRebind();
        }
        /**
         * The getters return the stored strings, which the inverse listeners keep in step with
         * what the user has typed.
         */
        @Nullable
        public String getFirstText() {
            return firstText;
        }
        public void setSecondText(@Nullable String secondText) {
            this.secondText = secondText;
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(65);
            super.requestRebind();
        }
        @Nullable
        public String getSecondText() {
            return secondText;
        }
        public void setFirstCode(@Nullable Integer firstCode) {
            // Like the view model, the codes touch no view. Bits 0x8 and 0x10 are set and a pass
            // is requested, but only the click callback reads firstCode and secondCode.
            this.firstCode = firstCode;
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(20);
            super.requestRebind();
        }
        @Nullable
        public Integer getFirstCode() {
            return firstCode;
        }
        public void setSecondCode(@Nullable Integer secondCode) {
            this.secondCode = secondCode;
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(85);
            super.requestRebind();
        }
        @Nullable
        public Integer getSecondCode() {
            return secondCode;
        }
    
        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }

        @Override
        protected void executeBindings() {
            // The flags are copied and cleared under the lock before any field is read. A setter
            // that runs during this pass sets its bit again, so another pass follows.
            long dirtyFlags = 0;
            synchronized(this) {
                dirtyFlags = this.dirtyFlags;
                this.dirtyFlags = 0;
            }
            // Local copies give the whole pass one consistent set of values even if a setter
            // replaces a field midway.
            LoginCallback viewModel = this.viewModel;
            java.lang.String firstField = this.firstText;
            java.lang.String secondField = this.secondText;
            java.lang.Integer firstCodeToPresenter = this.firstCode;
            java.lang.Integer secondCodeToPresenter = this.secondCode;

            // Runs only on a full refresh. It attaches the submit listener and both text watchers
            // once, not on every variable change.
            if ((dirtyFlags & 0x20L) != 0) {
                this.submitButton.setOnClickListener(clickListener);
                android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, firstInputandroidTextAttrChanged);
                android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, secondInputandroidTextAttrChanged);
            }
            // Example: setFirstText("abc") leaves the flags at 0x2. The mask 0x22 matches, so only
            // firstInput is rewritten; 0x24 does not match, so secondInput keeps what was typed.
            if ((dirtyFlags & 0x22L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.firstInput, firstField);
            }
            if ((dirtyFlags & 0x24L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.secondInput, secondField);
            }
        }
        // callback impls
    
        @Override
        public final void _internalCallbackOnClick(int _internalCallbackNumber, android.view.View callbackArg_0) {
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // firstText
            java.lang.String viewModelFirstText = firstText;
            // secondText
            java.lang.String viewModelSecondText = secondText;
            // secondCode
            java.lang.Integer viewModelSecondCode = secondCode;
            // firstCode
            java.lang.Integer viewModelFirstCode = firstCode;
            // viewModel
            com.welterex.work.login.LoginCallback viewModel = this.viewModel;

            // A null view model makes the click do nothing. Otherwise login receives firstText,
            // secondText, secondCode and firstCode in that order, as stored at the moment of the
            // click.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.login(viewModelFirstText, viewModelSecondText, viewModelSecondCode, viewModelFirstCode);
            }
        }
        // dirty flag
        private long dirtyFlags = 0xffffffffffffffffL;
    }
