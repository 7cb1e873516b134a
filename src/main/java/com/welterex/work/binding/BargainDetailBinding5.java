/*
 * Binds a BargainDetailModel onto a bargain detail screen. The constructor collects views into 23
 * slots: seventeen tagged views (slots 0 to 16), three included layouts (17 to 19) and three views
 * matched by id (20 to 22). setModel stores the model, sets a dirty bit and schedules a pass.
 * executeBindings swaps the dirty bits out under the lock, reads the model's string getters when a
 * model is set, passes each value through CommonUtils.valueOrNotAvailable or concatOrNotAvailable,
 * and writes the results into ShowLeftAndRightTitleValue rows and plain TextViews. The same model
 * is forwarded to the three included bindings, whose invalidation, pending state and binding
 * passes are folded into this binding's.
 */
package com.welterex.work.binding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.welterex.work.R;
import com.welterex.work.data.model.BargainDetailModel;
import com.welterex.work.ui.view.widget.ShowLeftAndRightTitleValue;
import com.welterex.work.utils.CommonUtils;

/**
 * Keeps direct references to the laid-out views, so no view lookup happens after construction. The
 * only variable is the model, and all binding work hinges on two dirty bits: 0x2 for a model
 * change and 0x4 for a full invalidation.
 */
public class BargainDetailBinding5 extends android.databinding.ViewDataBinding {

  @Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Sized to 23 so it covers every slot that the constructor's mapBindings call fills, 0 through
    // 22.
    sIncludes =
        new android.databinding.ViewDataBinding.IncludedLayouts(23);
    // The three layouts are included inside the view at slot 1 (mboundView1), and their bindings
    // land in slots 17, 18 and 19. The constructor casts those slots to
    // BargainDetailAttachmentBinding, BargainDetailBinding3 and BargainDetailBinding, so the
    // names, slots and layout ids here must stay in the same order.
    sIncludes.setIncludes(
        1,
        new String[] {"include_bargain_head_layout", "include_new_house_bargain_loan_info_layout", "include_bargain_bottom_layout"},
        new int[] {17, 18, 19},
        new int[] {R.layout.include_bargain_head_layout, R.layout.include_new_house_bargain_loan_info_layout, R.layout.include_bargain_bottom_layout});
    // Views that carry only an id, with no binding expression, are matched by id into slots 20 to
    // 22, after the tagged and included slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scrollBargainContent, 20);
    sViewsWithIds.put(R.id.llPhoneOne, 21);
    sViewsWithIds.put(R.id.llPhoneTwo, 22);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  /**
   * Container for the three included layouts (the slot 1 entry in sIncludes); it gets no text of
   * its own.
   */
  @NonNull
  private final LinearLayout mboundView1;
  /**
   * Row showing com_points on the left and scommision followed by the yuan unit on the right; this
   * view's Resources also supply that unit string.
   */
  @NonNull
  private final ShowLeftAndRightTitleValue mboundView10;
  /**
   * Only the left side is bound: join_fee followed by the yuan unit string read from this view's
   * own Resources.
   */
  @NonNull
  private final ShowLeftAndRightTitleValue mboundView11;
  @NonNull
  private final ShowLeftAndRightTitleValue mboundView12;
  /**
   * Plain TextView for developer_tel; mboundView15 and mboundView16 show bcard and baddr the same
   * way.
   */
  @NonNull
  private final TextView mboundView13;
  @NonNull
  private final ShowLeftAndRightTitleValue mboundView14;
  @NonNull
  private final TextView mboundView15;
  @NonNull
  private final TextView mboundView16;
  /**
   * Included binding that receives the model through setModel, and the only included binding
   * exposed as a public field. The bindings in slots 18 and 19 receive the model through
   * setBargainDetail instead.
   */
  @Nullable
  public final BargainDetailAttachmentBinding mboundView17;
  @Nullable
  private final BargainDetailBinding3 mboundView18;
  @Nullable
  private final BargainDetailBinding mboundView19;
  @NonNull
  private final ShowLeftAndRightTitleValue mboundView2;
  @NonNull
  private final ShowLeftAndRightTitleValue mboundView3;
  @NonNull
  private final ShowLeftAndRightTitleValue mboundView4;
  @NonNull
  private final ShowLeftAndRightTitleValue mboundView5;
  @NonNull
  private final ShowLeftAndRightTitleValue mboundView6;
  @NonNull
  private final ShowLeftAndRightTitleValue mboundView7;
  @NonNull
  private final ShowLeftAndRightTitleValue mboundView8;
  @NonNull
  private final ShowLeftAndRightTitleValue mboundView9;
  @NonNull
  public final LinearLayout phoneOneLayout;
  @NonNull
  public final LinearLayout phoneTwoLayout;
  @NonNull
  public final ScrollView scrollContent;
  // variables
  @Nullable
  private BargainDetailModel mModel;
  /**
   * Bit 0x2 means the model changed and bit 0x4 means everything must rebind; executeBindings acts
   * when either is set (mask 0x6). The field starts at -1 with all bits set, but the constructor's
   * invalidateAll overwrites it with 0x4.
   */
  private long mDirtyFlags = -1L;

