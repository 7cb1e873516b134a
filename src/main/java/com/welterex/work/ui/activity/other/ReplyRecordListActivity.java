package com.welterex.work.ui.activity.other;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import com.welterex.work.R;
import com.welterex.work.data.model.ReplyRecordListModel;
import com.welterex.work.management.ActionPresenterImpl;
import com.welterex.work.management.ActionView;
import com.welterex.work.management.ReplyRecordPresenter;
import com.welterex.work.management.ReplyRecordPresenterImpl;
import com.welterex.work.management.ReplyRecordView;
import com.welterex.work.ui.activity.base.BaseListActivity;
import com.welterex.work.ui.view.adapter.ReplyRecordListAdapter;
import com.welterex.work.utils.InputDialogHelper;
import com.welterex.work.utils.ToastUtil;

import java.util.List;

/**
 * 回复记录: the replies to one work report (extra reportId).
 */
public class ReplyRecordListActivity extends BaseListActivity<ReplyRecordListModel> implements ReplyRecordView, ActionView {
    private ReplyRecordPresenter presenter;

    @Override
    protected void initConfig() {
        super.initConfig();
        adapter = new ReplyRecordListAdapter();
        presenter = new ReplyRecordPresenterImpl(this);
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        setupToolbarWithRes(R.string.title_reply_record_list, true);
    }

    @Override
    protected void loadData() {
        params.put("infor_id", getIntent().getStringExtra("reportId"));
        presenter.loadReplyRecords(params);
    }

    /** The report's writer may reply here too (extra canReply). */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (getIntent().getBooleanExtra("canReply", false)) {
            menu.add(0, 1, 0, R.string.reply_list_dialog_title).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != 1) {
            return super.onOptionsItemSelected(item);
        }
        InputDialogHelper.getInstance().showInputDialog(this, R.string.reply_list_dialog_title, R.string.reply_list_hint, 2, R.string.app_ok, new InputDialogHelper.ConfirmCallback() {
            @Override
            public void onConfirm(DialogInterface dialog, String text) {
                if (!TextUtils.isEmpty(text)) {
                    dialog.dismiss();
                    new ActionPresenterImpl(ReplyRecordListActivity.this).submitAction(getIntent().getStringExtra("reportId"), text);
                } else {
                    ToastUtil.showToast(R.string.reply_list_content_empty_error_toast);
                }
            }
        }, R.string.app_cancel, null);
        return true;
    }

    @Override
    public void onActionSuccess() {
        clearAndRefresh();
    }

    @Override
    public void showList(List<ReplyRecordListModel> datas) {
        showData(datas);
    }

    @Override
    public void showNoNetwork() {
        showErrorMessage(getString(R.string.no_network));
    }

    @Override
    public void showListError(String error) {
        showErrorMessage(error);
    }
}
