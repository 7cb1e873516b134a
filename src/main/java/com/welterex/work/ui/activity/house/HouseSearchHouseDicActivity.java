/*
 * Lets the user find a house dictionary entry by typing and hands the chosen entry back to the
 * caller. Each change to the toolbar search text goes to the presenter, and the HouseDicView
 * callbacks show loading, messages or the matching entries in the list. A tap stores the entry in
 * resultIntent, sets it as the activity result and finishes. When the screen is destroyed, other
 * than by a configuration change, that intent is also sent as a local broadcast with the
 * SELECT_HOUSE_DIC action. If nothing was picked, the broadcast carries a cancel flag instead.
 */
package com.welterex.work.ui.activity.house;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.welterex.mylibraries.widget.CallPanel;
import com.welterex.work.R;
import com.welterex.work.mvp.house.HouseDicContract;
import com.welterex.work.mvp.house.HouseDicPresenter;
import com.welterex.work.mvp.house.HouseDicView;
import com.welterex.work.data.model.HouseDicModel;
import com.welterex.work.ui.activity.base.BaseActivity;
import com.welterex.work.ui.view.adapter.HouseSearchHouseDicAdapter;
import com.welterex.work.ui.view.widget.decoration.VerticalDividerDecoration;

import java.util.List;

public class HouseSearchHouseDicActivity extends BaseActivity
        implements HouseDicView, HouseSearchHouseDicAdapter.HouseDicItemClickListener
{
    private RecyclerView    recyclerView;

    private CallPanel           loadingView;
    private HouseDicContract    presenter;
    private HouseSearchHouseDicAdapter  adapter;
    /**
     * Stays null until an entry is tapped; onDestroy treats null as a cancel.
     */
    private Intent              resultIntent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_search_housedic);

        setupToolbar("", true);

        // The loading panel is built around the same view as the list, so loading and message
        // states belong to the list's area.
        loadingView = new CallPanel(findViewById(R.id.recylEsfSearchHouseDic));

        recyclerView = findViewById(R.id.recylEsfSearchHouseDic);

        // No search runs here; the first request comes from the search field's text-change
        // listener set up in onCreateOptionsMenu.
        presenter = new HouseDicPresenter(this);
    }

    @Override
    public void showHouseDics(List<HouseDicModel> dicList)
    {
        loadingView.showContent();
        // The first result set builds the layout manager, divider and adapter once. Later results
        // only swap the adapter's data, so the divider decoration is not added a second time and
        // stacked.
        if (adapter == null)
        {
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

            recyclerView.addItemDecoration(new VerticalDividerDecoration(HouseSearchHouseDicActivity.this, false));
            adapter = new HouseSearchHouseDicAdapter(dicList);
            adapter.setOnItemClickListener(this);

            recyclerView.setAdapter(adapter);
        }
        else
        {
            adapter.updateData(dicList);
        }
    }

    @Override
    public void showLoading()
    {
        loadingView.showLoading();
    }

    @Override
    public void showMessage(String message)
    {
        loadingView.showMessage(message);
    }

    @Override
    public void hideLoading()
    {
        loadingView.hideLoading();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_search_housedic, menu);

        MenuItem searchMenuItem = menu.findItem(R.id.action_search);

        SearchView searchView = (SearchView) searchMenuItem.getActionView();
        // Opens the search field expanded instead of as an icon, so the user can type at once.
        searchView.setIconified(false);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener()
        {
            @Override
            public boolean onQueryTextChange(String newText)
            {
                // Searches on every keystroke, including an empty string when the field is
                // cleared.
                presenter.searchHouseDic(newText);

                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query)
            {
                // Returning false leaves submit to the SearchView's default handling; the results
                // already follow the text changes.
                return false;
            }
        });

        // search_src_text is the text field inside the support SearchView, used here to set its
        // text size and hint.
        SearchView.SearchAutoComplete searchAutoCompleteTextView =
                searchView.findViewById(R.id.search_src_text);

        searchAutoCompleteTextView.setTextSize(15);
        searchAutoCompleteTextView.setHint(R.string.search_house_dic_hint);

        return true;
    }

    @Override
    public void onItemClick(View view, HouseDicModel houseDicModel)
    {
        // 隐藏软键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Uses the tapped row's window token to close the keyboard before the screen finishes.
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        // Kept in the field so onDestroy broadcasts this pick rather than a cancel.
        resultIntent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("fsx.intent.extra.SELECT_NAME", houseDicModel.getText());
        bundle.putString("fsx.intent.extra.SELECT_VALUE", houseDicModel.getValue());
        bundle.putParcelable("fsx.intent.extra.SELECT_MODEL", houseDicModel);
        resultIntent.putExtras(bundle);

        // The pick reaches callers that started this screen for a result, and also listeners of
        // the broadcast sent in onDestroy.
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    @Override
    protected void onDestroy()
    {
        // Nothing was picked, so only SELECT_CANCEL = true is sent.
        if (resultIntent == null)
        {
            resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putBoolean("fsx.intent.extra.SELECT_CANCEL", true);
            resultIntent.putExtras(bundle);
        }

        // The action is set on both the pick and the cancel intent, so receivers can filter for
        // it.
        resultIntent.setAction("fsx.intent.action.SELECT_HOUSE_DIC");
        // Turning the screen recreates the picker, which stays open, so nothing is sent then.
        if (!isChangingConfigurations()) {
            LocalBroadcastManager.getInstance(HouseSearchHouseDicActivity.this).sendBroadcast(resultIntent);
        }

        super.onDestroy();
    }
}
