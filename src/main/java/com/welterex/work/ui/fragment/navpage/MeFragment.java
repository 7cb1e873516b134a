/*
 * Shows the signed-in employee's profile page and opens the screens behind its cells. onCreateView
 * builds the binding, both presenters and the BindInfoDialog, then starts loading the employee's
 * info; when that info reaches showMyInfo, it is copied into the static EmployeeInfo store and
 * bound to the layout. The bind-info cell asks ProfilePresenterImpl for a config that
 * showEmpConfig then shows in the dialog, and a saved profile is passed on through a new
 * InfoBindingPresenter. Scrolling blends the header color between two theme colors and hands it to
 * the hosting MainActivity. Every other method relies on the objects built in onCreateView, so it
 * must run first.
 */
package com.welterex.work.ui.fragment.navpage;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.welterex.work.R;
import com.welterex.work.binding.MyInfoBinding;
import com.welterex.work.contract.mine.ContentView;
import com.welterex.work.homepage.InfoBindingPresenter;
import com.welterex.work.homepage.InfoSaveView;
import com.welterex.work.contract.mine.MyInfoPresenter;
import com.welterex.work.contract.mine.MyInfoPresenterImpl;
import com.welterex.work.contract.mine.MyInfoView;
import com.welterex.work.contract.mine.ProfilePresenter;
import com.welterex.work.contract.mine.ProfilePresenterImpl;
import com.welterex.work.contract.mine.ProfileView;
import com.welterex.work.data.model.EmpConfigModel;
import com.welterex.work.data.model.MyInfoModel;
import com.welterex.work.manager.EmployeeInfo;
import com.welterex.work.manager.LoginStore;
import com.welterex.work.ui.activity.MainActivity;
import com.welterex.work.ui.activity.customer.MyCustomerListActivity;
import com.welterex.work.ui.activity.financial.MyWagesListActivity;
import com.welterex.work.ui.activity.house.HouseListPageOfTypeActivity;
import com.welterex.work.ui.activity.house.SeeHouseTrajectoryListActivity;
import com.welterex.work.ui.activity.me.ApplyListActivity;
import com.welterex.work.ui.activity.me.ApprovalListActivity;
import com.welterex.work.ui.activity.me.HideTelListActivity;
import com.welterex.work.ui.activity.me.HouseShopManagementListActivity;
import com.welterex.work.ui.activity.me.IntegralListActivity;
import com.welterex.work.ui.activity.me.MessageListActivity;
import com.welterex.work.ui.activity.me.ModifyPasswordActivity;
import com.welterex.work.ui.activity.me.MyAttendanceActivity;
import com.welterex.work.ui.activity.me.MyCountMouthDataActivity;
import com.welterex.work.ui.activity.me.MyKeepUpListActivity;
import com.welterex.work.ui.activity.me.MyRewardListActivity;
import com.welterex.work.ui.activity.me.OrgReportActivity;
import com.welterex.work.ui.activity.me.SeeHouseListActivity;
import com.welterex.work.ui.activity.me.SettingActivity;
import com.welterex.work.ui.activity.me.SignListActivity;
import com.welterex.work.ui.activity.me.TeamMembersListActivity;
import com.welterex.work.ui.activity.other.ReportPlatformListActivity;
import com.welterex.work.ui.fragment.base.BaseFragment;
import com.welterex.work.ui.view.widget.TranslucentScrollView;
import com.welterex.work.ui.view.widget.dialog.BindInfoDialog;

import java.util.HashMap;
import java.util.Map;

