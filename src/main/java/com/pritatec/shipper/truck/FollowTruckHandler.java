/*
 * Handles the reply to a follow request made through TruckCommonDetailButtonClickListener,
 * reaching the screen through owner.activity. A -101 message is shown as a toast. An 8 message is
 * toasted, then the follow button is made unclickable, relabelled and recoloured so it cannot be
 * pressed again. Exceptions in either branch are printed and dropped, and every message is still
 * passed to the base handler.
 */
package com.pritatec.shipper.truck;

import android.os.Handler;
import android.os.Message;
import android.widget.Button;

import com.pritatec.shipper.R;
import com.pritatec.shipper.common.util.ToastUtil;

class FollowTruckHandler extends Handler {

	final TruckCommonDetailButtonClickListener owner;
	private final Button followButton;
	
	FollowTruckHandler(TruckCommonDetailButtonClickListener owner, Button followButton) {
		this.owner = owner;
		this.followButton = followButton;
	}

	@Override
	public void handleMessage(Message msg) {
		switch(msg.what) {
		case -101:
		{
			try {
				ToastUtil.show(owner.activity.context, msg.obj.toString());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
			break;
		case 8:
		{
			try {
				ToastUtil.show(owner.activity.context, msg.obj.toString());
				followButton.setClickable(false);
				followButton.setText("已关注");
				followButton.setTextColor(owner.activity.getResources().getColor(R.color.tv_text));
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
