/*
 * Shows two 24-hour TimePicker widgets for a start and an end time, both starting at the same hour
 * and minute, and keeps an HH:mm ~ HH:mm title in step with them. updateTitle is the single place
 * that stores all four values, so onTimeChanged passes the changed pair together with the other
 * picker's stored pair. Confirming sends the two zero-padded times to TimePickerListener;
 * cancelling only dismisses the dialog.
 */
package com.welterex.work.ui.view.widget.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.TimePicker;

import com.welterex.work.R;

public class TimePickerDialog extends AlertDialog implements View.OnClickListener, TimePicker.OnTimeChangedListener {
	
	private TimePicker startPicker;
	
	private TimePicker endPicker;
	
	private TextView titleView;
	
	private Button positiveButton;
	
	private Button negativeButton;
	
	private CharSequence title;
	
	private int startHour;
	
	private int endHour;
	
	private int startMinute;
	
	private int endMinute;
	
	private TimePickerListener listener;
	
	public TimePickerDialog(@NonNull Context context, TimePickerListener listener, int hour, int minute) {
		super(context);
		this.listener = listener;
		startHour = hour;
		endHour = hour;
		startMinute = minute;
		endMinute = minute;
		initView();
	}
	
	private void initView() {
		LayoutInflater inflater = LayoutInflater.from(this.getContext());
		View view = inflater.inflate(R.layout.time_picker_dialog, null);
		this.setView(view);
		startPicker = view.findViewById(R.id.timePickerOne);
		endPicker = view.findViewById(R.id.timePickerTwo);
		startPicker.setIs24HourView(true);
		endPicker.setIs24HourView(true);
		startPicker.setCurrentHour(startHour);
		startPicker.setCurrentMinute(startMinute);
		endPicker.setCurrentHour(endHour);
		endPicker.setCurrentMinute(endMinute);
		// Listeners are attached after the initial values are set, and the title is built
		// explicitly below.
		startPicker.setOnTimeChangedListener(this);
		endPicker.setOnTimeChangedListener(this);
		titleView = view.findViewById(R.id.tvDialogTitle);
		updateTitle(startHour, startMinute, endHour, endMinute);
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
		}
	}
	
	@Override
	public void onTimeChanged(TimePicker view, int hour, int minute) {
		// Any picker other than timePickerOne is treated as the end picker.
		if (view.getId() == R.id.timePickerOne) {
			updateTitle(hour, minute, endHour, endMinute);
		}
		else {
			updateTitle(startHour, startMinute, hour, minute);
		}
	}
	
	private void updateTitle(int startHour, int startMinute, int endHour, int endMinute) {
		// Storing the values here keeps the fields equal to what the title shows, and those fields
		// are what notifyConfirm later formats.
		this.startHour = startHour;
		this.startMinute = startMinute;
		this.endHour = endHour;
		this.endMinute = endMinute;
		// Example: a start of 8:05 and an end of 17:30 give 08:05 ~ 17:30.
		setTitle(formatHour(startHour) + ":" + formatMinute(startMinute) + " ~ " + formatHour(endHour) + ":" + formatMinute(endMinute));
	}
	
	private String formatHour(int hour) {
		// Only values up to 9 are padded, so 24-hour hours 0..23 and minutes 0..59 always come out
		// as two digits.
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
			startPicker.clearFocus();
			endPicker.clearFocus();
			// Uses the fields last written by updateTitle; the example above would call
			// onRangeSelected with 08:05 and 17:30.
			listener.onRangeSelected(formatHour(startHour) + ":" + formatMinute(startMinute), formatHour(endHour) + ":" + formatMinute(endMinute));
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
	
	public interface TimePickerListener {
		void onRangeSelected(String startTime, String endTime);
	}
	
}
