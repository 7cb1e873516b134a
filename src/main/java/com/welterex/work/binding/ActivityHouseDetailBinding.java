/*
 * Binds a house-detail screen: four variables (a source text, a HouseDetailModel, a subtitle and a
 * remark) are formatted into labels, two-column rows and text views, and two included sub-layouts
 * are driven along with them. Each setter stores its value, ORs in a dirty bit and asks the base
 * class to rebind. executeBindings later takes and clears the bits under the object's lock and
 * refreshes only the views whose bit is set. invalidateAll sets the full-rebind bit 0x40, which
 * every refresh branch also tests, and the constructor calls it so the first pass fills every
 * view.
 */
package com.welterex.work.binding;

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

public class ActivityHouseDetailBinding extends android.databinding.ViewDataBinding {
	/**
	 * Says which layouts are included and under which parent: slot 1 (detailContainer) holds the
	 * other-house list at slot 28, and slot 0 (rootLayout) holds the bottom layout at slot 29.
	 */
	@Nullable
	private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
	/**
	 * Maps view ids to slots 30 to 32 for views that have no binding expression and are found by
	 * id alone.
	 */
	@Nullable
	private static final SparseIntArray viewsWithIds;
	/**
	 * Exposed for callers; no variable ever writes to it.
	 */
	@NonNull
	public final ScrollViewNoScrollToChildView scrollView;
	@NonNull
	public final FlowLayout flowTags;

	/**
	 * Included child binding. This binding invalidates it, checks it for pending work and executes
	 * it at the end of every pass.
	 */
	@Nullable
	public final HouseDetailBinding8 bottomBinding;
	/**
	 * Included child binding, handled the same way as bottomBinding.
	 */
	@Nullable
	public final OtherHouseListBinding otherHouseBinding;
	@NonNull
	public final LinearLayout officeBuildingLayout;

	/**
	 * Slot 1, the parent view of the other-house include.
	 */
	@NonNull
	private final LinearLayout detailContainer;
	@NonNull
	private final ShowLeftAndRightTitleValue roomAreaItem;
	@NonNull
	private final ShowLeftAndRightTitleValue floorItem;
	@NonNull
	private final ShowLabelTextView statusLabel;
	@NonNull
	private final ShowLeftAndRightTitleValue buildNumItem;
	@NonNull
	private final ShowLeftAndRightTitleValue ownerItem;
	@NonNull
	private final ShowLeftAndRightTitleValue fitmentItem;
	@NonNull
	private final ShowLeftAndRightTitleValue yearItem;
	@NonNull
	private final ShowLeftAndRightTitleValue lockedItem;
	@NonNull
	private final ShowLeftAndRightTitleValue fromItem;
	@NonNull
	private final ShowLabelTextView layoutLabel;
	@NonNull
	private final TextView houseDicText;
	@NonNull
	private final ShowLabelTextView authNumberLabel;
	@NonNull
	private final ShowLeftAndRightTitleValue ladderItem;
	@NonNull
	private final ShowLeftAndRightTitleValue undergroundItem;
	@NonNull
	private final ShowLabelTextView waveLabel;
	@NonNull
	private final ShowLabelTextView houseRemarksLabel;
	@NonNull
	private final ShowLabelTextView remarksLabel;
	@NonNull
	private final ShowLeftAndRightTitleValue createItem;
	@NonNull
	private final TextView phoneText;
	@NonNull
	private final TextView totalPriceText;
	@NonNull
	private final TextView unitPriceText;
	@NonNull
	private final ShowLabelTextView spaceLabel;
	@NonNull
	private final ShowLabelTextView addressLabel;
	@NonNull
	private final ShowLabelTextView subtitleLabel;
	@NonNull
	private final ShowLabelTextView sourceLabel;
	@NonNull
	private final ShowLabelTextView remarkLabel;
	/**
	 * Slot 0, the root view, which also hosts the bottom include.
	 */
	@NonNull
	public final RelativeLayout rootLayout;

	// 0x40 marks a full rebind; 0x4, 0x8, 0x10 and 0x20 mark the bound variables.
	private long mDirtyFlags = -1L;

	/**
	 * Read only inside executeBindings; setting it raises bit 0x4.
	 */
	@Nullable
	private String mSourceText;

