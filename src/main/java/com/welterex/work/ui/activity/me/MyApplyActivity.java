/*
 * Builds and submits an approval application form whose fields depend on the bill type. The form
 * is either blank for a new application or prefilled from an existing approval record.
 * provideForms reads the launch extras: a new form gets its fields at once, while an edit first
 * requests the record and builds the same fields in showApprovalDetail before calling
 * refreshForms. addDetailForms picks one per-type builder; for transfer, resignation and raise
 * bills it also requests fixed values, which the showFixedApply callbacks write into the TextForms
 * tagged "i0" and "i1". Leave bills add a single-picture proof field, fed by photos that
 * onActivityResult compresses and uploads and that onUploadSuccess adds. onSave adds the bill type
 * and record id to the collected values and hands them to the presenter, and a successful submit
 * closes the screen.
 */
package com.welterex.work.ui.activity.me;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.welterex.work.R;
import com.welterex.work.contract.mine.ApplyFixedPresenterImpl;
import com.welterex.work.contract.mine.ApplyFixedView;
import com.welterex.work.contract.mine.ApprovalDetailPresenterImpl;
import com.welterex.work.contract.mine.ApprovalDetailView;
import com.welterex.work.contract.mine.UploadPresenter;
import com.welterex.work.data.local.FormAttachment;
import com.welterex.work.data.model.ApplyFixedModel;
import com.welterex.work.data.model.ApprovalDetailModel;
import com.welterex.work.ui.activity.base.FormActivity;
import com.welterex.work.ui.view.widget.form.BaseForm;
import com.welterex.work.ui.view.widget.form.DateForm;
import com.welterex.work.ui.view.widget.form.DateTimeForm;
import com.welterex.work.ui.view.widget.form.DetailForm;
import com.welterex.work.ui.view.widget.form.EditForm;
import com.welterex.work.ui.view.widget.form.EditVerticalForm;
import com.welterex.work.ui.view.widget.form.EmployeeForm;
import com.welterex.work.ui.view.widget.form.JobTreeForm;
import com.welterex.work.ui.view.widget.form.LineForm;
import com.welterex.work.ui.view.widget.form.OrgStoreTreeForm;
import com.welterex.work.ui.view.widget.form.PicMultiForm;
import com.welterex.work.ui.view.widget.form.RowForm;
import com.welterex.work.ui.view.widget.form.SearchForm;
import com.welterex.work.ui.view.widget.form.TextForm;
import com.welterex.work.utils.image.CompressCallback;
import com.welterex.work.utils.image.ImageCompressor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Serves as the view for two presenters: the ApplyFixedPresenterImpl held in presenter, which
 * handles fixed values, uploads and saving, and a one-off ApprovalDetailPresenterImpl used only to
 * load the record being edited.
 */
public class MyApplyActivity extends FormActivity implements ApplyFixedView, ApprovalDetailView {

    /**
     * Created in provideForms as an ApplyFixedPresenterImpl. Every later call goes through it (the
     * fixed-value loads, editApproval, uploadFile), so it must exist before addDetailForms runs.
     */
    private UploadPresenter presenter;
    /**
     * Separator above the leave proof picture. Only addLeaveForms assigns it, and it is shown or
     * hidden together with provePicForm.
     */
    private LineForm proveLine;
    /**
     * Leave proof picture field. It stays null for every other bill type, which is why
     * onUploadSuccess checks it before adding a picture.
     */
    private PicMultiForm provePicForm;
    /**
     * Id of the record being edited, read only when isEdit is set. onSave sends it as approval_id
     * unless isAgain is also set.
     */
    private String applyId;
    /**
     * Bill type key from the "type" extra. In edit mode addDetailForms overwrites it with the
     * record's own bill_type, and that final value both picks the field builder and is sent by
     * onSave.
     */
    private String billType;
    /**
     * True when the screen edits an existing record. Each builder then takes its prefilled branch
     * and reads the loaded ApprovalInfo instead of leaving the fields empty.
     */
    private boolean isEdit;
    /**
     * The same list FormActivity passes to provideForms. It is kept so the fields can be appended
     * later, when the record arrives asynchronously in edit mode.
     */
    private List<BaseForm> forms2;
    /**
     * Set from the "isAgain" extra. It only matters in onSave, where it makes an edited record go
     * out with approval_id "0" instead of applyId.
     */
    private boolean isAgain;

    @Override
    protected void provideForms(List<BaseForm> forms) {
        // Keeping this list reference is what lets showApprovalDetail add fields after this method
        // has returned.
        forms2 = forms;
        // Must be created before addDetailForms, which calls the fixed-value loads on it for
        // transfer, resignation and raise bills.
        presenter = new ApplyFixedPresenterImpl(this);
        Intent intent = getIntent();
        billType = intent.getStringExtra("type");
        isEdit = intent.getBooleanExtra("isEdit", false);
        isAgain = intent.getBooleanExtra("isAgain", false);
        setupToolbar(intent.getStringExtra("title"), true);
        // In edit mode nothing is added here. The fields appear only when loadApprovalDetail
        // answers through showApprovalDetail, so the list stays empty until then.
        if (isEdit) {
            applyId = getIntent().getStringExtra("applyId");
            // The record id comes from the "applyId" extra, and the loaded record arrives in
            // showApprovalDetail.
            new ApprovalDetailPresenterImpl(this).loadApprovalDetail(applyId);
        } else {
            // A new application builds its fields straight away with no record. Every builder
            // therefore takes its empty branch, and billType stays as the intent gave it.
            addDetailForms(null);
        }
    }

    @Override
    public void showApprovalDetail(ApprovalDetailModel model) {
        // Callback of loadApprovalDetail. The fields are added after provideForms has already
        // returned, so refreshForms is needed to display them.
        addDetailForms(model);
        refreshForms();
    }

