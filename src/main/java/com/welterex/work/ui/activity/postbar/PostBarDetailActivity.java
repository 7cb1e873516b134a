package com.welterex.work.ui.activity.postbar;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.welterex.work.R;
import com.welterex.work.data.model.PostBarInfoModel;
import com.welterex.work.data.model.PostBarReplyListModel;
import com.welterex.work.postbar.PostBarDetailPresenter;
import com.welterex.work.postbar.PostBarDetailPresenterImpl;
import com.welterex.work.postbar.PostBarDetailView;
import com.welterex.work.postbar.PostBarManagePresenter;
import com.welterex.work.postbar.PostBarManagePresenterImpl;
import com.welterex.work.postbar.PostBarManageView;
import com.welterex.work.postbar.PostBarReplyPresenter;
import com.welterex.work.postbar.PostBarReplyPresenterImpl;
import com.welterex.work.postbar.PostBarReplyView;
import com.welterex.work.ui.activity.base.BaseActivity;
import com.welterex.work.ui.view.adapter.PostBarDetailAdapter;
import com.welterex.work.utils.AlertDialogUtil;
import com.welterex.work.utils.CommonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A post with its replies (extra postBarId). The bar at the bottom replies to the post, or to the
 * reply last tapped; the post's owner picks the best reply, and one's own replies can be deleted.
 */
public class PostBarDetailActivity extends BaseActivity implements PostBarDetailView, PostBarManageView,
        PostBarDetailAdapter.PostBarDetailListener, View.OnClickListener {

    private String postBarId;
    private PostBarDetailAdapter adapter;
    private PostBarDetailPresenter detailPresenter;
    private PostBarManagePresenter managePresenter;
    private PostBarReplyPresenter replyPresenter;
    private EditText contentView;
    /** The reply being answered, null while replying to the post. */
    private PostBarReplyListModel.ModelBean replyTo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_bar_detail);
        setupToolbarWithRes(R.string.title_post_bar_detail, true);
        postBarId = getIntent().getStringExtra("postBarId");

        adapter = new PostBarDetailAdapter();
        adapter.setListener(this);
        RecyclerView recyclerView = findViewById(R.id.rvPostBarDetail);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        contentView = findViewById(R.id.etReplyContent);
        findViewById(R.id.btnReplySend).setOnClickListener(this);

        detailPresenter = new PostBarDetailPresenterImpl(this);
        managePresenter = new PostBarManagePresenterImpl(this);
        replyPresenter = new PostBarReplyPresenterImpl(new SubReplyView());
        detailPresenter.loadPostBarInfo(postBarId);
        loadReplies();
    }

    private void loadReplies() {
        Map<String, Object> params = new HashMap<>();
        params.put("dis_id", postBarId);
        detailPresenter.loadReplies(params);
    }

    @Override
    public void onClick(View v) {
        String content = contentView.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showShortToastRes(R.string.post_bar_detail_reply_hint);
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("dis_id", postBarId);
        params.put("cont", content);
        if (replyTo != null) {
            params.put("pid", replyTo.getId());
        }
        managePresenter.savePostBar(params);
    }

    @Override
    public void showPostBarInfo(PostBarInfoModel model) {
        setupToolbar(model.getTitle(), true);
        adapter.setPostBarInfo(model);
    }

    @Override
    public void showList(List<PostBarReplyListModel> datas) {
        adapter.clearItems();
        adapter.addItems(datas);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showListError(String error) {
        showShortToast(error);
    }

    @Override
    public void showNoNetwork() {
        showShortToastRes(R.string.no_network);
    }

    /** The best reply was set: submitReply hands back the id of the chosen reply. */
    @Override
    public void onReplySuccess(String replyId) {
        adapter.markBestReply(replyId);
    }

    @Override
    public void onSaveSuccess() {
        contentView.setText("");
        replyTo = null;
        contentView.setHint(R.string.post_bar_detail_reply_hint);
        loadReplies();
    }

    @Override
    public void onDeleteSuccess(String id) {
        adapter.removeReply(id);
    }

    /** Answer this reply with the bottom bar, and list its sub-replies. */
    @Override
    public void onReplyClicked(PostBarReplyListModel.ModelBean replyModel) {
        replyTo = replyModel;
        contentView.setHint(getString(R.string.post_bar_detail_reply_to, CommonUtils.valueOrNotAvailable(replyModel.getName())));
        contentView.requestFocus();
        replyPresenter.loadReplyList(replyModel.getId());
    }

    @Override
    public void onDeleteReply(final String replyId) {
        AlertDialogUtil.getInstance().showAlert(this, R.string.post_bar_detail_delete_reply, R.string.app_yes,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        managePresenter.deletePostBar(replyId);
                    }
                }, R.string.app_no, null);
    }

    @Override
    public void onLikeReply(final String replyId) {
        AlertDialogUtil.getInstance().showAlert(this, R.string.post_bar_detail_set_best, R.string.app_yes,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        detailPresenter.submitReply(postBarId, replyId);
                    }
                }, R.string.app_no, null);
    }

    /** Shows the sub-replies of the tapped reply in a dialog, when it has any. */
    private class SubReplyView implements PostBarReplyView {
        @Override
        public void showList(List<PostBarReplyListModel.ModelBean> datas) {
            if (datas == null || datas.isEmpty()) {
                return;
            }
            String[] lines = new String[datas.size()];
            for (int i = 0; i < lines.length; i++) {
                PostBarReplyListModel.ModelBean bean = datas.get(i);
                String to = TextUtils.isEmpty(bean.getReplyName()) ? "" : " " + bean.getReplyName();
                lines[i] = CommonUtils.valueOrNotAvailable(bean.getName()) + to + getString(R.string.colon)
                        + CommonUtils.valueOrNotAvailable(bean.getCont());
            }
            new AlertDialog.Builder(PostBarDetailActivity.this)
                    .setTitle(String.format(getString(R.string.post_bar_detail_second_reply_hint), lines.length))
                    .setItems(lines, null)
                    .setPositiveButton(R.string.app_ok, null)
                    .show();
        }

        @Override
        public void showNoNetwork() {
            PostBarDetailActivity.this.showNoNetwork();
        }

        @Override
        public void showError(String error) {
            PostBarDetailActivity.this.showError(error);
        }

        @Override
        public void showListError(String error) {
            PostBarDetailActivity.this.showListError(error);
        }

        @Override
        public void showLoading() {
            showLoadingDialog();
        }

        @Override
        public void hideLoading() {
            hideLoadingDialog();
        }

        @Override
        public void showSuccessToast(int stringId) {
            showShortToastRes(stringId);
        }

        @Override
        public void showErrorToast(int stringId) {
            showToastResource(stringId);
        }

        @Override
        public void showErrorToast(String error) {
            showToastMessage(error);
        }

        @Override
        public void showSuccessToast(String message) {
            showShortToast(message);
        }
    }

}
