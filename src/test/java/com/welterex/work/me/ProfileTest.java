/*
 * Robolectric tests for the me page and the screens it links to: profile, contact info, password,
 * settings, attendance, monthly statistics and the org report, each against a backend started in
 * setUp and stopped in tearDown. Tests act through the me page's binding, dialogs and opened
 * activities, then check the backend store, login state or what is drawn. cell and rows read the
 * statistics screen's rows by their data bindings. contrast and luminance compute the WCAG
 * contrast of the org report's selected tab, which must be at least 3.
 */
package com.welterex.work.me;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.databinding.DataBindingUtil;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.welterex.work.R;
import com.welterex.work.TestSupport;
import com.welterex.work.binding.ChangePasswordBinding;
import com.welterex.work.binding.HouseDetailItemBinding;
import com.welterex.work.binding.MainNavigationBinding;
import com.welterex.work.binding.MyInfoBinding;
import com.welterex.work.binding.OrgReportBinding;
import com.welterex.work.bargain.Screens;
import com.welterex.work.ui.activity.customer.CustomerAddActivity;
import com.welterex.work.ui.view.widget.form.RowForm;
import com.welterex.work.manager.EmployeeInfo;
import com.welterex.work.manager.LoginStore;
import com.welterex.work.ui.activity.MainActivity;
import com.welterex.work.ui.activity.login.LoginActivity;
import com.welterex.work.ui.activity.me.ModifyPasswordActivity;
import com.welterex.work.ui.activity.me.MyAttendanceActivity;
import com.welterex.work.ui.activity.me.MyCountMouthDataActivity;
import com.welterex.work.ui.activity.me.OrgReportActivity;
import com.welterex.work.ui.activity.me.SettingActivity;
import com.welterex.work.ui.fragment.navpage.MeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import backend.BackendServer;
import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** S29-S35: the me page, contact info, password, settings, attendance, monthly statistics, the org report. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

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

    @Test
    public void mePageShowsTheProfileAndKeepsTheEmployee() throws Exception {
        MeSteps.awaitText(me.getRoot(), "张伟");
        MeSteps.awaitText(me.getRoot(), "东湖店");
        // After the profile shows, EmployeeInfo must hold the logged-in employee's id.
        assertEquals("1001", EmployeeInfo.getEmployeeId());
    }

    @Test
    public void contactInfoIsSavedFromTheBindDialog() throws Exception {
        TestSupport.tap(me.bindInfoCell);
        MeSteps.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.etWeChat) != null;
            }
        });
        // The dialog found by the wait is kept, since its views are read after later dialogs could
        // change which one is latest.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // the QR picture is picked from the gallery and uploaded
        File qr = new File(main.getCacheDir(), "qr.png");
        try (FileOutputStream out = new FileOutputStream(qr)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        TestSupport.tap(dialog.findViewById(R.id.ivUploadQrCode));
        ArrayList<String> photos = new ArrayList<>();
        photos.add(qr.getPath());
        // The result goes to main because the bind dialog is shown over main, which started the
        // picker.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("SELECTED_PHOTOS", photos));
        final View close = dialog.findViewById(R.id.ivClose);
        MeSteps.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The test takes the close icon turning visible as the picture being in place
                // before the text fields are filled.
                return close.getVisibility() == View.VISIBLE;
            }
        });
        ((EditText) dialog.findViewById(R.id.etWeChat)).setText("zw-wx");
        ((EditText) dialog.findViewById(R.id.etPhone)).setText("13800000009");
        ((EditText) dialog.findViewById(R.id.etDesc)).setText("十年经验");
        TestSupport.tap(((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE));
        MeSteps.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The wait is on wx appearing in employee 1001's config, read through Store below.
                return Store(backend).has("wx");
            }
        });
        assertEquals("zw-wx", Store(backend).get("wx").getAsString());
        assertEquals("13800000009", Store(backend).get("phone").getAsString());
        // file_path must be an http URL, so the picked picture was uploaded rather than stored as
        // a local path.
        assertTrue(Store(backend).get("file_path").getAsString().startsWith("http"));
    }

    /**
     * Returns employee 1001's config object, or a new empty object when the employee has none yet,
     * so has and get can be called before anything is saved.
     */
    private static JsonObject Store(BackendServer backend) {
        JsonObject emp = backend.store.get("employee", "1001");
        return emp.has("config") ? emp.getAsJsonObject("config") : new JsonObject();
    }

    @Test
    public void changedPasswordLogsOutAndIsKept() throws Exception {
        ModifyPasswordActivity screen = MeSteps.open(main, me.modifyPasswordCell, ModifyPasswordActivity.class);
        ChangePasswordBinding form = TestSupport.binding(screen);
        form.etOldPassword.setText("123456");
        form.etNewPassword.setText("246810");
        form.etNewPasswordAgain.setText("246810");
        // The form's first Button in layout order is the submit button.
        TestSupport.tap(MeSteps.first(form.getRoot(), Button.class));
        // Being sent to the login screen shows the change logged the employee out; the store must
        // then hold the new password.
        TestSupport.awaitStarted(null, LoginActivity.class);
        assertEquals("246810", backend.store.get("employee", "1001").get("pwd").getAsString());
    }

    @Test
    public void settingsLogOut() throws Exception {
        ((MainNavigationBinding) TestSupport.binding(main)).bottomNavigation.setCurrentItem(3);
        shadowOf(main).clickMenuItem(R.id.action_form_setting);
        SettingActivity settings = MeSteps.started(main, SettingActivity.class);
        TestSupport.tap(settings.findViewById(R.id.btnLoginOut));
        TestSupport.awaitStarted(null, LoginActivity.class);
        // Logging out must clear the kept password.
        assertNull(LoginStore.getPassword());
    }

    @Test
    public void attendanceCalendarShowsTodaysRecord() throws Exception {
        JsonObject day = new JsonObject();
        day.addProperty("emp_id", "1001");
        // The attendance date is today in yyyy-MM-dd, so the calendar's current day carries the
        // record.
        day.addProperty("attend_date", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()));
        day.addProperty("start_time", "08:47");
        day.addProperty("start_addr", "东湖店");
        backend.store.save("attend", day);
        MyAttendanceActivity screen = MeSteps.open(main, me.attendanceLayout, MyAttendanceActivity.class);
        MeSteps.awaitText(screen.findViewById(R.id.rlAttendInfo), "08:47");
    }

    @Test
    public void monthlyStatisticsShowTheCounts() throws Exception {
        // a customer added now counts in this month; the seeded records (2024) in neither month
        CustomerAddActivity add = Robolectric.buildActivity(CustomerAddActivity.class).setup().get();
        Screens.type(add, "name", "孙女士");
        Screens.type(add, "owner_phone", "13700000009");
        ((RowForm) Screens.form(add, "category")).selectByValue("1");
        shadowOf(add).clickMenuItem(R.id.action_form_save);
        // The store holds 4 customers once the new one is saved, which makes 3 the count before
        // it.
        MeSteps.await(() -> backend.store.all("customer").size() == 4);
        TestSupport.tap(me.monthDataCell);
        View root = MeSteps.started(main, MyCountMouthDataActivity.class).getWindow().getDecorView();
        // the cells show 0 until the answer is bound
        TestSupport.waitFor(() -> cell(root, R.string.me_customer_number).equals("本月1 上月0个"));
        assertEquals("本月0 上月0套", cell(root, R.string.me_sell_house_number));
        // all ten rows, each its title, this month's and last month's figures, one below another
        List<HouseDetailItemBinding> rows = rows(root, new ArrayList<>());
        assertEquals(10, rows.size());
        // below is the bottom edge of the line before; each line's top in window coordinates must
        // be at or below it. For example, a title at y 100 with height 40 sets below to 140, so
        // the value must start at 140 or lower.
        int below = 0;
        int[] at = new int[2];
        for (HouseDetailItemBinding row : rows) {
            for (TextView line : new TextView[]{row.titleView, row.valueView, row.noteView}) {
                line.getLocationInWindow(at);
                assertTrue(line.getText() + " not shown below the line before",
                        line.isShown() && line.length() > 0 && line.getHeight() > 0 && at[1] >= below);
                below = at[1] + line.getHeight();
            }
        }
    }

    @Test
    public void monthlyStatisticsShowTheAchievementUnderItsTitle() throws Exception {
        // a deal of this month with 2 (ten thousand yuan) of commission, none of it shared yet
        JsonObject deal = new JsonObject();
        deal.addProperty("contract_user", "1001");
        // The contract date is the first day of the month that Store.month(0) gives.
        deal.addProperty("contract_date", Store.month(0) + "-01");
        deal.addProperty("scommision", "1.5");
        deal.addProperty("bcommision", "0.5");
        backend.store.save("bargain", deal);
        TestSupport.tap(me.monthDataCell);
        View root = MeSteps.started(main, MyCountMouthDataActivity.class).getWindow().getDecorView();
        // The two commissions add up to 1.5 + 0.5 = 2, shown as 2 × 10000 = 20000 in the
        // this-month value.
        TestSupport.waitFor(() -> cell(root, R.string.me_achievement_number).equals("本月20000 上月0元"));
        assertEquals("本月0 上月0元", cell(root, R.string.me_bonus_number));
    }

    /** The this-month and last-month lines of the statistics row with the title. */
    private static String cell(View root, int title) {
        for (HouseDetailItemBinding row : rows(root, new ArrayList<>())) {
            if (row.titleView.getText().toString().equals(root.getContext().getString(title))) {
                return row.valueView.getText() + " " + row.noteView.getText();
            }
        }
        return "";
    }

    /** The statistics rows under the view, top to bottom. */
    private static List<HouseDetailItemBinding> rows(View view, List<HouseDetailItemBinding> out) {
        if (DataBindingUtil.getBinding(view) instanceof HouseDetailItemBinding) {
            out.add(DataBindingUtil.getBinding(view));
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            rows(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    @Test
    public void orgReportCountsTodaysHouses() throws Exception {
        JsonObject house = new JsonObject();
        house.addProperty("owner_id", "1001");
        house.addProperty("is_sell", 0);
        house.addProperty("create_date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        backend.store.save("house", house);
        OrgReportActivity screen = MeSteps.open(main, me.travelLayout, OrgReportActivity.class);
        // the figure beside its label
        final TextView added = (TextView) ((ViewGroup) MeSteps.find(screen.getWindow().getDecorView(), "新增售房").getParent()).getChildAt(1);
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "1".equals(added.getText().toString());
            }
        });
        OrgReportBinding tabs = TestSupport.binding(screen);
        // The selected today tab's text must reach a contrast of at least 3 against its fill.
        assertTrue(contrast(tabs.leftText) >= 3);
        // yesterday's tab: none added then, and now its word is the readable one
        TestSupport.tap(tabs.middleText);
        TestSupport.waitFor(() -> "0".equals(added.getText().toString()));
        assertTrue(contrast(tabs.middleText) >= 3);
        // Selecting yesterday's tab must also clear the today tab's selected state.
        assertFalse(tabs.leftText.isSelected());
    }

    @Test
    public void orgReportRangeReopensOnItsEndDate() throws Exception {
        OrgReportActivity screen = MeSteps.open(main, me.travelLayout, OrgReportActivity.class);
        OrgReportBinding tabs = TestSupport.binding(screen);
        TestSupport.tap(tabs.rightText);
        Dialog range = ShadowDialog.getLatestDialog();
        ((DatePicker) range.findViewById(R.id.datePicker)).updateDate(2020, 0, 1);
        TestSupport.tap(range.findViewById(R.id.btDialogPositive));
        // reopened: the end label shows the confirmed end (today), not the start in 2020
        TestSupport.tap(tabs.rightText);
        TextView end = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvEndTime);
        assertFalse(end.getText().toString().contains("2020"));
    }

    /** Contrast ratio (WCAG) of the selected tab's word against the fill under it; 0 without an opaque fill. */
    private static double contrast(TextView tab) {
        // The fill is the color of the GradientDrawable for the tab's current state; any other
        // background type makes this cast throw.
        int fill = ((GradientDrawable) tab.getBackground().getCurrent()).getColor().getDefaultColor();
        double a = luminance(tab.getCurrentTextColor());
        double b = luminance(fill);
        // (lighter + 0.05) / (darker + 0.05): white on black gives 1.05 / 0.05 = 21. A fill that
        // is not fully opaque gives 0, so the callers' check of at least 3 fails; the text color's
        // alpha is not checked.
        return Color.alpha(fill) < 255 ? 0 : (Math.max(a, b) + 0.05) / (Math.min(a, b) + 0.05);
    }

    /**
     * Relative luminance from the red, green and blue channels: each is scaled to 0 to 1 and
     * linearised, below 0.03928 by dividing by 12.92 and otherwise by raising (c + 0.055) / 1.055
     * to 2.4, then weighted. White gives 0.2126 + 0.7152 + 0.0722 = 1.0, black 0, and gray 128
     * about 0.216.
     */
    private static double luminance(int color) {
        double sum = 0;
        int[] parts = {Color.red(color), Color.green(color), Color.blue(color)};
        double[] weights = {0.2126, 0.7152, 0.0722};
        for (int i = 0; i < 3; i++) {
            double c = parts[i] / 255.0;
            sum += weights[i] * (c <= 0.03928 ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4));
        }
        return sum;
    }
}
