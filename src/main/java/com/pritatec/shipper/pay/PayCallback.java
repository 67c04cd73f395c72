/*
 * AlipayPayment calls onPaySuccess or onPayFailure; onPayPending is never called.
 */
package com.pritatec.shipper.pay;

/**
 * Outcome of a payment handed to AlipayPayment.
 */
public interface PayCallback {

	public void onPaySuccess();

	public void onPayFailure();

	public void onPayPending();
}
