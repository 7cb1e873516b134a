/*
 * Shows a list of posts, either those of one section or the current user's own, and passes each
 * post action from the adapter to a presenter. onCreateView reads the arguments that fix the mode.
 * onInitData then builds the presenter and the adapter, and onLoadData puts the mode filter into
 * the inherited params map before asking the presenter for a page. Tapping an item opens the
 * detail screen. The delete, edit and two input-dialog actions call presenter methods with the
 * post id, and showFollowResult removes a post from the adapter by id.
 */
package com.welterex.work.ui.fragment.postbar;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welterex.work.R;
import com.welterex.work.postbar.PostBarListPresenter;
import com.welterex.work.postbar.PostBarListPresenterImpl;
import com.welterex.work.postbar.PostBarListView;
import com.welterex.work.data.model.PostBarListModel;
import com.welterex.work.data.model.PostBarTypeListModel;
import com.welterex.work.ui.activity.postbar.AddPostBarActivity;
import com.welterex.work.ui.activity.postbar.PostBarDetailActivity;
import com.welterex.work.ui.fragment.base.BaseListPageLazyLoadFragment;
import com.welterex.work.ui.view.adapter.PostBarListAdapter;
import com.welterex.work.ui.view.adapter.base.BaseListAdapter;
import com.welterex.work.ui.view.widget.decoration.VerticalDividerDecoration;
import com.welterex.work.utils.AlertDialogUtil;
import com.welterex.work.utils.DensityUtils;
import com.welterex.work.utils.InputDialogHelper;
import com.welterex.work.utils.ToastUtil;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 版块帖子列表
 */
