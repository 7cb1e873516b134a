/*
 * Robolectric tests for the me page's lists: team members, sign-ins, points, rewards, reminders,
 * viewings and follow-ups, each against a backend started in setUp and stopped in tearDown. Each
 * test opens a list from its cell on the me page's binding and checks that the current employee's
 * entry shows. The helper mine stores a matching entry for employee 1002, whose text carries the
 * 李娜： prefix, and shows asserts that copy stays out of the list. Viewings, reminders, team members
 * and follow-ups use the backend's own records instead of saved ones.
 */
package com.welterex.work.me;

import android.app.Activity;
import android.databinding.DataBindingUtil;

import com.google.gson.JsonObject;
import com.welterex.work.TestSupport;
import com.welterex.work.binding.MyInfoBinding;
import com.welterex.work.ui.activity.MainActivity;
import com.welterex.work.ui.activity.me.IntegralListActivity;
import com.welterex.work.ui.activity.me.MessageListActivity;
import com.welterex.work.ui.activity.me.MessageDetailActivity;
import com.welterex.work.ui.activity.me.MyKeepUpListActivity;
import com.welterex.work.ui.activity.me.MyRewardListActivity;
import com.welterex.work.ui.activity.me.SeeHouseListActivity;
import com.welterex.work.ui.activity.me.SignListActivity;
import com.welterex.work.ui.activity.me.TeamMembersListActivity;
import com.welterex.work.ui.fragment.navpage.MeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import backend.BackendServer;

import static org.junit.Assert.assertNull;

/** S40, S41, S43-S47: the me page's lists of team members, sign-ins, points, rewards, reminders, viewings, follow-ups. */
@RunWith(RobolectricTestRunner.class)
public class MyListsTest {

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

    /** A record of mine and one of 李娜's (1002), which my list leaves out. */
    private void mine(String type, String field, String value) {
        // Employee 1001's row gets the value as is and 1002's gets it behind the 李娜： prefix, so
        // each list can be checked for what it leaves out.
        for (String emp : new String[]{"1001", "1002"}) {
            JsonObject row = new JsonObject();
            row.addProperty("emp_id", emp);
            row.addProperty(field, emp.equals("1001") ? value : "李娜：" + value);
            // Both rows share one fixed creation time, so they differ only in emp_id and in the
            // text field.
            row.addProperty("create_date", "2024-06-20 10:00:00");
            backend.store.save(type, row);
        }
    }

    /**
     * Waits for the text under the screen's root, then asserts no view shows the same text behind
     * the 李娜： prefix.
     */
    private static void shows(Activity screen, String text) throws Exception {
        MeSteps.awaitText(screen.getWindow().getDecorView(), text);
        assertNull(MeSteps.find(screen.getWindow().getDecorView(), "李娜：" + text));
    }

    @Test
    public void teamMembersListsTheStoresStaff() throws Exception {
        // Here the expected text is the colleague's name itself, since the team list shows the
        // store's staff.
        shows(MeSteps.open(main, me.teamMembersCell, TeamMembersListActivity.class), "李娜");
    }

    @Test
    public void signInRecordsListMine() throws Exception {
        mine("sign", "remarks", "拜访阳光花园业主");
        shows(MeSteps.open(main, me.signLayout, SignListActivity.class), "拜访阳光花园业主");
    }

    @Test
    public void pointsLogListsMine() throws Exception {
        mine("integral_log", "lname", "带看奖励");
        shows(MeSteps.open(main, me.pointsLayout, IntegralListActivity.class), "带看奖励");
    }

    @Test
    public void rewardsListMine() throws Exception {
        mine("reward", "cause", "月度之星");
        shows(MeSteps.open(main, me.rewardLayout, MyRewardListActivity.class), "月度之星");
    }

    @Test
    public void reminderOpensItsDetailAndIsMarkedRead() throws Exception {
        MessageListActivity list = MeSteps.open(main, me.messageLayout, MessageListActivity.class);
        MessageDetailActivity detail = MeSteps.open(list, MeSteps.row(list.getWindow().getDecorView(), "客户陈先生约看"),
                MessageDetailActivity.class);
        shows(detail, "客户陈先生约看");
        MeSteps.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Opening the detail must flip the read flag of remind record 1 in the store.
                return backend.store.get("remind", "1").get("read").getAsBoolean();
            }
        });
    }

    @Test
    public void myViewingsListMine() throws Exception {
        shows(MeSteps.open(main, me.seeLayout, SeeHouseListActivity.class), "客户对户型满意");
    }

    @Test
    public void myFollowUpsShowHouseFollowUps() throws Exception {
        // The profile name must show first; ProfileTest asserts EmployeeInfo holds employee 1001
        // after the same wait, so the list opens with the employee known.
        MeSteps.awaitText(me.getRoot(), "张伟");
        shows(MeSteps.open(main, me.followUpLayout, MyKeepUpListActivity.class), "业主确认价格不变");
    }
}
