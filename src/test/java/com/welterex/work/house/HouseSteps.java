package com.welterex.work.house;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.welterex.work.ui.activity.house.HouseDetailActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import android.support.v4.app.FragmentPagerAdapter;

import com.welterex.work.TestSupport;
import com.welterex.work.binding.MainNavigationBinding;
import com.welterex.work.bargain.Screens;
import com.welterex.work.ui.activity.customer.CustomerDetailActivity;

import com.welterex.work.R;
import com.welterex.work.ui.activity.MainActivity;

/** Steps the house tests share: the house tab, and list rows. */
final class HouseSteps {

    private HouseSteps() {
    }

    /** Opens the house tab from the bottom bar and gives its list. */
    static RecyclerView houseTab(MainActivity main) throws Exception {
        MainNavigationBinding binding = TestSupport.binding(main);
        binding.bottomNavigation.setCurrentItem(1);
        ViewPager pager = binding.bottomNavigationPager;
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView();
        return page.findViewById(R.id.recylPageFragment);
    }

    /** Rows of a list. */
    static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Lays the list out and taps its i-th row (an XRecyclerView's rows follow its refresh header). */
    static void clickRow(RecyclerView list, int i) {
        layout(list);
        TestSupport.tap(list.findViewHolderForAdapterPosition(list instanceof XRecyclerView ? i + 1 : i).itemView);
    }

    /** Taps the view's nearest clickable parent (list rows are tapped on their item view). */
    static void tapRow(View view) {
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        TestSupport.tap(view);
    }

    /** Pulls the list down from its top and lets go, as a user does to refresh it. */
    static void pull(View list) {
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 100; y <= 700; y += 300) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 800, MotionEvent.ACTION_UP, 100, 700, 0));
    }

    /** Opens the customer tab and the named customer's detail from its list. */
    static CustomerDetailActivity openCustomer(MainActivity main, String name) throws Exception {
        MainNavigationBinding binding = TestSupport.binding(main);
        binding.bottomNavigation.setCurrentItem(2);
        tapRow(Screens.awaitText(main, name));
        return Screens.follow(main, CustomerDetailActivity.class);
    }

    /** Lays a list out on a tall screen, so its rows are bound. */
    static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    /** Opens a seeded house's detail, once its code shows, as HouseDetailActivity.start does (the list's row, tested in HouseListTest). */
    static HouseDetailActivity openDetail(String houseId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HouseDetailActivity.class)
                .putExtra("houseId", houseId).putExtra("houseType", 0);
        final HouseDetailActivity detail = Robolectric.buildActivity(HouseDetailActivity.class, intent).setup().get();
        TestSupport.waitFor(() -> shows(detail.getWindow().getDecorView(), "FY202400000" + houseId));
        return detail;
    }

    /** Whether a shown TextView under the view holds the text. */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Selects a tab of the detail and gives the list of its page. */
    static RecyclerView tabList(HouseDetailActivity detail, int tab) throws Exception {
        ViewPager pager = detail.findViewById(R.id.vpHouseDetail);
        pager.setCurrentItem(tab, false);
        TestSupport.waitFor(() -> ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView() != null);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(R.id.recylPageFragment);
    }
}
