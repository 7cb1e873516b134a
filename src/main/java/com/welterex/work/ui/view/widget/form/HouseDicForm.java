/*
 * A text field with a search icon: tapping the icon opens the house search screen and registers a
 * local broadcast receiver that carries the selection back. A received name fills the field and
 * the received value goes into paramValue, while getParamValue and getNameAndValue read the
 * field's text. The user can also type into the EditText directly.
 */
package com.welterex.work.ui.view.widget.form;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welterex.work.R;
import com.welterex.work.ui.activity.house.HouseSearchHouseDicActivity;
import com.welterex.work.utils.DensityUtils;
import com.welterex.work.utils.LogUtils;
import com.welterex.work.utils.ToastUtil;

public class HouseDicForm extends BaseForm implements View.OnClickListener {

    private EditText editText;
    private BroadcastReceiver selectReceiver;

    public HouseDicForm(Context context) {
        super(context);
    }

    @Override
    protected View createView(Context context) {
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);

        editText = new EditText(context);
        editText.setTextSize(14);
        editText.setSingleLine();
        editText.setMaxLines(1);
        editText.setTextColor(ContextCompat.getColor(context, R.color.colorFormEdit));
        editText.setHintTextColor(ContextCompat.getColor(context, R.color.colorFormEditHint));
        editText.setBackgroundColor(ContextCompat.getColor(context, R.color.colorFormEditBackground));
        // The zero-width weighted field fills the row to the left of the icon.
        editText.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        linearLayout.addView(editText);

        ImageView imageView = new ImageView(context);
        // The icon wraps its image, and 4dp of padding on each side widens its touch area.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        int padding = DensityUtils.dpToPx(4);
        imageView.setPadding(padding, padding, padding, padding);
        imageView.setLayoutParams(layoutParams);
        imageView.setImageResource(R.drawable.ic_search_gray);
        imageView.setOnClickListener(this);
        linearLayout.addView(imageView);
        return linearLayout;
    }

    @Override
    public void onClick(View v) {
        // The search screen is started before the receiver is registered; its result comes back
        // later as a broadcast on the action below.
        v.getContext().startActivity(new Intent(v.getContext(), HouseSearchHouseDicActivity.class));
        // The receiver is built once, and later taps register the same instance again.
        if (selectReceiver == null) {
            selectReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    LogUtils.log("action " + intent.getAction());
                    Bundle extras = intent.getExtras();
                    // A broadcast without extras shows a failure toast and leaves the field
                    // unchanged.
                    if (extras != null) {
                        // When the cancel flag is set, the field and paramValue keep their current
                        // values.
                        if (!extras.getBoolean("fsx.intent.extra.SELECT_CANCEL")) {
                            String text = extras.getString("fsx.intent.extra.SELECT_NAME");
                            // The value is stored apart from the shown name, but getParamValue
                            // still returns the text.
                            paramValue = extras.getString("fsx.intent.extra.SELECT_VALUE");
                            editText.setText(text);
                            hideError();
                        }
                    } else {
                        ToastUtil.showToast(R.string.select_fail);
                    }
                    // Unregisters after every broadcast, so another result needs another tap.
                    LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(selectReceiver);
                }
            };
        }

        LocalBroadcastManager.getInstance(getContext()).registerReceiver(selectReceiver, new IntentFilter("fsx.intent.action.SELECT_HOUSE_DIC"));
    }

    @Override
    public String getParamValue() {
        return editText.getText().toString();
    }

    public HouseDicForm setHintRes(@StringRes int res) {
        editText.setHint(res);
        return this;
    }

    public HouseDicForm setTitleRes(@StringRes int res) {
        super.setTitleValue(res);
        return this;
    }

    public HouseDicForm setName(String name) {
        paramName = name;
        return this;
    }

    @Override
    protected boolean hasValue() {
        return !TextUtils.isEmpty(editText.getText().toString());
    }

    @Override
    public String getNameAndValue() {
        String value = editText.getText().toString();
        // Returns null for an empty field; otherwise it joins the title, the colon string and the
        // text.
        return TextUtils.isEmpty(value) ? null : getTitle() + getContext().getString(R.string.colon) + value;
    }
}
