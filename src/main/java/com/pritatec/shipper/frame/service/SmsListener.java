/*
 * Receives verification codes that PhoneReceiver extracts from incoming SMS bodies.
 */
package com.pritatec.shipper.frame.service;

public interface SmsListener {
	/**
	* <p>标题: 收到短信</p>
	*/
	public void onCodeReceived(String code);
}
