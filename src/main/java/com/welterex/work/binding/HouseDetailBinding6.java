/*
 * Binds a house detail screen: five settable values (a title, a HouseDetailModel, a bottom-bar
 * flag, an owner name and an extra tag) are turned into text and visibility on some two dozen
 * views and on two included child bindings. Each setter stores its value, sets its own bit in
 * mDirtyFlags under the object lock and requests a rebind. executeBindings later takes and clears
 * those bits in one step and updates only the views whose mask overlaps them. Bit 128 refreshes
 * every view, and invalidateAll sets it; the constructor calls invalidateAll, so the first pass
 * fills the whole layout. The child bindings are invalidated, checked and executed along with this
 * one.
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

import com.welterex.work.R;
import com.welterex.work.data.model.HouseDetailModel;
import com.welterex.work.manager.config.AppConfig;
import com.welterex.work.ui.view.widget.ScrollViewNoScrollToChildView;
import com.welterex.work.ui.view.widget.ShowLabelTextView;
import com.welterex.work.ui.view.widget.ShowLeftAndRightTitleValue;
import com.welterex.work.utils.CommonUtils;

import org.apmem.tools.layouts.FlowLayout;

public class HouseDetailBinding6 extends ViewDataBinding {
    /**
     * Describes the two included layouts. It is sized 30 to match the slot count mapBindings
     * fills, and the static block fills it before any constructor can run.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts mIncludes = new ViewDataBinding.IncludedLayouts(30);
    /**
     * Gives the two id-only views, which have no binding expressions, fixed slots 28 and 29 so
     * mapBindings can still return them.
     */
    @Nullable
    private static final SparseIntArray mViewIds;
    /**
     * The five variables below are written only by their setters and read only at the start of
     * executeBindings, which copies them to locals.
     */
    @Nullable
    private String houseTitle;
    @Nullable
    private HouseDetailModel houseModel;
    @Nullable
    private Boolean bottomVisible;
    @Nullable
    private String ownerName;
    @Nullable
    private String extraTag;
    /**
     * Pending-change bits guarded by this object's lock: 4 title, 8 model, 16 bottom flag, 32
     * owner name, 64 extra tag, 128 everything. The initial -1 never reaches executeBindings,
     * because the constructor's invalidateAll overwrites it with 128.
     */
    private long mDirtyFlags = -1;

    @NonNull
    public final ScrollViewNoScrollToChildView scrollView;
    @NonNull
    public final FlowLayout flowTags;
    /**
     * Child binding for the included bottom layout in slot 27; bottomVisible drives the visibility
     * of its root view.
     */
    @Nullable
    public final HouseDetailBinding8 bottomInclude;
    /**
     * Child binding for the included other-house list in slot 26; this class does not set its
     * variables, it only invalidates, checks and executes it.
     */
    @Nullable
    public final OtherHouseListBinding otherHouseList;
    /**
     * Slot 1; the static block places the other-house list inside it, and executeBindings writes
     * nothing to it directly.
     */
    @NonNull
    private final LinearLayout infoContainer;
    /**
     * Each ShowLeftAndRightTitleValue row shows two model values side by side; lockedRow is the
     * one row that only gets a left value.
     */
    @NonNull
    private final ShowLeftAndRightTitleValue areaRow;
    @NonNull
    private final ShowLeftAndRightTitleValue floorRow;
    @NonNull
    private final ShowLeftAndRightTitleValue ownerRow;
    @NonNull
    private final ShowLeftAndRightTitleValue fitmentRow;
    @NonNull
    private final ShowLeftAndRightTitleValue sourceRow;
    @NonNull
    private final ShowLeftAndRightTitleValue lockedRow;
    @NonNull
    private final ShowLeftAndRightTitleValue yearRow;
    @NonNull
    private final ShowLeftAndRightTitleValue priceRow;
    @NonNull
    private final ShowLeftAndRightTitleValue depthRow;
    @NonNull
    private final ShowLabelTextView streetLabel;
    @NonNull
    private final TextView unitText;
    @NonNull
    private final ShowLabelTextView rentTypeLabel;
    @NonNull
    private final ShowLabelTextView partsLabel;
    @NonNull
    private final ShowLabelTextView houseRemarksLabel;
    @NonNull
    private final ShowLabelTextView remarksLabel;
    @NonNull
    private final ShowLeftAndRightTitleValue entrustRow;
    @NonNull
    private final TextView phoneText;
    @NonNull
    private final TextView totalPriceText;
    @NonNull
    private final TextView unitPriceText;
    @NonNull
    private final ShowLabelTextView addressLabel;
    @NonNull
    private final ShowLabelTextView houseAddrLabel;
    @NonNull
    private final ShowLabelTextView ownerLabel;
    @NonNull
    private final ShowLabelTextView titleLabel;
    @NonNull
    private final ShowLabelTextView extraLabel;
    /**
     * Slot 0, the layout root; the static block places the bottom include under it.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    public HouseDetailBinding6(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the count of observable local fields. onFieldChange ignores every change, so
        // none of them ever triggers a rebind.
        super(bindingComponent, root, 2);
        // mapBindings walks the inflated tree into 30 slots: 0 to 25 are tagged views, 26 and 27
        // are the include bindings, and 28 and 29 are the id-only views from mViewIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 30, mIncludes, mViewIds);
        this.scrollView = (ScrollViewNoScrollToChildView) bindings[28];
        this.flowTags = (FlowLayout) bindings[29];
        this.bottomInclude = (HouseDetailBinding8) bindings[27];
        // Marking the include as contained routes any rebind it requests through this binding.
        this.setContainedBinding(this.bottomInclude);
        this.otherHouseList = (OtherHouseListBinding) bindings[26];
        this.setContainedBinding(this.otherHouseList);
        this.infoContainer = (LinearLayout) bindings[1];
        // Clears the tag that marked this view for binding so the view's tag is free again; each
        // tagged view below gets the same treatment.
        this.infoContainer.setTag(null);
        this.areaRow = (ShowLeftAndRightTitleValue) bindings[10];
        this.areaRow.setTag(null);
        this.floorRow = (ShowLeftAndRightTitleValue) bindings[11];
        this.floorRow.setTag(null);
        this.ownerRow = (ShowLeftAndRightTitleValue) bindings[12];
        this.ownerRow.setTag(null);
        this.fitmentRow = (ShowLeftAndRightTitleValue) bindings[13];
        this.fitmentRow.setTag(null);
        this.sourceRow = (ShowLeftAndRightTitleValue) bindings[14];
        this.sourceRow.setTag(null);
        this.lockedRow = (ShowLeftAndRightTitleValue) bindings[15];
        this.lockedRow.setTag(null);
        this.yearRow = (ShowLeftAndRightTitleValue) bindings[16];
        this.yearRow.setTag(null);
        this.priceRow = (ShowLeftAndRightTitleValue) bindings[17];
        this.priceRow.setTag(null);
        this.depthRow = (ShowLeftAndRightTitleValue) bindings[18];
        this.depthRow.setTag(null);
        this.streetLabel = (ShowLabelTextView) bindings[19];
        this.streetLabel.setTag(null);
        this.unitText = (TextView) bindings[2];
        this.unitText.setTag(null);
        this.rentTypeLabel = (ShowLabelTextView) bindings[20];
        this.rentTypeLabel.setTag(null);
        this.partsLabel = (ShowLabelTextView) bindings[21];
        this.partsLabel.setTag(null);
        this.houseRemarksLabel = (ShowLabelTextView) bindings[22];
        this.houseRemarksLabel.setTag(null);
        this.remarksLabel = (ShowLabelTextView) bindings[23];
        this.remarksLabel.setTag(null);
        this.entrustRow = (ShowLeftAndRightTitleValue) bindings[24];
        this.entrustRow.setTag(null);
        this.phoneText = (TextView) bindings[25];
        this.phoneText.setTag(null);
        this.totalPriceText = (TextView) bindings[3];
        this.totalPriceText.setTag(null);
        this.unitPriceText = (TextView) bindings[4];
        this.unitPriceText.setTag(null);
        this.addressLabel = (ShowLabelTextView) bindings[5];
        this.addressLabel.setTag(null);
        this.houseAddrLabel = (ShowLabelTextView) bindings[6];
        this.houseAddrLabel.setTag(null);
        this.ownerLabel = (ShowLabelTextView) bindings[7];
        this.ownerLabel.setTag(null);
        this.titleLabel = (ShowLabelTextView) bindings[8];
        this.titleLabel.setTag(null);
        this.extraLabel = (ShowLabelTextView) bindings[9];
        this.extraLabel.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        this.setRootTag(root);
        // This must come after both child fields are assigned, because invalidateAll dereferences
        // otherHouseList and bottomInclude.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR. Every mask in executeBindings includes 128, so 128
            // alone already matches all of them and older single-variable bits add nothing.
            this.mDirtyFlags = 128;
        }
        // The children are reset too, so the next pass repaints them fully.
        this.otherHouseList.invalidateAll();
        this.bottomInclude.invalidateAll();
        // Schedules a binding pass instead of running executeBindings inside this call.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads this binding's flags under the same lock the setters use; the children are asked
        // afterwards, and a pending change in any one of the three makes the result true.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.otherHouseList.hasPendingBindings()) {
            return true;
        }
        if (this.bottomInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (82 == variableId) {
            this.setHouseTitle((String) variable);
        } else if (21 == variableId) {
            this.setHouseModel((HouseDetailModel) variable);
        } else if (36 == variableId) {
            this.setBottomVisible((Boolean) variable);
        } else if (10 == variableId) {
            this.setOwnerName((String) variable);
        } else {
            if (69 != variableId) {
                return false;
            }
            this.setExtraTag((String) variable);
        }
        return true;
    }

    public void setHouseTitle(@Nullable String houseTitle) {
        this.houseTitle = houseTitle;
        // The value is stored before the bit is set, so a pass that later takes this bit under the
        // same lock sees the new value.
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        // Notifies property listeners of id 82; the rebind request that follows lets titleLabel
        // catch up.
        this.notifyPropertyChanged(82);
        super.requestRebind();
    }

    public void setHouseModel(@Nullable HouseDetailModel houseModel) {
        this.houseModel = houseModel;
        synchronized (this) {
            // Bit 8 covers every model-derived row and label at once; no finer bit exists for a
            // single model field.
            this.mDirtyFlags |= 8;
        }
        this.notifyPropertyChanged(21);
        super.requestRebind();
    }

    public void setBottomVisible(@Nullable Boolean bottomVisible) {
        this.bottomVisible = bottomVisible;
        synchronized (this) {
            // Bit 16 only affects the visibility of the bottom include's root.
            this.mDirtyFlags |= 16;
        }
        this.notifyPropertyChanged(36);
        super.requestRebind();
    }

    public void setOwnerName(@Nullable String ownerName) {
        this.ownerName = ownerName;
        synchronized (this) {
            // Bit 32 only updates ownerLabel.
            this.mDirtyFlags |= 32;
        }
        this.notifyPropertyChanged(10);
        super.requestRebind();
    }

    public void setExtraTag(@Nullable String extraTag) {
        this.extraTag = extraTag;
        synchronized (this) {
            // Bit 64 only updates extraLabel.
            this.mDirtyFlags |= 64;
        }
        this.notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears all pending bits in one locked step. A setter that runs after this
        // point leaves its bit for the next pass, so no change is lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Copies each variable once, so its value stays fixed for the whole pass even if a setter
        // runs meanwhile.
        String houseTitle = this.houseTitle;
        HouseDetailModel houseModel = this.houseModel;
        Boolean bottomVisible = this.bottomVisible;
        String ownerName = this.ownerName;
        String extraTag = this.extraTag;

        // 128 marks a full rebind; 4, 8, 16, 32 and 64 mark the single variables
        long configDirty = dirtyFlags & 128;
        int titleVisibility;
        // Title visibility is decided only on a full rebind: AppConfig.isNeedUnit() false gives 8
        // (GONE) and true gives 0 (VISIBLE). The fallback 0 is never applied, because the
        // setVisibility call below is also gated on bit 128.
        if (configDirty != 0) {
            boolean houseIsNeedUnit = AppConfig.isNeedUnit();
            if (configDirty != 0) {
                if (houseIsNeedUnit) {
                    // These extra bits only record which branch was taken, and only in the local
                    // copy; mDirtyFlags is untouched.
                    dirtyFlags |= 8192;
                } else {
                    dirtyFlags |= 4096;
                }
            }
            if (!houseIsNeedUnit) {
                titleVisibility = 8;
            } else {
                titleVisibility = 0;
            }
        } else {
            titleVisibility = 0;
        }

        String extraLabelValue = null;
        String titleLabelValue;
        // 132 is 128|4. After only setHouseTitle, dirtyFlags is 4: 4 & 132 = 4 updates the title
        // text, while 4 & 136 = 0 leaves the model rows alone.
        if ((dirtyFlags & 132) != 0) {
            titleLabelValue = CommonUtils.valueOrNotAvailable(houseTitle);
        } else {
            titleLabelValue = null;
        }

        // 136 is 128|8, so the model block runs when the model changed or on a full rebind.
        long modelDirty = dirtyFlags & 136;
        String areaValue;
        String floorValue;
        String orientationValue;
        String ownerNameValue;
        String ownerTypeValue;
        String statusValue;
        String fitmentValue;
        String propertyValue;
        String fromValue;
        String levelValue;
        String yearValue;
        String typeValue;
        String entrustNameValue;
        String entrustDateValue;
        String depthValue;
        String floorCountValue;
        String streetValue;
        String housedicValue;
        String rentTypeValue;
        String partsValue;
        String houseRemarksValue;
        String remarksValue;
        String createDateValue;
        String eNameValue;
        String phoneValue;
        String totalPriceValue;
        String unitPriceValue;
        String addressValue;
        String houseAddrValue;
        String lockedValue;
        if (modelDirty != 0) {
            String housedic;
            String houseAddr;
            String createDate;
            String statusName;
            String houseOwnerName;
            String entrustName;
            String levelName;
            String unitPrice;
            String yearName;
            String houseRemarks;
            String propertyName;
            String totalPrice;
            String entrustDate;
            String area;
            String orientationName;
            String rentTypeName;
            String remarks;
            String floorCount;
            String phone;
            String eName;
            String fitmentName;
            String areaName;
            String streeName;
            String housePartsName;
            String floor;
            String ownerType;
            String typeName;
            String fromName;
            String inDepth;
            boolean isStreet;
            boolean isLocked;
            // A null model leaves every string null and both booleans false, but the rows are
            // still filled: street and locked show the app_no string, and the other values pass
            // null through the CommonUtils helpers.
            if (houseModel != null) {
                houseAddr = houseModel.getHouse_addr();
                yearName = houseModel.getYearName();
                houseRemarks = houseModel.getHouse_remarks();
                isStreet = houseModel.getIs_street();
                entrustName = houseModel.getEntrustName();
                levelName = houseModel.getLevelName();
                streeName = houseModel.getStreeName();
                housedic = houseModel.getHousedic();
                unitPrice = houseModel.getUnit_price();
                houseOwnerName = houseModel.getHouse_owner_name();
                statusName = houseModel.getStatusName();
                createDate = houseModel.getCreate_date();
                propertyName = houseModel.getPropertyName();
                totalPrice = houseModel.getTotal_price();
                entrustDate = houseModel.getEntrust_date();
                isLocked = houseModel.isIs_locked();
                area = houseModel.getArea();
                orientationName = houseModel.getOrientationName();
                rentTypeName = houseModel.getRent_type_name();
                remarks = houseModel.getRemarks();
                floorCount = houseModel.getFloor_count();
                phone = houseModel.getPhone();
                eName = houseModel.getEName();
                fitmentName = houseModel.getFitmentName();
                areaName = houseModel.getAreaName();
                housePartsName = houseModel.getHouse_parts_name();
                floor = houseModel.getFloor();
                ownerType = houseModel.getOwnerType();
                typeName = houseModel.getTypeName();
                fromName = houseModel.getFromName();
                inDepth = houseModel.getIn_depth();
            } else {
                housedic = null;
                houseAddr = null;
                createDate = null;
                statusName = null;
                houseOwnerName = null;
                entrustName = null;
                levelName = null;
                unitPrice = null;
                yearName = null;
                houseRemarks = null;
                propertyName = null;
                totalPrice = null;
                entrustDate = null;
                area = null;
                orientationName = null;
                rentTypeName = null;
                remarks = null;
                floorCount = null;
                phone = null;
                eName = null;
                fitmentName = null;
                areaName = null;
                streeName = null;
                housePartsName = null;
                floor = null;
                ownerType = null;
                typeName = null;
                fromName = null;
                inDepth = null;
                isStreet = false;
                isLocked = false;
            }

            // As in the config branch, these bits only mark in the local copy which yes/no string
            // was picked.
            if (modelDirty != 0) {
                if (isStreet) {
                    dirtyFlags |= 32768;
                } else {
                    dirtyFlags |= 16384;
                }
            }
            if ((dirtyFlags & 136) != 0) {
                if (isLocked) {
                    dirtyFlags |= 2048;
                } else {
                    dirtyFlags |= 1024;
                }
            }
            // Every string goes through a CommonUtils helper, and concatOrNotAvailable pairs a raw
            // value with a unit string read from a view's resources.
            houseAddrValue = CommonUtils.valueOrNotAvailable(houseAddr);
            yearValue = CommonUtils.valueOrNotAvailable(yearName);
            houseRemarksValue = CommonUtils.valueOrNotAvailable(houseRemarks);
            if (isStreet) {
                // Booleans are shown as the app_yes or app_no resource text, not as raw true or
                // false.
                streetValue = this.streetLabel.getResources().getString(R.string.app_yes);
            } else {
                streetValue = this.streetLabel.getResources().getString(R.string.app_no);
            }
            entrustNameValue = CommonUtils.valueOrNotAvailable(entrustName);
            levelValue = CommonUtils.valueOrNotAvailable(levelName);
            housedicValue = CommonUtils.valueOrNotAvailable(housedic);
            unitPriceValue = CommonUtils.concatOrNotAvailable(unitPrice, this.unitPriceText.getResources().getString(R.string.how_much_per_square_metre_unit));
            ownerNameValue = CommonUtils.valueOrNotAvailable(houseOwnerName);
            statusValue = CommonUtils.valueOrNotAvailable(statusName);
            createDateValue = CommonUtils.valueOrNotAvailable(createDate);
            propertyValue = CommonUtils.valueOrNotAvailable(propertyName);
            totalPriceValue = CommonUtils.concatOrNotAvailable(totalPrice, this.totalPriceText.getResources().getString(R.string.how_much_per_month_unit));
            entrustDateValue = CommonUtils.valueOrNotAvailable(entrustDate);
            if (isLocked) {
                lockedValue = this.lockedRow.getResources().getString(R.string.app_yes);
            } else {
                lockedValue = this.lockedRow.getResources().getString(R.string.app_no);
            }
            areaValue = CommonUtils.concatOrNotAvailable(area, this.areaRow.getResources().getString(R.string.square_meter_unit));
            orientationValue = CommonUtils.valueOrNotAvailable(orientationName);
            rentTypeValue = CommonUtils.valueOrNotAvailable(rentTypeName);
            remarksValue = CommonUtils.valueOrNotAvailable(remarks);
            // This value fills the right-hand side of depthRow, next to the depth on the left.
            floorCountValue = CommonUtils.concatOrNotAvailable(floorCount, this.depthRow.getResources().getString(R.string.meters_unit));
            phoneValue = CommonUtils.valueOrNotAvailable(phone);
            eNameValue = CommonUtils.valueOrNotAvailable(eName);
            fitmentValue = CommonUtils.valueOrNotAvailable(fitmentName);
            // Area name and street name are joined, with the space resource as separator, into one
            // address line.
            addressValue = CommonUtils.joinWithSeparator(areaName, streeName, this.addressLabel.getResources().getString(R.string.space));
            partsValue = CommonUtils.valueOrNotAvailable(housePartsName);
            floorValue = CommonUtils.concatOrNotAvailable(floor, this.floorRow.getResources().getString(R.string.layer_unit));
            ownerTypeValue = CommonUtils.valueOrNotAvailable(ownerType);
            typeValue = CommonUtils.valueOrNotAvailable(typeName);
            fromValue = CommonUtils.valueOrNotAvailable(fromName);
            depthValue = CommonUtils.concatOrNotAvailable(inDepth, this.depthRow.getResources().getString(R.string.meters_unit));
        } else {
            // When neither bit 8 nor 128 is set, these nulls are never applied, because the
            // matching view writes below share the 136 mask.
            areaValue = null;
            floorValue = null;
            orientationValue = null;
            ownerNameValue = null;
            ownerTypeValue = null;
            statusValue = null;
            fitmentValue = null;
            propertyValue = null;
            fromValue = null;
            levelValue = null;
            lockedValue = null;
            yearValue = null;
            typeValue = null;
            entrustNameValue = null;
            entrustDateValue = null;
            depthValue = null;
            floorCountValue = null;
            streetValue = null;
            housedicValue = null;
            rentTypeValue = null;
            partsValue = null;
            houseRemarksValue = null;
            remarksValue = null;
            createDateValue = null;
            eNameValue = null;
            phoneValue = null;
            totalPriceValue = null;
            unitPriceValue = null;
            addressValue = null;
            houseAddrValue = null;
        }

        // 144 is 128|16.
        long bottomDirty = dirtyFlags & 144;
        int bottomVisibility;
        if (bottomDirty != 0) {
            // a true value hides the bottom bar
            boolean bottomHidden = ViewDataBinding.safeUnbox(bottomVisible);
            if (bottomDirty != 0) {
                if (bottomHidden) {
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 256;
                }
            }
            // safeUnbox turns a null Boolean into false, so an unset flag leaves the bar visible;
            // 0 is VISIBLE and 8 is GONE.
            bottomVisibility = bottomHidden ? 8 : 0;
        } else {
            bottomVisibility = 0;
        }
        // 160 is 128|32; ownerName is the only input to ownerLabel.
        long ownerDirty = dirtyFlags & 160;
        String ownerLabelValue;
        if (ownerDirty != 0) {
            ownerLabelValue = CommonUtils.valueOrNotAvailable(ownerName);
        } else {
            ownerLabelValue = null;
        }
        // 192 is 128|64; extraTag is the only input to extraLabel.
        long extraDirty = dirtyFlags & 192;
        if (extraDirty != 0) {
            extraLabelValue = CommonUtils.valueOrNotAvailable(extraTag);
        }
        // Visibility is applied to the include's root view, so the whole bottom layout shows or
        // hides together.
        if ((dirtyFlags & 144) != 0) {
            this.bottomInclude.getRoot().setVisibility(bottomVisibility);
        }
        // All model-derived views are written together under one mask. The plain TextViews go
        // through TextViewBindingAdapter.setText; the custom rows and labels go through their own
        // setters.
        if ((dirtyFlags & 136) != 0) {
            this.areaRow.setLeftTitleValue(areaValue);
            this.areaRow.setRightTitleValue(statusValue);
            this.floorRow.setLeftTitleValue(floorValue);
            this.floorRow.setRightTitleValue(orientationValue);
            this.ownerRow.setLeftTitleValue(ownerNameValue);
            this.ownerRow.setRightTitleValue(ownerTypeValue);
            this.fitmentRow.setLeftTitleValue(fitmentValue);
            this.fitmentRow.setRightTitleValue(propertyValue);
            this.sourceRow.setLeftTitleValue(fromValue);
            this.sourceRow.setRightTitleValue(levelValue);
            this.lockedRow.setLeftTitleValue(lockedValue);
            this.yearRow.setLeftTitleValue(yearValue);
            this.yearRow.setRightTitleValue(typeValue);
            this.priceRow.setLeftTitleValue(entrustNameValue);
            this.priceRow.setRightTitleValue(entrustDateValue);
            this.depthRow.setLeftTitleValue(depthValue);
            this.depthRow.setRightTitleValue(floorCountValue);
            this.streetLabel.setLabelValue(streetValue);
            TextViewBindingAdapter.setText(this.unitText, housedicValue);
            this.rentTypeLabel.setLabelValue(rentTypeValue);
            this.partsLabel.setLabelValue(partsValue);
            this.houseRemarksLabel.setLabelValue(houseRemarksValue);
            this.remarksLabel.setLabelValue(remarksValue);
            this.entrustRow.setLeftTitleValue(createDateValue);
            this.entrustRow.setRightTitleValue(eNameValue);
            TextViewBindingAdapter.setText(this.phoneText, phoneValue);
            TextViewBindingAdapter.setText(this.totalPriceText, totalPriceValue);
            TextViewBindingAdapter.setText(this.unitPriceText, unitPriceValue);
            this.addressLabel.setLabelValue(addressValue);
            this.houseAddrLabel.setLabelValue(houseAddrValue);
        }
        if (ownerDirty != 0) {
            this.ownerLabel.setLabelValue(ownerLabelValue);
        }
        // Visibility changes only on a full rebind, while the title text below also follows
        // setHouseTitle.
        if ((dirtyFlags & 128) != 0) {
            this.titleLabel.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 132) != 0) {
            this.titleLabel.setLabelValue(titleLabelValue);
        }
        if (extraDirty != 0) {
            this.extraLabel.setLabelValue(extraLabelValue);
        }
        // The children run after this binding's own views, each applying its own pending bits.
        executeBindingsOn(this.otherHouseList);
        executeBindingsOn(this.bottomInclude);
    }

    static {
        // Index 0 places the bottom layout inside rootLayout with its binding in slot 27; the next
        // call places the other-house list inside infoContainer (slot 1), with its binding in slot
        // 26.
        mIncludes.setIncludes(0, new String[]{"activity_house_detail_bottom"}, new int[]{27}, new int[]{R.layout.activity_house_detail_bottom});
        mIncludes.setIncludes(1, new String[]{"activity_house_detail_other_house_list"}, new int[]{26}, new int[]{R.layout.activity_house_detail_other_house_list});
        // These ids carry no expressions; they get fixed slots only so that the views can be
        // exposed as the scrollView and flowTags fields.
        mViewIds = new SparseIntArray();
        mViewIds.put(R.id.content_view, 28);
        mViewIds.put(R.id.flTag, 29);
    }
}
