package com.welterex.work.me;

import android.Manifest;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.location.Location;
import android.support.v7.app.AlertDialog;

import com.google.gson.JsonObject;
import com.welterex.work.R;
import com.welterex.work.TestSupport;
import com.welterex.work.binding.MyInfoBinding;
import com.welterex.work.binding.SignInBinding;
import com.welterex.work.ui.activity.MainActivity;
import com.welterex.work.ui.activity.me.SignInActivity;
import com.welterex.work.ui.activity.me.SignListActivity;
import com.welterex.work.ui.fragment.navpage.MeFragment;
import com.welterex.work.utils.location.LocationManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** S42: a field sign-in from my sign-ins' add item, at a nearby place picked from the location row. */
@RunWith(RobolectricTestRunner.class)
public class FieldSignInTest {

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
    public void fieldSignInIsStoredAndListed() throws Exception {
        MainActivity main = MeSteps.main();
        MyInfoBinding me = DataBindingUtil.getBinding(MeSteps.page(main, MeFragment.class).getView());
        SignListActivity list = MeSteps.open(main, me.signLayout, SignListActivity.class);
        // The device stands at 示例花园小区; the location singleton is made afresh for this test's application.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ReflectionHelpers.setStaticField(LocationManager.class, "instance", null);
        Location here = new Location("gps");
        here.setLatitude(39.9153);
        here.setLongitude(116.4045);
        here.setTime(System.currentTimeMillis());
        shadowOf((android.location.LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);

        shadowOf(list).clickMenuItem(R.id.action_form_add);
        ShadowActivity.IntentForResult add = shadowOf(list).getNextStartedActivityForResult();
        SignInActivity sign = Robolectric.buildActivity(SignInActivity.class, add.intent).setup().get();
        SignInBinding form = TestSupport.binding(sign);
        MeSteps.awaitText(form.getRoot(), "选择签到地点");
        TestSupport.tap(form.rlLocation);
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        TestSupport.tap(MeSteps.row(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "和平路12号"));
        form.etSignRemark.setText("拜访示例花园业主");
        TestSupport.tap(form.btnSign);
        TestSupport.waitFor(sign::isFinishing);

        List<JsonObject> signs = backend.store.all("sign");
        assertEquals(1, signs.size());
        assertEquals("示例市东城区和平路12号", signs.get(0).get("addr").getAsString());
        assertEquals(39.9153, signs.get(0).get("latitude").getAsDouble(), 1e-6);
        shadowOf(list).receiveResult(add.intent, shadowOf(sign).getResultCode(), null);
        MeSteps.awaitText(list.getWindow().getDecorView(), "拜访示例花园业主");
    }
}
