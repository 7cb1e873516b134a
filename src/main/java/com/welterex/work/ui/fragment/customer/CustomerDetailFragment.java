/*
 * Shows one customer's detail page. onCreateView inflates the binding, creates the presenter,
 * reads customerId and customerCode from the hosting activity's intent, then sets up the CallPanel
 * overlay and starts the load. The presenter answers through the CustomerDetailView callbacks.
 * These either switch the CallPanel between its loading, empty and message states or bind the
 * model to the layout, and a retry from the panel repeats the same load. The call control asks the
 * presenter for the phone number, which showPhone offers in a dialog. Picking the number, or
 * closing the dialog without picking, can also open the add follow-up page when
 * AppConfig.isDdToGj() is true.
 */
package com.welterex.work.ui.fragment.customer;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welterex.mylibraries.widget.CallPanel;
import com.welterex.work.R;
import com.welterex.work.binding.CustomerDetailBinding;
import com.welterex.work.customer2.CustomerDetailActionListener;
import com.welterex.work.customer2.CustomerDetailPresenter;
import com.welterex.work.customer2.CustomerDetailView;
import com.welterex.work.data.model.CustomerDetailModel;
import com.welterex.work.manager.FollowUpState;
import com.welterex.work.manager.config.AppConfig;
import com.welterex.work.ui.activity.customer.AddCustomerKeepUpActivity;
import com.welterex.work.ui.fragment.base.BaseFragment;
import com.welterex.work.utils.CommonUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

public class CustomerDetailFragment extends BaseFragment implements View.OnClickListener,
        CallPanel.ListStateClickListener, CustomerDetailView<CustomerDetailModel> {

    private CustomerDetailBinding binding;
    private CustomerDetailActionListener presenter;
    private CallPanel callHelper;

    //客户Id
    private String customerId;
    //客户编号
    private String customerCode;
    //拨打状态
    private boolean callInProgress;

    public static CustomerDetailFragment newInstance() {
        return new CustomerDetailFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the root from onCreateView rather
        // than adding it to the container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_customer_detail, container, false);
        presenter = new CustomerDetailPresenter(this);

        // Both ids come from the activity's intent, not from fragment arguments. Either may be
        // null, and it is passed unchanged to the presenter and to the follow-up intents.
        Intent intent = getActivity().getIntent();
        customerId = intent.getStringExtra("customerId");
        customerCode = intent.getStringExtra("customerCode");

        initViews();
        loadDetail();
        return binding.getRoot();
    }

    /**
     * CallPanel draws the loading, empty and message states over scrollCustomerContent. It must be built
     * before loadDetail, because the presenter callbacks use callHelper.
     */
    private void initViews() {
        callHelper = new CallPanel(binding.scrollCustomerContent);
        callHelper.setOnClickListener(this);
        binding.bottomBinding.addFollowLayout.setOnClickListener(this);
        binding.bottomBinding.callTelLayout.setOnClickListener(this);
    }

    private void loadDetail() {
        // The bindUntilEvent(DESTROY) transformer ends the request stream when the fragment is
        // destroyed, so late results do not reach a dead view.
        presenter.loadCustomerDetail(bindUntilEvent(FragmentEvent.DESTROY), customerId);
    }

    @Override
    public void onClick(View v) {
        // Any other clicked id, including one from the CallPanel, falls through the switch with no
        // action.
        switch (v.getId()) {
            case R.id.tvCustomerDetailAddFollow:
                // This path passes only the two ids and leaves FollowUpState untouched, unlike
                // startFollowUp.
                Intent intent = new Intent(getActivity(), AddCustomerKeepUpActivity.class);
                intent.putExtra("customerId", customerId);
                intent.putExtra("customerCode", customerCode);
                startActivity(intent);
                break;
            case R.id.tvCustomerDetailCallTel:
                // The number is fetched only on demand; the presenter answers through showPhone.
                presenter.loadCustomerPhone(customerId);
                break;
        }
    }

    @Override
    public void showPhone(final String phone) {
        // Reset for each new dialog, so a pick from an earlier dialog cannot suppress the
        // follow-up page on this one.
        callInProgress = false;
        // setItems takes an array, so the single number is wrapped in one; which is therefore
        // always 0.
        final String[] phones = {phone};
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.customer_detail_call)
                .setItems(phones, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Set before the dialog closes itself after the item click. onDismiss then
                        // sees true and does not call startFollowUp a second time. The follow-up
                        // page is started before the dialer.
                        callInProgress = true;
                        startFollowUp();
                        CommonUtils.dialPhone(phones[which], getActivity());
                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // The dismiss listener runs on back press, on an outside tap and after a
                        // pick. Only the no-pick case opens the follow-up page here; for example,
                        // back press leaves callInProgress false and starts it once.
                        if (!callInProgress) {
                            startFollowUp();
                        }
                    }
                })
                .show();
    }

    //配置开启时进入添加跟进页面
    private void startFollowUp() {
        // When the config flag is off, nothing happens. When it is on, the ids are stored in
        // FollowUpState as well as in the intent, with isBack set to false.
        if (AppConfig.isDdToGj()) {
            FollowUpState.setWriteCustomerFollowUp(true);
            FollowUpState.setCustomerId(customerId);
            FollowUpState.setCustomerCode(customerCode);
            Intent intent = new Intent();
            intent.setClass(getActivity(), AddCustomerKeepUpActivity.class);
            intent.putExtra("customerId", customerId);
            intent.putExtra("customerCode", customerCode);
            intent.putExtra("isBack", false);
            startActivity(intent);
        }
    }

    @Override
    public void showPageLoading() {
        callHelper.showLoading();
    }

    @Override
    public void hidePageLoading() {
        callHelper.hideLoading();
    }

    @Override
    public void showNoNetworkPage() {
        // A missing network is shown with the panel's empty state, not with a message.
        callHelper.showEmpty();
    }

    @Override
    public void showDetailError(String msg) {
        callHelper.showMessage(msg);
    }

    @Override
    public void showDetail(CustomerDetailModel item) {
        binding.setCustomerDetail(item);
    }

    /**
     * A retry from the CallPanel reloads with the same customerId read in onCreateView.
     */
    @Override
    public void onRetry() {
        loadDetail();
    }

    /**
     * The presenter is exposed typed as the action interface; it is null until onCreateView has
     * run.
     */
    public CustomerDetailActionListener getPresenter() {
        return presenter;
    }

    @Override
    public void showErrorToast(int stringId) {
        showToast(stringId);
    }

    @Override
    public void showErrorToast(String error) {
        showToast(error);
    }
}
