/*
 * Shows a start and an end DatePicker and returns the picked dates to
 * OrgReportDatePickerDialogListener. The dialog's own title view is hidden, so the dates appear
 * only in the start and end labels. The nested builder writes the initial dates and the mode into
 * static fields before constructing the dialog, because initView reads them, and every instance
 * shares those statics. The department label is published as App.employeeNameView while the dialog
 * is open and withdrawn in onStop. A row that opens SelectAddressBookActivity is shown only for
 * two stored permission values.
 */
package com.welterex.work.ui.view.widget.dialog;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.annotation.StringRes;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welterex.work.App;
import com.welterex.work.R;
import com.welterex.work.ui.activity.employee.SelectAddressBookActivity;

import java.util.Calendar;

/**
 * 日期选择对话框
 */
public class OrgReportDatePickerDialog extends AlertDialog implements View.OnClickListener, DatePicker.OnDateChangedListener {

	/**常规日期选择器*/
	private static final int MODE_DATE = 1;

	/**开始&结束日期一起选择*/
	private static final int MODE_DATE_RANGE = 2;

	/**月份日期选择器*/
	private static final int MODE_YEAR_MONTH = 3;

	private TextView titleView;

	private Button positiveButton;

	private Button negativeButton;

	private CharSequence title;

	public static final DatePicker.OnDateChangedListener emptyListener = null;

	/**
	 * In the shown code only the builder assigns it, always to MODE_DATE_RANGE. A dialog
	 * constructed directly uses the value already left in the static.
	 */
	private static int mode = MODE_DATE;

	private OrgReportDatePickerDialogListener listener;

	private DatePicker startPicker;

	private DatePicker endPicker;

	private TextView startTimeView;

	private TextView endTimeView;
	/**
	 * The department label of this dialog.
	 */
	private TextView departmentView;

	private static int startYear;

	private static int startMonth;

	private static int startDay;

	private static int endYear;

	private static int endMonth;

	private static int endDay;

	/**
	 * One Calendar is shared by every instance. Only year, month and day are set on it, so the
	 * time of day stays at the moment the class was initialised.
	 */
	private static Calendar calendar = Calendar.getInstance();

	private Object tag;

	private LinearLayout permissionLayout;

	private boolean titleReset = true;

	public OrgReportDatePickerDialog(Context context) {
		super(context);
		initView();
	}

