/*
 * Paged list of tax guiding prices with a search dialog in the toolbar menu. loadData asks the
 * presenter for a page using the shared params map. The search icon opens a FormDialog with
 * address, area and assessed-amount fields, and submitting it swaps params for the dialog's values
 * and reloads from the first page.
 */
package com.welterex.work.ui.activity.other;

import android.view.Menu;
import android.view.MenuItem;

import com.welterex.work.R;
import com.welterex.work.management.TaxGuidingPricePresenter;
import com.welterex.work.management.TaxGuidingPricePresenterImpl;
import com.welterex.work.management.TaxGuidingPriceView;
import com.welterex.work.data.model.TaxGuidingPriceModel;
import com.welterex.work.ui.activity.base.BaseListPageActivity;
import com.welterex.work.ui.view.adapter.TaxGuidingPriceAdapter;
import com.welterex.work.ui.view.widget.dialog.FormDialog;
import com.welterex.work.ui.view.widget.form.BaseForm;
import com.welterex.work.ui.view.widget.form.EditForm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @desc 指导价格列表页面
 */

public class TaxGuidingPriceActivity extends BaseListPageActivity<TaxGuidingPriceModel>
        implements TaxGuidingPriceView {

    private TaxGuidingPricePresenter presenter;

    @Override
    protected void initConfig() {
        super.initConfig();

        presenter = new TaxGuidingPricePresenterImpl(this);
        adapter = new TaxGuidingPriceAdapter();
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();

        setupToolbarWithRes(R.string.more_tax_guidance_title, true);
    }

    @Override
    protected void loadData() {
        // The base implementation runs before the presenter is asked for the page, using params as
        // they stand, so the last search's filters apply to every page.
        super.loadData();

        presenter.loadTaxPrices(params);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_form_search_icon, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_form_search) {
            // Each tap builds a new dialog with new form fields.
            initParams();
        }
        return true;
    }

    private void initParams() {
        List<BaseForm> inflater = new ArrayList<>();
        inflater.add(new EditForm(this).setName("addr")
                .setTitleRes(R.string.tax_guiding_price_address)
                .setHintRes(R.string.tax_guiding_price_address_hint));

        inflater.add(new EditForm(this).setName("area")
                .setTitleRes(R.string.tax_guiding_price_area)
                .setHintRes(R.string.tax_guiding_price_area_hint)
                .setDetailRes(R.string.square_meter_unit)
                .setInputType(1));

        inflater.add(new EditForm(this).setName("assess_money")
                .setTitleRes(R.string.tax_guiding_price_price)
                .setHintRes(R.string.tax_guiding_price_price_hint)
                .setDetailRes(R.string.yuan_unit)
                .setInputType(1));

        // The dialog's title and submit use the search string, and it is built from the three
        // fields in the order they were added.
        FormDialog dialog = new FormDialog(this, getString(R.string.app_search), inflater);
        dialog.setOnClickListener(new FormDialog.FormSubmitListener() {
            @Override
            public void onSubmit(Map<String, Object> param) {
                // The submitted map replaces params as a whole, so a key from earlier that is not
                // in it is gone.
                params = param;
                refreshFirstPage();
            }
        });
        dialog.show();
    }
}
