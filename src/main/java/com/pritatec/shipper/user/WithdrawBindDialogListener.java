/*
 * Confirming the bind-account prompt that WithdrawHandler shows opens BindAccountActivity from the
 * handler's activity; cancel does nothing.
 */
package com.pritatec.shipper.user;

import android.content.Intent;

import com.pritatec.shipper.common.view.ChoiceCallback;

/**
 * 跳转绑定账户
 * 
 */
class WithdrawBindDialogListener implements ChoiceCallback {

	final WithdrawHandler	handler;

	WithdrawBindDialogListener(WithdrawHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onConfirm() {
		this.handler.activity.startActivity(new Intent(this.handler.activity.context, BindAccountActivity.class));
	}

	@Override
	public void onCancel() {}

}
