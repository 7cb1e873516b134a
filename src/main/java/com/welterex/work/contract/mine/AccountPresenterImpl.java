/*
 * Runs account-number changes through one HideTelService and reports each result to a separate
 * view: updateAccount to the primary view, updateAccountPair to the dual-input view, deleteAccount
 * to the string-action view. Each call first checks that its view exists, shows loading, then
 * sends the request. Every reply path hides loading before it reports anything. A positive result
 * code counts as success and gives a success toast plus a view notice; any other code, failure or
 * no network gives an error toast. An unauthorized reply goes to showError instead.
 */
package com.welterex.work.contract.mine;

import com.welterex.work.R;
import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.base.BaseModel;
import com.welterex.work.employee2.HideTelService;
import com.welterex.work.employee2.HideTelServiceImpl;

public class AccountPresenterImpl implements AccountPresenter {
    /**
     * Created per presenter and shared by all three operations.
     */
    private HideTelService accountApi = new HideTelServiceImpl();
    private AccountPrimaryView primaryView;
    private DualInputView tertiaryView;
    private StringActionView secondaryView;
    private BaseListView quaternaryView;

    public AccountPresenterImpl(AccountPrimaryView primaryView, StringActionView secondaryView,
                                DualInputView tertiaryView) {
        // Three-view form; the fourth view is left null.
        this(primaryView, secondaryView, tertiaryView, null);
    }

    public AccountPresenterImpl(AccountPrimaryView primaryView, StringActionView secondaryView,
                                DualInputView tertiaryView,
                                BaseListView quaternaryView) {
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;
        this.quaternaryView = quaternaryView;
    }

    @Override
    public void updateAccount(String accountNumber) {
        // With no view to report to, the request is not sent and nothing happens.
        if (primaryView == null)
            return;
        primaryView.showLoading();
        accountApi.bindHideTel(accountNumber, new ObjectCallback<BaseModel<String>>() {
            @Override
            public void onSuccess(BaseModel<String> baseModel) {
                primaryView.hideLoading();
                // Success is a code above zero; for example, code 1 gives a success toast and
                // onAccountUpdated, while code 0 or -1 gives only an error toast with the server
                // message.
                if (baseModel.getCode() > 0) {
                    primaryView.showSuccessToast(baseModel.getMsg());
                    primaryView.onAccountUpdated();
                } else {
                    primaryView.showErrorToast(baseModel.getMsg());
                }
            }

            @Override
            public void onUnauthorized(String msg) {
                primaryView.hideLoading();
                // Unlike the other failures, this uses showError rather than a toast.
                primaryView.showError(msg);
            }

            @Override
            public void onNoNetwork() {
                primaryView.hideLoading();
                primaryView.showErrorToast(R.string.no_network);
            }

            @Override
            public void onFailure(String msg) {
                primaryView.hideLoading();
                primaryView.showErrorToast(msg);
            }
        });
    }


    @Override
    public void updateAccountPair(final String accountNumber, final String newAccountNumber) {
        // Same guard as updateAccount: a null dual-input view means no request and no feedback.
        if (tertiaryView == null)
            return;
        tertiaryView.showLoading();
        accountApi.updateHideTel(accountNumber, newAccountNumber, new ObjectCallback<BaseModel<String>>() {
            @Override
            public void onSuccess(BaseModel<String> baseModel) {
                tertiaryView.hideLoading();
                if (baseModel.getCode() > 0) {
                    tertiaryView.showSuccessToast(baseModel.getMsg());
                    // Receives the same two strings the caller passed, captured through the final
                    // parameters.
                    tertiaryView.onAccountPairUpdated(accountNumber, newAccountNumber);
                } else {
                    tertiaryView.showErrorToast(baseModel.getMsg());
                }
            }

            @Override
            public void onUnauthorized(String msg) {
                tertiaryView.hideLoading();
                tertiaryView.showError(msg);
            }

            @Override
            public void onNoNetwork() {
                tertiaryView.hideLoading();
                tertiaryView.showErrorToast(R.string.no_network);
            }

            @Override
            public void onFailure(String msg) {
                tertiaryView.hideLoading();
                tertiaryView.showErrorToast(msg);
            }
        });
    }

    @Override
    public void deleteAccount(final String accountNumber) {
        // A null string-action view skips the delete entirely.
        if (secondaryView == null)
            return;
        secondaryView.showLoading();
        accountApi.deleteHideTel(accountNumber, new ObjectCallback<BaseModel<String>>() {
            @Override
            public void onSuccess(BaseModel<String> baseModel) {
                secondaryView.hideLoading();
                if (baseModel.getCode() > 0) {
                    secondaryView.showSuccessToast(baseModel.getMsg());
                    // Called only on a positive code, with the number captured from the original
                    // call.
                    secondaryView.onAccountDeleted(accountNumber);
                } else {
                    secondaryView.showErrorToast(baseModel.getMsg());
                }
            }

            @Override
            public void onUnauthorized(String msg) {
                secondaryView.hideLoading();
                secondaryView.showError(msg);
            }

            @Override
            public void onNoNetwork() {
                secondaryView.hideLoading();
                secondaryView.showErrorToast(R.string.no_network);
            }

            @Override
            public void onFailure(String msg) {
                secondaryView.hideLoading();
                secondaryView.showErrorToast(msg);
            }
        });
    }
}
