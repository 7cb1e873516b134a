/*
 * Shows a tappable field whose value comes back by local broadcast, not from a dialog inside this
 * class. Each tap registers a receiver for the SELECT_ORG_STORE_TREE action with
 * LocalBroadcastManager. When a matching broadcast arrives, the receiver copies the selected value
 * into paramValue and the selected name into the shown text, then unregisters itself.
 * getNameAndValue reads only the shown text, so prefilling needs both setValue and setText.
 */
package com.welterex.work.ui.view.widget.form;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.welterex.work.R;
import com.welterex.work.utils.LogUtils;
import com.welterex.work.utils.ToastUtil;

public class TreeViewForm extends BaseForm implements View.OnClickListener {
    private TextView valueView;

    /**
     * Built on the first tap and reused afterwards; it removes itself after each broadcast, so
     * every tap listens for one result only.
     */
    private BroadcastReceiver selectReceiver;

    public TreeViewForm(Context context) {
        super(context);
    }

    @Override
    protected View createView(Context context) {
        valueView = createArrowEditText(context);
        valueView.setOnClickListener(this);
        return valueView;
    }

    @Override
    public void onClick(View view) {
        if (selectReceiver == null) {
            selectReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    LogUtils.log("action   ====>>>>   "
                            + intent.getAction());
                    Bundle bundle = intent
                            .getExtras();
                    // With no extras at all the pick counts as failed and a toast is shown; the
                    // earlier value and text stay.
                    if (bundle != null) {
                        boolean cancel = bundle
                                .getBoolean("fsx.intent.extra.SELECT_CANCEL");

                        // A broadcast whose cancel extra is true leaves both value and text
                        // unchanged.
                        if (!cancel) {
                            paramValue = bundle
                                    .getString("fsx.intent.extra.SELECT_VALUE");

                            valueView.setText(bundle
                                    .getString("fsx.intent.extra.SELECT_NAME"));
                            hideError();
                        }
                    } else {
                        ToastUtil.showToast(R.string.select_fail);
                    }

                    // Runs on every path, including cancel and failure, so later broadcasts are
                    // ignored until the user taps again.
                    LocalBroadcastManager
                            .getInstance(getContext())
                            .unregisterReceiver(selectReceiver);
                }
            };
        }

        LocalBroadcastManager
                .getInstance(getContext())
                .registerReceiver(selectReceiver,
                        new IntentFilter("fsx.intent.action.SELECT_ORG_STORE_TREE"));
    }

    @Override
    public String getNameAndValue() {
        String value = valueView.getText().toString();

        return TextUtils.isEmpty(value) ? null : getTitle() + getContext().getString(R.string.colon) + value;
    }

    public TreeViewForm setTitleRes(@StringRes int titleRes) {
        super.setTitleValue(titleRes);

        return this;
    }

    public TreeViewForm setKey(String key) {
        this.paramName = key;

        return this;
    }

    public TreeViewForm setValue(String value) {
        this.paramValue = value;

        return this;
    }

    public TreeViewForm setText(String text) {
        valueView.setText(text);

        return this;
    }
}
