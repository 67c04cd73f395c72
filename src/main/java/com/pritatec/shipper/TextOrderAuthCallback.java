/*
 * Confirm callback bound to a UserCenterFragment. Confirming opens UserInfoActivity from the
 * fragment's context, and cancelling does nothing.
 */
package com.pritatec.shipper;

import android.content.Intent;

import com.pritatec.shipper.common.view.ConfirmCallback;
import com.pritatec.shipper.user.UserInfoActivity;

class TextOrderAuthCallback implements ConfirmCallback {
	final UserCenterFragment fragment;
	TextOrderAuthCallback(UserCenterFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onConfirm() {
		fragment.startActivity(new Intent(fragment.context, UserInfoActivity.class));
	}
	@Override
	public void onCancel() {}
}
