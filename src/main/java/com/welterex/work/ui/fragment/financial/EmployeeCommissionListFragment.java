/*
 * Shows employee commissions in a lazily loaded paged list with a search menu. onInitData enables
 * the options menu, sets a 10 dp divider and creates the presenter and adapter. The search icon
 * starts EmployeeCommissionSearchActivity for a result. A matching result replaces the whole
 * params map with the returned filters and reloads from the first page. Every load adds is_user=1
 * before calling the presenter.
 */
package com.welterex.work.ui.fragment.financial;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.welterex.work.R;
import com.welterex.work.mvp.financial.EmployeeCommissionContract;
import com.welterex.work.mvp.financial.EmployeeCommissionPresenter;
import com.welterex.work.mvp.financial.EmployeeCommissionView;
import com.welterex.work.data.local.BundleParamsData;
import com.welterex.work.data.model.EmployeeCommissionListModel;
import com.welterex.work.ui.activity.financial.EmployeeCommissionSearchActivity;
import com.welterex.work.ui.fragment.base.BaseListPageLazyLoadFragment;
import com.welterex.work.ui.view.adapter.EmployeeCommissionListAdapter;
import com.welterex.work.ui.view.widget.decoration.VerticalDividerDecoration;
import com.welterex.work.utils.DensityUtils;

public class EmployeeCommissionListFragment extends BaseListPageLazyLoadFragment<EmployeeCommissionListModel>
        implements EmployeeCommissionView {

    private EmployeeCommissionContract presenter;

    public static EmployeeCommissionListFragment newInstance() {
        return new EmployeeCommissionListFragment();
    }

    @Override
    protected void onInitData() {
        super.onInitData();

        setHasOptionsMenu(true);
        itemDecoration = new VerticalDividerDecoration(getContext(),
                false, DensityUtils.dpToPx(10.0F), R.color.defaultDividerSpaceColor);
        presenter = new EmployeeCommissionPresenter(this);
        adapter = new EmployeeCommissionListAdapter();
    }

    @Override
    protected void onLoadData() {
        super.onLoadData();
        // Put after super.onLoadData on every load. After a search clears params, the next load
        // adds the key back.
        params.put("is_user", "1");
        presenter.loadCommissions(params);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_form_search_icon, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_form_search) {
            // Request code 10513 is paired with result code 20513 in onActivityResult; changing
            // one side alone stops search results from applying.
            startActivityForResult(new Intent(getActivity(),
                    EmployeeCommissionSearchActivity.class), 10513);
        }

        // True is returned for every item, so any menu selection is reported as handled here.
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both codes must match. data is dereferenced without a null check once they do.
        if (requestCode == 10513 && resultCode == 20513) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                BundleParamsData param = (BundleParamsData) bundle.get("fsx.intent.extra.SEARCH_EMPLOYEE_COMMISSION");
                if (param != null) {
                    // Clearing before putAll replaces the filters instead of merging them. For
                    // example, params {a=1, is_user=1} plus a result {b=2} becomes {b=2}, and the
                    // reload then adds is_user=1 again.
                    params.clear();
                    params.putAll(param.getParams());
                    refreshFirstPage();
                }
            }
        }
    }

}
