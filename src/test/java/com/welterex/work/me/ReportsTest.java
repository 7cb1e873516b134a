/*
 * Robolectric tests of the report platform list reached from the Me page. Each test gets a fresh
 * backend and opens the list by tapping the Me page's report platform cell. Tests then drive rows
 * and menu items, and wait for visible text through MeSteps instead of asserting once. setUp keeps
 * both the list activity and its controller. One test pauses and stops the list while the report
 * form is in front, then restarts and resumes it to look for the new report.
 */
package com.welterex.work.me;

import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.welterex.work.R;
import com.welterex.work.TestSupport;
import com.welterex.work.binding.MyInfoBinding;
import com.welterex.work.binding.ReportItemBinding;
import com.welterex.work.ui.activity.MainActivity;
import com.welterex.work.ui.activity.other.ReplyRecordListActivity;
import com.welterex.work.ui.activity.other.ReportActivity;
import com.welterex.work.ui.activity.other.ReportPlatformListActivity;
import com.welterex.work.ui.fragment.navpage.MeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** S49: the work-report platform: reply to a report and read its replies, write a report. */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {

    /**
     * Started in setUp and stopped in tearDown, so each test runs against its own backend
     * instance.
     */
    private BackendServer backend;
    private ReportPlatformListActivity list;
    /**
     * Controller of the list activity, kept so a test can drive the list's lifecycle; list is the
     * activity it holds.
     */
    private ActivityController<ReportPlatformListActivity> screen;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
        MainActivity main = MeSteps.main();
        // The Me page's view carries a MyInfoBinding, and its report platform cell is the entry to
        // the list.
        MyInfoBinding me = DataBindingUtil.getBinding(MeSteps.page(main, MeFragment.class).getView());
        TestSupport.tap(me.reportPlatformCell);
        // Gets a controller for the ReportPlatformListActivity reached from main after the tap.
        screen = MeSteps.controller(main, ReportPlatformListActivity.class);
        list = screen.get();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Depth-first, pre-order collection of EditTexts under root, in layout order. An EditText's
     * own children are not searched, and a view that is neither type adds nothing.
     */
    private static void inputs(View root, List<EditText> out) {
        if (root instanceof EditText) {
            out.add((EditText) root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                inputs(((ViewGroup) root).getChildAt(i), out);
            }
        }
    }

    @Test
    public void aReplyShowsAmongTheReportsReplies() throws Exception {
        // Picks a report row whose reply count reads 0条回复, so the later row reading 1条回复 shows
        // that the reply raised the count.
        View row = MeSteps.row(list.getWindow().getDecorView(), "0条回复");
        TestSupport.tap(((ReportItemBinding) DataBindingUtil.getBinding(row)).replyLayout);
        // Runs queued main-looper work so whatever the tap posted is in place before
        // MeSteps.answer is given the reply text.
        shadowOf(Looper.getMainLooper()).idle();
        MeSteps.answer("收到，继续加油");
        ReplyRecordListActivity replies = MeSteps.open(list, MeSteps.row(list.getWindow().getDecorView(), "1条回复"),
                ReplyRecordListActivity.class);
        MeSteps.awaitText(replies.getWindow().getDecorView(), "收到，继续加油");
    }

    @Test
    public void aRepliableReportTakesAReplyFromItsReplyList() throws Exception {
        ReplyRecordListActivity replies = MeSteps.open(list, MeSteps.row(list.getWindow().getDecorView(), "六月第一周周报"),
                ReplyRecordListActivity.class);
        // Clicks the reply list's menu item with id 1, then answers; the reply must show in this
        // same list without reopening it.
        shadowOf(replies).clickMenuItem(1);
        MeSteps.answer("请补充成交明细");
        MeSteps.awaitText(replies.getWindow().getDecorView(), "请补充成交明细");
    }

    @Test
    public void aWrittenReportShowsOnReturn() throws Exception {
        // Waits for an existing report first, so the list has loaded before the form is opened.
        MeSteps.awaitText(list.getWindow().getDecorView(), "六月第一周周报");
        shadowOf(list).clickMenuItem(R.id.action_form_report);
        // Pausing and stopping the list stands for it leaving the screen while the form is in
        // front. The later restart and resume bring it back, and that is when the new report must
        // appear.
        screen.pause().stop();
        final ReportActivity write = MeSteps.started(list, ReportActivity.class);
        List<EditText> fields = new ArrayList<>();
        // Fields are collected in layout order from llFormContent, which the two setText calls
        // below rely on.
        inputs(write.findViewById(R.id.llFormContent), fields);
        // the last two inputs: the title, then the contents
        fields.get(fields.size() - 2).setText("六月第二周周报");
        fields.get(fields.size() - 1).setText("本周带看8组。");
        shadowOf(write).clickMenuItem(R.id.action_form_save);
        // Polls until the form is finishing after save; the list is brought back only after that.
        MeSteps.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return write.isFinishing();
            }
        });
        screen.restart().resume();
        MeSteps.awaitText(list.getWindow().getDecorView(), "六月第二周周报");
    }
}
