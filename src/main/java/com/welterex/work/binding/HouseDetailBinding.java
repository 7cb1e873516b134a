/*
 * Binds a house-detail layout to four variables, a HouseDetailModel plus three strings, and keeps
 * its two included layouts in step with it. Each setter, or setVariable by numeric id, stores the
 * value, sets that variable's bit in dirtyFlags under the object lock and asks the base class for
 * a rebind. executeBindings then takes and clears those bits and turns model fields into display
 * strings through CommonUtils and unit resources. It pushes them only into the rows and labels
 * whose masks match, then runs the included bindings. The constructor must map every view before
 * its closing invalidateAll, because that first full pass writes into all of them.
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
 * Holds typed references to the views of one inflated house-detail layout. The public fields
 * expose the included bindings, the scroll container, the tag flow layout and the root, while the
 * rows filled from the model stay private.
 */
public class HouseDetailBinding extends ViewDataBinding {

    /**
     * Slot plan for mapBindings, telling it which array index holds each included layout's
     * binding. It is sized 36, the same size as the binding array the constructor builds.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDED_LAYOUTS =
                new ViewDataBinding.IncludedLayouts(36);
        // The LinearLayout at slot 1 is the parent of the other-house-list include, whose binding
        // lands in slot 32.
        INCLUDED_LAYOUTS.setIncludes(
                1,
                new String[]{"activity_house_detail_other_house_list"},
                new int[]{32},
                new int[]{R.layout.activity_house_detail_other_house_list});
        // The root at slot 0 is the parent of the bottom include, whose binding is stored in slot
        // 33.
        INCLUDED_LAYOUTS.setIncludes(
                0,
                new String[]{"activity_house_detail_bottom"},
                new int[]{33},
                new int[]{R.layout.activity_house_detail_bottom});
        // Views reached by plain id rather than by binding tag: content_view goes to slot 34 and
        // flTag to slot 35.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.content_view, 34);
        VIEW_IDS.put(R.id.flTag, 35);
    }

    /**
     * Binding of the bottom include. The constructor registers it as contained, and invalidateAll,
     * hasPendingBindings and executeBindings each forward to it.
     */
    @Nullable
    public final HouseDetailBinding8 bottomInclude;
    /**
     * Binding of the other-house-list include, handled like bottomInclude. In each forwarding
     * method it is processed before bottomInclude.
     */
    @Nullable
    public final OtherHouseListBinding otherHouseListInclude;
    @NonNull
    public final ScrollViewNoScrollToChildView contentView;
    /**
     * Found through VIEW_IDS by R.id.flTag; executeBindings never writes to it, so this binding
     * leaves its children alone.
     */
    @NonNull
    public final FlowLayout flowTags;
    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * Bit set of pending work, changed only inside synchronized(this). Bit 0x4 is address, 0x8
     * houseDetail, 0x10 displayTitle, 0x20 subtitle and 0x40 a full refresh. It starts as -1, with
     * every bit set, until the constructor's invalidateAll replaces it with 0x40.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout linearRoot;
    @NonNull
    private final ShowLeftAndRightTitleValue roomAreaRow;
    @NonNull
    private final ShowLeftAndRightTitleValue floorOrientationRow;
    @NonNull
    private final ShowLeftAndRightTitleValue priceStatusRow;
    @NonNull
    private final ShowLeftAndRightTitleValue buildingRoomRow;
    @NonNull
    private final ShowLeftAndRightTitleValue ownerRow;
    @NonNull
    private final ShowLeftAndRightTitleValue propertyFitmentRow;
    @NonNull
    private final ShowLeftAndRightTitleValue yearLevelRow;
    @NonNull
    private final ShowLeftAndRightTitleValue lockStyleRow;
    @NonNull
    private final ShowLeftAndRightTitleValue entrustNameRow;
    @NonNull
    private final ShowLabelTextView entrustEndLabel;
    @NonNull
    private final TextView houseDicText;
    @NonNull
    private final ShowLeftAndRightTitleValue typeSourceRow;
    @NonNull
    private final ShowLeftAndRightTitleValue rightYearRow;
    @NonNull
    private final ShowLeftAndRightTitleValue overYearLayoutRow;
    @NonNull
    private final ShowLabelTextView authNumberLabel;
    @NonNull
    private final ShowLeftAndRightTitleValue beianSituationRow;
    @NonNull
    private final ShowLeftAndRightTitleValue taxBringRow;
    @NonNull
    private final ShowLabelTextView schoolLabel;
    @NonNull
    private final ShowLabelTextView doubleRoomLabel;
    @NonNull
    private final ShowLabelTextView remarksLabel;
    @NonNull
    private final ShowLabelTextView extraRemarksLabel;
    @NonNull
    private final TextView totalPriceText;
    @NonNull
    private final ShowLeftAndRightTitleValue createDateRow;
    @NonNull
    private final TextView phoneText;
    @NonNull
    private final TextView unitPriceText;
    @NonNull
    private final ShowLabelTextView areaStreetLabel;
    @NonNull
    private final ShowLabelTextView addressLabel;
    @NonNull
    private final ShowLabelTextView entrustDateLabel;
    @NonNull
    private final ShowLabelTextView ownershipLabel;
    @NonNull
    private final ShowLabelTextView subtitleLabel;
    /**
     * Formatted into the ownershipLabel value, not into any address row; the model's own house
     * address feeds addressLabel instead.
     */
    @Nullable
    private String address;
    @Nullable
    private HouseDetailModel houseDetail;
    /**
     * Shown in entrustDateLabel after valueOrNotAvailable; it has no link to the model's entrust
     * dates.
     */
    @Nullable
    private String displayTitle;
    /**
     * Shown in subtitleLabel after valueOrNotAvailable.
     */
    @Nullable
    private String subtitle;

