/*
 * Guards the call-trucker action on the detail screen. Guests are sent to LoginActivity. For
 * logged-in users the tap is first recorded through saveOperateHistory. Then either the trucker is
 * called directly, or, when the verification status is -1, a CallCountController is set up whose
 * retry callback places the call.
 */
package com.pritatec.shipper.truck;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.pritatec.shipper.common.request.UserApi;
import com.pritatec.shipper.frame.config.AppState;
import com.pritatec.shipper.user.LoginActivity;

class LoginCheckClickListener implements View.OnClickListener {

	final TruckCommonDetailActivity activity;
	
	LoginCheckClickListener(TruckCommonDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		
		if (AppState.isLoggedIn()) {
			// The reply goes to a plain Handler, so the result of saving the history is not acted
			// on.
			UserApi userApi = new UserApi(activity.context, new Handler());
			userApi.saveOperateHistory(activity.truckId, 1, 1, "");
			
			if (AppState.getVerificationStatus() != -1) {
				activity.callTrucker(activity.truckInfo);
			} else {
				CallCountController controller = new CallCountController(activity.context);
				controller.setListener(new LoginRetryCallback(this));
			}
		} else {
			activity.context.startActivity(new Intent(activity.context, LoginActivity.class));
		}
	}
}
