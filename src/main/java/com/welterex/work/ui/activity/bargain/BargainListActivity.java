package com.welterex.work.ui.activity.bargain;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.welterex.work.R;
import com.welterex.work.bargain2.BargainListActionListener;
import com.welterex.work.bargain2.BargainListPresenter;
import com.welterex.work.bargain2.BargainListView;
import com.welterex.work.data.local.BundleParamsData;
import com.welterex.work.data.model.BargainListModel;
import com.welterex.work.manager.intent.SearchIntentKeys;
import com.welterex.work.ui.activity.base.BaseListPageActivity;
import com.welterex.work.ui.view.adapter.BargainListAdapter;
import com.welterex.work.ui.view.adapter.base.BaseListAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * 成交合同列表, second-hand bargains first; the menu switches to new-house bargains, searches
 * (BargainSearchActivity, result 20301), adds either kind and opens the printed contracts. A row
 * opens the detail of its kind by the bargain's code.
 */
public class BargainListActivity extends BaseListPageActivity<BargainListModel>
        implements BargainListView, BaseListAdapter.OnItemClickListener {

    private BargainListActionListener presenter;
    private BargainListAdapter listAdapter;
    private String bargainType = "sec_house_bargain";
    private Map<String, Object> searchParams = new HashMap<>();

    @Override
    protected void initConfig() {
        super.initConfig();
        showCountHead = true;
        presenter = new BargainListPresenter(this);
        listAdapter = new BargainListAdapter();
        listAdapter.setStatusType(bargainType);
        listAdapter.setOnItemClickListener(this);
        adapter = listAdapter;
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        setupToolbarWithRes(R.string.bargain_list_sec_house, true);
    }

    @Override
    protected void loadData() {
        params.putAll(searchParams);
        params.put("bill_type", bargainType);
        presenter.loadList(params);
    }

    @Override
    public void onItemClick(Object item) {
        // Each kind of bargain has its own detail screen.
        startActivity(new Intent(this, "new_house_bargain".equals(bargainType)
                ? BargainNewHouseDetailActivity.class : BargainSecHouseDetailActivity.class)
                .putExtra("bargainCode", ((BargainListModel) item).getCode()));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_bargain_list, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_form_search) {
            startActivityForResult(new Intent(this, BargainSearchActivity.class).putExtra("bargainType", bargainType), 10301);
        } else if (id == R.id.action_bargain_sec_house || id == R.id.action_bargain_new_house) {
            bargainType = id == R.id.action_bargain_new_house ? "new_house_bargain" : "sec_house_bargain";
            titleView.setText(item.getTitle());
            listAdapter.setStatusType(bargainType);
            searchParams.clear();
            resetAndRefresh();
        } else if (id == R.id.action_bargain_add_sec_house) {
            startActivityForResult(new Intent(this, BargainAddSecHouseActivity.class), 10302);
        } else if (id == R.id.action_bargain_add_new_house) {
            startActivityForResult(new Intent(this, BargainAddNewHouseActivity.class), 10302);
        } else if (id == R.id.action_print_contract_list) {
            startActivity(new Intent(this, PrintContractListActivity.class));
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10301 && resultCode == 20301 && data != null && data.getExtras() != null) {
            BundleParamsData search = data.getExtras().getParcelable(SearchIntentKeys.searchBargainExtra);
            searchParams = search == null ? new HashMap<String, Object>() : new HashMap<>(search.getParams());
            resetAndRefresh();
        } else if (requestCode == 10302) {
            resetAndRefresh();
        }
    }

}
