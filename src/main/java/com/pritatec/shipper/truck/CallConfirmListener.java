/*
 * Callback that the call-count dialog fires when its call button is pressed.
 */
package com.pritatec.shipper.truck;

public interface CallConfirmListener {
	public void onCallConfirmed();
}
