/*
 * Builds the home dashboard from a data-binding layout and fills it from HomePagePresenter
 * results. onCreateView inflates the layout, tints the header drawable, routes taps to onClick and
 * starts the presenter load. The presenter answers through the HomePageView callbacks, which fill
 * the notice ticker, the unread badge, four monthly stat cards and up to four weekly cards, or
 * show a toast on error. The stat cards share fillStatCard for their text and updateTrend for the
 * arrow and percentage. The unread count is stored in EmployeeInfo so the toolbar badge can be
 * redrawn whenever the menu exists.
 */
package com.welterex.work.ui.fragment.navpage;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.MenuItemCompat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welterex.work.R;
import com.welterex.work.binding.DataStatisticsBinding;
import com.welterex.work.binding.HomePageBinding;
import com.welterex.work.binding.HomePageInfoBinding;
import com.welterex.work.contract.resetpwd.ResetPasswordView;
import com.welterex.work.data.model.HomePageInfoModel.EsfcjBean;
import com.welterex.work.data.model.HomePageInfoModel.InformBean;
import com.welterex.work.data.model.HomePageInfoModel.LpjjBean;
import com.welterex.work.data.model.HomePageInfoModel.MfkhBean;
import com.welterex.work.data.model.HomePageInfoModel.QyjjBean;
import com.welterex.work.data.model.HomePageInfoModel.ZhouBean;
import com.welterex.work.homepage.HomePagePresenter;
import com.welterex.work.homepage.HomePageView;
import com.welterex.work.manager.EmployeeInfo;
import com.welterex.work.ui.activity.bargain.BargainListActivity;
import com.welterex.work.ui.activity.employee.AddressBookActivity;
import com.welterex.work.ui.activity.financial.FinancialManagementActivity;
import com.welterex.work.ui.activity.house.HouseListPageOfTypeActivity;
import com.welterex.work.ui.activity.main.EmpYJRankingActivity;
import com.welterex.work.ui.activity.main.HouseAreaPKActivity;
import com.welterex.work.ui.activity.main.HouseStoreYJRankingActivity;
import com.welterex.work.ui.activity.main.IntegralRankingListActivity;
import com.welterex.work.ui.activity.main.SeeHouseRankingActivity;
import com.welterex.work.ui.activity.newhouse.NewHouseListActivity;
import com.welterex.work.ui.activity.other.NotificationListActivity;
import com.welterex.work.ui.activity.other.TaxGuidingPriceActivity;
import com.welterex.work.ui.activity.other.UniversalWebViewActivity;
import com.welterex.work.ui.activity.postbar.PostBarActivity;
import com.welterex.work.ui.activity.renthouse.RentHouseListActivity;
import com.welterex.work.ui.fragment.base.BaseFragment;
import com.welterex.work.ui.view.widget.NotifyActionProvider;
import com.welterex.work.ui.view.widget.RollingView;
import com.aurelhubert.ahbottomnavigation.AHHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class HomePageFragment extends BaseFragment implements View.OnClickListener, ResetPasswordView, HomePageView, RollingView.ItemClickListener {

    /**
     * Assigned in onCreateView; every other method reaches its views through it, so none of them
     * may run before onCreateView.
     */
    private HomePageBinding binding;
    /**
     * Stays null until onCreateOptionsMenu runs, so a count that arrives earlier is only stored in
     * EmployeeInfo and is drawn once the menu is built.
     */
    private NotifyActionProvider notifyProvider;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_page, container, false);
        setHasOptionsMenu(true);
        setCustomerIcon();
        // bind onclick处理
        bindClickListeners();
        // 加载首页信息
        HomePagePresenter homePagePresenter = new HomePagePresenter(this);
        // The presenter is only a local variable, so a new load starts every time the view is
        // created, and its results come back through the HomePageView methods below.
        homePagePresenter.loadHomePage();
        return binding.getRoot();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Looks up the notification item's ActionProvider, sends its taps to the notification list
        // and shows the stored unread count on it.
        inflater.inflate(R.menu.menu_from_notification, menu);
        // 获得 ActionProvider
        notifyProvider = (NotifyActionProvider) MenuItemCompat.getActionProvider(menu.findItem(R.id.action_form_notification));
        // 调用点击事件
        notifyProvider.setOnClickListener(new NotifyActionProvider.NotifyClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), NotificationListActivity.class));
            }
        });
        // 显示未读通知条数
        if (notifyProvider != null) {
            // Reads the count that showNoReadCount stored, so a count delivered before the menu
            // existed still appears.
            notifyProvider.setShowNoRead(EmployeeInfo.getNoReadCount());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, so every selection counts as handled here.
        return true;
    }

    private void setCustomerIcon() {
        // tint code
        Drawable tintDrawable = AHHelper.getTintDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_customer), ContextCompat.getColor(getActivity(), R.color.defaultHeadImgColor), false);
        // Passes the drawable, tinted with defaultHeadImgColor, to the layout as its background
        // variable.
        binding.setBackground(tintDrawable);
    }

    private void bindClickListeners() {
        // *************************** 业绩播报相关 start *****************************
        binding.performanceRankingLayout.setOnClickListener(this);
        // Each view registered here sends its tap to onClick, which picks the target by view id; a
        // registered view whose id has no case there does nothing.
        binding.anxiousToSellText.setOnClickListener(this);
        binding.newHouseText.setOnClickListener(this);
        binding.popularityHouseText.setOnClickListener(this);
        binding.cutPricesHouseText.setOnClickListener(this);
        // *************************** 业绩播报相关 end *****************************

        // *************************** 亮点相关 start *****************************
        binding.integralRankingLayout.setOnClickListener(this);
        binding.seeHouseRankingLayout.setOnClickListener(this);
        binding.performanceRankingLayout.setOnClickListener(this);
        binding.storeRankingLayout.setOnClickListener(this);
        binding.areaPKRankingLayout.setOnClickListener(this);
        // *************************** 亮点相关 end *****************************

        // *************************** 功能模块相关 start *****************************
        binding.newHouseLayout.setOnClickListener(this);
        binding.rentHouseLayout.setOnClickListener(this);
        binding.bargainLayout.setOnClickListener(this);
        binding.addressBookLayout.setOnClickListener(this);
        binding.toolsLayout.setOnClickListener(this);
        binding.postBarLayout.setOnClickListener(this);
        binding.taxGuidanceLayout.setOnClickListener(this);
        binding.financialManagementLayout.setOnClickListener(this);
        // *************************** 功能模块相关 end *****************************
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // *************************** 业绩播报相关 start *****************************
            case R.id.tvAnxiousToSell:
                // The actionType extra tells HouseListPageOfTypeActivity which list to show; this
                // switch uses 8, 4, 5 and 6, and HouseListFragment uses 3 and 9.
                startActivity(new Intent(getActivity(), HouseListPageOfTypeActivity.class).putExtra("actionType", 8));
                break;
            case R.id.tvNewHouse:
                startActivity(new Intent(getActivity(), HouseListPageOfTypeActivity.class).putExtra("actionType", 4));
                break;
            case R.id.tvPopularityHouse:
                startActivity(new Intent(getActivity(), HouseListPageOfTypeActivity.class).putExtra("actionType", 5));
                break;
            case R.id.tvCutPricesHouse:
                startActivity(new Intent(getActivity(), HouseListPageOfTypeActivity.class).putExtra("actionType", 6));
                break;
            // *************************** 业绩播报相关 end *****************************

            // *************************** 亮点相关 start *****************************
            case R.id.rlIntegralRanking:
                startActivity(new Intent(getActivity(), IntegralRankingListActivity.class));
                break;
            case R.id.rlSeeHouseRanking:
                startActivity(new Intent(getActivity(), SeeHouseRankingActivity.class));
                break;
            case R.id.rlPerformanceRanking:
                startActivity(new Intent(getActivity(), EmpYJRankingActivity.class));
                break;
            case R.id.rlStoreRanking:
                startActivity(new Intent(getActivity(), HouseStoreYJRankingActivity.class));
                break;
            case R.id.rlAreaPKRanking:
                startActivity(new Intent(getActivity(), HouseAreaPKActivity.class));
                break;
            // *************************** 亮点相关 end *****************************

            // *************************** 功能模块相关 start *****************************
            case R.id.rlNewHouse:
                startActivity(new Intent(getActivity(), NewHouseListActivity.class));
                break;
            case R.id.rlRentHouse:
                startActivity(new Intent(getActivity(), RentHouseListActivity.class));
                break;
            case R.id.rlBargain:
                startActivity(new Intent(getActivity(), BargainListActivity.class));
                break;
            case R.id.rlAddressBook:
                startActivity(new Intent(getActivity(), AddressBookActivity.class));
                break;
            case R.id.rlTaxGuidance:
                startActivity(new Intent(getActivity(), TaxGuidingPriceActivity.class));
                break;
            case R.id.rlTools:
                // Opens the general web view with a fixed page address and the more_utilities
                // title.
                startActivity(new Intent(getActivity(), UniversalWebViewActivity.class)
                        .putExtra("title", getString(R.string.more_utilities))
                        .putExtra("url", "https://m.utilities.example"));
                break;
            case R.id.rlPostBar:
                startActivity(new Intent(getActivity(), PostBarActivity.class));
                break;
            case R.id.rlFinancialManagement:
                startActivity(new Intent(getActivity(), FinancialManagementActivity.class));
                break;
            // *************************** 功能模块相关 end *****************************
        }
    }

    @Override
    public void onResume() {
        // The ticker starts here and stops in onPause, so it only rolls while the fragment is
        // visible.
        super.onResume();
        // 滚动告示
        binding.notifyRollingView.startRolling();
        // 显示未读通知条数
        if (notifyProvider != null) {
            // Redraws the badge from EmployeeInfo, picking up any count stored while the fragment
            // was paused.
            notifyProvider.setShowNoRead(EmployeeInfo.getNoReadCount());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // 滚动告示
        binding.notifyRollingView.stopRolling();
    }

    @Override
    public void showInform(List<InformBean> datas) {
        // 补齐最后一页,使条数为每页条数的整数倍
        if (null != datas && 3 < datas.size()) {
            // Pads the list in place by repeating items from its start. For 7 notices, 7 % 3 = 1,
            // so addTop = 2 and items 0 and 1 are appended, giving 9 items in three full pages.
            // Lists of 3 or fewer, and lists already a multiple of 3, are left unchanged.
            final int sizeOfEachPage = 3;
            int moreCount = datas.size() % sizeOfEachPage;
            if (0 != moreCount) {
                int addTop = sizeOfEachPage - moreCount;
                for (int i = 0; i < addTop; i++) {
                    datas.add(datas.get(i));
                }
            }
        }
        // text滚动控件，初始化数据
        binding.notifyRollingView.setPageSize(3);
        // Together with setPageSize(3), this must stay in step with sizeOfEachPage above, or the
        // padding will no longer produce full pages.
        binding.notifyRollingView.setClickColor(Color.GRAY);
        binding.notifyRollingView.setRollingText(datas);
        // Ticker taps arrive in onItemClick with the tapped notice.
        binding.notifyRollingView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(TextView view, InformBean inform) {
        Intent intent = new Intent(getActivity(), UniversalWebViewActivity.class);
        intent.putExtra("title", inform.getTitle());
        // String.format runs on the concatenated string, so a '%' inside backend_url would be read
        // as a format specifier. The three %s take the notice id, the employee id and a fixed
        // company code, in that order.
        intent.putExtra("url", String.format(getString(R.string.backend_url) + "aspx/InfromDetail.aspx?id=%s&employeeId=%s&compCode=%s", String.valueOf(inform.getId()), EmployeeInfo.getEmployeeId(), "5i5j"));
        startActivity(intent);
    }

    // 返回未读通知的数量
    @Override
    public void showNoReadCount(int countOfNoRead) {
        // 通知未读条数
        EmployeeInfo.setNoReadCount(countOfNoRead);
        // The count is stored first, so onCreateOptionsMenu and onResume can reapply it later.
        if (notifyProvider != null) {
            notifyProvider.setShowNoRead(countOfNoRead);
        }
    }

    /**
     * 描述：二手房成交量统计图
     */
    @Override
    public void showEsfcj(EsfcjBean esfcjBean) {
        // 二手间成交量
        DataStatisticsBinding secondHousedBinding = binding.monthDataStatisticalFirst;
        // With a null bean only the title becomes no_data; the other card texts and the trend keep
        // whatever they last showed.
        if (null == esfcjBean) {
            // 暂无数据文字提醒
            secondHousedBinding.tvDataStatisticalTitle.setText(R.string.no_data);
            return;
        }
        String houeseCurrent = String.valueOf(esfcjBean.getCurrent_month_count());
        String currentMoneyContent = String.format(getString(R.string.homepage_month_statistics_second_house_current_content_format), String.valueOf(esfcjBean.getCurrent_month_moneys()));
        String houeseLast = String.format(getString(R.string.homepage_month_statistics_second_house_last_count_format), String.valueOf(esfcjBean.getShang_month_count()));
        // The month count becomes the large number, with set_unit as its unit.
        fillStatCard(secondHousedBinding, esfcjBean.getTitle(), houeseCurrent, getString(R.string.set_unit), currentMoneyContent, houeseLast);
        // 设置比例
        updateTrend(secondHousedBinding, esfcjBean.getShang_month_count(), esfcjBean.getCurrent_month_count());
    }

    /**
     * 描述：区域均价统计图
     */
    @Override
    public void showQyjj(QyjjBean qyjjBean) {
        // 区域价格
        DataStatisticsBinding areaPriceBinding = binding.monthDataStatisticalSecond;
        if (null == qyjjBean) {
            // 暂无数据文字提醒
            areaPriceBinding.tvDataStatisticalTitle.setText(R.string.no_data);
            return;
        }
        // The current price becomes the large number and the bean's name becomes the content line.
        String housePriceCurrent = String.valueOf(qyjjBean.getCurrent_price());
        String currentQYJCContent = qyjjBean.getName();
        String housePriceLast = String.format(getString(R.string.homepage_month_statistics_area_price_last_price_format), String.valueOf(qyjjBean.getShang_price()));
        fillStatCard(areaPriceBinding, qyjjBean.getTitle(), housePriceCurrent, getString(R.string.homepage_month_statistics_area_price_unit), currentQYJCContent, housePriceLast);
        // 设置比例
        updateTrend(areaPriceBinding, qyjjBean.getShang_price(), qyjjBean.getCurrent_price());
    }

    /**
     * 描述：新开客户统计
     */
    @Override
    public void showMfkh(MfkhBean mfkhBean) {
        // 新开客户
        DataStatisticsBinding newCustomerBinding = binding.monthDataStatisticalThird;
        if (null == mfkhBean) {
            // 暂无数据文字提醒
            newCustomerBinding.tvDataStatisticalTitle.setText(R.string.no_data);
            return;
        }
        // getByNum is the current value and getSyNum the previous one, in the order updateTrend
        // receives them.
        String housePriceCurrent = String.valueOf(mfkhBean.getByNum());
        String houseYz = String.format(getString(R.string.homepage_month_statistics_new_customer_current_content_format), String.valueOf(mfkhBean.getByYzNum()));
        String last = String.format(getString(R.string.homepage_month_statistics_new_customer_last_count_format), String.valueOf(mfkhBean.getSyNum()));
        fillStatCard(newCustomerBinding, mfkhBean.getTitle(), housePriceCurrent, getString(R.string.homepage_month_statistics_new_customer_unit), houseYz, last);
        // 设置比例
        updateTrend(newCustomerBinding, mfkhBean.getSyNum(), mfkhBean.getByNum());
    }

    /**
     * 描述：楼盘均价统计
     */
    @Override
    public void showLpjj(LpjjBean lpjjBean) {
        // 楼盘均价
        DataStatisticsBinding housePriceBinding = binding.monthDataStatisticalFourth;
        if (null == lpjjBean) {
            // 暂无数据文字提醒
            housePriceBinding.tvDataStatisticalTitle.setText(R.string.no_data);
            return;
        }
        String housePriceCurrentStr = String.valueOf(lpjjBean.getCurrent_price());
        String name = lpjjBean.getName();
        // Reuses the area price last-price format string for this card's previous-month line.
        String shang_price = String.format(getString(R.string.homepage_month_statistics_area_price_last_price_format), String.valueOf(lpjjBean.getShang_price()));
        fillStatCard(housePriceBinding, lpjjBean.getTitle(), housePriceCurrentStr, getString(R.string.homepage_month_statistics_house_dic_price_unit), name, shang_price);
        // 设置比例
        updateTrend(housePriceBinding, lpjjBean.getShang_price(), lpjjBean.getCurrent_price());
    }

    /**
     * Sets the five texts of one card: title, large number, unit, current-month line and
     * previous-month line.
     */
    private void fillStatCard(DataStatisticsBinding dataStatisticsBinding, String title, String current, String unit, String currentContent, String last) {
        dataStatisticsBinding.tvDataStatisticalTitle.setText(title);
        dataStatisticsBinding.tvThisMonthDataStatisticalNum.setText(current);
        dataStatisticsBinding.tvThisMonthDataStatisticalUnit.setText(unit);
        dataStatisticsBinding.tvThisMonthDataStatisticalContent.setText(currentContent);
        dataStatisticsBinding.tvLastMonthDataStatisticalContent.setText(last);
    }

    /**
     * Both values are parsed as doubles, so text that is not numeric throws NumberFormatException
     * and null throws NullPointerException. The percentage is the change from lastValue to
     * currentValue. For last 80 and current 100, (100 / 80 - 1) * 100 = 25 gives an up arrow in
     * red and "25.0". For last 100 and current 80 it is -20, giving a down arrow in green and
     * "20.0".
     */
    private void updateTrend(DataStatisticsBinding stats, String lastValue, String currentValue) {
        double lastDouble = Double.parseDouble(lastValue);
        double currentDouble = Double.parseDouble(currentValue);

        // "上升，下降"的比率
        double proportion;
        // 上个月0，这个月0
        if (lastDouble == 0 && currentDouble == 0) {
            // Both zero counts as no change and shows the flat marks.
            proportion = 0;
        }
        // 上个月0，这个月不是0
        else if (lastDouble == 0) {
            // 上升箭头
            proportion = 100;
        } else {
            // Whenever last is 0, the branch above fixes the result at 100, whatever the current
            // value, so this division never runs with a zero divisor.
            proportion = (currentDouble / lastDouble - 1) * 100;
        }
        // 箭头上升红色还是下降绿色
        if (0 < proportion) {
            // 数字上升
            stats.tvProportionTopDown.setText(R.string.homepage_up);
            stats.tvProportionTopDown.setTextColor(ContextCompat.getColor(getActivity(), R.color.red));
        } else if (proportion == 0) {
            // 持平
            stats.tvProportionTopDown.setText(R.string.half_line);
            // The flat case returns before the color is copied, so the percentage keeps the color
            // it last had.
            stats.tvThisMonthDataStatisticalProportion.setText(String.format(getString(R.string.format_per_cent), getString(R.string.half_line_two)));
            return;
        } else {
            // 数字下降
            stats.tvProportionTopDown.setText(R.string.homepage_down);
            stats.tvProportionTopDown.setTextColor(ContextCompat.getColor(getActivity(), R.color.green));
        }
        // proportion绝对值
        proportion = Math.abs(proportion);
        BigDecimal bd = new BigDecimal(proportion);
        // Rounds the absolute value half-up to two decimals, for example 33.3333 to 33.33.
        // String.valueOf then prints whole results with one decimal, such as "25.0".
        proportion = bd.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        stats.tvThisMonthDataStatisticalProportion.setText(String.format(getString(R.string.format_per_cent), String.valueOf(proportion)));
        // Copies the arrow's color so the percentage is red when rising and green when falling.
        stats.tvThisMonthDataStatisticalProportion.setTextColor(stats.tvProportionTopDown.getTextColors());
    }

    /**
     * 描述：显示首页业绩播报（周营业额）
     */
    @Override
    public void showZhou(List<ZhouBean> zhouBeans) {
        // 周营业额（门店）显示数据
        if (null != zhouBeans && 0 < zhouBeans.size()) {
            // The four weekly cards are listed in screen order, so list index i fills card i.
            List<HomePageInfoBinding> homePageInfoBindings = new ArrayList<HomePageInfoBinding>() {
                {
                    add(binding.weekTurnoverFirst);
                    add(binding.weekTurnoverSecond);
                    add(binding.weekTurnoverThird);
                    add(binding.weekTurnoverFourth);
                }
            };
            // Fills min(list size, 4) cards: extra beans are ignored, and cards past the end of a
            // shorter list keep their previous content. A null or empty list changes nothing.
            for (int i = 0, len = Math.min(zhouBeans.size(), homePageInfoBindings.size()); i < len; i++) {
                homePageInfoBindings.get(i).setZhouBean(zhouBeans.get(i));
            }
        }
    }

    @Override
    public void showErrorToast(int stringId) {
        // Both overloads only forward to BaseFragment.showToast.
        showToast(stringId);
    }

    @Override
    public void showErrorToast(String error) {
        showToast(error);
    }
}
