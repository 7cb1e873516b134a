/*
 * Contract for submitting a password change from three entered strings.
 */
package com.welterex.work.contract.mine;

public interface ChangePasswordPresenter {
    void changePassword(String oldPassword, String newPassword, String newPasswordRepeat);
}
