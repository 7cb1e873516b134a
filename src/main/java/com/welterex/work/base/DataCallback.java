/*
 * How a screen shows one loaded object or why it failed.
 */
package com.welterex.work.base;

public interface DataCallback<T> {
    void showData(T data);
    void showNoNetwork();
    void showError(String error);
    void showDataError(String error);
}
