/*
 * Handles the verification dialog shown by MainActivity. Confirming opens UserInfoActivity from
 * the activity's context, and cancelling does nothing.
 */
package com.pritatec.shipper;

import android.content.Intent;

import com.pritatec.shipper.common.view.ConfirmCallback;
import com.pritatec.shipper.user.UserInfoActivity;

class MainAuthCallback implements ConfirmCallback {
	final MainActivity mainActivity;

	MainAuthCallback(MainActivity owner) {
		this.mainActivity = owner;
	}

	@Override
	public void onConfirm() {
		mainActivity.startActivity(new Intent(mainActivity.context, UserInfoActivity.class));
	}

	@Override
	public void onCancel() {
	}
}
