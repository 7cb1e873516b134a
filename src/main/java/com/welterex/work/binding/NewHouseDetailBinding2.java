/*
 * Binds one NewHouseDetailModel onto a long detail layout. The constructor maps 34 views: 26 carry
 * binding tags and get values, and 8 are found only by id and exposed as public fields for callers
 * to fill. setNewHouseDetail, or setVariable with id 49, stores the model, sets a dirty bit and
 * requests a rebind. executeBindings then reads the model's getters once, passes each value
 * through a CommonUtils helper, sometimes with a unit string from resources, and writes the
 * results into left/right slots, label values or plain text. The dirty bits in mDirtyFlags,
 * guarded by the instance lock, are the only state the setter and the pass share.
 */
package com.welterex.work.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welterex.work.R;
import com.welterex.work.data.model.NewHouseDetailModel;
import com.welterex.work.ui.view.widget.CellView;
import com.welterex.work.ui.view.widget.FocusTextView;
import com.welterex.work.ui.view.widget.ShowLabelTextView;
import com.welterex.work.ui.view.widget.ShowLeftAndRightTitleValue;

public class NewHouseDetailBinding2 extends android.databinding.ViewDataBinding {

    /**
     * No included sub-layouts are mapped.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Lists views that have an id but no binding expression. mapBindings places each one at the
     * index given here, so the constructor can read it out of the array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Indices 26 to 33 follow the 26 tagged views at 0 to 25, which is why mapBindings is
        // asked for 34 slots. A new id-only view needs the next free index and a larger count.
        sViewsWithIds.put(R.id.tvReportCustomerCount, 26);
        sViewsWithIds.put(R.id.llSeeHouseCustomer, 27);
        sViewsWithIds.put(R.id.tvSeeHouseCustomerCount, 28);
        sViewsWithIds.put(R.id.tvContractCustomerCount, 29);
        // R.id.cvNewHouseDynamicTitle is stored at index 30 and read into cvDynamicTitle. The id
        // names and field names differ, so match them by index.
        sViewsWithIds.put(R.id.cvNewHouseDynamicTitle, 30);
        // Index 31 is later cast to TextView, not CellView, despite the cv prefix on its field.
        sViewsWithIds.put(R.id.cvNewHouseDynamicContent, 31);
        sViewsWithIds.put(R.id.cvLocation, 32);
        sViewsWithIds.put(R.id.ivMap, 33);
    }

    /**
     * Index 0, the root of the layout.
     */
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Index 1. Despite the field name, it receives the result for the model's name, not a look
     * hour.
     */
    @NonNull
    private final TextView tvLookHour;

    /**
     * Index 10. Its left slot gets the build area and its right slot gets the area, each with the
     * square-meter unit.
     */
    @NonNull
    private final ShowLeftAndRightTitleValue svBuildArea;

    /**
     * Index 11. Its left slot gets the green rate and its right slot gets the vol rate, with no
     * unit on either.
     */
    @NonNull
    private final ShowLeftAndRightTitleValue svGreenRate;

    /**
     * Index 12. Its left slot gets the car count with the several_unit string, and its right slot
     * gets the build count.
     */
    @NonNull
    private final ShowLeftAndRightTitleValue svCarNum;

    /**
     * Index 13. Its left slot gets the renovation name and its right slot gets the structure name.
     */
    @NonNull
    private final ShowLeftAndRightTitleValue svRenovation;

    /**
     * Index 14. Its left slot gets the door count with the household unit, and its right slot gets
     * the pro company.
     */
    @NonNull
    private final ShowLeftAndRightTitleValue svDoorNum;

    /**
     * Index 15. Its left slot gets the price with the per-square-metre unit, and its right slot
     * gets the status name.
     */
    @NonNull
    private final ShowLeftAndRightTitleValue svProMoney;

    /**
     * Index 16. Latitude goes to the left slot and longitude goes to the right.
     */
    @NonNull
    private final ShowLeftAndRightTitleValue svCoordinates;

    /**
     * Index 29, from R.id.tvContractCustomerCount. No binding writes to it, so callers set its
     * text themselves.
     */
    @NonNull
    public final TextView tvContractCount;

    /**
     * Index 26, from R.id.tvReportCustomerCount, and also left for callers to fill.
     */
    @NonNull
    public final TextView tvReportCount;

    /**
     * Index 28, from R.id.tvSeeHouseCustomerCount, and also left for callers to fill.
     */
    @NonNull
    public final TextView tvSeeHouseCount;

    /**
     * Index 17. The left slot gets the report hour and the right slot gets the look hour, both
     * with the hour unit.
     */
    @NonNull
    private final ShowLeftAndRightTitleValue svReportHour;

    /**
     * Index 18. Only its left slot is set, to the manager. The manager's phone goes to the
     * separate tvManagerTel.
     */
    @NonNull
    private final ShowLeftAndRightTitleValue svManager;

    /**
     * Index 19. It receives the manager's phone through valueOrNotAvailable.
     */
    @NonNull
    private final TextView tvManagerTel;

    /**
     * Index 2. Its label value is the total price with the same per-square-metre unit string used
     * for the price.
     */
    @NonNull
    private final ShowLabelTextView labelTotalPrice;

