package com.welterex.work.ui.activity.bargain;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.EditText;
import android.widget.ExpandableListView;

import com.welterex.mylibraries.widget.CallPanel;
import com.welterex.work.R;
import com.welterex.work.api.house.HouseActionCallback;
import com.welterex.work.api.house.PrintContractListApi;
import com.welterex.work.api.house.PrintContractListApiImpl;
import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.PrintContractListModel;
import com.welterex.work.data.model.base.BaseModel;
import com.welterex.work.mvp.house.PrintContractContract;
import com.welterex.work.mvp.house.PrintContractPresenter;
import com.welterex.work.ui.activity.base.BaseActivity;
import com.welterex.work.ui.view.contract.PrintContractListAdapter;

/**
 * 打印合同: the printed contracts with their reprints, as PrintContractListAdapter shows them. A row
 * opens the contract PDF; its button submits the contract for approval, or, for an approver and a
 * contract waiting ("undo"), asks for the verdict. The list reloads after each action.
 */
public class PrintContractListActivity extends BaseActivity implements HouseActionCallback,
        PrintContractListAdapter.OnActionClickListener, CallPanel.ListStateClickListener,
        ObjectCallback<PrintContractListModel> {

    private ExpandableListView listView;
    private CallPanel stateView;
    private PrintContractListApi api;
    private PrintContractContract presenter;
    private PrintContractListModel model;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print_contract_list);
        setupToolbarWithRes(R.string.title_print_contract_list, true);
        listView = findViewById(R.id.elvPrintContract);
        stateView = new CallPanel(listView);
        stateView.setOnClickListener(this);
        api = new PrintContractListApiImpl();
        presenter = new PrintContractPresenter(this);
        loadList();
    }

    private void loadList() {
        stateView.showLoading();
        api.getPrintContractList(1, 100, this);
    }

    @Override
    public void onSuccess(PrintContractListModel data) {
        model = data;
        if (data.getList() == null || data.getList().isEmpty()) {
            stateView.showEmpty();
            return;
        }
        stateView.showContent();
        listView.setAdapter(new PrintContractListAdapter(this, data.getList(), this, data));
    }

    @Override
    public void onFailure(String error) {
        stateView.showError(error);
    }

    @Override
    public void onNoNetwork() {
        stateView.showError(getString(R.string.no_network));
    }

    @Override
    public void onUnauthorized(String message) {
        stateView.hideLoading();
        showMessageDialog(message);
    }

    @Override
    public void onRetry() {
        loadList();
    }

    @Override
    public void onActionClick(String status, final String houseCode) {
        if ("undo".equals(status) && "1".equals(model.getPermission().getApprove())) {
            final EditText remark = new EditText(this);
            new AlertDialog.Builder(this)
                    .setTitle(R.string.print_contract_audit)
                    .setView(remark)
                    .setPositiveButton(R.string.print_contract_pass, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            presenter.approveBargain(houseCode, "pass", remark.getText().toString());
                        }
                    })
                    .setNegativeButton(R.string.print_contract_no_pass, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            presenter.approveBargain(houseCode, "nopass", remark.getText().toString());
                        }
                    }).show();
        } else {
            presenter.submitApproval(houseCode);
        }
    }

    @Override
    public void onApproved(BaseModel<String> result) {
        onResult(result);
    }

    @Override
    public void onRejected(BaseModel<String> result) {
        onResult(result);
    }

    @Override
    public void onResult(BaseModel<String> result) {
        if (result.getCode() > 0) {
            showShortToast(result.getMsg());
            loadList();
        } else {
            showToastMessage(result.getMsg());
        }
    }

}