public class PostBarListFragment extends BaseListPageLazyLoadFragment<PostBarListModel>
        implements PostBarListView, PostBarListAdapter.PostBarListListener,
        BaseListAdapter.OnItemClickListener {
    /**
     * Created in onInitData; every load and every dialog callback below goes through it, so it
     * must exist before onLoadData or any action runs.
     */
    private PostBarListPresenter presenter;
    /**
     * Section id from the arguments, sent as section_id only when isMy is false.
     */
    private String typeId;
    /**
     * Read from the arguments; true switches loads to the MyBbs filter and is also passed to the
     * adapter's setMyPostsOnly.
     */
    private boolean isMy;
    /**
     * Same object as the inherited adapter, kept with its concrete type so setMyPostsOnly, the
     * listener setters and removeItemById can be called.
     */
    private PostBarListAdapter adapter11;
    /**
     * Section type list from the arguments, handed on unchanged to the edit screen in onShare;
     * null if the argument was never put in the Bundle.
     */
    private List<PostBarTypeListModel> postBarTypeListModels;

    /**
     * The cast assumes the adapter only reports PostBarListModel items to this listener.
     */
    @Override
    public void onItemClick(Object item) {
        openDetail((PostBarListModel) item);
    }

    /**
     * Arguments are read before the base view is built so that later setup and loads see typeId
     * and isMy; getArguments() is dereferenced, so the fragment must be given an arguments Bundle
     * before its view is created.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        typeId = getArguments().getString("typeId");
        isMy = getArguments().getBoolean("isMy");
        postBarTypeListModels = (List<PostBarTypeListModel>) getArguments()
                .getSerializable("postBarTypeListModelList");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Returns a fragment with no arguments set; the caller must attach a Bundle with typeId, isMy
     * and postBarTypeListModelList before the view is created.
     */
    public static PostBarListFragment initParams() {
        final PostBarListFragment fragment = new PostBarListFragment();
        return fragment;
    }

    @Override
    protected void onInitData() {
        // Base setup runs first, then this fills the inherited itemDecoration and adapter fields
        // with a 10dp divider and the post adapter.
        super.onInitData();
        itemDecoration = new VerticalDividerDecoration(getActivity(),
                false,
                DensityUtils.dpToPx(10.0F),
                R.color.defaultDividerSpaceColor);
        // The presenter reports back through this fragment's PostBarListView methods.
        presenter = new PostBarListPresenterImpl(this);
        adapter11 = new PostBarListAdapter();
        // isMy was already read in onCreateView, so the adapter gets the final mode here.
        adapter11.setMyPostsOnly(isMy);
        adapter11.setOnItemClickListener(this);
        adapter11.setOnPostBarActionListener(this);
        adapter = adapter11;
    }

    @Override
    protected void onLoadData() {
        // Adds the mode filter to the inherited params map before each load: MyBbs=1 for the
        // user's own posts, otherwise section_id=typeId, and IsMobile=true every time. Keys
        // already in the map stay, so values set through setQueryParams travel with the request;
        // for example, isMy false and typeId "5" add section_id=5 and IsMobile=true to whatever
        // the caller put in.
        if (isMy) {
            params.put("MyBbs", 1);
        } else {
            params.put("section_id", typeId);
        }
        params.put("IsMobile", true);
        presenter.loadPostBarList(params);
    }

    /**
     * Replaces the inherited params map with the caller's map and reloads from the first page;
     * onLoadData later writes its filter keys into that same map object.
     */
    public void setQueryParams(Map<String, Object> params) {
        this.params = params;
        refreshFirstPage();
    }

    public void openDetail(PostBarListModel detailModel) {
        final Intent intent = new Intent(getActivity(), PostBarDetailActivity.class);
        // Only the post id goes to the detail screen, under the postBarId extra.
        intent.putExtra("postBarId", detailModel.getId());
        startActivity(intent);
    }

    @Override
    public void showFollowResult(String postBarId) {
        // Removes the post with this id from the adapter in place, without reloading the list.
        adapter11.removeItemById(postBarId);
    }

    @Override
    public void onDelete(final String postBarId) {

        // Asks for confirmation first; only the yes button calls presenter.followPostBar with the
        // id, and the no button is given a null listener.
        AlertDialogUtil.getInstance().showAlert(getActivity(),
                R.string.post_bar_list_delete_message,
                R.string.app_yes,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.followPostBar(postBarId);
                    }
                },
                R.string.app_no,
                null
        );

    }

    @Override
    public void onShare(String postBarId) {
        // Opens AddPostBarActivity in edit mode for this post and passes the section type list
        // along; the List is cast to Serializable to fit the Intent extra.
        Intent intent = new Intent(getActivity(), AddPostBarActivity.class);
        intent.putExtra("isEdit", true);
        intent.putExtra("postBarId", postBarId);
        intent.putExtra("postBarTypeListModelList", (Serializable) postBarTypeListModels);
        startActivity(intent);
    }

    @Override
    public void onSetEssence(final String postBarId) {

        // Shows an input dialog whose confirm callback sends the entered text and the post id to
        // presenter.reportPost; the cancel button gets a null callback.
        InputDialogHelper.getInstance().showInputDialog(getActivity(),
                R.string.post_bar_list_add_reward,
                R.string.post_bar_list_add_reward_hint,
                2,
                R.string.app_ok,
                new InputDialogHelper.ConfirmCallback() {
                    @Override
                    public void onConfirm(DialogInterface dialog, String value) {
                        // TextUtils.isEmpty also covers null, so empty input shows a toast and
                        // skips both the dismiss call and the request; only non-empty text reaches
                        // the presenter.
                        if (!TextUtils.isEmpty(value)) {
                            dialog.dismiss();
                            presenter.reportPost(postBarId, value);
                        } else {
                            ToastUtil.showToast(R.string.post_bar_list_add_reward_toast);
                        }
                    }
                },
                R.string.app_cancel,
                null
        );
    }

    @Override
    public void onSetTop(final String postBarId) {

        // Same flow as onSetEssence with different strings, but the confirmed text goes to
        // presenter.commentPost.
        InputDialogHelper.getInstance().showInputDialog(getActivity(),
                R.string.post_bar_list_reward,
                R.string.post_bar_list_reward_hint,
                2,
                R.string.app_ok,
                new InputDialogHelper.ConfirmCallback() {
                    @Override
                    public void onConfirm(DialogInterface dialog, String value) {
                        // As in onSetEssence, empty or null text only shows a toast and sends
                        // nothing.
                        if (!TextUtils.isEmpty(value)) {
                            dialog.dismiss();
                            presenter.commentPost(postBarId, value);
                        } else {
                            ToastUtil.showToast(R.string.post_bar_list_reward_toast);
                        }
                    }
                },
                R.string.app_cancel,
                null
        );
    }

}
