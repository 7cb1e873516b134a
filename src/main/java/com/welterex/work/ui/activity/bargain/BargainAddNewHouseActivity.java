/*
 * Builds and submits a form for adding a new-house bargain record. provideForms creates the upload
 * presenter, makes a fresh temporary file code and adds the form rows in display order. onSave
 * gathers their values and hands them to the presenter, and onSaved closes the screen. Photos
 * picked in a picker come back through onActivityResult, are compressed and uploaded under the
 * temporary code, and then appear in the picture row through onFileUploaded. A delete tap goes to
 * the presenter first, and the picture leaves the row only in onFileDeleted.
 */
package com.welterex.work.ui.activity.bargain;

import android.app.Activity;
import android.content.Intent;

import com.welterex.work.R;
import com.welterex.work.bargain2.BargainUploadActionListener;
import com.welterex.work.bargain2.BargainUploadPresenter;
import com.welterex.work.bargain2.BargainUploadView;
import com.welterex.work.data.local.FormAttachment;
import com.welterex.work.data.model.BaseDataModel;
import com.welterex.work.data.model.CustomerListModel;
import com.welterex.work.manager.dictionary.BasicDataDbManager;
import com.welterex.work.ui.activity.base.FormActivity;
import com.welterex.work.ui.view.widget.form.BaseForm;
import com.welterex.work.ui.view.widget.form.DateForm;
import com.welterex.work.ui.view.widget.form.DateTimeForm;
import com.welterex.work.ui.view.widget.form.EditForm;
import com.welterex.work.ui.view.widget.form.EditVerticalForm;
import com.welterex.work.ui.view.widget.form.LineForm;
import com.welterex.work.ui.view.widget.form.OrgStoreTreeForm;
import com.welterex.work.ui.view.widget.form.PicMultiForm;
import com.welterex.work.ui.view.widget.form.RowForm;
import com.welterex.work.ui.view.widget.form.SearchForm;
import com.welterex.work.ui.view.widget.form.ValueCallback;
import com.welterex.work.utils.CommonUtils;
import com.welterex.work.utils.JsonUtils;
import com.welterex.work.utils.LogUtils;
import com.welterex.work.utils.image.CompressCallback;
import com.welterex.work.utils.image.ImageCompressor;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class BargainAddNewHouseActivity extends FormActivity implements BargainUploadView, PicMultiForm.OnPictureActionListener {
    /**
     * Created in provideForms with this activity as its view. Every save, upload and delete
     * request goes through it, so these handlers depend on provideForms having run first.
     */
    private BargainUploadActionListener submitter;
    /**
     * Kept as a field so the upload and delete callbacks can add attachments to this row or remove
     * them by position.
     */
    private PicMultiForm picForm;
    /**
     * Random UUID made once in provideForms. Each picked file is uploaded with it, and onSave puts
     * the same value in the submitted map under file_temp_code.
     */
    private String fileTempCode;

    /**
     * Buyer name and phone rows, kept as fields so customerSelectListener can fill them. Both are
     * assigned in provideForms before any customer can be picked.
     */
    private EditForm nameForm;
    private EditForm phoneForm;

    /**
     * Runs when a customer is chosen in the customer_id search row. It overwrites the buyer name
     * and phone with that customer's name and owner phone, replacing anything already typed.
     */
    private ValueCallback customerSelectListener = new ValueCallback<CustomerListModel>() {

        @Override
        public void onResult(CustomerListModel model) {
            nameForm.setValue(model.getName());
            phoneForm.setValue(model.getOwner_phone());
        }
    };

    @Override
    protected void provideForms(List<BaseForm> forms) {
        setupToolbarWithRes(R.string.title_bargain_add, true);
        // A new code is made each time the forms are built, so pictures from this screen share one
        // value that no earlier build used.
        this.fileTempCode = CommonUtils.randomUuid();
        this.submitter = new BargainUploadPresenter(this);
        // Bill type options come from the key query on new_house_bargain, and a value is required.
        forms.add(new RowForm(this).withName("bill_type").withTitleRes(R.string.bargain_add_bill_type).withOptionsByKey("select name,id from new_house_bargain").setRequired(true));
        forms.add(new EditForm(this).setName("code").setTitleRes(R.string.bargain_add_code).setHintRes(R.string.bargain_add_code_hint).setRequired(true));
        // The contract date defaults to the moment the form is built, with seconds shown.
        forms.add(new DateTimeForm(this).setName("contract_date").setTitleRes(R.string.bargain_add_contract_date).setShowSeconds(true).setDate(Calendar.getInstance().getTime()));
        forms.add(new OrgStoreTreeForm(this).setType("OrgStoreTreeTxt").setKey("contract_org").setTitleRes(R.string.bargain_add_contract_org).setRequired(true));
        forms.add(new SearchForm(this).withName("contract_user").withTitleRes(R.string.bargain_add_contract_user_str).withSelectMode(3));
        // Pay types come from the local basic-data manager for the new_house_bargain key, not from
        // a select key like the other option rows.
        forms.add(new RowForm(this).withName("pay_type").withTitleRes(R.string.bargain_search_pay_type).withDataModels(new BasicDataDbManager().getPayTypes("new_house_bargain")).setRequired(true));
        forms.add(new EditForm(this).setName("housedic_name").setTitleRes(R.string.bargain_add_house_dic).setHintRes(R.string.bargain_add_house_dic_hint).setRequired(true));
        forms.add(new RowForm(this).withName("property_type").withTitleRes(R.string.bargain_add_property_type).withOptionsByKey("select name,id from property_type"));

        forms.add(new EditForm(this).setName("buy_price").setTitleRes(R.string.bargain_add_buy_price).setHintRes(R.string.bargain_add_buy_price_hint).setDetailRes(R.string.million_unit).setInputType(1));
        forms.add(new EditForm(this).setName("area").setTitleRes(R.string.bargain_add_area).setHintRes(R.string.bargain_add_area_hint).setInputType(1).setDetailRes(R.string.square_meter_unit));
        forms.add(new EditForm(this).setName("house_addr").setTitleRes(R.string.bargain_add_house_address).setHintRes(R.string.bargain_add_house_address_hint));
        forms.add(new EditForm(this).setName("signer_user_str").setTitleRes(R.string.bargain_add_signer_user_str).setHintRes(R.string.bargain_add_signer_user_str_hint));
        forms.add(new SearchForm(this).withName("agency_user").withTitleRes(R.string.bargain_add_leading_official).withSelectMode(3));

        // Invoicing and end-of-commission dates both start at today. DateForm is configured
        // through setParamName and setTitleResource instead of setName and setTitleRes.
        forms.add(new DateForm(this).setParamName("kaipiao_date").setTitleResource(R.string.bargain_add_invoicing_date).setToday());
        forms.add(new DateForm(this).setParamName("daoyong_date").setTitleResource(R.string.bargain_add_end_commission_date).setToday());

        forms.add(new RowForm(this).withName("splited_model_ids").withTitleRes(R.string.bargain_add_split_money_model).withOptionsByKey("select name,id from b_SplitedGroup").setRequired(true));
        forms.add(new RowForm(this).withName("flow_model").withTitleRes(R.string.bargain_add_flow_model).withOptionsByKey("select name,id from b_FlowGroup").setRequired(true));
        forms.add(new RowForm(this).withName("cus_source").withTitleRes(R.string.bargain_add_cus_source).withOptionsByKey("select name,id from s_customer_source").setSplitVisible(true));

        // Each LineForm separates groups, and the row just before each one has
        // setSplitVisible(true).
        forms.add(new LineForm(this));
        forms.add(new EditForm(this).setName("scommision").setTitleRes(R.string.bargain_add_commission).setHintRes(R.string.bargain_add_commission_hint).setInputType(1).setDetailRes(R.string.yuan_unit));
        forms.add(new EditForm(this).setName("join_fee").setTitleRes(R.string.bargain_add_join_fee).setHintRes(R.string.bargain_add_join_fee_hint).setInputType(1).setDetailRes(R.string.yuan_unit).setSplitVisible(true));

        forms.add(new LineForm(this));
        forms.add(new EditForm(this).setName("developer_name").setTitleRes(R.string.bargain_add_developer_name).setHintRes(R.string.bargain_add_developer_name_hint).setRequired(true));
        forms.add(new EditForm(this).setName("developer_tel").setTitleRes(R.string.bargain_add_developer_tel).setHintRes(R.string.bargain_add_developer_tel_hint));
        forms.add(new RowForm(this).withName("join_obj").withTitleRes(R.string.bargain_add_join_obj).withOptionsByKey("select name,id from b_JoinObj"));
        // Select mode 2 with customerSelectListener, so picking a customer here fills bname and
        // btel below.
        forms.add(new SearchForm(this).withName("customer_id").withTitleRes(R.string.bargain_add_customer_id_str).withSelectMode(2).withModelListener(customerSelectListener));
        // The parentheses make nameForm take the EditForm from the chain, and setRequired is then
        // called on that same row.
        forms.add((nameForm = new EditForm(this).setName("bname").setTitleRes(R.string.bargain_add_b_name).setHintRes(R.string.bargain_add_b_name_hint)).setRequired(true));
        forms.add(phoneForm = new EditForm(this).setName("btel").setTitleRes(R.string.bargain_add_b_tel).setHintRes(R.string.bargain_add_b_tel_hint).setInputType(0));
        forms.add(new EditForm(this).setName("bcard").setTitleRes(R.string.bargain_add_b_card).setHintRes(R.string.bargain_add_b_card_hint));
        forms.add(new EditForm(this).setName("baddr").setTitleRes(R.string.bargain_add_b_address).setHintRes(R.string.bargain_add_b_address_hint).setSplitVisible(true));

        forms.add(new LineForm(this));
        forms.add(new EditVerticalForm(this).setName("remarks").setTitleRes(R.string.bargain_add_remarks).setHintRes(R.string.bargain_add_remarks_hint).setSplitVisible(true));
        forms.add(new LineForm(this));
        forms.add(new EditForm(this).setName("assess_company").setTitleRes(R.string.bargain_add_assess_company).setHintRes(R.string.bargain_add_assess_company_hint));
        // Assessment states are built locally: the not-audited label maps to value "0" and the
        // audited label maps to "1".
        List<BaseDataModel> assessStates = new ArrayList<>();
        assessStates.add(new BaseDataModel(getString(R.string.bargain_add_no_audited), "0"));
        assessStates.add(new BaseDataModel(getString(R.string.bargain_add_audited), "1"));
        forms.add(new RowForm(this).withName("is_assess").withTitleRes(R.string.bargain_add_is_assess).withDataModels(assessStates));
        forms.add(new EditForm(this).setName("assess_money").setTitleRes(R.string.bargain_add_assess_money).setHintRes(R.string.bargain_add_assess_money_hint).setInputType(1).setDetailRes(R.string.yuan_unit));
        forms.add(new EditForm(this).setName("loan_money").setTitleRes(R.string.bargain_add_loan_money).setHintRes(R.string.bargain_add_loan_money_hint).setInputType(1).setDetailRes(R.string.yuan_unit));
        forms.add(new EditForm(this).setName("frozen_money").setTitleRes(R.string.bargain_add_frozen_money).setHintRes(R.string.bargain_add_frozen_money_hint).setInputType(1).setDetailRes(R.string.yuan_unit));
        forms.add(new RowForm(this).withName("bear_company").withTitleRes(R.string.bargain_add_bear_company).withOptionsByKey("select name,id from b_BearCompany"));
        forms.add(new RowForm(this).withName("dec_mode").withTitleRes(R.string.bargain_add_dec_mode).withOptionsByKey("select name,id from b_DecMode").setSplitVisible(true));
        forms.add(new LineForm(this));
        // Picture row with no practical count limit, deletion enabled and a value required. This
        // activity is its listener, so delete taps arrive in onDeleteRequested.
        forms.add((picForm = new PicMultiForm(this).setTitleRes(R.string.bargain_add_file_temp_code).setMaxCount(Integer.MAX_VALUE).setListener(this).setDeletable(true)).setRequired(true).setSplitVisible(true));

        forms.add(new LineForm(this));

    }

    @Override
    protected void onSave() {
        // A null map from collectFormValues skips the whole submission, and nothing is sent.
        Map fields = collectFormValues();
        if (fields != null) {
            // These keys are put after collection, so they replace any collected value with the
            // same name. is_add is always "1", and file_temp_code matches the code every picture
            // was uploaded with.
            fields.put("is_add", "1");
            fields.put("file_temp_code", fileTempCode);
            // Logs the full parameter map as JSON just before it goes to the presenter.
            LogUtils.log(JsonUtils.toJson(fields));
            this.submitter.uploadParams(fields);
        }
    }

    @Override
    public void onSaved() {
        // View callback that closes the screen once the record is reported saved.
        this.finish();
    }

    @Override
    public void onFileUploaded(String id, File file) {
        // A picture enters the row only when an upload reports back with an id. Each shown
        // attachment therefore carries the id that onDeleteRequested later sends for deletion.
        picForm.addPicture(new FormAttachment(id, file));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // result of the photo picker
        if (requestCode == 233 && resultCode == Activity.RESULT_OK && data != null) {
            // Only a non-null, non-empty list of picked paths is compressed. Each compression
            // callback uploads one file under the temporary code.
            ArrayList<String> results = data.getStringArrayListExtra("SELECTED_PHOTOS");
            if (results != null && results.size() > 0) {
                ImageCompressor.compress(this, results, new CompressCallback() {
                    @Override
                    public void onSuccess(File file, String filename) {
                        BargainAddNewHouseActivity.this.submitter.uploadFile(fileTempCode, file);
                    }

                    @Override
                    public void onError(String path) {
                        // If compression fails, the original file at that path is uploaded
                        // instead, so the picked photo is still sent.
                        BargainAddNewHouseActivity.this.submitter.uploadFile(fileTempCode, new File(path));
                    }
                });
            }
        }
    }

    @Override
    public void onDeleteRequested(PicMultiForm form, FormAttachment attachment, int position) {
        // Sends the attachment id and row position to the presenter. The row is not changed here,
        // and removal waits for onFileDeleted.
        this.submitter.uploadById(attachment.getId(), position);
    }

    @Override
    public void onFileDeleted(int position) {
        // Removes the picture at the position reported with the deletion, which is the position
        // given in onDeleteRequested.
        picForm.removePicture(position);
    }

}
