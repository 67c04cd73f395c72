/*
 * Confirm opens BindAccountActivity from the withdraw screen, and cancel does nothing. It takes
 * the same action as WithdrawBindDialogListener but holds the activity directly instead of a
 * handler.
 */
package com.pritatec.shipper.user;

import android.content.Intent;

import com.pritatec.shipper.common.view.ChoiceCallback;

/**
 * 提示绑定账户
 * 
 */
class WithdrawBindListener implements ChoiceCallback {

	final WithdrawActivity	activity;

	WithdrawBindListener(WithdrawActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm() {
		this.activity.startActivity(new Intent(this.activity.context, BindAccountActivity.class));
	}

	@Override
	public void onCancel() {}

}
