/*
 * Holds the views of a new house detail screen that has no bound variables. mapBindings fills 15
 * slots: the included detail layout sits at slot 3 inside the view at slot 1, and id-matched views
 * occupy slot 2 and slots 4 to 14. Its only binding work is forwarding invalidation and rebinding
 * to that included NewHouseDetailBinding2, so callers mainly use the public view fields directly.
 */
package com.welterex.work.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welterex.work.R;
import com.welterex.work.ui.view.widget.NewHouseScrollView;

public class NewHouseDetailBinding3 extends android.databinding.ViewDataBinding {

  @Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Sized to 15 to match the slot count in the constructor; the single include sits inside
    // mboundView1, and its binding is stored at slot 3.
    sIncludes =
        new android.databinding.ViewDataBinding.IncludedLayouts(15);
    sIncludes.setIncludes(
        1,
        new String[] {"include_new_house_detail"},
        new int[] {3},
        new int[] {R.layout.include_new_house_detail});
    // These views are found by id only; headView at slot 2 is typed as a plain View, and none of
    // them gets a bound value.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.includeHead, 2);
    sViewsWithIds.put(R.id.svNewHouse, 4);
    sViewsWithIds.put(R.id.zoomViewId, 5);
    sViewsWithIds.put(R.id.vpNewHouseDetail, 6);
    sViewsWithIds.put(R.id.tvPicPosition, 7);
    sViewsWithIds.put(R.id.tvPicTypePosition, 8);
    sViewsWithIds.put(R.id.tabNewHouseDetail, 9);
    sViewsWithIds.put(R.id.llNewHouseBottom, 10);
    sViewsWithIds.put(R.id.llHouseDetailTel, 11);
    sViewsWithIds.put(R.id.llAddSeeNewHouse, 12);
    sViewsWithIds.put(R.id.llMyReportCustomer, 13);
    sViewsWithIds.put(R.id.llCustomerReport, 14);
  }
  // views
  @NonNull
  public final LinearLayout addSeeLayout;
  @NonNull
  public final LinearLayout customerReportLayout;
  @Nullable
  public final NewHouseDetailBinding2 detailBinding;
  @Nullable
  public final View headView;
  @NonNull
  public final LinearLayout houseTelLayout;
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout bottomLayout;
  @NonNull
  public final LinearLayout myReportLayout;
  @NonNull
  private final LinearLayout mboundView1;
  @NonNull
  private final RelativeLayout mboundView0;
  @NonNull
  public final ViewPager picPager;
  @NonNull
  public final TextView picPositionText;
  @NonNull
  public final TextView picTypePositionText;
  @NonNull
  public final NewHouseScrollView scrollView;
  @NonNull
  public final RelativeLayout zoomLayout;
  /**
   * After construction only invalidateAll sets a bit (0x2); hasPendingBindings checks for any
   * non-zero value, and executeBindings resets it to 0.
   */
  private long mDirtyFlags = -1L;
  public NewHouseDetailBinding3(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
    this.addSeeLayout = (LinearLayout) bindings[12];
    this.customerReportLayout = (LinearLayout) bindings[14];
    this.detailBinding = (NewHouseDetailBinding2) bindings[3];
    this.setContainedBinding(detailBinding);
    this.headView = (View) bindings[2];
    this.houseTelLayout = (LinearLayout) bindings[11];
    this.tabLayout = (TabLayout) bindings[9];
    this.bottomLayout = (LinearLayout) bindings[10];
    this.myReportLayout = (LinearLayout) bindings[13];
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.picPager = (ViewPager) bindings[6];
    this.picPositionText = (TextView) bindings[7];
    this.picTypePositionText = (TextView) bindings[8];
    this.scrollView = (NewHouseScrollView) bindings[4];
    this.zoomLayout = (RelativeLayout) bindings[5];
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Invalidates the included binding too, so a full rebind reaches the detail layout as well.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 0x2L;
    }
    detailBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (detailBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  /**
   * No variables exist, so nothing is stored; the call reports true for any id.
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
   * Clears the flags and runs the included binding's pending work; this binding sets no view
   * values itself.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    executeBindingsOn(detailBinding);
  }
}