    /**
     * Indices 20 to 25 are the six remark-style text views. Each receives valueOrNotAvailable of
     * the model field that matches its name.
     */
    @NonNull
    private final TextView tvProjectTese;

    @NonNull
    private final TextView tvProjectSchool;

    @NonNull
    private final TextView tvTrafficRemarks;

    @NonNull
    private final TextView tvNearbyRemarks;

    @NonNull
    private final TextView tvRemarks;

    @NonNull
    private final TextView tvProjectRemarks;

    /**
     * Indices 3 to 5 are the address, open date and end date labels. Each is set through
     * setLabelValue.
     */
    @NonNull
    private final ShowLabelTextView labelAddr;

    @NonNull
    private final ShowLabelTextView labelOpenDate;

    @NonNull
    private final ShowLabelTextView labelEndDate;

    /**
     * Index 6. It receives the sale info through TextViewBindingAdapter.setText, so it must remain
     * a TextView subtype.
     */
    @NonNull
    private final FocusTextView ftvSaleInfo;

    /**
     * Index 7. Only the left slot is set, to the developer name.
     */
    @NonNull
    private final ShowLeftAndRightTitleValue svDevName;

    /**
     * Index 8. Its left slot gets the area name, and its right slot gets the two room numbers
     * joined by joinWithSeparatorAndSuffix.
     */
    @NonNull
    private final ShowLeftAndRightTitleValue svAreaName;

    /**
     * Index 9. Its left slot gets the property name and its right slot gets the
     * property-right-year name.
     */
    @NonNull
    private final ShowLeftAndRightTitleValue svPropertyName;

    /**
     * Index 32, taken from R.id.cvLocation. No binding writes to it.
     */
    @NonNull
    public final CellView cvLocation;

    @NonNull
    public final TextView cvDynamicContent;

    @NonNull
    public final CellView cvDynamicTitle;

    /**
     * Index 33, taken from R.id.ivMap. No binding writes to it.
     */
    @NonNull
    public final ImageView ivMap;

    /**
     * Index 27, taken from R.id.llSeeHouseCustomer. No binding writes to it.
     */
    @NonNull
    public final LinearLayout llSeeHouseCustomer;

    /**
     * May be null. executeBindings reads it once and treats null as all-null field values.
     */
    @Nullable
    private NewHouseDetailModel newHouseDetail;
    /**
     * Bit 0x1 means the model was replaced and bit 0x2 means everything was invalidated. The
     * initial -1 is replaced by 0x2 in the constructor. Every access is under the instance lock.
     */
    private long mDirtyFlags = -1;

