/*
 * Opens the see-house trajectory map from a customer's viewing. The test logs in, opens the
 * customer tab, opens a customer, switches the detail pager to page 2 and taps the viewing there.
 * The map must then hold exactly one marker, and clicking it must list the house with code
 * FY2024000001. The backend is started before and stopped after the test.
 */
package com.welterex.work.rent;

import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.welterex.work.R;
import com.welterex.work.TestSupport;
import com.welterex.work.ui.activity.MainActivity;
import com.welterex.work.ui.activity.customer.CustomerDetailActivity;
import com.welterex.work.ui.activity.house.SeeHouseTrajectoryListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** H25, C9: the see-house trajectory map, opened from a customer's viewing (a tall screen shows the third customer row). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class TrajectoryTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void customersViewingOpensTheMapOfItsEstateAndItsViewings() throws Exception {
        MainActivity main = TestSupport.logInToMain("zhangwei", "123456");
        // Bottom item 2 shows the customer list, whose third row is the one tapped below.
        Screen.find(main.getWindow().getDecorView(), AHBottomNavigation.class).setCurrentItem(2);
        TestSupport.waitFor(() -> Screen.text(main).contains("陈先生"));
        Screen.tapRow(main, "陈先生");
        CustomerDetailActivity detail = Screen.started(main, CustomerDetailActivity.class);
        // Page 2 of the customer detail's pager is the one that lists this customer's viewings.
        Screen.find(detail.getWindow().getDecorView(), ViewPager.class).setCurrentItem(2);
        TestSupport.waitFor(() -> Screen.text(detail).contains("客户对户型满意"));
        Screen.tapRow(detail, "客户对户型满意");
        SeeHouseTrajectoryListActivity map = Screen.started(detail, SeeHouseTrajectoryListActivity.class);
        MapView mapView = map.findViewById(R.id.mvTrajectory);
        TestSupport.waitFor(() -> mapView.getMap().getOverlays().size() > 0);
        // Idling after the first overlay appears adds any overlays still posted, so the count of
        // one is final.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, mapView.getMap().getOverlays().size());
        // The marker handler is called directly; the wait then expects the house list for that
        // marker.
        map.onMarkerClick((Marker) mapView.getMap().getOverlays().get(0));
        TestSupport.waitFor(() -> Screen.text(map).contains("FY2024000001"));
    }
}
