/*
 * How a screen shows a loaded list or why it failed.
 */
package com.welterex.work.base;

import java.util.List;

public interface ListDataCallback<T> {
    void showList(List<T> datas);
    void showNoNetwork();
    void showError(String error);
    void showListError(String error);
}
