/*
 * Shows a dialog with one or two DatePicker widgets from the datepicker_dialog layout and reports
 * the picked start and end dates through DatePickerDialogListener. The nested builder writes the
 * initial dates and the mode into static fields and only then constructs the dialog, because
 * initView reads those fields while it builds the views. Each date change re-initialises the
 * picker, and updateDisplay renders the date as the title or as a start or end label, depending on
 * mode. The fields are static, so every instance shares them and the latest builder call wins.
 */
package com.welterex.work.ui.view.widget.dialog;

import android.content.Context;
import android.support.annotation.StringRes;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import com.welterex.work.R;

import java.util.Calendar;

/**
 * 日期选择对话框
 */
public class DatePickerDialog extends AlertDialog implements View.OnClickListener, DatePicker.OnDateChangedListener {
	
	
	/**常规日期选择器*/
	public static final int MODE_DATE = 1;
	
	/**开始&结束日期一起选择*/
	public final static int MODE_DATE_RANGE = 2;
	
	/**月份日期选择器*/
	public final static int MODE_YEAR_MONTH = 3;
	
	private TextView titleView;
	
	private Button positiveButton;
	
	private Button negativeButton;
	
	private CharSequence title;
	
	public static final DatePicker.OnDateChangedListener emptyListener = null;
	
	/**
	 * Read by initView and updateDisplay. In the shown code only the builder assigns it, always to
	 * MODE_DATE_RANGE, so a dialog constructed directly uses whatever value the static already
	 * holds, which starts as MODE_DATE.
	 */
	private static int mode = MODE_DATE;
	
	private DatePickerDialogListener listener;
	
	private DatePicker datePicker;
	
	private DatePicker enddatePicker;
	
	private TextView startTimeView;
	
	private TextView endTimeView;
	
	private static int startYear;
	
	private static int startMonth;
	
	private static int startDay;
	
	private static int endYear;
	
	private static int endMonth;
	
	private static int endDay;
	
	/**
	 * One Calendar is shared for formatting by every instance. Only year, month and day are
	 * overwritten, so the time of day stays at the moment the class was initialised.
	 */
	private static Calendar calendar = Calendar.getInstance();
	
	private Object tag;
	
	/**
	 * Lets the calendar-view branch of updateDisplay set the default title once, until a
	 * spinner-mode update sets this flag again.
	 */
	private boolean titleReset = true;
	
	public DatePickerDialog(Context context) {
		super(context);
		initView();
	}
	
	private void initView() {
		LayoutInflater layoutInflatre = LayoutInflater.from(this.getContext());
		View view = layoutInflatre.inflate(R.layout.datepicker_dialog, null);
		this.setView(view);
		datePicker = view.findViewById(R.id.datePicker);
		enddatePicker = view.findViewById(R.id.enddatePicker);
		titleView = view.findViewById(R.id.tvDialogTitle);
		// titleView is looked up before the updateDisplay calls below, so the titles they set
		// reach the view and not only the field.
		titleView.setText(title);
		endTimeView = view.findViewById(R.id.tvEndTime);
		startTimeView = view.findViewById(R.id.tvStartTime);
		positiveButton = view.findViewById(R.id.btDialogPositive);
		negativeButton = view.findViewById(R.id.btDialogNegative);
		positiveButton.setOnClickListener(this);
		negativeButton.setOnClickListener(this);

		// In year-month mode the start day is forced to 1 before the picker is initialised. The
		// static keeps that value until a builder writes it again.
		if (mode == MODE_YEAR_MONTH) {
			startDay = 1;
		}
		
		datePicker.init(startYear, startMonth, startDay, this);
		updateDisplay(datePicker, startYear, startMonth, startDay);
		
		enddatePicker.init(endYear, endMonth, endDay, this);
		updateDisplay(enddatePicker, endYear, endMonth, endDay);
		
		// Only range mode keeps the end picker and both labels visible.
		if (mode == MODE_YEAR_MONTH) {
			startTimeView.setVisibility(View.GONE);
			endTimeView.setVisibility(View.GONE);
			enddatePicker.setVisibility(View.GONE);
		}
		
		if (mode == MODE_DATE) {
			startTimeView.setVisibility(View.GONE);
			endTimeView.setVisibility(View.GONE);
			enddatePicker.setVisibility(View.GONE);
		}
	}
	
