/*
 * Fills a new-house detail screen from a NewHouseDetailModel. It sets a title, prices, address,
 * long text sections, and a set of two-column rows that each show a left and a right value. The
 * dirty-bit flow matches the other bindings: setHouseDetail or invalidateAll sets a bit under the
 * lock and requests a rebind. executeBindings then takes and clears the bits and, if bit 1 or 2
 * was set, reads every getter once. It passes each raw value through a CommonUtils helper, with a
 * unit resource string for values that carry a unit, and writes the results to the views. The
 * constructor maps 28 slots and ends with invalidateAll to force the first pass.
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
import com.welterex.work.data.model.NewHouseDetailModel;
import com.welterex.work.ui.view.widget.FocusTextView;
import com.welterex.work.ui.view.widget.ShowLeftAndRightTitleValue;
import com.welterex.work.utils.CommonUtils;

public class NewHouseDetailBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the scroll container and the average-price label are found by id, in slots 26 and 27.
     * Slots 0 to 25 are the views written here, and their tags are cleared in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.contentView, 26);
        sViewsWithIds.put(R.id.tvAveragePriceLabel, 27);
    }

    // views
    @NonNull
    private final ShowLeftAndRightTitleValue buildAreaItem;
    @NonNull
    private final ShowLeftAndRightTitleValue carNumItem;
    @NonNull
    private final TextView featuresText;
    @NonNull
    private final ShowLeftAndRightTitleValue coordinatesItem;
    @NonNull
    private final FocusTextView commissionText;
    @NonNull
    private final ShowLeftAndRightTitleValue developerItem;
    @NonNull
    private final ShowLeftAndRightTitleValue doorNumItem;
    @NonNull
    private final ShowLeftAndRightTitleValue greenRateItem;
    @NonNull
    private final ShowLeftAndRightTitleValue lookHourItem;
    @NonNull
    public final ScrollView contentView;
    @NonNull
    private final ShowLeftAndRightTitleValue renovationItem;
    @NonNull
    private final TextView schoolText;
    @NonNull
    private final TextView trafficText;
    @NonNull
    private final TextView nearbyText;
    @NonNull
    private final TextView remarksText;
    @NonNull
    private final TextView projectRemarksText;
    @NonNull
    private final ShowLeftAndRightTitleValue priceItem;
    @NonNull
    private final ShowLeftAndRightTitleValue roomItem;
    @NonNull
    private final ShowLeftAndRightTitleValue propertyItem;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final ShowLeftAndRightTitleValue managerItem;
    @NonNull
    private final ShowLeftAndRightTitleValue openDateItem;
    @NonNull
    private final TextView managerTelText;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView totalPriceText;
    @NonNull
    private final FocusTextView saleInfoText;
    @NonNull
    private final TextView addressText;
    @NonNull
    public final TextView averagePriceLabel;
    // variable
    @Nullable
    private NewHouseDetailModel houseDetail;
    /**
     * Bit 1 means a new model and bit 2 a full invalidation. The initial -1 keeps
     * hasPendingBindings true until the first pass clears it.
     */
    private long dirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites any pending bit 1. executeBindings checks bits 1 and 2 through the
            // same mask 3, so the outcome is unchanged.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object houseDetailModel) {
        boolean handled = true;
        if (49 == variableId) {
            setHouseDetail((NewHouseDetailModel) houseDetailModel);
        } else {
            handled = false;
        }
        return handled;
    }

    public void setHouseDetail(@Nullable NewHouseDetailModel houseDetailModel) {
        // The reference is set before the bit, so the scheduled pass sees it. Changes made later
        // inside the same model object show up only after another set or invalidate.
        this.houseDetail = houseDetailModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long j;
        // Taking and clearing the bits under the setters' lock means a model set during this pass
        // raises a new bit and a new rebind rather than being dropped.
        synchronized (this) {
            j = dirtyFlags;
            dirtyFlags = 0L;
        }
        NewHouseDetailModel newHouseDetailModel = this.houseDetail;
        String lookHourStr = null;
        String trafficRemarksStr = null;
        String latitudeStr = null;
        String reportHourStr = null;
        String renovationStr = null;
        String propertyRightYearNameStr = null;
        String roomNum1Str = null;
        String roomNum2Str = null;
        String saleInfoStr = null;
        String doorNumStr = null;
        String commissionStr = null;
        String remarksStr = null;
        String structureStr = null;
        String nearbyStr = null;
        String proMoneyStr = null;
        String projectSchoolStr = null;
        String developerStr = null;
        String projectTeseStr = null;
        String totalPriceStr = null;
        String buildAreaStr = null;
        String greenRateStr = null;
        String propertyNameStr = null;
        String nameStr = null;
        String addrStr = null;
        String proCompanyStr = null;
        String longitudeStr = null;
        String carNumStr = null;
        String projectRemarksStr = null;
        String endDateStr = null;
        String areaStr = null;
        String areaNameStr = null;
        String managerStr = null;
        String managerTelStr = null;
        String roomNumStr = null;
        String statusNameStr = null;
        String volRateStr = null;
        String buildNumStr = null;
        String openDateStr = null;
        // Both the computation block and the view writes depend on this one value, so the two
        // blocks always run together or not at all.
        long j2 = j & 3L;
        if (j2 != 0) {
            // With a null model the getters are skipped, but the helpers below still run on the
            // null raw values. The views then show whatever those helpers return for null.
            if (newHouseDetailModel != null) {
                lookHourStr = newHouseDetailModel.getLook_hour();
                trafficRemarksStr = newHouseDetailModel.getTraffic_remarks();
                latitudeStr = newHouseDetailModel.getLatitude();
                reportHourStr = newHouseDetailModel.getReport_hour();
                renovationStr = newHouseDetailModel.getRenovation_name();
                propertyRightYearNameStr = newHouseDetailModel.getProperty_right_year_name();
                roomNum2Str = newHouseDetailModel.getRoom_num2();
                saleInfoStr = newHouseDetailModel.getSale_info();
                doorNumStr = newHouseDetailModel.getDoor_num();
                commissionStr = newHouseDetailModel.getCommission();
                remarksStr = newHouseDetailModel.getRemarks();
                structureStr = newHouseDetailModel.getStructure_name();
                nearbyStr = newHouseDetailModel.getNearby_remarks();
                proMoneyStr = newHouseDetailModel.getPro_money();
                projectSchoolStr = newHouseDetailModel.getProject_school();
                developerStr = newHouseDetailModel.getDev_name();
                projectTeseStr = newHouseDetailModel.getProject_tese();
                totalPriceStr = newHouseDetailModel.getTotal_price();
                buildAreaStr = newHouseDetailModel.getBuild_area();
                greenRateStr = newHouseDetailModel.getGreen_rate();
                propertyNameStr = newHouseDetailModel.getPropertyName();
                nameStr = newHouseDetailModel.getName();
                addrStr = newHouseDetailModel.getAddr();
                proCompanyStr = newHouseDetailModel.getPro_company();
                longitudeStr = newHouseDetailModel.getLongitude();
                carNumStr = newHouseDetailModel.getCar_num();
                projectRemarksStr = newHouseDetailModel.getProject_remarks();
                endDateStr = newHouseDetailModel.getEnd_date();
                areaStr = newHouseDetailModel.getArea();
                areaNameStr = newHouseDetailModel.getAreaName();
                managerStr = newHouseDetailModel.getManager();
                managerTelStr = newHouseDetailModel.getManager_tel();
                roomNum1Str = newHouseDetailModel.getRoom_num1();
                statusNameStr = newHouseDetailModel.getStatusName();
                volRateStr = newHouseDetailModel.getVol_rate();
                buildNumStr = newHouseDetailModel.getBuild_num();
                openDateStr = newHouseDetailModel.getOpen_date();
            }
            // A unit-bearing value goes to concatOrNotAvailable with its unit string, for example
            // a look hour plus the hour_unit string. Plain values go through valueOrNotAvailable
            // alone.
            lookHourStr = CommonUtils.concatOrNotAvailable(lookHourStr, lookHourItem.getResources().getString(R.string.hour_unit));
            trafficRemarksStr = CommonUtils.valueOrNotAvailable(trafficRemarksStr);
            latitudeStr = CommonUtils.valueOrNotAvailable(latitudeStr);
            // The report hour borrows lookHourItem's Resources for the hour unit. Views in one
            // screen resolve the same string ids, so it does not matter which view supplies them.
            reportHourStr = CommonUtils.concatOrNotAvailable(reportHourStr, lookHourItem.getResources().getString(R.string.hour_unit));
            renovationStr = CommonUtils.valueOrNotAvailable(renovationStr);
            propertyRightYearNameStr = CommonUtils.valueOrNotAvailable(propertyRightYearNameStr);
            saleInfoStr = CommonUtils.valueOrNotAvailable(saleInfoStr);
            doorNumStr = CommonUtils.concatOrNotAvailable(doorNumStr, doorNumItem.getResources().getString(R.string.household_unit));
            commissionStr = CommonUtils.valueOrNotAvailable(commissionStr);
            remarksStr = CommonUtils.valueOrNotAvailable(remarksStr);
            structureStr = CommonUtils.valueOrNotAvailable(structureStr);
            nearbyStr = CommonUtils.valueOrNotAvailable(nearbyStr);
            // The same how_much_per_square_metre_unit string is used here for the project price
            // and again below for the total price.
            proMoneyStr = CommonUtils.concatOrNotAvailable(proMoneyStr, priceItem.getResources().getString(R.string.how_much_per_square_metre_unit));
            projectSchoolStr = CommonUtils.valueOrNotAvailable(projectSchoolStr);
            developerStr = CommonUtils.valueOrNotAvailable(developerStr);
            projectTeseStr = CommonUtils.valueOrNotAvailable(projectTeseStr);
            totalPriceStr = CommonUtils.concatOrNotAvailable(totalPriceStr, totalPriceText.getResources().getString(R.string.how_much_per_square_metre_unit));
            buildAreaStr = CommonUtils.concatOrNotAvailable(buildAreaStr, buildAreaItem.getResources().getString(R.string.square_meter_unit));
            greenRateStr = CommonUtils.valueOrNotAvailable(greenRateStr);
            propertyNameStr = CommonUtils.valueOrNotAvailable(propertyNameStr);
            nameStr = CommonUtils.valueOrNotAvailable(nameStr);
            addrStr = CommonUtils.valueOrNotAvailable(addrStr);
            proCompanyStr = CommonUtils.valueOrNotAvailable(proCompanyStr);
            longitudeStr = CommonUtils.valueOrNotAvailable(longitudeStr);
            carNumStr = CommonUtils.concatOrNotAvailable(carNumStr, carNumItem.getResources().getString(R.string.several_unit));
            projectRemarksStr = CommonUtils.valueOrNotAvailable(projectRemarksStr);
            endDateStr = CommonUtils.valueOrNotAvailable(endDateStr);
            // The area uses square_meter_unit looked up through openDateItem. The result is shown
            // on the right side of that same row.
            areaStr = CommonUtils.concatOrNotAvailable(areaStr, openDateItem.getResources().getString(R.string.square_meter_unit));
            areaNameStr = CommonUtils.valueOrNotAvailable(areaNameStr);
            managerStr = CommonUtils.valueOrNotAvailable(managerStr);
            managerTelStr = CommonUtils.valueOrNotAvailable(managerTelStr);
            // Two room numbers are joined with the half_line string as separator and the room_unit
            // string as suffix. Both raw values are passed even when one or both are null.
            roomNumStr = CommonUtils.joinWithSeparatorAndSuffix(roomNum1Str, roomNum2Str, roomItem.getResources().getString(R.string.half_line), roomItem.getResources().getString(R.string.room_unit));
            statusNameStr = CommonUtils.valueOrNotAvailable(statusNameStr);
            volRateStr = CommonUtils.valueOrNotAvailable(volRateStr);
            buildNumStr = CommonUtils.valueOrNotAvailable(buildNumStr);
            openDateStr = CommonUtils.valueOrNotAvailable(openDateStr);
        }
        if (j2 != 0) {
            // Each ShowLeftAndRightTitleValue row receives two unrelated values in fixed pairs.
            // For example, buildAreaItem shows the end date on the left and the building area on
            // the right, and lookHourItem shows the report hour left and the look hour right.
            TextViewBindingAdapter.setText(this.titleText, nameStr);
            this.buildAreaItem.setLeftTitleValue(endDateStr);
            this.buildAreaItem.setRightTitleValue(buildAreaStr);
            this.greenRateItem.setLeftTitleValue(greenRateStr);
            this.greenRateItem.setRightTitleValue(volRateStr);
            this.carNumItem.setLeftTitleValue(carNumStr);
            this.carNumItem.setRightTitleValue(buildNumStr);
            this.renovationItem.setLeftTitleValue(renovationStr);
            this.renovationItem.setRightTitleValue(structureStr);
            this.doorNumItem.setLeftTitleValue(doorNumStr);
            this.doorNumItem.setRightTitleValue(proCompanyStr);
            this.priceItem.setLeftTitleValue(proMoneyStr);
            this.priceItem.setRightTitleValue(statusNameStr);
            this.coordinatesItem.setLeftTitleValue(latitudeStr);
            this.coordinatesItem.setRightTitleValue(longitudeStr);
            this.lookHourItem.setLeftTitleValue(reportHourStr);
            this.lookHourItem.setRightTitleValue(lookHourStr);
            // managerItem and developerItem get only a left value. Their right side is never
            // written by this binding.
            this.managerItem.setLeftTitleValue(managerStr);
            TextViewBindingAdapter.setText(this.managerTelText, managerTelStr);
            TextViewBindingAdapter.setText(this.totalPriceText, totalPriceStr);
            TextViewBindingAdapter.setText(this.featuresText, projectTeseStr);
            TextViewBindingAdapter.setText(this.schoolText, projectSchoolStr);
            TextViewBindingAdapter.setText(this.trafficText, trafficRemarksStr);
            TextViewBindingAdapter.setText(this.nearbyText, nearbyStr);
            TextViewBindingAdapter.setText(this.remarksText, remarksStr);
            TextViewBindingAdapter.setText(this.projectRemarksText, projectRemarksStr);
            TextViewBindingAdapter.setText(this.saleInfoText, saleInfoStr);
            TextViewBindingAdapter.setText(this.commissionText, commissionStr);
            TextViewBindingAdapter.setText(this.addressText, addrStr);
            // roomItem pairs the area name on the left with the joined room string on the right.
            // openDateItem below pairs the open date with the area plus its unit.
            this.roomItem.setLeftTitleValue(areaNameStr);
            this.roomItem.setRightTitleValue(roomNumStr);
            this.propertyItem.setLeftTitleValue(propertyNameStr);
            this.propertyItem.setRightTitleValue(propertyRightYearNameStr);
            this.developerItem.setLeftTitleValue(developerStr);
            this.openDateItem.setLeftTitleValue(openDateStr);
            this.openDateItem.setRightTitleValue(areaStr);
        }
    }

    public NewHouseDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 28 slots cover indices 0 to 27. Slots 26 and 27 come from sViewsWithIds, and the rest
        // come from the layout's binding tags.
        Object[] bindings = mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds);
        this.buildAreaItem = (ShowLeftAndRightTitleValue) bindings[10];
        this.buildAreaItem.setTag(null);
        this.carNumItem = (ShowLeftAndRightTitleValue) bindings[12];
        this.carNumItem.setTag(null);
        this.featuresText = (TextView) bindings[20];
        this.featuresText.setTag(null);
        this.coordinatesItem = (ShowLeftAndRightTitleValue) bindings[16];
        this.coordinatesItem.setTag(null);
        this.commissionText = (FocusTextView) bindings[4];
        this.commissionText.setTag(null);
        this.developerItem = (ShowLeftAndRightTitleValue) bindings[8];
        this.developerItem.setTag(null);
        this.doorNumItem = (ShowLeftAndRightTitleValue) bindings[14];
        this.doorNumItem.setTag(null);
        this.greenRateItem = (ShowLeftAndRightTitleValue) bindings[11];
        this.greenRateItem.setTag(null);
        this.lookHourItem = (ShowLeftAndRightTitleValue) bindings[17];
        this.lookHourItem.setTag(null);
        // contentView and averagePriceLabel are id-mapped, so their tags are left as they are and
        // nothing in executeBindings writes to them.
        this.contentView = (ScrollView) bindings[26];
        this.renovationItem = (ShowLeftAndRightTitleValue) bindings[13];
        this.renovationItem.setTag(null);
        this.schoolText = (TextView) bindings[21];
        this.schoolText.setTag(null);
        this.trafficText = (TextView) bindings[22];
        this.trafficText.setTag(null);
        this.nearbyText = (TextView) bindings[23];
        this.nearbyText.setTag(null);
        this.remarksText = (TextView) bindings[24];
        this.remarksText.setTag(null);
        this.projectRemarksText = (TextView) bindings[25];
        this.projectRemarksText.setTag(null);
        this.priceItem = (ShowLeftAndRightTitleValue) bindings[15];
        this.priceItem.setTag(null);
        this.roomItem = (ShowLeftAndRightTitleValue) bindings[6];
        this.roomItem.setTag(null);
        this.propertyItem = (ShowLeftAndRightTitleValue) bindings[7];
        this.propertyItem.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.managerItem = (ShowLeftAndRightTitleValue) bindings[18];
        this.managerItem.setTag(null);
        this.openDateItem = (ShowLeftAndRightTitleValue) bindings[9];
        this.openDateItem.setTag(null);
        this.managerTelText = (TextView) bindings[19];
        this.managerTelText.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.totalPriceText = (TextView) bindings[2];
        this.totalPriceText.setTag(null);
        this.saleInfoText = (FocusTextView) bindings[3];
        this.saleInfoText.setTag(null);
        this.addressText = (TextView) bindings[5];
        this.addressText.setTag(null);
        this.averagePriceLabel = (TextView) bindings[27];
        setRootTag(root);
        // This runs only after every final view field is set, since the rebind it requests reads
        // all of them.
        invalidateAll();
    }
}
