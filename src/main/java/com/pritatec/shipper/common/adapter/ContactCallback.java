package com.pritatec.shipper.common.adapter;

/**
 * Receives the list position of a contact whose invite button was tapped with a phone that passed
 * the mobile-number check.
 */
public interface ContactCallback {
	void onInvite(int position);
}
