/*
 * Shows a house listing's detail tab: it reads the house id and type from the host activity's
 * intent, inflates one of four layouts by type, and asks the detail presenter for the house. When
 * the house arrives, its code, estate and name are kept in fields, the first three other houses of
 * the same estate are requested, and the tags and location are bound. The bottom bar drives
 * calling the landlord, hidden-number calls, collecting, micro-marketing and sharing, each through
 * a presenter whose result comes back to one of the view callbacks here. A direct call may need
 * the CALL_PHONE permission, so the number is held in a field until the grant result arrives.
 */
package com.welterex.work.ui.fragment.house;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import com.welterex.mylibraries.widget.CallPanel;
import com.welterex.work.R;
import com.welterex.work.binding.ActivityHouseDetailBinding;
import com.welterex.work.binding.HouseDetailBinding2;
import com.welterex.work.binding.HouseDetailBinding;
import com.welterex.work.binding.OtherHouseListBinding;
import com.welterex.work.binding.HouseDetailBinding8;
import com.welterex.work.binding.TagTextBinding;
import com.welterex.work.binding.VillaHouseDetailBinding;
import com.welterex.work.contract.mine.HouseHideTelPresenter;
import com.welterex.work.contract.mine.HouseHideTelPresenterImpl;
import com.welterex.work.contract.mine.HouseHideTelView;
import com.welterex.work.contract.mine.ProfilePresenter;
import com.welterex.work.contract.mine.ProfilePresenterImpl;
import com.welterex.work.contract.mine.ProfileView;
import com.welterex.work.data.local.BundleParamsData;
import com.welterex.work.data.model.EmpConfigModel;
import com.welterex.work.data.model.HideTelListModel;
import com.welterex.work.data.model.HouseDetailModel;
import com.welterex.work.data.model.HouseListModel;
import com.welterex.work.data.model.HouseTelModel;
import com.welterex.work.manager.EmployeeInfo;
import com.welterex.work.manager.FollowUpState;
import com.welterex.work.manager.wechat.ShareHelper;
import com.welterex.work.manager.config.AppConfig;
import com.welterex.work.mvp.house.HouseDetailPresenter;
import com.welterex.work.mvp.house.HouseDetailRequester;
import com.welterex.work.mvp.house.HouseDetailView;
import com.welterex.work.ui.activity.house.AddHouseKeepUpActivity;
import com.welterex.work.ui.activity.house.HouseDetailActivity;
import com.welterex.work.ui.activity.house.HouseListPageOfTypeActivity;
import com.welterex.work.ui.activity.other.MicroMarketingShareActivity;
import com.welterex.work.ui.fragment.base.BaseFragment;
import com.welterex.work.ui.view.adapter.OtherHouseListAdapter;
import com.welterex.work.ui.view.widget.dialog.BindInfoDialog;
import com.welterex.work.ui.view.widget.dialog.HideTelCallDialog;
import com.welterex.work.utils.CommonUtils;
import com.welterex.work.utils.DensityUtils;
import com.welterex.work.utils.location.LocationManager;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apmem.tools.layouts.FlowLayout;

/**
 * Implements the view interfaces of the detail, profile and hidden-phone presenters, so each
 * presenter reports its results by calling methods on this fragment.
 */