    /**
     * Appends the whole field set: a separator, the bill-specific fields, then the required
     * approvers field and a closing separator. detailModel is null for a new form. Otherwise the
     * record must hold at least one ApprovalInfo, because the first entry supplies the bill type
     * and the single-record values. Purchase and requisition bills get the whole list, so each
     * entry becomes one detail group.
     */
    private void addDetailForms(ApprovalDetailModel detailModel) {
        List<ApprovalDetailModel.ApprovalFlow> approvalFlow = null;
        List<ApprovalDetailModel.ApprovalInfo> approval = null;
        ApprovalDetailModel.ApprovalInfo approvalInfo = null;
        if (detailModel != null) {
            approval = detailModel.getApproval();
            approvalFlow = detailModel.getApprovalFlow();
            approvalInfo = approval.get(0);
            // Replacing billType here means the record itself decides which builder runs, whatever
            // type the intent passed.
            billType = approvalInfo.getBill_type();
        }
        // Leading separator, added before any bill-specific field.
        forms2.add(new LineForm(this));
        // Each comparison puts the constant first, so a null billType from a missing extra simply
        // matches nothing. An unknown type then gets no bill-specific fields, only the separators
        // and the approvers.
        if ("leave_bill".equals(billType)) {
            addLeaveForms(forms2, approvalInfo);
        } else if ("bus_travel_bill".equals(billType)) {
            addBusTravelForms(forms2, approvalInfo);
        } else if ("go_out_bill".equals(billType)) {
            addGoOutForms(forms2, approvalInfo);
        } else if ("chg_job_bill".equals(billType)) {
            addTransferForms(forms2, approvalInfo);
            // This is called after the forms tagged "i0" and "i1" are in the list, because
            // showFixedApply looks them up by tag. In edit mode, whatever that callback receives
            // replaces the org and duty values prefilled from the record.
            presenter.loadFixedApproval(billType);
        } else if ("quit_bill".equals(billType)) {
            addQuitForms(forms2, approvalInfo);
            // Its callback, showFixedApplySecond, fills the entry date into "i0" and the duty into
            // "i1"; addQuitForms has just added both.
            presenter.loadFixedApprovalSecond(billType);
        } else if ("add_wages_bill".equals(billType)) {
            addRaiseForms(forms2, approvalInfo);
            // showFixedApplyThird writes only "i0", which matches addRaiseForms: it tags the entry
            // date field and nothing else.
            presenter.loadFixedApprovalThird(billType);
        } else if ("recruit_bill".equals(billType)) {
            addRecruitForms(forms2, approvalInfo);
        } else if ("buy_bill".equals(billType)) {
            // The purchase and requisition builders receive the whole ApprovalInfo list, which is
            // null for a new form, because each list entry becomes one detail group.
            addBuyForms(forms2, approval);
        } else if ("get_money_bill".equals(billType)) {
            addMoneyForms(forms2, approvalInfo);
        } else if ("get_goods_bill".equals(billType)) {
            addRequisitionForms(forms2, approval);
        } else if ("get_car_bill".equals(billType)) {
            addCarForms(forms2, approvalInfo);
        }

        forms2.add(new LineForm(this));
        // The approvers field is required for every bill type. The final reference lets the loop
        // below add the previous approvers to it.
        final EmployeeForm employeeForm = new EmployeeForm(this).setName("approval_users").setTitleRes(R.string.approval_detail_user);
        forms2.add(employeeForm.setRequired(true).setSplitVisible(true));
        // Null for a new form, so only an edited record refills the approvers. Each flow step adds
        // its id, as text, together with its file path.
        if (approvalFlow != null) {
            for (ApprovalDetailModel.ApprovalFlow flow : approvalFlow) {
                employeeForm.addMember(String.valueOf(flow.getId()), flow.getFile_path());
            }
        }
        forms2.add(new LineForm(this).setValueEnabled(false));
    }

    /**
     * Builds the requisition detail block; the provider below creates each group of goods name,
     * quantity, use and reason. The provider receives the group position and an isInit flag. Only
     * groups created while an edited form initialises read the record entry at that position; any
     * other group starts empty. For a new form approvals is null, but isEdit is tested first in
     * both the condition and the group count, so the list is never touched.
     */
    private void addRequisitionForms(final List<BaseForm> forms2, final List<ApprovalDetailModel.ApprovalInfo> approvals) {
        forms2.add(new DetailForm(this, new DetailForm.GroupItemsProvider() {
            @Override
            public List<BaseForm> createGroupItems(final Context context, final int position, final boolean isInit) {
                // The list is filled in an instance initialiser of an anonymous ArrayList
                // subclass, so each call returns a fresh set of four fields.
                return new ArrayList<BaseForm>() {{
                    if (isEdit && isInit && position <= approvals.size()) {
                        add(new EditForm(context).setName("goods_name").setTitleRes(R.string.approval_detail_goods_name).setValue(approvals.get(position).getGoods_name()).setRequired(true));
                        add(new EditForm(context).setName("num").setTitleRes(R.string.approval_detail_goods_num).setValue(approvals.get(position).getNum()).setInputType(0).setRequired(true));
                        add(new EditForm(context).setName("use_remarks").setTitleRes(R.string.approval_detail_goods_use).setValue(approvals.get(position).getUse_remarks()).setRequired(true));
                        add(new EditForm(context).setName("reason").setTitleRes(R.string.approval_detail_good_detail).setValue(approvals.get(position).getReason()).setRequired(true));
                    } else {
                        add(new EditForm(context).setName("goods_name").setTitleRes(R.string.approval_detail_goods_name).setRequired(true));
                        add(new EditForm(context).setName("num").setTitleRes(R.string.approval_detail_goods_num).setInputType(0).setRequired(true));
                        add(new EditForm(context).setName("use_remarks").setTitleRes(R.string.approval_detail_goods_use).setRequired(true));
                        add(new EditForm(context).setName("reason").setTitleRes(R.string.approval_detail_good_detail).setRequired(true));
                    }

                }};
            }
        }).setTitleRes(R.string.approval_detail_requisition_detail).setGroupCount(isEdit ? approvals.size() : 0).setSplitVisible(true));
    }

