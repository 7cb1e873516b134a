/*
 * Declares three account-number operations: update one, replace one with another, delete one.
 */
package com.welterex.work.contract.mine;

public interface AccountPresenter {
    void updateAccount(String accountNumber);

    void updateAccountPair(String accountNumber, String newAccountNumber);

    void deleteAccount(String accountNumber);
}
