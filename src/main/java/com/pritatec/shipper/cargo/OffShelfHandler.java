/*
 * Handles the confirmCargoStatus reply. Code -101 toasts msg.obj. Code 9 toasts a fixed notice
 * and, 600 ms later, runs OffShelfFinishTask on a new Timer to close the detail screen.
 */
package com.pritatec.shipper.cargo;

import android.os.Handler;
import android.os.Message;

import com.pritatec.shipper.common.util.ToastUtil;

import java.util.Timer;

class OffShelfHandler extends Handler {
	final OffShelfConfirmListener owner;
	
	OffShelfHandler(OffShelfConfirmListener owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case -101:
				// An exception here, for example from a null msg.obj, is printed and swallowed,
				// and super.handleMessage still runs.
				try {
					ToastUtil.show(owner.owner.activity.context, msg.obj.toString());
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				break;

			case 9:
				try {
					ToastUtil.show(owner.owner.activity.context, "已下架");
					
					Timer timer = new Timer();
					timer.schedule(new OffShelfFinishTask(this), 600);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				break;
		}

		super.handleMessage(msg);
	}
}
