package com.pritatec.shipper.cargo;

import android.os.Handler;
import android.os.Message;

import com.pritatec.shipper.cargo.model.CargoInfo;
import com.pritatec.shipper.common.util.ProgressDialogUtil;
import com.pritatec.shipper.common.util.ToastUtil;

/**
 * Receives the cargo detail reply (what 2) for CargoDetailsActivity and closes the progress
 * dialog that loadDetail opened.
 */
class DetailHandler extends Handler {
	final CargoDetailsActivity activity;

	DetailHandler(CargoDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 2:
			ProgressDialogUtil.dismiss();
			activity.cargoInfo = (CargoInfo) msg.obj;
			activity.showCargo(activity.cargoInfo);
			break;
		case -101:
			ProgressDialogUtil.dismiss();
			ToastUtil.show(activity.context, (String) msg.obj);
			break;
		}
		super.handleMessage(msg);
	}
}
