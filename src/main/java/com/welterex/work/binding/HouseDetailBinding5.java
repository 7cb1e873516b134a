/*
 * Binds a house detail screen's views to five variables: a house number, a HouseDetailModel, a
 * hide-bottom flag and two extra info strings. Each setter stores its value, sets its own bit in
 * dirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * lock and redraws only the views whose mask matches. It formats model text with CommonUtils
 * helpers and unit strings from resources. invalidateAll sets a bit that every mask contains, so a
 * full pass rewrites everything and also invalidates the two included child bindings, which are
 * bound at the end of each pass.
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

public class HouseDetailBinding5 extends ViewDataBinding {

    /**
     * Describes the 33 binding slots of the layout; the static block below attaches the included
     * layouts to the views at slots 1 and 0.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(33);
    private static final SparseIntArray viewsWithIds;

    static {
        // The other-house-list layout is included inside the view at slot 1 (innerLayout) and its
        // binding lands in slot 29. The bottom layout is included in the root at slot 0 and lands
        // in slot 30. These slot numbers must match the casts in the constructor.
        includes.setIncludes(1, new String[]{"activity_house_detail_other_house_list"}, new int[]{29}, new int[]{R.layout.activity_house_detail_other_house_list});
        includes.setIncludes(0, new String[]{"activity_house_detail_bottom"}, new int[]{30}, new int[]{R.layout.activity_house_detail_bottom});
        // Views that have an id but no binding expression take the remaining slots 31 and 32,
        // which is how the constructor can expose contentView and tagFlowLayout.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.content_view, 31);
        viewsWithIds.put(R.id.flTag, 32);
    }

    @NonNull
    public final ScrollViewNoScrollToChildView contentView;
    @NonNull
    public final FlowLayout tagFlowLayout;
    /**
     * Included child bindings. The constructor registers both as contained bindings, and
     * invalidateAll, hasPendingBindings and executeBindings each forward to them.
     */
    @Nullable
    public final HouseDetailBinding8 bottomBinding;
    @Nullable
    public final OtherHouseListBinding otherHouseListBinding;
    @NonNull
    private final LinearLayout innerLayout;
    @NonNull
    private final ShowLeftAndRightTitleValue roomAreaRow;
    @NonNull
    private final ShowLeftAndRightTitleValue floorOrientationRow;
    @NonNull
    private final ShowLabelTextView statusLabel;
    @NonNull
    private final ShowLeftAndRightTitleValue ownerRow;
    @NonNull
    private final ShowLeftAndRightTitleValue propertyRow;
    @NonNull
    private final ShowLeftAndRightTitleValue sourceLevelRow;
    @NonNull
    private final ShowLeftAndRightTitleValue lockedRow;
    @NonNull
    private final ShowLeftAndRightTitleValue yearTypeRow;
    @NonNull
    private final ShowLeftAndRightTitleValue entrustRow;
    @NonNull
    private final ShowLeftAndRightTitleValue liftRow;
    @NonNull
    private final TextView housedicView;
    @NonNull
    private final ShowLeftAndRightTitleValue moneyFloorRow;
    @NonNull
    private final ShowLabelTextView layoutLabel;
    @NonNull
    private final ShowLabelTextView airDateLabel;
    @NonNull
    private final ShowLabelTextView payTypeLabel;
    @NonNull
    private final ShowLabelTextView partsLabel;
    @NonNull
    private final ShowLabelTextView houseRemarksLabel;
    @NonNull
    private final ShowLabelTextView remarkLabel;
    @NonNull
    private final ShowLeftAndRightTitleValue createRow;
    @NonNull
    private final TextView phoneText;
    @NonNull
    private final TextView totalPriceText;
    @NonNull
    private final TextView unitPriceText;
    @NonNull
    private final ShowLabelTextView areaLabel;
    @NonNull
    private final ShowLabelTextView addrLabel;
    @NonNull
    private final ShowLabelTextView otherInfoLabel;
    @NonNull
    private final ShowLabelTextView houseNoLabel;
    @NonNull
    private final ShowLabelTextView extraLabel;
    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * The five bound variables. Each is written only by its setter and read once per pass at the
     * start of executeBindings.
     */
    @Nullable
    private String houseNo;
    @Nullable
    private HouseDetailModel houseDetail;
    @Nullable
    private Boolean hideBottom;
    @Nullable
    private String otherInfo;
    @Nullable
    private String extraInfo;
    /**
     * Pending-change bits, guarded by this object's lock: 0x4 houseNo, 0x8 houseDetail, 0x10
     * hideBottom, 0x20 otherInfo, 0x40 extraInfo, 0x80 full refresh. The field starts with every
     * bit set, but the constructor's invalidateAll replaces that with 0x80.
     */
    private long dirtyFlags = -1L;

    /**
     * Resolves all 33 slots from the inflated view tree in one mapBindings call and casts each
     * slot to its view type. It clears the tags on the bound views, then calls invalidateAll so
     * the first pass fills every view.
     */
    public HouseDetailBinding5(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 2);
        Object[] os = mapBindings(bindingComponent, view, 33, includes, viewsWithIds);
        this.contentView = (ScrollViewNoScrollToChildView) os[31];
        this.tagFlowLayout = (FlowLayout) os[32];
        this.bottomBinding = (HouseDetailBinding8) os[30];
        // Registering the child makes it part of this binding's lifecycle. This happens right
        // after the cast, so the child exists before invalidateAll reaches it.
        this.setContainedBinding(this.bottomBinding);
        this.otherHouseListBinding = (OtherHouseListBinding) os[29];
        this.setContainedBinding(this.otherHouseListBinding);
        this.innerLayout = (LinearLayout) os[1];
        this.innerLayout.setTag(null);
        this.roomAreaRow = (ShowLeftAndRightTitleValue) os[10];
        this.roomAreaRow.setTag(null);
        this.floorOrientationRow = (ShowLeftAndRightTitleValue) os[11];
        this.floorOrientationRow.setTag(null);
        this.statusLabel = (ShowLabelTextView) os[12];
        this.statusLabel.setTag(null);
        this.ownerRow = (ShowLeftAndRightTitleValue) os[13];
        this.ownerRow.setTag(null);
        this.propertyRow = (ShowLeftAndRightTitleValue) os[14];
        this.propertyRow.setTag(null);
        this.sourceLevelRow = (ShowLeftAndRightTitleValue) os[15];
        this.sourceLevelRow.setTag(null);
        this.lockedRow = (ShowLeftAndRightTitleValue) os[16];
        this.lockedRow.setTag(null);
        this.yearTypeRow = (ShowLeftAndRightTitleValue) os[17];
        this.yearTypeRow.setTag(null);
        this.entrustRow = (ShowLeftAndRightTitleValue) os[18];
        this.entrustRow.setTag(null);
        this.liftRow = (ShowLeftAndRightTitleValue) os[19];
        this.liftRow.setTag(null);
        this.housedicView = (TextView) os[2];
        this.housedicView.setTag(null);
        this.moneyFloorRow = (ShowLeftAndRightTitleValue) os[20];
        this.moneyFloorRow.setTag(null);
        this.layoutLabel = (ShowLabelTextView) os[21];
        this.layoutLabel.setTag(null);
        this.airDateLabel = (ShowLabelTextView) os[22];
        this.airDateLabel.setTag(null);
        this.payTypeLabel = (ShowLabelTextView) os[23];
        this.payTypeLabel.setTag(null);
        this.partsLabel = (ShowLabelTextView) os[24];
        this.partsLabel.setTag(null);
        this.houseRemarksLabel = (ShowLabelTextView) os[25];
        this.houseRemarksLabel.setTag(null);
        this.remarkLabel = (ShowLabelTextView) os[26];
        this.remarkLabel.setTag(null);
        this.createRow = (ShowLeftAndRightTitleValue) os[27];
        this.createRow.setTag(null);
        this.phoneText = (TextView) os[28];
        this.phoneText.setTag(null);
        this.totalPriceText = (TextView) os[3];
        this.totalPriceText.setTag(null);
        this.unitPriceText = (TextView) os[4];
        this.unitPriceText.setTag(null);
        this.areaLabel = (ShowLabelTextView) os[5];
        this.areaLabel.setTag(null);
        this.addrLabel = (ShowLabelTextView) os[6];
        this.addrLabel.setTag(null);
        this.otherInfoLabel = (ShowLabelTextView) os[7];
        this.otherInfoLabel.setTag(null);
        this.houseNoLabel = (ShowLabelTextView) os[8];
        this.houseNoLabel.setTag(null);
        this.extraLabel = (ShowLabelTextView) os[9];
        this.extraLabel.setTag(null);
        this.rootLayout = (RelativeLayout) os[0];
        this.rootLayout.setTag(null);
        // Tags the root view with this binding so the binding can be looked up from the view
        // later.
        this.setRootTag(view);
        // Without this first invalidation nothing would be drawn until a setter is called.
        // houseNoLabel's visibility, which only the 0x80 bit updates, would then never be set at
        // all.
        this.invalidateAll();
    }

    /**
     * Overwrites the flags with 0x80 instead of OR-ing them in; this is enough because every mask
     * tested in executeBindings includes 0x80. Both children are also invalidated, so a full pass
     * redraws the included layouts too.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x80L;
        }
        this.otherHouseListBinding.invalidateAll();
        this.bottomBinding.invalidateAll();
        this.requestRebind();
    }

    /**
     * Returns true if this binding has any dirty bit or if either child reports pending work. Its
     * own flags are read under the lock; the children are asked outside it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.otherHouseListBinding.hasPendingBindings()) {
            return true;
        }
        if (this.bottomBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter and returns true, or returns false for any id this
     * layout does not declare. The value is cast directly, so a value of the wrong type throws
     * ClassCastException, while null passes through to the setter.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (82 == variableId) {
            setHouseNo((String) variable);
        } else if (21 == variableId) {
            setHouseDetail((HouseDetailModel) variable);
        } else if (36 == variableId) {
            setHideBottom((Boolean) variable);
        } else if (10 == variableId) {
            setOtherInfo((String) variable);
        } else if (69 == variableId) {
            setExtraInfo((String) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Stores the value, marks bit 0x4, notifies listeners with the same id that setVariable
     * matches, and schedules a rebind. The view itself changes only when executeBindings runs. The
     * other four setters follow the same order, each with its own bit and id.
     */
    public void setHouseNo(@Nullable String houseNo) {
        this.houseNo = houseNo;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(82);
        super.requestRebind();
    }

    /**
     * Bit 0x8 causes every model-backed view to be rewritten on the next pass, since all of them
     * share the 0x88 mask.
     */
    public void setHouseDetail(@Nullable HouseDetailModel houseDetail) {
        this.houseDetail = houseDetail;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(21);
        super.requestRebind();
    }

    /**
     * Bit 0x10 only affects the visibility of the bottom include's root view.
     */
    public void setHideBottom(@Nullable Boolean hideBottom) {
        this.hideBottom = hideBottom;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(36);
        super.requestRebind();
    }

    /**
     * Bit 0x20 is tested through mask 0xa0, so only otherInfoLabel is rewritten for this change.
     */
    public void setOtherInfo(@Nullable String otherInfo) {
        this.otherInfo = otherInfo;
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * Bit 0x40 is tested through mask 0xc0, so only extraLabel is rewritten for this change.
     */
    public void setExtraInfo(@Nullable String extraInfo) {
        this.extraInfo = extraInfo;
        synchronized (this) {
            this.dirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(69);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked, so change callbacks never mark anything dirty. Updates
     * arrive only through the setters or invalidateAll.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the dirty bits under the lock, so a setter called while this runs marks
     * work for the next pass instead of being lost. Each group of views is then updated only when
     * its mask matches. For example, after setOtherInfo alone the flags are 0x20, so only the 0xa0
     * group runs and otherInfoLabel is the only view written.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reads each field once into a local, so every view written in this pass uses the same set
        // of values.
        String houseNo = this.houseNo;
        HouseDetailModel houseDetail = this.houseDetail;
        Boolean hideBottom = this.hideBottom;
        String otherInfo = this.otherInfo;
        String extraInfo = this.extraInfo;
        int houseNoLabelVisibility = 0;
        String houseNoStr = null;
        String houseDetailHouse_addr = null;
        String houseDetailRoomType = null;
        String houseDetailYearName = null;
        String houseDetailArea = null;
        String houseDetailEntrustName = null;
        String houseDetailFloor = null;
        String houseDetailPhone = null;
        String houseDetailHouseOwnerName = null;
        String houseDetailHouse_remarks = null;
        String houseDetailUnit_price = null;
        String houseDetailLevelName = null;
        String houseDetailPropertyName = null;
        String houseDetailProperty_money = null;
        String houseDetailFitmentName = null;
        String houseDetailStatusName = null;
        String houseDetailHousedic = null;
        String houseDetailOwnerType = null;
        String houseDetailLayoutName = null;
        String houseDetailPay_type_name = null;
        String houseDetailCreate_date = null;
        String houseDetailCargolift_num = null;
        String houseDetailEName = null;
        String houseDetailTypeName = null;
        String houseDetailAreaName = null;
        String houseDetailEntrust_date = null;
        String houseDetailOrientationName = null;
        String houseDetailUndergroundfloor_num = null;
        String houseDetailElevator_num = null;
        String houseDetailAir_edate = null;
        String houseDetailFromName = null;
        String houseDetailRemarks = null;
        String houseDetailStreeName = null;
        String houseDetailAir_sdate = null;
        String houseDetailTotal_price = null;
        String houseDetailPartsName = null;

        String houseDetailIsLockedNoYes = null;
        String houseDetailAreaAppendMeter = null;
        String houseDetailFloorAppendLayer = null;
        String houseDetailAreaNameStreeName = null;
        String houseDetailTotal_priceAppendMonth = null;

        boolean houseDetailIsLocked = false;

        String houseDetailUnit_priceAppendMeter = null;

        // The house number label's visibility follows AppConfig.isNeedUnit, which is read only on
        // a full refresh. A change in that setting shows up only after the next invalidateAll.
        if ((dirtyFlags & 0x80L) != 0) {
            boolean needUnit = AppConfig.isNeedUnit();
            if ((dirtyFlags & 0x80L) != 0) {
                if (needUnit) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            houseNoLabelVisibility = needUnit ? View.VISIBLE : View.GONE;
        }

        // 0x84 combines the full-refresh bit with setHouseNo's bit. With flags 0x4, 0x4 & 0x84 is
        // 0x4, which is non-zero, so the text is rebuilt.
        if ((dirtyFlags & 0x84L) != 0) {
            houseNoStr = CommonUtils.valueOrNotAvailable(houseNo);
        }

        // When houseDetail is null, all these locals stay null and houseDetailIsLocked stays
        // false. The helpers below still run with null input, and the locked row shows the app_no
        // string.
        if ((dirtyFlags & 0x88L) != 0) {
            if (houseDetail != null) {
                houseDetailHouse_addr = houseDetail.getHouse_addr();
                houseDetailYearName = houseDetail.getYearName();
                houseDetailArea = houseDetail.getArea();
                houseDetailEntrustName = houseDetail.getEntrustName();
                houseDetailFloor = houseDetail.getFloor();
                houseDetailPhone = houseDetail.getPhone();
                houseDetailHouseOwnerName = houseDetail.getHouse_owner_name();
                houseDetailHouse_remarks = houseDetail.getHouse_remarks();
                houseDetailUnit_price = houseDetail.getUnit_price();
                houseDetailLevelName = houseDetail.getLevelName();
                houseDetailPropertyName = houseDetail.getPropertyName();
                houseDetailProperty_money = houseDetail.getProperty_money();
                houseDetailFitmentName = houseDetail.getFitmentName();
                houseDetailStatusName = houseDetail.getStatusName();
                houseDetailHousedic = houseDetail.getHousedic();
                houseDetailOwnerType = houseDetail.getOwnerType();
                houseDetailLayoutName = houseDetail.getLayoutName();
                houseDetailPay_type_name = houseDetail.getPay_type_name();
                houseDetailCreate_date = houseDetail.getCreate_date();
                houseDetailCargolift_num = houseDetail.getCargolift_num();
                houseDetailEName = houseDetail.getEName();
                houseDetailTypeName = houseDetail.getTypeName();
                houseDetailAreaName = houseDetail.getAreaName();
                houseDetailEntrust_date = houseDetail.getEntrust_date();
                houseDetailOrientationName = houseDetail.getOrientationName();
                houseDetailUndergroundfloor_num = houseDetail.getUndergroundfloor_num();
                houseDetailElevator_num = houseDetail.getElevator_num();
                houseDetailAir_edate = houseDetail.getAir_edate();
                houseDetailFromName = houseDetail.getFromName();
                houseDetailRemarks = houseDetail.getRemarks();
                houseDetailRoomType = houseDetail.getRoomType();
                houseDetailStreeName = houseDetail.getStreeName();
                houseDetailAir_sdate = houseDetail.getAir_sdate();
                houseDetailTotal_price = houseDetail.getTotal_price();
                houseDetailPartsName = houseDetail.getHouse_parts_name();
                houseDetailIsLocked = houseDetail.isIs_locked();
            }
            if ((dirtyFlags & 0x88L) != 0) {
                if (houseDetailIsLocked) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            // Every text shown from the model passes through CommonUtils.valueOrNotAvailable,
            // concatOrNotAvailable or joinWithSeparator, whether it was read from the model or
            // stayed null.
            houseDetailHouse_addr = CommonUtils.valueOrNotAvailable(houseDetailHouse_addr);
            houseDetailYearName = CommonUtils.valueOrNotAvailable(houseDetailYearName);
            houseDetailEntrustName = CommonUtils.valueOrNotAvailable(houseDetailEntrustName);
            houseDetailPhone = CommonUtils.valueOrNotAvailable(houseDetailPhone);
            houseDetailHouseOwnerName = CommonUtils.valueOrNotAvailable(houseDetailHouseOwnerName);
            houseDetailHouse_remarks = CommonUtils.valueOrNotAvailable(houseDetailHouse_remarks);

            // The unit price gets the how_much_per_square_metre_unit string appended through
            // concatOrNotAvailable. The property money value a few lines down uses that same
            // resource.
            houseDetailUnit_priceAppendMeter = CommonUtils.concatOrNotAvailable(houseDetailUnit_price, unitPriceText.getResources().getString(R.string.how_much_per_square_metre_unit));

            houseDetailLevelName = CommonUtils.valueOrNotAvailable(houseDetailLevelName);
            houseDetailPropertyName = CommonUtils.valueOrNotAvailable(houseDetailPropertyName);

            houseDetailProperty_money = CommonUtils.concatOrNotAvailable(houseDetailProperty_money, moneyFloorRow.getResources().getString(R.string.how_much_per_square_metre_unit));

            houseDetailFitmentName = CommonUtils.valueOrNotAvailable(houseDetailFitmentName);
            houseDetailStatusName = CommonUtils.valueOrNotAvailable(houseDetailStatusName);
            houseDetailHousedic = CommonUtils.valueOrNotAvailable(houseDetailHousedic);
            houseDetailOwnerType = CommonUtils.valueOrNotAvailable(houseDetailOwnerType);
            houseDetailLayoutName = CommonUtils.valueOrNotAvailable(houseDetailLayoutName);
            houseDetailPay_type_name = CommonUtils.valueOrNotAvailable(houseDetailPay_type_name);
            houseDetailCreate_date = CommonUtils.valueOrNotAvailable(houseDetailCreate_date);

            // Cargo lift and elevator counts both get the ladder_unit string and end up as the
            // left and right values of liftRow.
            houseDetailCargolift_num = CommonUtils.concatOrNotAvailable(houseDetailCargolift_num, liftRow.getResources().getString(R.string.ladder_unit));

            houseDetailEName = CommonUtils.valueOrNotAvailable(houseDetailEName);
            houseDetailTypeName = CommonUtils.valueOrNotAvailable(houseDetailTypeName);

            houseDetailEntrust_date = CommonUtils.valueOrNotAvailable(houseDetailEntrust_date);
            // The locked flag is shown as the app_yes or app_no string resource, read from the
            // locked row's own resources.
            if (houseDetailIsLocked) {
                houseDetailIsLockedNoYes = lockedRow.getResources().getString(R.string.app_yes);
            } else {
                houseDetailIsLockedNoYes = lockedRow.getResources().getString(R.string.app_no);
            }
            houseDetailAreaAppendMeter = CommonUtils.concatOrNotAvailable(houseDetailArea, roomAreaRow.getResources().getString(R.string.square_meter_unit));
            houseDetailOrientationName = CommonUtils.valueOrNotAvailable(houseDetailOrientationName);

            // Underground floor count and floor both take the layer_unit suffix. The first fills
            // the right side of moneyFloorRow; the second fills the left side of
            // floorOrientationRow.
            houseDetailUndergroundfloor_num = CommonUtils.concatOrNotAvailable(houseDetailUndergroundfloor_num, moneyFloorRow.getResources().getString(R.string.layer_unit));

            houseDetailElevator_num = CommonUtils.concatOrNotAvailable(houseDetailElevator_num, liftRow.getResources().getString(R.string.ladder_unit));

            // Start and end air dates are joined into one string, with the wave_number resource as
            // separator. Neither date goes through valueOrNotAvailable on its own before the join.
            houseDetailAir_sdate = CommonUtils.joinWithSeparator(houseDetailAir_sdate, houseDetailAir_edate, airDateLabel.getResources().getString(R.string.wave_number));

            houseDetailFromName = CommonUtils.valueOrNotAvailable(houseDetailFromName);
            houseDetailRemarks = CommonUtils.valueOrNotAvailable(houseDetailRemarks);
            houseDetailRoomType = CommonUtils.valueOrNotAvailable(houseDetailRoomType);

            // Area name and street name are joined with the space resource to form the area
            // label's text. Neither is passed through valueOrNotAvailable first.
            houseDetailAreaNameStreeName = CommonUtils.joinWithSeparator(houseDetailAreaName, houseDetailStreeName, areaLabel.getResources().getString(R.string.space));

            houseDetailFloorAppendLayer = CommonUtils.concatOrNotAvailable(houseDetailFloor, floorOrientationRow.getResources().getString(R.string.layer_unit));

            houseDetailPartsName = CommonUtils.valueOrNotAvailable(houseDetailPartsName);

            // Total price is shown with the how_much_per_month_unit suffix in totalPriceText.
            houseDetailTotal_priceAppendMonth = CommonUtils.concatOrNotAvailable(houseDetailTotal_price, totalPriceText.getResources().getString(R.string.how_much_per_month_unit));

        }


        int bottomVisibility = 0;

        // safeUnbox turns a null hideBottom into false. A null or false value therefore keeps the
        // bottom include visible, and only true hides it with GONE.
        if ((dirtyFlags & 0x90L) != 0) {
            boolean hideBottomValue = ViewDataBinding.safeUnbox(hideBottom);
            if ((dirtyFlags & 0x90L) != 0) {
                if (hideBottomValue) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            bottomVisibility = (hideBottomValue) ? View.GONE : View.VISIBLE;
        }

        String otherInfoValueOr = null;
        String extraInfoValueOr = null;
        // otherInfo and extraInfo are formatted under separate masks, so setting one does not
        // redraw the other.
        if ((dirtyFlags & 0xa0L) != 0) {
            otherInfoValueOr = CommonUtils.valueOrNotAvailable(otherInfo);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            extraInfoValueOr = CommonUtils.valueOrNotAvailable(extraInfo);
        }
        // Visibility is applied to the root of the bottom include, not to a view owned directly by
        // this layout.
        if ((dirtyFlags & 0x90L) != 0) {
            bottomBinding.getRoot().setVisibility(bottomVisibility);
        }
        // Writes every model-backed view in one block. For example, roomAreaRow gets the room type
        // on the left and the area with its square-metre suffix on the right. lockedRow receives
        // only a left value.
        if ((dirtyFlags & 0x88L) != 0) {
            roomAreaRow.setLeftTitleValue(houseDetailRoomType);
            roomAreaRow.setRightTitleValue(houseDetailAreaAppendMeter);
            floorOrientationRow.setLeftTitleValue(houseDetailFloorAppendLayer);
            floorOrientationRow.setRightTitleValue(houseDetailOrientationName);
            statusLabel.setLabelValue(houseDetailStatusName);
            ownerRow.setLeftTitleValue(houseDetailHouseOwnerName);
            ownerRow.setRightTitleValue(houseDetailOwnerType);
            propertyRow.setLeftTitleValue(houseDetailPropertyName);
            propertyRow.setRightTitleValue(houseDetailFitmentName);
            sourceLevelRow.setLeftTitleValue(houseDetailFromName);
            sourceLevelRow.setRightTitleValue(houseDetailLevelName);
            lockedRow.setLeftTitleValue(houseDetailIsLockedNoYes);
            yearTypeRow.setLeftTitleValue(houseDetailYearName);
            yearTypeRow.setRightTitleValue(houseDetailTypeName);
            entrustRow.setLeftTitleValue(houseDetailEntrustName);
            entrustRow.setRightTitleValue(houseDetailEntrust_date);
            liftRow.setLeftTitleValue(houseDetailCargolift_num);
            liftRow.setRightTitleValue(houseDetailElevator_num);
            TextViewBindingAdapter.setText(this.housedicView, houseDetailHousedic);
            moneyFloorRow.setLeftTitleValue(houseDetailProperty_money);
            moneyFloorRow.setRightTitleValue(houseDetailUndergroundfloor_num);
            layoutLabel.setLabelValue(houseDetailLayoutName);
            airDateLabel.setLabelValue(houseDetailAir_sdate);
            payTypeLabel.setLabelValue(houseDetailPay_type_name);
            partsLabel.setLabelValue(houseDetailPartsName);
            houseRemarksLabel.setLabelValue(houseDetailHouse_remarks);
            remarkLabel.setLabelValue(houseDetailRemarks);
            createRow.setLeftTitleValue(houseDetailCreate_date);
            createRow.setRightTitleValue(houseDetailEName);
            TextViewBindingAdapter.setText(this.phoneText, houseDetailPhone);
            TextViewBindingAdapter.setText(this.totalPriceText, houseDetailTotal_priceAppendMonth);
            TextViewBindingAdapter.setText(this.unitPriceText, houseDetailUnit_priceAppendMeter);
            areaLabel.setLabelValue(houseDetailAreaNameStreeName);
            addrLabel.setLabelValue(houseDetailHouse_addr);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            otherInfoLabel.setLabelValue(otherInfoValueOr);
        }
        // Visibility and text of houseNoLabel use different masks. The visibility changes only on
        // a full refresh; the text changes on a full refresh or after setHouseNo.
        if ((dirtyFlags & 0x80L) != 0) {
            houseNoLabel.setVisibility(houseNoLabelVisibility);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            houseNoLabel.setLabelValue(houseNoStr);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            extraLabel.setLabelValue(extraInfoValueOr);
        }

        // Children are bound last, after this layout's own views, including after the bottom
        // include's root visibility has been set.
        executeBindingsOn(this.otherHouseListBinding);
        executeBindingsOn(this.bottomBinding);
    }

}
