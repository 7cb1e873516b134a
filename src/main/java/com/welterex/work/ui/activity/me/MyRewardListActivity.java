/*
 * Paged reward list built on BaseListPageActivity. initConfig supplies the adapter and the
 * presenter. Each loadData call adds the reward filters to the shared params and asks the
 * presenter to load.
 */
package com.welterex.work.ui.activity.me;

import com.welterex.work.R;
import com.welterex.work.contract.mine.RewardPresenter;
import com.welterex.work.contract.mine.RewardPresenterImpl;
import com.welterex.work.contract.mine.RewardView;
import com.welterex.work.data.model.RewardListModel;
import com.welterex.work.ui.activity.base.BaseListPageActivity;
import com.welterex.work.ui.view.adapter.MyRewardListAdapter;

/**
 * 我的奖励
 */
public class MyRewardListActivity extends BaseListPageActivity<RewardListModel> implements RewardView {
    private RewardPresenter presenter;

    @Override
    protected void initConfig() {
        super.initConfig();
        // The adapter and presenter are set after super.initConfig, so the base setup does not
        // replace them.
        adapter = new MyRewardListAdapter();
        presenter = new RewardPresenterImpl(this);
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        setupToolbarWithRes(R.string.title_reward_list, true);
    }

    @Override
    protected void loadData() {
        // MyReward "1" and IsMobile true are put again on every load, which leaves the keys
        // unchanged.
        params.put("MyReward", "1");
        params.put("IsMobile", true);
        presenter.loadRewards(params);
    }
}
