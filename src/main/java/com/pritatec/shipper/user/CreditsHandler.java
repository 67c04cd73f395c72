/*
 * Fills the credits screen from background replies. Code 26 carries a credits detail whose
 * available and frozen counts go into two labels. Code -101 carries an error shown as a toast.
 * Both close the progress dialog.
 */
package com.pritatec.shipper.user;

import android.os.Handler;
import android.os.Message;

import com.pritatec.shipper.common.util.ProgressDialogUtil;
import com.pritatec.shipper.common.util.ToastUtil;
import com.pritatec.shipper.user.model.CreditsDetailInfo;

class CreditsHandler extends Handler
{

	final CreditsActivity activity;

	CreditsHandler(CreditsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg)
	{
		super.handleMessage(msg);
		switch (msg.what)
		{
		case 26:
			CreditsDetailInfo creditsDetail = (CreditsDetailInfo) msg.obj;
			activity.availableView.setText("可用 : " + creditsDetail.getAvailableCredits());
			activity.freezingView.setText("冻结 : " + creditsDetail.getFreezingCredits());
			ProgressDialogUtil.dismiss();
			break;

		case -101:
			ProgressDialogUtil.dismiss();
			// Uses toString rather than a cast, so any object type is shown.
			ToastUtil.show(activity.context, msg.obj.toString());
			break;
		}
	}

}
