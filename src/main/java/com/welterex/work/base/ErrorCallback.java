package com.welterex.work.base;

/**
 * Shared hook that every request callback type here extends: the session is no longer valid
 * (HTTP 401), with the server's message.
 */
public interface ErrorCallback {
    void onUnauthorized(String error);
}
