/*
 * Binds a house-detail screen's views to four variables (a HouseDetailModel, a city string, a
 * description and a note) and to the AppConfig unit setting. The constructor finds 33 view slots
 * through mapBindings, attaches two included child bindings, then calls invalidateAll so the first
 * pass fills every view. Each setter stores its value, sets its own bit in dirtyFlags and requests
 * a rebind. executeBindings later copies and clears those bits under the object lock and updates
 * only the view groups whose bit, or the full-rebind bit 64, is set. Both child bindings are
 * invalidated, checked and executed together with this one.
 */
package com.welterex.work.binding;

import android.content.res.Resources;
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

import com.welterex.work.R;
import com.welterex.work.data.model.HouseDetailModel;
import com.welterex.work.manager.config.AppConfig;
import com.welterex.work.ui.view.widget.ScrollViewNoScrollToChildView;
import com.welterex.work.ui.view.widget.ShowLabelTextView;
import com.welterex.work.ui.view.widget.ShowLeftAndRightTitleValue;
import com.welterex.work.utils.CommonUtils;

import org.apmem.tools.layouts.FlowLayout;

public class HouseDetailBinding3 extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final OtherHouseListBinding otherHouseListBinding;
    @NonNull
    public final ScrollViewNoScrollToChildView contentView;
    @NonNull
    public final FlowLayout flTag;
    @Nullable
    public final HouseDetailBinding8 bottomBinding;
    @NonNull
    public final LinearLayout llDefaultLayout;
    @NonNull
    private final ShowLeftAndRightTitleValue roomAreaRow;
    @NonNull
    private final ShowLeftAndRightTitleValue floorOrientationRow;
    @NonNull
    private final ShowLeftAndRightTitleValue priceStatusRow;
    @NonNull
    private final ShowLeftAndRightTitleValue buildRoomRow;
    @NonNull
    private final ShowLeftAndRightTitleValue ownerRow;
    @NonNull
    private final ShowLeftAndRightTitleValue propertyFitmentRow;
    @NonNull
    private final ShowLeftAndRightTitleValue yearLevelRow;
    @NonNull
    private final ShowLeftAndRightTitleValue lockedEntrustRow;
    @NonNull
    private final ShowLeftAndRightTitleValue fromTypeRow;
    @NonNull
    private final ShowLeftAndRightTitleValue propertyYearRow;
    @NonNull
    private final TextView housedicView;
    @NonNull
    private final ShowLeftAndRightTitleValue villaTypeRow;
    @NonNull
    private final ShowLabelTextView authNumberLabel;
    @NonNull
    private final ShowLeftAndRightTitleValue phoneSituationRow;
    @NonNull
    private final ShowLeftAndRightTitleValue taxationBringRow;
    @NonNull
    private final ShowLabelTextView houseRemarksLabel;
    @NonNull
    private final ShowLabelTextView remarksLabel;
    @NonNull
    private final ShowLeftAndRightTitleValue createDateRow;
    @NonNull
    private final TextView phoneView;
    @NonNull
    private final TextView totalPriceView;
    @NonNull
    private final TextView unitPriceView;
    @NonNull
    private final ShowLabelTextView areaNameLabel;
    @NonNull
    private final ShowLabelTextView houseAddrLabel;
    @NonNull
    private final ShowLabelTextView descriptionLabel;
    @NonNull
    private final ShowLabelTextView loginLabel;
    @NonNull
    private final ShowLabelTextView noteLabel;
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * Read and written only under the object lock; any non-zero value makes hasPendingBindings
     * report pending work.
     */
    private long dirtyFlags;
    @Nullable
    private HouseDetailModel houseDetail;
    @Nullable
    private String city;
    @Nullable
    private String description;
    @Nullable
    private String note;

    static {
        // The included-layout table covers 33 slots: slot 1 (contentLayout) hosts the
        // other-house-list layout as child slot 28, and slot 0 (the root) hosts the bottom layout
        // as child slot 29.
        sIncludes = new ViewDataBinding.IncludedLayouts(33);
        sIncludes.setIncludes(1, new String[]{"activity_house_detail_other_house_list"}, new int[]{28}, new int[]{R.layout.activity_house_detail_other_house_list});
        sIncludes.setIncludes(0, new String[]{"activity_house_detail_bottom"}, new int[]{29}, new int[]{R.layout.activity_house_detail_bottom});
        // Views reached by resource id get slots 30 to 32, after the tagged views in slots 0 to 27
        // and the two includes in 28 and 29.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_view, 30);
        sViewsWithIds.put(R.id.flTag, 31);
        sViewsWithIds.put(R.id.llDefaultLayout, 32);
    }

    public HouseDetailBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 2);
        // All bits stay set only until invalidateAll at the end of the constructor replaces them
        // with the full-rebind bit 64.
        this.dirtyFlags = -1;
        // The array is indexed by slot number, so each cast below must match the view type at that
        // slot in the layout; a mismatch fails here with a ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, view, 33, sIncludes, sViewsWithIds);
        this.contentView = (ScrollViewNoScrollToChildView) bindings[30];
        this.flTag = (FlowLayout) bindings[31];
        this.bottomBinding = (HouseDetailBinding8) bindings[29];
        // Registering each child ties it to this binding, which is why invalidateAll,
        // hasPendingBindings and executeBindings all forward to both children.
        setContainedBinding(this.bottomBinding);
        this.otherHouseListBinding = (OtherHouseListBinding) bindings[28];
        setContainedBinding(this.otherHouseListBinding);
        this.llDefaultLayout = (LinearLayout) bindings[32];
        this.contentLayout = (LinearLayout) bindings[1];
        // The tag that marked this view for mapBindings is cleared once the view is found; the
        // id-found views in slots 30 to 32 and the included bindings are not touched.
        this.contentLayout.setTag(null);
        this.roomAreaRow = (ShowLeftAndRightTitleValue) bindings[10];
        this.roomAreaRow.setTag(null);
        this.floorOrientationRow = (ShowLeftAndRightTitleValue) bindings[11];
        this.floorOrientationRow.setTag(null);
        this.priceStatusRow = (ShowLeftAndRightTitleValue) bindings[12];
        this.priceStatusRow.setTag(null);
        this.buildRoomRow = (ShowLeftAndRightTitleValue) bindings[13];
        this.buildRoomRow.setTag(null);
        this.ownerRow = (ShowLeftAndRightTitleValue) bindings[14];
        this.ownerRow.setTag(null);
        this.propertyFitmentRow = (ShowLeftAndRightTitleValue) bindings[15];
        this.propertyFitmentRow.setTag(null);
        this.yearLevelRow = (ShowLeftAndRightTitleValue) bindings[16];
        this.yearLevelRow.setTag(null);
        this.lockedEntrustRow = (ShowLeftAndRightTitleValue) bindings[17];
        this.lockedEntrustRow.setTag(null);
        this.fromTypeRow = (ShowLeftAndRightTitleValue) bindings[18];
        this.fromTypeRow.setTag(null);
        this.propertyYearRow = (ShowLeftAndRightTitleValue) bindings[19];
        this.propertyYearRow.setTag(null);
        this.housedicView = (TextView) bindings[2];
        this.housedicView.setTag(null);
        this.villaTypeRow = (ShowLeftAndRightTitleValue) bindings[20];
        this.villaTypeRow.setTag(null);
        this.authNumberLabel = (ShowLabelTextView) bindings[21];
        this.authNumberLabel.setTag(null);
        this.phoneSituationRow = (ShowLeftAndRightTitleValue) bindings[22];
        this.phoneSituationRow.setTag(null);
        this.taxationBringRow = (ShowLeftAndRightTitleValue) bindings[23];
        this.taxationBringRow.setTag(null);
        this.houseRemarksLabel = (ShowLabelTextView) bindings[24];
        this.houseRemarksLabel.setTag(null);
        this.remarksLabel = (ShowLabelTextView) bindings[25];
        this.remarksLabel.setTag(null);
        this.createDateRow = (ShowLeftAndRightTitleValue) bindings[26];
        this.createDateRow.setTag(null);
        this.phoneView = (TextView) bindings[27];
        this.phoneView.setTag(null);
        this.totalPriceView = (TextView) bindings[3];
        this.totalPriceView.setTag(null);
        this.unitPriceView = (TextView) bindings[4];
        this.unitPriceView.setTag(null);
        this.areaNameLabel = (ShowLabelTextView) bindings[5];
        this.areaNameLabel.setTag(null);
        this.houseAddrLabel = (ShowLabelTextView) bindings[6];
        this.houseAddrLabel.setTag(null);
        this.descriptionLabel = (ShowLabelTextView) bindings[7];
        this.descriptionLabel.setTag(null);
        this.loginLabel = (ShowLabelTextView) bindings[8];
        this.loginLabel.setTag(null);
        this.noteLabel = (ShowLabelTextView) bindings[9];
        this.noteLabel.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links the root view back to this binding so the data binding library can find the
        // binding from the view.
        setRootTag(view);
        // Leaves dirtyFlags at 64, so the first executeBindings refreshes every group, including
        // the AppConfig-driven visibility of loginLabel.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so earlier bits are replaced. Nothing is lost,
            // because 64 is part of every group mask used in executeBindings (68, 72, 80, 96 and
            // 64 itself).
            this.dirtyFlags = 64;
        }
        // The children are only marked dirty here; they are executed at the end of this binding's
        // executeBindings.
        this.otherHouseListBinding.invalidateAll();
        this.bottomBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only the read of dirtyFlags needs the lock; the two child checks run outside it.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts, even when this binding's own flags are clear.
        if (this.otherHouseListBinding.hasPendingBindings()) {
            return true;
        }
        if (this.bottomBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 82, 21, 10 and 69 go to the four setters, and each setter notifies the same id it
        // was matched on. Any other id changes nothing and returns false, so the caller can tell
        // the variable was not handled. A value of the wrong type for a known id throws a
        // ClassCastException from the cast.
        boolean variableSet = true;
        if (82 == variableId) {
            setCityName((String) variable);
        } else if (21 == variableId) {
            setHouseDetail((HouseDetailModel) variable);
        } else if (10 == variableId) {
            setDescription((String) variable);
        } else if (69 == variableId) {
            setNote((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Null is accepted; executeBindings passes it through CommonUtils.valueOrNotAvailable for the
     * login label's text. Bit 4 alone refreshes that text but not the label's visibility.
     */
    public void setCityName(@Nullable String CityName) {
        // The field is written before the lock is taken; setting the bit under the lock is what
        // makes the next executeBindings pick the value up.
        this.city = CityName;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    /**
     * Apart from bit 64, bit 8 is the only trigger for the house-detail view updates. Setting null
     * fills every such view through the CommonUtils helpers' null case and shows the app_no string
     * in the locked row.
     */
    public void setHouseDetail(@Nullable HouseDetailModel HouseDetail) {
        this.houseDetail = HouseDetail;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    /**
     * Bit 16 refreshes only descriptionLabel.
     */
    public void setDescription(@Nullable String Description) {
        this.description = Description;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * Bit 32 refreshes only noteLabel. For example, after setNote alone dirtyFlags is 32: 32 & 96
     * is non-zero, so the note is rebound, while 32 & 72, 32 & 80 and 32 & 68 are all zero, so no
     * other view is touched.
     */
    public void setNote(@Nullable String Note) {
        this.note = Note;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means a setter that runs during this pass
        // sets a fresh bit and requests another pass instead of being lost.
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The fields are read after the lock is released, so a concurrent setter may already have
        // replaced a value; its own bit then brings on a second pass with the new value.
        String city2 = this.city;
        HouseDetailModel houseDetail2 = this.houseDetail;
        String description2 = this.description;
        String note2 = this.note;
        // 64: full rebind, 4: city, 8: house detail, 16: description, 32: note
        long configDirty = dirtyFlags2 & 64;
        // 0 and 8 are View.VISIBLE and View.GONE.
        int visible = 0;
        int cityVisibility;
        // AppConfig.isNeedUnit is read only on a full rebind, and loginLabel is hidden when it
        // returns false. A later change in the config shows up only after invalidateAll sets bit
        // 64 again.
        if (configDirty != 0) {
            boolean needUnit = AppConfig.isNeedUnit();
            if (configDirty != 0) {
                dirtyFlags2 = needUnit ? dirtyFlags2 | 1024 : dirtyFlags2 | 512;
            }
            if (!needUnit) {
                cityVisibility = 8;
            } else {
                cityVisibility = 0;
            }
        } else {
            cityVisibility = 0;
        }
        // noteText stays null unless bit 32 or 64 is set, and it is applied only in that same
        // case.
        String noteText = null;
        String cityText;
        // 68 is 64 | 4, so the city text is recomputed on a full rebind or after setCityName.
        if ((dirtyFlags2 & 68) != 0) {
            cityText = CommonUtils.valueOrNotAvailable(city2);
        } else {
            cityText = null;
        }
        // 72 is 64 | 8, so the house-detail texts are recomputed on a full rebind or after
        // setHouseDetail.
        long houseDetailDirty = dirtyFlags2 & 72;
        String roomTypeText;
        String areaText;
        String floorText;
        String orientationText;
        String realPriceText;
        String buildNumText;
        String roomNumText;
        String ownerNameText;
        String ownerTypeText;
        String propertyNameText;
        String statusText;
        String yearText;
        String levelText;
        String lockedText;
        String entrustText;
        String fromText;
        String typeText;
        String propertYearText;
        String rightCodeText;
        String housedicText;
        String villaTypeText;
        String authNumberText;
        String beianTelText;
        String situationText;
        String taxationText;
        String bringText;
        String houseRemarksText;
        String remarksText;
        String createDateText;
        String eNameText;
        String phoneText;
        String totalPriceText;
        String unitPriceText;
        String areaNameText;
        String houseAddrText;
        int authNumberVisibility;
        String fitmentText;
        // Every display string for the model's fields is built inside this block, and the block
        // runs under the same mask 72 that later guards the view updates.
        if (houseDetailDirty != 0) {
            String houseRemarks;
            String bringName;
            String realPrice;
            String villaTypeName;
            String entrustName;
            String houseAddr;
            String yearName;
            String housedic;
            String levelName;
            String unitPrice;
            String propertyRightCode;
            String propertyBuildNum;
            String totalPrice;
            String propertyName;
            String createDate;
            String statusName;
            String houseOwnerName;
            String area;
            String orientationName;
            String taxationName;
            String beianTel;
            String remarks;
            String roomType;
            String propertyRoomNum;
            String phone;
            String eName;
            String fitmentName;
            String propertYear;
            String areaName;
            String streeName;
            String floor;
            String ownerType;
            String situationName;
            String typeName;
            String fromName;
            boolean isLocked;
            String authNumber;
            // With a null model every source string is null and isLocked is false, so each view
            // still gets a value from the CommonUtils helpers and the locked row shows app_no.
            if (houseDetail2 != null) {
                houseAddr = houseDetail2.getHouse_addr();
                yearName = houseDetail2.getYearName();
                villaTypeName = houseDetail2.getVilla_type_name();
                realPrice = houseDetail2.getReal_price();
                houseRemarks = houseDetail2.getHouse_remarks();
                entrustName = houseDetail2.getEntrustName();
                levelName = houseDetail2.getLevelName();
                streeName = houseDetail2.getStreeName();
                housedic = houseDetail2.getHousedic();
                unitPrice = houseDetail2.getUnit_price();
                bringName = houseDetail2.getBringName();
                houseOwnerName = houseDetail2.getHouse_owner_name();
                statusName = houseDetail2.getStatusName();
                createDate = houseDetail2.getCreate_date();
                propertyName = houseDetail2.getPropertyName();
                totalPrice = houseDetail2.getTotal_price();
                propertyBuildNum = houseDetail2.getProperty_build_num();
                propertyRightCode = houseDetail2.getProperty_right_code();
                isLocked = houseDetail2.isIs_locked();
                area = houseDetail2.getArea();
                orientationName = houseDetail2.getOrientationName();
                taxationName = houseDetail2.getTaxationName();
                beianTel = houseDetail2.getBeian_tel();
                remarks = houseDetail2.getRemarks();
                roomType = houseDetail2.getRoomType();
                propertyRoomNum = houseDetail2.getProperty_room_num();
                phone = houseDetail2.getPhone();
                eName = houseDetail2.getEName();
                fitmentName = houseDetail2.getFitmentName();
                propertYear = houseDetail2.getPropertYear();
                areaName = houseDetail2.getAreaName();
                floor = houseDetail2.getFloor();
                ownerType = houseDetail2.getOwnerType();
                situationName = houseDetail2.getSituationName();
                typeName = houseDetail2.getTypeName();
                authNumber = houseDetail2.getAuth_number();
                fromName = houseDetail2.getFromName();
            } else {
                houseRemarks = null;
                bringName = null;
                realPrice = null;
                villaTypeName = null;
                entrustName = null;
                houseAddr = null;
                yearName = null;
                housedic = null;
                levelName = null;
                unitPrice = null;
                propertyRightCode = null;
                propertyBuildNum = null;
                totalPrice = null;
                propertyName = null;
                createDate = null;
                statusName = null;
                houseOwnerName = null;
                area = null;
                orientationName = null;
                taxationName = null;
                beianTel = null;
                remarks = null;
                roomType = null;
                propertyRoomNum = null;
                phone = null;
                eName = null;
                fitmentName = null;
                propertYear = null;
                areaName = null;
                streeName = null;
                floor = null;
                ownerType = null;
                situationName = null;
                typeName = null;
                authNumber = null;
                fromName = null;
                isLocked = false;
            }
            if (houseDetailDirty != 0) {
                if (isLocked) {
                    dirtyFlags2 |= 256;
                } else {
                    dirtyFlags2 |= 128;
                }
            }
            // Plain fields go through valueOrNotAvailable; fields with a unit go through
            // concatOrNotAvailable; the area and street pair goes through joinWithSeparator.
            houseAddrText = CommonUtils.valueOrNotAvailable(houseAddr);
            yearText = CommonUtils.valueOrNotAvailable(yearName);
            villaTypeText = CommonUtils.valueOrNotAvailable(villaTypeName);
            // Each unit string is fetched from the Resources of the view that will show it and
            // passed with the raw value, here the real price with R.string.million_yuan_unit.
            realPriceText = CommonUtils.concatOrNotAvailable(realPrice, this.priceStatusRow.getResources().getString(R.string.million_yuan_unit));
            houseRemarksText = CommonUtils.valueOrNotAvailable(houseRemarks);
            entrustText = CommonUtils.valueOrNotAvailable(entrustName);
            levelText = CommonUtils.valueOrNotAvailable(levelName);
            housedicText = CommonUtils.valueOrNotAvailable(housedic);
            unitPriceText = CommonUtils.concatOrNotAvailable(unitPrice, this.unitPriceView.getResources().getString(R.string.how_much_per_square_metre_unit));
            bringText = CommonUtils.valueOrNotAvailable(bringName);
            ownerNameText = CommonUtils.valueOrNotAvailable(houseOwnerName);
            statusText = CommonUtils.valueOrNotAvailable(statusName);
            createDateText = CommonUtils.valueOrNotAvailable(createDate);
            propertyNameText = CommonUtils.valueOrNotAvailable(propertyName);
            totalPriceText = CommonUtils.concatOrNotAvailable(totalPrice, this.totalPriceView.getResources().getString(R.string.million_yuan_unit));
            buildNumText = CommonUtils.valueOrNotAvailable(propertyBuildNum);
            rightCodeText = CommonUtils.valueOrNotAvailable(propertyRightCode);
            Resources lockedResources;
            int lockedStringId;
            // Both branches use lockedEntrustRow's Resources; only the string id differs, app_yes
            // when the house is locked and app_no otherwise.
            if (isLocked) {
                lockedResources = this.lockedEntrustRow.getResources();
                lockedStringId = R.string.app_yes;
            } else {
                lockedResources = this.lockedEntrustRow.getResources();
                lockedStringId = R.string.app_no;
            }
            lockedText = lockedResources.getString(lockedStringId);
            areaText = CommonUtils.concatOrNotAvailable(area, this.roomAreaRow.getResources().getString(R.string.square_meter_unit));
            orientationText = CommonUtils.valueOrNotAvailable(orientationName);
            taxationText = CommonUtils.valueOrNotAvailable(taxationName);
            beianTelText = CommonUtils.valueOrNotAvailable(beianTel);
            remarksText = CommonUtils.valueOrNotAvailable(remarks);
            roomTypeText = CommonUtils.valueOrNotAvailable(roomType);
            roomNumText = CommonUtils.valueOrNotAvailable(propertyRoomNum);
            phoneText = CommonUtils.valueOrNotAvailable(phone);
            eNameText = CommonUtils.valueOrNotAvailable(eName);
            fitmentText = CommonUtils.valueOrNotAvailable(fitmentName);
            propertYearText = CommonUtils.valueOrNotAvailable(propertYear);
            // The area and street names are joined with the R.string.space resource as separator
            // instead of going through valueOrNotAvailable, so the result for two null names
            // depends on joinWithSeparator.
            areaNameText = CommonUtils.joinWithSeparator(areaName, streeName, this.areaNameLabel.getResources().getString(R.string.space));
            floorText = CommonUtils.concatOrNotAvailable(floor, this.floorOrientationRow.getResources().getString(R.string.layer_unit));
            ownerTypeText = CommonUtils.valueOrNotAvailable(ownerType);
            situationText = CommonUtils.valueOrNotAvailable(situationName);
            typeText = CommonUtils.valueOrNotAvailable(typeName);
            authNumberText = CommonUtils.valueOrNotAvailable(authNumber);
            // Emptiness is tested on the raw auth number rather than on its display text, so an
            // empty value hides the label (8) and any non-empty one shows it (0).
            boolean authNumberEmpty = CommonUtils.isEmpty(authNumber);
            fromText = CommonUtils.valueOrNotAvailable(fromName);
            authNumberVisibility = authNumberEmpty ? 8 : visible;
            dirtyFlags2 = (dirtyFlags2 & 72) != 0 ? authNumberEmpty ? dirtyFlags2 | 4096 : dirtyFlags2 | 2048 : dirtyFlags2;
        } else {
            // These nulls are never applied to a view, because the updates below use the same mask
            // 72 that skipped the block above.
            roomTypeText = null;
            areaText = null;
            floorText = null;
            orientationText = null;
            realPriceText = null;
            buildNumText = null;
            roomNumText = null;
            ownerNameText = null;
            ownerTypeText = null;
            propertyNameText = null;
            statusText = null;
            fitmentText = null;
            yearText = null;
            levelText = null;
            lockedText = null;
            entrustText = null;
            fromText = null;
            typeText = null;
            propertYearText = null;
            rightCodeText = null;
            housedicText = null;
            villaTypeText = null;
            authNumberText = null;
            beianTelText = null;
            situationText = null;
            taxationText = null;
            bringText = null;
            houseRemarksText = null;
            remarksText = null;
            createDateText = null;
            eNameText = null;
            phoneText = null;
            totalPriceText = null;
            unitPriceText = null;
            areaNameText = null;
            houseAddrText = null;
            authNumberVisibility = 0;
        }
        // 80 is 64 | 16, the description group.
        long descriptionDirty = dirtyFlags2 & 80;
        String descriptionText;
        if (descriptionDirty != 0) {
            descriptionText = CommonUtils.valueOrNotAvailable(description2);
        } else {
            descriptionText = null;
        }
        // 96 is 64 | 32, the note group.
        long noteDirty = dirtyFlags2 & 96;
        if (noteDirty != 0) {
            noteText = CommonUtils.valueOrNotAvailable(note2);
        }
        // Each row view takes a left and a right value, except villaTypeRow, which gets only the
        // left one. authNumberLabel's visibility is set before its value.
        if ((dirtyFlags2 & 72) != 0) {
            this.roomAreaRow.setLeftTitleValue(roomTypeText);
            this.roomAreaRow.setRightTitleValue(areaText);
            this.floorOrientationRow.setLeftTitleValue(floorText);
            this.floorOrientationRow.setRightTitleValue(orientationText);
            this.priceStatusRow.setLeftTitleValue(realPriceText);
            this.priceStatusRow.setRightTitleValue(statusText);
            this.buildRoomRow.setLeftTitleValue(buildNumText);
            this.buildRoomRow.setRightTitleValue(roomNumText);
            this.ownerRow.setLeftTitleValue(ownerNameText);
            this.ownerRow.setRightTitleValue(ownerTypeText);
            this.propertyFitmentRow.setLeftTitleValue(propertyNameText);
            this.propertyFitmentRow.setRightTitleValue(fitmentText);
            this.yearLevelRow.setLeftTitleValue(yearText);
            this.yearLevelRow.setRightTitleValue(levelText);
            this.lockedEntrustRow.setLeftTitleValue(lockedText);
            this.lockedEntrustRow.setRightTitleValue(entrustText);
            this.fromTypeRow.setLeftTitleValue(fromText);
            this.fromTypeRow.setRightTitleValue(typeText);
            this.propertyYearRow.setLeftTitleValue(propertYearText);
            this.propertyYearRow.setRightTitleValue(rightCodeText);
            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current one, which avoids needless text resets.
            TextViewBindingAdapter.setText(this.housedicView, housedicText);
            this.villaTypeRow.setLeftTitleValue(villaTypeText);
            this.authNumberLabel.setVisibility(authNumberVisibility);
            this.authNumberLabel.setLabelValue(authNumberText);
            this.phoneSituationRow.setLeftTitleValue(beianTelText);
            this.phoneSituationRow.setRightTitleValue(situationText);
            this.taxationBringRow.setLeftTitleValue(taxationText);
            this.taxationBringRow.setRightTitleValue(bringText);
            this.houseRemarksLabel.setLabelValue(houseRemarksText);
            this.remarksLabel.setLabelValue(remarksText);
            this.createDateRow.setLeftTitleValue(createDateText);
            this.createDateRow.setRightTitleValue(eNameText);
            TextViewBindingAdapter.setText(this.phoneView, phoneText);
            TextViewBindingAdapter.setText(this.totalPriceView, totalPriceText);
            TextViewBindingAdapter.setText(this.unitPriceView, unitPriceText);
            this.areaNameLabel.setLabelValue(areaNameText);
            this.houseAddrLabel.setLabelValue(houseAddrText);
        }
        if (descriptionDirty != 0) {
            this.descriptionLabel.setLabelValue(descriptionText);
        }
        // loginLabel's visibility is applied only on a full rebind, while its text also follows
        // bit 4, so the two refresh on different triggers.
        if ((dirtyFlags2 & 64) != 0) {
            this.loginLabel.setVisibility(cityVisibility);
        }
        if ((dirtyFlags2 & 68) != 0) {
            this.loginLabel.setLabelValue(cityText);
        }
        if (noteDirty != 0) {
            this.noteLabel.setLabelValue(noteText);
        }
        // The children run after this binding's own views are updated; each call runs only that
        // child's pending bindings.
        executeBindingsOn(this.otherHouseListBinding);
        executeBindingsOn(this.bottomBinding);
    }
}
