/*
 * Callback run when a system message or announcement push arrives.
 */
package com.pritatec.shipper.frame.service;

public interface MessageListener {
	public void onSystemMessage();
}