public class HouseDetailInfoFragment extends BaseFragment implements View.OnClickListener,
        AdapterView.OnItemClickListener, CallPanel.ListStateClickListener,
        HouseDetailView, ProfileView, HouseHideTelView, HideTelCallDialog.OnHideTelSelectedListener {
    /**
     * Root binding of whichever layout onCreateView picked; the three fields below point into it,
     * so the rest of the code does not need to know which layout is shown.
     */
    private ViewDataBinding binding;
    private OtherHouseListBinding listBinding;
    private HouseDetailBinding8 actionBinding;
    private FlowLayout tagLayout;

    private HouseDetailRequester presenter;
    /**
     * Switches the content area between loading, content, empty and error states; it is created in
     * initViews, so no presenter callback may reach it before that.
     */
    private CallPanel stateView;

    /**
     * houseId and houseType come from the intent; houseCode, houseDic and houseName stay null
     * until showHouseDetail fills them, so a tap before the detail loads sends null for them.
     */
    private String houseId;
    private int houseType;
    private String houseCode;
    private String houseDic;
    private String houseName;

    private ProfilePresenter shareHelper;
    private BindInfoDialog shareDialog;

    /**
     * Built from the first hidden-number list result and then reused, so later taps show the same
     * lists without requesting them again.
     */
    private HideTelCallDialog telDialog;
    private HouseHideTelPresenter goneTelPresenter;

    public HouseDetailInfoFragment() {
    }

    public static HouseDetailInfoFragment newInstance() {
        HouseDetailInfoFragment fragment = new HouseDetailInfoFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Must run first, because houseType, read from the intent, picks the layout below.
        initData();
        // houseType 1, 0 (the intent default) or any value other than 2, 3 and 6 gets the default
        // layout; each branch fills the same four fields from its own binding class.
        switch (houseType) {
            case 1:
            default:
                HouseDetailBinding detailBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_house_detail_default, container, false);
                binding = detailBinding;
                tagLayout = detailBinding.flowTags;
                actionBinding = detailBinding.bottomInclude;
                listBinding = detailBinding.otherHouseListInclude;
                break;
            case 2:
                HouseDetailBinding2 detailBinding2 = DataBindingUtil.inflate(inflater, R.layout.fragment_house_detail_shop, container, false);
                binding = detailBinding2;
                tagLayout = detailBinding2.tagLayout;
                actionBinding = detailBinding2.bottomBinding;
                listBinding = detailBinding2.otherHouseListBinding;
                break;
            case 3:
                ActivityHouseDetailBinding detailBinding3 = DataBindingUtil.inflate(inflater, R.layout.fragment_house_detail_office_building, container, false);
                binding = detailBinding3;
                tagLayout = detailBinding3.flowTags;
                actionBinding = detailBinding3.bottomBinding;
                listBinding = detailBinding3.otherHouseBinding;
                break;
            case 6:
                VillaHouseDetailBinding detailBinding6 = DataBindingUtil.inflate(inflater, R.layout.fragment_house_detail_villa, container, false);
                binding = detailBinding6;
                tagLayout = detailBinding6.flowTag;
                actionBinding = detailBinding6.bottomBinding;
                listBinding = detailBinding6.otherHouseBinding;
                break;
        }
        // Listeners are wired into the bindings just set before the load starts, because the state
        // view must exist before the presenter can call showLoading.
        initViews();
        loadHouseDetail();
        return binding.getRoot();
    }

    private void initData() {
        Intent intent = getActivity().getIntent();
        houseId = intent.getStringExtra("houseId");
        houseType = intent.getIntExtra("houseType", 0);
        // Requests made through this presenter are bound to the fragment's lifecycle until its
        // DESTROY event.
        presenter = new HouseDetailPresenter(bindUntilEvent(FragmentEvent.DESTROY), this);
        shareHelper = new ProfilePresenterImpl(this);
        // The dialog gets the same profile presenter, so it can prompt for missing profile data
        // before a share goes ahead.
        shareDialog = new BindInfoDialog(getActivity(), this, shareHelper);
        goneTelPresenter = new HouseHideTelPresenterImpl(this);
    }

    private void initViews() {
        stateView = new CallPanel(binding.getRoot().findViewById(R.id.content_view));
        stateView.setOnClickListener(this);
        listBinding.otherHouseListView.setOnItemClickListener(this);
        listBinding.titleLayout.setOnClickListener(this);
        actionBinding.telView.setOnClickListener(this);
        actionBinding.contactView.setOnClickListener(this);
        actionBinding.collectionView.setOnClickListener(this);
        actionBinding.microMarketingView.setOnClickListener(this);
        actionBinding.shareView.setOnClickListener(this);
    }

    private void loadHouseDetail() {
        presenter.requestHouseDetail(houseId);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvHouseDetailCollection:
                presenter.collectHouse(houseId);
                break;
            case R.id.tvHouseDetailTel:
                // Visible call: the landlord numbers are requested with ishow true and come back
                // through showTelephones.
                presenter.requestLandlordTel(buildCallParams(true));
                break;
            case R.id.tvHouseDetailGoneTel:
                // After the lists have loaded once, the cached dialog is shown again; the first
                // tap requests them with ishow false, and showHideTelList builds the dialog.
                if (telDialog != null) {
                    telDialog.show();
                } else {
                    goneTelPresenter.loadHideTelList(buildCallParams(false));
                }
                break;
            case R.id.tvHouseDetailShare:
                // Loads the employee's config; showEmpConfig then either prompts for profile data
                // or opens the share sheet.
                shareHelper.loadEmpConfig();
                break;
            case R.id.tvMicroMarketing:
                //房源微营销
                startActivity(new Intent(getActivity(), MicroMarketingShareActivity.class).putExtra("houseId", houseId));
                break;
            case R.id.rlOtherHouseTitle:
                //其他房源
                Map<String, Object> paramsMap = new HashMap<>();
                paramsMap.put("house_id", houseId);
                paramsMap.put("housedic", houseDic);
                // 1 when hosted in HouseDetailActivity, otherwise 2, the same rule as the
                // three-item preview in showHouseDetail.
                paramsMap.put("isSale", getActivity() instanceof HouseDetailActivity ? 1 : 2);
                BundleParamsData data = new BundleParamsData();
                data.setParams(paramsMap);

                Intent intent = new Intent(getActivity(), HouseListPageOfTypeActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("params", data);
                intent.putExtras(bundle);
                intent.putExtra("actionType", 10);
                startActivity(intent);
                break;
        }
    }

    /**
     * Shared by both call paths, where only ishow differs; addr is whatever address
     * LocationManager holds at tap time.
     */
    private Map<String, Object> buildCallParams(boolean isShow) {
        Map<String, Object> params = new HashMap<>();
        params.put("houseId", houseId);
        params.put("ishow", isShow);
        params.put("deviceType", getString(R.string.android_name));
        params.put("addr", LocationManager.getInstance().getAddress());
        return params;
    }

    @Override
    public void showLoading() {
        stateView.showLoading();
    }

    @Override
    public void hideLoading() {
        stateView.showContent();
    }

    @Override
    public void showContent() {
        stateView.showContent();
    }

    @Override
    public void showEmpty() {
        stateView.showEmpty();
    }

    @Override
    public void showLoadError(String message) {
        stateView.showError(message);
    }

    @Override
    public void onRetry() {
        loadHouseDetail();
    }

    @Override
    public void showHouseDetail(HouseDetailModel house) {
        // Kept for later use: the code for the follow-up screen, the estate for both other-houses
        // requests, and the name for sharing.
        this.houseCode = house.getCode();
        this.houseDic = house.getHousedic();
        this.houseName = house.getName();
        // The rent detail (RentHouseDetailActivity) hosts this tab too and takes these from its intent.
        if (getActivity() instanceof HouseDetailActivity) {
            ((HouseDetailActivity) getActivity()).setHaveImage(house.getHaveImg());
            ((HouseDetailActivity) getActivity()).setHouseStatus(house.getStatus());
            ((HouseDetailActivity) getActivity()).setTotalPrice(house.getTotal_price());
            ((HouseDetailActivity) getActivity()).setHouseCode(house.getCode());
        }

        //同小区其他房源(只取前3条)
        Map<String, Object> map = new HashMap<>();
        // Preview request: page 1 with 3 rows, with the same filters as the full list opened from
        // the title row; the reply arrives in showHouseList or showError.
        map.put("isDel", 0);
        // the rent detail hosts this tab too: a rent listing's estate lists rent houses
        map.put("isSale", getActivity() instanceof HouseDetailActivity ? 1 : 2);
        map.put("house_type", -1);
        map.put("state_id", 2);
        map.put("pageSize", 3);
        map.put("pageIndex", 1);
        map.put("house_id", houseId);
        map.put("housedic", houseDic);
        presenter.requestOtherHouses(map);

        showLocation(house.getBuild_name(), house.getUnit_name(), house.getRoom_name());
        // Binds the whole model to the layout by its variable id.
        binding.setVariable(21, house);
        // house_tags is a comma list, so "a,b" gives two tags; a null or empty value passes an
        // empty list, which hides the tag row.
        if (TextUtils.isEmpty(house.getHouse_tags())) {
            showTags(new ArrayList<String>(), house.getHaveImg() == 1, house.getHaveKey() == 1, house.getHaveVideo() == 1);
        } else {
            showTags(new ArrayList<>(Arrays.asList(house.getHouse_tags().split(","))), house.getHaveImg() == 1, house.getHaveKey() == 1, house.getHaveVideo() == 1);
        }
    }

    @Override
    public void showTelephones(final String[] telephones, final boolean isShow) {
        // cctd records whether a number was picked. A pick sets it, opens follow-up and dials; the
        // dismiss that follows then skips follow-up, while a dismiss without a pick opens it, so
        // follow-up opens once either way, and only when isShow is true.
        cctd = false;
        new AlertDialog.Builder(getActivity()).setTitle(R.string.house_detail_call_landlord_tel)
                .setItems(telephones,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dia, int which) {
                                cctd = true;
                                openAddKeepUp(isShow);
                                CommonUtils.dialPhone(telephones[which], getActivity());
                            }
                        })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (!cctd) {
                            openAddKeepUp(isShow);
                        }
                    }
                }).show();

    }

    private boolean cctd = false;

    /**
     * 打开添加跟进
     */
    private void openAddKeepUp(boolean isShow) {
        // Writes the house id and code into the shared FollowUpState as well as into the intent
        // extras.
        if(isShow) {
            FollowUpState.setWriteHouseFollowUp(true);
            FollowUpState.setHouseId(houseId);
            FollowUpState.setHouseCode(houseCode);
            Intent intent = new Intent();
            intent.setClass(getActivity(), AddHouseKeepUpActivity.class);
            intent.putExtra("houseId", houseId);
            intent.putExtra("houseCode", houseCode);
            intent.putExtra("isBack", false);
            startActivity(intent);
        }
    }

    private void showTags(List<String> tags, boolean hasImg, boolean hasKey, boolean hasVideo) {
        // Old tags are cleared first, because a retry runs showHouseDetail again.
        tagLayout.removeAllViews();
        for (int i = 0; i < tags.size(); i++) {
            TagTextBinding tagBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.item_house_list_tag, tagLayout, false);
            tagBinding.setText(tags.get(i));
            tagBinding.setColorIndex(R.array.house_tag_array);

            View view = tagBinding.getRoot();
            FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(
                    FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
            // Each tag gets 10dp left and bottom margins, so wrapped rows keep their spacing.
            params.leftMargin = DensityUtils.dpToPx(10.0F);
            params.bottomMargin = DensityUtils.dpToPx(10.0F);
            view.setLayoutParams(params);
            tagLayout.addView(view);
        }
        // The row is hidden when no tag was added, so an empty list takes no space.
        if (tagLayout.getChildCount() == 0) {
            tagLayout.setVisibility(View.GONE);
        } else {
            tagLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showEmpConfig(EmpConfigModel config) {
        // A false result means the profile dialog was not shown, and sharing goes ahead. Example
        // link: web host + "/houseshow.aspx?hid=H1&eid=E2". the house's name serves as both title
        // and description.
        if (!shareDialog.promptIfIncomplete(config)) {
            String url = AppConfig.getHouseShopHttp() + "/houseshow.aspx?hid="
                    + houseId + "&eid="
                    + EmployeeInfo.getEmployeeId();
            ShareHelper.showShareDialogFromResource(getActivity(), url, houseName, houseName, R.mipmap.ic_wx_share);
        }
    }

    @Override
    public void onImageUploaded(String path) {
        // Hands the uploaded image path from the profile presenter to the share dialog.
        shareDialog.setPicPath(path);
    }

    @Override
    public void onProfileSaved(String name, String wx, String path) {
        //no-op
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded unfiltered, and the dialog's handlePickResult gets the request
        // and result codes as they came.
        shareDialog.handlePickResult(requestCode, resultCode, data);
    }

    @Override
    public void showLocation(String cell, String area, String detail) {
        // The three strings are bound by variable id; showHouseDetail passes building, unit and
        // room names.
        binding.setVariable(10, cell);
        binding.setVariable(82, area);
        binding.setVariable(69, detail);
    }

    @Override
    public void showHouseList(HouseListModel model) {
        // The preview reply can arrive after the fragment has left its activity; getString and the
        // adapter need that context, so the method returns early.
        if (getActivity() == null) {
            return;
        }
        // The count line shows the total number of matches, for example 12 put into
        // format_set_unit, while the list holds at most the three rows requested.
        listBinding.countView.setText(String.format(getString(R.string.format_set_unit),
            String.valueOf(model.getTotal())));
        OtherHouseListAdapter adapter = new OtherHouseListAdapter(getActivity(), model.getData());
        listBinding.otherHouseListView.setAdapter(adapter);
    }

    @Override
    public void showError(String msg) {
        if (getActivity() == null) {
            return;
        }
        // On failure, the error text takes the place of the count line.
        listBinding.countView.setText(msg);
    }

    /**
     * Number from showMobileNumber, kept so that onRequestPermissionsResult can dial it after the
     * grant.
     */
    private String phoneNumber;

    private void callPhone() {
        // Without CALL_PHONE, the permission is requested with code 1 and the method returns; the
        // grant result then dials the held number.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 1);
            Toast.makeText(getActivity(), "申请拨打权限成功，请再次点击隐号拨打", Toast.LENGTH_SHORT).show();
            return;
        }
        //拨打电话
        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber)));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 1, sent from callPhone, is handled: a grant dials phoneNumber, and a denial or
        // an empty result shows a toast.
        switch (requestCode) {
            case 1:
                //如果权限被允许
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber)));
                } else {
                    Toast.makeText(getActivity(), "权限被拒绝", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void showMobileNumber(String mobileNumber) {
        // Result of requestHideTelNumber sent from onTelSelected; the number is dialled at once.
        phoneNumber = mobileNumber;
        //拨打电话
        callPhone();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Always starts HouseDetailActivity for the picked house, even when this tab is hosted by
        // the rent detail.
        HouseListModel model = ((OtherHouseListAdapter) parent.getAdapter()).getHouse(position);
        HouseDetailActivity.start(getActivity(), model.getId(), model.getCode(), model.getHousedic(), model.getStatus(), model.getHouse_type(), model.getTotal_price(), false);
    }

    @Override
    public void onTelSelected(HideTelListModel hideTel, HouseTelModel tel) {
        // The request carries the chosen hidden number as ephone, the landlord phone's id, and
        // this house as sid; type, system and callType are fixed strings.
        Map<String, Object> requestMap = new HashMap<>();
        //同时上传隐号电话
        requestMap.put("ephone", hideTel.getTel());
        requestMap.put("id", tel.getId());
        requestMap.put("sid", houseId);
        requestMap.put("type", "1");
        requestMap.put("system", "2");
        requestMap.put("callType", "0");
        presenter.requestHideTelNumber(requestMap);
    }

    @Override
    public void showHideTelList(List<HouseTelModel> data, List<HideTelListModel> hideList) {
        // Cached so that later taps on the hidden-call button reuse it.
        telDialog = new HideTelCallDialog(getActivity(), hideList, data, this);
        telDialog.show();
    }
}
