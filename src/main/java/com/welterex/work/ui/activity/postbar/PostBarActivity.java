package com.welterex.work.ui.activity.postbar;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;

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
    private ArrayList<PostBarTypeListModel> types = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity_ranking: a toolbar, a TabLayout and a ViewPager.
        setContentView(R.layout.activity_ranking);
        setupToolbarWithRes(R.string.title_post_bar, true);
        tabLayout = findViewById(R.id.tabHouseDetail);
        viewPager = findViewById(R.id.vpHouseDetail);
        PostBarTypePresenter presenter = new PostBarTypePresenterImpl(this);
        presenter.loadPostBarTypes();
    }

    @Override
    public void showPostBarTypes(List<PostBarTypeListModel> list) {
        // PostBarAdapter hands the list to each page as a Serializable, so it must be an ArrayList.
        types = list == null ? new ArrayList<PostBarTypeListModel>() : new ArrayList<>(list);
        viewPager.setOffscreenPageLimit(types.size() + 1);
        viewPager.setAdapter(new PostBarAdapter(getSupportFragmentManager(), types));
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, 1, 0, R.string.title_add_post_bar).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    /** A new post, in one of the loaded sections. */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 1) {
            startActivity(new Intent(this, AddPostBarActivity.class).putExtra("postBarTypeListModelList", types));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
