/*
 * Binds a CustomerDetailModel onto a customer detail screen: each ShowLeftAndRightTitleValue row
 * gets a left and a right text, and two TextViews get the remarks and demand texts. The
 * constructor takes its views from the array built by mapBindings, including an embedded
 * CustomerDetailActionsBinding. setCustomerDetail, or setVariable with id 14, stores the model,
 * raises a dirty bit and requests a rebind. invalidateAll raises a separate bit and also
 * invalidates the embedded binding. executeBindings reads and clears the bits under the object's
 * lock, formats each model field through CommonUtils, writes the texts to the views and then runs
 * the embedded binding.
 */
package com.welterex.work.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.welterex.work.R;
import com.welterex.work.data.model.CustomerDetailModel;
import com.welterex.work.ui.view.widget.ShowLeftAndRightTitleValue;
import com.welterex.work.utils.CommonUtils;

/**
 * Extends ViewDataBinding, so setting a value only schedules work through requestRebind, and the
 * views are written later in executeBindings.
 */
public class CustomerDetailBinding extends ViewDataBinding {
    /**
     * Describes the one layout included at the root: slot 0 holds the include, and its binding is
     * placed in slot 17 of the mapped array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the scroll view's id to slot 18 of the mapped array; unlike the other views, its tag is
     * not cleared in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 2 means the customer changed and bit 4 means everything was invalidated; executeBindings
     * tests both at once with the mask 6.
     */
    private long dirtyFlags;
    @Nullable
    public final CustomerDetailActionsBinding bottomBinding;
    @Nullable
    private CustomerDetailModel customer;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final ShowLeftAndRightTitleValue nameView;
    @NonNull
    public final ShowLeftAndRightTitleValue qqView;
    @NonNull
    private final ShowLeftAndRightTitleValue regionView;
    @NonNull
    private final ShowLeftAndRightTitleValue needUseView;
    @NonNull
    private final ShowLeftAndRightTitleValue priceView;
    @NonNull
    private final ShowLeftAndRightTitleValue areaView;

    @NonNull
    private final TextView remarksTextView;
    @NonNull
    private final ShowLeftAndRightTitleValue createView;
    @NonNull
    private final ShowLeftAndRightTitleValue ownerView;
    @NonNull
    private final ShowLeftAndRightTitleValue categoryView;
    @NonNull
    private final ShowLeftAndRightTitleValue dutyView;
    @NonNull
    private final ShowLeftAndRightTitleValue levelView;
    @NonNull
    private final ShowLeftAndRightTitleValue entrustView;
    @NonNull
    private final ShowLeftAndRightTitleValue sourceView;
    @NonNull
    private final ShowLeftAndRightTitleValue intentionView;
    @NonNull
    private final TextView demandTextView;
    @NonNull
    public final ScrollView scrollCustomerContent;