    /**
     * Builds the purchase fields: type, delivery date and payment type, then a detail block with
     * one group per item. In edit mode the three header fields come from the first record entry,
     * and each ApprovalInfo also supplies one prefilled item group. For example, a record with
     * three entries opens with three groups and a header taken from entry 0. The new-form branch
     * sets no group count, so the DetailForm keeps its own default.
     */
    private void addBuyForms(final List<BaseForm> forms2, final List<ApprovalDetailModel.ApprovalInfo> approval) {
        if (isEdit) {
            // String.valueOf turns each stored header value into the text that selectByValue
            // matches against the option values.
            forms2.add(new RowForm(this).withName("buy_type").withTitleRes(R.string.approval_detail_buy_type).withOptionsByName("o_buy_bill").selectByValue(String.valueOf(approval.get(0).getBuy_type())).setRequired(true));
            forms2.add(new DateForm(this).setParamName("ok_date").setTitleResource(R.string.approval_detail_deliver_date).setDate(approval.get(0).getOk_date()).setRequired(true));
            forms2.add(new RowForm(this).withName("pay_type").withTitleRes(R.string.approval_detail_pay_type).withOptionsByName("o_pay_type").selectByValue(String.valueOf(approval.get(0).getPay_type())).setRequired(true).setSplitVisible(true));
            forms2.add(new LineForm(this));
            // Each prefilled group copies goods name, quantity, unit, budget amount and reason
            // from the entry at its own position.
            forms2.add(new DetailForm(this, new DetailForm.GroupItemsProvider() {
                @Override
                public List<BaseForm> createGroupItems(final Context context, final int position, final boolean isInit) {
                    return new ArrayList<BaseForm>() {{
                        // Within an edited form, groups built during initialisation copy the entry
                        // at their position. Groups added afterwards, with isInit false, start
                        // empty.
                        if (isInit && position <= approval.size()) {
                            add(new EditForm(context).setName("goods_name").setTitleRes(R.string.approval_detail_goods_name).setValue(approval.get(position).getGoods_name()).setRequired(true));
                            add(new EditForm(context).setName("num").setInputType(0).setTitleRes(R.string.approval_detail_goods_num).setValue(approval.get(position).getNum()).setRequired(true));
                            add(new EditForm(context).setName("unit").setTitleRes(R.string.approval_detail_unit).setValue(approval.get(position).getUnit()).setRequired(true));
                            add(new EditForm(context).setName("moneys").setInputType(1).setTitleRes(R.string.approval_detail_budget_amount).setValue(approval.get(position).getMoneys()).setRequired(true));
                            add(new EditForm(context).setName("reason").setTitleRes(R.string.approval_detail_remarks).setHintRes(R.string.approval_detail_remarks_hint).setValue(approval.get(position).getReason()).setRequired(true).setSplitVisible(true));
                        } else {
                            add(new EditForm(context).setName("goods_name").setTitleRes(R.string.approval_detail_goods_name).setRequired(true));
                            add(new EditForm(context).setName("num").setInputType(0).setTitleRes(R.string.approval_detail_goods_num).setRequired(true));
                            add(new EditForm(context).setName("unit").setTitleRes(R.string.approval_detail_unit).setRequired(true));
                            add(new EditForm(context).setName("moneys").setInputType(1).setTitleRes(R.string.approval_detail_budget_amount).setRequired(true));
                            add(new EditForm(context).setName("reason").setTitleRes(R.string.approval_detail_remarks).setHintRes(R.string.approval_detail_remarks_hint).setRequired(true).setSplitVisible(true));
                        }

                    }};
                }
            }).setTitleRes(R.string.approval_detail_buy_detail).setGroupCount(approval.size()).setSplitVisible(true));
        } else {
            forms2.add(new RowForm(this).withName("buy_type").withTitleRes(R.string.approval_detail_buy_type).withOptionsByName("o_buy_bill").setRequired(true));
            forms2.add(new DateForm(this).setParamName("ok_date").setTitleResource(R.string.approval_detail_deliver_date).setRequired(true));
            forms2.add(new RowForm(this).withName("pay_type").withTitleRes(R.string.approval_detail_pay_type).withOptionsByName("o_pay_type").setRequired(true).setSplitVisible(true));
            forms2.add(new LineForm(this));
            // A new form has no record, so this provider ignores position and isInit and always
            // returns empty fields.
            forms2.add(new DetailForm(this, new DetailForm.GroupItemsProvider() {
                @Override
                public List<BaseForm> createGroupItems(final Context context, final int position, final boolean isInit) {
                    return new ArrayList<BaseForm>() {{
                        add(new EditForm(context).setName("goods_name").setTitleRes(R.string.approval_detail_goods_name).setRequired(true));
                        add(new EditForm(context).setName("num").setInputType(0).setTitleRes(R.string.approval_detail_goods_num).setRequired(true));
                        add(new EditForm(context).setName("unit").setTitleRes(R.string.approval_detail_unit).setRequired(true));
                        add(new EditForm(context).setName("moneys").setInputType(1).setTitleRes(R.string.approval_detail_budget_amount).setRequired(true));
                        add(new EditForm(context).setName("reason").setTitleRes(R.string.approval_detail_remarks).setHintRes(R.string.approval_detail_remarks_hint).setRequired(true).setSplitVisible(true));
                    }};
                }
            }).setTitleRes(R.string.approval_detail_buy_detail).setSplitVisible(true));
        }
    }

