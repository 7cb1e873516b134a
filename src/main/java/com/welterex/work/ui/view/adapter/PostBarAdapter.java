/*
 * Supplies the pages of a fragment pager: one page for the user's own posts, followed by one page
 * per post type in the list given to the constructor. All fragments are created eagerly in the
 * constructor and kept in a list, so getItem returns the same instance for a position each time.
 * getPageTitle maps position 0 to the own-posts string and position n to type n − 1, matching the
 * order of the fragments.
 */
package com.welterex.work.ui.view.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.welterex.work.App;
import com.welterex.work.R;
import com.welterex.work.data.model.PostBarTypeListModel;
import com.welterex.work.ui.fragment.postbar.PostBarListFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PostBarAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();
    private List<PostBarTypeListModel> postBarTypes;

    public PostBarAdapter(FragmentManager fm, List<PostBarTypeListModel> postBarTypes) {
        super(fm);
        this.postBarTypes = postBarTypes;
        createFragments();
    }

    // The first page holds the user's own posts, followed by one page per type.
    private void createFragments() {
        // Starting at -1 adds the own-posts page before the type pages, so a list of 3 types
        // yields 4 pages.
        for (int i = -1; i < postBarTypes.size(); i++) {
            PostBarListFragment fragment = PostBarListFragment.initParams();
            Bundle args = new Bundle();
            if (i == -1) {
                args.putBoolean("isMy", true);
            } else {
                args.putString("typeId", postBarTypes.get(i).getId());
            }
            // Every page also receives the full type list. The cast requires the list passed in to
            // be Serializable, or it throws ClassCastException.
            args.putSerializable("postBarTypeListModelList", (Serializable) postBarTypes);
            fragment.setArguments(args);
            fragments.add(fragment);
        }
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            return App.getInstance().getString(R.string.post_bar_my);
        } else {
            // The offset of one matches the own-posts page that createFragments puts first.
            return postBarTypes.get(position - 1).getName();
        }
    }

}
