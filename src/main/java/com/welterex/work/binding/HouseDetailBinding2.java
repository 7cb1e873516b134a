/*
 * Binds a house-detail screen. Four variables (a house model, a description, a note and a contact
 * phone) are turned into display strings and pushed into about two dozen labelled views, and two
 * included layouts are bound alongside. Each setter stores its value, sets one dirty bit and
 * schedules a rebind. executeBindings later snapshots and clears the bits, formats only the groups
 * whose bit or the full-invalidate bit is set, writes those views, then runs the included
 * bindings. After construction, the dirty bits are the state shared by the setters, invalidateAll,
 * hasPendingBindings and executeBindings, and they are only changed under the instance lock.
 */
package com.welterex.work.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welterex.work.App;
import com.welterex.work.R;
import com.welterex.work.data.model.HouseDetailModel;
import com.welterex.work.manager.config.AppConfig;
import com.welterex.work.ui.view.widget.ScrollViewNoScrollToChildView;
import com.welterex.work.ui.view.widget.ShowLabelTextView;
import com.welterex.work.ui.view.widget.ShowLeftAndRightTitleValue;
import com.welterex.work.utils.CommonUtils;

import org.apmem.tools.layouts.FlowLayout;

/**
 * The slot numbers used throughout come from the layout: slots 0–24 are views carrying binding
 * tags, 25 and 26 are the two included layouts, and 27–29 are views located only by id.
 */
public class HouseDetailBinding2 extends ViewDataBinding {
    /**
     * Describes the two includes: slot 25 is inflated inside the view at slot 1, and slot 26
     * inside the root at slot 0.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts;
    /**
     * Maps three layout ids to slots 27–29 so mapBindings can place those untagged views in the
     * array.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * Last value given to setContactPhone; read only in executeBindings, and shown only when bit
     * 0x4 or 0x40 is set.
     */
    @Nullable
    private String d_contactPhone;
    /**
     * Source of every field in the detail grid; null is allowed and is formatted as if each getter
     * had returned null, with both boolean flags false.
     */
    @Nullable
    private HouseDetailModel d_houseDetail;
    /**
     * Shown in descriptionView when bit 0x10 or 0x40 is set.
     */
    @Nullable
    private String d_description;
    /**
     * Shown in noteView when bit 0x20 or 0x40 is set.
     */
    @Nullable
    private String d_note;
    // 0x4 contact phone, 0x8 house detail, 0x10 description, 0x20 note, 0x40 invalidate all
    private long mDirtyFlags = -1L;
    /**
     * Binding of the bottom include at slot 26; it is invalidated, polled and executed together
     * with this binding.
     */
    @Nullable
    public final HouseDetailBinding8 bottomBinding;
    @NonNull
    public final ScrollViewNoScrollToChildView contentView;
    /**
     * Binding of the other-house-list include at slot 25, handled in step with this binding like
     * bottomBinding.
     */
    @Nullable
    public final OtherHouseListBinding otherHouseListBinding;
    @NonNull
    public final FlowLayout tagLayout;
    @NonNull
    public final LinearLayout shopLayout;
    /**
     * Host view of the other-house-list include; only its binding tag is touched here.
     */
    @NonNull
    private final LinearLayout containerLayout;
    @NonNull
    private final ShowLeftAndRightTitleValue areaItem;
    @NonNull
    private final TextView housedicView;
    @NonNull
    private final ShowLeftAndRightTitleValue depthItem;
    /**
     * Left value shows the locked flag as yes/no, right value shows the entrust name.
     */
    @NonNull
    private final ShowLeftAndRightTitleValue entrustItem;
    @NonNull
    private final ShowLeftAndRightTitleValue createItem;
    @NonNull
    private final ShowLeftAndRightTitleValue buildNumItem;
    @NonNull
    private final ShowLabelTextView houseRemarksView;
    @NonNull
    private final TextView totalPriceView;
    /**
     * Shows the contact phone; its visibility is only recalculated on a full invalidation, from
     * AppConfig.isNeedUnit.
     */
    @NonNull
    private final ShowLabelTextView contactView;
    @NonNull
    private final TextView phoneView;
    @NonNull
    private final ShowLabelTextView remarksView;
    @NonNull
    private final ShowLeftAndRightTitleValue streetItem;
    @NonNull
    private final ShowLeftAndRightTitleValue yearItem;
    @NonNull
    private final ShowLabelTextView noteView;
    @NonNull
    private final ShowLeftAndRightTitleValue ownerItem;
    /**
     * Receives the area name and street name joined with a space resource, not the raw house
     * address.
     */
    @NonNull
    private final ShowLabelTextView addressView;
    @NonNull
    private final ShowLabelTextView descriptionView;
    @NonNull
    private final ShowLeftAndRightTitleValue propertyItem;
    /**
     * Receives the raw house address.
     */
    @NonNull
    private final ShowLabelTextView extraView;
    @NonNull
    private final ShowLeftAndRightTitleValue typeItem;
    /**
     * Hidden with GONE when the auth number is empty, otherwise visible with that number as its
     * label.
     */
    @NonNull
    private final ShowLabelTextView authItem;
    @NonNull
    private final TextView unitPriceView;
    @NonNull
    private final ShowLeftAndRightTitleValue floorItem;
    /**
     * Slot 0 and the host of the bottom include.
     */
    @NonNull
    public final RelativeLayout rootView;

