/*
 * Contract for submitting a sign from sign_type, train_id, remarks, coordinates and address.
 */
package com.welterex.work.contract.mine;

public interface SignPresenter {
    void submitSign(String sign_type, String train_id, String remarks, double longitude, double latitude,
            String address);

}
