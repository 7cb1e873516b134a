/*
 * Binds a DepartmentMouthModel's twenty monthly counts to ten included statistic rows, each
 * showing a title, a unit, two colours, a current-month text and a last-month text. The
 * constructor maps a root LinearLayout, five panel LinearLayouts and ten HouseDetailItemBinding
 * children, then calls invalidateAll to schedule the first pass. setDepartmentMouth, or
 * setVariable with id 44, stores the model and sets bit 0x1 of mDirtyFlags, while invalidateAll
 * sets bit 0x2. executeBindings reads and clears those bits under the object's lock and refreshes
 * only what they select: titles, units and colours on bit 0x2, and model texts on either bit.
 */
package com.welterex.work.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.welterex.work.R;
import com.welterex.work.data.model.DepartmentMouthModel;

/**
 * Owns ten included child bindings and forwards invalidation, pending checks and execution to each
 * of them, so the whole screen acts as one binding.
 */
public class DepartmentMouthBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The table has 16 slots, matching the count passed to mapBindings in the constructor: slot 0
    // is the root, slots 1 to 5 are the panels and slots 6 to 15 are the included rows.
    sIncludes = new ViewDataBinding.IncludedLayouts(16);
    // Each call reads as parent slot, included layout names, target slots and layout ids. Here
    // panel slot 2 receives slots 8 and 9, which the constructor casts to bindingView3 and
    // bindingView4.
    sIncludes.setIncludes(2, new String[] {"item_department_statistics", "item_department_statistics"}, new int[] {8, 9}, new int[] {R.layout.item_department_statistics, R.layout.item_department_statistics});
    sIncludes.setIncludes(3, new String[] {"item_department_statistics", "item_department_statistics"}, new int[] {10, 11}, new int[] {R.layout.item_department_statistics, R.layout.item_department_statistics});
    // Panel slot 1 receives slots 6 and 7, so bindingView1 and bindingView2 are laid out inside
    // firstPanel.
    sIncludes.setIncludes(1, new String[] {"item_department_statistics", "item_department_statistics"}, new int[] {6, 7}, new int[] {R.layout.item_department_statistics, R.layout.item_department_statistics});
    // The calls are not in panel order. This one gives panel slot 5 its two rows, slots 14 and 15,
    // which become bindingView9 and bindingView10.
    sIncludes.setIncludes(5, new String[] {"item_department_statistics", "item_department_statistics"}, new int[] {14, 15}, new int[] {R.layout.item_department_statistics, R.layout.item_department_statistics});
    sIncludes.setIncludes(4, new String[] {"item_department_statistics", "item_department_statistics"}, new int[] {12, 13}, new int[] {R.layout.item_department_statistics, R.layout.item_department_statistics});
    // Null means no separate id-to-slot table is passed to mapBindings, so every mapped view comes
    // from layout tags or the include table above.
    sViewsWithIds = null;
  }
  
  // views
  @NonNull
  private final LinearLayout firstPanel;
  @NonNull
  private final LinearLayout fourthPanel;
  @NonNull
  private final LinearLayout fifthPanel;
  @NonNull
  private final LinearLayout thirdPanel;
  /**
   * Slot 0 of the mapped array, which is the root view passed to the constructor.
   */
  @NonNull
  private final LinearLayout headerPanel;
  /**
   * Slot 2. It hosts bindingView3 and bindingView4 according to the include table.
   */
  @NonNull
  private final LinearLayout secondPanel;
  // variables
  @Nullable
  private DepartmentMouthModel mDepartment;
  // included layouts
  @Nullable
  private final HouseDetailItemBinding bindingView1;
  @Nullable
  private final HouseDetailItemBinding bindingView2;
  @Nullable
  private final HouseDetailItemBinding bindingView3;
  @Nullable
  private final HouseDetailItemBinding bindingView4;
  @Nullable
  private final HouseDetailItemBinding bindingView5;
  @Nullable
  private final HouseDetailItemBinding bindingView6;
  @Nullable
  private final HouseDetailItemBinding bindingView7;
  @Nullable
  private final HouseDetailItemBinding bindingView8;
  @Nullable
  private final HouseDetailItemBinding bindingView9;
  @Nullable
  private final HouseDetailItemBinding bindingView10;
  // dirty flags
  private long mDirtyFlags = -1L;

  /**
   * Runs once per inflated root. The mapped-view count, the include table and the field order must
   * all agree on the 16 slots, because each cast reads a fixed index.
   */
  public DepartmentMouthBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The final argument 0 declares no observable local fields, which is consistent with
    // onFieldChange always returning false.
    super(bindingComponent, root, 0);
    // Returns one object per slot: views for slots 0 to 5 and child bindings for slots 6 to 15.
    final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
    this.firstPanel = (LinearLayout) bindings[1];
    // Clears the tag used to locate this view, so the view's own tag is free once it has been
    // mapped.
    this.firstPanel.setTag(null);
    this.fourthPanel = (LinearLayout) bindings[4];
    this.fourthPanel.setTag(null);
    this.fifthPanel = (LinearLayout) bindings[5];
    this.fifthPanel.setTag(null);
    this.thirdPanel = (LinearLayout) bindings[3];
    this.thirdPanel.setTag(null);
    this.headerPanel = (LinearLayout) bindings[0];
    this.headerPanel.setTag(null);
    this.secondPanel = (LinearLayout) bindings[2];
    this.secondPanel.setTag(null);
    this.bindingView1 = (HouseDetailItemBinding) bindings[6];
    // Registers the included binding as a child of this one, so it is tied to this binding's
    // lifecycle.
    setContainedBinding(this.bindingView1);
    this.bindingView2 = (HouseDetailItemBinding) bindings[7];
    setContainedBinding(this.bindingView2);
    this.bindingView3 = (HouseDetailItemBinding) bindings[8];
    setContainedBinding(this.bindingView3);
    this.bindingView4 = (HouseDetailItemBinding) bindings[9];
    setContainedBinding(this.bindingView4);
    this.bindingView5 = (HouseDetailItemBinding) bindings[10];
    setContainedBinding(this.bindingView5);
    this.bindingView6 = (HouseDetailItemBinding) bindings[11];
    setContainedBinding(this.bindingView6);
    this.bindingView7 = (HouseDetailItemBinding) bindings[12];
    setContainedBinding(this.bindingView7);
    this.bindingView8 = (HouseDetailItemBinding) bindings[13];
    setContainedBinding(this.bindingView8);
    this.bindingView9 = (HouseDetailItemBinding) bindings[14];
    setContainedBinding(this.bindingView9);
    this.bindingView10 = (HouseDetailItemBinding) bindings[15];
    setContainedBinding(this.bindingView10);
    // Tags the root with this binding so it can be found from the view later.
    setRootTag(root);
    // Replaces the initial mDirtyFlags value of -1 with 0x2 and schedules the first pass. Because
    // 0x2 & 0x3 is nonzero, that first pass fills both the static labels and the model texts,
    // using zeros while no model is set.
    invalidateAll();
  }

  /**
   * Forces a full refresh of this binding and all ten children. Only bit 0x2 is set, yet
   * executeBindings tests 0x3 for the texts, so both of its blocks still run.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment rather than OR drops any pending 0x1 bit. This loses nothing, since 0x2 alone
        // already triggers the text block.
        mDirtyFlags = 0x2L;
    }
    bindingView1.invalidateAll();
    bindingView2.invalidateAll();
    bindingView3.invalidateAll();
    bindingView4.invalidateAll();
    bindingView5.invalidateAll();
    bindingView6.invalidateAll();
    bindingView7.invalidateAll();
    bindingView8.invalidateAll();
    bindingView9.invalidateAll();
    bindingView10.invalidateAll();
    // Schedules executeBindings instead of running it immediately, so several invalidations can
    // fold into one pass.
    requestRebind();
  }

  /**
   * Returns true as soon as one source has work: first this binding's own flags, then each child
   * in order from 1 to 10. It returns false only when all eleven are clean.
   */
  @Override
  public boolean hasPendingBindings() {
    // The lock is the same object lock that the setter and executeBindings hold while touching
    // mDirtyFlags, so this read sees their updates.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (bindingView1.hasPendingBindings()) {
        return true;
    }
    if (bindingView2.hasPendingBindings()) {
        return true;
    }
    if (bindingView3.hasPendingBindings()) {
        return true;
    }
    if (bindingView4.hasPendingBindings()) {
        return true;
    }
    if (bindingView5.hasPendingBindings()) {
        return true;
    }
    if (bindingView6.hasPendingBindings()) {
        return true;
    }
    if (bindingView7.hasPendingBindings()) {
        return true;
    }
    if (bindingView8.hasPendingBindings()) {
        return true;
    }
    if (bindingView9.hasPendingBindings()) {
        return true;
    }
    if (bindingView10.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  /**
   * Answers whether the id belongs to this layout. For any id other than 44 it returns false and
   * leaves the model and flags unchanged. A non-null value of another type under id 44 would fail
   * the cast with a ClassCastException.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // 44 is the variable id of the department model
      if (44 == variableId) {
            setDepartmentMouth((DepartmentMouthModel) variable);
        }
        else {
            variableSet = false;
        }
          return variableSet;
  }

  /**
   * Accepts null. In that case executeBindings skips the getters and formats every text with 0.
   */
  public void setDepartmentMouth(@Nullable DepartmentMouthModel Department) {
    // The field is written before the flag is raised, so by the time executeBindings sees bit 0x1
    // the new model is already in place.
    this.mDepartment = Department;
    synchronized(this) {
        // OR keeps any pending 0x2 bit. A later pass therefore still redraws the static labels if
        // a full invalidation was already waiting.
        mDirtyFlags |= 0x1L;
    }
    // Lets observers of this binding know that property 44 changed before the rebind is queued.
    notifyPropertyChanged(44);
    super.requestRebind();
  }

  /**
   * No observable fields are registered, so no field change ever requires a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
  }

  /**
   * Redraws the views from a snapshot of mDirtyFlags. For example, after only setDepartmentMouth,
   * dirtyFlags is 0x1: the 0x3 blocks run and the 0x2 block is skipped. After invalidateAll it is
   * 0x2, and all three blocks run.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying the flags and clearing them together means a setter call made during this pass sets
    // a fresh bit and leads to another pass, instead of being wiped out.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    String departmentGenjinCustomerNowText = null;
    String departmentTelNowText = null;
    String departmentGenjinHouseNowText = null;
    String departmentGenjinCustomerLastText = null;
    String departmentFhLastText = null;
    String departmentTelLastText = null;
    String departmentPicHouseNowText = null;
    String departmentSaleHouseNowText = null;
    String departmentRentHouseLastText = null;
    String departmentDaikanCustomerNowText = null;
    String departmentFhNowText = null;
    String departmentYjNowText = null;
    String departmentSaleHouseLastText = null;
    String departmentPicHouseLastText = null;
    String departmentCustomerNowText = null;
    String departmentRentHouseNowText = null;
    String departmentDaikanCustomerLastText = null;
    String departmentYjLastText = null;
    String departmentCustomerLastText = null;
    String departmentGenjinHouseLastText = null;
    // Read once into a local, so every getter in this pass reads the same model even if the field
    // is replaced meanwhile.
    DepartmentMouthModel department = mDepartment;
    int departmentGenjinCustomerSum1 = 0;
    int departmentTelSum1 = 0;
    int departmentGenjinHouseSum1 = 0;
    int departmentGenjinCustomerSum2 = 0;
    int departmentFhSum2 = 0;
    int departmentTelSum2 = 0;
    int departmentPicHouseSum1 = 0;
    int departmentSaleHouseSum1 = 0;
    int departmentRentHouseSum2 = 0;
    int departmentDaikanCustomerSum1 = 0;
    int departmentFhSum1 = 0;
    int departmentYjSum1 = 0;
    int departmentSaleHouseSum2 = 0;
    int departmentPicHouseSum2 = 0;
    int departmentCustomerNum1 = 0;
    int departmentRentHouseSum1 = 0;
    int departmentDaikanCustomerSum2 = 0;
    int departmentYjSum2 = 0;
    int departmentCustomerNum2 = 0;
    int departmentGenjinHouseSum2 = 0;

      // Runs for either bit. The model texts must be rebuilt after a full invalidation as well as
      // after a model change.
      if ((dirtyFlags & 0x3L) != 0) {


                // The ints start at 0, so a null model still produces formatted texts, each
                // showing 0, rather than leaving the views stale.
                if (department != null) {
                    // read department.genjinCustomer_sum1
                    departmentGenjinCustomerSum1 = department.getGenjinCustomer_sum1();
                    // read department.tel_sum1
                    departmentTelSum1 = department.getTel_sum1();
                    // read department.genjinHouse_sum1
                    departmentGenjinHouseSum1 = department.getGenjinHouse_sum1();
                    // read department.genjinCustomer_sum2
                    departmentGenjinCustomerSum2 = department.getGenjinCustomer_sum2();
                    // read department.fh_sum2
                    departmentFhSum2 = department.getFh_sum2();
                    // read department.tel_sum2
                    departmentTelSum2 = department.getTel_sum2();
                    // read department.picHouse_sum1
                    departmentPicHouseSum1 = department.getPicHouse_sum1();
                    // read department.saleHouse_sum1
                    departmentSaleHouseSum1 = department.getSaleHouse_sum1();
                    // read department.rentHouse_sum2
                    departmentRentHouseSum2 = department.getRentHouse_sum2();
                    // read department.daikanCustomer_sum1
                    departmentDaikanCustomerSum1 = department.getDaikanCustomer_sum1();
                    // read department.fh_sum1
                    departmentFhSum1 = department.getFh_sum1();
                    // read department.yj_sum1
                    departmentYjSum1 = department.getYj_sum1();
                    // read department.saleHouse_sum2
                    departmentSaleHouseSum2 = department.getSaleHouse_sum2();
                    // read department.picHouse_sum2
                    departmentPicHouseSum2 = department.getPicHouse_sum2();
                    // read department.customer_num1
                    departmentCustomerNum1 = department.getCustomer_num1();
                    // read department.rentHouse_sum1
                    departmentRentHouseSum1 = department.getRentHouse_sum1();
                    // read department.daikanCustomer_sum2
                    departmentDaikanCustomerSum2 = department.getDaikanCustomer_sum2();
                    // read department.yj_sum2
                    departmentYjSum2 = department.getYj_sum2();
                    // read department.customer_num2
                    departmentCustomerNum2 = department.getCustomer_num2();
                    // read department.genjinHouse_sum2
                    departmentGenjinHouseSum2 = department.getGenjinHouse_sum2();
                }


                // format department.genjinCustomer_sum1
                departmentGenjinCustomerNowText = String.format(getRoot().getResources().getString(R.string.me_item_now_month_how_many_set), departmentGenjinCustomerSum1);
                // format department.tel_sum1
                departmentTelNowText = String.format(getRoot().getResources().getString(R.string.me_item_now_month_how_many_set), departmentTelSum1);
                // format department.genjinHouse_sum1
                departmentGenjinHouseNowText = String.format(getRoot().getResources().getString(R.string.me_item_now_month_how_many_set), departmentGenjinHouseSum1);
                // format department.genjinCustomer_sum2
                departmentGenjinCustomerLastText = String.format(getRoot().getResources().getString(R.string.me_item_last_month_how_many_count), departmentGenjinCustomerSum2);
                // format department.fh_sum2
                departmentFhLastText = String.format(getRoot().getResources().getString(R.string.me_item_last_month_how_many_yuan), departmentFhSum2);
                // format department.tel_sum2
                departmentTelLastText = String.format(getRoot().getResources().getString(R.string.me_item_last_month_how_many_set), departmentTelSum2);
                // format department.picHouse_sum1
                departmentPicHouseNowText = String.format(getRoot().getResources().getString(R.string.me_item_now_month_how_many_set), departmentPicHouseSum1);
                // format department.saleHouse_sum1
                departmentSaleHouseNowText = String.format(getRoot().getResources().getString(R.string.me_item_now_month_how_many_set), departmentSaleHouseSum1);
                // format department.rentHouse_sum2
                departmentRentHouseLastText = String.format(getRoot().getResources().getString(R.string.me_item_last_month_how_many_set), departmentRentHouseSum2);
                // format department.daikanCustomer_sum1
                departmentDaikanCustomerNowText = String.format(getRoot().getResources().getString(R.string.me_item_now_month_how_many_set), departmentDaikanCustomerSum1);
                // format department.fh_sum1
                departmentFhNowText = String.format(getRoot().getResources().getString(R.string.me_item_now_month_how_many_set), departmentFhSum1);
                // format department.yj_sum1
                departmentYjNowText = String.format(getRoot().getResources().getString(R.string.me_item_now_month_how_many_set), departmentYjSum1);
                // format department.saleHouse_sum2
                departmentSaleHouseLastText = String.format(getRoot().getResources().getString(R.string.me_item_last_month_how_many_set), departmentSaleHouseSum2);
                // format department.picHouse_sum2
                departmentPicHouseLastText = String.format(getRoot().getResources().getString(R.string.me_item_last_month_how_many_pic), departmentPicHouseSum2);
                // format department.customer_num1
                departmentCustomerNowText = String.format(getRoot().getResources().getString(R.string.me_item_now_month_how_many_set), departmentCustomerNum1);
                // format department.rentHouse_sum1
                departmentRentHouseNowText = String.format(getRoot().getResources().getString(R.string.me_item_now_month_how_many_set), departmentRentHouseSum1);
                // format department.daikanCustomer_sum2
                departmentDaikanCustomerLastText = String.format(getRoot().getResources().getString(R.string.me_item_last_month_how_many_set), departmentDaikanCustomerSum2);
                // format department.yj_sum2
                departmentYjLastText = String.format(getRoot().getResources().getString(R.string.me_item_last_month_how_many_yuan), departmentYjSum2);
                // format department.customer_num2
                departmentCustomerLastText = String.format(getRoot().getResources().getString(R.string.me_item_last_month_how_many_customer), departmentCustomerNum2);
                // format department.genjinHouse_sum2
                departmentGenjinHouseLastText = String.format(getRoot().getResources().getString(R.string.me_item_last_month_how_many_count), departmentGenjinHouseSum2);


        }
        // Titles, units and colours come only from resources, so they are reapplied on full
        // invalidation and not on every model change.
        if ((dirtyFlags & 0x2L) != 0) {
            this.bindingView1.setTitle(getRoot().getResources().getString(R.string.me_sell_house_number));

            this.bindingView1.setUnit(getRoot().getResources().getString(R.string.me_item_how_many_set));

            // The two colours are paired per row. Rows 1 and 8 share colours 1 and 2, rows 2 and
            // 10 share 3 and 4, rows 3 and 6 share 5 and 6, and rows 4 and 7 share 7 and 8.
            this.bindingView1.setPrimaryColor(getColorFromResource(getRoot(), R.color.color_me_department_1));
            this.bindingView1.setSecondaryColor(getColorFromResource(getRoot(), R.color.color_me_department_2));

            this.bindingView2.setTitle(getRoot().getResources().getString(R.string.me_rent_house_number));

            this.bindingView2.setUnit(getRoot().getResources().getString(R.string.me_item_how_many_set));

            this.bindingView2.setPrimaryColor(getColorFromResource(getRoot(), R.color.color_me_department_3));
            this.bindingView2.setSecondaryColor(getColorFromResource(getRoot(), R.color.color_me_department_4));

            this.bindingView3.setTitle(getRoot().getResources().getString(R.string.me_house_keep_up_number));

            this.bindingView3.setUnit(getRoot().getResources().getString(R.string.me_item_how_many_count));

            this.bindingView3.setPrimaryColor(getColorFromResource(getRoot(), R.color.color_me_department_5));
            this.bindingView3.setSecondaryColor(getColorFromResource(getRoot(), R.color.color_me_department_6));

            this.bindingView4.setTitle(getRoot().getResources().getString(R.string.me_house_pic_number));

            this.bindingView4.setUnit(getRoot().getResources().getString(R.string.me_item_how_many_pic));

            this.bindingView4.setPrimaryColor(getColorFromResource(getRoot(), R.color.color_me_department_7));
            this.bindingView4.setSecondaryColor(getColorFromResource(getRoot(), R.color.color_me_department_8));

            this.bindingView5.setTitle(getRoot().getResources().getString(R.string.me_customer_number));

            this.bindingView5.setUnit(getRoot().getResources().getString(R.string.me_item_how_many_customer));

            this.bindingView5.setPrimaryColor(getColorFromResource(getRoot(), R.color.color_me_department_9));
            this.bindingView5.setSecondaryColor(getColorFromResource(getRoot(), R.color.color_me_department_10));

            this.bindingView6.setTitle(getRoot().getResources().getString(R.string.me_customer_keep_up_number));

            this.bindingView6.setUnit(getRoot().getResources().getString(R.string.me_item_how_many_count));

            this.bindingView6.setPrimaryColor(getColorFromResource(getRoot(), R.color.color_me_department_5));
            this.bindingView6.setSecondaryColor(getColorFromResource(getRoot(), R.color.color_me_department_6));

            this.bindingView7.setTitle(getRoot().getResources().getString(R.string.me_customer_see_house_number));

            this.bindingView7.setUnit(getRoot().getResources().getString(R.string.me_item_how_many_set));

            this.bindingView7.setPrimaryColor(getColorFromResource(getRoot(), R.color.color_me_department_7));
            this.bindingView7.setSecondaryColor(getColorFromResource(getRoot(), R.color.color_me_department_8));

            this.bindingView8.setTitle(getRoot().getResources().getString(R.string.me_call_number));

            this.bindingView8.setUnit(getRoot().getResources().getString(R.string.me_item_how_many_set));

            this.bindingView8.setPrimaryColor(getColorFromResource(getRoot(), R.color.color_me_department_1));
            this.bindingView8.setSecondaryColor(getColorFromResource(getRoot(), R.color.color_me_department_2));

            // The units are chosen per row: rows 9 and 10 use the yuan unit, row 4 the pic unit,
            // row 5 the customer unit, and rows 3 and 6 the count unit. This matches the
            // last-month format strings used for those rows, apart from row 10.
            this.bindingView9.setTitle(getRoot().getResources().getString(R.string.me_achievement_number));

            this.bindingView9.setUnit(getRoot().getResources().getString(R.string.me_item_how_many_yuan));

            this.bindingView9.setPrimaryColor(getColorFromResource(getRoot(), R.color.color_me_department_11));
            this.bindingView9.setSecondaryColor(getColorFromResource(getRoot(), R.color.color_me_department_12));

            this.bindingView10.setTitle(getRoot().getResources().getString(R.string.me_bonus_number));

            this.bindingView10.setUnit(getRoot().getResources().getString(R.string.me_item_how_many_yuan));

            this.bindingView10.setPrimaryColor(getColorFromResource(getRoot(), R.color.color_me_department_3));
            this.bindingView10.setSecondaryColor(getColorFromResource(getRoot(), R.color.color_me_department_4));
        }
        // Uses the same 0x3 mask as the formatting block, so every text set here was computed in
        // this pass. For example, saleHouse_sum1 = 7 produces the current-month format string with
        // 7 substituted, and that string goes to bindingView1.
        if ((dirtyFlags & 0x3L) != 0) {

            // Row mapping: item 1 takes saleHouse, 2 rentHouse, 3 genjinHouse, 4 picHouse, 5
            // customer, 6 genjinCustomer, 7 daikanCustomer, 8 tel, 9 yj and 10 fh. The sum1 or
            // num1 value fills the current-month text, and sum2 or num2 fills the last-month text.
            this.bindingView1.setValue(departmentSaleHouseNowText);

            // The last-month text for each row comes from a format string chosen per metric, while
            // the current-month texts all use the same now-month set format.
            this.bindingView1.setLastMonthText(departmentSaleHouseLastText);


            this.bindingView2.setValue(departmentRentHouseNowText);

            this.bindingView2.setLastMonthText(departmentRentHouseLastText);


            this.bindingView3.setValue(departmentGenjinHouseNowText);

            this.bindingView3.setLastMonthText(departmentGenjinHouseLastText);


            this.bindingView4.setValue(departmentPicHouseNowText);

            this.bindingView4.setLastMonthText(departmentPicHouseLastText);


            this.bindingView5.setValue(departmentCustomerNowText);

            this.bindingView5.setLastMonthText(departmentCustomerLastText);


            this.bindingView6.setValue(departmentGenjinCustomerNowText);

            this.bindingView6.setLastMonthText(departmentGenjinCustomerLastText);


            this.bindingView7.setValue(departmentDaikanCustomerNowText);

            this.bindingView7.setLastMonthText(departmentDaikanCustomerLastText);


            this.bindingView8.setValue(departmentTelNowText);

            this.bindingView8.setLastMonthText(departmentTelLastText);


            this.bindingView9.setValue(departmentYjNowText);

            this.bindingView9.setLastMonthText(departmentYjLastText);


            this.bindingView10.setValue(departmentFhNowText);

            this.bindingView10.setLastMonthText(departmentFhLastText);
        }
        // Runs each child's pending bindings now, in row order, so the titles, colours and texts
        // set above reach the included views within this same pass.
        executeBindingsOn(bindingView1);
        executeBindingsOn(bindingView2);
        executeBindingsOn(bindingView3);
        executeBindingsOn(bindingView4);
        executeBindingsOn(bindingView5);
        executeBindingsOn(bindingView6);
        executeBindingsOn(bindingView7);
        executeBindingsOn(bindingView8);
        executeBindingsOn(bindingView9);
        // This is the last child. bindingView10 shows the fh values set in the 0x3 block above.
        executeBindingsOn(bindingView10);
    }
}
