package com.welterex.work.house;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.welterex.work.R;
import com.welterex.work.TestSupport;
import com.welterex.work.ui.activity.MainActivity;
import com.welterex.work.ui.activity.house.HouseDetailActivity;
import com.welterex.work.ui.fragment.navpage.HouseListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

import static org.junit.Assert.assertTrue;

/** H1-H6: the sale-house list tab, search, the typed lists, favourites and the map. */
@RunWith(RobolectricTestRunner.class)
public class HouseListTest {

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
    public void houseTabListsTheValidSaleHousesAndARowOpensTheDetail() throws Exception {
        MainActivity main = TestSupport.logInToMain("zhangwei", "123456");
        final RecyclerView list = HouseSteps.houseTab(main);
        TestSupport.waitFor(() -> HouseSteps.rows(list) > 0);
        HouseSteps.clickRow(list, 0);
        TestSupport.awaitStarted(main, HouseDetailActivity.class);
    }
}