    /**
     * Vehicle use fields: start and end address, start and end date, car number and a reason. They
     * are prefilled from the single ApprovalInfo only when editing; both branches keep the same
     * field names and order.
     */
    private void addCarForms(List<BaseForm> forms2, ApprovalDetailModel.ApprovalInfo approvalInfo) {
        if (isEdit) {
            forms2.add(new EditForm(this).setName("start_addr").setTitleRes(R.string.approval_detail_start_address).setValue(approvalInfo.getStart_addr()).setRequired(true));
            forms2.add(new EditForm(this).setName("end_addr").setTitleRes(R.string.approval_detail_end_address).setValue(approvalInfo.getEnd_addr()).setRequired(true));
            forms2.add(new DateForm(this).setParamName("start_date").setTitleResource(R.string.approval_detail_use_car_start_date).setDate(approvalInfo.getStart_date()).setRequired(true));
            forms2.add(new DateForm(this).setParamName("end_date").setTitleResource(R.string.approval_detail_use_car_end_date).setDate(approvalInfo.getEnd_date()).setRequired(true));
            forms2.add(new EditForm(this).setName("car_num").setTitleRes(R.string.approval_detail_car_num).setValue(approvalInfo.getCar_num()).setInputType(0).setRequired(true).setSplitVisible(true));

            forms2.add(new LineForm(this));
            forms2.add(new EditVerticalForm(this).setName("reason").setTitleRes(R.string.approval_detail_use_car_reason)
                    .setHint(getString(R.string.approval_detail_use_car_reason_hint)).setValue(approvalInfo.getReason()).setRequired(true).setSplitVisible(true));
        } else {
            forms2.add(new EditForm(this).setName("start_addr").setTitleRes(R.string.approval_detail_start_address).setRequired(true));
            forms2.add(new EditForm(this).setName("end_addr").setTitleRes(R.string.approval_detail_end_address).setRequired(true));
            forms2.add(new DateForm(this).setParamName("start_date").setTitleResource(R.string.approval_detail_use_car_start_date).setRequired(true));
            forms2.add(new DateForm(this).setParamName("end_date").setTitleResource(R.string.approval_detail_use_car_end_date).setRequired(true));
            forms2.add(new EditForm(this).setName("car_num").setTitleRes(R.string.approval_detail_car_num).setInputType(0).setRequired(true).setSplitVisible(true));

            forms2.add(new LineForm(this));
            forms2.add(new EditVerticalForm(this).setName("reason").setTitleRes(R.string.approval_detail_use_car_reason)
                    .setHint(getString(R.string.approval_detail_use_car_reason_hint)).setRequired(true).setSplitVisible(true));
        }
    }

    /**
     * Cash request fields: amount, date and time of use, purpose and a reason. Unlike the reason
     * fields of the other builders, this one is not marked required in either branch.
     */
    private void addMoneyForms(List<BaseForm> forms2, ApprovalDetailModel.ApprovalInfo approvalInfo) {
        if (isEdit) {
            forms2.add(new EditForm(this).setName("moneys").setTitleRes(R.string.approval_detail_apply_money).setValue(approvalInfo.getMoneys()).setInputType(1).setRequired(true));
            forms2.add(new DateTimeForm(this).setName("use_date").setTitleRes(R.string.approval_detail_use_date).setValue(approvalInfo.getUse_date()).setRequired(true));
            forms2.add(new EditForm(this).setName("use_remarks").setTitleRes(R.string.approval_detail_money_use).setValue(approvalInfo.getUse_remarks()).setRequired(true).setSplitVisible(true));

            forms2.add(new LineForm(this));
            forms2.add(new EditVerticalForm(this).setName("reason").setTitleRes(R.string.approval_detail_reason).setValue(approvalInfo.getReason()).setHint(getString(R.string.approval_detail_expenses_reason_hint)).setSplitVisible(true));
        } else {
            forms2.add(new EditForm(this).setName("moneys").setTitleRes(R.string.approval_detail_apply_money).setInputType(1).setRequired(true));
            forms2.add(new DateTimeForm(this).setName("use_date").setTitleRes(R.string.approval_detail_use_date).setRequired(true));
            forms2.add(new EditForm(this).setName("use_remarks").setTitleRes(R.string.approval_detail_money_use).setRequired(true).setSplitVisible(true));

            forms2.add(new LineForm(this));
            forms2.add(new EditVerticalForm(this).setName("reason").setTitleRes(R.string.approval_detail_reason).setHint(getString(R.string.approval_detail_expenses_reason_hint)).setSplitVisible(true));
        }
    }

    /**
     * Recruitment fields: needed position, headcount, department, current headcount, arrival date
     * and reason, prefilled only in edit mode.
     */
    private void addRecruitForms(List<BaseForm> forms2, ApprovalDetailModel.ApprovalInfo approvalInfo) {
        if (isEdit) {
            forms2.add(new EditForm(this).setName("duty_name").setTitleRes(R.string.approval_detail_need_duty).setValue(approvalInfo.getDutyName()).setRequired(true));
            forms2.add(new EditForm(this).setName("need_user_num").setTitleRes(R.string.approval_detail_need_user_num).setValue(approvalInfo.getNeed_user_num()).setInputType(0).setRequired(true));
            // The department picker takes the stored id as its value and the stored name as its
            // displayed text, so the edited form shows the name while keeping the id.
            forms2.add(new OrgStoreTreeForm(this).setType("OrgStoreTreeTxt").setKey("need_org_id").setTitleRes(R.string.approval_detail_need_org).setValue(String.valueOf(approvalInfo.getNeed_org_id())).setText(approvalInfo.getNeed_org_name()).setRequired(true));
            forms2.add(new EditForm(this).setName("now_user_num").setTitleRes(R.string.approval_detail_now_user_num).setValue(approvalInfo.getNow_user_num()).setInputType(0).setRequired(true).setSplitVisible(true));

            forms2.add(new LineForm(this));
            forms2.add(new DateForm(this).setParamName("come_date").setTitleResource(R.string.approval_detail_come_date).setDate(approvalInfo.getCome_date()).setRequired(true).setSplitVisible(true));

            forms2.add(new LineForm(this));
            forms2.add(new EditVerticalForm(this).setName("reason").setTitleRes(R.string.approval_detail_recruit_reason).setHint(getString(R.string.approval_detail_recruit_reason_hint)).setValue(approvalInfo.getReason()).setRequired(true).setSplitVisible(true));
        } else {
            forms2.add(new EditForm(this).setName("duty_name").setTitleRes(R.string.approval_detail_need_duty).setRequired(true));
            forms2.add(new EditForm(this).setName("need_user_num").setTitleRes(R.string.approval_detail_need_user_num).setInputType(0).setRequired(true));
            forms2.add(new OrgStoreTreeForm(this).setType("OrgStoreTreeTxt").setKey("need_org_id").setTitleRes(R.string.approval_detail_need_org).setRequired(true));
            forms2.add(new EditForm(this).setName("now_user_num").setTitleRes(R.string.approval_detail_now_user_num).setInputType(0).setRequired(true).setSplitVisible(true));

            forms2.add(new LineForm(this));
            forms2.add(new DateForm(this).setParamName("come_date").setTitleResource(R.string.approval_detail_come_date).setRequired(true).setSplitVisible(true));

            forms2.add(new LineForm(this));
            forms2.add(new EditVerticalForm(this).setName("reason").setTitleRes(R.string.approval_detail_recruit_reason).setHint(getString(R.string.approval_detail_recruit_reason_hint)).setRequired(true).setSplitVisible(true));
        }
    }

