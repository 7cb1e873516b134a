/*
 * Callback that passes a selected key and its value as strings.
 */
package com.welterex.work.ui.view.widget.form;

public interface OnValuesSelectedListener {

    void onValuesSelected(String key, String value);
}
