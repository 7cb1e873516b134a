/*
 * Request callback keyed by an int code, whose success also carries two extra arguments.
 */
package com.welterex.work.base;

public interface ResultCallback extends ErrorCallback {
    <T> void onSuccess(T object, int what, String arg1, Object arg2);
    void onFailure(String error, int what);
    void onNoNetwork(int what);
}