	/**
	 * 日期变化监听
	 */
	@Override
	public void onDateChanged(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
		// Re-initialising with the new date also registers this dialog as the listener again; the
		// text for that picker is then refreshed.
		datePicker.init(year, monthOfYear, dayOfMonth, this);
		updateDisplay(datePicker, year, monthOfYear, dayOfMonth);
	}
	
	private void updateDisplay(DatePicker datePicker, int year, int month, int day) {
		// Text is rendered only when the picker shows spinners. With the calendar view shown,
		// range mode falls back to the default title instead.
		if (!datePicker.getCalendarViewShown()) {
			calendar.set(Calendar.YEAR, year);
			calendar.set(Calendar.MONTH, month);
			calendar.set(Calendar.DAY_OF_MONTH, day);
			String dateStr = DateUtils.formatDateTime(getContext(), calendar.getTimeInMillis(),
					DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_ABBREV_MONTH | DateUtils.FORMAT_ABBREV_WEEKDAY);
			
			if (mode == MODE_DATE) {
				setTitle(dateStr);
			}
			else if (mode == MODE_DATE_RANGE) {
				if (datePicker.getId() == R.id.datePicker) {
					startTimeView.setText(getContext().getString(R.string.date_picker_dialog_start_time_label) + dateStr);
				}
				else if (datePicker.getId() == R.id.enddatePicker) {
					endTimeView.setText(getContext().getString(R.string.date_picker_dialog_end_time_label) + dateStr);
				}
			}
			else if (mode == MODE_YEAR_MONTH) {
				// Months are zero-based, so month index 0 is shown as 1 between the year-unit and
				// month-unit strings.
				setTitle(year + getContext().getString(R.string.year_unit) + (month + 1) + getContext().getString(R.string.month_unit));
			}
			
			titleReset = true;
		}
		else {
			// resetTitle
			if (mode == MODE_DATE_RANGE && titleReset) {
				// The flag is cleared first, so later calendar-view updates leave alone any title
				// set afterwards.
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
		// The text is stored even when it is empty, but an empty or null title never overwrites
		// the view.
		if (titleView != null && !TextUtils.isEmpty(title)) {
			titleView.setText(this.title);
		}
	}
	
	@Override
	public void onClick(View v) {
		// The dialog is dismissed before the listener runs; the picker values can still be read
		// afterwards.
		if (v.getId() == R.id.btDialogPositive) {
			this.dismiss();
			notifyConfirm();
		}
		else if (v.getId() == R.id.btDialogNegative) {
			this.dismiss();
			if (listener != null) {
				datePicker.clearFocus();
				listener.onCancel();
			}
		}
	}
	
	private void notifyConfirm() {
		if (listener != null) {
			// Clearing focus commits a value still being typed into the picker's fields before it
			// is read. Months are passed zero-based, as DatePicker returns them.
			datePicker.clearFocus();
			listener.onConfirm(datePicker, datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(), enddatePicker.getYear(), enddatePicker.getMonth(),
					enddatePicker.getDayOfMonth());
		}
	}
	
	public void setTag(Object tag) {
		this.tag = tag;
	}
	
	public static class DatePickerDialogBuilder {
		
		private DatePickerDialog dialog;
		
		/**
		 * Assigns the statics before constructing the dialog, because the constructor's initView
		 * reads them. The listener can be set afterwards, since it is read only on button clicks.
		 */
		public DatePickerDialogBuilder(Context context, DatePickerDialogListener listener, int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay) {
			DatePickerDialog.startYear = startYear;
			DatePickerDialog.startMonth = startMonth;
			DatePickerDialog.startDay = startDay;
			DatePickerDialog.endYear = endYear;
			DatePickerDialog.endMonth = endMonth;
			DatePickerDialog.endDay = endDay;
			DatePickerDialog.mode = MODE_DATE_RANGE;
			dialog = new DatePickerDialog(context);
			dialog.listener = listener;
		}
		
		/**
		 * In range mode the spinner path writes only the labels, and the calendar path sets its
		 * default title at most once, during construction. A title set here therefore stays shown.
		 */
		public DatePickerDialogBuilder setTitle(CharSequence title) {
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
	
	public interface DatePickerDialogListener {
		void onConfirm(DatePicker v, int startYear, int startMonth, int startDayOfMonth, int endYear, int endMonth, int endDayOfMonth);
		
		void onCancel();
	}
	
}
