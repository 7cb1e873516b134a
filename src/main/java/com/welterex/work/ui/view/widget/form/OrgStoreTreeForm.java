/*
 * A tree-selection form item that, after the parent's tap handling, opens OrgStoreTreeListActivity
 * and passes the chosen type as the "type" extra.
 */
package com.welterex.work.ui.view.widget.form;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.welterex.work.ui.activity.other.OrgStoreTreeListActivity;

/**
 * 组织机构树表单项
 */

public class OrgStoreTreeForm extends TreeViewForm {

    private String type;
    public OrgStoreTreeForm(Context context) {
        super(context);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        getContext().startActivity(new Intent(getContext(),
                OrgStoreTreeListActivity.class).putExtra("type", type));
    }

    public OrgStoreTreeForm setType(String type) {
        this.type = type;
        return this;
    }
}
