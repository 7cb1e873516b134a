/*
 * Shows a paged list of houses, filtered with isSale 1, for picking one. initConfig creates the
 * presenter and adapter. loadData adds fixed filter values and defaults to params before asking
 * the presenter for the list. The toolbar search opens a form dialog whose submitted values
 * replace params and reload from the first page. Tapping a house stores it in resultIntent and
 * finishes. onDestroy then sends it, or a cancel intent if nothing was picked, as a local
 * broadcast with the SELECT_HOUSE action. The choice goes out only through that broadcast, not
 * through setResult.
 */
package com.welterex.work.ui.activity.house;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.Menu;
import android.view.MenuItem;

import com.welterex.work.R;
import com.welterex.work.mvp.house.HouseListView;
import com.welterex.work.mvp.house.HouseListContract;
import com.welterex.work.mvp.house.HouseListPresenter;
import com.welterex.work.data.model.HouseListModel;
import com.welterex.work.ui.activity.base.BaseListPageActivity;
import com.welterex.work.ui.view.adapter.HouseListAdapter;
import com.welterex.work.ui.view.adapter.base.BaseListAdapter;
import com.welterex.work.ui.view.widget.dialog.FormDialog;
import com.welterex.work.ui.view.widget.form.BaseForm;
import com.welterex.work.ui.view.widget.form.EditForm;
import com.welterex.work.ui.view.widget.form.SearchForm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HouseSelectListActivity extends BaseListPageActivity<HouseListModel>
        implements HouseListView<HouseListModel>, BaseListAdapter.OnItemClickListener, FormDialog.FormSubmitListener
{
    private HouseListContract presenter;
    /**
     * Null until a house is tapped; onDestroy reads null as a cancel.
     */
    private Intent resultIntent;

    @Override
    public void onItemClick(Object rawData)
    {
        // The cast expects every adapter item to be a HouseListModel.
        returnHouse((HouseListModel) rawData);
    }

    @Override
    protected void initConfig()
    {
        showCount(getString(R.string.house_list_effective_count_head_format));
        showCountHead = true;

        presenter = new HouseListPresenter(this);
        adapter = new HouseListAdapter();
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void initRecyclerView()
    {
        super.initRecyclerView();
        // The toolbar is set up after the base class has prepared the list.
        setupToolbarWithRes(R.string.title_house_select_list, true);
    }

    @Override
    protected void loadData()
    {
        // These three values are written on every load, so they override anything the search form
        // put in params.
        params.put("isFanYe", "false");
        params.put("isDel", 0);
        params.put("isSale", 1);

        // house_type and state_id get defaults only when absent. For example, a form submit
        // without house_type loads with house_type -1, while a submitted value is kept.
        if (!params.containsKey("house_type"))
        {
            params.put("house_type", -1);
        }
        if (!params.containsKey("state_id"))
        {
            params.put("state_id", 2);
        }

        presenter.loadHouseList(params);
    }

    @Override
    public void onSubmit(Map<String, Object> params)
    {
        // Old items are cleared so the first page of the new search does not add to the old
        // results. The submitted map replaces params whole, so earlier filters are dropped and
        // loadData re-adds its fixed keys and defaults.
        adapter.clearItems();
        this.params = params;

        refreshFirstPage();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_form_search, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == R.id.action_form_search)
        {
            // The dialog holds three fields named shi_id, housedic and addr.
            final List<BaseForm> forms = new ArrayList<>();
            forms.add(new EditForm(this).setName("shi_id").setTitleRes(R.string.house_select_house_code));
            forms.add(new SearchForm(this)
            {
                @Override
                public String getParamValue()
                {
                    // The house dictionary field reports its value as the plain text shown in
                    // valueView.
                    return valueView.getText().toString();
                }
            }.withName("housedic").withTitleRes(R.string.house_select_house_dic));
            forms.add(new EditForm(this).setName("addr").setTitleRes(R.string.house_select_house_address));

            FormDialog formDialog = new FormDialog(this, getString(R.string.house_select_search_house),forms);
            formDialog.setOnClickListener(this);
            formDialog.show();
        }

        return true;
    }

    public void returnHouse(HouseListModel houseListModel)
    {
        // The name extra carries the house code and the value extra carries its id. setResult is
        // not called, so the choice leaves only through the broadcast in onDestroy.
        resultIntent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("fsx.intent.extra.SELECT_NAME", houseListModel.getCode());
        bundle.putString("fsx.intent.extra.SELECT_VALUE", houseListModel.getId());
        bundle.putParcelable("fsx.intent.extra.SELECT_MODEL", houseListModel);
        resultIntent.putExtras(bundle);

        finish();
    }

    @Override
    protected void onDestroy()
    {
        // Broadcasts when the list closes. With no pick, only SELECT_CANCEL = true is sent.
        if(resultIntent == null)
        {
            resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putBoolean("fsx.intent.extra.SELECT_CANCEL", true);
            resultIntent.putExtras(bundle);
        }

        // The action is set on both the pick and the cancel intent, so receivers can filter for
        // it.
        resultIntent.setAction("fsx.intent.action.SELECT_HOUSE");
        // Turning the screen recreates the picker, which stays open, so nothing is sent then.
        if (!isChangingConfigurations()) {
            LocalBroadcastManager.getInstance(this).sendBroadcast(resultIntent);
        }

        super.onDestroy();
    }

}
