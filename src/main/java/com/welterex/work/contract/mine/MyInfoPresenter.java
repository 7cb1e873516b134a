/*
 * Contract for loading MyInfo data, taking no parameters.
 */
package com.welterex.work.contract.mine;

public interface MyInfoPresenter {
    void loadMyInfo();
}
