package com.welterex.work.ui.activity.newhouse;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.welterex.work.R;
import com.welterex.work.ui.activity.base.BaseActivity;
import com.welterex.work.ui.fragment.newhouse.NewHouseDynamicListFragment;

/**
 * 楼盘动态: hosts the news list of one development; the fragment reads houseDicId from this
 * activity's intent.
 */
public class NewHouseDynamicListActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_house_dynamic_list);
        setupToolbarWithRes(R.string.title_new_house_dynamic_list, true);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.flDynamicList, NewHouseDynamicListFragment.initParams())
                    .commit();
        }
    }
}
