/*
 * Callback that CallCountController forwards to when the user confirms in the call-count dialog.
 */
package com.pritatec.shipper.truck;

public interface CallCountListener {
	public void onRetry();
}