    /**
     * Wires the binding to an already inflated root view. Each view must sit at the slot
     * mapBindings assigns to it, otherwise the casts below throw ClassCastException.
     */
    public HouseDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        // mapBindings walks the view tree and returns one slot for each bound view, included
        // binding and id-mapped view, 36 in all, indexed as INCLUDED_LAYOUTS and VIEW_IDS
        // describe.
        final Object[] bindings = mapBindings(bindingComponent, root, 36, INCLUDED_LAYOUTS, VIEW_IDS);
        this.contentView = (ScrollViewNoScrollToChildView) bindings[34];
        this.flowTags = (FlowLayout) bindings[35];
        this.bottomInclude = (HouseDetailBinding8) bindings[33];
        // Links the include to this binding as its container, so it is driven from this binding's
        // passes.
        this.setContainedBinding(this.bottomInclude);
        this.otherHouseListInclude = (OtherHouseListBinding) bindings[32];
        this.setContainedBinding(this.otherHouseListInclude);
        this.linearRoot = (LinearLayout) bindings[1];
        // Clearing the tag removes the marker mapBindings used to find the view and leaves the
        // view's tag free; every tagged view below gets the same treatment.
        this.linearRoot.setTag(null);
        this.roomAreaRow = (ShowLeftAndRightTitleValue) bindings[10];
        this.roomAreaRow.setTag(null);
        this.floorOrientationRow = (ShowLeftAndRightTitleValue) bindings[11];
        this.floorOrientationRow.setTag(null);
        this.priceStatusRow = (ShowLeftAndRightTitleValue) bindings[12];
        this.priceStatusRow.setTag(null);
        this.buildingRoomRow = (ShowLeftAndRightTitleValue) bindings[13];
        this.buildingRoomRow.setTag(null);
        this.ownerRow = (ShowLeftAndRightTitleValue) bindings[14];
        this.ownerRow.setTag(null);
        this.propertyFitmentRow = (ShowLeftAndRightTitleValue) bindings[15];
        this.propertyFitmentRow.setTag(null);
        this.yearLevelRow = (ShowLeftAndRightTitleValue) bindings[16];
        this.yearLevelRow.setTag(null);
        this.lockStyleRow = (ShowLeftAndRightTitleValue) bindings[17];
        this.lockStyleRow.setTag(null);
        this.entrustNameRow = (ShowLeftAndRightTitleValue) bindings[18];
        this.entrustNameRow.setTag(null);
        this.entrustEndLabel = (ShowLabelTextView) bindings[19];
        this.entrustEndLabel.setTag(null);
        this.houseDicText = (TextView) bindings[2];
        this.houseDicText.setTag(null);
        this.typeSourceRow = (ShowLeftAndRightTitleValue) bindings[20];
        this.typeSourceRow.setTag(null);
        this.rightYearRow = (ShowLeftAndRightTitleValue) bindings[21];
        this.rightYearRow.setTag(null);
        this.overYearLayoutRow = (ShowLeftAndRightTitleValue) bindings[22];
        this.overYearLayoutRow.setTag(null);
        this.authNumberLabel = (ShowLabelTextView) bindings[23];
        this.authNumberLabel.setTag(null);
        this.beianSituationRow = (ShowLeftAndRightTitleValue) bindings[24];
        this.beianSituationRow.setTag(null);
        this.taxBringRow = (ShowLeftAndRightTitleValue) bindings[25];
        this.taxBringRow.setTag(null);
        this.schoolLabel = (ShowLabelTextView) bindings[26];
        this.schoolLabel.setTag(null);
        this.doubleRoomLabel = (ShowLabelTextView) bindings[27];
        this.doubleRoomLabel.setTag(null);
        this.remarksLabel = (ShowLabelTextView) bindings[28];
        this.remarksLabel.setTag(null);
        this.extraRemarksLabel = (ShowLabelTextView) bindings[29];
        this.extraRemarksLabel.setTag(null);
        this.totalPriceText = (TextView) bindings[3];
        this.totalPriceText.setTag(null);
        this.createDateRow = (ShowLeftAndRightTitleValue) bindings[30];
        this.createDateRow.setTag(null);
        this.phoneText = (TextView) bindings[31];
        this.phoneText.setTag(null);
        this.unitPriceText = (TextView) bindings[4];
        this.unitPriceText.setTag(null);
        this.areaStreetLabel = (ShowLabelTextView) bindings[5];
        this.areaStreetLabel.setTag(null);
        this.addressLabel = (ShowLabelTextView) bindings[6];
        this.addressLabel.setTag(null);
        this.entrustDateLabel = (ShowLabelTextView) bindings[7];
        this.entrustDateLabel.setTag(null);
        this.ownershipLabel = (ShowLabelTextView) bindings[8];
        this.ownershipLabel.setTag(null);
        this.subtitleLabel = (ShowLabelTextView) bindings[9];
        this.subtitleLabel.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Marks the root as belonging to this binding, so the binding can later be looked up from
        // the view.
        this.setRootTag(root);
        // Forces the first pass to fill every view, since 0x40 is the one bit that matches all
        // masks in executeBindings.
        this.invalidateAll();
    }

    /**
     * Schedules a full refresh of this layout and of both includes.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because 0x40 alone already satisfies every mask checked in
            // executeBindings and so covers any variable bits. This is also the only place 0x40 is
            // set, so ownershipLabel's visibility from AppConfig.isNeedUnit is reread only after a
            // call here.
            dirtyFlags = 0x40L;
        }
        // Includes are invalidated before requestRebind, so the scheduled pass finds them dirty
        // when executeBindings reaches executeBindingsOn at its end.
        otherHouseListInclude.invalidateAll();
        bottomInclude.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or either include has some. The lock
     * covers only the read of dirtyFlags, not the include checks.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (otherHouseListInclude.hasPendingBindings()) {
            return true;
        }
        if (bottomInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches by the numeric variable id the layout uses and returns false for any other id,
     * leaving that value unused. A value of the wrong type makes the cast throw
     * ClassCastException, while null passes every cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids are compared literally, and each one matches the id its setter passes to
        // notifyPropertyChanged.
        if (82 == variableId) {
            setAddress((java.lang.String) variable);
        } else if (21 == variableId) {
            setHouseDetail((com.welterex.work.data.model.HouseDetailModel) variable);
        } else if (10 == variableId) {
            setDisplayTitle((java.lang.String) variable);
        } else if (69 == variableId) {
            setSubtitle((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the value first and then sets bit 0x4, so the pass that consumes the bit reads the
     * new value.
     */
    public void setAddress(@Nullable String address) {
        this.address = address;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        // Uses the same id that setVariable dispatches on, so property listeners on this binding
        // hear about the change.
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    /**
     * Bit 0x8 reruns the whole model block of executeBindings and refreshes every model row at
     * once. Setting the same model again still rebinds, because no equality check is made.
     */
    public void setHouseDetail(@Nullable HouseDetailModel houseDetail) {
        this.houseDetail = houseDetail;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    /**
     * Bit 0x10 leads only to entrustDateLabel being rewritten.
     */
    public void setDisplayTitle(@Nullable String displayTitle) {
        this.displayTitle = displayTitle;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * Bit 0x20 leads only to subtitleLabel being rewritten.
     */
    public void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    /**
     * Always returns false, so no field-change callback marks anything dirty. Edits inside a
     * HouseDetailModel that is already set appear only after setHouseDetail is called again or
     * invalidateAll runs.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs one binding pass; each block below is guarded by a mask that combines 0x40 with one
     * variable bit. For example, after setAddress alone the flags are 0x4: 0x4 & 0x44 is nonzero,
     * so ownershipLabel gets new text, while 0x4 & 0x48 is zero, so no model row is rewritten.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and then clears the shared flags under the lock, so a setter running during this
        // pass sets bits for the next pass instead of losing them.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reads each variable once into a local, so the whole pass works from one consistent set
        // of values.
        java.lang.String address = this.address;
        com.welterex.work.data.model.HouseDetailModel houseDetail = this.houseDetail;
        java.lang.String displayTitle = this.displayTitle;
        java.lang.String subtitle = this.subtitle;
        boolean isNeedUnitHouseModule = false;
        int unitVisibility = 0;
        java.lang.String houseAddr = null;
        java.lang.String addressString = null;
        java.lang.String yearName = null;
        java.lang.String yearNameString = null;
        java.lang.String realPrice = null;
        java.lang.String realPriceString = null;
        java.lang.String houseRemarks = null;
        java.lang.String houseRemarksString = null;
        java.lang.String entrustName = null;
        java.lang.String entrustNameString = null;
        java.lang.String levelName = null;
        java.lang.String levelNameString = null;
        java.lang.String streeName = null;
        java.lang.String houseDic = null;
        java.lang.String houseDicString = null;
        java.lang.String overYear = null;
        java.lang.String overYearString = null;
        java.lang.String unitPrice = null;
        java.lang.String unitPriceString = null;
        java.lang.String bringName = null;
        java.lang.String bringNameString = null;
        java.lang.String owner = null;
        java.lang.String ownerString = null;
        java.lang.String statusName = null;
        java.lang.String statusNameString = null;
        java.lang.String name = null;
        java.lang.String nameString = null;
        boolean isNameEmpty = false;
        java.lang.String createDate = null;
        java.lang.String createDateString = null;
        java.lang.String propertyName = null;
        java.lang.String propertyNameString = null;
        java.lang.String totalPrice = null;
        java.lang.String totalPriceString = null;
        java.lang.String buildNum = null;
        java.lang.String buildNumString = null;
        java.lang.String rightCode = null;
        java.lang.String rightCodeString = null;
        java.lang.String entrustDate = null;
        java.lang.String entrustEndDate = null;
        java.lang.String entrustPeriod = null;
        java.lang.String entrustPeriodString = null;
        boolean isLocked = false;
        java.lang.String lockedString = null;
        java.lang.String area = null;
        java.lang.String areaString = null;
        java.lang.String orientationName = null;
        java.lang.String orientationNameString = null;
        java.lang.String styleName = null;
        java.lang.String styleNameString = null;
        java.lang.String taxationName = null;
        java.lang.String taxationNameString = null;
        java.lang.String beianTel = null;
        java.lang.String beianTelString = null;
        java.lang.String remarks = null;
        java.lang.String remarksString = null;
        java.lang.String roomType = null;
        java.lang.String roomTypeString = null;
        java.lang.String doubleRoomNum = null;
        java.lang.String doubleRoomString = null;
        java.lang.String roomNum = null;
        java.lang.String roomNumString = null;
        java.lang.String phone = null;
        java.lang.String phoneString = null;
        java.lang.String eName = null;
        java.lang.String eNameString = null;
        java.lang.String fitmentName = null;
        java.lang.String fitmentNameString = null;
        java.lang.String propertYear = null;
        java.lang.String propertYearString = null;
        java.lang.String areaName = null;
        java.lang.String areaStreetString = null;
        java.lang.String floor = null;
        java.lang.String floorString = null;
        java.lang.String schoolStr = null;
        java.lang.String schoolString = null;
        java.lang.String ownerType = null;
        java.lang.String ownerTypeString = null;
        java.lang.String layoutName = null;
        java.lang.String layoutString = null;
        java.lang.String situationName = null;
        java.lang.String situationString = null;
        java.lang.String typeName = null;
        java.lang.String typeNameString = null;
        java.lang.String authNumber = null;
        java.lang.String authNumberString = null;
        boolean isAuthNumberEmpty = false;
        java.lang.String fromName = null;
        java.lang.String fromNameString = null;
        int entrustEndVisibility = 0;
        int authNumberVisibility = 0;
        java.lang.String address1 = null;
        java.lang.String displayTitleString = null;
        java.lang.String subtitleString = null;

        if ((dirtyFlags & 0x40L) != 0) {
            // Only a full refresh consults AppConfig. Unit visibility becomes VISIBLE when
            // isNeedUnit is true and GONE otherwise.
            isNeedUnitHouseModule = AppConfig.isNeedUnit();
            if ((dirtyFlags & 0x40L) != 0) {
                if (isNeedUnitHouseModule) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            unitVisibility = isNeedUnitHouseModule ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // Runs when address changed or a full refresh is pending; the formatted text is applied to
        // ownershipLabel further down.
        if ((dirtyFlags & 0x44L) != 0) {
            address1 = CommonUtils.valueOrNotAvailable(address);
        }

        // Model block: rebuilds every display string from houseDetail whenever the model was set
        // or a full refresh is pending.
        if ((dirtyFlags & 0x48L) != 0) {
            // With a null model, every field local keeps its null or false default. Each row then
            // shows whatever the CommonUtils helpers give for null input, and the lock row shows
            // the app_no string.
            if (houseDetail != null) {
                houseAddr = houseDetail.getHouse_addr();
                yearName = houseDetail.getYearName();
                realPrice = houseDetail.getReal_price();
                houseRemarks = houseDetail.getHouse_remarks();
                entrustName = houseDetail.getEntrustName();
                levelName = houseDetail.getLevelName();
                streeName = houseDetail.getStreeName();
                houseDic = houseDetail.getHousedic();
                overYear = houseDetail.getOveryear();
                unitPrice = houseDetail.getUnit_price();
                bringName = houseDetail.getBringName();
                owner = houseDetail.getHouse_owner_name();
                statusName = houseDetail.getStatusName();
                name = houseDetail.getName();
                createDate = houseDetail.getCreate_date();
                propertyName = houseDetail.getPropertyName();
                totalPrice = houseDetail.getTotal_price();
                buildNum = houseDetail.getProperty_build_num();
                rightCode = houseDetail.getProperty_right_code();
                entrustDate = houseDetail.getEntrust_date();
                isLocked = houseDetail.isIs_locked();
                area = houseDetail.getArea();
                orientationName = houseDetail.getOrientationName();
                styleName = houseDetail.getStyleName();
                taxationName = houseDetail.getTaxationName();
                beianTel = houseDetail.getBeian_tel();
                remarks = houseDetail.getRemarks();
                roomType = houseDetail.getRoomType();
                doubleRoomNum = houseDetail.getDouble_room_num();
                roomNum = houseDetail.getProperty_room_num();
                phone = houseDetail.getPhone();
                eName = houseDetail.getEName();
                fitmentName = houseDetail.getFitmentName();
                propertYear = houseDetail.getPropertYear();
                entrustEndDate = houseDetail.getEntrust_end_date();
                areaName = houseDetail.getAreaName();
                floor = houseDetail.getFloor();
                schoolStr = houseDetail.getSchool_str();
                ownerType = houseDetail.getOwnerType();
                layoutName = houseDetail.getLayoutName();
                situationName = houseDetail.getSituationName();
                typeName = houseDetail.getTypeName();
                authNumber = houseDetail.getAuth_number();
                fromName = houseDetail.getFromName();
            }
            if ((dirtyFlags & 0x48L) != 0) {
                if (isLocked) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }

            // Most fields go through valueOrNotAvailable alone. Fields with a unit use
            // concatOrNotAvailable with a unit string read from the target view's resources.
            addressString = CommonUtils.valueOrNotAvailable(houseAddr);

            yearNameString = CommonUtils.valueOrNotAvailable(yearName);

            // Unit suffixes come from string resources rather than literals, so they follow the
            // app's resource configuration; a rent listing's prices are monthly.
            realPriceString = CommonUtils.concatOrNotAvailable(realPrice, priceStatusRow.getResources().getString(App.detailHouseType == 2 ? R.string.how_much_per_month_unit : R.string.million_yuan_unit));

            houseRemarksString = CommonUtils.valueOrNotAvailable(houseRemarks);

            entrustNameString = CommonUtils.valueOrNotAvailable(entrustName);

            levelNameString = CommonUtils.valueOrNotAvailable(levelName);

            houseDicString = CommonUtils.valueOrNotAvailable(houseDic);

            overYearString = CommonUtils.valueOrNotAvailable(overYear);

            // Unit price always takes the per-square-metre unit, whatever App.detailHouseType is,
            // unlike the real and total prices.
            unitPriceString = CommonUtils.concatOrNotAvailable(unitPrice, unitPriceText.getResources().getString(R.string.how_much_per_square_metre_unit));

            bringNameString = CommonUtils.valueOrNotAvailable(bringName);

            ownerString = CommonUtils.valueOrNotAvailable(owner);

            statusNameString = CommonUtils.valueOrNotAvailable(statusName);

            // The name's emptiness decides whether entrustEndLabel is shown, even though that
            // label displays the entrust period.
            isNameEmpty = CommonUtils.isEmpty(name);

            nameString = CommonUtils.valueOrNotAvailable(name);

            createDateString = CommonUtils.valueOrNotAvailable(createDate);

            propertyNameString = CommonUtils.valueOrNotAvailable(propertyName);

            totalPriceString = CommonUtils.concatOrNotAvailable(totalPrice, totalPriceText.getResources().getString(App.detailHouseType == 2 ? R.string.how_much_per_month_unit : R.string.million_yuan_unit));

            buildNumString = CommonUtils.valueOrNotAvailable(buildNum);

            rightCodeString = CommonUtils.valueOrNotAvailable(rightCode);

            // Builds the period in two steps. A start of A first gives A~, and further down an end
            // of B makes it A~B. If CommonUtils.isEmpty reports the start empty, the period stays
            // null, and an empty end also resets it to null, so a half-known range is never
            // joined.
            entrustPeriod = CommonUtils.isEmpty(entrustDate) ? null : entrustDate + "~";

            // The lock row's left value is the app_yes or app_no string, chosen by isIs_locked.
            if (isLocked) {
                lockedString = lockStyleRow.getResources().getString(R.string.app_yes);
            } else {
                lockedString = lockStyleRow.getResources().getString(R.string.app_no);
            }

            areaString = CommonUtils.concatOrNotAvailable(area, roomAreaRow.getResources().getString(R.string.square_meter_unit));

            orientationNameString = CommonUtils.valueOrNotAvailable(orientationName);

            styleNameString = CommonUtils.valueOrNotAvailable(styleName);

            taxationNameString = CommonUtils.valueOrNotAvailable(taxationName);

            beianTelString = CommonUtils.valueOrNotAvailable(beianTel);

            remarksString = CommonUtils.valueOrNotAvailable(remarks);

            roomTypeString = CommonUtils.valueOrNotAvailable(roomType);

            doubleRoomString = CommonUtils.valueOrNotAvailable(doubleRoomNum);

            roomNumString = CommonUtils.valueOrNotAvailable(roomNum);

            phoneString = CommonUtils.valueOrNotAvailable(phone);

            eNameString = CommonUtils.valueOrNotAvailable(eName);

            fitmentNameString = CommonUtils.valueOrNotAvailable(fitmentName);

            propertYearString = CommonUtils.valueOrNotAvailable(propertYear);

            // Area and street names are joined using the space string resource as the separator,
            // rather than going through valueOrNotAvailable.
            areaStreetString = CommonUtils.joinWithSeparator(areaName, streeName, areaStreetLabel.getResources().getString(R.string.space));

            // Floor gets the layer unit appended via concatOrNotAvailable and shares a row with
            // the orientation name.
            floorString = CommonUtils.concatOrNotAvailable(floor, floorOrientationRow.getResources().getString(R.string.layer_unit));

            schoolString = CommonUtils.valueOrNotAvailable(schoolStr);

            ownerTypeString = CommonUtils.valueOrNotAvailable(ownerType);

            layoutString = CommonUtils.valueOrNotAvailable(layoutName);

            situationString = CommonUtils.valueOrNotAvailable(situationName);

            typeNameString = CommonUtils.valueOrNotAvailable(typeName);

            authNumberString = CommonUtils.valueOrNotAvailable(authNumber);

            // An empty auth number hides authNumberLabel, through authNumberVisibility below.
            isAuthNumberEmpty = CommonUtils.isEmpty(authNumber);

            fromNameString = CommonUtils.valueOrNotAvailable(fromName);

            if ((dirtyFlags & 0x48L) != 0) {
                if (isNameEmpty) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x48L) != 0) {
                if (isAuthNumberEmpty) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }

            entrustEndVisibility = isNameEmpty ? View.GONE : View.VISIBLE;
            entrustPeriod = (entrustPeriod == null || CommonUtils.isEmpty(entrustEndDate)) ? null : entrustPeriod + entrustEndDate;

            authNumberVisibility = isAuthNumberEmpty ? View.GONE : View.VISIBLE;

            // The period is wrapped last, after both emptiness checks, so a null period is handed
            // to valueOrNotAvailable like any other missing field.
            entrustPeriodString = CommonUtils.valueOrNotAvailable(entrustPeriod);
        }
        // displayTitle and subtitle each have their own bit, so changing one leaves the other
        // label untouched.
        if ((dirtyFlags & 0x50L) != 0) {
            displayTitleString = CommonUtils.valueOrNotAvailable(displayTitle);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            subtitleString = CommonUtils.valueOrNotAvailable(subtitle);
        }
        // Writes every model-derived value into its view. Each two-column row takes one value on
        // the left and one on the right. This block uses the same 0x48 mask that built the values,
        // so it never writes the null defaults left by a pass that skipped the model block.
        if ((dirtyFlags & 0x48L) != 0) {
            roomAreaRow.setLeftTitleValue(roomTypeString);
            roomAreaRow.setRightTitleValue(areaString);
            floorOrientationRow.setLeftTitleValue(floorString);
            floorOrientationRow.setRightTitleValue(orientationNameString);
            priceStatusRow.setLeftTitleValue(realPriceString);
            priceStatusRow.setRightTitleValue(statusNameString);
            buildingRoomRow.setLeftTitleValue(buildNumString);
            buildingRoomRow.setRightTitleValue(roomNumString);
            ownerRow.setLeftTitleValue(ownerString);
            ownerRow.setRightTitleValue(ownerTypeString);
            propertyFitmentRow.setLeftTitleValue(propertyNameString);
            propertyFitmentRow.setRightTitleValue(fitmentNameString);
            yearLevelRow.setLeftTitleValue(yearNameString);
            yearLevelRow.setRightTitleValue(levelNameString);
            lockStyleRow.setLeftTitleValue(lockedString);
            lockStyleRow.setRightTitleValue(styleNameString);
            entrustNameRow.setLeftTitleValue(entrustNameString);
            entrustNameRow.setRightTitleValue(nameString);
            // Visibility is set together with the value, so a label hidden for an empty name is
            // shown again as soon as a model with a name is bound.
            entrustEndLabel.setVisibility(entrustEndVisibility);
            entrustEndLabel.setLabelValue(entrustPeriodString);
            // Plain TextViews receive text through TextViewBindingAdapter.setText, while the
            // custom rows and labels use their own setters.
            TextViewBindingAdapter.setText(houseDicText, houseDicString);
            typeSourceRow.setLeftTitleValue(typeNameString);
            typeSourceRow.setRightTitleValue(fromNameString);
            rightYearRow.setRightTitleValue(propertYearString);
            rightYearRow.setLeftTitleValue(rightCodeString);
            overYearLayoutRow.setLeftTitleValue(overYearString);
            overYearLayoutRow.setRightTitleValue(layoutString);
            authNumberLabel.setVisibility(authNumberVisibility);
            authNumberLabel.setLabelValue(authNumberString);
            beianSituationRow.setLeftTitleValue(beianTelString);
            beianSituationRow.setRightTitleValue(situationString);
            taxBringRow.setLeftTitleValue(taxationNameString);
            taxBringRow.setRightTitleValue(bringNameString);
            schoolLabel.setLabelValue(schoolString);
            doubleRoomLabel.setLabelValue(doubleRoomString);
            remarksLabel.setLabelValue(houseRemarksString);
            extraRemarksLabel.setLabelValue(remarksString);
            TextViewBindingAdapter.setText(totalPriceText, totalPriceString);
            createDateRow.setLeftTitleValue(createDateString);
            createDateRow.setRightTitleValue(eNameString);
            TextViewBindingAdapter.setText(phoneText, phoneString);
            TextViewBindingAdapter.setText(unitPriceText, unitPriceString);
            areaStreetLabel.setLabelValue(areaStreetString);
            addressLabel.setLabelValue(addressString);
        }
        // entrustDateLabel shows displayTitle, not a date taken from the model.
        if ((dirtyFlags & 0x50L) != 0) {
            entrustDateLabel.setLabelValue(displayTitleString);
        }
        // ownershipLabel's visibility changes only on a full refresh, while its text follows
        // address, so the two are applied under separate masks.
        if ((dirtyFlags & 0x40L) != 0) {
            ownershipLabel.setVisibility(unitVisibility);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            ownershipLabel.setLabelValue(address1);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            subtitleLabel.setLabelValue(subtitleString);
        }
        // Included bindings run after this layout's own views are updated, other-house-list first
        // and then bottom.
        executeBindingsOn(otherHouseListInclude);
        executeBindingsOn(bottomInclude);
    }
}