public class MeFragment extends BaseFragment implements View.OnClickListener, ContentView, MyInfoView, ProfileView,
        InfoSaveView, TranslucentScrollView.ScrollViewListener{

    /**
     * Inflated in onCreateView; the click, scroll and model-binding code all dereference it
     * without a null check.
     */
    private MyInfoBinding binding;
    /**
     * Built with this fragment as its view; loadMyInfo is called on it once per onCreateView, from
     * initViews.
     */
    private MyInfoPresenter mePresenter;

    /**
     * This one instance serves the bind-info cell, openBindInfo and the dialog, which receives it
     * in its constructor.
     */
    private ProfilePresenter bindInfoPresenter;
    /**
     * Rebuilt on each onCreateView; showEmpConfig, onImageUploaded and onActivityResult all route
     * into it.
     */
    private BindInfoDialog empConfigDialog;

    /**
     * Header color at scroll offset 0, and at or beyond the header's full height; both are read
     * once in initViews.
     */
    private int colorStart;
    private int colorEnd;

    @Override
    public void showMyInfo(MyInfoModel info) {
        saveUserInfo(info);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding comes first because initViews writes to it and the info load later binds its
        // model into it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_me, container, false);
        bindInfoPresenter = new ProfilePresenterImpl(this);
        mePresenter = new MyInfoPresenterImpl(this);

        // The dialog takes bindInfoPresenter, so that presenter has to exist before this line.
        empConfigDialog = new BindInfoDialog(getActivity(), this, bindInfoPresenter);

        // initViews calls mePresenter.loadMyInfo, so both presenters are already built when it
        // runs.
        initViews();
        bindListeners();
        return binding.getRoot();
    }

    private void initViews() {
        // Without this flag the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called.
        setHasOptionsMenu(true);
        colorStart = ContextCompat.getColor(getActivity(), R.color.bgHeadLayoutStartColor);
        colorEnd = ContextCompat.getColor(getActivity(), R.color.colorPrimaryDark);

        // Once this load's result reaches showMyInfo, EmployeeInfo is filled; until then the
        // follow-up cell may find no employee id and show a toast instead.
        mePresenter.loadMyInfo();
        // The account comes from LoginStore rather than from the loaded info, so the label is set
        // before any load result arrives.
        binding.usernameText.setText("账号：" + LoginStore.getAccount());
    }

    private void bindListeners() {
        // Scroll changes go to onScrollChanged; each cell below goes to onClick, which chooses its
        // screen by view id.
        binding.scrollView.setOnScrollChangedListener(this);
        binding.modifyPasswordCell.setOnClickListener(this);
        binding.applyCell.setOnClickListener(this);
        binding.microStoreCell.setOnClickListener(this);
        binding.houseDataLayout.setOnClickListener(this);
        binding.collectionLayout.setOnClickListener(this);
        binding.customerLayout.setOnClickListener(this);
        binding.seeLayout.setOnClickListener(this);
        binding.followUpLayout.setOnClickListener(this);
        binding.rankingCell.setOnClickListener(this);
        binding.attendanceLayout.setOnClickListener(this);
        binding.pointsLayout.setOnClickListener(this);
        binding.bindInfoCell.setOnClickListener(this);
        binding.bindHintTelCell.setOnClickListener(this);
        binding.rewardLayout.setOnClickListener(this);
        binding.teamMembersCell.setOnClickListener(this);
        binding.monthDataCell.setOnClickListener(this);
        binding.seeHouseTrajectoryCell.setOnClickListener(this);
        binding.reportPlatformCell.setOnClickListener(this);
        binding.signLayout.setOnClickListener(this);
        binding.wagesLayout.setOnClickListener(this);
        binding.messageLayout.setOnClickListener(this);
        binding.travelLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A click whose view id matches no case does nothing.
        switch (v.getId()) {
            case R.id.cvModifyPassword:
                startActivity(new Intent(getActivity(), ModifyPasswordActivity.class));
                break;
            case R.id.coubt_month_data:
                startActivity(new Intent(getActivity(), MyCountMouthDataActivity.class));
                break;
            case R.id.cvApply:
                startActivity(new Intent(getActivity(), ApplyListActivity.class));
                break;
            case R.id.cvBindHindTel:
                startActivity(new Intent(getActivity(), HideTelListActivity.class));
                break;
            case R.id.cvBindInfo:
                // Opens nothing directly: it only requests the employee config, and showEmpConfig
                // is the view callback that shows the dialog with it.
                bindInfoPresenter.loadEmpConfig();
                break;
            case R.id.cvTeamMembers:
                startActivity(new Intent(getActivity(), TeamMembersListActivity.class));
                break;
            case R.id.rlTravelManagement:
                startActivity(new Intent(getActivity(), OrgReportActivity.class));
                break;
            case R.id.cvWaitApproval:
                startActivity(new Intent(getActivity(), ApprovalListActivity.class));
                break;
            case R.id.cvSeeHouseTrajectory:
                startActivity(new Intent(getActivity(), SeeHouseTrajectoryListActivity.class));
                break;
            case R.id.cvReportPlatform:
                startActivity(new Intent(getActivity(), ReportPlatformListActivity.class));
                break;
            case R.id.cvMicroStoreManagement:
                startActivity(new Intent(getActivity(), HouseShopManagementListActivity.class));
                break;
            case R.id.rlMySign:
                startActivity(new Intent(getActivity(), SignListActivity.class));
                break;
            case R.id.rlMyMessage:
                startActivity(new Intent(getActivity(), MessageListActivity.class));
                break;
            case R.id.rlMyWages:
                startActivity(new Intent(getActivity(), MyWagesListActivity.class));
                break;
            case R.id.rlMyHouseData:
                // House data and collection open the same list screen; only the actionType extra,
                // 2 here and 7 below, differs between them.
                startActivity(new Intent(getActivity(), HouseListPageOfTypeActivity.class)
                        .putExtra("actionType", 2)
                );
                break;
            case R.id.rlMyCollection:
                startActivity(new Intent(getActivity(), HouseListPageOfTypeActivity.class)
                        .putExtra("actionType", 7)
                );
                break;
            case R.id.rlMySee:
                startActivity(new Intent(getActivity(), SeeHouseListActivity.class).putExtra("seeHouseType", 0));
                break;
            case R.id.rlMyCustomer:
                startActivity(new Intent(getActivity(), MyCustomerListActivity.class));
                break;
            case R.id.rlMyFollowUp:
                // The employee id is written by saveUserInfo; while it is null or empty, a toast
                // replaces the list, whose extras carry that id and the myFollowUp flag.
                if (!TextUtils.isEmpty(EmployeeInfo.getEmployeeId()))
                    startActivity(new Intent(getActivity(), MyKeepUpListActivity.class)
                            .putExtra("employeeId", EmployeeInfo.getEmployeeId())
                            .putExtra("myFollowUp", true)
                    );
                else
                    showToast(R.string.me_get_follow_up_error);
                break;
            case R.id.rlMyPoints:
                startActivity(new Intent(getActivity(), IntegralListActivity.class));
                break;
            case R.id.rlMyAttendance:
                startActivity(new Intent(getActivity(), MyAttendanceActivity.class));
                break;
            case R.id.rlMyReward:
                startActivity(new Intent(getActivity(), MyRewardListActivity.class));
                break;
        }
    }

    @Override
    public void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Example: with a header 400 px tall, scrolling 100 px gives 0.25, a quarter of the way to
        // colorEnd; at 400 px or more the ratio is 1 or above and is clamped, so colorEnd holds.
        float coefficient = (float) scrollView.getScrollY() / (float) binding.headLayout.getHeight();
        // The host must be MainActivity or the casts below throw; on every scroll event the
        // blended color goes to its showPermissionSettingsDialog and into its accentColor field.
        int blendedColor = blendColor(colorStart, colorEnd, Math.min(coefficient, 1));
        ((MainActivity) getActivity()).showPermissionSettingsDialog(blendedColor);
        ((MainActivity) getActivity()).accentColor = blendedColor;
    }

    // Interpolates each RGB channel from color1 towards color2; the result is fully opaque.
    private int blendColor(int color1, int color2, float ratio) {
        // Adding 0.5 before the int cast rounds to the nearest value: red 0 to 255 at ratio 0.5
        // gives 127.5 + 0.5 = 128. Ratio 0 returns color1's channels and ratio 1 returns color2's;
        // the alpha of both inputs is ignored.
        int r = Color.red(color1);
        int g = Color.green(color1);
        int b = Color.blue(color1);
        return Color.argb(0xFF, (int) (r + ((Color.red(color2) - r) * ratio + 0.5)),
                (int) (g + ((Color.green(color2) - g) * ratio + 0.5)),
                (int) (b + ((Color.blue(color2) - b) * ratio + 0.5)));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Adds the menu whose action_form_setting item opens SettingActivity in
        // onOptionsItemSelected.
        inflater.inflate(R.menu.menu_form_setting, menu);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_form_setting) {
            startActivity(new Intent(getActivity(), SettingActivity.class));
        }
        // Returns true for every item, including items with no branch above, so each selection is
        // reported as handled.
        return true;
    }

    /**
     * Public, so callers other than showMyInfo can also push info; info must not be null. The
     * fields go into EmployeeInfo, which onClick's follow-up check and NewMoreFragment's
     * visibility updates read back.
     */
    public void saveUserInfo(MyInfoModel info) {
        EmployeeInfo.setEmployeeId(info.getEmp_id());
        EmployeeInfo.setEmployeeName(info.getEmp_name());
        EmployeeInfo.setOrgId(info.getOrg_id());
        EmployeeInfo.setOrgName(info.getOrg_name());
        EmployeeInfo.setDutyName(info.getDuty_name());
        EmployeeInfo.setPic(info.getEmp_pic());
        EmployeeInfo.setTerminalAuth(info.getTerminal_auth());
        EmployeeInfo.setResetPassword(info.getResetPassword_permission());
        // The store is filled before updateMoreBadges runs, so anything that call reads from
        // EmployeeInfo already sees these values; the cast again requires MainActivity as the
        // host.
        binding.setModel(info);
        ((MainActivity) getActivity()).updateMoreBadges();
    }

    /**
     * Shows the bind info dialog for the given config.
     *
     * @param config The emp config to show
     */
    @Override
    public void showEmpConfig(EmpConfigModel config) {
        empConfigDialog.show(config);
    }

    @Override
    public void onImageUploaded(String imageId) {
        // Passes the uploaded image's id to the dialog through setPicPath.
        empConfigDialog.setPicPath(imageId);
    }

    @Override
    public void showDetailError(String text) {

    }

    /** The saved contact info also binds the employee's info (MyInfoBinding add), which the main screen checks. */
    @Override
    public void onProfileSaved(String nickName, String profileUrl, String phone) {
        // The three values go out under the keys wx, url and tel. Each save creates a new
        // InfoBindingPresenter with this fragment as its InfoSaveView and passes null as the
        // second argument.
        Map<String, Object> info = new HashMap<>();
        info.put("wx", nickName);
        info.put("url", profileUrl);
        info.put("tel", phone);
        new InfoBindingPresenter(this).saveInfoBinding(info, null);
    }

    /** The profile save has already told the user; the info now counts as bound. */
    @Override
    public void showSaveSuccess() {
    }

    /** The main screen found the contact info unbound: the bind dialog opens with the stored config. */
    public void openBindInfo() {
        bindInfoPresenter.loadEmpConfig();
    }

    @Override
    public void showPageLoading() {

    }

    @Override
    public void hidePageLoading() {

    }

    @Override
    public void showNoNetworkPage() {

    }

    @Override
    public void showDetail(MyInfoModel info) {
        // Only rebinds the layout; unlike showMyInfo, it leaves EmployeeInfo and the activity's
        // badges as they were.
        binding.setModel(info);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the dialog after super, with requestCode and resultCode for
        // it to check.
        empConfigDialog.handlePickResult(requestCode, resultCode, data);
    }

}
