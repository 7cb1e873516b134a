/*
 * Shows the photos of one house and routes the user to a full-screen viewer or to an upload form.
 * onCreateView creates the presenter and the CallPanel, then asks the presenter for pictures by
 * the "houseId" extra of the hosting activity's intent. The presenter reports back through the
 * HousePicView callbacks. showPics rebuilds both picEntries and the item views, and each item
 * opens the viewer with the whole list and its own index. The panel's click goes to onRetry, and
 * results from the viewer or the upload form trigger a reload.
 */
package com.welterex.work.ui.fragment.house;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welterex.mylibraries.widget.CallPanel;
import com.welterex.work.R;
import com.welterex.work.binding.HousePicBinding;
import com.welterex.work.binding.HousePicItemBinding;
import com.welterex.work.data.local.FormAttachment;
import com.welterex.work.data.model.HousePicModel;
import com.welterex.work.mvp.house.HousePicContract;
import com.welterex.work.mvp.house.HousePicPresenter;
import com.welterex.work.mvp.house.HousePicView;
import com.welterex.work.ui.activity.house.HouseUploadPictureActivity;
import com.welterex.work.ui.activity.other.ShowPicturesActivity;
import com.welterex.work.ui.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class HousePicFragment extends BaseFragment implements CallPanel.ListStateClickListener, HousePicView<List<HousePicModel>> {
    private HousePicBinding binding;
    private HousePicContract presenter;
    private CallPanel picGallery;
    /**
     * Null until the first showPics call, and an empty list after a load that returned no
     * pictures; onRetry relies on telling these two states apart.
     */
    private ArrayList<FormAttachment> picEntries = null;

    public static HousePicFragment newInstance() {
        return new HousePicFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_house_pic, container, false);
        // Requests made through the presenter are bound to the fragment's lifecycle until its
        // DESTROY event.
        presenter = new HousePicPresenter(bindUntilEvent(com.trello.rxlifecycle2.android.FragmentEvent.DESTROY), this);
        initViews();
        // initViews must run first, because the presenter's loading and result callbacks all go
        // through picGallery.
        loadPics();
        return binding.getRoot();
    }

    private void initViews() {
        picGallery = new CallPanel(binding.contentScrollView);
        picGallery.setOnClickListener(this);
    }

    private void loadPics() {
        // The house id comes from the activity's launch intent, so this fragment needs a host
        // started with the "houseId" extra.
        Intent intent = getActivity().getIntent();
        presenter.getHousePics(intent.getStringExtra("houseId"));
    }

    @Override
    public void showLoading() {
        picGallery.showLoading();
    }

    @Override
    public void hideLoading() {
        picGallery.hideLoading();
    }

    public void showNoData() {
        // a house with no photos yet offers the photo upload form
        picGallery.showEmpty(getString(R.string.no_data), getString(R.string.upload_img));
    }

    @Override
    public void showContent() {
        picGallery.showContent();
    }

    @Override
    public void showError(String error) {
        picGallery.showMessage(error);
    }

    @Override
    public void showPics(List<HousePicModel> pics) {
        // The same list object is kept and cleared rather than replaced, so every click listener
        // that captured picEntries sees the latest contents.
        if (picEntries == null) {
            picEntries = new ArrayList<>();
        } else {
            picEntries.clear();
        }
        if (pics == null || pics.size() == 0) {
            showNoData();
        } else {
            for (HousePicModel pic : pics) {
                // Built in the same order as pics, so index i in the viewer's list is the same
                // picture as item i here.
                picEntries.add(new FormAttachment(pic.getId(), pic.getFile_path()));
            }

            binding.housePicLayout.removeAllViews();
            for (int i = 0; i < pics.size(); i++) {
                // Inflated with no parent and not attached; the root is added by hand to
                // housePicLayout below.
                HousePicItemBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.item_house_pic, null,
                        false);
                itemBinding.setModel(pics.get(i));
                // A final copy of the loop index, because the anonymous listener cannot capture i
                // itself.
                final int position = i;
                itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(v.getContext(), ShowPicturesActivity.class)
                                .putExtra("isFromHouseDetail", true)
                                .putExtra("fromPicMulti", true)
                                .putExtra("urlList", picEntries)
                                .putExtra("position", position);
                        startActivityForResult(intent, 10508);
                    }
                });
                binding.housePicLayout.addView(itemBinding.getRoot());
            }
        }
    }

    @Override
    public void onRetry() {
        // An empty, non-null list means the last load found no pictures, so the panel's button
        // opens the upload form for this house. Example: a load that returns 0 pictures leaves
        // picEntries empty, and a click starts the upload form with request 10509. A null list (no
        // result yet) or a filled one reloads instead.
        if (picEntries != null && picEntries.isEmpty()) {
            startActivityForResult(new Intent(getActivity(), HouseUploadPictureActivity.class)
                    .putExtra("houseId", getActivity().getIntent().getStringExtra("houseId")), 10509);
            return;
        }
        loadPics();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // the picture viewer reports changes with 20508, the upload form returns: reload the list
        if (requestCode == 10508 && resultCode == 20508 || requestCode == 10509) {
            loadPics();
        }
    }
}