  /**
   * The 1 passed to super is the local observable field count. mapBindings then fills 23 slots
   * from the layout tree, using the views' binding tags plus sIncludes and sViewsWithIds. Tagged
   * views have their tag cleared after capture, included bindings are attached as contained
   * bindings, and setRootTag links the root view back to this binding. invalidateAll must come
   * last because it calls into the included bindings assigned above.
   */
  public BargainDetailBinding5(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clearing the tag removes the binding marker that the layout used for lookup, which frees the
    // view's tag for other uses.
    this.mboundView0.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView10 = (ShowLeftAndRightTitleValue) bindings[10];
    this.mboundView10.setTag(null);
    this.mboundView11 = (ShowLeftAndRightTitleValue) bindings[11];
    this.mboundView11.setTag(null);
    this.mboundView12 = (ShowLeftAndRightTitleValue) bindings[12];
    this.mboundView12.setTag(null);
    this.mboundView13 = (TextView) bindings[13];
    this.mboundView13.setTag(null);
    this.mboundView14 = (ShowLeftAndRightTitleValue) bindings[14];
    this.mboundView14.setTag(null);
    this.mboundView15 = (TextView) bindings[15];
    this.mboundView15.setTag(null);
    this.mboundView16 = (TextView) bindings[16];
    this.mboundView16.setTag(null);
    this.mboundView17 = (BargainDetailAttachmentBinding) bindings[17];
    // Makes the included binding route its own rebind requests up to this binding, so its updates
    // happen inside this binding's pass through executeBindingsOn.
    this.setContainedBinding(mboundView17);
    this.mboundView18 = (BargainDetailBinding3) bindings[18];
    this.setContainedBinding(mboundView18);
    this.mboundView19 = (BargainDetailBinding) bindings[19];
    this.setContainedBinding(mboundView19);
    this.mboundView2 = (ShowLeftAndRightTitleValue) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (ShowLeftAndRightTitleValue) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (ShowLeftAndRightTitleValue) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (ShowLeftAndRightTitleValue) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (ShowLeftAndRightTitleValue) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (ShowLeftAndRightTitleValue) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (ShowLeftAndRightTitleValue) bindings[8];
    this.mboundView8.setTag(null);
    this.mboundView9 = (ShowLeftAndRightTitleValue) bindings[9];
    this.mboundView9.setTag(null);
    // Id-matched view, stored only so callers can reach it directly; it has no binding tag to
    // clear and gets no bound value.
    this.phoneOneLayout = (LinearLayout) bindings[21];
    this.phoneTwoLayout = (LinearLayout) bindings[22];
    this.scrollContent = (ScrollView) bindings[20];
    setRootTag(root);
    // Sets the initial dirty state, so the first pass binds everything with a null model until
    // setModel is called.
    invalidateAll();
  }

