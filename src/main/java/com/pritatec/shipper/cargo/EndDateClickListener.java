package com.pritatec.shipper.cargo;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import com.pritatec.shipper.common.view.TitledDatePickerDialog;

import java.util.Calendar;

// “有效期”按钮响应事件: the chosen day is shown as yyyy-MM-dd
class EndDateClickListener implements View.OnClickListener, DatePickerDialog.OnDateSetListener {
	final DeliverGoodsFragment fragment;

	EndDateClickListener(DeliverGoodsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Calendar today = Calendar.getInstance();
		new TitledDatePickerDialog(fragment.context, this, today.get(Calendar.YEAR),
				today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
	}

	@Override
	public void onDateSet(DatePicker view, int year, int month, int day) {
		fragment.endDateButton.setText(String.format("%04d-%02d-%02d", year, month + 1, day));
	}
}
