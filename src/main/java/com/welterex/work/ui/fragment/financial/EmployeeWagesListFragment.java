/*
 * Shows employees' wage records in a lazily loaded paged list with a search menu and tappable
 * rows. onInitData enables the options menu, sets a 10 dp divider and creates the presenter and
 * adapter, wiring item clicks back to this fragment. The search icon starts
 * EmployeeWagesSearchActivity for a result. A matching result replaces params and reloads from the
 * first page. Tapping a row opens EmployeeWagesDetailActivity with that row's id.
 */
package com.welterex.work.ui.fragment.financial;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.welterex.work.R;
import com.welterex.work.mvp.financial.EmployeeWagesListContract;
import com.welterex.work.mvp.financial.EmployeeWagesListPresenter;
import com.welterex.work.mvp.financial.EmployeeWagesListView;
import com.welterex.work.data.local.BundleParamsData;
import com.welterex.work.data.model.EmployeeWagesListModel;
import com.welterex.work.ui.activity.financial.EmployeeWagesDetailActivity;
import com.welterex.work.ui.activity.financial.EmployeeWagesSearchActivity;
import com.welterex.work.ui.fragment.base.BaseListPageLazyLoadFragment;
import com.welterex.work.ui.view.adapter.EmployeeWagesListAdapter;
import com.welterex.work.ui.view.adapter.base.BaseListAdapter;
import com.welterex.work.ui.view.widget.decoration.VerticalDividerDecoration;
import com.welterex.work.utils.DensityUtils;

public class EmployeeWagesListFragment extends BaseListPageLazyLoadFragment<EmployeeWagesListModel>
        implements EmployeeWagesListView, BaseListAdapter.OnItemClickListener {

    private EmployeeWagesListContract presenter;

    public static EmployeeWagesListFragment newInstance() {
        return new EmployeeWagesListFragment();
    }

    @Override
    protected void onInitData() {
        super.onInitData();

        setHasOptionsMenu(true);
        itemDecoration = new VerticalDividerDecoration(getContext(),
                false, DensityUtils.dpToPx(10.0F), R.color.defaultDividerSpaceColor);
        presenter = new EmployeeWagesListPresenter(this);
        // A local variable of the concrete adapter type is used so the click listener can be set
        // before it is stored in the inherited adapter field.
        EmployeeWagesListAdapter adapter = new EmployeeWagesListAdapter();
        adapter.setOnItemClickListener(this);
        this.adapter = adapter;
    }

    @Override
    protected void onLoadData() {
        // params is passed as is; unlike the commission and store profit lists, this method does
        // not call super.onLoadData or add fixed keys.
        presenter.loadWagesList(params);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_form_search_icon, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_form_search) {
            // Request code 10514 pairs with result code 20514 below.
            startActivityForResult(new Intent(getActivity(),
                    EmployeeWagesSearchActivity.class), 10514);
        }

        // True is returned for every menu item, matched or not.
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // data is read without a null check once both codes match.
        if (requestCode == 10514 && resultCode == 20514) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                BundleParamsData param = (BundleParamsData) bundle.get("fsx.intent.extra.SEARCH_EMPLOYEE_WAGES");
                if (param != null) {
                    // The returned filters fully replace the old ones; refreshFirstPage then
                    // reloads from the first page.
                    params.clear();
                    params.putAll(param.getParams());
                    refreshFirstPage();
                }
            }
        }
    }

    @Override
    public void onItemClick(Object item) {
        // The cast assumes the adapter only reports EmployeeWagesListModel rows.
        openDetail((EmployeeWagesListModel) item);
    }

    public void openDetail(EmployeeWagesListModel model) {
        Intent intent = new Intent(getActivity(), EmployeeWagesDetailActivity.class);
        // Sent under "id", the key EmployeeWagesDetailFragment reads back from its activity
        // intent.
        intent.putExtra("id", model.getId());
        startActivity(intent);
    }

}
