/*
 * Form row whose value is picked on another screen. A tap starts a selection activity chosen by
 * selectMode and registers a local broadcast receiver for that mode's result action. When the
 * result arrives, the receiver reads the name, value and model extras, fills the text view and
 * paramValue, and calls the two optional listeners. It then unregisters itself. The receiver
 * object is made once and reused on later taps, each time registered with the filter for the
 * current mode.
 */
package com.welterex.work.ui.view.widget.form;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.StringRes;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.welterex.work.R;
import com.welterex.work.ui.activity.customer.CustomerSelectListActivity;
import com.welterex.work.ui.activity.employee.SelectAddressBookActivity;
import com.welterex.work.ui.activity.house.HouseSearchHouseDicActivity;
import com.welterex.work.ui.activity.house.HouseSelectAllListActivity;
import com.welterex.work.ui.activity.house.HouseSelectListActivity;
import com.welterex.work.utils.LogUtils;
import com.welterex.work.utils.ToastUtil;

/**
 * 搜索某项内容后填充
 */
public class SearchForm extends BaseForm implements View.OnClickListener {
    protected TextView valueView;
    /**
     * Chooses the screen and result action in onClick; any value other than -1 to 3 behaves like
     * 0.
     */
    private int selectMode = 0;
    // -1：全部房源
    // 0：楼盘字典（默认）
    // 1：房源列表
    // 2：客户 3：员工通讯录

    public SearchForm(Context context) {
        this(context, null);
    }

    public SearchForm(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View createView(Context context) {
        valueView = createArrowEditText(context);
        valueView.setOnClickListener(this);
        return valueView;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        String resultAction;
        // Modes -1 and 1 open different screens but listen for the same SELECT_HOUSE action.
        switch (selectMode) {
            case -1:
                intent.setClass(v.getContext(), HouseSelectAllListActivity.class);
                resultAction = "fsx.intent.action.SELECT_HOUSE";
                break;
            case 0:
                intent.setClass(v.getContext(), HouseSearchHouseDicActivity.class);
                resultAction = "fsx.intent.action.SELECT_HOUSE_DIC";
                break;
            case 1:
                intent.setClass(v.getContext(), HouseSelectListActivity.class);
                resultAction = "fsx.intent.action.SELECT_HOUSE";
                break;
            case 2:
                intent.setClass(v.getContext(), CustomerSelectListActivity.class);
                resultAction = "fsx.intent.action.SELECT_CUSTOMER";
                break;
            case 3:
                intent.setClass(v.getContext(), SelectAddressBookActivity.class);
                resultAction = "fsx.intent.action.SELECT_EMPLOYEE";
                break;
            default:
                intent.setClass(v.getContext(), HouseSearchHouseDicActivity.class);
                resultAction = "fsx.intent.action.SELECT_HOUSE_DIC";
                break;
        }
        // The activity is started first and the receiver registered right after, in the same click
        // handler.
        v.getContext().startActivity(intent);
        if (resultReceiver == null) {
            resultReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    LogUtils.log("action " + intent.getAction());
                    Bundle rev = intent.getExtras();
                    // A broadcast with no extras counts as a failed selection and only shows a
                    // toast.
                    if (rev == null) {
                        ToastUtil.showToast(R.string.select_fail);
                    } else if (!rev.getBoolean("fsx.intent.extra.SELECT_CANCEL")) {
                        String name = rev.getString("fsx.intent.extra.SELECT_NAME");
                        // paramValue is set before the listeners run, so selectListener receives
                        // the new value.
                        paramValue = rev.getString("fsx.intent.extra.SELECT_VALUE");
                        Parcelable object = rev.getParcelable("fsx.intent.extra.SELECT_MODEL");
                        valueView.setText(name);
                        if (selectListener != null) {
                            selectListener.onValuesSelected(name, paramValue);
                        }
                        // modelListener is held without its type argument, so the parcelable is
                        // passed unchecked; the caller's T must match what the selection screen
                        // sends.
                        if (modelListener != null) {
                            //noinspection unchecked
                            modelListener.onResult(object);
                        }
                        hideError();
                    }
                    // Runs for every broadcast, cancelled or not, so each tap leaves at most one
                    // registration behind.
                    LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(resultReceiver);
                }
            };
        }
        // Goes through LocalBroadcastManager, so only in-app broadcasts carrying the current
        // mode's action reach the receiver.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(resultReceiver, new IntentFilter(resultAction));
    }

    @Override
    public String getNameAndValue() {
        String value = valueView.getText().toString(); // 取所见的值即可
        if (TextUtils.isEmpty(value)) {
            return null;
        } else {
            return getTitle() + getContext().getString(R.string.colon) + value;
        }
    }

    /*
     * #####################
     *      展示内容
     * #####################
     */
    private OnValuesSelectedListener selectListener;
    private BroadcastReceiver resultReceiver;
    private ValueCallback modelListener;

    public SearchForm withSelectMode(int selectMode) {
        this.selectMode = selectMode;
        return this;
    }

    public SearchForm withSelectListener(OnValuesSelectedListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }

    /**
     * The type parameter only checks the caller's callback; the field keeps it without T.
     */
    public <T> SearchForm withModelListener(ValueCallback<T> callback) {
        this.modelListener = callback;
        return this;
    }


    public SearchForm withTitleRes(@StringRes int titleRes) {
        super.setTitleValue(titleRes);
        return this;
    }


    public SearchForm withName(String name) {
        this.paramName = name;
        return this;
    }

    public SearchForm withValue(String value) {
        // Sets paramValue without changing the shown text; pair it with withDisplayText for a
        // prefilled row.
        this.paramValue = value;
        return this;
    }

    public SearchForm withDisplayText(String text) {
        // Needs valueView from createView; before that view exists it is null.
        valueView.setText(text);
        return this;
    }

    public String getValue() {
        // Returns the shown name, which can differ from paramValue.
        return valueView.getText().toString();
    }
}
