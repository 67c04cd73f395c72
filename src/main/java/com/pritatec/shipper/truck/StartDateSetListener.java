/*
 * Writes the date picked in a DatePickerDialog into UserTruckMapActivity's start-date view as
 * year-month-day text and keeps the startDate field matching that text.
 */
package com.pritatec.shipper.truck;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.pritatec.shipper.common.util.DateUtil;
import com.pritatec.shipper.frame.log.StringUtil;

class StartDateSetListener implements DatePickerDialog.OnDateSetListener {
	
	final UserTruckMapActivity activity;
	
	StartDateSetListener(UserTruckMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSet(DatePicker picker, int year, int monthOfYear, int dayOfMonth) {
		// DatePicker months are zero-based, hence the +1 before padZero; the day is used as given.
		activity.startDateView.setText(String.valueOf(year) + "-" + StringUtil.padZero(monthOfYear + 1) + "-" + StringUtil.padZero(dayOfMonth));
		// startDate is parsed back from the text just set, so the field and the view agree.
		activity.startDate = DateUtil.dateToDateTime(activity.startDateView.getText().toString());
	}
}
