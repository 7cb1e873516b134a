package com.welterex.work.base;

/**
 * Shared error hook that every request callback type here extends.
 */
public interface ErrorCallback {
    void onError(String error);
}