    static {
        // Sized for all 30 slots, the same count passed to mapBindings.
        includedLayouts = new IncludedLayouts(30);
        includedLayouts.setIncludes(1, new String[]{"activity_house_detail_other_house_list"}, new int[]{25}, new int[]{R.layout.activity_house_detail_other_house_list});
        includedLayouts.setIncludes(0, new String[]{"activity_house_detail_bottom"}, new int[]{26}, new int[]{R.layout.activity_house_detail_bottom});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.content_view, 27);
        viewsWithIds.put(R.id.flTag, 28);
        viewsWithIds.put(R.id.llShopLayout, 29);
    }

    /**
     * The 2 given to the base class is its count of observed local fields; onFieldChange reports
     * no change for any of them.
     */
    public HouseDetailBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        // mapBindings walks the view tree under root and fills a 30-slot array; each cast below
        // must match the view type the layout has at that slot, or construction fails with a
        // ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 30, includedLayouts, viewsWithIds);
        contentView = (ScrollViewNoScrollToChildView) bindings[27];
        tagLayout = (FlowLayout) bindings[28];
        bottomBinding = (HouseDetailBinding8) bindings[26];
        // Registers this binding as the parent of the included binding, so the include's rebinds
        // are driven through this one.
        setContainedBinding(bottomBinding);
        otherHouseListBinding = (OtherHouseListBinding) bindings[25];
        setContainedBinding(otherHouseListBinding);
        shopLayout = (LinearLayout) bindings[29];
        containerLayout = (LinearLayout) bindings[1];
        // Clearing the tag removes the binding marker the layout placed on the view; every tagged
        // view below is treated the same way.
        containerLayout.setTag(null);
        areaItem = (ShowLeftAndRightTitleValue) bindings[10];
        areaItem.setTag(null);
        floorItem = (ShowLeftAndRightTitleValue) bindings[11];
        floorItem.setTag(null);
        buildNumItem = (ShowLeftAndRightTitleValue) bindings[12];
        buildNumItem.setTag(null);
        ownerItem = (ShowLeftAndRightTitleValue) bindings[13];
        ownerItem.setTag(null);
        propertyItem = (ShowLeftAndRightTitleValue) bindings[14];
        propertyItem.setTag(null);
        yearItem = (ShowLeftAndRightTitleValue) bindings[15];
        yearItem.setTag(null);
        entrustItem = (ShowLeftAndRightTitleValue) bindings[16];
        entrustItem.setTag(null);
        typeItem = (ShowLeftAndRightTitleValue) bindings[17];
        typeItem.setTag(null);
        authItem = (ShowLabelTextView) bindings[18];
        authItem.setTag(null);
        depthItem = (ShowLeftAndRightTitleValue) bindings[19];
        depthItem.setTag(null);
        housedicView = (TextView) bindings[2];
        housedicView.setTag(null);
        streetItem = (ShowLeftAndRightTitleValue) bindings[20];
        streetItem.setTag(null);
        houseRemarksView = (ShowLabelTextView) bindings[21];
        houseRemarksView.setTag(null);
        remarksView = (ShowLabelTextView) bindings[22];
        remarksView.setTag(null);
        createItem = (ShowLeftAndRightTitleValue) bindings[23];
        createItem.setTag(null);
        phoneView = (TextView) bindings[24];
        phoneView.setTag(null);
        totalPriceView = (TextView) bindings[3];
        totalPriceView.setTag(null);
        unitPriceView = (TextView) bindings[4];
        unitPriceView.setTag(null);
        addressView = (ShowLabelTextView) bindings[5];
        addressView.setTag(null);
        extraView = (ShowLabelTextView) bindings[6];
        extraView.setTag(null);
        descriptionView = (ShowLabelTextView) bindings[7];
        descriptionView.setTag(null);
        contactView = (ShowLabelTextView) bindings[8];
        contactView.setTag(null);
        noteView = (ShowLabelTextView) bindings[9];
        noteView.setTag(null);
        rootView = (RelativeLayout) bindings[0];
        rootView.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Must run last: invalidateAll touches both included bindings, so they have to be assigned
        // first. It replaces the all-ones initial flags with 0x40 and schedules the first full
        // bind.
        invalidateAll();
    }

    /**
     * Marks everything dirty by overwriting the flags with 0x40 rather than OR-ing, which
     * executeBindings treats as every group having changed, then cascades to both includes before
     * asking for a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 64L;
        }
        otherHouseListBinding.invalidateAll();
        bottomBinding.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding or either include still has work; the own flags are read under the
     * lock, and the includes are asked only after it is released.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (otherHouseListBinding.hasPendingBindings()) {
            return true;
        }
        if (bottomBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a generated variable id to its typed setter: 69 is the note, 21 the house detail, 10
     * the description and 82 the contact phone. A value of the wrong type throws
     * ClassCastException at the cast, and an unknown id returns false so the caller knows this
     * binding has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            case 69:
                setNote((String) variable);
                return true;
            case 21:
                setHouseDetail((HouseDetailModel) variable);
                return true;
            case 10:
                setDescription((String) variable);
                return true;
            case 82:
                setContactPhone((String) variable);
                return true;
        }
        return false;
    }

    /**
     * Example: setContactPhone("x") sets bit 0x4, so the next pass computes the phone text under
     * mask 0x44 and writes only contactView's label, leaving the other groups alone.
     */
    public void setContactPhone(@Nullable String contactPhone) {
        d_contactPhone = contactPhone;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        // Notifies listeners of property id 82 before the rebind is requested; several setters
        // called in a row can share one pending pass.
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    /**
     * Bit 0x8 drives every house-detail view at once; there is no per-property tracking inside the
     * model.
     */
    public void setHouseDetail(@Nullable HouseDetailModel houseDetail) {
        d_houseDetail = houseDetail;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    /**
     * Bit 0x10 affects only descriptionView.
     */
    public void setDescription(@Nullable String description) {
        d_description = description;
        synchronized (this) {
            mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * Bit 0x20 affects only noteView.
     */
    public void setNote(@Nullable String note) {
        this.d_note = note;
        synchronized (this) {
            mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    /**
     * Returns false for every field, so changes made inside a model after it was set do not reach
     * the views; calling setHouseDetail again sets the bit and refreshes them.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Each group of views is written only when its own bit or the full bit 0x40 is set; computed
     * values for groups that are not dirty stay null and are never applied.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshotting and clearing under the lock means a setter that runs during this pass sets
        // a fresh bit and triggers another pass instead of having its change lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String contactPhone = this.d_contactPhone;
        HouseDetailModel houseDetail = this.d_houseDetail;
        String description = this.d_description;
        String note = this.d_note;
        // The config-dependent visibility is worked out only on a full invalidation.
        long configFlags = dirtyFlags & 0x40L;
        int contactViewVisibility;
        if (configFlags != 0L) {
            boolean needUnit = AppConfig.isNeedUnit();
            if (configFlags != 0L) {
                // These extra bits only mark which branch was taken; they are set on the local
                // copy and not written back to mDirtyFlags.
                dirtyFlags = needUnit ? dirtyFlags | 0x100L : dirtyFlags | 0x80L;
            }
            // Example: if isNeedUnit() returns false the contact view becomes GONE; the value is
            // applied further down under the same 0x40 condition.
            if (!needUnit) {
                contactViewVisibility = View.GONE;
            } else {
                contactViewVisibility = 0;
            }
        } else {
            // Outside a full invalidation this 0 is never applied, because contactView's
            // visibility is written only when 0x40 is set.
            contactViewVisibility = 0;
        }
        String noteText = null;
        String contactPhoneText;
        // Mask 0x44 is the phone bit 0x4 or the full bit 0x40.
        if ((dirtyFlags & 0x44L) != 0L) {
            contactPhoneText = CommonUtils.valueOrNotAvailable(contactPhone);
        } else {
            contactPhoneText = null;
        }
        // Mask 0x48 is the house-detail bit 0x8 or the full bit 0x40.
        long houseDetailFlags = dirtyFlags & 0x48L;
        String areaText;
        String floorText;
        String orientationText;
        String roomNumText;
        String ownerTypeText;
        String statusText;
        String fitmentText;
        String yearText;
        String ownerNameText;
        String propertyText;
        String buildNumText;
        String lockedText;
        String entrustText;
        String fromText;
        String typeText;
        String authNumberText;
        String depthText;
        String floorCountText;
        String housedicText;
        String streetText;
        String houseRemarksText;
        String remarksText;
        String createDateText;
        String eNameText;
        String phoneText;
        String totalPriceText;
        String unitPriceText;
        String areaStreetText;
        String addressText;
        int authVisibility;
        String levelText;
        if (houseDetailFlags != 0L) {
            String unitPrice;
            String houseAddr;
            String createDate;
            String statusName;
            String levelName;
            String housedic;
            String houseOwnerName;
            String houseRemarks;
            String entrustName;
            String yearName;
            String propertyName;
            String totalPrice;
            String propertyBuildNum;
            String area;
            String orientationName;
            String remarks;
            String floorCount;
            String propertyRoomNum;
            String phone;
            String eName;
            String fitmentName;
            String areaName;
            String streeName;
            String floor;
            String ownerType;
            String typeName;
            String fromName;
            String inDepth;
            boolean isStreet;
            boolean isLocked;
            String authNumber;
            // Without a model every source value falls back to null and both flags to false, and
            // all of them still go through the same formatting below.
            if (houseDetail != null) {
                houseAddr = houseDetail.getHouse_addr();
                yearName = houseDetail.getYearName();
                houseRemarks = houseDetail.getHouse_remarks();
                isStreet = houseDetail.getIs_street();
                entrustName = houseDetail.getEntrustName();
                levelName = houseDetail.getLevelName();
                streeName = houseDetail.getStreeName();
                housedic = houseDetail.getHousedic();
                unitPrice = houseDetail.getUnit_price();
                houseOwnerName = houseDetail.getHouse_owner_name();
                statusName = houseDetail.getStatusName();
                createDate = houseDetail.getCreate_date();
                propertyName = houseDetail.getPropertyName();
                totalPrice = houseDetail.getTotal_price();
                propertyBuildNum = houseDetail.getProperty_build_num();
                isLocked = houseDetail.isIs_locked();
                area = houseDetail.getArea();
                orientationName = houseDetail.getOrientationName();
                remarks = houseDetail.getRemarks();
                floorCount = houseDetail.getFloor_count();
                propertyRoomNum = houseDetail.getProperty_room_num();
                phone = houseDetail.getPhone();
                eName = houseDetail.getEName();
                fitmentName = houseDetail.getFitmentName();
                areaName = houseDetail.getAreaName();
                floor = houseDetail.getFloor();
                ownerType = houseDetail.getOwnerType();
                typeName = houseDetail.getTypeName();
                authNumber = houseDetail.getAuth_number();
                fromName = houseDetail.getFromName();
                inDepth = houseDetail.getIn_depth();
            } else {
                unitPrice = null;
                houseAddr = null;
                createDate = null;
                statusName = null;
                levelName = null;
                housedic = null;
                houseOwnerName = null;
                houseRemarks = null;
                entrustName = null;
                yearName = null;
                propertyName = null;
                totalPrice = null;
                propertyBuildNum = null;
                area = null;
                orientationName = null;
                remarks = null;
                floorCount = null;
                propertyRoomNum = null;
                phone = null;
                eName = null;
                fitmentName = null;
                areaName = null;
                streeName = null;
                floor = null;
                ownerType = null;
                typeName = null;
                authNumber = null;
                fromName = null;
                inDepth = null;
                isStreet = false;
                isLocked = false;
            }
            // As with the config bits, these mark the street and locked branches on the local copy
            // only.
            if (houseDetailFlags != 0L) {
                dirtyFlags = isStreet ? dirtyFlags | 0x4000L : dirtyFlags | 0x2000L;
            }
            if ((dirtyFlags & 0x48L) != 0L) {
                dirtyFlags = isLocked ? dirtyFlags | 0x400L : dirtyFlags | 0x200L;
            }
            addressText = CommonUtils.valueOrNotAvailable(houseAddr);
            yearText = CommonUtils.valueOrNotAvailable(yearName);
            houseRemarksText = CommonUtils.valueOrNotAvailable(houseRemarks);
            // The yes/no strings come from resources, so with a null model the street item shows
            // the "no" string.
            streetText = isStreet ? this.streetItem.getResources().getString(R.string.app_yes) : this.streetItem.getResources().getString(R.string.app_no);
            entrustText = CommonUtils.valueOrNotAvailable(entrustName);
            levelText = CommonUtils.valueOrNotAvailable(levelName);
            housedicText = CommonUtils.valueOrNotAvailable(housedic);
            // The per-square-metre unit string is handed to concatOrNotAvailable together with the
            // raw unit price.
            unitPriceText = CommonUtils.concatOrNotAvailable(unitPrice, this.unitPriceView.getResources().getString(R.string.how_much_per_square_metre_unit));
            ownerNameText = CommonUtils.valueOrNotAvailable(houseOwnerName);
            statusText = CommonUtils.valueOrNotAvailable(statusName);
            createDateText = CommonUtils.valueOrNotAvailable(createDate);
            propertyText = CommonUtils.valueOrNotAvailable(propertyName);
            // Example: with App.detailHouseType equal to 2 the per-month unit is used, and any
            // other value picks the million-yuan unit. The static is read at bind time, so
            // changing it takes effect only on the next house-detail or full rebind.
            totalPriceText = CommonUtils.concatOrNotAvailable(totalPrice, this.totalPriceView.getResources().getString(App.detailHouseType == 2 ? R.string.how_much_per_month_unit : R.string.million_yuan_unit));
            buildNumText = CommonUtils.valueOrNotAvailable(propertyBuildNum);
            // The locked flag, not the entrust name, supplies this text; it uses entrustItem's
            // resources because it is shown on that item.
            lockedText = isLocked ? this.entrustItem.getResources().getString(R.string.app_yes) : this.entrustItem.getResources().getString(R.string.app_no);
            areaText = CommonUtils.concatOrNotAvailable(area, this.areaItem.getResources().getString(R.string.square_meter_unit));
            orientationText = CommonUtils.valueOrNotAvailable(orientationName);
            remarksText = CommonUtils.valueOrNotAvailable(remarks);
            floorCountText = CommonUtils.concatOrNotAvailable(floorCount, this.depthItem.getResources().getString(R.string.meters_unit));
            roomNumText = CommonUtils.valueOrNotAvailable(propertyRoomNum);
            phoneText = CommonUtils.valueOrNotAvailable(phone);
            eNameText = CommonUtils.valueOrNotAvailable(eName);
            fitmentText = CommonUtils.valueOrNotAvailable(fitmentName);
            // Area name and street name are joined with the space resource; the result goes to
            // addressView.
            areaStreetText = CommonUtils.joinWithSeparator(areaName, streeName, this.addressView.getResources().getString(R.string.space));
            floorText = CommonUtils.concatOrNotAvailable(floor, this.floorItem.getResources().getString(R.string.layer_unit));
            ownerTypeText = CommonUtils.valueOrNotAvailable(ownerType);
            typeText = CommonUtils.valueOrNotAvailable(typeName);
            authNumberText = CommonUtils.valueOrNotAvailable(authNumber);
            // Emptiness of the raw auth number decides visibility separately from its formatted
            // text, so a hidden authItem still receives a label value.
            boolean authNumberEmpty = CommonUtils.isEmpty(authNumber);
            fromText = CommonUtils.valueOrNotAvailable(fromName);
            depthText = CommonUtils.concatOrNotAvailable(inDepth, this.depthItem.getResources().getString(R.string.meters_unit));
            // 0 is View.VISIBLE.
            authVisibility = authNumberEmpty ? View.GONE : 0;
            // Records the auth-number branch on the local copy, only when the house-detail group
            // is dirty.
            dirtyFlags = (dirtyFlags & 0x48L) != 0L ? authNumberEmpty ? dirtyFlags | 0x1000L : dirtyFlags | 0x800L : dirtyFlags;
        } else {
            // Placeholders only: the write block below uses the same 0x48 mask, so these nulls are
            // never written to a view.
            areaText = null;
            floorText = null;
            orientationText = null;
            roomNumText = null;
            ownerTypeText = null;
            statusText = null;
            fitmentText = null;
            yearText = null;
            ownerNameText = null;
            propertyText = null;
            levelText = null;
            buildNumText = null;
            lockedText = null;
            entrustText = null;
            fromText = null;
            typeText = null;
            authNumberText = null;
            depthText = null;
            floorCountText = null;
            housedicText = null;
            streetText = null;
            houseRemarksText = null;
            remarksText = null;
            createDateText = null;
            eNameText = null;
            phoneText = null;
            totalPriceText = null;
            unitPriceText = null;
            areaStreetText = null;
            addressText = null;
            authVisibility = 0;
        }
        // Mask 0x50 is the description bit 0x10 or the full bit 0x40.
        long descriptionFlags = dirtyFlags & 0x50L;
        String descriptionText;
        if (descriptionFlags != 0L) {
            descriptionText = CommonUtils.valueOrNotAvailable(description);
        } else {
            descriptionText = null;
        }
        // Mask 0x60 is the note bit 0x20 or the full bit 0x40; noteText keeps its null default
        // when this group is clean.
        long noteFlags = dirtyFlags & 0x60L;
        if (noteFlags != 0L) {
            noteText = CommonUtils.valueOrNotAvailable(note);
        }
        // Every house-detail view is written in one block, each two-sided item taking a left and a
        // right value from different model fields.
        if ((dirtyFlags & 0x48L) != 0L) {
            this.areaItem.setLeftTitleValue(areaText);
            this.areaItem.setRightTitleValue(statusText);
            this.floorItem.setLeftTitleValue(floorText);
            this.floorItem.setRightTitleValue(orientationText);
            this.buildNumItem.setLeftTitleValue(buildNumText);
            this.buildNumItem.setRightTitleValue(roomNumText);
            this.ownerItem.setLeftTitleValue(ownerNameText);
            this.ownerItem.setRightTitleValue(ownerTypeText);
            this.propertyItem.setLeftTitleValue(propertyText);
            this.propertyItem.setRightTitleValue(fitmentText);
            this.yearItem.setLeftTitleValue(yearText);
            this.yearItem.setRightTitleValue(levelText);
            // The locked yes/no text goes on the left and the entrust name on the right of the
            // same item.
            this.entrustItem.setLeftTitleValue(lockedText);
            this.entrustItem.setRightTitleValue(entrustText);
            this.typeItem.setLeftTitleValue(fromText);
            this.typeItem.setRightTitleValue(typeText);
            // Visibility is set before the label value, both from the same model snapshot.
            this.authItem.setVisibility(authVisibility);
            this.authItem.setLabelValue(authNumberText);
            this.depthItem.setLeftTitleValue(depthText);
            this.depthItem.setRightTitleValue(floorCountText);
            TextViewBindingAdapter.setText(this.housedicView, housedicText);
            this.streetItem.setLeftTitleValue(streetText);
            this.houseRemarksView.setLabelValue(houseRemarksText);
            this.remarksView.setLabelValue(remarksText);
            this.createItem.setLeftTitleValue(createDateText);
            this.createItem.setRightTitleValue(eNameText);
            TextViewBindingAdapter.setText(this.phoneView, phoneText);
            TextViewBindingAdapter.setText(this.totalPriceView, totalPriceText);
            TextViewBindingAdapter.setText(this.unitPriceView, unitPriceText);
            // addressView gets the joined area and street, while extraView gets the house address
            // itself.
            this.addressView.setLabelValue(areaStreetText);
            this.extraView.setLabelValue(addressText);
        }
        if (descriptionFlags != 0L) {
            this.descriptionView.setLabelValue(descriptionText);
        }
        // Visibility is only changed on a full invalidation, so a later phone update keeps
        // whatever AppConfig gave at that time.
        if ((dirtyFlags & 0x40L) != 0L) {
            this.contactView.setVisibility(contactViewVisibility);
        }
        // The label follows either a phone change or a full invalidation.
        if ((dirtyFlags & 0x44L) != 0L) {
            this.contactView.setLabelValue(contactPhoneText);
        }
        if (noteFlags != 0L) {
            this.noteView.setLabelValue(noteText);
        }
        // The includes are executed on every pass, after this binding's own views, whether or not
        // any of this binding's groups were dirty.
        executeBindingsOn(otherHouseListBinding);
        executeBindingsOn(bottomBinding);
    }
}