    static {
        // The 19 slots match the count passed to mapBindings in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, new String[]{"activity_customer_detail_bottom"}, new int[]{17},
                new int[]{R.layout.activity_customer_detail_bottom});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollCustomerContent, 18);
    }

    /**
     * The slot numbers below must match the static tables and the layout: 0 is the root, 1 to 16
     * are the detail views, 17 is the included binding and 18 is the scroll view. A wrong index
     * casts the wrong view and throws ClassCastException.
     */
    public CustomerDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        // Set to all ones, but the invalidateAll call at the end replaces this with 4.
        this.dirtyFlags = -1L;
        this.qqView = (ShowLeftAndRightTitleValue) bindings[4];
        // Each bound view's tag is cleared once the view has been captured here.
        this.qqView.setTag(null);
        this.bottomBinding = (CustomerDetailActionsBinding) bindings[17];
        // Registers the included binding as a child of this one, so it takes part in this
        // binding's lifecycle.
        setContainedBinding(this.bottomBinding);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameView = (ShowLeftAndRightTitleValue) bindings[1];
        this.nameView.setTag(null);
        this.regionView = (ShowLeftAndRightTitleValue) bindings[10];
        this.regionView.setTag(null);
        this.needUseView = (ShowLeftAndRightTitleValue) bindings[11];
        this.needUseView.setTag(null);
        this.priceView = (ShowLeftAndRightTitleValue) bindings[12];
        this.priceView.setTag(null);
        this.areaView = (ShowLeftAndRightTitleValue) bindings[13];
        this.areaView.setTag(null);
        this.remarksTextView = (TextView) bindings[14];
        this.remarksTextView.setTag(null);
        this.createView = (ShowLeftAndRightTitleValue) bindings[15];
        this.createView.setTag(null);
        this.ownerView = (ShowLeftAndRightTitleValue) bindings[16];
        this.ownerView.setTag(null);
        this.categoryView = (ShowLeftAndRightTitleValue) bindings[2];
        this.categoryView.setTag(null);
        this.dutyView = (ShowLeftAndRightTitleValue) bindings[3];
        this.dutyView.setTag(null);
        this.levelView = (ShowLeftAndRightTitleValue) bindings[5];
        this.levelView.setTag(null);
        this.entrustView = (ShowLeftAndRightTitleValue) bindings[6];
        this.entrustView.setTag(null);
        this.sourceView = (ShowLeftAndRightTitleValue) bindings[7];
        this.sourceView.setTag(null);
        this.intentionView = (ShowLeftAndRightTitleValue) bindings[8];
        this.intentionView.setTag(null);
        this.demandTextView = (TextView) bindings[9];
        this.demandTextView.setTag(null);
        this.scrollCustomerContent = (ScrollView) bindings[18];
        // Stores this binding on the root view, so the binding can be found from that view.
        setRootTag(root);
        // Must run last, because it calls bottomBinding.invalidateAll, which needs bottomBinding
        // assigned; it also schedules the first full bind.
        invalidateAll();
    }

    /**
     * Sets only bit 4 and drops any pending bit 2; nothing is lost, since the mask 6 rebuilds
     * everything for either bit.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        // Called outside the lock, because the embedded binding keeps its own flags.
        this.bottomBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or the embedded binding still has
     * work; the second check runs outside the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.bottomBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 14, the same id that setCustomerDetail sends to
     * notifyPropertyChanged. A value of another type throws ClassCastException, and any other id
     * returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean handled;
        switch (variableId) {
            case 14:
                setCustomerDetail((CustomerDetailModel) value);
                handled = true;
                break;
            default:
                handled = false;
                break;
        }
        return handled;
    }

    /**
     * The field is written before the lock is taken, so the next executeBindings reads whichever
     * model was stored last.
     */
    public void setCustomerDetail(@Nullable CustomerDetailModel customerDetail) {
        this.customer = customerDetail;
        synchronized (this) {
            // Bit 2 marks the customer as changed; executeBindings picks it up through the mask 6.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * No observable fields are watched, so a field change never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Example: after setCustomerDetail the flags are 2, and 2 & 6 is 2, so all texts are rebuilt
     * and written. If only the embedded binding was dirty, the flags here are 0 and only
     * executeBindingsOn runs.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing the flags together under the lock means a value set during this
        // pass raises a new bit and gets its own rebind rather than being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once into a local, so every field comes from the same model even if
        // setCustomerDetail runs in the meantime.
        CustomerDetailModel customerDetailModel = this.customer;
        // Rebind when the customer changed or everything was invalidated
        long customerFlags = dirtyFlags & 6;
        String qqText;
        String nameText;
        String nowLiveText;
        String floorRangeText;
        String priceRangeText;
        String needRegionText;
        String renovationText;
        String areaRangeText;
        String needAddrText;
        String remarksText;
        String needUseText;
        String createUserText;
        String ownerText;
        String categoryText;
        String statusText;
        String dutyText;
        String payCommissionText;
        String levelText;
        String wxText;
        String entrustText;
        String payModeText;
        String sourceText;
        String publicText;
        String intentionText;
        String salesPhaseText;
        String demandText;
        String sexText;
        String roomHallText;
        String createDateText;
        if (customerFlags != 0) {
            String name;
            String ownerUserName;
            String needAddr;
            String dutyName;
            String nowLive;
            String status;
            String createDate;
            String levelId;
            String wx;
            String demand;
            String entrustMode;
            String needUse;
            String createUserName;
            String reamarks;
            String fromSource;
            String sex;
            String needRenovation;
            String needMinFloor;
            String needMaxFloor;
            String paycommionMode;
            String needMinPrice;
            String needMaxPrice;
            String qq;
            String category;
            String payMode;
            String isPublic;
            String salesPhase;
            String needMinArea;
            String needMaxArea;
            String needRoomName;
            String needHallName;
            String needRegion;
            String buyIntention;
            // A null model takes the else branch and gives null for every raw field, so each text
            // below is still built by the same CommonUtils calls.
            if (customerDetailModel != null) {
                name = customerDetailModel.getName();
                ownerUserName = customerDetailModel.getOwner_user_name();
                status = customerDetailModel.getStatus();
                createDate = customerDetailModel.getCreate_date();
                levelId = customerDetailModel.getLevel_id();
                needRoomName = customerDetailModel.getNeed_room_name();
                needMinArea = customerDetailModel.getNeed_minarea();
                entrustMode = customerDetailModel.getEntrust_mode();
                needUse = customerDetailModel.getNeed_use();
                needMaxPrice = customerDetailModel.getNeed_maxprice();
                nowLive = customerDetailModel.getNow_live();
                wx = customerDetailModel.getWx();
                demand = customerDetailModel.getDemand();
                needAddr = customerDetailModel.getNeed_addr();
                needMaxFloor = customerDetailModel.getNeed_maxfloor();
                dutyName = customerDetailModel.getDuty_name();
                needRegion = customerDetailModel.getNeed_region();
                buyIntention = customerDetailModel.getBuy_intention();
                createUserName = customerDetailModel.getCreate_user_name();
                reamarks = customerDetailModel.getReamarks();
                fromSource = customerDetailModel.getFrom_source();
                sex = customerDetailModel.getSex();
                needRenovation = customerDetailModel.getNeed_renovation();
                needMinFloor = customerDetailModel.getNeed_minfloor();
                paycommionMode = customerDetailModel.getPaycommion_mode();
                needMinPrice = customerDetailModel.getNeed_minprice();
                qq = customerDetailModel.getQQ();
                category = customerDetailModel.getCategory();
                payMode = customerDetailModel.getPay_mode();
                isPublic = customerDetailModel.getIs_public();
                salesPhase = customerDetailModel.getSalesphase();
                needMaxArea = customerDetailModel.getNeed_maxarea();
                needHallName = customerDetailModel.getNeed_hall_name();
            } else {
                name = null;
                ownerUserName = null;
                needAddr = null;
                dutyName = null;
                nowLive = null;
                status = null;
                createDate = null;
                levelId = null;
                wx = null;
                demand = null;
                entrustMode = null;
                needUse = null;
                createUserName = null;
                reamarks = null;
                fromSource = null;
                sex = null;
                needRenovation = null;
                needMinFloor = null;
                needMaxFloor = null;
                paycommionMode = null;
                needMinPrice = null;
                needMaxPrice = null;
                qq = null;
                category = null;
                payMode = null;
                isPublic = null;
                salesPhase = null;
                needMinArea = null;
                needMaxArea = null;
                needRoomName = null;
                needHallName = null;
                needRegion = null;
                buyIntention = null;
            }
            // Each raw string passes through CommonUtils.valueOrNotAvailable, so a view receives
            // that method's result even when the field is null.
            nameText = CommonUtils.valueOrNotAvailable(name);
            ownerText = CommonUtils.valueOrNotAvailable(ownerUserName);
            statusText = CommonUtils.valueOrNotAvailable(status);
            createDateText = CommonUtils.valueOrNotAvailable(createDate);
            levelText = CommonUtils.valueOrNotAvailable(levelId);
            entrustText = CommonUtils.valueOrNotAvailable(entrustMode);
            needUseText = CommonUtils.valueOrNotAvailable(needUse);
            nowLiveText = CommonUtils.valueOrNotAvailable(nowLive);
            wxText = CommonUtils.valueOrNotAvailable(wx);
            demandText = CommonUtils.valueOrNotAvailable(demand);
            needAddrText = CommonUtils.valueOrNotAvailable(needAddr);
            dutyText = CommonUtils.valueOrNotAvailable(dutyName);
            needRegionText = CommonUtils.valueOrNotAvailable(needRegion);
            intentionText = CommonUtils.valueOrNotAvailable(buyIntention);
            createUserText = CommonUtils.valueOrNotAvailable(createUserName);
            remarksText = CommonUtils.valueOrNotAvailable(reamarks);
            sourceText = CommonUtils.valueOrNotAvailable(fromSource);
            sexText = CommonUtils.valueOrNotAvailable(sex);
            renovationText = CommonUtils.valueOrNotAvailable(needRenovation);
            // Floor range: min and max are joined with the half_line string and ended with the
            // layer_unit string. The resources come from needUseView, whose right side shows the
            // result.
            floorRangeText = CommonUtils.joinWithSeparatorAndSuffix(needMinFloor, needMaxFloor, this.needUseView.getResources().getString(R.string.half_line),
                    this.needUseView.getResources().getString(R.string.layer_unit));
            payCommissionText = CommonUtils.valueOrNotAvailable(paycommionMode);
            // Price range is built the same way but ends with million_unit; it is shown on the
            // left side of priceView, which also supplies the resources.
            priceRangeText = CommonUtils.joinWithSeparatorAndSuffix(needMinPrice, needMaxPrice,
                    this.priceView.getResources().getString(R.string.half_line),
                    this.priceView.getResources().getString(R.string.million_unit));
            qqText = CommonUtils.valueOrNotAvailable(qq);
            categoryText = CommonUtils.valueOrNotAvailable(category);
            payModeText = CommonUtils.valueOrNotAvailable(payMode);
            publicText = CommonUtils.valueOrNotAvailable(isPublic);
            salesPhaseText = CommonUtils.valueOrNotAvailable(salesPhase);
            // Area range ends with square_meter_unit, uses resources from areaView and is shown on
            // that view's left side.
            areaRangeText = CommonUtils.joinWithSeparatorAndSuffix(needMinArea, needMaxArea, this.areaView.getResources().getString(R.string.half_line),
                    this.areaView.getResources().getString(R.string.square_meter_unit));
            // The room and hall names are joined, with a missing part left out; when both are
            // missing the not-available text is shown. For example, "A" and "B" give "AB".
            roomHallText = CommonUtils.valueOrNotAvailable(needRoomName == null && needHallName == null ? null
                    : (needRoomName == null ? "" : needRoomName) + (needHallName == null ? "" : needHallName));
        } else {
            // These nulls are never written to views, because the writes below run under the same
            // flag test; they only satisfy Java's definite assignment rule.
            qqText = null;
            nameText = null;
            nowLiveText = null;
            floorRangeText = null;
            priceRangeText = null;
            needRegionText = null;
            renovationText = null;
            areaRangeText = null;
            needAddrText = null;
            remarksText = null;
            createDateText = null;
            needUseText = null;
            createUserText = null;
            ownerText = null;
            categoryText = null;
            statusText = null;
            dutyText = null;
            payCommissionText = null;
            levelText = null;
            wxText = null;
            entrustText = null;
            payModeText = null;
            sourceText = null;
            publicText = null;
            intentionText = null;
            salesPhaseText = null;
            demandText = null;
            sexText = null;
            roomHallText = null;
        }
        // Same test as above, so views are written only when the texts were computed. Each row
        // pairs two fields; for example, qqView gets the QQ text on the left and the now-live text
        // on the right, while ownerView gets only a left value.
        if (customerFlags != 0) {
            this.qqView.setLeftTitleValue(qqText);
            this.qqView.setRightTitleValue(nowLiveText);
            this.nameView.setLeftTitleValue(nameText);
            this.nameView.setRightTitleValue(sexText);
            this.regionView.setLeftTitleValue(needRegionText);
            this.regionView.setRightTitleValue(roomHallText);
            this.needUseView.setLeftTitleValue(needUseText);
            this.needUseView.setRightTitleValue(floorRangeText);
            this.priceView.setLeftTitleValue(priceRangeText);
            this.priceView.setRightTitleValue(renovationText);
            this.areaView.setLeftTitleValue(areaRangeText);
            this.areaView.setRightTitleValue(needAddrText);
            // The plain TextViews go through TextViewBindingAdapter.setText, which skips the write
            // when the text is unchanged.
            TextViewBindingAdapter.setText(this.remarksTextView, remarksText);
            this.createView.setLeftTitleValue(createDateText);
            this.createView.setRightTitleValue(createUserText);
            this.ownerView.setLeftTitleValue(ownerText);
            this.categoryView.setLeftTitleValue(categoryText);
            this.categoryView.setRightTitleValue(statusText);
            this.dutyView.setLeftTitleValue(dutyText);
            this.dutyView.setRightTitleValue(payCommissionText);
            this.levelView.setLeftTitleValue(levelText);
            this.levelView.setRightTitleValue(wxText);
            this.entrustView.setLeftTitleValue(entrustText);
            this.entrustView.setRightTitleValue(payModeText);
            this.sourceView.setLeftTitleValue(sourceText);
            this.sourceView.setRightTitleValue(publicText);
            this.intentionView.setLeftTitleValue(intentionText);
            this.intentionView.setRightTitleValue(salesPhaseText);
            TextViewBindingAdapter.setText(this.demandTextView, demandText);
        }
        // Runs outside the flag test, so the embedded binding executes on every pass, including
        // passes where only it was dirty.
        executeBindingsOn(this.bottomBinding);
    }
}
