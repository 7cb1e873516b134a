/*
 * Entry point that resets one employee's password, chosen by employee id.
 */
package com.welterex.work.contract.resetpwd;

public interface ResetPasswordContract {
    void resetPassword(String empId);
}
