/*
 * Callback run after a network change has been detected and refreshed.
 */
package com.pritatec.shipper.frame.service;

public interface NetworkListener {
	public void onNetworkChanged();
}
