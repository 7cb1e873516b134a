package com.welterex.work.ui.activity.postbar;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.welterex.work.R;
import com.welterex.work.data.model.PostBarTypeListModel;
import com.welterex.work.postbar.PostBarTypePresenter;
import com.welterex.work.postbar.PostBarTypePresenterImpl;
import com.welterex.work.postbar.PostBarTypeView;
import com.welterex.work.ui.activity.base.BaseActivity;
import com.welterex.work.ui.view.adapter.PostBarAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 论坛: loads the sections, then shows the "my posts" page and one page of posts per section.
 */
public class PostBarActivity extends BaseActivity implements PostBarTypeView {
    private TabLayout tabLayout;
    private ViewPager viewPager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity_ranking: a toolbar, a TabLayout and a ViewPager.
        setContentView(R.layout.activity_ranking);
        setupToolbarWithRes(R.string.title_post_bar, true);
        tabLayout = (TabLayout) findViewById(R.id.tabHouseDetail);
        viewPager = (ViewPager) findViewById(R.id.vpHouseDetail);
        PostBarTypePresenter presenter = new PostBarTypePresenterImpl(this);
        presenter.loadPostBarTypes();
    }

    @Override
    public void showPostBarTypes(List<PostBarTypeListModel> list) {
        // PostBarAdapter hands the list to each page as a Serializable, so it must be an ArrayList.
        ArrayList<PostBarTypeListModel> types = list == null ? new ArrayList<PostBarTypeListModel>() : new ArrayList<>(list);
        viewPager.setOffscreenPageLimit(types.size() + 1);
        viewPager.setAdapter(new PostBarAdapter(getSupportFragmentManager(), types));
        tabLayout.setupWithViewPager(viewPager);
    }

}
