package com.pritatec.shipper.cargo;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.pritatec.shipper.R;

// “重发次数”按钮响应事件: the chosen count is shown and sent from the tag
class ResendTimeClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
	final DeliverGoodsFragment fragment;

	ResendTimeClickListener(DeliverGoodsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		new AlertDialog.Builder(fragment.context).setItems(R.array.resend_times, this).show();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String times = fragment.getResources().getStringArray(R.array.resend_times)[which];
		fragment.resendTimeButton.setText(times);
		fragment.resendTimeButton.setTag(times);
	}
}
