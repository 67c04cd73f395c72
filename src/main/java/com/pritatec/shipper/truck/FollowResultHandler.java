/*
 * Handles the reply to the follow request. Code 8 shows the server message in a toast and puts the
 * button into a non-clickable followed state with new text and color. Code -101 only shows the
 * toast and leaves the button usable.
 */
package com.pritatec.shipper.truck;

import android.os.Handler;
import android.os.Message;
import android.widget.Button;

import com.pritatec.shipper.R;
import com.pritatec.shipper.common.util.ToastUtil;

class FollowResultHandler extends Handler {
	final FollowClickListener clickHandler;
	private final Button followButton;

	FollowResultHandler(FollowClickListener c, Button b) {
		clickHandler = c;
		followButton = b;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 8:
			try {
				ToastUtil.show(clickHandler.activity.context, msg.obj.toString());

				// Disabling clicks stops the same follow request from being sent again.
				followButton.setClickable(false);
				followButton.setText("已关注");
				followButton.setTextColor(clickHandler.activity.getResources()
						.getColor(R.color.tv_text));
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case -101:
			try {
				ToastUtil.show(clickHandler.activity.context, msg.obj.toString());
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
		super.handleMessage(msg);
	}

}
