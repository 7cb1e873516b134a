/*
 * Request callback where an int code tells which request answered.
 */
package com.welterex.work.base;

public interface ParamsResultCallback extends ErrorCallback {
    <T> void onSuccess(T object, int what);
    void onFailure(String error, int what);
    void onNoNetwork(int what);
}
