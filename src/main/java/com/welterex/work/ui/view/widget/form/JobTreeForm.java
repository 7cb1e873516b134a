/*
 * A TreeViewForm whose tap runs the inherited click handling and then also opens the job tree list
 * screen.
 */
package com.welterex.work.ui.view.widget.form;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.welterex.work.ui.activity.other.JobTreeListActivity;

public class JobTreeForm extends TreeViewForm {

    public JobTreeForm(Context context) {
        super(context);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        getContext().startActivity(new Intent(getContext(), JobTreeListActivity.class));
    }
}
