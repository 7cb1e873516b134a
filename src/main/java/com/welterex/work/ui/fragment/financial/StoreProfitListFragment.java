/*
 * Shows store profits in a lazily loaded paged list with a search menu. onInitData enables the
 * options menu, sets a 10 dp divider and creates the adapter and presenter. Each load passes the
 * current params to the presenter. The search icon starts StoreProfitSearchActivity for a result.
 * A result with the matching codes replaces params with its filters and reloads from the first
 * page.
 */
package com.welterex.work.ui.fragment.financial;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.welterex.work.R;
import com.welterex.work.mvp.financial.StoreProfitContract;
import com.welterex.work.mvp.financial.StoreProfitPresenter;
import com.welterex.work.mvp.financial.StoreProfitView;
import com.welterex.work.data.local.BundleParamsData;
import com.welterex.work.data.model.StoreProfitListModel;
import com.welterex.work.ui.activity.financial.StoreProfitSearchActivity;
import com.welterex.work.ui.fragment.base.BaseListPageLazyLoadFragment;
import com.welterex.work.ui.view.adapter.StoreProfitListAdapter;
import com.welterex.work.ui.view.widget.decoration.VerticalDividerDecoration;
import com.welterex.work.utils.DensityUtils;

public class StoreProfitListFragment extends BaseListPageLazyLoadFragment<StoreProfitListModel>
        implements StoreProfitView {

    private StoreProfitContract presenter;

    public static StoreProfitListFragment newInstance() {
        return new StoreProfitListFragment();
    }

    @Override
    protected void onInitData() {
        super.onInitData();

        setHasOptionsMenu(true);
        itemDecoration = new VerticalDividerDecoration(getContext(),
                false, DensityUtils.dpToPx(10.0F), R.color.defaultDividerSpaceColor);
        adapter = new StoreProfitListAdapter();
        presenter = new StoreProfitPresenter(this);
    }

    @Override
    protected void onLoadData() {
        super.onLoadData();
        // Called after super.onLoadData, with params exactly as the last search left them.
        presenter.loadStoreProfit(params);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_form_search_icon, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_form_search) {
            // Request code 10515 pairs with result code 20515 in onActivityResult.
            startActivityForResult(new Intent(getActivity(),
                    StoreProfitSearchActivity.class), 10515);
        }

        // True is returned for every menu item, matched or not.
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // data is read without a null check once both codes match.
        if (requestCode == 10515 && resultCode == 20515) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                BundleParamsData param = (BundleParamsData) bundle.get("fsx.intent.extra.SEARCH_STORE_PROFIT");
                if (param != null) {
                    // Clearing first makes the returned filters replace the old ones rather than
                    // merge with them. refreshFirstPage reloads from the first page with the new
                    // map.
                    params.clear();
                    params.putAll(param.getParams());
                    refreshFirstPage();
                }
            }
        }
    }

}