    /**
     * Raise fields. The entry date is a TextForm tagged "i0", so showFixedApplyThird can overwrite
     * it with the value fetched by loadFixedApprovalThird. In edit mode the stored start_date is
     * shown until that callback replaces it.
     */
    private void addRaiseForms(List<BaseForm> forms2, ApprovalDetailModel.ApprovalInfo approvalInfo) {
        if (isEdit) {
            forms2.add(new TextForm(this).withName("start_date").withTitleRes(R.string.approval_detail_entry_date).withDataValue(approvalInfo.getStart_date()).withTag("i0").setRequired(true));
            forms2.add(new EditForm(this).setName("years").setTitleRes(R.string.approval_detail_year).setValue(approvalInfo.getYears()).setInputType(0).setRequired(true));
            forms2.add(new EditForm(this).setName("now_wages").setTitleRes(R.string.approval_detail_now_wages).setValue(approvalInfo.getNow_wages()).setInputType(0).setRequired(true));
            forms2.add(new EditForm(this).setName("pre_wages").setTitleRes(R.string.approval_detail_pre_wages).setValue(approvalInfo.getPre_wages()).setInputType(0).setRequired(true).setSplitVisible(true));

            forms2.add(new LineForm(this));
            forms2.add(new EditVerticalForm(this).setName("reason").setTitleRes(R.string.approval_detail_raises_reason).setHint(getString(R.string.approval_detail_raises_reason_hint)).setValue(approvalInfo.getReason()).setRequired(true).setSplitVisible(true));
        } else {
            // In a new form the entry date starts empty and is filled only by showFixedApplyThird.
            forms2.add(new TextForm(this).withName("start_date").withTitleRes(R.string.approval_detail_entry_date).withTag("i0").setRequired(true));
            forms2.add(new EditForm(this).setName("years").setTitleRes(R.string.approval_detail_year).setInputType(0).setRequired(true));
            forms2.add(new EditForm(this).setName("now_wages").setTitleRes(R.string.approval_detail_now_wages).setInputType(0).setRequired(true));
            forms2.add(new EditForm(this).setName("pre_wages").setTitleRes(R.string.approval_detail_pre_wages).setInputType(0).setRequired(true).setSplitVisible(true));

            forms2.add(new LineForm(this));
            forms2.add(new EditVerticalForm(this).setName("reason").setTitleRes(R.string.approval_detail_raises_reason).setHint(getString(R.string.approval_detail_raises_reason_hint)).setRequired(true).setSplitVisible(true));
        }
    }

    /**
     * Resignation fields. The entry date ("i0") and the current duty ("i1") are TextForms that
     * showFixedApplySecond fills from loadFixedApprovalSecond. The rest are ordinary inputs, and
     * the handover person is chosen through a SearchForm.
     */
    private void addQuitForms(List<BaseForm> forms2, ApprovalDetailModel.ApprovalInfo approvalInfo) {
        if (isEdit) {
            forms2.add(new TextForm(this).withName("start_date").withTitleRes(R.string.approval_detail_entry_date).withDataValue(approvalInfo.getStart_date()).withTag("i0").setRequired(true));
            forms2.add(new DateForm(this).setParamName("end_date").setTitleResource(R.string.approval_detail_quit_date).setDate(approvalInfo.getEnd_date()).setRequired(true));
            forms2.add(new DateForm(this).setParamName("contract_start_date").setTitleResource(R.string.approval_detail_contract_start_date).setDate(approvalInfo.getContract_start_date()).setRequired(true));
            forms2.add(new DateForm(this).setParamName("contract_end_date").setTitleResource(R.string.approval_detail_contract_end_date).setDate(approvalInfo.getContract_end_date()).setRequired(true));
            // The duty keeps its id as the data value and its name as the shown text, the same
            // pair that showFixedApplySecond later writes.
            forms2.add(new TextForm(this).withName("duty_id").withTitleRes(R.string.approval_detail_owner_duty).withTag("i1").withDataValue(String.valueOf(approvalInfo.getDuty_id())).withValueText(approvalInfo.getDutyName()).setRequired(true));

            // The handover person is split the same way: the stored id as the value, the stored
            // name as the display text.
            forms2.add(new SearchForm(this).withName("connect_user").withTitleRes(R.string.approval_detail_connect_user).withValue(String.valueOf(approvalInfo.getConnect_user())).withDisplayText(approvalInfo.getConnect_user_Name()).withSelectMode(3).setRequired(true).setSplitVisible(true));

            forms2.add(new LineForm(this));
            forms2.add(new EditVerticalForm(this).setName("reason").setTitleRes(R.string.approval_detail_quit_reason).setHint(getString(R.string.approval_detail_quit_reason_hint)).setValue(approvalInfo.getReason()).setRequired(true).setSplitVisible(true));
        } else {
            // Empty in a new form; the entry date here and the duty below arrive through
            // showFixedApplySecond.
            forms2.add(new TextForm(this).withName("start_date").withTitleRes(R.string.approval_detail_entry_date).withTag("i0").setRequired(true));
            forms2.add(new DateForm(this).setParamName("end_date").setTitleResource(R.string.approval_detail_quit_date).setRequired(true));
            forms2.add(new DateForm(this).setParamName("contract_start_date").setTitleResource(R.string.approval_detail_contract_start_date).setRequired(true));
            forms2.add(new DateForm(this).setParamName("contract_end_date").setTitleResource(R.string.approval_detail_contract_end_date).setRequired(true));
            forms2.add(new TextForm(this).withName("duty_id").withTitleRes(R.string.approval_detail_owner_duty).withTag("i1").setRequired(true));

            forms2.add(new SearchForm(this).withName("connect_user").withTitleRes(R.string.approval_detail_connect_user).withSelectMode(3).setRequired(true).setSplitVisible(true));

            forms2.add(new LineForm(this));
            forms2.add(new EditVerticalForm(this).setName("reason").setTitleRes(R.string.approval_detail_quit_reason).setHint(getString(R.string.approval_detail_quit_reason_hint)).setRequired(true).setSplitVisible(true));
        }
    }