  /**
   * Replaces the flags with 0x4 rather than OR-ing, which also discards a pending 0x2. That is
   * harmless because 0x4 alone satisfies the 0x6 test and the pass reads mModel afresh. Each
   * included binding is invalidated as well, so the whole screen rebinds, and requestRebind
   * schedules the pass.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 0x4L;
    }
    mboundView17.invalidateAll();
    mboundView18.invalidateAll();
    mboundView19.invalidateAll();
    requestRebind();
  }

  /**
   * Returns true if this binding has any dirty bit or any of the three included bindings reports
   * pending work; the lock covers only this binding's own flags.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (mboundView17.hasPendingBindings()) {
        return true;
    }
    if (mboundView18.hasPendingBindings()) {
        return true;
    }
    if (mboundView19.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  /**
   * Variable id 6 is the only one accepted. The value is cast to BargainDetailModel, so a value of
   * another type throws ClassCastException, while null is accepted and clears the model. Any other
   * id returns false and changes nothing.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (6 == variableId) {
        setModel((BargainDetailModel) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  /**
   * The reference is stored before the lock is taken, and executeBindings reads mModel only after
   * taking and releasing the same lock, so a pass scheduled by this call sees the new model.
   * notifyPropertyChanged(6) informs listeners on this binding, and requestRebind schedules the
   * pass instead of binding right away.
   */
  public void setModel(@Nullable BargainDetailModel Model) {
    this.mModel = Model;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  /**
   * Returns false for every field, so no field change ever triggers a rebind; updates come only
   * through setModel or invalidateAll.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
  }

  /**
   * Runs in the pass scheduled by requestRebind. Example: after construction the flags are 0x4,
   * and a following setModel makes them 0x6. Since 0x6 & 0x6 is non-zero, all three blocks below
   * run once and the flags return to 0. A setModel that arrives during the pass sets 0x2 again and
   * schedules another pass.
   */
  @Override
  protected void executeBindings() {
    // Taking and clearing the flags in one locked step keeps any bits set while this pass runs for
    // the next pass, so they are not lost.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Each long-named local first holds the raw getter value and is then overwritten with its
    // display form. join_fee, scommision, com_points and area keep their raw values in the
    // separate locals at the end of this list.
    java.lang.String modelKaipiaoDateStrCommonUtilsValueOrNotAvailableModelKaipiaoDateStr = null;
    java.lang.String modelBillTypeStrCommonUtilsValueOrNotAvailableModelBillTypeStr = null;
    // The model is read once into a local, so every getter in this pass uses the same object even
    // if setModel runs meanwhile.
    com.welterex.work.data.model.BargainDetailModel model = mModel;
    java.lang.String modelCusSourceStrCommonUtilsValueOrNotAvailableModelCusSourceStr = null;
    java.lang.String modelContractUserStrCommonUtilsValueOrNotAvailableModelContractUserStr = null;
    java.lang.String modelBcardCommonUtilsValueOrNotAvailableModelBcard = null;
    java.lang.String modelJoinFeeCommonUtilsConcatOrNotAvailableModelJoinFeeModelJoinFeeMboundView11ResourcesYuan_unitYuan_unit = null;
    java.lang.String modelBaddrCommonUtilsValueOrNotAvailableModelBaddr = null;
    java.lang.String modelPennyStrCommonUtilsValueOrNotAvailableModelPennyStr = null;
    java.lang.String modelJoinObjCommonUtilsValueOrNotAvailableModelJoinObj = null;
    java.lang.String modelTransferStrCommonUtilsValueOrNotAvailableModelTransferStr = null;
    java.lang.String modelDeveloperTelCommonUtilsValueOrNotAvailableModelDeveloperTel = null;
    java.lang.String modelScommisionCommonUtilsConcatOrNotAvailableModelScommisionMboundView10ResourcesYuan_unitYuan_unit = null;
    java.lang.String modelAgencyUserStrCommonUtilsValueOrNotAvailableModelAgencyUserStr = null;
    java.lang.String modelDeveloperNameCommonUtilsValueOrNotAvailableModelDeveloperName = null;
    java.lang.String modelContractOrgStrCommonUtilsValueOrNotAvailableModelContractOrgStr = null;
    java.lang.String modelStatusNameCommonUtilsValueOrNotAvailableModelStatusName = null;
    java.lang.String modelHousedicNameCommonUtilsValueOrNotAvailableModelHousedicName = null;
    java.lang.String modelCustomerIdStrCommonUtilsValueOrNotAvailableModelCustomerIdStr = null;
    java.lang.String modelPropertyTypeCommonUtilsValueOrNotAvailableModelPropertyType = null;
    java.lang.String modelBnameCommonUtilsValueOrNotAvailableModelBname = null;
    java.lang.String modelContractDateStrCommonUtilsValueOrNotAvailableModelContractDateStr = null;
    java.lang.String modelSignerUserStrCommonUtilsValueOrNotAvailableModelSignerUserStr = null;
    java.lang.String modelComPointsCommonUtilsValueOrNotAvailableModelComPoints = null;
    java.lang.String modelDaoyongDateStrCommonUtilsValueOrNotAvailableModelDaoyongDateStr = null;
    java.lang.String modelPayTypeStrCommonUtilsValueOrNotAvailableModelPayTypeStr = null;
    java.lang.String modelAreaCommonUtilsConcatOrNotAvailableModelAreaMboundView5ResourcesSquare_meter_unitSquare_meter_unit = null;
    java.lang.String modelJoinFee = null;
    java.lang.String modelScommision = null;
    java.lang.String modelComPoints = null;
    java.lang.String modelArea = null;

    // Either bit 0x2 or 0x4 is enough to recompute every value; there is no per-field dirty
    // tracking, so each displayed value is rebuilt on every pass.
    if ((dirtyFlags & 0x6L) != 0) {


        // With a null model every getter is skipped and the locals stay null, yet the conversion
        // step after this block still runs. Each view therefore receives whatever
        // CommonUtils.valueOrNotAvailable and concatOrNotAvailable return for null. The yuan and
        // square meter unit strings are looked up from the Resources of mboundView11, mboundView10
        // and mboundView5 during that step.
        if (model != null) {
            // read model.kaipiao_date_str
            modelKaipiaoDateStrCommonUtilsValueOrNotAvailableModelKaipiaoDateStr = model.getKaipiao_date_str();
            // read model.bill_type_str
            modelBillTypeStrCommonUtilsValueOrNotAvailableModelBillTypeStr = model.getBill_type_str();
            // read model.cus_source_str
            modelCusSourceStrCommonUtilsValueOrNotAvailableModelCusSourceStr = model.getCus_source_str();
            // read model.contract_user_str
            modelContractUserStrCommonUtilsValueOrNotAvailableModelContractUserStr = model.getContract_user_str();
            // read model.bcard
            modelBcardCommonUtilsValueOrNotAvailableModelBcard = model.getBcard();
            // read model.join_fee
            modelJoinFee = model.getJoin_fee();
            // read model.baddr
            modelBaddrCommonUtilsValueOrNotAvailableModelBaddr = model.getBaddr();
            // read model.penny_str
            modelPennyStrCommonUtilsValueOrNotAvailableModelPennyStr = model.getPenny_str();
            // read model.join_obj
            modelJoinObjCommonUtilsValueOrNotAvailableModelJoinObj = model.getJoin_obj();
            // read model.transfer_str
            modelTransferStrCommonUtilsValueOrNotAvailableModelTransferStr = model.getTransfer_str();
            // read model.developer_tel
            modelDeveloperTelCommonUtilsValueOrNotAvailableModelDeveloperTel = model.getDeveloper_tel();
            // read model.scommision
            modelScommision = model.getScommision();
            // read model.agency_user_str
            modelAgencyUserStrCommonUtilsValueOrNotAvailableModelAgencyUserStr = model.getAgency_user_str();
            // read model.developer_name
            modelDeveloperNameCommonUtilsValueOrNotAvailableModelDeveloperName = model.getDeveloper_name();
            // read model.contract_org_str
            modelContractOrgStrCommonUtilsValueOrNotAvailableModelContractOrgStr = model.getContract_org_str();
            // read model.status_name
            modelStatusNameCommonUtilsValueOrNotAvailableModelStatusName = model.getStatus_name();
            // read model.housedic_name
            modelHousedicNameCommonUtilsValueOrNotAvailableModelHousedicName = model.getHousedic_name();
            // read model.customer_id_str
            modelCustomerIdStrCommonUtilsValueOrNotAvailableModelCustomerIdStr = model.getCustomer_id_str();
            // read model.property_type
            modelPropertyTypeCommonUtilsValueOrNotAvailableModelPropertyType = model.getProperty_type();
            // read model.bname
            modelBnameCommonUtilsValueOrNotAvailableModelBname = model.getBname();
            // read model.contract_date_str
            modelContractDateStrCommonUtilsValueOrNotAvailableModelContractDateStr = model.getContract_date_str();
            // read model.signer_user_str
            modelSignerUserStrCommonUtilsValueOrNotAvailableModelSignerUserStr = model.getSigner_user_str();
            // read model.com_points
            modelComPoints = model.getCom_points();
            // read model.daoyong_date_str
            modelDaoyongDateStrCommonUtilsValueOrNotAvailableModelDaoyongDateStr = model.getDaoyong_date_str();
            // read model.pay_type_str
            modelPayTypeStrCommonUtilsValueOrNotAvailableModelPayTypeStr = model.getPay_type_str();
            // read model.area
            modelArea = model.getArea();
        }


        // read CommonUtils.valueOrNotAvailable(model.kaipiao_date_str)
        modelKaipiaoDateStrCommonUtilsValueOrNotAvailableModelKaipiaoDateStr = CommonUtils.valueOrNotAvailable(modelKaipiaoDateStrCommonUtilsValueOrNotAvailableModelKaipiaoDateStr);
        // read CommonUtils.valueOrNotAvailable(model.bill_type_str)
        modelBillTypeStrCommonUtilsValueOrNotAvailableModelBillTypeStr = CommonUtils.valueOrNotAvailable(modelBillTypeStrCommonUtilsValueOrNotAvailableModelBillTypeStr);
        // read CommonUtils.concatOrNotAvailable(model.join_fee, mboundView11.getResources().getString(R.string.yuan_unit))
        modelJoinFeeCommonUtilsConcatOrNotAvailableModelJoinFeeModelJoinFeeMboundView11ResourcesYuan_unitYuan_unit = CommonUtils.concatOrNotAvailable(modelJoinFee, mboundView11.getResources().getString(R.string.yuan_unit));
        // read CommonUtils.valueOrNotAvailable(model.com_points)
        modelComPointsCommonUtilsValueOrNotAvailableModelComPoints = CommonUtils.valueOrNotAvailable(modelComPoints);
        // read CommonUtils.valueOrNotAvailable(model.transfer_str)
        modelTransferStrCommonUtilsValueOrNotAvailableModelTransferStr = CommonUtils.valueOrNotAvailable(modelTransferStrCommonUtilsValueOrNotAvailableModelTransferStr);
        // read CommonUtils.valueOrNotAvailable(model.developer_name)
        modelDeveloperNameCommonUtilsValueOrNotAvailableModelDeveloperName = CommonUtils.valueOrNotAvailable(modelDeveloperNameCommonUtilsValueOrNotAvailableModelDeveloperName);
        // read CommonUtils.valueOrNotAvailable(model.cus_source_str)
        modelCusSourceStrCommonUtilsValueOrNotAvailableModelCusSourceStr = CommonUtils.valueOrNotAvailable(modelCusSourceStrCommonUtilsValueOrNotAvailableModelCusSourceStr);
        // read CommonUtils.valueOrNotAvailable(model.bcard)
        modelBcardCommonUtilsValueOrNotAvailableModelBcard = CommonUtils.valueOrNotAvailable(modelBcardCommonUtilsValueOrNotAvailableModelBcard);
        // read CommonUtils.valueOrNotAvailable(model.join_obj)
        modelJoinObjCommonUtilsValueOrNotAvailableModelJoinObj = CommonUtils.valueOrNotAvailable(modelJoinObjCommonUtilsValueOrNotAvailableModelJoinObj);
        // read CommonUtils.valueOrNotAvailable(model.customer_id_str)
        modelCustomerIdStrCommonUtilsValueOrNotAvailableModelCustomerIdStr = CommonUtils.valueOrNotAvailable(modelCustomerIdStrCommonUtilsValueOrNotAvailableModelCustomerIdStr);
        // read CommonUtils.valueOrNotAvailable(model.contract_user_str)
        modelContractUserStrCommonUtilsValueOrNotAvailableModelContractUserStr = CommonUtils.valueOrNotAvailable(modelContractUserStrCommonUtilsValueOrNotAvailableModelContractUserStr);
        // read CommonUtils.valueOrNotAvailable(model.signer_user_str)
        modelSignerUserStrCommonUtilsValueOrNotAvailableModelSignerUserStr = CommonUtils.valueOrNotAvailable(modelSignerUserStrCommonUtilsValueOrNotAvailableModelSignerUserStr);
        // read CommonUtils.valueOrNotAvailable(model.pay_type_str)
        modelPayTypeStrCommonUtilsValueOrNotAvailableModelPayTypeStr = CommonUtils.valueOrNotAvailable(modelPayTypeStrCommonUtilsValueOrNotAvailableModelPayTypeStr);
        // read CommonUtils.concatOrNotAvailable(model.scommision, mboundView10.getResources().getString(R.string.yuan_unit))
        modelScommisionCommonUtilsConcatOrNotAvailableModelScommisionMboundView10ResourcesYuan_unitYuan_unit = CommonUtils.concatOrNotAvailable(modelScommision, mboundView10.getResources().getString(R.string.yuan_unit));
        // read CommonUtils.valueOrNotAvailable(model.daoyong_date_str)
        modelDaoyongDateStrCommonUtilsValueOrNotAvailableModelDaoyongDateStr = CommonUtils.valueOrNotAvailable(modelDaoyongDateStrCommonUtilsValueOrNotAvailableModelDaoyongDateStr);
        // read CommonUtils.valueOrNotAvailable(model.developer_tel)
        modelDeveloperTelCommonUtilsValueOrNotAvailableModelDeveloperTel = CommonUtils.valueOrNotAvailable(modelDeveloperTelCommonUtilsValueOrNotAvailableModelDeveloperTel);
        // read CommonUtils.valueOrNotAvailable(model.status_name)
        modelStatusNameCommonUtilsValueOrNotAvailableModelStatusName = CommonUtils.valueOrNotAvailable(modelStatusNameCommonUtilsValueOrNotAvailableModelStatusName);
        // read CommonUtils.valueOrNotAvailable(model.property_type)
        modelPropertyTypeCommonUtilsValueOrNotAvailableModelPropertyType = CommonUtils.valueOrNotAvailable(modelPropertyTypeCommonUtilsValueOrNotAvailableModelPropertyType);
        // read CommonUtils.valueOrNotAvailable(model.penny_str)
        modelPennyStrCommonUtilsValueOrNotAvailableModelPennyStr = CommonUtils.valueOrNotAvailable(modelPennyStrCommonUtilsValueOrNotAvailableModelPennyStr);
        // read CommonUtils.valueOrNotAvailable(model.housedic_name)
        modelHousedicNameCommonUtilsValueOrNotAvailableModelHousedicName = CommonUtils.valueOrNotAvailable(modelHousedicNameCommonUtilsValueOrNotAvailableModelHousedicName);
        // read CommonUtils.valueOrNotAvailable(model.agency_user_str)
        modelAgencyUserStrCommonUtilsValueOrNotAvailableModelAgencyUserStr = CommonUtils.valueOrNotAvailable(modelAgencyUserStrCommonUtilsValueOrNotAvailableModelAgencyUserStr);
        // read CommonUtils.valueOrNotAvailable(model.baddr)
        modelBaddrCommonUtilsValueOrNotAvailableModelBaddr = CommonUtils.valueOrNotAvailable(modelBaddrCommonUtilsValueOrNotAvailableModelBaddr);
        // read CommonUtils.valueOrNotAvailable(model.contract_date_str)
        modelContractDateStrCommonUtilsValueOrNotAvailableModelContractDateStr = CommonUtils.valueOrNotAvailable(modelContractDateStrCommonUtilsValueOrNotAvailableModelContractDateStr);
        // read CommonUtils.valueOrNotAvailable(model.contract_org_str)
        modelContractOrgStrCommonUtilsValueOrNotAvailableModelContractOrgStr = CommonUtils.valueOrNotAvailable(modelContractOrgStrCommonUtilsValueOrNotAvailableModelContractOrgStr);
        // read CommonUtils.valueOrNotAvailable(model.bname)
        modelBnameCommonUtilsValueOrNotAvailableModelBname = CommonUtils.valueOrNotAvailable(modelBnameCommonUtilsValueOrNotAvailableModelBname);
        // read CommonUtils.concatOrNotAvailable(model.area, mboundView5.getResources().getString(R.string.square_meter_unit))
        modelAreaCommonUtilsConcatOrNotAvailableModelAreaMboundView5ResourcesSquare_meter_unitSquare_meter_unit = CommonUtils.concatOrNotAvailable(modelArea, mboundView5.getResources().getString(R.string.square_meter_unit));
    }

    // The same model, possibly null, goes to all three included bindings; their views update when
    // executeBindingsOn runs them at the end of this pass.
    if ((dirtyFlags & 0x6L) != 0) {
        this.mboundView17.setModel(model);
        this.mboundView18.setBargainDetail(model);
        this.mboundView19.setBargainDetail(model);
    }
    // Each ShowLeftAndRightTitleValue row takes a left and a right value, except mboundView11,
    // which gets only a left one. Plain TextViews go through TextViewBindingAdapter.setText, which
    // skips the update when the text content is unchanged.
    if ((dirtyFlags & 0x6L) != 0) {

        mboundView10.setLeftTitleValue(modelComPointsCommonUtilsValueOrNotAvailableModelComPoints);
        mboundView10.setRightTitleValue(modelScommisionCommonUtilsConcatOrNotAvailableModelScommisionMboundView10ResourcesYuan_unitYuan_unit);
        mboundView11.setLeftTitleValue(modelJoinFeeCommonUtilsConcatOrNotAvailableModelJoinFeeModelJoinFeeMboundView11ResourcesYuan_unitYuan_unit);
        mboundView12.setLeftTitleValue(modelDeveloperNameCommonUtilsValueOrNotAvailableModelDeveloperName);
        mboundView12.setRightTitleValue(modelBnameCommonUtilsValueOrNotAvailableModelBname);
        TextViewBindingAdapter.setText(this.mboundView13, modelDeveloperTelCommonUtilsValueOrNotAvailableModelDeveloperTel);
        mboundView14.setLeftTitleValue(modelJoinObjCommonUtilsValueOrNotAvailableModelJoinObj);
        mboundView14.setRightTitleValue(modelCustomerIdStrCommonUtilsValueOrNotAvailableModelCustomerIdStr);
        TextViewBindingAdapter.setText(this.mboundView15, modelBcardCommonUtilsValueOrNotAvailableModelBcard);
        TextViewBindingAdapter.setText(this.mboundView16, modelBaddrCommonUtilsValueOrNotAvailableModelBaddr);
        mboundView2.setLeftTitleValue(modelBillTypeStrCommonUtilsValueOrNotAvailableModelBillTypeStr);
        mboundView2.setRightTitleValue(modelContractDateStrCommonUtilsValueOrNotAvailableModelContractDateStr);
        mboundView3.setLeftTitleValue(modelContractOrgStrCommonUtilsValueOrNotAvailableModelContractOrgStr);
        mboundView3.setRightTitleValue(modelContractUserStrCommonUtilsValueOrNotAvailableModelContractUserStr);
        mboundView4.setLeftTitleValue(modelPayTypeStrCommonUtilsValueOrNotAvailableModelPayTypeStr);
        mboundView4.setRightTitleValue(modelHousedicNameCommonUtilsValueOrNotAvailableModelHousedicName);
        mboundView5.setLeftTitleValue(modelPropertyTypeCommonUtilsValueOrNotAvailableModelPropertyType);
        mboundView5.setRightTitleValue(modelAreaCommonUtilsConcatOrNotAvailableModelAreaMboundView5ResourcesSquare_meter_unitSquare_meter_unit);
        mboundView6.setLeftTitleValue(modelSignerUserStrCommonUtilsValueOrNotAvailableModelSignerUserStr);
        mboundView6.setRightTitleValue(modelAgencyUserStrCommonUtilsValueOrNotAvailableModelAgencyUserStr);
        mboundView7.setLeftTitleValue(modelStatusNameCommonUtilsValueOrNotAvailableModelStatusName);
        mboundView7.setRightTitleValue(modelCusSourceStrCommonUtilsValueOrNotAvailableModelCusSourceStr);
        mboundView8.setLeftTitleValue(modelKaipiaoDateStrCommonUtilsValueOrNotAvailableModelKaipiaoDateStr);
        mboundView8.setRightTitleValue(modelDaoyongDateStrCommonUtilsValueOrNotAvailableModelDaoyongDateStr);
        mboundView9.setLeftTitleValue(modelPennyStrCommonUtilsValueOrNotAvailableModelPennyStr);
        mboundView9.setRightTitleValue(modelTransferStrCommonUtilsValueOrNotAvailableModelTransferStr);
    }
    // Runs the included bindings' pending work unconditionally after this binding's own views are
    // set, so their passes follow even when this binding had no dirty bits.
    executeBindingsOn(mboundView17);
    executeBindingsOn(mboundView18);
    executeBindingsOn(mboundView19);
  }
}
