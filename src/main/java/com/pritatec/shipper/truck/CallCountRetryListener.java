/*
 * Passes the dialog's confirm event on to the controller's CallCountListener, reached through the
 * handler's controller reference.
 */
package com.pritatec.shipper.truck;

class CallCountRetryListener implements CallConfirmListener {
	final CallCountHandler handler;

	CallCountRetryListener(CallCountHandler h) {
		handler = h;
	}

	@Override
	public void onCallConfirmed() {
		handler.controller.listener.onRetry();
	}
}