    /**
     * Job transfer fields: the current department ("i0") and current duty ("i1") as TextForms
     * filled by showFixedApply, then pickers for the target department and duty, the effective
     * date and a reason.
     */
    private void addTransferForms(List<BaseForm> forms2, ApprovalDetailModel.ApprovalInfo approvalInfo) {
        if (isEdit) {
            forms2.add(new TextForm(this).withName("old_org_id").withTitleRes(R.string.approval_detail_owner_org).withTag("i0").withDataValue(String.valueOf(approvalInfo.getOld_org_id())).withValueText(approvalInfo.getOld_org_name()).setRequired(true));
            forms2.add(new TextForm(this).withName("old_duty_id").withTitleRes(R.string.approval_detail_duty_name).withTag("i1").withDataValue(String.valueOf(approvalInfo.getOld_duty_id())).withValueText(approvalInfo.getOld_duty_name()).setRequired(true));
            // The tree pickers take the stored id as value and the stored name as text, matching
            // how the TextForms above hold an id and a name.
            forms2.add(new OrgStoreTreeForm(this).setType("OrgStoreTreeTxt").setKey("new_org_id").setTitleRes(R.string.approval_detail_new_org).setValue(String.valueOf(approvalInfo.getNew_org_id())).setText(approvalInfo.getNew_org_name()).setRequired(true));
            forms2.add(new JobTreeForm(this).setKey("new_duty_id").setTitleRes(R.string.approval_detail_new_duty).setValue(String.valueOf(approvalInfo.getNew_duty_id())).setText(approvalInfo.getNew_duty_name()).setRequired(true));
            forms2.add(new DateForm(this).setParamName("start_date").setTitleResource(R.string.approval_detail_new_date).setDate(approvalInfo.getStart_date()).setRequired(true).setSplitVisible(true));

            forms2.add(new LineForm(this));
            forms2.add(new EditVerticalForm(this).setName("reason").setTitleRes(R.string.approval_detail_transfer_position_reason).setHint(getString(R.string.approval_detail_transfer_position_reason_hint)).setValue(approvalInfo.getReason()).setRequired(true).setSplitVisible(true));
        } else {
            // In a new form the current department and duty start empty and are filled only by
            // showFixedApply.
            forms2.add(new TextForm(this).withName("old_org_id").withTitleRes(R.string.approval_detail_owner_org).withTag("i0").setRequired(true));
            forms2.add(new TextForm(this).withName("old_duty_id").withTitleRes(R.string.approval_detail_duty_name).withTag("i1").setRequired(true));
            forms2.add(new OrgStoreTreeForm(this).setType("OrgStoreTreeTxt").setKey("new_org_id").setTitleRes(R.string.approval_detail_new_org).setRequired(true));
            forms2.add(new JobTreeForm(this).setKey("new_duty_id").setTitleRes(R.string.approval_detail_new_duty).setRequired(true));
            forms2.add(new DateForm(this).setParamName("start_date").setTitleResource(R.string.approval_detail_new_date).setRequired(true).setSplitVisible(true));

            forms2.add(new LineForm(this));
            forms2.add(new EditVerticalForm(this).setName("reason").setTitleRes(R.string.approval_detail_transfer_position_reason).setHint(getString(R.string.approval_detail_transfer_position_reason_hint)).setRequired(true).setSplitVisible(true));
        }
    }

    /**
     * Outing fields: start and end date-time and a reason, prefilled from the record when editing.
     */
    public void addGoOutForms(List<BaseForm> forms2, ApprovalDetailModel.ApprovalInfo approvalInfo) {
        if (isEdit) {
            forms2.add(new DateTimeForm(this).setName("start_date").setTitleRes(R.string.approval_detail_start_date).setValue(approvalInfo.getStart_date()).setRequired(true));
            forms2.add(new DateTimeForm(this).setName("end_date").setTitleRes(R.string.approval_detail_end_date).setValue(approvalInfo.getEnd_date()).setRequired(true).setSplitVisible(true));

            forms2.add(new LineForm(this));
            forms2.add(new EditVerticalForm(this).setName("reason").setTitleRes(R.string.approval_detail_go_out_reason).setHint(getString(R.string.approval_detail_go_out_reason_hint)).setValue(approvalInfo.getReason()).setRequired(true).setSplitVisible(true));
        } else {
            forms2.add(new DateTimeForm(this).setName("start_date").setTitleRes(R.string.approval_detail_start_date).setRequired(true));
            forms2.add(new DateTimeForm(this).setName("end_date").setTitleRes(R.string.approval_detail_end_date).setRequired(true).setSplitVisible(true));

            forms2.add(new LineForm(this));
            forms2.add(new EditVerticalForm(this).setName("reason").setTitleRes(R.string.approval_detail_go_out_reason).setHint(getString(R.string.approval_detail_go_out_reason_hint)).setRequired(true).setSplitVisible(true));
        }
    }

