/*
 * On its Looper's thread, message codes 18 and -101 each show message.obj's text as a toast in the
 * owning adapter's context. Other codes do nothing here before Handler's default handling runs. A
 * null obj makes toString throw, and that error is only printed.
 */
package com.pritatec.shipper.common.adapter;

import android.os.Handler;
import android.os.Message;

import com.pritatec.shipper.common.util.ToastUtil;

class RecomCargoHandler extends Handler {
	final RecomCargoAdapter owner;

	RecomCargoHandler(RecomCargoAdapter cargoAdapter) {
		owner = cargoAdapter;
	}

	public void handleMessage(Message message) {
		switch (message.what) {
		case 18:
			try {
				ToastUtil.show(owner.context, message.obj.toString());
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case -101:
			try {
				ToastUtil.show(owner.context, message.obj.toString());
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
		super.handleMessage(message);
	}
}
