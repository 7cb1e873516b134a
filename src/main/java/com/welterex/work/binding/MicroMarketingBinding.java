/*
 * Finds a link text field, an add button, a tab strip and a pager by id and exposes them as fields
 * for callers to wire up. Nothing is pushed into the views. invalidateAll() sets a single flag
 * bit, and executeBindings() just takes and clears it.
 */
package com.welterex.work.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.welterex.work.R;

/**
 * Binding that only holds view references; no variable feeds any view, so invalidateAll() sets the only flag
 * bit used, 0x1.
 */
public class MicroMarketingBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnAddHouseArticle;
    @NonNull
    public final EditText etLinkContent;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TabLayout tabMicroMarketing;
    @NonNull
    public final ViewPager vpMicroMarketing;
    private long dirtyFlags = -1;

  static {
    // Slots 1 to 4 match the casts in the constructor. With the root at slot 0, that makes the 5
    // passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.etLinkContent, 1);
    sViewsWithIds.put(R.id.btnAddHouseArticle, 2);
    sViewsWithIds.put(R.id.tabMicroMarketing, 3);
    sViewsWithIds.put(R.id.vpMicroMarketing, 4);
  }

  public MicroMarketingBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.btnAddHouseArticle = (Button) bindings[2];
    this.etLinkContent = (EditText) bindings[1];
    this.rootLayout = (LinearLayout) bindings[0];
    // Only the root's tag is cleared; the other views keep theirs.
    this.rootLayout.setTag(null);
    this.tabMicroMarketing = (TabLayout) bindings[3];
    this.vpMicroMarketing = (ViewPager) bindings[4];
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
      // dirtyFlags starts at -1, so hasPendingBindings() reports true until executeBindings() first clears it.
      if(dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Returns false for every field id, which matches the 0 observable fields given to super.
      return false;
  }

  @Override
  protected void executeBindings() {
    // The value is taken and then dropped, because there is no view to update.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id and value without storing it, so a caller cannot tell an unknown id
    // from a known one.
    return true;
  }
}