    /**
     * Business trip fields: transport type chosen from a named option list, start and end
     * date-time, number of travellers and a reason.
     */
    private void addBusTravelForms(List<BaseForm> forms2, ApprovalDetailModel.ApprovalInfo approvalInfo) {
        if (isEdit) {
            // In edit mode the stored type_id preselects the matching option.
            forms2.add(new RowForm(this).withName("type_id").withTitleRes(R.string.approval_detail_vehicle_type).withOptionsByName("o_bus_travel_bill").selectByValue(approvalInfo.getType_id()).setRequired(true).setSplitVisible(true));
            forms2.add(new LineForm(this));
            forms2.add(new DateTimeForm(this).setName("start_date").setTitleRes(R.string.approval_detail_start_date).setValue(approvalInfo.getStart_date()).setRequired(true));
            forms2.add(new DateTimeForm(this).setName("end_date").setTitleRes(R.string.approval_detail_end_date).setValue(approvalInfo.getEnd_date()).setRequired(true));
            forms2.add(new EditForm(this).setName("user_num").setTitleRes(R.string.approval_detail_on_business_num).setInputType(0).setValue(approvalInfo.getUser_num()).setRequired(true).setSplitVisible(true));

            forms2.add(new LineForm(this));
            forms2.add(new EditVerticalForm(this).setName("reason").setTitleRes(R.string.approval_detail_on_business_reason).setHint(getString(R.string.approval_detail_on_business_reason_hint)).setValue(approvalInfo.getReason()).setRequired(true).setSplitVisible(true));
        } else {
            forms2.add(new RowForm(this).withName("type_id").withTitleRes(R.string.approval_detail_vehicle_type).withOptionsByName("o_bus_travel_bill").setRequired(true).setSplitVisible(true));
            forms2.add(new LineForm(this));
            forms2.add(new DateTimeForm(this).setName("start_date").setTitleRes(R.string.approval_detail_start_date).setRequired(true));
            forms2.add(new DateTimeForm(this).setName("end_date").setTitleRes(R.string.approval_detail_end_date).setRequired(true));
            forms2.add(new EditForm(this).setName("user_num").setTitleRes(R.string.approval_detail_on_business_num).setInputType(0).setRequired(true).setSplitVisible(true));

            forms2.add(new LineForm(this));
            forms2.add(new EditVerticalForm(this).setName("reason").setTitleRes(R.string.approval_detail_on_business_reason).setHint(getString(R.string.approval_detail_on_business_reason_hint)).setRequired(true).setSplitVisible(true));
        }
    }

