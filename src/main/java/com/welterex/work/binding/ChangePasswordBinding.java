/*
 * Two-way binds three password EditTexts to string fields and sends a submit button click to the
 * presenter. Each setter stores its value, sets its bit in dirtyFlags under the lock, then
 * notifies and requests a rebind. executeBindings() later takes and clears the flags and pushes
 * only the marked strings into the EditTexts. On a full refresh it also attaches text watchers,
 * which write each edit back through the setters, and the click listener, which ends in
 * _internalCallbackOnClick. The constructor maps every view before calling invalidateAll(),
 * because the refresh writes to those fields.
 */
package com.welterex.work.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.welterex.work.R;
import com.welterex.work.contract.mine.ChangePasswordPresenter;

public class ChangePasswordBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EditText etNewPassword;
    @NonNull
    public final EditText etNewPasswordAgain;
    @NonNull
    public final EditText etOldPassword;
    /**
     * Runs on each edit of etNewPasswordAgain once executeBindings() has attached it. It copies
     * the view's text into the field through setNewPasswordAgain, which sets 0x2 and asks for
     * another refresh.
     */
    private android.databinding.InverseBindingListener newPasswordAgainWatcher = new android.databinding.InverseBindingListener() {
      @Override
      public void onChange() {
        String etNewPasswordAgainGetText = android.databinding.adapters.TextViewBindingAdapter.getTextString(etNewPasswordAgain);
        String newPasswordAgain = ChangePasswordBinding.this.newPasswordAgain;
        if (ChangePasswordBinding.this != null) {
            setNewPasswordAgain(etNewPasswordAgainGetText);
        }
      }
    };
    /**
     * Same round trip for etOldPassword: the typed text goes through setOldPassword, which sets
     * 0x1.
     */
    private android.databinding.InverseBindingListener oldPasswordWatcher = new android.databinding.InverseBindingListener() {
      @Override
      public void onChange() {
        String etOldPasswordGetText = android.databinding.adapters.TextViewBindingAdapter.getTextString(etOldPassword);
        String oldPassword = ChangePasswordBinding.this.oldPassword;
        if (ChangePasswordBinding.this != null) {
            setOldPassword(etOldPasswordGetText);
        }
      }
    };
    /**
     * Bits: 0x1 oldPassword, 0x2 newPasswordAgain, 0x4 newPassword, 0x8 presenter, 0x10 full
     * refresh from invalidateAll(). It starts at -1, so every bit is set before the first executeBindings().
     */
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final Button btnSubmit;
    @NonNull
    public final TextInputLayout tilNewPassword;
    @NonNull
    public final TextInputLayout tilNewPasswordAgain;
    @NonNull
    public final TextInputLayout tilOldPassword;
    @Nullable
    private final View.OnClickListener submitListener;
    @Nullable
    private String oldPassword;
    @Nullable
    private String newPasswordAgain;
    @Nullable
    private String newPassword;
    @Nullable
    private ChangePasswordPresenter presenter;

    /**
     * Same round trip for etNewPassword: the typed text goes through setNewPassword, which sets
     * 0x4.
     */
    private android.databinding.InverseBindingListener newPasswordWatcher = new android.databinding.InverseBindingListener() {
      @Override
      public void onChange() {
        String etNewPasswordGetText = android.databinding.adapters.TextViewBindingAdapter.getTextString(etNewPassword);
        String newPassword = ChangePasswordBinding.this.newPassword;
        if (ChangePasswordBinding.this != null) {
            setNewPassword(etNewPasswordGetText);
        }
      }
    };

  static {
    // Maps the three TextInputLayout ids to slots 5 to 7 of the array that mapBindings returns.
    // Slots 0 to 4 hold the root, the EditTexts and the button, whose tags the constructor clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tilOldPassword, 5);
    sViewsWithIds.put(R.id.tilNewPassword, 6);
    sViewsWithIds.put(R.id.tilNewPasswordAgain, 7);
  }

  public ChangePasswordBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // 8 is the slot count: the root at 0, the views at 1 to 4, and the three ids at 5 to 7. A
    // layout view of another type than its cast throws ClassCastException here.
    final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
    this.etNewPassword = (EditText) bindings[2];
    this.etNewPassword.setTag(null);
    this.etNewPasswordAgain = (EditText) bindings[3];
    this.etNewPasswordAgain.setTag(null);
    this.etOldPassword = (EditText) bindings[1];
    this.etOldPassword.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.btnSubmit = (Button) bindings[4];
    this.btnSubmit.setTag(null);
    this.tilNewPassword = (TextInputLayout) bindings[6];
    this.tilNewPasswordAgain = (TextInputLayout) bindings[7];
    this.tilOldPassword = (TextInputLayout) bindings[5];
    setRootTag(root);
    // listeners
    submitListener = new android.databinding.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only 0x10 is set, yet executeBindings() still writes every field, because each field's mask includes
      // 0x10.
      dirtyFlags = 0x10L;
    }
      requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True whenever a setter or invalidateAll() has marked a bit that executeBindings() has not
      // yet cleared.
      if(dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
      // Each id matches the one its setter passes to notifyPropertyChanged. An unknown id changes
      // nothing and returns false, and a value of the wrong type throws on the cast.
      if (58 == variableId) {
          setOldPassword((String) variable);
      } else if (56 == variableId) {
          setNewPasswordAgain((String) variable);
      } else if (55 == variableId) {
          setNewPassword((String) variable);
      } else if (45 == variableId) {
          setPresenter((ChangePasswordPresenter) variable);
      } else {
          variableSet = false;
      }
      return variableSet;
  }
  public void setOldPassword(@Nullable String OldPassword) {
    this.oldPassword = OldPassword;
    synchronized(this) {
      // The bit is set under the same lock executeBindings() uses to read and clear the flags, so a change made
      // during a refresh marks a fresh bit instead of being lost.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(58);
    super.requestRebind();
  }
  public void setNewPasswordAgain(@Nullable String NewPasswordAgain) {
    this.newPasswordAgain = NewPasswordAgain;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(56);
    super.requestRebind();
  }
  public void setNewPassword(@Nullable String NewPassword) {
    this.newPassword = NewPassword;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(55);
    super.requestRebind();
  }
  /**
   * 0x8 asks for a refresh, but executeBindings() writes no view for it; the presenter is read
   * only when the submit button is clicked.
   */
  public void setPresenter(@Nullable ChangePasswordPresenter Presenter) {
    this.presenter = Presenter;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(45);
    super.requestRebind();
  }
  /**
   * Reports no change for any field id, which matches the 0 observable fields passed to super in
   * the constructor.
   */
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
    // The fields are copied after the flags are taken. A setter running at the same time either
    // lands in this snapshot or sets a fresh bit for the next run.
    String oldPassword = this.oldPassword;
    String newPasswordAgain = this.newPasswordAgain;
    String newPassword = this.newPassword;
    ChangePasswordPresenter presenter = this.presenter;
    // Each mask joins the field's bit with 0x10. After invalidateAll(), 0x10 & 0x11 is nonzero, so
    // the old password is written. After only setNewPassword, 0x4 & 0x11 is 0, so that view is
    // left alone.
    long oldPasswordDirty = dirtyFlags & 0x11L;
    long newPasswordAgainDirty = dirtyFlags & 0x12L;

    // 0x14 is the newPassword bit 0x4 joined with the full-refresh bit 0x10.
    if ((dirtyFlags & 0x14L) != 0) {
        android.databinding.adapters.TextViewBindingAdapter.setText(this.etNewPassword, newPassword);
    }
    // 0x10 is only set by a full invalidation: attach the text watchers and the click listener once
    if ((dirtyFlags & 0x10L) != 0) {
        EditText etNewPassword = this.etNewPassword;
        // With all three callbacks null, each EditText gets only its inverse listener.
        android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged beforeTextChanged = (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null;
        android.databinding.adapters.TextViewBindingAdapter.OnTextChanged onTextChanged = (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null;
        android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged afterTextChanged = (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null;
        android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(etNewPassword, beforeTextChanged, onTextChanged, afterTextChanged, newPasswordWatcher);
        android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etNewPasswordAgain, beforeTextChanged, onTextChanged, afterTextChanged, newPasswordAgainWatcher);
        android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etOldPassword, beforeTextChanged, onTextChanged, afterTextChanged, oldPasswordWatcher);
        this.btnSubmit.setOnClickListener(submitListener);
    }
    if (newPasswordAgainDirty != 0) {
        android.databinding.adapters.TextViewBindingAdapter.setText(this.etNewPasswordAgain, newPasswordAgain);
    }
    if (oldPasswordDirty != 0) {
        android.databinding.adapters.TextViewBindingAdapter.setText(this.etOldPassword, oldPassword);
    }
  }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // Reads the fields at click time, and the watchers keep them in step with what the user
        // typed. sourceId and view are not consulted.
        String oldPassword = this.oldPassword;
        String newPasswordAgain = this.newPasswordAgain;
        String newPassword = this.newPassword;
        ChangePasswordPresenter presenter = this.presenter;

        // When no presenter is set, a click does nothing.
        if (presenter != null) {
            presenter.changePassword(oldPassword, newPassword, newPasswordAgain);
        }
    }
}
