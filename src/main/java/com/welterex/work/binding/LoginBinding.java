/*
 * Binds an identity-verification form: account and ID-card EditTexts inside TextInputLayouts, and
 * a button whose click passes both strings to an IdentityVerifyPresenter. Setters store a value,
 * mark a dirty bit and request a rebind. executeBindings writes only the inputs whose bits are set
 * and, on a full refresh, attaches the text watchers and the click listener. Typing runs back
 * through the two InverseBindingListeners into setAccount and setIdCard, so the stored strings
 * track the inputs that the click later reads.
 */
package com.welterex.work.binding;

import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.welterex.work.R;
import com.welterex.work.contract.mine.IdentityVerifyPresenter;

public class LoginBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener{
    
        private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
        private static final android.util.SparseIntArray sViewsWithIds;
        static {
            sViewsWithIds = new android.util.SparseIntArray();
            // The two TextInputLayouts are found by id at slots 4 and 5. The inputs (slots 1 and
            // 2), the button (slot 3) and the root (slot 0) are mapped without ids, making six
            // slots.
            sViewsWithIds.put(R.id.tilAccount, 4);
            sViewsWithIds.put(R.id.tilIdCard, 5);
        }
    
        @Nullable
        private final View.OnClickListener clickListener;
        @NonNull
        public final EditText accountInput;
        @NonNull
        public final EditText idCardInput;
        @NonNull
        private final LinearLayout rootLayout;
        @NonNull
        private final Button loginButton;
        @NonNull
        public final TextInputLayout accountLayout;
        @NonNull
        public final TextInputLayout idCardLayout;
        // variables
        @Nullable
        private IdentityVerifyPresenter viewModel;
        @Nullable
        private String idCard;
        @Nullable
        private String account;
    
        public LoginBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
            super(bindingComponent, root, 0);
            final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
            this.accountInput = (EditText) bindings[1];
            this.accountInput.setTag(null);
            this.idCardInput = (EditText) bindings[2];
            this.idCardInput.setTag(null);
            this.rootLayout = (LinearLayout) bindings[0];
            this.rootLayout.setTag(null);
            this.loginButton = (Button) bindings[3];
            // Views mapped without an id have their tags cleared after mapping. The
            // TextInputLayouts keep theirs.
            this.loginButton.setTag(null);
            this.accountLayout = (TextInputLayout) bindings[4];
            this.idCardLayout = (TextInputLayout) bindings[5];
            setRootTag(root);
            // listeners
            this.clickListener = new OnClickListener(this, 1);
            // clickListener uses callback number 1, which routes clicks to
            // _internalCallbackOnClick. The listener fields declared further down are initialised
            // as soon as super(...) returns, so they exist before this first pass is queued.
            invalidateAll();
        }
    
        @Override
        public void invalidateAll() {
            synchronized(this) {
                    // 0x8 is the full-refresh bit. 0x1 marks the presenter, 0x2 idCard and 0x4
                    // account.
                    dirtyFlags = 0x8L;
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
            // The ids match those the setters pass to notifyPropertyChanged. Unknown ids return
            // false, and a value of the wrong type fails its cast.
            boolean variableSet = true;
                if (64 == variableId) {
                    setViewModel((IdentityVerifyPresenter) variable);
                }
                else if (28 == variableId) {
                    setIdCard((String) variable);
                }
                else if (1 == variableId) {
                    setAccount((String) variable);
                }
                else {
                    variableSet = false;
                }
                return variableSet;
        }
    
        public void setViewModel(@Nullable IdentityVerifyPresenter viewModel) {
            // The presenter's bit 0x1 is in no view mask, so setting it updates no view. The
            // presenter is read only when the button is clicked.
            this.viewModel = viewModel;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(64);
            super.requestRebind();
        }
        public void setIdCard(@Nullable String idCard) {
            this.idCard = idCard;
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(28);
            super.requestRebind();
        }
        public void setAccount(@Nullable String account) {
            this.account = account;
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(1);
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
            IdentityVerifyPresenter viewModel = this.viewModel;
            String idCard = this.idCard;
            java.lang.String account = this.account;

            // 0xc covers account (0x4) and full refresh (0x8). Example: setAccount("a1") leaves
            // the flags at 0x4, so only accountInput is rewritten, and the masks 0x8 and 0xa do
            // not match.
            if ((dirtyFlags & 0xcL) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.accountInput, account);
            }
            // Watchers and the click listener are attached only on a full refresh, so later
            // variable changes do not attach them again.
            if ((dirtyFlags & 0x8L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.accountInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, accountInputandroidTextAttrChanged);
                android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.idCardInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, idCardInputandroidTextAttrChanged);
                this.loginButton.setOnClickListener(clickListener);
            }
            // 0xa covers idCard (0x2) and full refresh (0x8).
            if ((dirtyFlags & 0xaL) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.idCardInput, idCard);
            }
        }
        // Listener Stub Implementations
        private android.databinding.InverseBindingListener accountInputandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
            // Called through the watcher when accountInput's text changes. setAccount stores the
            // text, marks bit 0x4 and requests a pass that writes the same text back.
            @Override
            public void onChange() {
                // Inverse of account
                //         is setAccount((String) callbackArg_0)
                String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(accountInput);
                // localize variables for thread safety
                // account
                java.lang.String account = LoginBinding.this.account;
                if ((LoginBinding.this) != (null)) {
                    setAccount(((java.lang.String) callbackArg_0));
                }
            }
        };
        private android.databinding.InverseBindingListener idCardInputandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
            // Same cycle for idCardInput, through setIdCard and bit 0x2.
            @Override
            public void onChange() {
                // Inverse of idCard
                //         is setIdCard((String) callbackArg_0)
                String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(idCardInput);
                // localize variables for thread safety
                // idCard
                java.lang.String idCard = LoginBinding.this.idCard;
                if ((LoginBinding.this) != (null)) {
                    setIdCard(((java.lang.String) callbackArg_0));
                }
            }
        };
        // callback impls
    
        @Override
        public final void _internalCallbackOnClick(int _internalCallbackNumber, android.view.View callbackArg_0) {
            // localize variables for thread safety
            // idCard
            java.lang.String viewModelIdCard = idCard;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.welterex.work.contract.mine.IdentityVerifyPresenter viewModel = this.viewModel;
            // account
            java.lang.String viewModelAccount = account;

            // With no presenter set, the click does nothing. Otherwise verifyIdentity gets account
            // and idCard as stored when the button is clicked.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.verifyIdentity(viewModelAccount, viewModelIdCard);
            }
        }
        // dirty flag
        private long dirtyFlags = 0xffffffffffffffffL;
    }
