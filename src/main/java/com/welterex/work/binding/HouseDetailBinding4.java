/*
 * Binds a house detail screen: it finds the views of a layout with two included sub-layouts, keeps
 * five bindable variables (a bottom-bar hidden flag, three label strings and a HouseDetailModel),
 * and copies formatted values from them into the views. Each setter stores its value, sets one bit
 * in mDirtyFlags and requests a rebind. executeBindings then takes a snapshot of the bits, clears
 * them and updates only the view groups whose mask overlaps that snapshot. A full rebind from
 * invalidateAll sets bit 0x80, which every group tests, and is the only time AppConfig.isNeedUnit
 * is read. The included bottomBar and otherHouseList bindings are invalidated, checked for pending
 * work and executed together with this binding.
 */
package com.welterex.work.binding;

import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welterex.work.R;
import com.welterex.work.data.model.HouseDetailModel;
import com.welterex.work.ui.view.widget.ScrollViewNoScrollToChildView;
import com.welterex.work.ui.view.widget.ShowLabelTextView;
import com.welterex.work.ui.view.widget.ShowLeftAndRightTitleValue;

import org.apmem.tools.layouts.FlowLayout;

public class HouseDetailBinding4 extends android.databinding.ViewDataBinding {

    /**
     * Included-layout table passed to mapBindings, so the two sub-layouts come back as child
     * bindings rather than plain views.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expression to their slots in the bindings array, so
     * mapBindings can find them by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 30 is the slot count, matching the size given to mapBindings; the root at index 0
        // includes the bottom bar into slot 27, and the layout at index 1 includes the other-house
        // list into slot 26.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(30);
        sIncludes.setIncludes(0, new String[] {"activity_house_detail_bottom"}, new int[] {27}, new int[] {R.layout.activity_house_detail_bottom});
        sIncludes.setIncludes(1, new String[] {"activity_house_detail_other_house_list"}, new int[] {26}, new int[] {R.layout.activity_house_detail_other_house_list});
        sViewsWithIds = new SparseIntArray();
        // Slots 28 and 29 are found by these ids; slots 0 to 25 are the views whose tags the
        // constructor clears.
        sViewsWithIds.put(R.id.content_view, 28);
        sViewsWithIds.put(R.id.flTag, 29);
    }
    // views
    @NonNull
    public final ScrollViewNoScrollToChildView contentView;
    @NonNull
    public final FlowLayout tagFlow;
    /**
     * Child binding for the bottom bar include; its root view's visibility follows bottomHidden.
     */
    @Nullable
    public final HouseDetailBinding8 bottomBar;
    /**
     * Child binding for the other-house list include; this class only forwards invalidation,
     * pending checks and execution to it.
     */
    @Nullable
    public final OtherHouseListBinding otherHouseList;
    /**
     * Slot 1, the layout that holds the other-house list include; no value is bound to it.
     */
    @NonNull
    private final LinearLayout contentLayout;
    /**
     * Left side shows the room type, right side the area with its square-metre unit.
     */
    @NonNull
    private final ShowLeftAndRightTitleValue areaRow;
    /**
     * Left side shows the floor with its layer unit, right side the orientation name.
     */
    @NonNull
    private final ShowLeftAndRightTitleValue floorRow;
    @NonNull
    private final ShowLabelTextView statusLabel;
    /**
     * Left side shows the owner name, right side the owner type.
     */
    @NonNull
    private final ShowLeftAndRightTitleValue ownerRow;
    /**
     * Left side shows the property name, right side the fitment name.
     */
    @NonNull
    private final ShowLeftAndRightTitleValue propertyRow;
    /**
     * Left side shows the from name, right side the level name.
     */
    @NonNull
    private final ShowLeftAndRightTitleValue fromRow;
    /**
     * Only the left side is set, to the yes or no string chosen from is_locked.
     */
    @NonNull
    private final ShowLeftAndRightTitleValue lockedRow;
    /**
     * Left side shows the type name, right side the layout name.
     */
    @NonNull
    private final ShowLeftAndRightTitleValue typeRow;
    /**
     * Left side shows the entrust name, right side the entrust date.
     */
    @NonNull
    private final ShowLeftAndRightTitleValue entrustRow;
    /**
     * Left side shows the rent type name, right side the bed count name.
     */
    @NonNull
    private final ShowLeftAndRightTitleValue rentRow;
    @NonNull
    private final TextView houseDicText;
    @NonNull
    private final ShowLabelTextView payTypeLabel;
    @NonNull
    private final ShowLabelTextView partsLabel;
    @NonNull
    private final ShowLabelTextView houseRemarksLabel;
    @NonNull
    private final ShowLabelTextView remarksLabel;
    /**
     * Left side shows the create date, right side the EName value.
     */
    @NonNull
    private final ShowLeftAndRightTitleValue createRow;
    @NonNull
    private final TextView phoneText;
    /**
     * Shows the total price followed by the per-month unit string.
     */
    @NonNull
    private final TextView priceText;
    /**
     * Shows the unit price followed by the per-square-metre unit string.
     */
    @NonNull
    private final TextView unitPriceText;
    /**
     * Shows the area name and streeName joined by the space string resource.
     */
    @NonNull
    private final ShowLabelTextView areaLabel;
    @NonNull
    private final ShowLabelTextView addressLabel;
    /**
     * labelOneView, labelThreeView and labelTwoView show the three label variables; only
     * labelThreeView also has its visibility bound, from AppConfig.isNeedUnit.
     */
    @NonNull
    private final ShowLabelTextView labelOneView;
    @NonNull
    private final ShowLabelTextView labelThreeView;
    @NonNull
    private final ShowLabelTextView labelTwoView;
    @NonNull
    public final RelativeLayout rootView;
    // variables
    @Nullable
    private Boolean bottomHidden;
    /**
     * The three label strings may be null; each goes through valueOrNotAvailable before it is
     * shown.
     */
    @Nullable
    private String labelOne;
    @Nullable
    private String labelTwo;
    @Nullable
    private String labelThree;
    /**
     * Source of every house row; when null, every house field is formatted from null and isLocked
     * counts as false.
     */
    @Nullable
    private HouseDetailModel houseDetail;

