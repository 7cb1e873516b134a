package com.welterex.work.base;

/**
 * Typed callback for a single request: onFailure carries the server's error message,
 * onUnauthorized comes from ErrorCallback.
 */
public interface ObjectCallback<T> extends ErrorCallback {
    void onNoNetwork();
    void onSuccess(T object);
    void onFailure(String error);
}
