/*
 * Builds and submits a form for adding a second-hand-house bargain record. provideForms creates
 * the upload presenter, makes a temporary file code and adds the rows, including house and
 * customer search rows that copy details from the chosen item into nearby rows. onSave adds two
 * fixed keys to the collected values and passes them to the presenter, and onSaved closes the
 * screen. Picked photos are compressed and uploaded under the temporary code and reach the picture
 * row through onFileUploaded. Deletions go to the presenter first, and the row changes only in
 * onFileDeleted.
 */
package com.welterex.work.ui.activity.bargain;

import android.app.Activity;
import android.content.Intent;

import com.welterex.work.R;
import com.welterex.work.bargain2.BargainUploadActionListener;
import com.welterex.work.bargain2.BargainUploadPresenter;
import com.welterex.work.bargain2.BargainUploadView;
import com.welterex.work.data.local.FormAttachment;
import com.welterex.work.data.model.CustomerListModel;
import com.welterex.work.data.model.HouseListModel;
import com.welterex.work.manager.EmployeeInfo;
import com.welterex.work.manager.dictionary.BasicDataDbManager;
import com.welterex.work.ui.activity.base.FormActivity;
import com.welterex.work.ui.view.widget.form.BaseForm;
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
import com.welterex.work.utils.image.CompressCallback;
import com.welterex.work.utils.image.ImageCompressor;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class BargainAddSecHouseActivity extends FormActivity implements BargainUploadView, PicMultiForm.OnPictureActionListener {

    /**
     * Created in provideForms with this activity as its view. onSave, the picker result and delete
     * taps all call it, so they depend on provideForms having run.
     */
    private BargainUploadActionListener submitter;
    /**
     * Picture row kept as a field so upload and delete callbacks can add or remove attachments by
     * position.
     */
    private PicMultiForm picForm;
    /**
     * UUID made once in provideForms. It is sent with each uploaded file and again in the saved
     * map under file_temp_code, so the record and its pictures share one value.
     */
    private String fileTempCode;

    /**
     * Price, area and address rows, held so houseSelectListener can fill them. All three are
     * assigned in provideForms before a house can be chosen.
     */
    private EditForm priceForm;
    private EditForm areaForm;
    private EditForm addrForm;

    /**
     * Buyer name and phone rows, held so customerSelectListener can fill them after a customer is
     * picked.
     */
    private EditForm nameForm;
    private EditForm phoneForm;

    /**
     * Runs when a house is chosen in the house_id search row. It copies that house's total price,
     * area and address into the three rows below, overwriting what was there.
     */
    private ValueCallback houseSelectListener = new ValueCallback<HouseListModel>() {
        @Override
        public void onResult(HouseListModel model) {
            priceForm.setValue(model.getTotal_price());
            areaForm.setValue(model.getArea());
            addrForm.setValue(model.getAddr());
        }
    };

    /**
     * Runs when a customer is chosen in the customer_id search row. It replaces the buyer name and
     * phone with the customer's name and owner phone.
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
        // A fresh code is made on each form build, so pictures uploaded from this screen share a
        // value that no earlier build used.
        this.fileTempCode = CommonUtils.randomUuid();
        this.submitter = new BargainUploadPresenter(this);
        // Bill type options come from the key query on sec_house_bargain, and a value is required.
        forms.add(new RowForm(this).withName("bill_type").withTitleRes(R.string.bargain_add_bill_type).withOptionsByKey("select name,id from sec_house_bargain").setRequired(true));
        forms.add(new EditForm(this).setName("code").setTitleRes(R.string.bargain_add_code).setHintRes(R.string.bargain_add_code_hint).setRequired(true));
        // The contract date defaults to the moment the form is built, with seconds shown.
        forms.add(new DateTimeForm(this).setName("contract_date").setTitleRes(R.string.bargain_add_contract_date).setShowSeconds(true).setDate(Calendar.getInstance().getTime()));
        forms.add(new OrgStoreTreeForm(this).setType("OrgStoreTreeTxt").setKey("contract_org").setTitleRes(R.string.bargain_add_contract_org).setRequired(true));
        forms.add(new SearchForm(this).withName("contract_user").withTitleRes(R.string.bargain_add_contract_user_str).withSelectMode(3));
        // Pay types come from the local basic-data manager for the sec_house_bargain key, not from
        // a select key like the other option rows.
        forms.add(new RowForm(this).withName("pay_type").withTitleRes(R.string.bargain_search_pay_type).withDataModels(new BasicDataDbManager().getPayTypes("sec_house_bargain")).setRequired(true));

        // Select mode 1 with houseSelectListener, so picking a house fills buy_price, area and
        // house_addr.
        forms.add(new SearchForm(this).withName("house_id").withTitleRes(R.string.bargain_add_house_code_str).withSelectMode(1).withModelListener(houseSelectListener));
        // Assigned inside forms.add so priceForm and the added row are the same object that
        // houseSelectListener updates.
        forms.add(priceForm = new EditForm(this).setName("buy_price").setTitleRes(R.string.bargain_add_buy_price).setHintRes(R.string.bargain_add_buy_price_hint).setDetailRes(R.string.million_unit).setInputType(1));
        forms.add(areaForm = new EditForm(this).setName("area").setTitleRes(R.string.bargain_add_area).setHintRes(R.string.bargain_add_area_hint).setInputType(1).setDetailRes(R.string.square_meter_unit));
        // The parentheses keep addrForm as the EditForm from the chain. setRequired is then called
        // on that same row, so the address stays required even when filled from a house.
        forms.add((addrForm = new EditForm(this).setName("house_addr").setTitleRes(R.string.bargain_add_house_address).setHintRes(R.string.bargain_add_house_address_hint)).setRequired(true));
        forms.add(new SearchForm(this).withName("agency_user").withTitleRes(R.string.bargain_add_agency_user).withSelectMode(3));
        // Defaults the bargain user to the current employee, using the employee id as the value
        // and the employee name as the shown text. The user can still search for someone else.
        forms.add(new SearchForm(this).withName("bargain_user").withTitleRes(R.string.bargain_add_bargain_user).withSelectMode(3).withValue(EmployeeInfo.getEmployeeId()).withDisplayText(EmployeeInfo.getEmployeeName()));
        forms.add(new EditForm(this).setName("signer_user_str").setTitleRes(R.string.bargain_add_signer_user_str).setHintRes(R.string.bargain_add_signer_user_str_hint));
        forms.add(new RowForm(this).withName("splited_model_ids").withTitleRes(R.string.bargain_add_split_money_model).withOptionsByKey("select name,id from b_SplitedGroup").setRequired(true));
        forms.add(new RowForm(this).withName("flow_model").withTitleRes(R.string.bargain_add_flow_model).withOptionsByKey("select name,id from b_FlowGroup").setRequired(true));
        // Customer source here needs a value, and its split line closes the first group.
        forms.add(new RowForm(this).withName("cus_source").withTitleRes(R.string.bargain_add_cus_source).withOptionsByKey("select name,id from s_customer_source").setRequired(true).setSplitVisible(true));

        // Each LineForm separates groups, and the row just before each one has
        // setSplitVisible(true).
        forms.add(new LineForm(this));
        // Loan agency money and its zk1 and zk2 rows form one group. The buyer and seller
        // commission groups below follow the same three-row pattern, all in yuan.
        forms.add(new EditForm(this).setName("loan_agency_money").setTitleRes(R.string.bargain_add_loan_agency_money).setInputType(1).setHintRes(R.string.bargain_add_loan_agency_money_hint).setDetailRes(R.string.yuan_unit));
        forms.add(new EditForm(this).setName("loan_agency_money_zk1").setTitleRes(R.string.bargain_add_loan_agency_money_zk1).setInputType(1).setHintRes(R.string.bargain_add_loan_agency_money_zk1_hint).setDetailRes(R.string.yuan_unit));
        forms.add(new EditForm(this).setName("loan_agency_money_zk2").setTitleRes(R.string.bargain_add_loan_agency_money_zk2).setInputType(1).setHintRes(R.string.bargain_add_loan_agency_money_zk2_hint).setDetailRes(R.string.yuan_unit).setSplitVisible(true));
        forms.add(new LineForm(this));
        forms.add(new EditForm(this).setName("bcommision").setTitleRes(R.string.bargain_add_b_commission).setHintRes(R.string.bargain_add_b_commission_hint).setInputType(1).setDetailRes(R.string.yuan_unit));
        forms.add(new EditForm(this).setName("bcommision_zk1").setTitleRes(R.string.bargain_add_commission_zk1).setHintRes(R.string.bargain_add_commission_zk1_hint).setInputType(1).setDetailRes(R.string.yuan_unit));
        forms.add(new EditForm(this).setName("bcommision_zk2").setTitleRes(R.string.bargain_add_commission_zk2).setHintRes(R.string.bargain_add_commission_zk2_hint).setInputType(1).setDetailRes(R.string.yuan_unit).setSplitVisible(true));
        forms.add(new LineForm(this));
        forms.add(new EditForm(this).setName("scommision").setTitleRes(R.string.bargain_add_s_commission).setHintRes(R.string.bargain_add_s_commission_hint).setInputType(1).setDetailRes(R.string.yuan_unit));
        forms.add(new EditForm(this).setName("scommision_zk1").setTitleRes(R.string.bargain_add_commission_zk1).setHintRes(R.string.bargain_add_commission_zk1_hint).setInputType(1).setDetailRes(R.string.yuan_unit));
        forms.add(new EditForm(this).setName("scommision_zk2").setTitleRes(R.string.bargain_add_commission_zk2).setHintRes(R.string.bargain_add_commission_zk2_hint).setInputType(1).setDetailRes(R.string.yuan_unit).setSplitVisible(true));
        forms.add(new LineForm(this));
        forms.add(new EditForm(this).setName("agency_money").setTitleRes(R.string.bargain_add_agency_money).setHintRes(R.string.bargain_add_agency_money_hint).setInputType(1).setDetailRes(R.string.yuan_unit));
        forms.add(new EditForm(this).setName("bdeposit").setTitleRes(R.string.bargain_add_b_deposit).setHintRes(R.string.bargain_add_b_deposit_hint).setInputType(1).setDetailRes(R.string.yuan_unit));
        forms.add(new EditForm(this).setName("sdeposit").setTitleRes(R.string.bargain_add_s_deposit).setHintRes(R.string.bargain_add_s_deposit_hint).setInputType(1).setDetailRes(R.string.yuan_unit).setSplitVisible(true));
        forms.add(new LineForm(this));
        // Seller name and phone are typed by hand and both need values. No search row fills them.
        forms.add(new EditForm(this).setName("sname").setTitleRes(R.string.bargain_add_s_name).setHintRes(R.string.bargain_add_s_name_hint).setRequired(true));
        forms.add(new EditForm(this).setName("stel").setTitleRes(R.string.bargain_add_s_tel).setHintRes(R.string.bargain_add_s_tel_hint).setInputType(0).setRequired(true));
        forms.add(new EditForm(this).setName("scard").setTitleRes(R.string.bargain_add_s_card).setHintRes(R.string.bargain_add_s_card_hint));
        // Select mode 2 with customerSelectListener, so picking a customer fills bname and btel.
        forms.add(new SearchForm(this).withName("customer_id").withTitleRes(R.string.bargain_add_customer_id_str).withSelectMode(2).withModelListener(customerSelectListener));
        forms.add((nameForm = new EditForm(this).setName("bname").setTitleRes(R.string.bargain_add_b_name).setHintRes(R.string.bargain_add_b_name_hint)).setRequired(true));
        // The parentheses make phoneForm take the EditForm from the chain before setRequired marks
        // it required, so the buyer phone needs a value here.
        forms.add((phoneForm = new EditForm(this).setName("btel").setTitleRes(R.string.bargain_add_b_tel).setHintRes(R.string.bargain_add_b_tel_hint).setInputType(0)).setRequired(true));

        forms.add(new EditForm(this).setName("bcard").setTitleRes(R.string.bargain_add_b_card).setHintRes(R.string.bargain_add_b_card_hint).setSplitVisible(true));

        forms.add(new LineForm(this));
        forms.add(new EditVerticalForm(this).setName("remarks").setTitleRes(R.string.bargain_add_remarks).setHintRes(R.string.bargain_add_remarks_hint).setSplitVisible(true));
        forms.add(new LineForm(this));
        forms.add(new EditForm(this).setName("assess_company").setTitleRes(R.string.bargain_add_assess_company).setHintRes(R.string.bargain_add_assess_company_hint));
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
        // A null map from collectFormValues skips the submission, and the presenter is not called.
        Map fields = collectFormValues();
        if (fields != null) {
            // These keys are put after collection, so they replace any collected value with the
            // same name. is_add is always "1", and file_temp_code is the code every picture was
            // uploaded with.
            fields.put("is_add", "1");
            fields.put("file_temp_code", fileTempCode);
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
        // Only a file whose upload reports back with an id enters the row. That id is what
        // onDeleteRequested later sends to remove it.
        picForm.addPicture(new FormAttachment(id, file));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // result of the photo picker
        if (requestCode == 233 && resultCode == Activity.RESULT_OK && data != null) {
            // A missing or empty list of picked paths does nothing. Otherwise the whole list is
            // compressed, and each callback uploads one file under the temporary code.
            ArrayList<String> results = data.getStringArrayListExtra("SELECTED_PHOTOS");
            if (results != null && results.size() > 0) {
                ImageCompressor.compress(this, results, new CompressCallback() {
                    @Override
                    public void onSuccess(File file, String filename) {
                        BargainAddSecHouseActivity.this.submitter.uploadFile(fileTempCode, file);
                    }

                    @Override
                    public void onError(String path) {
                        // When compression fails, the uncompressed file at the original path is
                        // uploaded instead, so the photo is not dropped.
                        BargainAddSecHouseActivity.this.submitter.uploadFile(fileTempCode, new File(path));
                    }
                });
            }
        }
    }

    @Override
    public void onDeleteRequested(PicMultiForm form, FormAttachment attachment, int position) {
        // Passes the attachment id and its row position to the presenter. The row keeps the
        // picture until onFileDeleted reports back.
        this.submitter.uploadById(attachment.getId(), position);
    }

    @Override
    public void onFileDeleted(int position) {
        // Removes the picture at the position that comes back with the deletion report, which is
        // the position passed in onDeleteRequested.
        picForm.removePicture(position);
    }

}
