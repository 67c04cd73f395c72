/*
 * Receives the reply to the add-favorite request started by FollowTruckClickListener and updates
 * the detail screen on the handler's thread. A -101 message only shows its text as a toast. An 18
 * message shows the text, then disables the collect button, relabels it and greys its text so it
 * cannot be pressed again.
 */
package com.pritatec.shipper.truck;

import android.os.Handler;
import android.os.Message;
import android.widget.Button;

import com.pritatec.shipper.R;
import com.pritatec.shipper.common.util.ToastUtil;

class CollectTruckHandler extends Handler {
	
	final FollowTruckClickListener clickListener;
	private final Button collectButton;
	
	CollectTruckHandler(FollowTruckClickListener clickListener, Button collectButton) {
		this.clickListener = clickListener;
		this.collectButton = collectButton;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch(msg.what) {
		case -101:
		{
			try {
				// msg.obj must be non-null here and below; a null obj throws and the catch only
				// prints it.
				ToastUtil.show(clickListener.activity.context, msg.obj.toString());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
			break;
		case 18:
		{
			try {
				ToastUtil.show(clickListener.activity.context, msg.obj.toString());
				collectButton.setClickable(false);
				collectButton.setText("已收藏");
				collectButton.setTextColor(clickListener.activity.getResources().getColor(R.color.tv_text));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
			break;
		default:
			break;
		}
		
		super.handleMessage(msg);
	}
}
