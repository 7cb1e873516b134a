/*
 * Robolectric tests for the me page's links to my houses, my collection and the viewing
 * trajectory, against a backend started in setUp and stopped in tearDown. Each test opens a screen
 * from a cell on the me page's binding and waits for what it loads: a given row count in the house
 * list, or a known viewing's text.
 */
package com.welterex.work.me;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;

import com.welterex.work.R;
import com.welterex.work.TestSupport;
import com.welterex.work.binding.MyInfoBinding;
import com.welterex.work.ui.activity.MainActivity;
import com.welterex.work.ui.activity.house.HouseListPageOfTypeActivity;
import com.welterex.work.ui.activity.house.SeeHouseTrajectoryListActivity;
import com.welterex.work.ui.activity.me.SeeHouseListActivity;
import com.welterex.work.ui.fragment.navpage.MeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/** S48: the me page's links to my houses, my collection and the viewing trajectory (my customers and wages: customer/, finance/). */
@RunWith(RobolectricTestRunner.class)
public class OtherLinksTest {

    private BackendServer backend;
    private MainActivity main;
    private MyInfoBinding me;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
        main = MeSteps.main();
        me = DataBindingUtil.getBinding(MeSteps.page(main, MeFragment.class).getView());
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Waits until the screen's list has an adapter and its item count is exactly count; the null
     * check comes first because the adapter may not be set yet.
     */
    private void awaitRows(HouseListPageOfTypeActivity screen, final int count) throws Exception {
        final RecyclerView list = screen.findViewById(R.id.xRecyclerView);
        MeSteps.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getItemCount() == count;
            }
        });
    }

    @Test
    public void myHousesAndMyCollectionListOnlyMine() throws Exception {
        // The same list activity opens from both cells; the houses link must show 2 rows and the
        // collection link 1.
        awaitRows(MeSteps.open(main, me.houseDataLayout, HouseListPageOfTypeActivity.class), 2);
        awaitRows(MeSteps.open(main, me.collectionLayout, HouseListPageOfTypeActivity.class), 1);
    }

    @Test
    public void trajectoryLeadsToTheStoresViewings() throws Exception {
        SeeHouseTrajectoryListActivity map = MeSteps.open(main, me.seeHouseTrajectoryCell, SeeHouseTrajectoryListActivity.class);
        shadowOf(map).clickMenuItem(R.id.action_form_all);
        // The all-menu item starts the viewing list, which must show a viewing seeded in the
        // backend.
        MeSteps.awaitText(MeSteps.started(map, SeeHouseListActivity.class).getWindow().getDecorView(), "客户对户型满意");
    }
}
