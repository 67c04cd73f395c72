/*
 * Writes the date picked in a DatePickerDialog into UserTruckMapActivity's end-date view as
 * year-month-day text and keeps the endDate field in step with it.
 */
package com.pritatec.shipper.truck;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.pritatec.shipper.common.util.DateUtil;
import com.pritatec.shipper.frame.log.StringUtil;

class EndDateSetListener implements DatePickerDialog.OnDateSetListener {
	
	final UserTruckMapActivity activity;
	
	EndDateSetListener(UserTruckMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSet(DatePicker picker, int year, int monthOfYear, int dayOfMonth) {
		// DatePicker months are zero-based, hence the +1 before padZero; the day is passed through
		// as given.
		activity.endDateView.setText(String.valueOf(year) + "-" + StringUtil.padZero(monthOfYear + 1) + "-" + StringUtil.padZero(dayOfMonth));
		// endDate is parsed from the text just written, so the view and the field hold the same
		// date.
		activity.endDate = DateUtil.dateToDateTime(activity.endDateView.getText().toString());
	}
}
