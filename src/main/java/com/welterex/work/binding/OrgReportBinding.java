/*
 * Shows an OrgReportModel's counts as text. The constructor captures twenty tagged TextViews under
 * a root LinearLayout plus three id-matched ones, and each rebinding pass copies twenty string
 * getters of the model into the tagged TextViews. setModel, or setVariable with id 44, stores the
 * model, sets dirty bit 0x1 and schedules a pass; invalidateAll sets 0x2, and executeBindings acts
 * when either bit is set. A null model leaves every bound TextView empty.
 */
package com.welterex.work.binding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welterex.work.R;
import com.welterex.work.data.model.OrgReportModel;

/**
 * The three views at slots 21 to 23 are reached only through the public fields leftText,
 * middleText and rightText, and they receive no text here.
 */
public class OrgReportBinding extends android.databinding.ViewDataBinding {

  @Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes =
        null;
    // tvLeft, tvMiddle and tvRight are matched by id into slots 21 to 23. These follow the twenty
    // tagged slots 1 to 20 and the root at 0, for 24 slots in all.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvLeft, 21);
    sViewsWithIds.put(R.id.tvMiddle, 22);
    sViewsWithIds.put(R.id.tvRight, 23);
  }
  // views
  @NonNull
  public final TextView leftText;
  @NonNull
  public final TextView middleText;
  @NonNull
  public final TextView rightText;
  // variables
  @Nullable
  private OrgReportModel mModel;
  /**
   * Bit 0x1 marks a model change and bit 0x2 a full invalidation. The initial -1 is overwritten by
   * the constructor's invalidateAll, so the first pass runs with flags 0x2.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final TextView addHouseText;
  @NonNull
  private final TextView addRentHouseText;
  @NonNull
  private final TextView clickHouseText;
  @NonNull
  private final TextView daikanText;
  @NonNull
  private final TextView delalRentText;
  @NonNull
  private final TextView delalText;
  @NonNull
  private final TextView gengjinCustomerText;
  @NonNull
  private final TextView genjinHouseText;
  @NonNull
  private final TextView genjinRentHouseText;
  @NonNull
  private final TextView getRentTelCountText;
  @NonNull
  private final TextView getTelCountText;
  @NonNull
  private final TextView keyNumText;
  @NonNull
  private final TextView keyRentText;
  @NonNull
  private final TextView loginNumText;
  @NonNull
  private final TextView maiCustomerText;
  @NonNull
  private final TextView picHouseText;
  @NonNull
  private final TextView picRentHouseText;
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  private final TextView rentCustomerText;
  @NonNull
  private final TextView telCountText;
  @NonNull
  private final TextView tiebaText;
  /**
   * mapBindings fills 24 slots, and slot numbers follow the layout's tags, not the field order:
   * for example, clickHouseText is slot 7 and tiebaText is slot 20. Only tagged views have their
   * tag cleared, and invalidateAll at the end schedules the first pass.
   */
  public OrgReportBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
    this.addHouseText = (TextView) bindings[1];
    this.addHouseText.setTag(null);
    this.addRentHouseText = (TextView) bindings[2];
    this.addRentHouseText.setTag(null);
    this.clickHouseText = (TextView) bindings[7];
    this.clickHouseText.setTag(null);
    this.daikanText = (TextView) bindings[10];
    this.daikanText.setTag(null);
    this.delalRentText = (TextView) bindings[14];
    this.delalRentText.setTag(null);
    this.delalText = (TextView) bindings[11];
    this.delalText.setTag(null);
    this.gengjinCustomerText = (TextView) bindings[6];
    this.gengjinCustomerText.setTag(null);
    this.genjinHouseText = (TextView) bindings[5];
    this.genjinHouseText.setTag(null);
    this.genjinRentHouseText = (TextView) bindings[13];
    this.genjinRentHouseText.setTag(null);
    this.getRentTelCountText = (TextView) bindings[19];
    this.getRentTelCountText.setTag(null);
    this.getTelCountText = (TextView) bindings[18];
    this.getTelCountText.setTag(null);
    this.keyNumText = (TextView) bindings[9];
    this.keyNumText.setTag(null);
    this.keyRentText = (TextView) bindings[15];
    this.keyRentText.setTag(null);
    // Id-matched view: stored for callers, with no tag to clear and no text bound.
    this.leftText = (TextView) bindings[21];
    this.loginNumText = (TextView) bindings[17];
    this.loginNumText.setTag(null);
    this.maiCustomerText = (TextView) bindings[3];
    this.maiCustomerText.setTag(null);
    this.middleText = (TextView) bindings[22];
    this.picHouseText = (TextView) bindings[8];
    this.picHouseText.setTag(null);
    this.picRentHouseText = (TextView) bindings[16];
    this.picRentHouseText.setTag(null);
    this.rightText = (TextView) bindings[23];
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.rentCustomerText = (TextView) bindings[4];
    this.rentCustomerText.setTag(null);
    this.telCountText = (TextView) bindings[12];
    this.telCountText.setTag(null);
    this.tiebaText = (TextView) bindings[20];
    this.tiebaText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Overwrites the flags with 0x2, which is enough for the 0x3 test in executeBindings; a pending
   * 0x1 is dropped, but the pass still reads the current mModel.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 0x2L;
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
   * Id 44 is the only accepted variable. The value is cast to OrgReportModel, so a value of
   * another type throws ClassCastException; other ids return false.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (44 == variableId) {
        setModel((OrgReportModel) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  /**
   * Stores the model, then marks bit 0x1 under the lock, so the next pass, which reads mModel
   * after taking the same lock, sees it. notifyPropertyChanged(44) informs listeners on this
   * binding, and requestRebind schedules the pass instead of binding immediately.
   */
  public void setModel(@Nullable OrgReportModel Model) {
    this.mModel = Model;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(44);
    super.requestRebind();
  }

  /**
   * Returns false for every field, so no field change triggers a rebind; only setModel and
   * invalidateAll do.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
  }

  /**
   * Example: after construction the flags are 0x2, and setModel ORs in 0x1, giving 0x3. Since 0x3
   * & 0x3 is non-zero, all twenty values are read and set, and the flags then stay 0 until the
   * next setModel or invalidateAll.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Each local defaults to null and stays null when the model is null.
    java.lang.String modelAddHouse = null;
    java.lang.String modelDelalNum = null;
    java.lang.String modelTelCount = null;
    java.lang.String modelKeyRentNum = null;
    com.welterex.work.data.model.OrgReportModel model = mModel;
    java.lang.String modelDaikanNum = null;
    java.lang.String modelPicRentHouse = null;
    java.lang.String modelGenjinRentHouse = null;
    java.lang.String modelLopginNum = null;
    java.lang.String modelDelalRentNum = null;
    java.lang.String modelGetTelCount = null;
    java.lang.String modelGetRentTelCount = null;
    java.lang.String modelAddRentHouse = null;
    java.lang.String modelTiebaNum = null;
    java.lang.String modelMaiCustomer = null;
    java.lang.String modelRentCustomer = null;
    java.lang.String modelGenjinHouse = null;
    java.lang.String modelGengjinCustomer = null;
    java.lang.String modelClickHouse = null;
    java.lang.String modelPicHouse = null;
    java.lang.String modelKeyNum = null;

    // Either bit triggers a full re-read of all twenty getters; there is no per-getter tracking.
    if ((dirtyFlags & 0x3L) != 0) {



        // Getters feed the views listed below: getLopginNum feeds loginNumText, while
        // getGetTelCount and getGetRentTelCount feed getTelCountText and getRentTelCountText.
        if (model != null) {
            // read model.addHouse
            modelAddHouse = model.getAddHouse();
            // read model.delalNum
            modelDelalNum = model.getDelalNum();
            // read model.telCount
            modelTelCount = model.getTelCount();
            // read model.keyRentNum
            modelKeyRentNum = model.getKeyRentNum();
            // read model.daikanNum
            modelDaikanNum = model.getDaikanNum();
            // read model.picRentHouse
            modelPicRentHouse = model.getPicRentHouse();
            // read model.genjinRentHouse
            modelGenjinRentHouse = model.getGenjinRentHouse();
            // read model.lopginNum
            modelLopginNum = model.getLopginNum();
            // read model.delalRentNum
            modelDelalRentNum = model.getDelalRentNum();
            // read model.getTelCount
            modelGetTelCount = model.getGetTelCount();
            // read model.getRentTelCount
            modelGetRentTelCount = model.getGetRentTelCount();
            // read model.addRentHouse
            modelAddRentHouse = model.getAddRentHouse();
            // read model.tiebaNum
            modelTiebaNum = model.getTiebaNum();
            // read model.maiCustomer
            modelMaiCustomer = model.getMaiCustomer();
            // read model.rentCustomer
            modelRentCustomer = model.getRentCustomer();
            // read model.genjinHouse
            modelGenjinHouse = model.getGenjinHouse();
            // read model.gengjinCustomer
            modelGengjinCustomer = model.getGengjinCustomer();
            // read model.clickHouse
            modelClickHouse = model.getClickHouse();
            // read model.picHouse
            modelPicHouse = model.getPicHouse();
            // read model.keyNum
            modelKeyNum = model.getKeyNum();
        }
        // Same 0x3 test as the enclosing block, so it holds whenever it is reached.
        // TextViewBindingAdapter.setText compares against the current text and leaves the view
        // untouched when the content is unchanged, so repeated passes with the same values do not
        // reset the text.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.addHouseText, modelAddHouse);
            TextViewBindingAdapter.setText(this.addRentHouseText, modelAddRentHouse);
            TextViewBindingAdapter.setText(this.clickHouseText, modelClickHouse);
            TextViewBindingAdapter.setText(this.daikanText, modelDaikanNum);
            TextViewBindingAdapter.setText(this.delalRentText, modelDelalRentNum);
            TextViewBindingAdapter.setText(this.delalText, modelDelalNum);
            TextViewBindingAdapter.setText(this.gengjinCustomerText, modelGengjinCustomer);
            TextViewBindingAdapter.setText(this.genjinHouseText, modelGenjinHouse);
            TextViewBindingAdapter.setText(this.genjinRentHouseText, modelGenjinRentHouse);
            TextViewBindingAdapter.setText(this.getRentTelCountText, modelGetRentTelCount);
            TextViewBindingAdapter.setText(this.getTelCountText, modelGetTelCount);
            TextViewBindingAdapter.setText(this.keyNumText, modelKeyNum);
            TextViewBindingAdapter.setText(this.keyRentText, modelKeyRentNum);
            TextViewBindingAdapter.setText(this.loginNumText, modelLopginNum);
            TextViewBindingAdapter.setText(this.maiCustomerText, modelMaiCustomer);
            TextViewBindingAdapter.setText(this.picHouseText, modelPicHouse);
            TextViewBindingAdapter.setText(this.picRentHouseText, modelPicRentHouse);
            TextViewBindingAdapter.setText(this.rentCustomerText, modelRentCustomer);
            TextViewBindingAdapter.setText(this.telCountText, modelTelCount);
            TextViewBindingAdapter.setText(this.tiebaText, modelTiebaNum);
        }
    }
  }
}
