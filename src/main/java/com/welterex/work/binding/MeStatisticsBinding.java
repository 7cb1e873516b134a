/*
 * Fills ten included statistics items from one MyInfoModel, placed two per row in five section
 * LinearLayouts under a root LinearLayout. The static block tells mapBindings which slots hold
 * included layouts, and the constructor casts each slot and registers the child bindings. Dirty
 * bit 2, set by invalidateAll, makes executeBindings apply fixed titles, units and colours. Bit 1,
 * set by setMyInfo or by setVariable with id 46, refreshes the values and last-month texts. Each
 * pass ends by executing every child binding, and invalidateAll and hasPendingBindings also walk
 * all ten children.
 */
package com.welterex.work.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.welterex.work.R;
import com.welterex.work.data.model.MyInfoModel;

public class MeStatisticsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @Nullable
    private MyInfoModel myInfo;
    /**
     * Slot 0, the root. Unlike the other sections it holds no included items directly.
     */
    @NonNull
    private final LinearLayout layoutSection1;
    @NonNull
    private final LinearLayout layoutSection2;
    /**
     * Child binding for slot 6, registered with setContainedBinding so that it rebinds with this
     * one. The other nine item fields follow the same pattern.
     */
    @Nullable
    private final HouseDetailItemBinding sellHouseItem;
    @Nullable
    private final HouseDetailItemBinding rentHouseItem;
    @NonNull
    private final LinearLayout layoutSection3;
    @Nullable
    private final HouseDetailItemBinding houseKeepItem;
    @Nullable
    private final HouseDetailItemBinding housePicItem;
    @NonNull
    private final LinearLayout layoutSection4;
    @Nullable
    private final HouseDetailItemBinding customerItem;
    @Nullable
    private final HouseDetailItemBinding customerKeepItem;
    @NonNull
    private final LinearLayout layoutSection5;
    @Nullable
    private final HouseDetailItemBinding customerSeeHouseItem;
    @Nullable
    private final HouseDetailItemBinding callItem;
    @NonNull
    private final LinearLayout layoutSection6;
    @Nullable
    private final HouseDetailItemBinding achievementItem;
    @Nullable
    private final HouseDetailItemBinding bonusItem;
    /**
     * Bit 1 marks a new MyInfoModel, and bit 2 marks a full rebind that also applies the fixed
     * titles and colours.
     */
    private long dirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts includes = null;
        SparseIntArray viewsWithIds = null;
        // Sixteen slots: 0 to 5 are the LinearLayouts, and 6 to 15 are the included items.
        includes = new ViewDataBinding.IncludedLayouts(16);
        // every section row holds two included statistics items
        String[] strArr = new String[2];
        strArr[0] = "item_department_statistics";
        strArr[1] = "item_department_statistics";
        // Slot 2 (layoutSection3) contains slots 8 and 9, which the constructor casts to
        // houseKeepItem and housePicItem. Each setIncludes call pairs one container slot with its
        // two child slots, and the calls are keyed by slot rather than run in slot order.
        includes.setIncludes(2, strArr, new int[]{8, 9}, new int[]{R.layout.item_department_statistics, R.layout.item_department_statistics});
        strArr = new String[2];
        strArr[0] = "item_department_statistics";
        strArr[1] = "item_department_statistics";
        // Slot 5 (layoutSection6) holds slots 14 and 15, which are achievementItem and bonusItem.
        includes.setIncludes(5, strArr, new int[]{14, 15}, new int[]{R.layout.item_department_statistics, R.layout.item_department_statistics});
        strArr = new String[2];
        strArr[0] = "item_department_statistics";
        strArr[1] = "item_department_statistics";
        // Slot 3 (layoutSection4) holds slots 10 and 11, which are customerItem and
        // customerKeepItem.
        includes.setIncludes(3, strArr, new int[]{10, 11}, new int[]{R.layout.item_department_statistics, R.layout.item_department_statistics});
        strArr = new String[2];
        strArr[0] = "item_department_statistics";
        strArr[1] = "item_department_statistics";
        // Slot 1 (layoutSection2) holds slots 6 and 7, which are sellHouseItem and rentHouseItem.
        includes.setIncludes(1, strArr, new int[]{6, 7}, new int[]{R.layout.item_department_statistics, R.layout.item_department_statistics});
        strArr = new String[2];
        strArr[0] = "item_department_statistics";
        strArr[1] = "item_department_statistics";
        // Slot 4 (layoutSection5) holds slots 12 and 13, which are customerSeeHouseItem and
        // callItem.
        includes.setIncludes(4, strArr, new int[]{12, 13}, new int[]{R.layout.item_department_statistics, R.layout.item_department_statistics});
        sIncludes = includes;
        // No plain view is looked up by id, so this stays null.
        sViewsWithIds = viewsWithIds;
    }

    public MeStatisticsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits stay set until invalidateAll replaces them with 2.
        this.dirtyFlags = -1;
        // The index constants in the casts below must agree with the setIncludes tables in the
        // static block, or a cast receives the wrong type.
        Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.layoutSection1 = (LinearLayout) bindings[0];
        // Section containers have their binding tag cleared after mapping. Included items are
        // bindings rather than views and get setContainedBinding instead.
        this.layoutSection1.setTag(null);
        this.layoutSection2 = (LinearLayout) bindings[1];
        this.layoutSection2.setTag(null);
        this.sellHouseItem = (HouseDetailItemBinding) bindings[6];
        // Registers the child as an included layout owned by this binding; every item slot gets
        // the same call right after its cast.
        setContainedBinding(this.sellHouseItem);
        this.rentHouseItem = (HouseDetailItemBinding) bindings[7];
        setContainedBinding(this.rentHouseItem);
        this.layoutSection3 = (LinearLayout) bindings[2];
        this.layoutSection3.setTag(null);
        this.houseKeepItem = (HouseDetailItemBinding) bindings[8];
        setContainedBinding(this.houseKeepItem);
        this.housePicItem = (HouseDetailItemBinding) bindings[9];
        setContainedBinding(this.housePicItem);
        this.layoutSection4 = (LinearLayout) bindings[3];
        this.layoutSection4.setTag(null);
        this.customerItem = (HouseDetailItemBinding) bindings[10];
        setContainedBinding(this.customerItem);
        this.customerKeepItem = (HouseDetailItemBinding) bindings[11];
        setContainedBinding(this.customerKeepItem);
        this.layoutSection5 = (LinearLayout) bindings[4];
        this.layoutSection5.setTag(null);
        this.customerSeeHouseItem = (HouseDetailItemBinding) bindings[12];
        setContainedBinding(this.customerSeeHouseItem);
        this.callItem = (HouseDetailItemBinding) bindings[13];
        setContainedBinding(this.callItem);
        this.layoutSection6 = (LinearLayout) bindings[5];
        this.layoutSection6.setTag(null);
        this.achievementItem = (HouseDetailItemBinding) bindings[14];
        setContainedBinding(this.achievementItem);
        this.bonusItem = (HouseDetailItemBinding) bindings[15];
        setContainedBinding(this.bonusItem);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 rather than OR-ing discards a pending bit 1. The following pass still
            // rereads myInfo, because mask 3 includes bit 2.
            this.dirtyFlags = 2;
        }
        // Each child is invalidated as well, so the included items redraw on the same rebind
        // request.
        this.sellHouseItem.invalidateAll();
        this.rentHouseItem.invalidateAll();
        this.houseKeepItem.invalidateAll();
        this.housePicItem.invalidateAll();
        this.customerItem.invalidateAll();
        this.customerKeepItem.invalidateAll();
        this.customerSeeHouseItem.invalidateAll();
        this.callItem.invalidateAll();
        this.achievementItem.invalidateAll();
        this.bonusItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flags are read under the lock; the children keep their own state
        // and are asked in turn below.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Stops at the first child with pending work. The method returns false only when this
        // binding and all ten children are clean.
        if (this.sellHouseItem.hasPendingBindings()) {
            return true;
        }
        if (this.rentHouseItem.hasPendingBindings()) {
            return true;
        }
        if (this.houseKeepItem.hasPendingBindings()) {
            return true;
        }
        if (this.housePicItem.hasPendingBindings()) {
            return true;
        }
        if (this.customerItem.hasPendingBindings()) {
            return true;
        }
        if (this.customerKeepItem.hasPendingBindings()) {
            return true;
        }
        if (this.customerSeeHouseItem.hasPendingBindings()) {
            return true;
        }
        if (this.callItem.hasPendingBindings()) {
            return true;
        }
        if (this.achievementItem.hasPendingBindings()) {
            return true;
        }
        if (this.bonusItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 46 is the only id accepted; any other id returns false without changing state.
        if (46 == variableId) {
            setMyInfo((MyInfoModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMyInfo(@Nullable MyInfoModel MyInfo) {
        this.myInfo = MyInfo;
        synchronized (this) {
            // OR keeps a pending bit 2, so the first pass after construction still applies titles
            // and colours.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(46);
        // Listeners are notified of property 46 before the rebind is scheduled.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Every output gets a local so that the model is read in one block and the items are
        // written afterward in separate blocks.
        long dirtyFlags;
        String saleHouseSum1;
        String lastMonthSaleHouseText;
        String rentHouseSum1;
        String lastMonthRentHouseText;
        String genjinHouseSum1;
        String lastMonthGenjinHouseText;
        String picHouseSum1;
        String lastMonthPicHouseText;
        String customerNum1;
        String lastMonthCustomerText;
        String genjinCustomerSum1;
        String lastMonthGenjinCustomerText;
        String daikanCustomerSum1;
        String lastMonthDaikanCustomerText;
        String telSum1;
        String lastMonthTelText;
        String fhSum1;
        String lastMonthFhText;
        String yjSum1;
        String lastMonthYjText;
        MyInfoModel myInfo;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The model is read after the flags are cleared, so a setMyInfo that arrives later sets
        // bit 1 again and triggers another pass.
        myInfo = this.myInfo;
        // Mask 3 is nonzero for either bit. After construction the flags are 2, giving myInfoDirty
        // 2 and initialDirty 2, so both blocks below run. After a later setMyInfo the flags are 1,
        // giving myInfoDirty 1 and initialDirty 0, so only values and last-month texts change.
        long myInfoDirty = dirtyFlags & 3;
        if (myInfoDirty != 0) {
            // It is initialized here because only the non-null branch assigns it, and the null
            // branch below does not.
            String yjSum2 = null;
            String fhSum2;
            String genjinCustomerSum2;
            String saleHouseSum2;
            String picHouseSum2;
            String genjinHouseSum2;
            String daikanCustomerSum2;
            String rentHouseSum2;
            String telSum2;
            String customerNum2;
            // Getters ending in 1 give the item's value, and those ending in 2 feed the last-month
            // text. yj values go to achievementItem and fh values go to bonusItem.
            if (myInfo != null) {
                genjinCustomerSum1 = myInfo.getGenjinCustomer_sum1();
                saleHouseSum1 = myInfo.getSaleHouse_sum1();
                yjSum2 = myInfo.getYj_sum2();
                fhSum2 = myInfo.getFh_sum2();
                picHouseSum1 = myInfo.getPicHouse_sum1();
                telSum1 = myInfo.getTel_sum1();
                genjinHouseSum1 = myInfo.getGenjinHouse_sum1();
                customerNum1 = myInfo.getCustomer_num1();
                genjinCustomerSum2 = myInfo.getGenjinCustomer_sum2();
                saleHouseSum2 = myInfo.getSaleHouse_sum2();
                picHouseSum2 = myInfo.getPicHouse_sum2();
                genjinHouseSum2 = myInfo.getGenjinHouse_sum2();
                daikanCustomerSum2 = myInfo.getDaikanCustomer_sum2();
                rentHouseSum2 = myInfo.getRentHouse_sum2();
                daikanCustomerSum1 = myInfo.getDaikanCustomer_sum1();
                rentHouseSum1 = myInfo.getRentHouse_sum1();
                yjSum1 = myInfo.getYj_sum1();
                fhSum1 = myInfo.getFh_sum1();
                telSum2 = myInfo.getTel_sum2();
                customerNum2 = myInfo.getCustomer_num2();
            } else {
                // With no model every source value is null, yet the formats below still run, each
                // with a null argument.
                customerNum2 = null;
                saleHouseSum1 = null;
                genjinCustomerSum1 = null;
                fhSum2 = null;
                picHouseSum1 = null;
                telSum1 = null;
                genjinHouseSum1 = null;
                customerNum1 = null;
                genjinCustomerSum2 = null;
                saleHouseSum2 = null;
                picHouseSum2 = null;
                genjinHouseSum2 = null;
                daikanCustomerSum2 = null;
                rentHouseSum2 = null;
                daikanCustomerSum1 = null;
                rentHouseSum1 = null;
                yjSum1 = null;
                fhSum1 = null;
                telSum2 = null;
            }
            // Each last-month text uses one of five format strings chosen by unit: yuan for
            // achievement and bonus, count for the two follow-up figures, set for sale, rent,
            // see-house and call, pic for pictures, and customer for customer count.
            lastMonthYjText = String.format(getRoot().getResources().getString(R.string.me_item_last_month_how_many_yuan), new Object[]{yjSum2});
            lastMonthFhText = String.format(getRoot().getResources().getString(R.string.me_item_last_month_how_many_yuan), new Object[]{fhSum2});
            lastMonthGenjinCustomerText = String.format(getRoot().getResources().getString(R.string.me_item_last_month_how_many_count), new Object[]{genjinCustomerSum2});
            lastMonthSaleHouseText = String.format(getRoot().getResources().getString(R.string.me_item_last_month_how_many_set), new Object[]{saleHouseSum2});
            lastMonthPicHouseText = String.format(getRoot().getResources().getString(R.string.me_item_last_month_how_many_pic), new Object[]{picHouseSum2});
            lastMonthGenjinHouseText = String.format(getRoot().getResources().getString(R.string.me_item_last_month_how_many_count), new Object[]{genjinHouseSum2});
            lastMonthDaikanCustomerText = String.format(getRoot().getResources().getString(R.string.me_item_last_month_how_many_set), new Object[]{daikanCustomerSum2});
            lastMonthRentHouseText = String.format(getRoot().getResources().getString(R.string.me_item_last_month_how_many_set), new Object[]{rentHouseSum2});
            lastMonthTelText = String.format(getRoot().getResources().getString(R.string.me_item_last_month_how_many_set), new Object[]{telSum2});
            lastMonthCustomerText = String.format(getRoot().getResources().getString(R.string.me_item_last_month_how_many_customer), new Object[]{customerNum2});
        } else {
            // When neither bit is set every output is null, but the write block below is skipped
            // in that case too, so nothing reaches the items.
            lastMonthSaleHouseText = null;
            rentHouseSum1 = null;
            lastMonthRentHouseText = null;
            lastMonthGenjinHouseText = null;
            lastMonthPicHouseText = null;
            customerNum1 = null;
            picHouseSum1 = null;
            lastMonthCustomerText = null;
            genjinHouseSum1 = null;
            genjinCustomerSum1 = null;
            lastMonthGenjinCustomerText = null;
            daikanCustomerSum1 = null;
            lastMonthDaikanCustomerText = null;
            telSum1 = null;
            lastMonthTelText = null;
            fhSum1 = null;
            lastMonthFhText = null;
            yjSum1 = null;
            lastMonthYjText = null;
            saleHouseSum1 = null;
        }
        long initialDirty = 2 & dirtyFlags;
        // Titles, units and colours come from fixed resources, so they are applied only on a full
        // rebind and not on every model change.
        if (initialDirty != 0) {
            this.sellHouseItem.setTitle(getRoot().getResources().getString(R.string.me_sell_house_number));
            this.sellHouseItem.setUnit(getRoot().getResources().getString(R.string.me_item_how_many_set));
            this.sellHouseItem.setPrimaryColor(Integer.valueOf(getColorFromResource(getRoot(), R.color.color_me_department_1)));
            this.sellHouseItem.setSecondaryColor(Integer.valueOf(getColorFromResource(getRoot(), R.color.color_me_department_2)));
            this.rentHouseItem.setTitle(getRoot().getResources().getString(R.string.me_rent_house_number));
            this.rentHouseItem.setUnit(getRoot().getResources().getString(R.string.me_item_how_many_set));
            this.rentHouseItem.setPrimaryColor(Integer.valueOf(getColorFromResource(getRoot(), R.color.color_me_department_3)));
            this.rentHouseItem.setSecondaryColor(Integer.valueOf(getColorFromResource(getRoot(), R.color.color_me_department_4)));
            this.houseKeepItem.setTitle(getRoot().getResources().getString(R.string.me_house_keep_up_number));
            this.houseKeepItem.setUnit(getRoot().getResources().getString(R.string.me_item_how_many_count));
            this.houseKeepItem.setPrimaryColor(Integer.valueOf(getColorFromResource(getRoot(), R.color.color_me_department_5)));
            this.houseKeepItem.setSecondaryColor(Integer.valueOf(getColorFromResource(getRoot(), R.color.color_me_department_6)));
            this.housePicItem.setTitle(getRoot().getResources().getString(R.string.me_house_pic_number));
            this.housePicItem.setUnit(getRoot().getResources().getString(R.string.me_item_how_many_pic));
            this.housePicItem.setPrimaryColor(Integer.valueOf(getColorFromResource(getRoot(), R.color.color_me_department_7)));
            this.housePicItem.setSecondaryColor(Integer.valueOf(getColorFromResource(getRoot(), R.color.color_me_department_8)));
            this.customerItem.setTitle(getRoot().getResources().getString(R.string.me_customer_number));
            this.customerItem.setUnit(getRoot().getResources().getString(R.string.me_item_how_many_customer));
            this.customerItem.setPrimaryColor(Integer.valueOf(getColorFromResource(getRoot(), R.color.color_me_department_9)));
            this.customerItem.setSecondaryColor(Integer.valueOf(getColorFromResource(getRoot(), R.color.color_me_department_10)));
            this.customerKeepItem.setTitle(getRoot().getResources().getString(R.string.me_customer_keep_up_number));
            this.customerKeepItem.setUnit(getRoot().getResources().getString(R.string.me_item_how_many_count));
            // customerKeepItem reuses colour pair 5 and 6 from houseKeepItem. Other pairs are
            // shared the same way, such as 1 and 2 for sellHouseItem and callItem, and 3 and 4 for
            // rentHouseItem and bonusItem.
            this.customerKeepItem.setPrimaryColor(Integer.valueOf(getColorFromResource(getRoot(), R.color.color_me_department_5)));
            this.customerKeepItem.setSecondaryColor(Integer.valueOf(getColorFromResource(getRoot(), R.color.color_me_department_6)));
            this.customerSeeHouseItem.setTitle(getRoot().getResources().getString(R.string.me_customer_see_house_number));
            this.customerSeeHouseItem.setUnit(getRoot().getResources().getString(R.string.me_item_how_many_set));
            this.customerSeeHouseItem.setPrimaryColor(Integer.valueOf(getColorFromResource(getRoot(), R.color.color_me_department_7)));
            this.customerSeeHouseItem.setSecondaryColor(Integer.valueOf(getColorFromResource(getRoot(), R.color.color_me_department_8)));
            this.callItem.setTitle(getRoot().getResources().getString(R.string.me_call_number));
            this.callItem.setUnit(getRoot().getResources().getString(R.string.me_item_how_many_set));
            this.callItem.setPrimaryColor(Integer.valueOf(getColorFromResource(getRoot(), R.color.color_me_department_1)));
            this.callItem.setSecondaryColor(Integer.valueOf(getColorFromResource(getRoot(), R.color.color_me_department_2)));
            this.achievementItem.setTitle(getRoot().getResources().getString(R.string.me_achievement_number));
            this.achievementItem.setUnit(getRoot().getResources().getString(R.string.me_item_how_many_yuan));
            this.achievementItem.setPrimaryColor(Integer.valueOf(getColorFromResource(getRoot(), R.color.color_me_department_11)));
            this.achievementItem.setSecondaryColor(Integer.valueOf(getColorFromResource(getRoot(), R.color.color_me_department_12)));
            this.bonusItem.setTitle(getRoot().getResources().getString(R.string.me_bonus_number));
            this.bonusItem.setUnit(getRoot().getResources().getString(R.string.me_item_how_many_yuan));
            this.bonusItem.setPrimaryColor(Integer.valueOf(getColorFromResource(getRoot(), R.color.color_me_department_3)));
            this.bonusItem.setSecondaryColor(Integer.valueOf(getColorFromResource(getRoot(), R.color.color_me_department_4)));
        }
        if (myInfoDirty != 0) {
            // Each item takes the value and the last-month text built from the same source pair,
            // in the same order as the item fields.
            this.sellHouseItem.setValue(saleHouseSum1);
            this.sellHouseItem.setLastMonthText(lastMonthSaleHouseText);
            this.rentHouseItem.setValue(rentHouseSum1);
            this.rentHouseItem.setLastMonthText(lastMonthRentHouseText);
            this.houseKeepItem.setValue(genjinHouseSum1);
            this.houseKeepItem.setLastMonthText(lastMonthGenjinHouseText);
            this.housePicItem.setValue(picHouseSum1);
            this.housePicItem.setLastMonthText(lastMonthPicHouseText);
            this.customerItem.setValue(customerNum1);
            this.customerItem.setLastMonthText(lastMonthCustomerText);
            this.customerKeepItem.setValue(genjinCustomerSum1);
            this.customerKeepItem.setLastMonthText(lastMonthGenjinCustomerText);
            this.customerSeeHouseItem.setValue(daikanCustomerSum1);
            this.customerSeeHouseItem.setLastMonthText(lastMonthDaikanCustomerText);
            this.callItem.setValue(telSum1);
            this.callItem.setLastMonthText(lastMonthTelText);
            this.achievementItem.setValue(yjSum1);
            this.achievementItem.setLastMonthText(lastMonthYjText);
            this.bonusItem.setValue(fhSum1);
            this.bonusItem.setLastMonthText(lastMonthFhText);
        }
        // Runs each child's pending bindings right after the values above were set, so the new
        // figures reach the included views within this pass.
        executeBindingsOn(this.sellHouseItem);
        executeBindingsOn(this.rentHouseItem);
        executeBindingsOn(this.houseKeepItem);
        executeBindingsOn(this.housePicItem);
        executeBindingsOn(this.customerItem);
        executeBindingsOn(this.customerKeepItem);
        executeBindingsOn(this.customerSeeHouseItem);
        executeBindingsOn(this.callItem);
        executeBindingsOn(this.achievementItem);
        executeBindingsOn(this.bonusItem);
    }
}
