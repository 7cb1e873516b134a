/*
 * Fills a house-detail screen from a HouseDetailModel, four loose values (hidden, title, subtitle,
 * extra) and an app-wide unit setting, and drives two included layouts. Each setter records one
 * bit in dirtyFlags and requests a rebind. executeBindings takes and clears the bits, computes
 * display strings only for the groups whose bits are set, and writes them into the matching rows
 * and labels. Most strings pass through CommonUtils helpers, some with unit text from resources.
 * The included bindings are invalidated, checked for pending work and executed together with this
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

import com.welterex.work.App;
import com.welterex.work.R;
import com.welterex.work.data.model.HouseDetailModel;
import com.welterex.work.manager.config.AppConfig;
import com.welterex.work.ui.view.widget.ScrollViewNoScrollToChildView;
import com.welterex.work.ui.view.widget.ShowLabelTextView;
import com.welterex.work.ui.view.widget.ShowLeftAndRightTitleValue;
import com.welterex.work.utils.CommonUtils;

import org.apmem.tools.layouts.FlowLayout;

public class VillaHouseDetailBinding extends ViewDataBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts INCLUDES;
	@Nullable
	private static final SparseIntArray VIEWS_WITH_IDS;
	/**
	 * Bits: 4 hidden, 8 title, 16 subtitle, 32 extra, 64 houseDetail, 128 full refresh. Each mask
	 * in executeBindings is one value bit ORed with 128, so a full refresh recomputes every group.
	 */
	private long dirtyFlags;
	@Nullable
	private Boolean hidden;
	@Nullable
	private String title;
	@Nullable
	private String subtitle;
	@Nullable
	private String extra;
	@Nullable
	private HouseDetailModel houseDetail;
	@NonNull
	public final ScrollViewNoScrollToChildView contentView;
	@NonNull
	public final FlowLayout flowTag;
	@Nullable
	public final HouseDetailBinding8 bottomBinding;
	@Nullable
	public final OtherHouseListBinding otherHouseBinding;
	@NonNull
	private final LinearLayout containerLayout;
	@NonNull
	private final ShowLeftAndRightTitleValue roomTypeRow;
	@NonNull
	private final ShowLeftAndRightTitleValue floorRow;
	@NonNull
	private final ShowLabelTextView statusLabel;
	@NonNull
	private final ShowLeftAndRightTitleValue ownerRow;
	@NonNull
	private final ShowLeftAndRightTitleValue fitmentRow;
	@NonNull
	private final ShowLeftAndRightTitleValue sourceRow;
	@NonNull
	private final ShowLeftAndRightTitleValue lockedRow;
	@NonNull
	private final ShowLeftAndRightTitleValue typeRow;
	@NonNull
	private final ShowLeftAndRightTitleValue entrustRow;
	@NonNull
	private final ShowLeftAndRightTitleValue rentTypeRow;
	@NonNull
	private final TextView housedicText;
	@NonNull
	private final ShowLabelTextView payTypeLabel;
	@NonNull
	private final ShowLabelTextView partsLabel;
	@NonNull
	private final ShowLabelTextView remarksLabel;
	@NonNull
	private final ShowLabelTextView extraRemarksLabel;
	@NonNull
	private final ShowLeftAndRightTitleValue dateRow;
	@NonNull
	private final TextView phoneText;
	@NonNull
	private final TextView priceText;
	@NonNull
	private final TextView unitPriceText;
	@NonNull
	private final ShowLabelTextView areaLabel;
	@NonNull
	private final ShowLabelTextView addressLabel;
	@NonNull
	private final ShowLabelTextView titleLabel;
	@NonNull
	private final ShowLabelTextView extraLabel;
	@NonNull
	private final ShowLabelTextView subtitleLabel;
	@NonNull
	public final RelativeLayout rootLayout;

	static {
		// 30 view slots; the root (slot 0) includes the bottom layout as slot 27, and the
		// container (slot 1) includes the other-house list as slot 26.
		INCLUDES = new ViewDataBinding.IncludedLayouts(30);
		INCLUDES.setIncludes(1,
				new String[]{"activity_house_detail_other_house_list"},
				new int[]{26},
				new int[]{R.layout.activity_house_detail_other_house_list});
		INCLUDES.setIncludes(0,
				new String[]{"activity_house_detail_bottom"},
				new int[]{27},
				new int[]{R.layout.activity_house_detail_bottom});
		// Views found by id rather than by binding tag: the scroll view goes into slot 28 and the
		// tag flow layout into slot 29.
		VIEWS_WITH_IDS = new SparseIntArray();
		VIEWS_WITH_IDS.put(R.id.content_view, 28);
		VIEWS_WITH_IDS.put(R.id.flTag, 29);
	}

	public VillaHouseDetailBinding(@NonNull DataBindingComponent bindable, @NonNull View root) {
		// 2 is passed to the base class as the local field count, but onFieldChange returns false
		// for every field, so no observed field ever triggers a rebind.
		super(bindable, root, 2);
		// Every bit starts set until invalidateAll below replaces the value with 128.
		this.dirtyFlags = 0xFFFFFFFFFFFFFFFFL;
		Object[] objs = mapBindings(bindable, root,
				30, INCLUDES, VIEWS_WITH_IDS);
		this.contentView = (ScrollViewNoScrollToChildView) objs[28];
		this.flowTag = (FlowLayout) objs[29];
		this.bottomBinding = (HouseDetailBinding8) objs[27];
		// Registers the included binding as a child of this one so the base class treats it as
		// part of this binding.
		setContainedBinding(this.bottomBinding);
		this.otherHouseBinding = (OtherHouseListBinding) objs[26];
		setContainedBinding(this.otherHouseBinding);
		this.containerLayout = (LinearLayout) objs[1];
		this.containerLayout.setTag(null);
		this.roomTypeRow = (ShowLeftAndRightTitleValue) objs[10];
		this.roomTypeRow.setTag(null);
		this.floorRow = (ShowLeftAndRightTitleValue) objs[11];
		this.floorRow.setTag(null);
		this.statusLabel = (ShowLabelTextView) objs[12];
		this.statusLabel.setTag(null);
		this.ownerRow = (ShowLeftAndRightTitleValue) objs[13];
		this.ownerRow.setTag(null);
		this.fitmentRow = (ShowLeftAndRightTitleValue) objs[14];
		this.fitmentRow.setTag(null);
		this.sourceRow = (ShowLeftAndRightTitleValue) objs[15];
		this.sourceRow.setTag(null);
		this.lockedRow = (ShowLeftAndRightTitleValue) objs[16];
		this.lockedRow.setTag(null);
		this.typeRow = (ShowLeftAndRightTitleValue) objs[17];
		this.typeRow.setTag(null);
		this.entrustRow = (ShowLeftAndRightTitleValue) objs[18];
		this.entrustRow.setTag(null);
		this.rentTypeRow = (ShowLeftAndRightTitleValue) objs[19];
		this.rentTypeRow.setTag(null);
		this.housedicText = (TextView) objs[2];
		this.housedicText.setTag(null);
		this.payTypeLabel = (ShowLabelTextView) objs[20];
		this.payTypeLabel.setTag(null);
		this.partsLabel = (ShowLabelTextView) objs[21];
		this.partsLabel.setTag(null);
		this.remarksLabel = (ShowLabelTextView) objs[22];
		this.remarksLabel.setTag(null);
		this.extraRemarksLabel = (ShowLabelTextView) objs[23];
		this.extraRemarksLabel.setTag(null);
		this.dateRow = (ShowLeftAndRightTitleValue) objs[24];
		this.dateRow.setTag(null);
		this.phoneText = (TextView) objs[25];
		this.phoneText.setTag(null);
		this.priceText = (TextView) objs[3];
		this.priceText.setTag(null);
		this.unitPriceText = (TextView) objs[4];
		this.unitPriceText.setTag(null);
		this.areaLabel = (ShowLabelTextView) objs[5];
		this.areaLabel.setTag(null);
		this.addressLabel = (ShowLabelTextView) objs[6];
		this.addressLabel.setTag(null);
		this.titleLabel = (ShowLabelTextView) objs[7];
		this.titleLabel.setTag(null);
		this.extraLabel = (ShowLabelTextView) objs[8];
		this.extraLabel.setTag(null);
		this.subtitleLabel = (ShowLabelTextView) objs[9];
		this.subtitleLabel.setTag(null);
		this.rootLayout = (RelativeLayout) objs[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigns rather than ORs, but 128 is inside every mask, so any value bits pending
			// before this call are still covered.
			this.dirtyFlags = 128L;
		}

		// The children are invalidated too; otherwise only this binding's own views would refresh.
		this.otherHouseBinding.invalidateAll();
		this.bottomBinding.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags != 0L) {
				return true;
			}

		}

		// Reports pending work if this binding or either included binding has dirty bits.
		return this.otherHouseBinding.hasPendingBindings()
				|| this.bottomBinding.hasPendingBindings();
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// Ids: 36 hidden, 10 title, 69 subtitle, 82 extra, 21 houseDetail. Unknown ids return
		// false; a value of the wrong type throws ClassCastException.
		if (36 == variableId) {
			setHidden((Boolean) variable);
		} else if (10 == variableId) {
			setTitle((String) variable);
		} else if (69 == variableId) {
			setSubtitle((String) variable);
		} else if (82 == variableId) {
			setExtra((String) variable);
		} else if (21 == variableId) {
			setHouseDetail((HouseDetailModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setHidden(@Nullable Boolean hidden) {
		this.hidden = hidden;
		synchronized (this) {
			// Each setter ORs in only its own bit, so the next pass recomputes just that value's
			// group.
			this.dirtyFlags |= 4L;
		}
		notifyPropertyChanged(36);
		super.requestRebind();
	}

	public void setTitle(@Nullable String title) {
		this.title = title;
		synchronized (this) {
			this.dirtyFlags |= 8L;
		}
		notifyPropertyChanged(10);
		super.requestRebind();
	}

	public void setSubtitle(@Nullable String subtitle) {
		this.subtitle = subtitle;
		synchronized (this) {
			this.dirtyFlags |= 16L;
		}
		notifyPropertyChanged(69);
		super.requestRebind();
	}

	public void setExtra(@Nullable String extra) {
		this.extra = extra;
		synchronized (this) {
			this.dirtyFlags |= 32L;
		}
		notifyPropertyChanged(82);
		super.requestRebind();
	}

	public void setHouseDetail(@Nullable HouseDetailModel houseDetail) {
		this.houseDetail = houseDetail;
		synchronized (this) {
			this.dirtyFlags |= 64L;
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
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			// Taking and clearing the bits under the lock means a setter called during this pass
			// re-marks its bit and triggers another pass.
			this.dirtyFlags = 0;
		}
		Boolean hidden = this.hidden;
		String title = this.title;
		String subtitle = this.subtitle;
		String extra = this.extra;
		HouseDetailModel houseDetail = this.houseDetail;
		int bottomVisibility = 0;
		int extraVisibility = 0;
		boolean isLocked = false;
		String titleValue = null;
		String subtitleValue = null;
		String extraValue = null;
		String fitmentName = null;
		String housedic = null;
		String levelName = null;
		String phone = null;
		String houseAddr = null;
		String houseRemarks = null;
		String entrustName = null;
		String roomType = null;
		String villaTypeName = null;
		String eName = null;
		String streeName = null;
		String unitPrice = null;
		String payTypeName = null;
		String houseOwnerName = null;
		String areaName = null;
		String statusName = null;
		String housePartsName = null;
		String floor = null;
		String createDate = null;
		String propertyName = null;
		String totalPrice = null;
		String ownerType = null;
		String entrustDate = null;
		String area = null;
		String orientationName = null;
		String typeName = null;
		String rentTypeName = null;
		String bedCountName = null;
		String fromName = null;
		String remarks = null;
		String houseAddrValue = null;
		String roomTypeValue = null;
		String villaTypeNameValue = null;
		String houseRemarksValue = null;
		String entrustNameValue = null;
		String levelNameValue = null;
		String phoneValue = null;
		String eNameValue = null;
		String fitmentNameValue = null;
		String housedicValue = null;
		String unitPriceValue = null;
		String payTypeValue = null;
		String houseOwnerValue = null;
		String areaStreetValue = null;
		String statusValue = null;
		String partsValue = null;
		String floorValue = null;
		String createDateValue = null;
		String propertyValue = null;
		String totalPriceValue = null;
		String ownerTypeValue = null;
		String entrustDateValue = null;
		String lockedValue = null;
		String areaValue = null;
		String orientationValue = null;
		String typeNameValue = null;
		String rentTypeValue = null;
		String bedCountValue = null;
		String fromNameValue = null;
		String remarksValue = null;
		// Mask 132 is hidden or full refresh. safeUnbox turns a null Boolean into false, so hidden
		// null gives VISIBLE and hidden true gives GONE for the bottom layout.
		if ((dirtyFlags & 132L) != 0) {
			boolean isHidden = safeUnbox(hidden);
			if ((dirtyFlags & 132L) != 0) {
				if (isHidden) {
					dirtyFlags |= 8192L;
				} else {
					dirtyFlags |= 4096L;
				}
			}
			bottomVisibility = (isHidden) ? View.GONE : View.VISIBLE;
		}

		if ((dirtyFlags & 128L) != 0) {
			// Read only under bit 128, which only the constructor and invalidateAll set. A later
			// change to this setting shows only after the next invalidateAll.
			boolean needUnit = AppConfig.isNeedUnit();
			if ((dirtyFlags & 128L) != 0) {
				if (needUnit) {
					dirtyFlags |= 512L;
				} else {
					dirtyFlags |= 256L;
				}
			}
			extraVisibility = needUnit ? View.VISIBLE : View.GONE;
		}

		// Example: after setTitle alone the bits are 8. 8 & 136 is nonzero, so the title is
		// recomputed. 8 & 132, 8 & 144, 8 & 160 and 8 & 192 are all zero, so every other group is
		// skipped.
		if ((dirtyFlags & 136L) != 0) {
			titleValue = CommonUtils.valueOrNotAvailable(title);
		}

		if ((dirtyFlags & 144L) != 0) {
			subtitleValue = CommonUtils.valueOrNotAvailable(subtitle);
		}

		if ((dirtyFlags & 160L) != 0) {
			extraValue = CommonUtils.valueOrNotAvailable(extra);
		}

		if ((dirtyFlags & 192L) != 0) {
			// With a null model every field stays null and isLocked stays false, yet all helpers
			// below still run, so the views are rewritten and the locked row shows the app_no
			// string.
			if (houseDetail != null) {
				houseAddr = houseDetail.getHouse_addr();
				roomType = houseDetail.getRoomType();
				villaTypeName = houseDetail.getVilla_type_name();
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
				orientationName = houseDetail.getOrientationName();
				typeName = houseDetail.getTypeName();
				rentTypeName = houseDetail.getRent_type_name();
				bedCountName = houseDetail.getBed_count_name();
				fromName = houseDetail.getFromName();
				remarks = houseDetail.getRemarks();
			}

			if ((dirtyFlags & 192L) != 0) {
				if (isLocked) {
					dirtyFlags |= 2048L;
				} else {
					dirtyFlags |= 1024L;
				}
			}

			houseAddrValue = CommonUtils.valueOrNotAvailable(houseAddr);
			roomTypeValue = CommonUtils.valueOrNotAvailable(roomType);
			villaTypeNameValue = CommonUtils
					.valueOrNotAvailable(villaTypeName);
			houseRemarksValue = CommonUtils
					.valueOrNotAvailable(houseRemarks);
			entrustNameValue = CommonUtils.valueOrNotAvailable(entrustName);
			levelNameValue = CommonUtils.valueOrNotAvailable(levelName);
			phoneValue = CommonUtils.valueOrNotAvailable(phone);
			eNameValue = CommonUtils.valueOrNotAvailable(eName);
			fitmentNameValue = CommonUtils.valueOrNotAvailable(fitmentName);
			housedicValue = CommonUtils.valueOrNotAvailable(housedic);
			// The price string is combined with the per-square-metre unit resource by
			// concatOrNotAvailable; a null price still goes to the helper.
			unitPriceValue = CommonUtils
					.concatOrNotAvailable(unitPrice,
							unitPriceText.getResources()
									.getString(R.string.how_much_per_square_metre_unit));
			payTypeValue = CommonUtils.valueOrNotAvailable(payTypeName);
			houseOwnerValue = CommonUtils.valueOrNotAvailable(houseOwnerName);
			// Area name and street name are joined with the space string resource, and the result
			// is shown on areaLabel.
			areaStreetValue = CommonUtils
					.joinWithSeparator(areaName, streeName,
							areaLabel.getResources().getString(R.string.space));
			statusValue = CommonUtils.valueOrNotAvailable(statusName);
			partsValue = CommonUtils.valueOrNotAvailable(housePartsName);
			floorValue = CommonUtils.concatOrNotAvailable(floor,
					floorRow.getResources().getString(R.string.layer_unit));
			createDateValue = CommonUtils.valueOrNotAvailable(createDate);
			propertyValue = CommonUtils.valueOrNotAvailable(propertyName);
			// The unit depends on App.detailHouseType, read at bind time: 2 selects the per-month
			// unit and any other value selects the million-yuan unit. A change to that static
			// shows only on a pass with bit 64 or 128.
			totalPriceValue = CommonUtils
					.concatOrNotAvailable(totalPrice, priceText
							.getResources()
							.getString(App.detailHouseType == 2 ? R.string.how_much_per_month_unit : R.string.million_yuan_unit));
			ownerTypeValue = CommonUtils.valueOrNotAvailable(ownerType);
			entrustDateValue = CommonUtils.valueOrNotAvailable(entrustDate);
			// The lock flag becomes a yes/no string from resources rather than going through a
			// helper.
			lockedValue = isLocked ? lockedRow.getResources().getString(
					R.string.app_yes) : lockedRow.getResources()
					.getString(R.string.app_no);
			// The area is shown on roomTypeRow's right side, beside the room type, with the
			// square-metre unit appended.
			areaValue = CommonUtils
					.concatOrNotAvailable(area,
							roomTypeRow.getResources().getString(
									R.string.square_meter_unit));
			orientationValue = CommonUtils
					.valueOrNotAvailable(orientationName);
			typeNameValue = CommonUtils.valueOrNotAvailable(typeName);
			rentTypeValue = CommonUtils.valueOrNotAvailable(rentTypeName);
			bedCountValue = CommonUtils.valueOrNotAvailable(bedCountName);
			fromNameValue = CommonUtils.valueOrNotAvailable(fromName);
			remarksValue = CommonUtils.valueOrNotAvailable(remarks);
		}

		if ((dirtyFlags & 132L) != 0) {
			// Visibility applies to the included layout's root view, so the whole bottom section
			// is shown or removed.
			this.bottomBinding.getRoot().setVisibility(bottomVisibility);
		}

		// Each row pairs two model fields, for example floor and orientation, fitment and
		// property, source and level.
		if ((dirtyFlags & 192L) != 0) {
			this.roomTypeRow.setLeftTitleValue(roomTypeValue);
			this.roomTypeRow.setRightTitleValue(areaValue);
			this.floorRow.setLeftTitleValue(floorValue);
			this.floorRow.setRightTitleValue(orientationValue);
			this.statusLabel.setLabelValue(statusValue);
			this.ownerRow.setLeftTitleValue(houseOwnerValue);
			this.ownerRow.setRightTitleValue(ownerTypeValue);
			this.fitmentRow.setLeftTitleValue(fitmentNameValue);
			this.fitmentRow.setRightTitleValue(propertyValue);
			this.sourceRow.setLeftTitleValue(fromNameValue);
			this.sourceRow.setRightTitleValue(levelNameValue);
			this.lockedRow.setLeftTitleValue(lockedValue);
			this.typeRow.setLeftTitleValue(typeNameValue);
			this.typeRow.setRightTitleValue(villaTypeNameValue);
			this.entrustRow.setLeftTitleValue(entrustNameValue);
			this.entrustRow.setRightTitleValue(entrustDateValue);
			this.rentTypeRow.setLeftTitleValue(rentTypeValue);
			this.rentTypeRow.setRightTitleValue(bedCountValue);
			TextViewBindingAdapter.setText(this.housedicText, housedicValue);
			this.payTypeLabel.setLabelValue(payTypeValue);
			this.partsLabel.setLabelValue(partsValue);
			this.remarksLabel.setLabelValue(houseRemarksValue);
			this.extraRemarksLabel.setLabelValue(remarksValue);
			this.dateRow.setLeftTitleValue(createDateValue);
			this.dateRow.setRightTitleValue(eNameValue);
			TextViewBindingAdapter.setText(this.phoneText, phoneValue);
			TextViewBindingAdapter.setText(this.priceText, totalPriceValue);
			TextViewBindingAdapter.setText(this.unitPriceText, unitPriceValue);
			this.areaLabel.setLabelValue(areaStreetValue);
			this.addressLabel.setLabelValue(houseAddrValue);
		}

		if ((dirtyFlags & 136L) != 0) {
			this.titleLabel.setLabelValue(titleValue);
		}

		// extraLabel's visibility and text are guarded separately: visibility follows only bit
		// 128, while the text also follows bit 32 from setExtra.
		if ((dirtyFlags & 128L) != 0) {
			this.extraLabel.setVisibility(extraVisibility);
		}

		if ((dirtyFlags & 160L) != 0) {
			this.extraLabel.setLabelValue(extraValue);
		}

		if ((dirtyFlags & 144L) != 0) {
			this.subtitleLabel.setLabelValue(subtitleValue);
		}

		// The included bindings run after this binding's own views, so their pending changes are
		// applied in the same pass.
		executeBindingsOn(this.otherHouseBinding);
		executeBindingsOn(this.bottomBinding);
	}
}
