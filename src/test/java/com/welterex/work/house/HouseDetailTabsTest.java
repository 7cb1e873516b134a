package com.welterex.work.house;

import android.databinding.DataBindingUtil;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.welterex.work.R;
import com.welterex.work.TestSupport;
import com.welterex.work.bargain.Screens;
import com.welterex.work.binding.HousePicBinding;
import com.welterex.work.ui.activity.house.HouseDetailActivity;
import com.welterex.work.ui.activity.other.ShowPicturesActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** H14, H16, H19-H21, H24: the detail's tabs (pictures, lifecycle, keys, recordings, look-tel records, viewings). */
@RunWith(RobolectricTestRunner.class)
public class HouseDetailTabsTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
        TestSupport.logInToMain("zhangwei", "123456");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private void assertTabShows(String houseId, int tab, String text) throws Exception {
        HouseDetailActivity detail = HouseSteps.openDetail(houseId);
        RecyclerView list = HouseSteps.tabList(detail, tab);
        TestSupport.waitFor(() -> HouseSteps.rows(list) > 0);
        HouseSteps.layout(list);
        assertTrue(HouseSteps.shows(list, text));
    }

    @Test
    public void aPhotoOpenedFromThePicturesTabIsDeleted() throws Exception {
        JsonObject pic = new JsonObject();
        pic.addProperty("house_id", "1");
        pic.addProperty("type", "客厅");
        pic.addProperty("file_path", "/img/p1.jpg");
        pic.addProperty("saved", true);
        backend.store.save("house_pic", pic);
        HouseDetailActivity detail = HouseSteps.openDetail("1");
        HouseSteps.tabList(detail, 1);
        ViewPager pager = detail.findViewById(R.id.vpHouseDetail);
        HousePicBinding pics = DataBindingUtil.getBinding(((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView());
        TestSupport.waitFor(() -> pics.housePicLayout.getChildCount() == 1);
        TestSupport.tap(pics.housePicLayout.getChildAt(0));
        ShowPicturesActivity viewer = Screens.follow(detail, ShowPicturesActivity.class);
        TestSupport.tap(viewer.findViewById(R.id.ivDelete));
        TestSupport.waitFor(() -> backend.store.where("house_pic", "house_id", "1").isEmpty());
        assertEquals(20508, shadowOf(viewer).getResultCode());
    }

    @Test
    public void lifecycleTabShowsTheListingsHistory() throws Exception {
        assertTabShows("1", 8, "录入房源");
    }

    @Test
    public void keysTabShowsWhereTheKeyIs() throws Exception {
        assertTabShows("2", 4, "门店");
    }

    @Test
    public void viewingsTabShowsTheHousesViewings() throws Exception {
        assertTabShows("1", 5, "客户对户型满意");
    }

    @Test
    public void lookTelTabShowsWhoLookedUpTheNumber() throws Exception {
        assertTabShows("1", 6, "李娜");
    }

    @Test
    public void recordingsTabListsTheCalls() throws Exception {
        HouseDetailActivity detail = HouseSteps.openDetail("1");
        RecyclerView list = HouseSteps.tabList(detail, 7);
        TestSupport.waitFor(() -> HouseSteps.rows(list) == 1);
    }
}
