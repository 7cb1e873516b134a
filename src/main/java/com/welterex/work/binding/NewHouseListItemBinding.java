/*
 * Fills a new-house listing row from a NewHouseListModel: a picture, name, address, price, area,
 * room layout and commission. setListModel, or setVariable with id 51, stores the model, sets bit
 * 0x1 and requests a rebind, and invalidateAll sets 0x2. executeBindings reads the model's fields,
 * builds display strings by pairing them with unit resources, then loads the picture through
 * ViewStyleUtils and writes six text views. Area and price go through
 * CommonUtils.concatOrNotAvailable and the address through CommonUtils.joinWithDash, while room
 * and commission use plain string concatenation.
 */
package com.welterex.work.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welterex.work.R;
import com.welterex.work.data.model.NewHouseListModel;
import com.welterex.work.utils.CommonUtils;
import com.welterex.work.utils.ViewStyleUtils;

public class NewHouseListItemBinding extends ViewDataBinding  {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

// views
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    private final TextView priceText;
    @NonNull
    private final TextView areaText;
    @NonNull
    private final TextView commissionText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final TextView roomText;
// variables
    @Nullable
    private NewHouseListModel listModel;

    /**
     * Starts at -1 so the binding is pending until invalidateAll sets 0x2.
     */
    private long dirtyFlags = -1;

    public NewHouseListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // Eight slots: 0 root layout, 1 image, 2 name, 3 address, 4 price, 5 area, 6 rooms, 7
        // commission; each cast below depends on this order.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);

        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.priceText = (TextView) bindings[4];
        this.priceText.setTag(null);

        this.areaText = (TextView) bindings[5];
        this.areaText.setTag(null);

        this.commissionText = (TextView) bindings[7];
        this.commissionText.setTag(null);

        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);

        this.addressText = (TextView) bindings[3];
        this.addressText.setTag(null);

        this.roomText = (TextView) bindings[6];
        this.roomText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 makes every display string be rebuilt through the 0x3 masks in executeBindings.
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }

            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 51 is handled; other ids return false, and a value that is not a
        // NewHouseListModel fails the cast.
        if (51 == variableId) {
            setListModel((NewHouseListModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setListModel(@Nullable NewHouseListModel listModel) {
        this.listModel = listModel;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(51);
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
            // Snapshot and clear under the lock so a model set during this pass sets a fresh bit
            // rather than being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        NewHouseListModel listModel = this.listModel;

        java.lang.String listModelAddress = null;
        java.lang.String listModelTotal_price = null;
        java.lang.String areaTextResourcesGetStringSquareMeterUnit = null;
        java.lang.String priceTextResourcesGetStringHowMuchPerSquareMetreU = null;
        java.lang.String roomTextResourcesGetStringRoomUnit = null;
        java.lang.String listModelName = null;
        java.lang.String commissionTextResourcesGetStringMillionUnit = null;
        java.lang.String listModelRoom_num1 = null;
        java.lang.String listModelArea = null;
        java.lang.String listModelAreaName = null;
        java.lang.String listModelPicUrl = null;
        java.lang.String listModelRoom_num2 = null;
        java.lang.String listModelCommission = null;
        java.lang.String listModelPlaceName = null;
        java.lang.String roomTextResourcesGetStringRoomUnitListModelRoom_nu = null;
        java.lang.String roomTextResourcesGetStringRoomUnitListModelRoom_nu_1 = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // With a null model every read stays null, yet the string building below still runs.
            if (listModel != null) {
                listModelTotal_price = listModel.getTotal_price();
                listModelRoom_num1 = listModel.getRoom_num1();
                listModelAreaName = listModel.getAreaName();
                listModelName = listModel.getName();
                listModelCommission = listModel.getCommission();
                listModelRoom_num2 = listModel.getRoom_num2();
            }
            if (listModel != null) {
                listModelArea = listModel.getArea();
            }
            if (listModel != null) {
                listModelPicUrl = listModel.getPicUrl();
            }
            if (listModel != null) {
                listModelPlaceName = listModel.getPlaceName();
            }

            // Area and price are handed, together with their unit resource, to
            // CommonUtils.concatOrNotAvailable instead of being joined directly.
            areaTextResourcesGetStringSquareMeterUnit = CommonUtils.concatOrNotAvailable(listModelArea, areaText.getResources().getString(R.string.square_meter_unit));
            priceTextResourcesGetStringHowMuchPerSquareMetreU = CommonUtils.concatOrNotAvailable(listModelTotal_price, priceText.getResources().getString(R.string.how_much_per_square_metre_unit));
            // Plain concatenation: a null first room count shows as the text null before the room
            // unit.
            roomTextResourcesGetStringRoomUnit = listModelRoom_num1 + roomText.getResources().getString(R.string.room_unit);
            // The area name and place name are combined by CommonUtils.joinWithDash into the
            // address line.
            listModelAddress = CommonUtils.joinWithDash(listModelAreaName, listModelPlaceName);
            // Commission uses plain concatenation with the million unit resource, so a null value
            // also shows as the text null.
            commissionTextResourcesGetStringMillionUnit = listModelCommission + commissionText.getResources().getString(R.string.million_unit);
            // The room line is built in steps: first count, room unit, second count, then the
            // sitting-room unit; for example counts "3" and "2" give "3", room unit, "2",
            // sitting-room unit.
            roomTextResourcesGetStringRoomUnitListModelRoom_nu = roomTextResourcesGetStringRoomUnit + listModelRoom_num2;
            roomTextResourcesGetStringRoomUnitListModelRoom_nu_1 = roomTextResourcesGetStringRoomUnitListModelRoom_nu + roomText.getResources().getString(R.string.sitting_room_unit);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The picture URL, which may be null, goes to ViewStyleUtils.loadImage on each model
            // change or full refresh.
            ViewStyleUtils.loadImage(this.imageView, listModelPicUrl);
            TextViewBindingAdapter.setText(this.priceText, priceTextResourcesGetStringHowMuchPerSquareMetreU);
            TextViewBindingAdapter.setText(this.areaText, areaTextResourcesGetStringSquareMeterUnit);
            TextViewBindingAdapter.setText(this.commissionText, commissionTextResourcesGetStringMillionUnit);
            TextViewBindingAdapter.setText(this.nameText, listModelName);
            TextViewBindingAdapter.setText(this.addressText, listModelAddress);
            TextViewBindingAdapter.setText(this.roomText, roomTextResourcesGetStringRoomUnitListModelRoom_nu_1);
        }
    }
}