    /**
     * Maps the inflated root into 30 slots, casts each slot to its view type and registers the two
     * includes as contained children; the 2 is the count of observable field slots handed to the
     * base class.
     */
    public HouseDetailBinding4(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds);
        this.contentView = (ScrollViewNoScrollToChildView) bindings[28];
        this.tagFlow = (FlowLayout) bindings[29];
        this.bottomBar = (HouseDetailBinding8) bindings[27];
        // Registering the child as contained makes its rebind requests go through this binding.
        setContainedBinding(this.bottomBar);
        this.otherHouseList = (OtherHouseListBinding) bindings[26];
        setContainedBinding(this.otherHouseList);
        this.contentLayout = (LinearLayout) bindings[1];
        // Clearing the tag removes the binding tag mapBindings used to locate the view; the same
        // is done for each tagged slot below.
        this.contentLayout.setTag(null);
        this.areaRow = (ShowLeftAndRightTitleValue) bindings[10];
        this.areaRow.setTag(null);
        this.floorRow = (ShowLeftAndRightTitleValue) bindings[11];
        this.floorRow.setTag(null);
        this.statusLabel = (ShowLabelTextView) bindings[12];
        this.statusLabel.setTag(null);
        this.ownerRow = (ShowLeftAndRightTitleValue) bindings[13];
        this.ownerRow.setTag(null);
        this.propertyRow = (ShowLeftAndRightTitleValue) bindings[14];
        this.propertyRow.setTag(null);
        this.fromRow = (ShowLeftAndRightTitleValue) bindings[15];
        this.fromRow.setTag(null);
        this.lockedRow = (ShowLeftAndRightTitleValue) bindings[16];
        this.lockedRow.setTag(null);
        this.typeRow = (ShowLeftAndRightTitleValue) bindings[17];
        this.typeRow.setTag(null);
        this.entrustRow = (ShowLeftAndRightTitleValue) bindings[18];
        this.entrustRow.setTag(null);
        this.rentRow = (ShowLeftAndRightTitleValue) bindings[19];
        this.rentRow.setTag(null);
        this.houseDicText = (TextView) bindings[2];
        this.houseDicText.setTag(null);
        this.payTypeLabel = (ShowLabelTextView) bindings[20];
        this.payTypeLabel.setTag(null);
        this.partsLabel = (ShowLabelTextView) bindings[21];
        this.partsLabel.setTag(null);
        this.houseRemarksLabel = (ShowLabelTextView) bindings[22];
        this.houseRemarksLabel.setTag(null);
        this.remarksLabel = (ShowLabelTextView) bindings[23];
        this.remarksLabel.setTag(null);
        this.createRow = (ShowLeftAndRightTitleValue) bindings[24];
        this.createRow.setTag(null);
        this.phoneText = (TextView) bindings[25];
        this.phoneText.setTag(null);
        this.priceText = (TextView) bindings[3];
        this.priceText.setTag(null);
        this.unitPriceText = (TextView) bindings[4];
        this.unitPriceText.setTag(null);
        this.areaLabel = (ShowLabelTextView) bindings[5];
        this.areaLabel.setTag(null);
        this.addressLabel = (ShowLabelTextView) bindings[6];
        this.addressLabel.setTag(null);
        this.labelOneView = (ShowLabelTextView) bindings[7];
        this.labelOneView.setTag(null);
        this.labelThreeView = (ShowLabelTextView) bindings[8];
        this.labelThreeView.setTag(null);
        this.labelTwoView = (ShowLabelTextView) bindings[9];
        this.labelTwoView.setTag(null);
        this.rootView = (RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        // Marks the root view with this binding so the binding can be looked up from that view.
        setRootTag(root);
        // Starts with a full rebind so every view group is filled on the first executeBindings
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        otherHouseList.invalidateAll();
        bottomBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (otherHouseList.hasPendingBindings()) {
            return true;
        }
        if (bottomBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (36 == variableId) {
            setBottomHidden((Boolean) variable);
        }
        else if (10 == variableId) {
            setLabelOne((String) variable);
        }
        else if (69 == variableId) {
            setLabelTwo((String) variable);
        }
        else if (82 == variableId) {
            setLabelThree((String) variable);
        }
        else if (21 == variableId) {
            setHouseDetail((HouseDetailModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value, sets bit 0x4 under the lock, notifies listeners for id 36 and schedules a
     * rebind. Example: after setBottomHidden(true) the next pass sees 0x4, which overlaps mask
     * 0x84, and sets the bottom bar root to View.GONE.
     */
    public void setBottomHidden(@Nullable Boolean bottomHidden) {
        this.bottomHidden = bottomHidden;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    /**
     * Same pattern with bit 0x8; on the next pass only labelOneView (mask 0x88) is refreshed, not
     * the house rows.
     */
    public void setLabelOne(@Nullable String labelOne) {
        this.labelOne = labelOne;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * Same pattern with bit 0x10; only labelTwoView (mask 0x90) is refreshed.
     */
    public void setLabelTwo(@Nullable String labelTwo) {
        this.labelTwo = labelTwo;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    /**
     * Bit 0x20 refreshes labelThreeView's text through mask 0xa0 but never its visibility, which
     * only a full rebind recomputes.
     */
    public void setLabelThree(@Nullable String labelThree) {
        this.labelThree = labelThree;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    /**
     * Bit 0x40 selects mask 0xc0; setting the model again or calling invalidateAll are the only
     * ways to refresh the house rows, because onFieldChange ignores changes inside the model.
     */
    public void setHouseDetail(@Nullable HouseDetailModel houseDetail) {
        this.houseDetail = houseDetail;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(21);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each variable once into a local, so the whole pass works from one value per
        // variable.
        Boolean bottomHidden = this.bottomHidden;
        String labelOne = this.labelOne;
        String labelTwo = this.labelTwo;
        String labelThree = this.labelThree;
        HouseDetailModel houseDetail = this.houseDetail;

        // 0x4..0x40 mark changed variables, 0x80 marks a full rebind
        long bottomHiddenDirty = dirtyFlags & 0x84L;
        int bottomBarVisibility;
        // Example: after setBottomHidden(null) the bits are 0x4, 0x4 & 0x84 is non-zero, safeUnbox
        // turns null into false, and the bar is set to VISIBLE.
        if (bottomHiddenDirty != 0L) {
            boolean hidden = android.databinding.ViewDataBinding.safeUnbox(bottomHidden);
            if (bottomHiddenDirty != 0L) {
                dirtyFlags = hidden ? dirtyFlags | 0x2000L : dirtyFlags | 0x1000L;
            }
            if (hidden) {
                bottomBarVisibility = View.GONE;
            } else {
                bottomBarVisibility = View.VISIBLE;
            }
        } else {
            bottomBarVisibility = 0;
        }
        // isNeedUnit is read only on a full rebind (bit 0x80), so a change to that setting shows
        // only after invalidateAll.
        long configDirty = dirtyFlags & 0x80L;
        int labelThreeVisibility;
        if (configDirty != 0L) {
            boolean needUnit = com.welterex.work.manager.config.AppConfig.isNeedUnit();
            if (configDirty != 0L) {
                dirtyFlags = needUnit ? dirtyFlags | 0x200L : dirtyFlags | 0x100L;
            }
            labelThreeVisibility = needUnit ? View.VISIBLE : View.GONE;
        } else {
            labelThreeVisibility = 0;
        }
        String labelOneValue;
        // valueOrNotAvailable gets the raw label, which may be null; the two blocks below format
        // the other labels the same way.
        if ((dirtyFlags & 0x88L) != 0L) {
            labelOneValue = com.welterex.work.utils.CommonUtils.valueOrNotAvailable(labelOne);
        } else {
            labelOneValue = null;
        }
        String labelTwoValue;
        if ((dirtyFlags & 0x90L) != 0L) {
            labelTwoValue = com.welterex.work.utils.CommonUtils.valueOrNotAvailable(labelTwo);
        } else {
            labelTwoValue = null;
        }
        String labelThreeValue;
        if ((dirtyFlags & 0xa0L) != 0L) {
            labelThreeValue = com.welterex.work.utils.CommonUtils.valueOrNotAvailable(labelThree);
        } else {
            labelThreeValue = null;
        }
        // Mask 0xc0 matches a new model (0x40) or a full rebind (0x80); all thirty house strings
        // are then rebuilt together, even if only one model field differs.
        long houseDetailDirty = dirtyFlags & 0xc0L;
        String areaValue;
        String floorValue;
        String orientationValue;
        String statusValue;
        String ownerTypeValue;
        String propertyValue;
        String fromValue;
        String roomTypeValue;
        String fitmentValue;
        String levelValue;
        String ownerNameValue;
        String lockedValue;
        String typeValue;
        String layoutValue;
        String entrustNameValue;
        String entrustDateValue;
        String rentTypeValue;
        String bedCountValue;
        String housedicValue;
        String payTypeValue;
        String partsValue;
        String houseRemarksValue;
        String remarksValue;
        String createDateValue;
        String eNameValue;
        String phoneValue;
        String totalPriceValue;
        String unitPriceValue;
        String areaStreetValue;
        String addressValue;
        if (houseDetailDirty != 0L) {
            String levelName;
            String entrustName;
            String houseRemarks;
            String eName;
            String housedic;
            String roomType;
            String fitmentName;
            String houseAddr;
            String unitPrice;
            String phone;
            String statusName;
            String areaName;
            String houseOwnerName;
            String housePartsName;
            String floor;
            String createDate;
            String propertyName;
            String totalPrice;
            String ownerType;
            String streeName;
            String payTypeName;
            String entrustDate;
            String area;
            String layoutName;
            String orientationName;
            String typeName;
            String rentTypeName;
            String bedCountName;
            String fromName;
            String remarks;
            boolean isLocked;
            // With no model every source string is null and isLocked is false, so every row is
            // still written with what the formatters return for null, and the locked row shows the
            // no string.
            if (houseDetail != null) {
                houseAddr = houseDetail.getHouse_addr();
                roomType = houseDetail.getRoomType();
                houseRemarks = houseDetail.getHouse_remarks();
                entrustName = houseDetail.getEntrustName();
                levelName = houseDetail.getLevelName();
                phone = houseDetail.getPhone();
                eName = houseDetail.getEName();
                streeName = houseDetail.getStreeName();
                fitmentName = houseDetail.getFitmentName();
                housedic = houseDetail.getHousedic();
                unitPrice = houseDetail.getUnit_price();
                payTypeName = houseDetail.getPay_type_name();
                houseOwnerName = houseDetail.getHouse_owner_name();
                areaName = houseDetail.getAreaName();
                statusName = houseDetail.getStatusName();
                housePartsName = houseDetail.getHouse_parts_name();
                floor = houseDetail.getFloor();
                createDate = houseDetail.getCreate_date();
                propertyName = houseDetail.getPropertyName();
                totalPrice = houseDetail.getTotal_price();
                ownerType = houseDetail.getOwnerType();
                entrustDate = houseDetail.getEntrust_date();
                isLocked = houseDetail.isIs_locked();
                area = houseDetail.getArea();
                layoutName = houseDetail.getLayoutName();
                orientationName = houseDetail.getOrientationName();
                typeName = houseDetail.getTypeName();
                rentTypeName = houseDetail.getRent_type_name();
                bedCountName = houseDetail.getBed_count_name();
                fromName = houseDetail.getFromName();
                remarks = houseDetail.getRemarks();
            } else {
                levelName = null;
                entrustName = null;
                houseRemarks = null;
                eName = null;
                housedic = null;
                roomType = null;
                fitmentName = null;
                houseAddr = null;
                unitPrice = null;
                phone = null;
                statusName = null;
                areaName = null;
                houseOwnerName = null;
                housePartsName = null;
                floor = null;
                createDate = null;
                propertyName = null;
                totalPrice = null;
                ownerType = null;
                streeName = null;
                payTypeName = null;
                entrustDate = null;
                area = null;
                layoutName = null;
                orientationName = null;
                typeName = null;
                rentTypeName = null;
                bedCountName = null;
                fromName = null;
                remarks = null;
                isLocked = false;
            }
            if (houseDetailDirty != 0L) {
                dirtyFlags = isLocked ? dirtyFlags | 0x800L : dirtyFlags | 0x400L;
            }
            addressValue = com.welterex.work.utils.CommonUtils.valueOrNotAvailable(houseAddr);
            roomTypeValue = com.welterex.work.utils.CommonUtils.valueOrNotAvailable(roomType);
            houseRemarksValue = com.welterex.work.utils.CommonUtils.valueOrNotAvailable(houseRemarks);
            entrustNameValue = com.welterex.work.utils.CommonUtils.valueOrNotAvailable(entrustName);
            levelValue = com.welterex.work.utils.CommonUtils.valueOrNotAvailable(levelName);
            phoneValue = com.welterex.work.utils.CommonUtils.valueOrNotAvailable(phone);
            eNameValue = com.welterex.work.utils.CommonUtils.valueOrNotAvailable(eName);
            fitmentValue = com.welterex.work.utils.CommonUtils.valueOrNotAvailable(fitmentName);
            housedicValue = com.welterex.work.utils.CommonUtils.valueOrNotAvailable(housedic);
            // Unit suffixes come from string resources read through the view that will show them;
            // concatOrNotAvailable gets the raw value and the suffix.
            unitPriceValue = com.welterex.work.utils.CommonUtils.concatOrNotAvailable(unitPrice,
                    unitPriceText.getResources().getString(R.string.how_much_per_square_metre_unit));
            payTypeValue = com.welterex.work.utils.CommonUtils.valueOrNotAvailable(payTypeName);
            ownerNameValue = com.welterex.work.utils.CommonUtils.valueOrNotAvailable(houseOwnerName);
            // Area name and streeName are passed with the space string resource to
            // joinWithSeparator and shown in one label.
            areaStreetValue = com.welterex.work.utils.CommonUtils.joinWithSeparator(areaName, streeName, areaLabel.getResources().getString(R.string.space));
            statusValue = com.welterex.work.utils.CommonUtils.valueOrNotAvailable(statusName);
            partsValue = com.welterex.work.utils.CommonUtils.valueOrNotAvailable(housePartsName);
            floorValue = com.welterex.work.utils.CommonUtils.concatOrNotAvailable(floor, floorRow.getResources().getString(R.string.layer_unit));
            createDateValue = com.welterex.work.utils.CommonUtils.valueOrNotAvailable(createDate);
            propertyValue = com.welterex.work.utils.CommonUtils.valueOrNotAvailable(propertyName);
            totalPriceValue = com.welterex.work.utils.CommonUtils.concatOrNotAvailable(totalPrice, priceText.getResources().getString(R.string.how_much_per_month_unit));
            ownerTypeValue = com.welterex.work.utils.CommonUtils.valueOrNotAvailable(ownerType);
            entrustDateValue = com.welterex.work.utils.CommonUtils.valueOrNotAvailable(entrustDate);
            Resources resources;
            int lockedResId;
            // Example: is_locked true selects R.string.app_yes; false, or no model at all, selects
            // R.string.app_no.
            if (isLocked) {
                resources = lockedRow.getResources();
                lockedResId = R.string.app_yes;
            } else {
                resources = lockedRow.getResources();
                lockedResId = R.string.app_no;
            }
            lockedValue = resources.getString(lockedResId);
            areaValue = com.welterex.work.utils.CommonUtils.concatOrNotAvailable(area, areaRow.getResources().getString(R.string.square_meter_unit));
            layoutValue = com.welterex.work.utils.CommonUtils.valueOrNotAvailable(layoutName);
            orientationValue = com.welterex.work.utils.CommonUtils.valueOrNotAvailable(orientationName);
            typeValue = com.welterex.work.utils.CommonUtils.valueOrNotAvailable(typeName);
            rentTypeValue = com.welterex.work.utils.CommonUtils.valueOrNotAvailable(rentTypeName);
            bedCountValue = com.welterex.work.utils.CommonUtils.valueOrNotAvailable(bedCountName);
            fromValue = com.welterex.work.utils.CommonUtils.valueOrNotAvailable(fromName);
            remarksValue = com.welterex.work.utils.CommonUtils.valueOrNotAvailable(remarks);
        } else {
            areaValue = null;
            floorValue = null;
            orientationValue = null;
            statusValue = null;
            ownerTypeValue = null;
            propertyValue = null;
            fromValue = null;
            roomTypeValue = null;
            fitmentValue = null;
            levelValue = null;
            ownerNameValue = null;
            lockedValue = null;
            typeValue = null;
            layoutValue = null;
            entrustNameValue = null;
            entrustDateValue = null;
            rentTypeValue = null;
            bedCountValue = null;
            housedicValue = null;
            payTypeValue = null;
            partsValue = null;
            houseRemarksValue = null;
            remarksValue = null;
            createDateValue = null;
            eNameValue = null;
            phoneValue = null;
            totalPriceValue = null;
            unitPriceValue = null;
            areaStreetValue = null;
            addressValue = null;
        }
        // Visibility is set on the include's root view, so the whole bottom bar layout is shown or
        // hidden.
        if ((dirtyFlags & 0x84L) != 0L) {
            bottomBar.getRoot().setVisibility(bottomBarVisibility);
        }
        // houseDicText, phoneText, priceText and unitPriceText are plain TextViews set through
        // TextViewBindingAdapter; the other views use their own setters.
        if ((dirtyFlags & 0xc0L) != 0L) {
            areaRow.setLeftTitleValue(roomTypeValue);
            areaRow.setRightTitleValue(areaValue);
            floorRow.setLeftTitleValue(floorValue);
            floorRow.setRightTitleValue(orientationValue);
            statusLabel.setLabelValue(statusValue);
            ownerRow.setLeftTitleValue(ownerNameValue);
            ownerRow.setRightTitleValue(ownerTypeValue);
            propertyRow.setLeftTitleValue(propertyValue);
            propertyRow.setRightTitleValue(fitmentValue);
            fromRow.setLeftTitleValue(fromValue);
            fromRow.setRightTitleValue(levelValue);
            lockedRow.setLeftTitleValue(lockedValue);
            typeRow.setLeftTitleValue(typeValue);
            typeRow.setRightTitleValue(layoutValue);
            entrustRow.setLeftTitleValue(entrustNameValue);
            entrustRow.setRightTitleValue(entrustDateValue);
            rentRow.setLeftTitleValue(rentTypeValue);
            rentRow.setRightTitleValue(bedCountValue);
            android.databinding.adapters.TextViewBindingAdapter.setText(houseDicText, housedicValue);
            payTypeLabel.setLabelValue(payTypeValue);
            partsLabel.setLabelValue(partsValue);
            houseRemarksLabel.setLabelValue(houseRemarksValue);
            remarksLabel.setLabelValue(remarksValue);
            createRow.setLeftTitleValue(createDateValue);
            createRow.setRightTitleValue(eNameValue);
            android.databinding.adapters.TextViewBindingAdapter.setText(phoneText, phoneValue);
            android.databinding.adapters.TextViewBindingAdapter.setText(priceText, totalPriceValue);
            android.databinding.adapters.TextViewBindingAdapter.setText(unitPriceText, unitPriceValue);
            areaLabel.setLabelValue(areaStreetValue);
            addressLabel.setLabelValue(addressValue);
        }
        if ((dirtyFlags & 0x88L) != 0L) {
            labelOneView.setLabelValue(labelOneValue);
        }
        // Visibility comes from app config rather than from a bindable variable, so it is written
        // only on a full rebind; labelThreeView's text is written separately under mask 0xa0.
        if ((dirtyFlags & 0x80L) != 0L) {
            labelThreeView.setVisibility(labelThreeVisibility);
        }
        if ((dirtyFlags & 0xa0L) != 0L) {
            labelThreeView.setLabelValue(labelThreeValue);
        }
        if ((dirtyFlags & 0x90L) != 0L) {
            labelTwoView.setLabelValue(labelTwoValue);
        }
        // The children run their own pending bindings after this binding's views are updated.
        executeBindingsOn(otherHouseList);
        executeBindingsOn(bottomBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
