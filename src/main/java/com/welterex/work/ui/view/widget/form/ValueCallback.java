/*
 * Generic callback that delivers one result of type T.
 */
package com.welterex.work.ui.view.widget.form;

public interface ValueCallback<T> {
    void onResult(T result);
}
