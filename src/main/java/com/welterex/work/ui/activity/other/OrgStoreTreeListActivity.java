package com.welterex.work.ui.activity.other;

import com.welterex.work.management.TreeSelectListener;
import com.welterex.work.management.TreeSelectPresenter;
import com.welterex.work.management.TreeSelectPresenterImpl;

/**
 * Picks an organisation or store from the company's org tree of the "type" the form hands over.
 */
public class OrgStoreTreeListActivity extends TreeListActivity {

    @Override
    protected TreeSelectListener createPresenter() {
        return new TreeSelectPresenterImpl(this);
    }

    @Override
    protected void requestTreeData() {
        ((TreeSelectPresenter) presenter).loadTree(getIntent().getStringExtra("type"));
    }
}