	private void initView() {
		LayoutInflater layoutInflatre = LayoutInflater.from(this.getContext());
		View view = layoutInflatre.inflate(R.layout.orgstargdatepickerdialog, null);
		this.setView(view);
		startPicker = view.findViewById(R.id.datePicker);
		endPicker = view.findViewById(R.id.enddatePicker);
		titleView = view.findViewById(R.id.tvDialogTitle);
		titleView.setText(title);
		// The title view is hidden, so titles set through setTitle are written to it but never
		// seen.
		titleView.setVisibility(View.GONE);
		endTimeView = view.findViewById(R.id.tvEndTime);
		startTimeView = view.findViewById(R.id.tvStartTime);
		positiveButton = view.findViewById(R.id.btDialogPositive);
		negativeButton = view.findViewById(R.id.btDialogNegative);
		departmentView = view.findViewById(R.id.bumen_name);
		// The label is also assigned to App.employeeNameView.
		App.employeeNameView = departmentView;
		permissionLayout = view.findViewById(R.id.xingchengbumen);
		// Mode 0 is MODE_PRIVATE. A missing key reads as an empty string, which matches neither
		// value and hides the row.
		SharedPreferences sp2 = getContext().getSharedPreferences("Genjin", 0);
		String str_quanxian = sp2.getString("QuanXian", "");
		if (str_quanxian.equals("所有")) {
			permissionLayout.setVisibility(View.VISIBLE);
		} else if (str_quanxian.equals("本店")) {
			permissionLayout.setVisibility(View.VISIBLE);
		} else {
			permissionLayout.setVisibility(View.GONE);
		}
		// Opening the address book screen does not dismiss this dialog, so App.employeeNameView
		// still points at its label while that screen is open.
		permissionLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getContext(), SelectAddressBookActivity.class);
				getContext().startActivity(intent);
			}
		});
		positiveButton.setOnClickListener(this);
		negativeButton.setOnClickListener(this);

		// In year-month mode the start day is forced to 1 before the picker is initialised, and
		// the static keeps that value for later dialogs.
		if (mode == MODE_YEAR_MONTH) {
			startDay = 1;
		}

		startPicker.init(startYear, startMonth, startDay, this);
		updateDisplay(startPicker, startYear, startMonth, startDay);

		endPicker.init(endYear, endMonth, endDay, this);
		updateDisplay(endPicker, endYear, endMonth, endDay);

		if (mode == MODE_YEAR_MONTH) {
			startTimeView.setVisibility(View.GONE);
			endTimeView.setVisibility(View.GONE);
			endPicker.setVisibility(View.GONE);
		}

		if (mode == MODE_DATE) {
			startTimeView.setVisibility(View.GONE);
			endTimeView.setVisibility(View.GONE);
			endPicker.setVisibility(View.GONE);
		}
	}

	@Override
	public void onDateChanged(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
		// Re-initialising with the new date registers this dialog as the listener again, then the
		// matching label or title is refreshed.
		datePicker.init(year, monthOfYear, dayOfMonth, this);
		updateDisplay(datePicker, year, monthOfYear, dayOfMonth);
	}

	private void updateDisplay(DatePicker datePicker, int year, int month, int day) {
		// Text is rendered only when spinners are shown. With the calendar view shown, range mode
		// falls back to the default title once.
		if (!datePicker.getCalendarViewShown()) {
			calendar.set(Calendar.YEAR, year);
			calendar.set(Calendar.MONTH, month);
			calendar.set(Calendar.DAY_OF_MONTH, day);
			String dateStr = DateUtils.formatDateTime(getContext(), calendar.getTimeInMillis(),
					DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_ABBREV_MONTH | DateUtils.FORMAT_ABBREV_WEEKDAY);

			if (mode == MODE_DATE) {
				setTitle(dateStr);
			} else if (mode == MODE_DATE_RANGE) {
				if (datePicker.getId() == R.id.datePicker) {
					startTimeView.setText(getContext().getString(R.string.date_picker_dialog_start_time_label) + dateStr);
				} else if (datePicker.getId() == R.id.enddatePicker) {
					endTimeView.setText(getContext().getString(R.string.date_picker_dialog_end_time_label) + dateStr);
				}
			} else if (mode == MODE_YEAR_MONTH) {
				// Months are zero-based, so month index 0 is shown as 1.
				setTitle(year + getContext().getString(R.string.year_unit) + (month + 1) + getContext().getString(R.string.month_unit));
			}

			titleReset = true;
		} else {
			// resetTitle
			if (mode == MODE_DATE_RANGE && titleReset) {
				// The flag is cleared first, so later calendar-view updates leave the current
				// title alone.
				titleReset = false;
				setTitle(R.string.date_picker_dialog_title);
			}
		}
	}

	@Override
	public void setTitle(@StringRes int titleId) {
		this.setTitle(this.getContext().getResources().getString(titleId));
	}

	@Override
	public void setTitle(CharSequence title) {
		this.title = title;
		if (titleView != null && !TextUtils.isEmpty(title)) {
			titleView.setText(this.title);
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// The label is gone with the dialog, so App no longer holds it.
		if (App.employeeNameView == departmentView) {
			// The identity check leaves in place a label installed by a newer dialog.
			App.employeeNameView = null;
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btDialogPositive) {
			// Dismissing first runs onStop, so App.employeeNameView is already released by the
			// time the listener is called.
			this.dismiss();
			notifyConfirm();
		} else if (v.getId() == R.id.btDialogNegative) {
			this.dismiss();
			if (listener != null) {
				startPicker.clearFocus();
				listener.onCancel();
			}
		}
	}

	private void notifyConfirm() {
		if (listener != null) {
			// Clearing focus commits a value still being typed into the picker before it is read.
			// Months are passed zero-based.
			startPicker.clearFocus();
			listener.onConfirm(startPicker, startPicker.getYear(), startPicker.getMonth(), startPicker.getDayOfMonth(), endPicker.getYear(), endPicker.getMonth(),
					endPicker.getDayOfMonth());
		}
	}

	public void setTag(Object tag) {
		this.tag = tag;
	}

	public static class OrgReportDatePickerDialogBuilder {

		private OrgReportDatePickerDialog dialog;

		/**
		 * The statics are assigned before the constructor runs, because initView reads them. The
		 * listener is read only on clicks, so it can be set afterwards.
		 */
		public OrgReportDatePickerDialogBuilder(Context context, OrgReportDatePickerDialogListener listener, int startYear, int startMonth, int startDay, int endYear, int endMonth,
				int endDay) {
			OrgReportDatePickerDialog.startYear = startYear;
			OrgReportDatePickerDialog.startMonth = startMonth;
			OrgReportDatePickerDialog.startDay = startDay;
			OrgReportDatePickerDialog.endYear = endYear;
			OrgReportDatePickerDialog.endMonth = endMonth;
			OrgReportDatePickerDialog.endDay = endDay;
			OrgReportDatePickerDialog.mode = MODE_DATE_RANGE;
			dialog = new OrgReportDatePickerDialog(context);
			dialog.listener = listener;
		}

		/**
		 * The title view is hidden in this dialog, so this changes only the stored title text.
		 */
		public OrgReportDatePickerDialogBuilder setTitle(CharSequence title) {
			dialog.setTitle(title);
			return this;
		}

		public void show() {
			showWithTag("alert");
		}

		public void showWithTag(String tag) {
			dialog.setTag(tag);
			dialog.show();
		}

	}

	public interface OrgReportDatePickerDialogListener {
		void onConfirm(DatePicker v, int startYear, int startMonth, int startDayOfMonth, int endYear, int endMonth, int endDayOfMonth);

		void onCancel();
	}

}
