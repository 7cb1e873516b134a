/*
 * Shows a paged list of reports for one platform, chosen from a drop-down under the toolbar title.
 * initConfig creates the presenters, asks for the platform list and installs a ReportListAdapter
 * that sends row taps and reply taps back to this activity. When the platforms arrive,
 * showPlatforms picks the first one, stores its value in platformId and loads the first page.
 * loadData sends that id as platform_id, so no report request goes out before a platform is known.
 * Picking another platform in the popup, returning to the screen and a successful reply each
 * reload from the first page.
 */
package com.welterex.work.ui.activity.other;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.welterex.work.R;
import com.welterex.work.management.ActionPresenter;
import com.welterex.work.management.ActionPresenterImpl;
import com.welterex.work.management.ActionView;
import com.welterex.work.management.ReportPresenter;
import com.welterex.work.management.ReportPresenterImpl;
import com.welterex.work.management.ReportView;
import com.welterex.work.data.model.BaseDataModel;
import com.welterex.work.data.model.ReportListModel;
import com.welterex.work.ui.activity.base.BaseListPageActivity;
import com.welterex.work.ui.view.adapter.ReportListAdapter;
import com.welterex.work.ui.view.adapter.base.BaseListAdapter;
import com.welterex.work.ui.view.widget.popup.SingleChoicePopupWindow;
import com.welterex.work.utils.ToastUtil;
import com.welterex.work.utils.InputDialogHelper;

import java.io.Serializable;
import java.util.List;

/**
 * @desc 平台列表
 */

public class ReportPlatformListActivity extends BaseListPageActivity<ReportListModel>
        implements View.OnClickListener, ReportView, ActionView, ReportListAdapter.OnReplyClickListener,
        BaseListAdapter.OnItemClickListener, SingleChoicePopupWindow.ItemClickListener {

    /**
     * Loads both the platform list and the report pages; results come back through the ReportView
     * callbacks showPlatforms and the base list handling.
     */
    private ReportPresenter reportPresenter;
    /**
     * Submits replies typed in the reply dialog; its success comes back through onActionSuccess.
     */
    private ActionPresenter replyPresenter;
    /**
     * Last platform list received, handed whole to ReportActivity from the menu; null until
     * showPlatforms runs.
     */
    private List<BaseDataModel> platforms;
    private SingleChoicePopupWindow platformPopup;
    /**
     * Value of the selected platform; while empty, loadData sends no request.
     */
    private String platformId;

    @Override
    protected void initConfig() {
        super.initConfig();

        reportPresenter = new ReportPresenterImpl(this);
        replyPresenter = new ActionPresenterImpl(this);

        // Only the request is made here; showPlatforms later selects the first platform and starts
        // the first report load.
        reportPresenter.loadPlatforms();

        ReportListAdapter adapter = new ReportListAdapter();
        adapter.setOnItemClickListener(this);
        adapter.setOnReplyClickListener(this);
        // Stored in the inherited adapter field once both listeners are attached.
        this.adapter = adapter;
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();

        setupToolbarWithRes(R.string.title_report_platform_list, true);

        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_arrow_drop_down_white_24dp);
        // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are set
        // to its minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        titleView.setCompoundDrawables(null, null, drawable, null);

        // Title taps reach onClick, which opens or closes the platform popup.
        titleView.setOnClickListener(this);
    }

    @Override
    protected void loadData() {
        // With no platform chosen yet, the request is skipped. Otherwise the id is written into
        // the shared params map, replacing any earlier platform_id.
        if (!TextUtils.isEmpty(platformId)) {
            params.put("platform_id", platformId);
            reportPresenter.loadReports(params);
        }
    }

    @Override
    public void showPlatforms(List<BaseDataModel> list) {
        platforms = list;
        // For a list [A, B], the title shows A's name, platformId becomes A's value and A's
        // reports load. An empty list shows the empty view and leaves platformId unchanged.
        if (list.size() > 0) {
            titleView.setText(list.get(0).getName());
            platformId = list.get(0).getValue();
            refreshFirstPage();
        } else {
            showEmptyView();
        }
        // The popup exists only after the platform list arrives. Until then the title click does
        // nothing.
        platformPopup = new SingleChoicePopupWindow(this, list);
        platformPopup.setOnItemClickListener(this);
    }

    @Override
    public void onItemSelected(BaseDataModel item) {
        // The popup closes first, then the id and the title switch to the picked platform and the
        // list reloads from page one.
        platformPopup.dismiss();
        platformId = item.getValue();
        titleView.setText(item.getName());
        refreshFirstPage();
    }

    @Override
    public void onItemClick(Object object) {
        // Items in this adapter are ReportListModel, so the click object is cast straight to it.
        openReplyList((ReportListModel) object);
    }

    public void openReplyList(ReportListModel item) {
        // can_reply is turned into a boolean: 1 gives true, any other value gives false.
        startActivity(new Intent(this, ReplyRecordListActivity.class)
                .putExtra("reportId", item.getId())
                .putExtra("canReply", item.getCan_reply() == 1));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // A report written in ReportActivity (or replied to in the reply list) shows on return.
        refreshFirstPage();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_form_report, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_form_report) {
            Intent intent = new Intent(this, ReportActivity.class);
            Bundle bundle = new Bundle();
            // The list goes in as a Serializable extra; a null list, before the platforms arrive,
            // is put in as null.
            bundle.putSerializable("reportList", (Serializable) platforms);
            intent.putExtras(bundle);
            startActivity(intent);
        }
        // Returns true for every menu item, so all of them count as handled here.
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.toolbarTitle && platformPopup != null) {
            // A second tap on the title closes the open popup; otherwise it opens anchored below
            // the toolbar.
            if (platformPopup.isShowing()) {
                platformPopup.dismiss();
            } else {
                platformPopup.showAsDropDown(toolbar);
            }
        }
    }

    @Override
    public void showReplyDialog(final String reportId) {
        // On confirm, empty text keeps the dialog open and shows a toast, while non-empty text
        // closes it and submits the reply for reportId through replyPresenter. Cancel has no
        // callback.
        InputDialogHelper.getInstance().showInputDialog(this, R.string.reply_list_dialog_title, R.string.reply_list_hint, 2, R.string.app_ok, new InputDialogHelper.ConfirmCallback() {
            @Override
            public void onConfirm(DialogInterface dialog, String text) {
                if (!TextUtils.isEmpty(text)) {
                    dialog.dismiss();
                    replyPresenter.submitAction(reportId, text);
                } else {
                    ToastUtil.showToast(R.string.reply_list_content_empty_error_toast);
                }
            }
        }, R.string.app_cancel, null);
    }

    @Override
    public void onActionSuccess() {
        // The replied report shows its new reply count.
        refreshFirstPage();
    }

}
