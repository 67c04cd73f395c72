/*
 * Passes CallCountController's retry event back to the detail screen, calling the trucker with the
 * activity's current truckInfo.
 */
package com.pritatec.shipper.truck;

class LoginRetryCallback implements CallCountListener {

	final LoginCheckClickListener listener;
	
	LoginRetryCallback(LoginCheckClickListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void onRetry() {
		listener.activity.callTrucker(listener.activity.truckInfo);
	}	
}
