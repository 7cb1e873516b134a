/*
 * Shows one DatePicker and one 24-hour TimePicker and keeps a title of the form year-MM-dd HH:mm
 * in step with them. The five fields start from the constructor arguments, and each change
 * listener overwrites its part before rebuilding the title. Confirming hands the title text itself
 * to DateTimeListener, so whatever setTitle last stored is what the caller receives.
 */
package com.welterex.work.ui.view.widget.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.welterex.work.R;

public class DateTimePickerDialog extends AlertDialog implements View.OnClickListener, DatePicker.OnDateChangedListener, TimePicker.OnTimeChangedListener {
	
	private DatePicker datePicker;
	
	private TimePicker timePicker;
	
	private TextView titleView;
	
	private Button positiveButton;
	
	private Button negativeButton;
	
	private CharSequence title;
	
	private int year;
	
	private int month;
	
	private int day;
	
	private int hour;
	
	private int minute;
	
	private DateTimeListener listener;
	
	public DateTimePickerDialog(@NonNull Context context, DateTimeListener listener, int year, int month, int day, int hour, int minute) {
		super(context);
		this.listener = listener;
		this.year = year;
		this.month = month;
		this.day = day;
		this.hour = hour;
		this.minute = minute;
		initView();
	}
	
	private void initView() {
		LayoutInflater inflater = LayoutInflater.from(this.getContext());
		View view = inflater.inflate(R.layout.date_time_picker_dialog, null);
		this.setView(view);
		datePicker = view.findViewById(R.id.datePicker);
		datePicker.init(year, month, day, this);
		timePicker = view.findViewById(R.id.timePicker);
		timePicker.setCurrentHour(hour);
		timePicker.setCurrentMinute(minute);
		timePicker.setIs24HourView(true);
		// The listener is attached after the initial hour and minute are set, and the title is
		// built explicitly a few lines below.
		timePicker.setOnTimeChangedListener(this);
		titleView = view.findViewById(R.id.tvDialogTitle);
		updateTitle(year, month, day, hour, minute);
		positiveButton = view.findViewById(R.id.btDialogPositive);
		negativeButton = view.findViewById(R.id.btDialogNegative);
		positiveButton.setOnClickListener(this);
		negativeButton.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btDialogPositive) {
			this.dismiss();
			notifyConfirm();
		}
		else if (v.getId() == R.id.btDialogNegative) {
			this.dismiss();
			// DateTimeListener has no cancel callback, so cancelling only dismisses the dialog and
			// clears focus.
			if (listener != null) {
				datePicker.clearFocus();
			}
		}
	}
	
	/**
	 * 日期变化监听
	 */
	@Override
	public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		this.year = year;
		this.month = monthOfYear;
		this.day = dayOfMonth;
		// The stored hour and minute fill the time part, so a date change keeps the chosen time.
		updateTitle(year, monthOfYear, dayOfMonth, hour, minute);
	}
	
	/**
	 * 时间变化监听
	 */
	@Override
	public void onTimeChanged(TimePicker view, int hour, int minute) {
		// The stored date fills the date part, so a time change keeps the chosen date.
		this.hour = hour;
		this.minute = minute;
		updateTitle(year, month, day, hour, minute);
	}
	
	private void updateTitle(int year, int month, int day, int hour, int minute) {
		// Example: month index 0, day 5, hour 9 and minute 30 give year-01-05 09:30.
		setTitle(year + "-" + formatMonth(month) + "-" + formatDay(day) + " " + formatHour(hour) + ":" + formatMinute(minute));
	}
	
	private String formatMonth(int month) {
		// Converts the zero-based month to 1..12 before padding; values up to 9 get a leading
		// zero.
		month = month + 1;
		if (month <= 9) {
			return "0" + month;
		}
		return String.valueOf(month);
	}
	
	private String formatDay(int day) {
		if (day <= 9) {
			return "0" + day;
		}
		return String.valueOf(day);
	}
	
	private String formatHour(int hour) {
		if (hour <= 9) {
			return "0" + hour;
		}
		return String.valueOf(hour);
	}
	
	public String formatMinute(int minute) {
		if (minute <= 9) {
			return "0" + minute;
		}
		return String.valueOf(minute);
	}
	
	private void notifyConfirm() {
		if (listener != null) {
			datePicker.clearFocus();
			// The result is the formatted title string, not the separate year, month, day, hour
			// and minute fields.
			listener.onResult(this.title);
		}
	}
	
	@Override
	public void setTitle(CharSequence title) {
		this.title = title;
		// An empty or null title is stored but never overwrites the view.
		if (titleView != null && !TextUtils.isEmpty(title)) {
			titleView.setText(this.title);
		}
	}
	
	public interface DateTimeListener {
		void onResult(CharSequence text);
	}
	
}