    public NewHouseDetailBinding2(@NonNull android.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Zero observable local fields, so nothing registers change listeners and onFieldChange
        // never has work.
        super(bindingComponent, root, 0);
        // Fills 34 slots: 26 tagged views at indices 0 to 25 plus the 8 id-only views at 26 to 33
        // from sViewsWithIds. A cast fails at runtime if the layout's view type at an index
        // changes.
        final Object[] bindings =
                mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds);
        // The id-only views carry no binding tag, so unlike the tagged views below they are not
        // passed to setTag(null).
        this.cvLocation = (CellView) bindings[32];
        this.cvDynamicContent = (TextView) bindings[31];
        this.cvDynamicTitle = (CellView) bindings[30];
        this.ivMap = (ImageView) bindings[33];
        this.llSeeHouseCustomer = (LinearLayout) bindings[27];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the binding tag used to locate the root. Each tagged view gets the same call
        // after its cast so its tag is free again.
        this.rootLayout.setTag(null);
        this.tvLookHour = (TextView) bindings[1];
        this.tvLookHour.setTag(null);
        this.svBuildArea = (ShowLeftAndRightTitleValue) bindings[10];
        this.svBuildArea.setTag(null);
        this.svGreenRate = (ShowLeftAndRightTitleValue) bindings[11];
        this.svGreenRate.setTag(null);
        this.svCarNum = (ShowLeftAndRightTitleValue) bindings[12];
        this.svCarNum.setTag(null);
        this.svRenovation = (ShowLeftAndRightTitleValue) bindings[13];
        this.svRenovation.setTag(null);
        this.svDoorNum = (ShowLeftAndRightTitleValue) bindings[14];
        this.svDoorNum.setTag(null);
        this.svProMoney = (ShowLeftAndRightTitleValue) bindings[15];
        this.svProMoney.setTag(null);
        this.svCoordinates = (ShowLeftAndRightTitleValue) bindings[16];
        this.svCoordinates.setTag(null);
        this.svReportHour = (ShowLeftAndRightTitleValue) bindings[17];
        this.svReportHour.setTag(null);
        this.svManager = (ShowLeftAndRightTitleValue) bindings[18];
        this.svManager.setTag(null);
        this.tvManagerTel = (TextView) bindings[19];
        this.tvManagerTel.setTag(null);
        this.labelTotalPrice = (ShowLabelTextView) bindings[2];
        this.labelTotalPrice.setTag(null);
        this.tvProjectTese = (TextView) bindings[20];
        this.tvProjectTese.setTag(null);
        this.tvProjectSchool = (TextView) bindings[21];
        this.tvProjectSchool.setTag(null);
        this.tvTrafficRemarks = (TextView) bindings[22];
        this.tvTrafficRemarks.setTag(null);
        this.tvNearbyRemarks = (TextView) bindings[23];
        this.tvNearbyRemarks.setTag(null);
        this.tvRemarks = (TextView) bindings[24];
        this.tvRemarks.setTag(null);
        this.tvProjectRemarks = (TextView) bindings[25];
        this.tvProjectRemarks.setTag(null);
        this.labelAddr = (ShowLabelTextView) bindings[3];
        this.labelAddr.setTag(null);
        this.labelOpenDate = (ShowLabelTextView) bindings[4];
        this.labelOpenDate.setTag(null);
        this.labelEndDate = (ShowLabelTextView) bindings[5];
        this.labelEndDate.setTag(null);
        this.ftvSaleInfo = (FocusTextView) bindings[6];
        this.ftvSaleInfo.setTag(null);
        this.svDevName = (ShowLeftAndRightTitleValue) bindings[7];
        this.svDevName.setTag(null);
        this.svAreaName = (ShowLeftAndRightTitleValue) bindings[8];
        this.svAreaName.setTag(null);
        this.svPropertyName = (ShowLeftAndRightTitleValue) bindings[9];
        this.svPropertyName.setTag(null);
        // These three public count views come last, but their indices 29, 26 and 28 are fixed by
        // sViewsWithIds, so assignment order does not matter.
        this.tvContractCount = (TextView) bindings[29];
        this.tvReportCount = (TextView) bindings[26];
        this.tvSeeHouseCount = (TextView) bindings[28];
        // Links this binding to the root view.
        setRootTag(root);
        // Schedules the first pass, so every bound view is written even if no model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. A pending 0x1 is dropped harmlessly because the pass tests
            // both bits with one mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True for any set bit, including the initial -1 before invalidateAll has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 49 is the variable id for newHouseDetail. A wrong type throws ClassCastException, and
        // other ids return false so the caller can route them elsewhere.
        if (49 == variableId) {
            setNewHouseDetail((NewHouseDetailModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setNewHouseDetail(@Nullable NewHouseDetailModel newHouseDetail) {
        this.newHouseDetail = newHouseDetail;
        synchronized (this) {
            // ORs so that a pending 0x2 is kept. For example, a model set before the first frame
            // gives 0x2 | 0x1 = 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Fires the property change for id 49 before the rebind request.
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags inside one lock. A model set during the pass raises new bits
        // and a new rebind instead of being wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String newHouseDetailLookHour = null;
        java.lang.String newHouseDetailTrafficRemarks = null;
        java.lang.String newHouseDetailLatitude = null;
        java.lang.String newHouseDetailReportHour = null;
        java.lang.String newHouseDetailRenovationName = null;
        java.lang.String newHouseDetailPropertyRightYearName = null;
        java.lang.String newHouseDetailRoomNum2 = null;
        java.lang.String newHouseDetailSaleInfo = null;
        java.lang.String newHouseDetailDoorNum = null;
        java.lang.String newHouseDetailRemarks = null;
        java.lang.String newHouseDetailStructureName = null;
        java.lang.String newHouseDetailNearbyRemarks = null;
        java.lang.String newHouseDetailProMoney = null;
        java.lang.String newHouseDetailProjectSchool = null;
        java.lang.String newHouseDetailDevName = null;
        java.lang.String newHouseDetailProjectTese = null;
        java.lang.String newHouseDetailTotalPrice = null;
        java.lang.String newHouseDetailBuildArea = null;
        java.lang.String newHouseDetailGreenRate = null;
        java.lang.String newHouseDetailPropertyName = null;
        java.lang.String newHouseDetailName = null;
        java.lang.String newHouseDetailAddr = null;
        java.lang.String newHouseDetailProCompany = null;
        java.lang.String newHouseDetailLongitude = null;
        java.lang.String newHouseDetailCarNum = null;
        java.lang.String newHouseDetailProjectRemarks = null;
        java.lang.String newHouseDetailEndDate = null;
        java.lang.String newHouseDetailArea = null;
        java.lang.String newHouseDetailAreaName = null;
        java.lang.String newHouseDetailManager = null;
        java.lang.String newHouseDetailManagerTel = null;
        java.lang.String newHouseDetailRoomNum1 = null;
        java.lang.String newHouseDetailStatusName = null;
        java.lang.String newHouseDetailVolRate = null;
        java.lang.String newHouseDetailBuildNum = null;
        java.lang.String newHouseDetailOpenDate = null;
        java.lang.String newHouseDetailLatitudeString = null;
        java.lang.String newHouseDetailLongitudeString = null;
        java.lang.String svReportHourLookHourCommonutilsConcatOrNotAvailableLookHourSvReportHourResourcesGetString = null;
        java.lang.String svReportHourReportHourCommonutilsConcatOrNotAvailableReportHourSvReportHourResourcesGetString = null;
        java.lang.String svRenovationRenovationNameCommonutilsValueOrNotAvailableRenovationName = null;
        java.lang.String svRenovationStructureNameCommonutilsValueOrNotAvailableStructureName = null;
        java.lang.String svRenovationPropertyRightYearNamePropertyRightYearCommonutilsValueOrNotAvailablePropertyRightYearName = null;
        java.lang.String tvProjectSchoolProjectSchoolCommonutilsValueOrNotAvailableProjectSchool = null;
        java.lang.String svCarNumCarNumCommonutilsConcatOrNotAvailableCarNumSvCarNumResourcesGetString = null;
        java.lang.String svCarNumBuildNumCommonutilsValueOrNotAvailableBuildNum = null;
        java.lang.String tvProjectTeseProjectTeseCommonutilsValueOrNotAvailableProjectTese = null;
        java.lang.String svProMoneyProMoneyCommonutilsConcatOrNotAvailableProMoneySvProMoneyResourcesGetString = null;
        java.lang.String svProMoneyStatusNameCommonutilsValueOrNotAvailableStatusName = null;
        java.lang.String svGreenRateGreenRateCommonutilsValueOrNotAvailableGreenRate = null;
        java.lang.String svGreenRateVolRateCommonutilsValueOrNotAvailableVolRate = null;
        java.lang.String svManagerManagerCommonutilsValueOrNotAvailableManager = null;
        java.lang.String svBuildAreaBuildAreaCommonutilsConcatOrNotAvailableBuildAreaSvBuildAreaResourcesGetString = null;
        java.lang.String svBuildAreaAreaCommonutilsConcatOrNotAvailableAreaSvBuildArea1ResourcesGetString = null;
        java.lang.String svCoordinatesLatitudeStringCommonutilsValueOrNotAvailableLatitudeString = null;
        java.lang.String svCoordinatesLongitudeStringCommonutilsValueOrNotAvailableLongitudeString = null;
        java.lang.String tvTrafficRemarksTrafficRemarksCommonutilsValueOrNotAvailableTrafficRemarks = null;
        java.lang.String tvNearbyRemarksNearbyRemarksCommonutilsValueOrNotAvailableNearbyRemarks = null;
        java.lang.String tvRemarksRemarksCommonutilsValueOrNotAvailableRemarks = null;
        java.lang.String tvProjectRemarksProjectRemarksCommonutilsValueOrNotAvailableProjectRemarks = null;
        java.lang.String svPropertyNamePropertyNameCommonutilsValueOrNotAvailablePropertyName = null;
        java.lang.String svManagerTelManagerTelCommonutilsValueOrNotAvailableManagerTel = null;
        java.lang.String ftvSaleInfoSaleInfoCommonutilsValueOrNotAvailableSaleInfo = null;
        java.lang.String labelTotalPricePriceCommonutilsConcatOrNotAvailableTotalPriceLabelTotalPriceResourcesGetString = null;
        java.lang.String labelAddrAddrCommonutilsValueOrNotAvailableAddr = null;
        java.lang.String labelOpenDateOpenDateCommonutilsValueOrNotAvailableOpenDate = null;
        java.lang.String labelEndDateEndDateCommonutilsValueOrNotAvailableEndDate = null;
        java.lang.String svAreaNameAreaNameCommonutilsValueOrNotAvailableAreaName = null;
        java.lang.String svAreaNameRoomNumCommonutilsConcatOrNotAvailableRoomNum1SvAreaNameResourcesGetStringAndroidStringRoomUnitTintSvAreaNameResourcesGetStringAndroidStringHalfLine = null;
        java.lang.String svDoorNumDoorNumCommonutilsConcatOrNotAvailableDoorNumSvDoorNumResourcesGetString = null;
        java.lang.String svDoorNumProCompanyCommonutilsValueOrNotAvailableProCompany = null;
        java.lang.String svDevNameDevNameCommonutilsValueOrNotAvailableDevName = null;
        java.lang.String tvLookHourNameCommonutilsValueOrNotAvailableName = null;
        // Reads the field once, so every getter in this pass uses the same model even if it is
        // replaced concurrently.
        com.welterex.work.data.model.NewHouseDetailModel newHouseDetail = this.newHouseDetail;

        // With flags 0x3, 0x3 & 0x3 = 3, which is non-zero. After construction only bits 0x1 and
        // 0x2 are set, so every scheduled pass computes all values.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, every local stays null, but all helper calls and view writes
                // below still run. The views then show whatever the helpers return for null.
                if (newHouseDetail != null) {
                    // read newHouseDetail.lookHour
                    newHouseDetailLookHour = newHouseDetail.getLook_hour();
                    // read newHouseDetail.trafficRemarks
                    newHouseDetailTrafficRemarks = newHouseDetail.getTraffic_remarks();
                    // read newHouseDetail.getLatitude()
                    newHouseDetailLatitude = newHouseDetail.getLatitude();
                    // read newHouseDetail.reportHour
                    newHouseDetailReportHour = newHouseDetail.getReport_hour();
                    // read newHouseDetail.renovationName
                    newHouseDetailRenovationName = newHouseDetail.getRenovation_name();
                    // read newHouseDetail.propertyRightYearName
                    newHouseDetailPropertyRightYearName = newHouseDetail.getProperty_right_year_name();
                    // read newHouseDetail.roomNum2
                    newHouseDetailRoomNum2 = newHouseDetail.getRoom_num2();
                    // read newHouseDetail.saleInfo
                    newHouseDetailSaleInfo = newHouseDetail.getSale_info();
                    // read newHouseDetail.doorNum
                    newHouseDetailDoorNum = newHouseDetail.getDoor_num();
                    // read newHouseDetail.remarks
                    newHouseDetailRemarks = newHouseDetail.getRemarks();
                    // read newHouseDetail.structureName
                    newHouseDetailStructureName = newHouseDetail.getStructure_name();
                    // read newHouseDetail.nearbyRemarks
                    newHouseDetailNearbyRemarks = newHouseDetail.getNearby_remarks();
                    // read newHouseDetail.proMoney
                    newHouseDetailProMoney = newHouseDetail.getPro_money();
                    // read newHouseDetail.projectSchool
                    newHouseDetailProjectSchool = newHouseDetail.getProject_school();
                    // read newHouseDetail.devName
                    newHouseDetailDevName = newHouseDetail.getDev_name();
                    // read newHouseDetail.projectTese
                    newHouseDetailProjectTese = newHouseDetail.getProject_tese();
                    // read newHouseDetail.totalPrice
                    newHouseDetailTotalPrice = newHouseDetail.getTotal_price();
                    // read newHouseDetail.buildArea
                    newHouseDetailBuildArea = newHouseDetail.getBuild_area();
                    // read newHouseDetail.greenRate
                    newHouseDetailGreenRate = newHouseDetail.getGreen_rate();
                    // read newHouseDetail.propertyName
                    newHouseDetailPropertyName = newHouseDetail.getPropertyName();
                    // read newHouseDetail.name
                    newHouseDetailName = newHouseDetail.getName();
                    // read newHouseDetail.addr
                    newHouseDetailAddr = newHouseDetail.getAddr();
                    // read newHouseDetail.proCompany
                    newHouseDetailProCompany = newHouseDetail.getPro_company();
                    // read newHouseDetail.getLongitude()
                    newHouseDetailLongitude = newHouseDetail.getLongitude();
                    // read newHouseDetail.carNum
                    newHouseDetailCarNum = newHouseDetail.getCar_num();
                    // read newHouseDetail.projectRemarks
                    newHouseDetailProjectRemarks = newHouseDetail.getProject_remarks();
                    // read newHouseDetail.endDate
                    newHouseDetailEndDate = newHouseDetail.getEnd_date();
                    // read newHouseDetail.area
                    newHouseDetailArea = newHouseDetail.getArea();
                    // read newHouseDetail.areaName
                    newHouseDetailAreaName = newHouseDetail.getAreaName();
                    // read newHouseDetail.manager
                    newHouseDetailManager = newHouseDetail.getManager();
                    // read newHouseDetail.managerTel
                    newHouseDetailManagerTel = newHouseDetail.getManager_tel();
                    // read newHouseDetail.roomNum1
                    newHouseDetailRoomNum1 = newHouseDetail.getRoom_num1();
                    // read newHouseDetail.statusName
                    newHouseDetailStatusName = newHouseDetail.getStatusName();
                    // read newHouseDetail.volRate
                    newHouseDetailVolRate = newHouseDetail.getVol_rate();
                    // read newHouseDetail.buildNum
                    newHouseDetailBuildNum = newHouseDetail.getBuild_num();
                    // read newHouseDetail.openDate
                    newHouseDetailOpenDate = newHouseDetail.getOpen_date();
                }


                // read CommonUtils.concatOrNotAvailable(newHouseDetail.lookHour, @string/hour_unit)
                svReportHourLookHourCommonutilsConcatOrNotAvailableLookHourSvReportHourResourcesGetString = com.welterex.work.utils.CommonUtils.concatOrNotAvailable(newHouseDetailLookHour, svReportHour.getResources().getString(R.string.hour_unit));
                // read CommonUtils.valueOrNotAvailable(newHouseDetail.trafficRemarks)
                tvTrafficRemarksTrafficRemarksCommonutilsValueOrNotAvailableTrafficRemarks = com.welterex.work.utils.CommonUtils.valueOrNotAvailable(newHouseDetailTrafficRemarks);
                // Latitude, unlike the other fields, is copied into a separate string before
                // valueOrNotAvailable. This runs on every pass, including when the model is null.
                newHouseDetailLatitudeString = newHouseDetailLatitude;
                // read CommonUtils.concatOrNotAvailable(newHouseDetail.reportHour, @string/hour_unit)
                svReportHourReportHourCommonutilsConcatOrNotAvailableReportHourSvReportHourResourcesGetString = com.welterex.work.utils.CommonUtils.concatOrNotAvailable(newHouseDetailReportHour, svReportHour.getResources().getString(R.string.hour_unit));
                // read CommonUtils.valueOrNotAvailable(newHouseDetail.renovationName)
                svRenovationRenovationNameCommonutilsValueOrNotAvailableRenovationName = com.welterex.work.utils.CommonUtils.valueOrNotAvailable(newHouseDetailRenovationName);
                // read CommonUtils.valueOrNotAvailable(newHouseDetail.propertyRightYearName)
                svRenovationPropertyRightYearNamePropertyRightYearCommonutilsValueOrNotAvailablePropertyRightYearName = com.welterex.work.utils.CommonUtils.valueOrNotAvailable(newHouseDetailPropertyRightYearName);
                // read CommonUtils.valueOrNotAvailable(newHouseDetail.saleInfo)
                ftvSaleInfoSaleInfoCommonutilsValueOrNotAvailableSaleInfo = com.welterex.work.utils.CommonUtils.valueOrNotAvailable(newHouseDetailSaleInfo);
                // read CommonUtils.concatOrNotAvailable(newHouseDetail.doorNum, @string/household_unit)
                svDoorNumDoorNumCommonutilsConcatOrNotAvailableDoorNumSvDoorNumResourcesGetString = com.welterex.work.utils.CommonUtils.concatOrNotAvailable(newHouseDetailDoorNum, svDoorNum.getResources().getString(R.string.household_unit));
                // read CommonUtils.valueOrNotAvailable(newHouseDetail.remarks)
                tvRemarksRemarksCommonutilsValueOrNotAvailableRemarks = com.welterex.work.utils.CommonUtils.valueOrNotAvailable(newHouseDetailRemarks);
                // read CommonUtils.valueOrNotAvailable(newHouseDetail.structureName)
                svRenovationStructureNameCommonutilsValueOrNotAvailableStructureName = com.welterex.work.utils.CommonUtils.valueOrNotAvailable(newHouseDetailStructureName);
                // read CommonUtils.valueOrNotAvailable(newHouseDetail.nearbyRemarks)
                tvNearbyRemarksNearbyRemarksCommonutilsValueOrNotAvailableNearbyRemarks = com.welterex.work.utils.CommonUtils.valueOrNotAvailable(newHouseDetailNearbyRemarks);
                // read CommonUtils.concatOrNotAvailable(newHouseDetail.proMoney, @string/how_much_per_square_metre_unit)
                svProMoneyProMoneyCommonutilsConcatOrNotAvailableProMoneySvProMoneyResourcesGetString = com.welterex.work.utils.CommonUtils.concatOrNotAvailable(newHouseDetailProMoney, svProMoney.getResources().getString(R.string.how_much_per_square_metre_unit));
                // read CommonUtils.valueOrNotAvailable(newHouseDetail.projectSchool)
                tvProjectSchoolProjectSchoolCommonutilsValueOrNotAvailableProjectSchool = com.welterex.work.utils.CommonUtils.valueOrNotAvailable(newHouseDetailProjectSchool);
                // read CommonUtils.valueOrNotAvailable(newHouseDetail.devName)
                svDevNameDevNameCommonutilsValueOrNotAvailableDevName = com.welterex.work.utils.CommonUtils.valueOrNotAvailable(newHouseDetailDevName);
                // read CommonUtils.valueOrNotAvailable(newHouseDetail.projectTese)
                tvProjectTeseProjectTeseCommonutilsValueOrNotAvailableProjectTese = com.welterex.work.utils.CommonUtils.valueOrNotAvailable(newHouseDetailProjectTese);
                // read CommonUtils.concatOrNotAvailable(newHouseDetail.totalPrice, @string/how_much_per_square_metre_unit)
                labelTotalPricePriceCommonutilsConcatOrNotAvailableTotalPriceLabelTotalPriceResourcesGetString = com.welterex.work.utils.CommonUtils.concatOrNotAvailable(newHouseDetailTotalPrice, labelTotalPrice.getResources().getString(R.string.how_much_per_square_metre_unit));
                // read CommonUtils.concatOrNotAvailable(newHouseDetail.buildArea, @string/square_meter_unit)
                svBuildAreaBuildAreaCommonutilsConcatOrNotAvailableBuildAreaSvBuildAreaResourcesGetString = com.welterex.work.utils.CommonUtils.concatOrNotAvailable(newHouseDetailBuildArea, svBuildArea.getResources().getString(R.string.square_meter_unit));
                // read CommonUtils.valueOrNotAvailable(newHouseDetail.greenRate)
                svGreenRateGreenRateCommonutilsValueOrNotAvailableGreenRate = com.welterex.work.utils.CommonUtils.valueOrNotAvailable(newHouseDetailGreenRate);
                // read CommonUtils.valueOrNotAvailable(newHouseDetail.propertyName)
                svPropertyNamePropertyNameCommonutilsValueOrNotAvailablePropertyName = com.welterex.work.utils.CommonUtils.valueOrNotAvailable(newHouseDetailPropertyName);
                // read CommonUtils.valueOrNotAvailable(newHouseDetail.name)
                tvLookHourNameCommonutilsValueOrNotAvailableName = com.welterex.work.utils.CommonUtils.valueOrNotAvailable(newHouseDetailName);
                // read CommonUtils.valueOrNotAvailable(newHouseDetail.addr)
                labelAddrAddrCommonutilsValueOrNotAvailableAddr = com.welterex.work.utils.CommonUtils.valueOrNotAvailable(newHouseDetailAddr);
                // read CommonUtils.valueOrNotAvailable(newHouseDetail.proCompany)
                svDoorNumProCompanyCommonutilsValueOrNotAvailableProCompany = com.welterex.work.utils.CommonUtils.valueOrNotAvailable(newHouseDetailProCompany);
                // The longitude counterpart of the latitude copy above. The two results end
                // up on opposite sides of svCoordinates.
                newHouseDetailLongitudeString = newHouseDetailLongitude;
                // read CommonUtils.concatOrNotAvailable(newHouseDetail.carNum, @string/several_unit)
                svCarNumCarNumCommonutilsConcatOrNotAvailableCarNumSvCarNumResourcesGetString = com.welterex.work.utils.CommonUtils.concatOrNotAvailable(newHouseDetailCarNum, svCarNum.getResources().getString(R.string.several_unit));
                // read CommonUtils.valueOrNotAvailable(newHouseDetail.projectRemarks)
                tvProjectRemarksProjectRemarksCommonutilsValueOrNotAvailableProjectRemarks = com.welterex.work.utils.CommonUtils.valueOrNotAvailable(newHouseDetailProjectRemarks);
                // read CommonUtils.valueOrNotAvailable(newHouseDetail.endDate)
                labelEndDateEndDateCommonutilsValueOrNotAvailableEndDate = com.welterex.work.utils.CommonUtils.valueOrNotAvailable(newHouseDetailEndDate);
                // read CommonUtils.concatOrNotAvailable(newHouseDetail.area, @string/square_meter_unit)
                svBuildAreaAreaCommonutilsConcatOrNotAvailableAreaSvBuildArea1ResourcesGetString = com.welterex.work.utils.CommonUtils.concatOrNotAvailable(newHouseDetailArea, svBuildArea.getResources().getString(R.string.square_meter_unit));
                // read CommonUtils.valueOrNotAvailable(newHouseDetail.areaName)
                svAreaNameAreaNameCommonutilsValueOrNotAvailableAreaName = com.welterex.work.utils.CommonUtils.valueOrNotAvailable(newHouseDetailAreaName);
                // read CommonUtils.valueOrNotAvailable(newHouseDetail.manager)
                svManagerManagerCommonutilsValueOrNotAvailableManager = com.welterex.work.utils.CommonUtils.valueOrNotAvailable(newHouseDetailManager);
                // read CommonUtils.valueOrNotAvailable(newHouseDetail.managerTel)
                svManagerTelManagerTelCommonutilsValueOrNotAvailableManagerTel = com.welterex.work.utils.CommonUtils.valueOrNotAvailable(newHouseDetailManagerTel);
                // read CommonUtils.joinWithSeparatorAndSuffix(newHouseDetail.roomNum1, newHouseDetail.roomNum2, @string/half_line, @string/room_unit)
                svAreaNameRoomNumCommonutilsConcatOrNotAvailableRoomNum1SvAreaNameResourcesGetStringAndroidStringRoomUnitTintSvAreaNameResourcesGetStringAndroidStringHalfLine = com.welterex.work.utils.CommonUtils.joinWithSeparatorAndSuffix(newHouseDetailRoomNum1, newHouseDetailRoomNum2, svAreaName.getResources().getString(R.string.half_line), svAreaName.getResources().getString(R.string.room_unit));
                // read CommonUtils.valueOrNotAvailable(newHouseDetail.statusName)
                svProMoneyStatusNameCommonutilsValueOrNotAvailableStatusName = com.welterex.work.utils.CommonUtils.valueOrNotAvailable(newHouseDetailStatusName);
                // read CommonUtils.valueOrNotAvailable(newHouseDetail.volRate)
                svGreenRateVolRateCommonutilsValueOrNotAvailableVolRate = com.welterex.work.utils.CommonUtils.valueOrNotAvailable(newHouseDetailVolRate);
                // read CommonUtils.valueOrNotAvailable(newHouseDetail.buildNum)
                svCarNumBuildNumCommonutilsValueOrNotAvailableBuildNum = com.welterex.work.utils.CommonUtils.valueOrNotAvailable(newHouseDetailBuildNum);
                // read CommonUtils.valueOrNotAvailable(newHouseDetail.openDate)
                labelOpenDateOpenDateCommonutilsValueOrNotAvailableOpenDate = com.welterex.work.utils.CommonUtils.valueOrNotAvailable(newHouseDetailOpenDate);
                // read CommonUtils.valueOrNotAvailable(newHouseDetail.latitude)
                svCoordinatesLatitudeStringCommonutilsValueOrNotAvailableLatitudeString = com.welterex.work.utils.CommonUtils.valueOrNotAvailable(newHouseDetailLatitudeString);
                // read CommonUtils.valueOrNotAvailable(newHouseDetail.longitude)
                svCoordinatesLongitudeStringCommonutilsValueOrNotAvailableLongitudeString = com.welterex.work.utils.CommonUtils.valueOrNotAvailable(newHouseDetailLongitudeString);
        }
        // Same mask as the compute block, so views are written only when their values were
        // computed in this pass.
        if ((dirtyFlags & 0x3L) != 0) {
            // tvLookHour is given the model's name.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLookHour, tvLookHourNameCommonutilsValueOrNotAvailableName);
            // svBuildArea reads the square-meter unit twice, once for each side. Both resource
            // lookups go through svBuildArea's resources.
            this.svBuildArea.setLeftTitleValue(svBuildAreaBuildAreaCommonutilsConcatOrNotAvailableBuildAreaSvBuildAreaResourcesGetString);
            this.svBuildArea.setRightTitleValue(svBuildAreaAreaCommonutilsConcatOrNotAvailableAreaSvBuildArea1ResourcesGetString);
            this.svGreenRate.setLeftTitleValue(svGreenRateGreenRateCommonutilsValueOrNotAvailableGreenRate);
            this.svGreenRate.setRightTitleValue(svGreenRateVolRateCommonutilsValueOrNotAvailableVolRate);
            // The car count is paired with the build count on one row.
            this.svCarNum.setLeftTitleValue(svCarNumCarNumCommonutilsConcatOrNotAvailableCarNumSvCarNumResourcesGetString);
            this.svCarNum.setRightTitleValue(svCarNumBuildNumCommonutilsValueOrNotAvailableBuildNum);
            this.svRenovation.setLeftTitleValue(svRenovationRenovationNameCommonutilsValueOrNotAvailableRenovationName);
            this.svRenovation.setRightTitleValue(svRenovationStructureNameCommonutilsValueOrNotAvailableStructureName);
            this.svDoorNum.setLeftTitleValue(svDoorNumDoorNumCommonutilsConcatOrNotAvailableDoorNumSvDoorNumResourcesGetString);
            this.svDoorNum.setRightTitleValue(svDoorNumProCompanyCommonutilsValueOrNotAvailableProCompany);
            this.svProMoney.setLeftTitleValue(svProMoneyProMoneyCommonutilsConcatOrNotAvailableProMoneySvProMoneyResourcesGetString);
            this.svProMoney.setRightTitleValue(svProMoneyStatusNameCommonutilsValueOrNotAvailableStatusName);
            // Latitude and longitude use valueOrNotAvailable with no unit.
            this.svCoordinates.setLeftTitleValue(svCoordinatesLatitudeStringCommonutilsValueOrNotAvailableLatitudeString);
            this.svCoordinates.setRightTitleValue(svCoordinatesLongitudeStringCommonutilsValueOrNotAvailableLongitudeString);
            // The report hour goes to the left slot and the look hour to the right. Both are
            // computed with the unit from svReportHour's resources.
            this.svReportHour.setLeftTitleValue(svReportHourReportHourCommonutilsConcatOrNotAvailableReportHourSvReportHourResourcesGetString);
            this.svReportHour.setRightTitleValue(svReportHourLookHourCommonutilsConcatOrNotAvailableLookHourSvReportHourResourcesGetString);
            this.svManager.setLeftTitleValue(svManagerManagerCommonutilsValueOrNotAvailableManager);
            // This value was computed under an svManagerTel-prefixed name but is written to
            // tvManagerTel.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvManagerTel, svManagerTelManagerTelCommonutilsValueOrNotAvailableManagerTel);
            // Label views use setLabelValue rather than setText.
            this.labelTotalPrice.setLabelValue(labelTotalPricePriceCommonutilsConcatOrNotAvailableTotalPriceLabelTotalPriceResourcesGetString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvProjectTese, tvProjectTeseProjectTeseCommonutilsValueOrNotAvailableProjectTese);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvProjectSchool, tvProjectSchoolProjectSchoolCommonutilsValueOrNotAvailableProjectSchool);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTrafficRemarks, tvTrafficRemarksTrafficRemarksCommonutilsValueOrNotAvailableTrafficRemarks);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNearbyRemarks, tvNearbyRemarksNearbyRemarksCommonutilsValueOrNotAvailableNearbyRemarks);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvRemarks, tvRemarksRemarksCommonutilsValueOrNotAvailableRemarks);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvProjectRemarks, tvProjectRemarksProjectRemarksCommonutilsValueOrNotAvailableProjectRemarks);
            // The address, open date and end date are each written as a label value.
            this.labelAddr.setLabelValue(labelAddrAddrCommonutilsValueOrNotAvailableAddr);
            this.labelOpenDate.setLabelValue(labelOpenDateOpenDateCommonutilsValueOrNotAvailableOpenDate);
            this.labelEndDate.setLabelValue(labelEndDateEndDateCommonutilsValueOrNotAvailableEndDate);
            // Sale info is written through TextViewBindingAdapter.setText like the other plain
            // text views.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.ftvSaleInfo, ftvSaleInfoSaleInfoCommonutilsValueOrNotAvailableSaleInfo);
            this.svDevName.setLeftTitleValue(svDevNameDevNameCommonutilsValueOrNotAvailableDevName);
            this.svAreaName.setLeftTitleValue(svAreaNameAreaNameCommonutilsValueOrNotAvailableAreaName);
            // The right slot receives the joined room text built with half_line and room_unit from
            // svAreaName's resources.
            this.svAreaName.setRightTitleValue(svAreaNameRoomNumCommonutilsConcatOrNotAvailableRoomNum1SvAreaNameResourcesGetStringAndroidStringRoomUnitTintSvAreaNameResourcesGetStringAndroidStringHalfLine);
            this.svPropertyName.setLeftTitleValue(svPropertyNamePropertyNameCommonutilsValueOrNotAvailablePropertyName);
            // The property-right-year value is computed under an svRenovation-prefixed name but
            // shown on svPropertyName.
            this.svPropertyName.setRightTitleValue(svRenovationPropertyRightYearNamePropertyRightYearCommonutilsValueOrNotAvailablePropertyRightYearName);
        }
    }
}
