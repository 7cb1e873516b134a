/*
 * Creates or edits a house shop listing through a form of title, price, tag and remarks. The
 * intent supplies the house and shop ids, the starting price, whether the house is for sale and
 * whether this is an edit. In edit mode the detail presenter fills the forms through
 * onDetailLoaded. Saving collects the form values, adds the house and shop ids and sends them
 * through the map request presenter, and any result closes the screen.
 */
package com.welterex.work.ui.activity.house;

import android.content.Intent;

import com.welterex.work.R;
import com.welterex.work.data.model.HouseShopDetailModel;
import com.welterex.work.mvp.house.HouseShopDetailContract;
import com.welterex.work.mvp.house.HouseShopDetailPresenter;
import com.welterex.work.mvp.house.HouseShopDetailView;
import com.welterex.work.mvp.house.MapRequestPresenter;
import com.welterex.work.mvp.house.MapRequester;
import com.welterex.work.mvp.house.ResultView;
import com.welterex.work.ui.activity.base.FormActivity;
import com.welterex.work.ui.view.widget.form.BaseForm;
import com.welterex.work.ui.view.widget.form.EditForm;
import com.welterex.work.ui.view.widget.form.LineForm;
import com.welterex.work.ui.view.widget.form.RichEditVerticalForm;
import com.welterex.work.ui.view.widget.form.RowForm;

import java.util.HashMap;
import java.util.List;

public class PushHouseShopActivity extends FormActivity implements HouseShopDetailView, ResultView {
    /**
     * Sends the save; its answer arrives in showResultCode.
     */
    private MapRequester presenter;
    private EditForm titleForm, priceForm;
    private RowForm tagForm;
    private RichEditVerticalForm remarksForm;
    private String houseId, houseShopId;
    private boolean isSale;

    @Override
    protected void provideForms(List<BaseForm> forms) {
        presenter = new MapRequestPresenter(this);
        HouseShopDetailContract detailPresenter = new HouseShopDetailPresenter(this);
        Intent intent = getIntent();
        String totalPrice = intent.getStringExtra("totalPrice");
        houseId = intent.getStringExtra("houseId");
        houseShopId = intent.getStringExtra("houseShopId");
        // The default is the field's own value, which is false on a fresh activity.
        isSale = intent.getBooleanExtra("isSale", isSale);
        boolean isEdit = intent.getBooleanExtra("isEdit", false);
        if (isEdit) {
            setupToolbarWithRes(R.string.title_edit_house_shop, true);
        } else {
            setupToolbarWithRes(R.string.title_push_house_shop, true);
        }
        forms.add((titleForm = new EditForm(this).setName("title").setTitleRes(R.string.push_house_title)).setRequired(true));
        // The price title and unit switch between sale price and monthly rent according to isSale.
        // The starting value comes from the "totalPrice" extra and is replaced by the loaded value
        // in edit mode.
        forms.add((priceForm = new EditForm(this)
                .setName("total_price")
                .setTitleRes(isSale ? R.string.push_house_total_price : R.string.push_house_rent_price)
                .setDetailRes(isSale ? R.string.million_unit : R.string.how_much_per_month_unit)
                .setInputType(1)
                .setValue(totalPrice)).setRequired(true));
        // Tag options come from the "w_tag_id" option set; onDetailLoaded selects one by value.
        forms.add((tagForm = new RowForm(this).withName("tag_id").withTitleRes(R.string.push_house_type).withOptionsByName("w_tag_id")).setRequired(true).setSplitVisible(true));
        forms.add(new LineForm(this));
        forms.add((remarksForm = new RichEditVerticalForm(this)
                .setName("remarks").setTitleRes(R.string.push_house_remarks)).setRequired(true).setSplitVisible(true));
        forms.add(new LineForm(this).setValueEnabled(false));
        // Only edits load the saved detail; a new listing starts with just the price from the
        // intent.
        if (isEdit)
            detailPresenter.loadDetail(houseShopId);
    }

    @Override
    public void onSave() {
        // A null result from collectFormValues sends nothing.
        HashMap<String, Object> params = collectFormValues();
        if (params != null) {
            params.put("house_id", houseId);
            // houseShopId is sent as id even when the intent carried no such extra, in which case
            // it is null.
            params.put("id", houseShopId);
            presenter.requestMap(params);
        }
    }

    @Override
    public void showResultCode(String resultCode) {
        // Closes on any result code; the code itself is not checked.
        finish();
    }

    @Override
    public void onDetailLoaded(HouseShopDetailModel.HouseShopModel model) {
        // The loaded house id replaces the one from the intent, so a later save uses the saved
        // listing's house.
        houseId = model.getHouse_id();
        titleForm.setValue(model.getTitle());
        priceForm.setValue(model.getTotal_price());
        tagForm.selectByValue(model.getTag_id());
        remarksForm.setContent(model.getRemarks());
    }
}
