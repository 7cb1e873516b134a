/*
 * Paged list of the signed-in user's own wage records. The base list activity drives paging:
 * initConfig installs the presenter, adapter and divider, and loadData sends the shared params map
 * with is_me set. The toolbar search icon opens EmployeeWagesSearchActivity. Its result replaces
 * params and reloads the first page. Tapping a row opens EmployeeWagesDetailActivity with that
 * record's id.
 */
package com.welterex.work.ui.activity.financial;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.welterex.work.R;
import com.welterex.work.mvp.financial.EmployeeWagesListContract;
import com.welterex.work.mvp.financial.EmployeeWagesListPresenter;
import com.welterex.work.mvp.financial.EmployeeWagesListView;
import com.welterex.work.data.local.BundleParamsData;
import com.welterex.work.data.model.EmployeeWagesListModel;
import com.welterex.work.ui.activity.base.BaseListPageActivity;
import com.welterex.work.ui.view.adapter.EmployeeWagesListAdapter;
import com.welterex.work.ui.view.adapter.base.BaseListAdapter;
import com.welterex.work.ui.view.widget.decoration.VerticalDividerDecoration;
import com.welterex.work.utils.DensityUtils;

public class MyWagesListActivity extends BaseListPageActivity<EmployeeWagesListModel>
        implements EmployeeWagesListView, BaseListAdapter.OnItemClickListener {

    /**
     * Created in initConfig, so loadData must not run before initConfig has run.
     */
    private EmployeeWagesListContract presenter;

    @Override
    public void onItemClick(Object data) {
        openDetail((EmployeeWagesListModel) data);
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        setupToolbarWithRes(R.string.title_my_wages_list, true);
    }

    @Override
    protected void initConfig() {
        super.initConfig();

        // Spaces list rows with a 10 dp divider in the default divider colour.
        itemDecoration = new VerticalDividerDecoration(this, false, DensityUtils.dpToPx(10.0F), R.color.defaultDividerSpaceColor);

        // 请求的Presenter
        presenter = new EmployeeWagesListPresenter(this);

        EmployeeWagesListAdapter employeeWagesListAdapter = new EmployeeWagesListAdapter();
        employeeWagesListAdapter.setOnItemClickListener(this);
        // The adapter is kept by the base class; this activity is set as the row click listener,
        // which routes taps to openDetail.
        adapter = employeeWagesListAdapter;
    }

    @Override
    protected void loadData() {

        // Added on every load, just before the request, so each request from loadData carries
        // is_me=1, even after onActivityResult has replaced params with search values.
        params.put("is_me", 1);

        // 调用加载数据
        presenter.loadWagesList(params);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_form_search_icon, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.action_form_search) {

            Intent intent = new Intent(this, EmployeeWagesSearchActivity.class);
            // Request code 10514 is the one onActivityResult checks; the search screen answers
            // with result code 20514.
            startActivityForResult(intent, 10514);
        }

        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // 员工工资列表搜索返回处理
        if (requestCode == 10514 &&
                resultCode == 20514) {

            // Both codes must match, so a cancelled search, which does not set 20514, leaves the
            // current params and list untouched.
            Bundle bundle = intent.getExtras();
            if (bundle != null) {

                BundleParamsData params = (BundleParamsData) bundle.get("fsx.intent.extra.SEARCH_EMPLOYEE_WAGES");
                if (params != null) {
                    // 页面的搜索参数
                    this.params.clear();
                    // For example, a search with only user_keyword "Li" makes params just
                    // {user_keyword: "Li"}. The next load then adds is_me=1, and earlier filters
                    // are dropped.
                    this.params.putAll(params.getParams());

                    // 刷新第一页
                    refreshFirstPage();
                }
            }
        }
    }

    /**
     * 转到员工工资详情
     */
    public void openDetail(EmployeeWagesListModel wages) {

        // The tapped row's id is sent as the "id" extra.
        Intent intent = new Intent(this, EmployeeWagesDetailActivity.class);
        // 传递ID
        intent.putExtra("id", wages.getId());
        startActivity(intent);
    }

}
