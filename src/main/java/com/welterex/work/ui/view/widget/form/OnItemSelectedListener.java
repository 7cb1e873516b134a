/*
 * Callback that receives the data model a user picked from a list.
 */
package com.welterex.work.ui.view.widget.form;

import com.welterex.work.data.model.BaseDataModel;

public interface OnItemSelectedListener {

    void onItemSelected(BaseDataModel model);
}