    /**
     * Leave fields: type, start and end time, number of days, reason and a single proof picture.
     * The type listener reads proveLine and provePicForm, but both are assigned further down in
     * this same method. The two fields are therefore set for each leave form before the method
     * returns.
     */
    private void addLeaveForms(List<BaseForm> forms2, ApprovalDetailModel.ApprovalInfo approvalInfo) {
        if (isEdit) {
            // the proof picture is only shown for leave type "1"
            forms2.add(new RowForm(this).withName("type_id").withTitleRes(R.string.approval_detail_ask_for_leave_type).withOptionsByName("o_leave_bill").withValueListener(new RowForm.OnValueChangedListener() {
                @Override
                public void onValueChanged(String selectedText, String selectedValue) {
                    // Both views change together, so the separator never shows without the picture
                    // field.
                    if ("1".equals(selectedValue)) {
                        proveLine.setVisibility(View.VISIBLE);
                        provePicForm.setVisibility(View.VISIBLE);
                    } else {
                        proveLine.setVisibility(View.GONE);
                        provePicForm.setVisibility(View.GONE);
                    }
                }
            }).selectByValue(approvalInfo.getType_id()).setRequired(true).setSplitVisible(true));
            forms2.add(new LineForm(this));
            // Start and end are date-time fields and the day count is typed separately; nothing in
            // this file derives the days from the two times.
            forms2.add(new DateTimeForm(this).setName("start_date").setTitleRes(R.string.start_time).setValue(approvalInfo.getStart_date()).setRequired(true));
            forms2.add(new DateTimeForm(this).setName("end_date").setTitleRes(R.string.end_time).setValue(approvalInfo.getEnd_date()).setRequired(true));
            forms2.add(new EditForm(this).setName("days").setTitleRes(R.string.approval_detail_ask_for_leave_time).setInputType(1).setHintRes(R.string.approval_detail_ask_for_leave_time_hint).setValue(approvalInfo.getDays()).setDetail("天").setRequired(true).setSplitVisible(true));
            forms2.add(new LineForm(this));
            forms2.add(new EditVerticalForm(this).setName("reason").setTitleRes(R.string.approval_detail_ask_for_leave_reason).setHint(getString(R.string.approval_detail_ask_for_leave_reason_hint)).setValue(approvalInfo.getReason()).setRequired(true).setSplitVisible(true));
            // The proof views are stored in fields so the type listener, onUploadSuccess and the
            // visibility check below can all reach them.
            proveLine = new LineForm(this);
            forms2.add(proveLine);
            // Limited to one picture, which can be removed again.
            provePicForm = new PicMultiForm(this).setName("prove_file_id").setTitleRes(R.string.approval_detail_upload_prove).setTagValue("0").setMaxCount(1).setDeletable(true);
            forms2.add(provePicForm.setRequired(true).setSplitVisible(true));
            // The stored type sets the initial state. For type "1" the saved proof file is loaded
            // back as the only picture; for any other type both proof views start hidden.
            if ("1".equals(approvalInfo.getType_id())) {
                provePicForm.addPicture(new FormAttachment(String.valueOf(approvalInfo.getProve_file_id()), approvalInfo.getFile_path()));
            } else {
                proveLine.setVisibility(View.GONE);
                provePicForm.setVisibility(View.GONE);
            }
        } else {
            // Same listener as in the edit branch, attached without a preselected value.
            forms2.add(new RowForm(this).withName("type_id").withTitleRes(R.string.approval_detail_ask_for_leave_type).withOptionsByName("o_leave_bill").withValueListener(new RowForm.OnValueChangedListener() {
                @Override
                public void onValueChanged(String selectedText, String selectedValue) {
                    if ("1".equals(selectedValue)) {
                        proveLine.setVisibility(View.VISIBLE);
                        provePicForm.setVisibility(View.VISIBLE);
                    } else {
                        proveLine.setVisibility(View.GONE);
                        provePicForm.setVisibility(View.GONE);
                    }
                }
            }).setRequired(true).setSplitVisible(true));
            forms2.add(new LineForm(this));
            forms2.add(new DateTimeForm(this).setName("start_date").setTitleRes(R.string.start_time).setRequired(true));
            forms2.add(new DateTimeForm(this).setName("end_date").setTitleRes(R.string.end_time).setRequired(true));
            forms2.add(new EditForm(this).setName("days").setTitleRes(R.string.approval_detail_ask_for_leave_time).setInputType(1).setHintRes(R.string.approval_detail_ask_for_leave_time_hint).setDetailRes(R.string.day_unit).setRequired(true).setSplitVisible(true));
            forms2.add(new LineForm(this));
            forms2.add(new EditVerticalForm(this).setName("reason").setTitleRes(R.string.approval_detail_ask_for_leave_reason).setHint(getString(R.string.approval_detail_ask_for_leave_reason_hint)).setRequired(true).setSplitVisible(true));
            proveLine = new LineForm(this);
            forms2.add(proveLine);
            provePicForm = new PicMultiForm(this).setName("prove_file_id").setTitleRes(R.string.approval_detail_upload_prove).setDeletable(true).setMaxCount(1).setTagValue("0").setDeletable(true);
            forms2.add(provePicForm.setRequired(true).setSplitVisible(true));
            // A new form has no type selected yet, so the proof views stay hidden until the
            // listener receives "1".
            proveLine.setVisibility(View.GONE);
            provePicForm.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSave() {
        // A null map stops the save and nothing is sent. Otherwise the bill type and record id are
        // added to the collected values before editApproval.
        Map datas = collectFormValues();
        if (datas != null) {
            datas.put("bill_type", billType);
            // approval_id carries the edited record's id only for a plain edit; a new form and an
            // isAgain resubmission both send "0". For example, isEdit true with isAgain false
            // sends applyId, while isEdit true with isAgain true sends "0".
            datas.put("approval_id", isEdit && !isAgain ? applyId : "0");
            presenter.editApproval(datas);
        }
    }

    @Override
    public void onSubmitSuccess() {
        // Called once editApproval succeeds; closing the screen is all the handling it does.
        finish();
    }

    /**
     * Callback of loadFixedApproval for a transfer bill. Both tagged forms already exist, because
     * addTransferForms runs before the request, and the casts hold because both are TextForms.
     * Each form gets the name as shown text and the id as data value, replacing anything
     * prefilled.
     */
    @Override
    public void showFixedApply(ApplyFixedModel fixedModel) {
        ((TextForm) findFormByTag("i0")).withValueText(fixedModel.getOrgname()).withDataValue(fixedModel.getOrg_id());
        ((TextForm) findFormByTag("i1")).withValueText(fixedModel.getDutyname()).withDataValue(fixedModel.getDuty_id());
    }

    /**
     * Callback of loadFixedApprovalSecond for a resignation bill. The entry date goes into "i0" as
     * both text and data value, and the duty name and id go into "i1".
     */
    @Override
    public void showFixedApplySecond(ApplyFixedModel fixedModel) {
        ((TextForm) findFormByTag("i0")).withValueText(fixedModel.getEntry_date()).withDataValue(fixedModel.getEntry_date());
        ((TextForm) findFormByTag("i1")).withValueText(fixedModel.getDutyname()).withDataValue(fixedModel.getDuty_id());
    }

    /**
     * Callback of loadFixedApprovalThird for a raise bill. Only "i0" exists in that form, so only
     * the entry date is written.
     */
    @Override
    public void showFixedApplyThird(ApplyFixedModel fixedModel) {
        ((TextForm) findFormByTag("i0")).withValueText(fixedModel.getEntry_date()).withDataValue(fixedModel.getEntry_date());
    }

    /**
     * Receives the id and path of an uploaded picture and adds them to the leave proof field. For
     * other bill types provePicForm is null and the result is dropped.
     */
    @Override
    public void onUploadSuccess(final String fileId, final String filePath) {
        if (provePicForm != null) {
            provePicForm.addPicture(new FormAttachment(fileId, filePath));
        }
    }

    /**
     * Handles every request code alike. Any successful result carrying a non-empty SELECTED_PHOTOS
     * list has its photos compressed and uploaded, and onUploadSuccess then adds each upload to
     * the proof field.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            // A missing or empty photo list does nothing.
            if (photos != null && photos.size() > 0) {
                // compress the picked photos before uploading them
                ImageCompressor.compress(this, photos, new CompressCallback() {
                    @Override
                    public void onSuccess(File file, String path) {
                        // Each compressed file is uploaded on its own through the presenter.
                        presenter.uploadFile(file);
                    }

                    @Override
                    public void onError(String path) {
                        // If compression fails, the original photo at that path is uploaded
                        // instead, uncompressed.
                        presenter.uploadFile(new File(path));
                    }
                });
            }
        }
    }

}
