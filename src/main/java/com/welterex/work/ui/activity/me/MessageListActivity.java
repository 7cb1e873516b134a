/*
 * Shows unread and read reminders in two tabs over a pager whose pages come from
 * MessageListFragment. The pager adapter gives every page an empty title, so the tabs start blank
 * and get text only through setNoReadText and setReadText.
 */
package com.welterex.work.ui.activity.me;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.welterex.work.R;
import com.welterex.work.ui.activity.base.BaseActivity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.welterex.work.ui.fragment.other.MessageListFragment;

/**
 * 我的提醒: unread and read reminders, one tab each; each tab reports its total here.
 */
public class MessageListActivity extends BaseActivity {
    protected TabLayout tabLayout;
    protected ViewPager viewPager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity_ranking: a toolbar, a TabLayout and a ViewPager.
        setContentView(R.layout.activity_ranking);
        setupToolbarWithRes(R.string.title_message_list, true);
        tabLayout = findViewById(R.id.tabHouseDetail);
        viewPager = findViewById(R.id.vpHouseDetail);
        viewPager.setAdapter(new MessagePagerAdapter(getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Sets the first tab's text; getTabAt returns null when there is no such tab, and then nothing
     * changes.
     */
    public void setNoReadText(String text) {
        TabLayout.Tab tab = tabLayout.getTabAt(0);
        if (tab != null) {
            tab.setText(text);
        }
    }

    /**
     * Same as setNoReadText, for the second tab.
     */
    public void setReadText(String text) {
        TabLayout.Tab tab = tabLayout.getTabAt(1);
        if (tab != null) {
            tab.setText(text);
        }
    }

    /** Page 0 the unread reminders (is_receive 0), page 1 the read ones (is_receive 1). */
    private static class MessagePagerAdapter extends FragmentPagerAdapter {
        MessagePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only for a page the fragment manager does not yet
            // hold, so one fragment is built per position.
            return MessageListFragment.showPermissionRationale(position);
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }
    }
}
