/*
 * Lets the user pick a date and time in a dialog and writes the result as text. One Calendar holds
 * the choice: the constructor seeds it, the two picker listeners update it and the dialog title,
 * and the OK button or getDialogTime formats it.
 */
package com.elladex.base.mvp.view.datetimepicker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.lenovo.app.phone.mobilelenovo.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Date and time picker dialog. It starts at the given "yyyy年MM月dd日 HH:mm" time (now when that
 * does not parse) and gives the choice as "yyyy-MM-dd HH:mm:ss", seconds 0.
 */
public class DateTimePickDialogUtil implements DatePicker.OnDateChangedListener,
		TimePicker.OnTimeChangedListener {
	private Activity activity;
	private Calendar calendar = Calendar.getInstance();
	private AlertDialog ad;

	public DateTimePickDialogUtil(Activity activity, String initDateTime) {
		this.activity = activity;
		try {
			// A null or malformed start string throws here, and the catch leaves the calendar at
			// the moment of construction.
			calendar.setTime(new SimpleDateFormat("yyyy年MM月dd日 HH:mm").parse(initDateTime));
		} catch (Exception e) {
			// keeps the current time
		}
		// Zeroing seconds and milliseconds makes getDialogTime always end in :00, also when the
		// start text failed to parse.
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
	}

	/**
	 * Shows the dialog. OK writes the chosen time into inputDate unless the caller replaces the
	 * button with setButton.
	 */
	public AlertDialog dateTimePicKDialog(final TextView inputDate) {
		View layout = View.inflate(activity, R.layout.common_datetime, null);
		DatePicker datePicker = (DatePicker) layout.findViewById(R.id.datepicker);
		TimePicker timePicker = (TimePicker) layout.findViewById(R.id.timePicker);
		// DatePicker months are zero-based like Calendar.MONTH, so the value passes through
		// unchanged.
		datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH), this);
		timePicker.setIs24HourView(true);
		timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
		timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
		timePicker.setOnTimeChangedListener(this);
		ad = new AlertDialog.Builder(activity).setTitle(title()).setView(layout)
				.setPositiveButton(R.string.button_ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Formats the calendar at click time, so it reflects every change made
						// while the dialog was open.
						inputDate.setText(getDialogTime());
					}
				}).setNegativeButton(R.string.cancel, null).show();
		return ad;
	}

	public void dateTimePicKDialogForShare(TextView inputDate) {
		// Same dialog, with the returned instance dropped.
		dateTimePicKDialog(inputDate);
	}

	public String getDialogTime() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(calendar.getTime());
	}

	private String title() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(calendar.getTime());
	}

	@Override
	public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		// This Calendar.set overload changes only year, month and day; hour and minute stay as
		// chosen.
		calendar.set(year, monthOfYear, dayOfMonth);
		ad.setTitle(title());
	}

	@Override
	public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
		calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
		calendar.set(Calendar.MINUTE, minute);
		ad.setTitle(title());
	}
}
