/*
 * Finds a LinearLayout root and four form widgets by id and exposes the widgets as fields for
 * callers to drive directly. The refresh machinery only tracks whether a refresh was asked for:
 * invalidateAll() sets the flag, executeBindings() clears it and hasPendingBindings() reports it.
 */
package com.welterex.work.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.welterex.work.R;
import com.welterex.work.ui.view.widget.form.BaseForm;
import com.welterex.work.ui.view.widget.form.DateForm;
import com.welterex.work.ui.view.widget.form.RowForm;

/**
 * Binding that only holds view references; nothing is bound, so 0x1 from invalidateAll() is the only flag bit.
 */
public class LeaveFormBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final BaseForm baseForm;
    @NonNull
    public final DateForm endTime;
    @NonNull
    public final DateForm startTime;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RowForm askForLeave;
    private long dirtyFlags = -1;

    static {
        // Slots 1 to 4 line up with the casts in the constructor, and the root takes slot 0, which
        // gives the 5 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bfTest, 1);
        sViewsWithIds.put(R.id.rfAskForLeave, 2);
        sViewsWithIds.put(R.id.dfStartTime, 3);
        sViewsWithIds.put(R.id.dfEndTime, 4);
    }

  public LeaveFormBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.baseForm = (BaseForm) bindings[1];
    this.endTime = (DateForm) bindings[4];
    this.startTime = (DateForm) bindings[3];
    this.rootLayout = (LinearLayout) bindings[0];
    // Only the root's tag is cleared; the form widgets keep whatever tags the layout gave them.
    this.rootLayout.setTag(null);
    this.askForLeave = (RowForm) bindings[2];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1;
    }
      requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Since dirtyFlags starts at -1, this is true from construction until the first
      // executeBindings().
      if(dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Reports no change for any field, since 0 observable fields are passed to super.
      return false;
  }

  @Override
  protected void executeBindings() {
    // Only clears the flags, so hasPendingBindings() returns false until invalidateAll() runs again.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and value but stores nothing.
        return true;
    }
}