	/**
	 * Drives nearly every view; setting it raises bit 0x8.
	 */
	@Nullable
	private HouseDetailModel mHouseDetail;

	/**
	 * Shown in subtitleLabel; setting it raises bit 0x10.
	 */
	@Nullable
	private String mSubtitle;

	/**
	 * Shown in remarkLabel. The model's remarks and house_remarks go to remarksLabel and
	 * houseRemarksLabel instead. Setting it raises bit 0x20.
	 */
	@Nullable
	private String mRemark;

	static {
		// 33 is the total slot count and must match the count passed to mapBindings in the
		// constructor.
		includedLayouts = new android.databinding.ViewDataBinding.IncludedLayouts(33);
		includedLayouts.setIncludes(1, new String[] { "activity_house_detail_other_house_list" }, new int[] { 28 }, new int[] { R.layout.activity_house_detail_other_house_list });
		includedLayouts.setIncludes(0, new String[] { "activity_house_detail_bottom" }, new int[] { 29 }, new int[] { R.layout.activity_house_detail_bottom });
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.content_view, 30);
		viewsWithIds.put(R.id.flTag, 31);
		viewsWithIds.put(R.id.llOfficeBuildingLayout, 32);
	}

	public ActivityHouseDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
		// The 2 is the base class's local-field count; onFieldChange below ignores every field
		// change, so these slots never cause a rebind.
		super(bindingComponent, view, 2);
		// Fills a 33-slot array from the view tree: slots 0 to 27 are tagged views, 28 and 29 the
		// included bindings, and 30 to 32 the id-only views.
		final Object[] bindings = mapBindings(bindingComponent, view, 33, includedLayouts, viewsWithIds);
		this.scrollView = (ScrollViewNoScrollToChildView) bindings[30];
		this.flowTags = (FlowLayout) bindings[31];
		this.bottomBinding = (HouseDetailBinding8) bindings[29];
		// Registers the included binding with this one as its container.
		setContainedBinding(this.bottomBinding);
		this.otherHouseBinding = (OtherHouseListBinding) bindings[28];
		setContainedBinding(this.otherHouseBinding);
		this.officeBuildingLayout = (LinearLayout) bindings[32];
		this.detailContainer = (LinearLayout) bindings[1];
		// Clears the tag that mapBindings used to find the view; the same is done for every tagged
		// view below.
		this.detailContainer.setTag(null);
		this.roomAreaItem = (ShowLeftAndRightTitleValue) bindings[10];
		this.roomAreaItem.setTag(null);
		this.floorItem = (ShowLeftAndRightTitleValue) bindings[11];
		this.floorItem.setTag(null);
		this.statusLabel = (ShowLabelTextView) bindings[12];
		this.statusLabel.setTag(null);
		this.buildNumItem = (ShowLeftAndRightTitleValue) bindings[13];
		this.buildNumItem.setTag(null);
		this.ownerItem = (ShowLeftAndRightTitleValue) bindings[14];
		this.ownerItem.setTag(null);
		this.fitmentItem = (ShowLeftAndRightTitleValue) bindings[15];
		this.fitmentItem.setTag(null);
		this.yearItem = (ShowLeftAndRightTitleValue) bindings[16];
		this.yearItem.setTag(null);
		this.lockedItem = (ShowLeftAndRightTitleValue) bindings[17];
		this.lockedItem.setTag(null);
		this.fromItem = (ShowLeftAndRightTitleValue) bindings[18];
		this.fromItem.setTag(null);
		this.layoutLabel = (ShowLabelTextView) bindings[19];
		this.layoutLabel.setTag(null);
		this.houseDicText = (TextView) bindings[2];
		this.houseDicText.setTag(null);
		this.authNumberLabel = (ShowLabelTextView) bindings[20];
		this.authNumberLabel.setTag(null);
		this.ladderItem = (ShowLeftAndRightTitleValue) bindings[21];
		this.ladderItem.setTag(null);
		this.undergroundItem = (ShowLeftAndRightTitleValue) bindings[22];
		this.undergroundItem.setTag(null);
		this.waveLabel = (ShowLabelTextView) bindings[23];
		this.waveLabel.setTag(null);
		this.houseRemarksLabel = (ShowLabelTextView) bindings[24];
		this.houseRemarksLabel.setTag(null);
		this.remarksLabel = (ShowLabelTextView) bindings[25];
		this.remarksLabel.setTag(null);
		this.createItem = (ShowLeftAndRightTitleValue) bindings[26];
		this.createItem.setTag(null);
		this.phoneText = (TextView) bindings[27];
		this.phoneText.setTag(null);
		this.totalPriceText = (TextView) bindings[3];
		this.totalPriceText.setTag(null);
		this.unitPriceText = (TextView) bindings[4];
		this.unitPriceText.setTag(null);
		this.spaceLabel = (ShowLabelTextView) bindings[5];
		this.spaceLabel.setTag(null);
		this.addressLabel = (ShowLabelTextView) bindings[6];
		this.addressLabel.setTag(null);
		this.subtitleLabel = (ShowLabelTextView) bindings[7];
		this.subtitleLabel.setTag(null);
		this.sourceLabel = (ShowLabelTextView) bindings[8];
		this.sourceLabel.setTag(null);
		this.remarkLabel = (ShowLabelTextView) bindings[9];
		this.remarkLabel.setTag(null);
		this.rootLayout = (RelativeLayout) bindings[0];
		this.rootLayout.setTag(null);
		// Associates this binding with its root view so it can be looked up from the view.
		setRootTag(view);
		// Comes last because it dereferences both included bindings and schedules the first pass,
		// so every field must already be assigned.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Plain assignment rather than OR. Any pending bits are replaced, but 0x40 alone
			// triggers every branch of executeBindings, so nothing is lost.
			mDirtyFlags = 0x40L;
		}
		otherHouseBinding.invalidateAll();
		bottomBinding.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		// Checks this binding's own bits first, then each included binding; any one with pending
		// work makes the whole answer true.
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (otherHouseBinding.hasPendingBindings()) {
			return true;
		}
		if (bottomBinding.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Each id matches the one its setter passes to notifyPropertyChanged. A value of the wrong
		// type throws ClassCastException at the cast. An unknown id returns false and the value is
		// ignored.
		switch (variableId) {
		case 82:
			setSourceText((String) variable);
			return true;
		case 21:
			setHouseDetail((HouseDetailModel) variable);
			return true;
		case 10:
			setSubtitle((String) variable);
			return true;
		case 69:
			setRemark((String) variable);
			return true;
		default:
			return false;
		}
	}

	public void setSourceText(@Nullable String sourceText) {
		// Several setter calls before a pass merge into one. For example, setSourceText then
		// setRemark leave 0x4 | 0x20 = 0x24, so only the source and remark labels are refreshed
		// and the house views are left alone.
		this.mSourceText = sourceText;
		synchronized (this) {
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(82);
		super.requestRebind();
	}

	public void setHouseDetail(@Nullable HouseDetailModel houseDetail) {
		// Replacing the model with null still raises 0x8, so every house view is rewritten from
		// null inputs on the next pass.
		this.mHouseDetail = houseDetail;
		synchronized (this) {
			mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(21);
		super.requestRebind();
	}

	public void setSubtitle(@Nullable String subtitle) {
		this.mSubtitle = subtitle;
		synchronized (this) {
			mDirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(10);
		super.requestRebind();
	}

	public void setRemark(@Nullable String remark) {
		this.mRemark = remark;
		synchronized (this) {
			mDirtyFlags |= 0x20L;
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
		long dirtyFlags = 0;
		// Takes and clears the bits under the lock, so a setter called while this pass runs raises
		// a bit for a later pass instead of being wiped out.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// Each variable is read once into a local, and every branch below works from that
		// snapshot.
		String sourceText = mSourceText;
		HouseDetailModel houseDetail = mHouseDetail;
		String subtitle = mSubtitle;
		String remark = mRemark;
		int sourceLabelVisibility = 0;
		String sourceTextValue = null;
		int authNumberVisibility = 0;
		String roomTypeValue = null;
		String areaValue = null;
		String floorValue = null;
		String orientationValue = null;
		String statusValue = null;
		String buildNumValue = null;
		String roomNumValue = null;
		String ownerNameValue = null;
		String propertyNameValue = null;
		String fitmentValue = null;
		String ownerTypeValue = null;
		String yearValue = null;
		String levelValue = null;
		String lockedValue = null;
		String entrustValue = null;
		String fromValue = null;
		String typeValue = null;
		String layoutValue = null;
		String housedicValue = null;
		String authNumberValue = null;
		String cargoliftValue = null;
		String elevatorValue = null;
		String propertyMoneyValue = null;
		String undergroundValue = null;
		String airDateValue = null;
		String houseRemarksValue = null;
		String remarksValue = null;
		String createDateValue = null;
		String eNameValue = null;
		String phoneValue = null;
		String totalPriceValue = null;
		String unitPriceValue = null;
		String areaStreetValue = null;
		String houseAddrValue = null;
		String subtitleValue = null;
		String remarkValue = null;
		// Only a full rebind reads AppConfig.isNeedUnit, so a change to that setting appears only
		// after invalidateAll. True makes the source label VISIBLE, false makes it GONE.
		if ((dirtyFlags & 0x40L) != 0) {
			boolean isNeedUnit = AppConfig.isNeedUnit();
			if ((dirtyFlags & 0x40L) != 0) {
				if (isNeedUnit) {
					dirtyFlags |= 0x400L;
				} else {
					dirtyFlags |= 0x200L;
				}
			}
			sourceLabelVisibility = isNeedUnit ? View.VISIBLE : View.GONE;
		}
		// Mask 0x44 runs this on a source-text change or a full rebind.
		if ((dirtyFlags & 0x44L) != 0) {
			sourceTextValue = CommonUtils.valueOrNotAvailable(sourceText);
		}
		// Runs on a model change (0x8) or a full rebind. With a null model every local keeps its
		// default, null strings and isLocked false, so each value is computed from null and the
		// locked row gets the app_no string.
		if ((dirtyFlags & 0x48L) != 0) {
			String houseAddr = null;
			String yearName = null;
			String houseRemarks = null;
			String entrustName = null;
			String levelName = null;
			String streeName = null;
			String housedic = null;
			String unitPrice = null;
			String houseOwnerName = null;
			String statusName = null;
			String createDate = null;
			String propertyName = null;
			String totalPrice = null;
			String propertyBuildNum = null;
			boolean isLocked = false;
			String area = null;
			String orientationName = null;
			String airEdate = null;
			String propertyMoney = null;
			String elevatorNum = null;
			String airSdate = null;
			String undergroundfloorNum = null;
			String remarks = null;
			String roomType = null;
			String propertyRoomNum = null;
			String phone = null;
			String eName = null;
			String cargoliftNum = null;
			String fitmentName = null;
			String areaName = null;
			String floor = null;
			String ownerType = null;
			String layoutName = null;
			String typeName = null;
			String authNumber = null;
			String fromName = null;
			if (houseDetail != null) {
				houseAddr = houseDetail.getHouse_addr();
				yearName = houseDetail.getYearName();
				houseRemarks = houseDetail.getHouse_remarks();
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
				airEdate = houseDetail.getAir_edate();
				propertyMoney = houseDetail.getProperty_money();
				elevatorNum = houseDetail.getElevator_num();
				airSdate = houseDetail.getAir_sdate();
				undergroundfloorNum = houseDetail.getUndergroundfloor_num();
				remarks = houseDetail.getRemarks();
				roomType = houseDetail.getRoomType();
				propertyRoomNum = houseDetail.getProperty_room_num();
				phone = houseDetail.getPhone();
				eName = houseDetail.getEName();
				cargoliftNum = houseDetail.getCargolift_num();
				fitmentName = houseDetail.getFitmentName();
				areaName = houseDetail.getAreaName();
				floor = houseDetail.getFloor();
				ownerType = houseDetail.getOwnerType();
				layoutName = houseDetail.getLayoutName();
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
			houseAddrValue = CommonUtils.valueOrNotAvailable(houseAddr);
			yearValue = CommonUtils.valueOrNotAvailable(yearName);
			houseRemarksValue = CommonUtils.valueOrNotAvailable(houseRemarks);
			entrustValue = CommonUtils.valueOrNotAvailable(entrustName);
			levelValue = CommonUtils.valueOrNotAvailable(levelName);
			housedicValue = CommonUtils.valueOrNotAvailable(housedic);
			// Resources are taken from a view only to reach the app's strings; the unit strings
			// are looked up again on every pass through this branch.
			unitPriceValue = CommonUtils.concatOrNotAvailable(unitPrice, unitPriceText.getResources().getString(R.string.how_much_per_square_metre_unit));
			ownerNameValue = CommonUtils.valueOrNotAvailable(houseOwnerName);
			statusValue = CommonUtils.valueOrNotAvailable(statusName);
			createDateValue = CommonUtils.valueOrNotAvailable(createDate);
			propertyNameValue = CommonUtils.valueOrNotAvailable(propertyName);
			// App.detailHouseType is read only here. A value of 2 picks the per-month unit and any
			// other value picks the million-yuan unit, so a later change shows only after the
			// model is set again or all is invalidated.
			totalPriceValue = CommonUtils.concatOrNotAvailable(totalPrice, totalPriceText.getResources().getString(App.detailHouseType == 2 ? R.string.how_much_per_month_unit : R.string.million_yuan_unit));
			buildNumValue = CommonUtils.valueOrNotAvailable(propertyBuildNum);
			// The locked row's left side shows the app_yes or app_no string, never a raw boolean.
			if (isLocked) {
				lockedValue = lockedItem.getResources().getString(R.string.app_yes);
			} else {
				lockedValue = lockedItem.getResources().getString(R.string.app_no);
			}
			areaValue = CommonUtils.concatOrNotAvailable(area, roomAreaItem.getResources().getString(R.string.square_meter_unit));
			orientationValue = CommonUtils.valueOrNotAvailable(orientationName);
			// The underground row pairs the property money on its left (per-square-metre unit)
			// with the underground floor count on its right (layer unit).
			propertyMoneyValue = CommonUtils.concatOrNotAvailable(propertyMoney, undergroundItem.getResources().getString(R.string.how_much_per_square_metre_unit));
			elevatorValue = CommonUtils.concatOrNotAvailable(elevatorNum, ladderItem.getResources().getString(R.string.ladder_unit));
			// Start and end dates are combined with the wave_number string as the separator
			// argument and shown in waveLabel.
			airDateValue = CommonUtils.joinWithSeparator(airSdate, airEdate, waveLabel.getResources().getString(R.string.wave_number));
			undergroundValue = CommonUtils.concatOrNotAvailable(undergroundfloorNum, undergroundItem.getResources().getString(R.string.layer_unit));
			remarksValue = CommonUtils.valueOrNotAvailable(remarks);
			roomTypeValue = CommonUtils.valueOrNotAvailable(roomType);
			roomNumValue = CommonUtils.valueOrNotAvailable(propertyRoomNum);
			phoneValue = CommonUtils.valueOrNotAvailable(phone);
			eNameValue = CommonUtils.valueOrNotAvailable(eName);
			cargoliftValue = CommonUtils.concatOrNotAvailable(cargoliftNum, ladderItem.getResources().getString(R.string.ladder_unit));
			fitmentValue = CommonUtils.valueOrNotAvailable(fitmentName);
			// Area and street names are combined with the space string as the separator argument
			// and shown in spaceLabel.
			areaStreetValue = CommonUtils.joinWithSeparator(areaName, streeName, spaceLabel.getResources().getString(R.string.space));
			floorValue = CommonUtils.concatOrNotAvailable(floor, floorItem.getResources().getString(R.string.layer_unit));
			ownerTypeValue = CommonUtils.valueOrNotAvailable(ownerType);
			layoutValue = CommonUtils.valueOrNotAvailable(layoutName);
			typeValue = CommonUtils.valueOrNotAvailable(typeName);
			authNumberValue = CommonUtils.valueOrNotAvailable(authNumber);
			boolean isAuthNumberEmpty = CommonUtils.isEmpty(authNumber);
			fromValue = CommonUtils.valueOrNotAvailable(fromName);
			// The auth number row is GONE when CommonUtils.isEmpty(authNumber) is true and VISIBLE
			// otherwise; its text is set either way.
			authNumberVisibility = isAuthNumberEmpty ? View.GONE : View.VISIBLE;
			if ((dirtyFlags & 0x48L) != 0) {
				if (isAuthNumberEmpty) {
					dirtyFlags |= 0x1000L;
				} else {
					dirtyFlags |= 0x800L;
				}
			}
		}
		// Mask 0x50 runs this on a subtitle change or a full rebind.
		if ((dirtyFlags & 0x50L) != 0) {
			subtitleValue = CommonUtils.valueOrNotAvailable(subtitle);
		}
		// Mask 0x60 runs this on a remark change or a full rebind.
		if ((dirtyFlags & 0x60L) != 0) {
			remarkValue = CommonUtils.valueOrNotAvailable(remark);
		}
		// Views are written only inside the branch for their own bit, so a change to another
		// variable leaves these views as they were. The null defaults computed above are never
		// applied when this mask misses.
		if ((dirtyFlags & 0x48L) != 0) {
			this.roomAreaItem.setLeftTitleValue(roomTypeValue);
			this.roomAreaItem.setRightTitleValue(areaValue);
			this.floorItem.setLeftTitleValue(floorValue);
			this.floorItem.setRightTitleValue(orientationValue);
			this.statusLabel.setLabelValue(statusValue);
			this.buildNumItem.setLeftTitleValue(buildNumValue);
			this.buildNumItem.setRightTitleValue(roomNumValue);
			this.ownerItem.setLeftTitleValue(ownerNameValue);
			this.ownerItem.setRightTitleValue(propertyNameValue);
			this.fitmentItem.setLeftTitleValue(fitmentValue);
			this.fitmentItem.setRightTitleValue(ownerTypeValue);
			this.yearItem.setLeftTitleValue(yearValue);
			this.yearItem.setRightTitleValue(levelValue);
			this.lockedItem.setLeftTitleValue(lockedValue);
			this.lockedItem.setRightTitleValue(entrustValue);
			this.fromItem.setLeftTitleValue(fromValue);
			this.fromItem.setRightTitleValue(typeValue);
			this.layoutLabel.setLabelValue(layoutValue);
			// Text views go through TextViewBindingAdapter.setText, while the custom widgets take
			// their values through their own setters.
			android.databinding.adapters.TextViewBindingAdapter.setText(this.houseDicText, housedicValue);
			this.authNumberLabel.setVisibility(authNumberVisibility);
			this.authNumberLabel.setLabelValue(authNumberValue);
			this.ladderItem.setLeftTitleValue(cargoliftValue);
			this.ladderItem.setRightTitleValue(elevatorValue);
			this.undergroundItem.setLeftTitleValue(propertyMoneyValue);
			this.undergroundItem.setRightTitleValue(undergroundValue);
			this.waveLabel.setLabelValue(airDateValue);
			this.houseRemarksLabel.setLabelValue(houseRemarksValue);
			this.remarksLabel.setLabelValue(remarksValue);
			this.createItem.setLeftTitleValue(createDateValue);
			this.createItem.setRightTitleValue(eNameValue);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, phoneValue);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.totalPriceText, totalPriceValue);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.unitPriceText, unitPriceValue);
			this.spaceLabel.setLabelValue(areaStreetValue);
			this.addressLabel.setLabelValue(houseAddrValue);
		}
		if ((dirtyFlags & 0x50L) != 0) {
			this.subtitleLabel.setLabelValue(subtitleValue);
		}
		// Visibility follows the full-rebind bit alone, while the text below follows 0x44; a
		// source-text change never alters visibility.
		if ((dirtyFlags & 0x40L) != 0) {
			this.sourceLabel.setVisibility(sourceLabelVisibility);
		}
		if ((dirtyFlags & 0x44L) != 0) {
			this.sourceLabel.setLabelValue(sourceTextValue);
		}
		if ((dirtyFlags & 0x60L) != 0) {
			this.remarkLabel.setLabelValue(remarkValue);
		}
		// Both included bindings are executed on every pass, whatever this binding's own bits
		// were.
		executeBindingsOn(otherHouseBinding);
		executeBindingsOn(bottomBinding);
	}
}
