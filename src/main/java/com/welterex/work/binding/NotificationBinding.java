/*
 * Holds the title and content TextViews of a notification layout, found by id at slots 1 and 2
 * under the root LinearLayout at slot 0. It binds no variables, so a rebinding pass only clears
 * its dirty flag.
 */
package com.welterex.work.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welterex.work.R;

public class NotificationBinding extends android.databinding.ViewDataBinding {

  @Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes =
        null;
    // There are no includes, so sIncludes stays null; the three slots are the root plus these two
    // ids.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvNotificationTitle, 1);
    sViewsWithIds.put(R.id.tvNotificationContent, 2);
  }
  // views
  @NonNull
  public final TextView contentText;
  @NonNull
  public final TextView titleText;

  @NonNull
  private final LinearLayout mboundView0;
  private long mDirtyFlags = -1L;
  public NotificationBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.contentText = (TextView) bindings[2];
    this.titleText = (TextView) bindings[1];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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

  /**
   * Accepts no variables, yet returns true for any id without storing anything.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
  }

  /**
   * Nothing is bound, so a pass only resets mDirtyFlags to 0, which keeps hasPendingBindings false
   * until invalidateAll runs again.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
}
