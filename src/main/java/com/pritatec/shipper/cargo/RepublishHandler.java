/*
 * Handles the resendCargo reply. Code -101 only toasts msg.obj. Code 8 toasts it, then greys the
 * resend button, makes it unclickable and relabels it.
 */
package com.pritatec.shipper.cargo;

import android.os.Handler;
import android.os.Message;

import com.pritatec.shipper.R;
import com.pritatec.shipper.common.util.ToastUtil;

class RepublishHandler extends Handler {
	final RepublishClickListener owner;
	
	RepublishHandler(RepublishClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case -101:
				try {
					ToastUtil.show(owner.activity.context, msg.obj.toString());
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				break;

			case 8:
				try {
					// msg.obj must be non-null here, because the button changes come after this
					// toast; a null throws, and the button keeps its state.
					ToastUtil.show(owner.activity.context, msg.obj.toString());
					
					owner.activity.resendButton.setTextColor(owner.activity.getResources().getColor(R.color.btn_gray_light));
					owner.activity.resendButton.setClickable(false);
					owner.activity.resendButton.setText("已重发");
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				break;
		}

		super.handleMessage(msg);
	}
}
