package com.welterex.work.ui.activity.other;

import com.welterex.work.management.JobTreeContract;
import com.welterex.work.management.JobTreePresenter;
import com.welterex.work.management.TreeSelectListener;

/**
 * Picks a job (duty) from the company's job tree.
 */
public class JobTreeListActivity extends TreeListActivity {

    @Override
    protected TreeSelectListener createPresenter() {
        return new JobTreePresenter(this);
    }

    @Override
    protected void requestTreeData() {
        ((JobTreeContract) presenter).loadTree();
    }
}
