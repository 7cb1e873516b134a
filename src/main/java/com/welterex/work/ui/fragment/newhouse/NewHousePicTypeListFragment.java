/*
 * Shows the pictures of one picture type for a new house as a stack of inflated item views, and
 * opens a full-screen viewer when one is tapped. The house id comes from the activity intent and
 * the type from the fragment arguments. The presenter is asked for the list on creation and again
 * on retry, and answers through the view callbacks. A CallPanel around the scroll view shows the
 * loading, empty, network and error states.
 */
package com.welterex.work.ui.fragment.newhouse;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welterex.mylibraries.widget.CallPanel;
import com.welterex.work.R;
import com.welterex.work.utils.SessionHelper;
import com.welterex.work.binding.HousePicBinding;
import com.welterex.work.binding.NewHousePicItemBinding;
import com.welterex.work.newhouse2.NewHousePicPresenter;
import com.welterex.work.newhouse2.NewHousePicPresenterImpl;
import com.welterex.work.newhouse2.NewHousePicView;
import com.welterex.work.data.model.NewHousePicListModel;
import com.welterex.work.ui.activity.other.ShowPicturesActivity;
import com.welterex.work.ui.fragment.base.BaseFragment;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

public class NewHousePicTypeListFragment extends BaseFragment implements CallPanel.ListStateClickListener, NewHousePicView {

    private HousePicBinding binding;

    public static NewHousePicTypeListFragment newInstance() {
        return new NewHousePicTypeListFragment();
    }

    private NewHousePicPresenter presenter;

    private CallPanel stateView;

    private String newHouseId;

    private String picType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_house_pic, container, false);
        presenter = new NewHousePicPresenterImpl(this);
        newHouseId = getActivity().getIntent().getStringExtra("newHouseId");
        // newInstance sets no arguments, so the caller must attach a Bundle holding "picType"
        // before the fragment view is created.
        picType = getArguments().getString("picType");
        initStateView();
        loadPics();
        return binding.getRoot();
    }

    private void initStateView() {
        stateView = new CallPanel(this.binding.contentScrollView);
        stateView.setOnClickListener(this);
    }

    private void loadPics() {
        presenter.loadPicList(bindUntilEvent(FragmentEvent.DESTROY), newHouseId, picType);
    }

    @Override
    public void hideLoading() {
        stateView.showContent();
    }

    @Override
    public void showLoading() {
        stateView.showLoading();
    }

    public void showNoData() {
        stateView.showError(getString(R.string.no_data));
    }

    @Override
    public void showNoNetworkPage() {
        stateView.showError(getString(R.string.no_network));
    }

    @Override
    public void showDetailError(String message) {
        stateView.showError(message);
    }

    @Override
    public void showPageLoading() {
        stateView.showLoading();
    }

    @Override
    public void hidePageLoading() {
        stateView.hideLoading();
    }

    @Override
    public void showError(String message) {
        SessionHelper.showReLoginDialog(getActivity(), message);
    }

    /**
     * This is the URL list handed to the picture viewer. It is rebuilt on each tap from the list
     * the tapped item came from, and it is reset to null whenever a new list arrives.
     */
    private ArrayList<String> picUrls = null;

    @Override
    public void showDetail(final List<NewHousePicListModel> picList) {
        picUrls = null;
        if (picList == null || picList.size() == 0) {
            showNoData();
            return;
        }
        // Old item views are cleared before rebuilding, so a repeated load does not stack a second
        // copy of the pictures.
        this.binding.housePicLayout.removeAllViews();
        for (int i = 0; i < picList.size(); i++) {
            final NewHousePicItemBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.item_new_house_pic, null, false);
            itemBinding.setPicListModel(picList.get(i));
            // The index is copied into a final local so each click listener keeps its own value.
            // With three pictures, tapping the second sends position 1 together with all three
            // URLs.
            final int position = i;
            itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The list is refilled in picList order on every tap, so each index in the URL
                    // list matches the position of the item view that was tapped.
                    if (picUrls == null) {
                        picUrls = new ArrayList<>();
                    } else {
                        picUrls.clear();
                    }
                    for (NewHousePicListModel picListModel : picList) {
                        picUrls.add(picListModel.getFile_path());
                    }
                    Intent viewbigpic = new Intent(v.getContext(), ShowPicturesActivity.class).putExtra("urlList", picUrls).putExtra("position", position);
                    startActivityForResult(viewbigpic, 10508);
                }
            });
            this.binding.housePicLayout.addView(itemBinding.getRoot());
        }

    }

    @Override
    public void onRetry() {
        loadPics();
    }
}
