/*
 * Lists applications awaiting the user's approval, paged by the list base class, and turns each
 * row action into a request to the presenter. Approving sends at once with an empty reason;
 * refusing and reporting first ask for a reason in an input dialog. Every action carries the row
 * id, an action type and the reason, and once the presenter reports it done the list reloads from
 * page one.
 */
package com.welterex.work.ui.activity.me;

import android.content.DialogInterface;

import com.welterex.work.R;
import com.welterex.work.contract.mine.ApprovalListPresenterImpl;
import com.welterex.work.contract.mine.ApprovalListView;
import com.welterex.work.contract.mine.ApprovalPresenter;
import com.welterex.work.data.model.ApprovalListModel;
import com.welterex.work.ui.activity.base.BaseListPageActivity;
import com.welterex.work.ui.view.adapter.ApprovalListAdapter;
import com.welterex.work.utils.InputDialogHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的审批: applications waiting for my approval; approve, refuse with a reason, or pass it up with
 * a report.
 */
public class ApprovalListActivity extends BaseListPageActivity<ApprovalListModel> implements ApprovalListView, ApprovalListAdapter.OnApprovalActionListener {
    private ApprovalPresenter presenter;

    @Override
    protected void initConfig() {
        super.initConfig();
        ApprovalListAdapter approvalListAdapter = new ApprovalListAdapter();
        approvalListAdapter.setOnApprovalActionClickListener(this);
        adapter = approvalListAdapter;
        presenter = new ApprovalListPresenterImpl(this);
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        setupToolbarWithRes(R.string.title_approval_list, true);
    }

    @Override
    protected void loadData() {
        presenter.loadApprovalList(params);
    }

    @Override
    public void onApprove(ApprovalListModel model) {
        runAction(model, "pass", "");
    }

    @Override
    public void onRefuse(final ApprovalListModel model) {
        askReason(model, "nopass", R.string.approval_list_reasons_for_refusal_label);
    }

    @Override
    public void onReport(ApprovalListModel model) {
        askReason(model, "report", R.string.approval_list_report_label);
    }

    /**
     * Shows an input dialog titled by titleRes; on OK it closes the dialog and sends the typed
     * text as the reason for the given type, while Cancel has no callback and sends nothing.
     */
    private void askReason(final ApprovalListModel model, final String type, int titleRes) {
        InputDialogHelper.getInstance().showInputDialog(this, titleRes, R.string.approval_list_reason_hint, R.string.app_ok, new InputDialogHelper.ConfirmCallback() {
            @Override
            public void onConfirm(DialogInterface dialog, String value) {
                dialog.dismiss();
                runAction(model, type, value);
            }
        }, R.string.app_cancel, null);
    }

    /**
     * The type is one of pass, nopass or report, and it goes both into the request map and as the
     * second argument to the presenter.
     */
    private void runAction(ApprovalListModel model, String type, String reason) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", model.getId());
        map.put("type", type);
        map.put("reason", reason);
        presenter.loadApprovalList(map, type);
    }

    @Override
    public void onApprovalActionDone(String id) {
        // The id is not used; the whole list is reloaded from the first page instead of changing
        // one row.
        refreshFirstPage();
    }

}
