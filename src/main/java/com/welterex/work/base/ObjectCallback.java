package com.welterex.work.base;

/**
 * Typed callback for a single request; onError comes from ErrorCallback.
 */
public interface ObjectCallback<T> extends ErrorCallback {
    void onNoNetwork();
    void onSuccess(T object);
    void onFailure(String error);
}
