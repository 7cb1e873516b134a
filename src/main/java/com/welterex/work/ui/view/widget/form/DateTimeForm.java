/*
 * Shows a date-time as text in an arrow text box and lets the user change it through a
 * DateTimePickerDialog opened on tap. setDate seeds both the calendar that gives the dialog its
 * starting fields and the shown text. onResult writes the picked text back into the view and into
 * paramValue, and can append seconds. setShowSeconds must be called before setDate, because
 * setDate reads showSeconds to choose its format.
 */
package com.welterex.work.ui.view.widget.form;

import android.content.Context;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.welterex.work.R;
import com.welterex.work.ui.view.widget.dialog.DateTimePickerDialog;
import com.welterex.work.utils.DateFormatUtil;

import java.util.Calendar;
import java.util.Date;

/**
 * 日期选择视图
 */
public class DateTimeForm extends BaseForm implements
        View.OnClickListener, DateTimePickerDialog.DateTimeListener {

    /**
     * Holds the date last passed to setDate, or the creation time if setDate was never called. It
     * is read only when the picker is first built.
     */
    private Calendar calendar = Calendar.getInstance();
    private DateTimePickerDialog pickerDialog;
    private TextView timeView;
    private boolean showSeconds = false;

    public DateTimeForm(Context context) {
        super(context);
    }


    @Override
    protected View createView(Context context) {
        //带箭头的文本框
        timeView = createArrowEditText(context);
        timeView.setOnClickListener(this);
        return timeView;
    }

    @Override
    public void onClick(View v) {
        // These starting fields reach the dialog only when it is first created. Later taps reuse
        // the same dialog, so a setDate after the first tap does not move the picker's starting
        // position.
        int initYear = calendar.get(Calendar.YEAR);
        int initMonth = calendar.get(Calendar.MONTH);
        int initDay = calendar.get(Calendar.DAY_OF_MONTH);
        int initHour = calendar.get(Calendar.HOUR_OF_DAY);
        int initMinute = calendar.get(Calendar.MINUTE);

        if (pickerDialog == null) {
            pickerDialog = new DateTimePickerDialog(
                    getContext(), this, initYear, initMonth, initDay,
                    initHour, initMinute
            );
        }
        pickerDialog.show();
    }

    @Override
    public void onResult(CharSequence result) {
        // The picker is given only year through minute, so the seconds come from the current clock
        // and not from the user.
        if (showSeconds) {
            result = result + ":" + DateFormatUtil.padTwoDigitsNumber(Calendar.getInstance().get(Calendar.SECOND));
        }
        timeView.setText(result);
        paramValue = result.toString();
        hideError();
    }

    @Override
    public String getNameAndValue() {
        String value = timeView.getText().toString();
        // Returns null for an empty box, which leaves this form out of name/value summaries.
        // Otherwise it returns the title, the colon string, then the text.
        return TextUtils.isEmpty(value) ? null : getTitle() + getContext().getString(R.string.colon) + value;
    }

    public DateTimeForm setTitleRes(@StringRes int titleRes) {
        super.setTitleValue(titleRes);
        return this;
    }

    public DateTimeForm setName(String name) {
        this.paramName = name;
        return this;
    }

    public DateTimeForm setValue(String value) {
        timeView.setText(value);
        this.paramValue = value;
        return this;
    }

    /**
     * 设置显示的日期
     *
     * @param time {@link Date}实例
     */
    public DateTimeForm setDate(Date time) {
        calendar.setTime(time);
        // The format is chosen at call time. Calling setShowSeconds after setDate does not
        // reformat text that is already shown.
        String format = showSeconds ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd HH:mm";
        setValue(DateFormatUtil.formatMillis(time.getTime(), format));
        return this;
    }

    /**
     * 设置是否显示秒数
     *
     * @param show 是否显示秒数
     */
    public DateTimeForm setShowSeconds(boolean show) {
        this.showSeconds = show;
        return this;
    }

}
