/*
 * Binds the home page layout. It exposes the views that callers use directly, such as entry rows,
 * their icons, ranking rows, label texts, split views and the rolling notice view. It also hosts
 * eight included child bindings: four copies of the weekly turnover report item and four copies of
 * the monthly statistics item. The static block tells mapBindings which include slots hold which
 * child layouts and which view ids go into which of the 60 array slots. invalidateAll,
 * hasPendingBindings and executeBindings each act on this binding's flags and then on all eight
 * children, so a refresh of the parent reaches the whole tree. The one variable, a background
 * Drawable, is stored by setBackground.
 */
package com.welterex.work.binding;

import android.databinding.DataBindingComponent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.welterex.work.R;
import com.welterex.work.ui.view.widget.RollingView;

/**
 * Child bindings in slots 5 to 12 are registered as contained bindings. Views in slots 0 to 4 are
 * found by layout tag, and views in slots 13 to 59 by id.
 */
public class HomePageBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final ImageView addressBookImage;
    @NonNull
    public final ImageView areaPKRankingImage;
    @NonNull
    public final ImageView bargainImage;
    @NonNull
    public final ImageView financialManagementImage;
    @NonNull
    public final ImageView integralRankingImage;
    @NonNull
    public final ImageView newHouseDataImage;
    @NonNull
    public final ImageView performanceRankingImage;
    @NonNull
    public final ImageView postBarImage;
    @NonNull
    public final ImageView rentHouseImage;
    @NonNull
    public final ImageView seeRankingImage;
    @NonNull
    public final ImageView storeRankingImage;
    @NonNull
    public final ImageView taxGuidanceImage;
    @NonNull
    public final ImageView toolsImage;
    @Nullable
    public final DataStatisticsBinding monthDataStatisticalSecond;
    @Nullable
    public final DataStatisticsBinding monthDataStatisticalFourth;
    @Nullable
    public final DataStatisticsBinding monthDataStatisticalThird;
    @Nullable
    public final DataStatisticsBinding monthDataStatisticalFirst;
    /**
     * The four weekly turnover children come from include slots 5 to 8 and sit inside
     * containerLayoutA and containerLayoutB.
     */
    @Nullable
    public final HomePageInfoBinding weekTurnoverFirst;
    @Nullable
    public final HomePageInfoBinding weekTurnoverFourth;
    @Nullable
    public final HomePageInfoBinding weekTurnoverSecond;
    @Nullable
    public final HomePageInfoBinding weekTurnoverThird;
    /**
     * Views found by id, such as these layouts, keep their own tags. Only the five tagged
     * containers in slots 0 to 4 get setTag(null).
     */
    @NonNull
    public final LinearLayout dataStatisticalLayout;
    @NonNull
    public final LinearLayout houseResourcesTypeLayout;
    @NonNull
    public final LinearLayout monthRankingLayout;
    @NonNull
    public final LinearLayout moreLayout;
    @NonNull
    public final LinearLayout notifyLayout;
    /**
     * bindings[1] hosts the first two weekly turnover includes, in slots 5 and 6.
     */
    @NonNull
    public final LinearLayout containerLayoutA;
    /**
     * bindings[2] hosts the next two weekly turnover includes, in slots 7 and 8.
     */
    @NonNull
    public final LinearLayout containerLayoutB;
    /**
     * The root view, bindings[0]. It is private, so callers reach the tree through getRoot or the
     * public fields.
     */
    @NonNull
    private final ScrollView scrollRoot;

    /**
     * bindings[3] hosts the first two monthly statistics includes, in slots 9 and 10.
     */
    @NonNull
    private final LinearLayout containerLayoutC;

    /**
     * bindings[4] hosts the last two monthly statistics includes, in slots 11 and 12.
     */
    @NonNull
    private final LinearLayout containerLayoutD;

    // views
    @NonNull
    public final RelativeLayout addressBookLayout;
    @NonNull
    public final RelativeLayout areaPKRankingLayout;
    @NonNull
    public final RelativeLayout bargainLayout;
    @NonNull
    public final RelativeLayout financialManagementLayout;
    @NonNull
    public final RelativeLayout integralRankingLayout;
    @NonNull
    public final RelativeLayout monthRankingItemLayout;
    @NonNull
    public final RelativeLayout newHouseLayout;
    @NonNull
    public final RelativeLayout performanceRankingLayout;
    @NonNull
    public final RelativeLayout postBarLayout;
    @NonNull
    public final RelativeLayout rentHouseLayout;
    @NonNull
    public final RelativeLayout seeHouseRankingLayout;
    @NonNull
    public final RelativeLayout storeRankingLayout;
    @NonNull
    public final RelativeLayout taxGuidanceLayout;
    @NonNull
    public final RelativeLayout toolsLayout;
    @NonNull
    public final RelativeLayout turnoverRankingLayout;
    /**
     * Taken from slot 39, the view with id rvNotify inside notifyLayout's slot range.
     */
    @NonNull
    public final RollingView notifyRollingView;
    @NonNull
    public final TextView anxiousToSellText;
    @NonNull
    public final TextView cutPricesHouseText;
    @NonNull
    public final TextView dataStatisticalLabelText;
    @NonNull
    public final TextView monthRankingLabelText;
    @NonNull
    public final TextView newHouseText;
    @NonNull
    public final TextView notifyLabelText;
    @NonNull
    public final TextView popularityHouseText;
    @NonNull
    public final TextView turnoverRankingLabelText;
    /**
     * Written only through setBackground, which setVariable calls for id 17.
     */
    private Drawable backgroundDrawable;
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * -1 sets every bit until the constructor's invalidateAll() replaces it with 0x200.
     */
    private long mDirtyFlags = -1L;

    static {
        // Sized to 60 to match the array size the constructor passes to mapBindings.
        sIncludes = new IncludedLayouts(60);
        // For the container at slot 1, two copies of the weekly turnover layout go into slots 5
        // and 6. The name, slot and layout arrays must line up position by position.
        sIncludes.setIncludes(1,
                new String[] {"item_home_page_week_turnover_report", "item_home_page_week_turnover_report"},
                new int[] {5, 6},
                new int[] {R.layout.item_home_page_week_turnover_report, R.layout.item_home_page_week_turnover_report});
        // Container slot 2 gets the same weekly turnover layout twice, into slots 7 and 8.
        sIncludes.setIncludes(2,
                new String[] {"item_home_page_week_turnover_report", "item_home_page_week_turnover_report"},
                new int[] {7, 8},
                new int[] {R.layout.item_home_page_week_turnover_report, R.layout.item_home_page_week_turnover_report});
        // Container slot 3 gets two monthly statistics layouts, in slots 9 and 10.
        sIncludes.setIncludes(3,
                new String[] {"item_home_page_month_data_statistical", "item_home_page_month_data_statistical"},
                new int[] {9, 10},
                new int[] {R.layout.item_home_page_month_data_statistical,
                           R.layout.item_home_page_month_data_statistical});
        // Container slot 4 gets the last two monthly statistics layouts, in slots 11 and 12.
        sIncludes.setIncludes(4,
                new String[] {"item_home_page_month_data_statistical", "item_home_page_month_data_statistical"},
                new int[] {11, 12},
                new int[] {R.layout.item_home_page_month_data_statistical,
                           R.layout.item_home_page_month_data_statistical});
        // Fills slots 13 to 59, 47 ids in all. Together with the tagged slots 0 to 4 and the
        // include slots 5 to 12, this covers every one of the 60 slots exactly once.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llHouseResourcesType, 13);
        sViewsWithIds.put(R.id.tvNewHouse, 14);
        sViewsWithIds.put(R.id.tvPopularityHouse, 15);
        sViewsWithIds.put(R.id.tvCutPricesHouse, 16);
        sViewsWithIds.put(R.id.tvAnxiousToSell, 17);
        sViewsWithIds.put(R.id.vMoreSplit, 18);
        sViewsWithIds.put(R.id.llMore, 19);
        sViewsWithIds.put(R.id.rlRentHouse, 20);
        sViewsWithIds.put(R.id.imgRentHouse, 21);
        sViewsWithIds.put(R.id.rlNewHouse, 22);
        sViewsWithIds.put(R.id.imgNewHouseData, 23);
        sViewsWithIds.put(R.id.rlBargain, 24);
        sViewsWithIds.put(R.id.imgBargain, 25);
        sViewsWithIds.put(R.id.rlFinancialManagement, 26);
        sViewsWithIds.put(R.id.imgFinancialManagement, 27);
        sViewsWithIds.put(R.id.rlAddressBook, 28);
        sViewsWithIds.put(R.id.imgAddressBook, 29);
        sViewsWithIds.put(R.id.rlTools, 30);
        sViewsWithIds.put(R.id.imgTools, 31);
        sViewsWithIds.put(R.id.rlPostBar, 32);
        sViewsWithIds.put(R.id.imgPostBar, 33);
        sViewsWithIds.put(R.id.rlTaxGuidance, 34);
        sViewsWithIds.put(R.id.imgTaxGuidance, 35);
        sViewsWithIds.put(R.id.vNotifySplit, 36);
        sViewsWithIds.put(R.id.llNotify, 37);
        sViewsWithIds.put(R.id.tvNotifyLabel, 38);
        sViewsWithIds.put(R.id.rvNotify, 39);
        sViewsWithIds.put(R.id.vTurnoverRankingSplit, 40);
        sViewsWithIds.put(R.id.rlTurnoverRanking, 41);
        sViewsWithIds.put(R.id.tvTurnoverRankingLabel, 42);
        sViewsWithIds.put(R.id.vMonthRankingSplit, 43);
        sViewsWithIds.put(R.id.rlMonthRanking, 44);
        sViewsWithIds.put(R.id.tvMonthRankingLabel, 45);
        sViewsWithIds.put(R.id.llMonthRanking, 46);
        sViewsWithIds.put(R.id.rlAreaPKRanking, 47);
        sViewsWithIds.put(R.id.imgAreaPKRanking, 48);
        sViewsWithIds.put(R.id.rlStoreRanking, 49);
        sViewsWithIds.put(R.id.imgStoreRanking, 50);
        sViewsWithIds.put(R.id.rlPerformanceRanking, 51);
        sViewsWithIds.put(R.id.imgPerformanceRanking, 52);
        sViewsWithIds.put(R.id.rlSeeHouseRanking, 53);
        sViewsWithIds.put(R.id.imgSeeRanking, 54);
        sViewsWithIds.put(R.id.rlIntegralRanking, 55);
        sViewsWithIds.put(R.id.imgIntegralRanking, 56);
        sViewsWithIds.put(R.id.vDataStatisticalSplit, 57);
        sViewsWithIds.put(R.id.llDataStatistical, 58);
        sViewsWithIds.put(R.id.tvDataStatisticalLabel, 59);
    }

    /**
     * The five split views come from slots 57, 43, 18, 36 and 40. Three of them are declared
     * further down the class.
     */
    @NonNull
    public final View dataStatisticalSplitView;

    @NonNull
    public final View monthRankingSplitView;

    public HomePageBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Passes 8 to the superclass as its local field count, while onFieldChange returns false
        // for every id.
        super(bindingComponent, root, 8);
        // 60 must match the size given to IncludedLayouts and exceed the highest slot, 59.
        final Object[] bindings = mapBindings(bindingComponent, root, 60, sIncludes, sViewsWithIds);
        this.addressBookImage = (ImageView) bindings[29];
        this.areaPKRankingImage = (ImageView) bindings[48];
        this.bargainImage = (ImageView) bindings[25];
        this.financialManagementImage = (ImageView) bindings[27];
        this.integralRankingImage = (ImageView) bindings[56];
        this.newHouseDataImage = (ImageView) bindings[23];
        this.performanceRankingImage = (ImageView) bindings[52];
        this.postBarImage = (ImageView) bindings[33];
        this.rentHouseImage = (ImageView) bindings[21];
        this.seeRankingImage = (ImageView) bindings[54];
        this.storeRankingImage = (ImageView) bindings[50];
        this.taxGuidanceImage = (ImageView) bindings[35];
        this.toolsImage = (ImageView) bindings[31];
        // Field order does not follow slot order: First is slot 9, Second 10, Third 11 and Fourth
        // 12. The same holds for the weekly children in slots 5 to 8.
        this.monthDataStatisticalSecond = (DataStatisticsBinding) bindings[10];
        // Registers the child with this binding as its container, so a rebind request from the
        // child is passed up here. Each child is registered right after it is assigned.
        setContainedBinding(this.monthDataStatisticalSecond);
        this.monthDataStatisticalFourth = (DataStatisticsBinding) bindings[12];
        setContainedBinding(this.monthDataStatisticalFourth);
        this.monthDataStatisticalThird = (DataStatisticsBinding) bindings[11];
        setContainedBinding(this.monthDataStatisticalThird);
        this.monthDataStatisticalFirst = (DataStatisticsBinding) bindings[9];
        setContainedBinding(this.monthDataStatisticalFirst);
        this.weekTurnoverFirst = (HomePageInfoBinding) bindings[5];
        setContainedBinding(this.weekTurnoverFirst);
        this.weekTurnoverFourth = (HomePageInfoBinding) bindings[8];
        setContainedBinding(this.weekTurnoverFourth);
        this.weekTurnoverSecond = (HomePageInfoBinding) bindings[6];
        setContainedBinding(this.weekTurnoverSecond);
        this.weekTurnoverThird = (HomePageInfoBinding) bindings[7];
        setContainedBinding(this.weekTurnoverThird);
        this.dataStatisticalLayout = (LinearLayout) bindings[58];
        this.houseResourcesTypeLayout = (LinearLayout) bindings[13];
        this.monthRankingLayout = (LinearLayout) bindings[46];
        this.moreLayout = (LinearLayout) bindings[19];
        this.notifyLayout = (LinearLayout) bindings[37];
        this.containerLayoutA = (LinearLayout) bindings[1];
        // Only the five tagged containers, slots 0 to 4, have the tag that mapBindings used to
        // find them cleared.
        this.containerLayoutA.setTag(null);
        this.containerLayoutB = (LinearLayout) bindings[2];
        this.containerLayoutB.setTag(null);
        this.scrollRoot = (ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.containerLayoutC = (LinearLayout) bindings[3];
        this.containerLayoutC.setTag(null);
        this.containerLayoutD = (LinearLayout) bindings[4];
        this.containerLayoutD.setTag(null);
        this.addressBookLayout = (RelativeLayout) bindings[28];
        this.areaPKRankingLayout = (RelativeLayout) bindings[47];
        this.bargainLayout = (RelativeLayout) bindings[24];
        this.financialManagementLayout = (RelativeLayout) bindings[26];
        this.integralRankingLayout = (RelativeLayout) bindings[55];
        this.monthRankingItemLayout = (RelativeLayout) bindings[44];
        this.newHouseLayout = (RelativeLayout) bindings[22];
        this.performanceRankingLayout = (RelativeLayout) bindings[51];
        this.postBarLayout = (RelativeLayout) bindings[32];
        this.rentHouseLayout = (RelativeLayout) bindings[20];
        this.seeHouseRankingLayout = (RelativeLayout) bindings[53];
        this.storeRankingLayout = (RelativeLayout) bindings[49];
        this.taxGuidanceLayout = (RelativeLayout) bindings[34];
        this.toolsLayout = (RelativeLayout) bindings[30];
        this.turnoverRankingLayout = (RelativeLayout) bindings[41];
        this.notifyRollingView = (RollingView) bindings[39];
        this.anxiousToSellText = (TextView) bindings[17];
        this.cutPricesHouseText = (TextView) bindings[16];
        this.dataStatisticalLabelText = (TextView) bindings[59];
        this.monthRankingLabelText = (TextView) bindings[45];
        this.newHouseText = (TextView) bindings[14];
        this.notifyLabelText = (TextView) bindings[38];
        this.popularityHouseText = (TextView) bindings[15];
        this.turnoverRankingLabelText = (TextView) bindings[42];
        this.dataStatisticalSplitView = (View) bindings[57];
        this.monthRankingSplitView = (View) bindings[43];
        this.moreSplitView = (View) bindings[18];
        this.notifySplitView = (View) bindings[36];
        this.turnoverRankingSplitView = (View) bindings[40];
        // invalidateAll() comes last so that all eight child bindings are assigned before it reaches them.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks this binding with 0x200 and then invalidates each child, so every child also owes a
     * full refresh before the single rebind request below.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x200L;
        }
        this.weekTurnoverFirst.invalidateAll();
        this.weekTurnoverSecond.invalidateAll();
        this.weekTurnoverThird.invalidateAll();
        this.weekTurnoverFourth.invalidateAll();
        this.monthDataStatisticalFirst.invalidateAll();
        this.monthDataStatisticalSecond.invalidateAll();
        this.monthDataStatisticalThird.invalidateAll();
        this.monthDataStatisticalFourth.invalidateAll();
        // One request on the parent is enough. Each child's own invalidateAll request is also
        // routed here because the children are contained bindings.
        requestRebind();
    }

    /**
     * Checks this binding's own flags first, then the four weekly children, then the four monthly
     * children, and stops at the first one that is pending. For example, with the own flags
     * cleared and only weekTurnoverThird holding a new value, it returns true at the third child
     * check.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.weekTurnoverFirst.hasPendingBindings()) {
            return true;
        }
        if (this.weekTurnoverSecond.hasPendingBindings()) {
            return true;
        }
        if (this.weekTurnoverThird.hasPendingBindings()) {
            return true;
        }
        if (this.weekTurnoverFourth.hasPendingBindings()) {
            return true;
        }
        if (this.monthDataStatisticalFirst.hasPendingBindings()) {
            return true;
        }
        if (this.monthDataStatisticalSecond.hasPendingBindings()) {
            return true;
        }
        if (this.monthDataStatisticalThird.hasPendingBindings()) {
            return true;
        }
        if (this.monthDataStatisticalFourth.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @NonNull
    public final View moreSplitView;

    @NonNull
    public final View notifySplitView;
    @NonNull
    public final View turnoverRankingSplitView;

    /**
     * Only variable id 17 is accepted, and its value is cast to Drawable. null passes the cast,
     * while an object of another type throws ClassCastException. Any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (17 == variableId) {
            setBackground((Drawable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only assigns the field. The dirty flags, and so hasPendingBindings, are unchanged by this
     * call.
     */
    public void setBackground(@Nullable Drawable backgroundDrawable) {
        this.backgroundDrawable = backgroundDrawable;
    }

    /**
     * Returns false for every local field id, so no observed field change triggers a rebind here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flags under the lock, then runs each child's pending bindings in a fixed order:
     * the weekly children First to Fourth, then the monthly children First to Fourth. This binding
     * writes no views of its own.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs the child's pending bindings inside this pass, which resets that
        // child's own flags as well.
        executeBindingsOn(this.weekTurnoverFirst);
        executeBindingsOn(this.weekTurnoverSecond);
        executeBindingsOn(this.weekTurnoverThird);
        executeBindingsOn(this.weekTurnoverFourth);
        executeBindingsOn(this.monthDataStatisticalFirst);
        executeBindingsOn(this.monthDataStatisticalSecond);
        executeBindingsOn(this.monthDataStatisticalThird);
        executeBindingsOn(this.monthDataStatisticalFourth);
    }

}
