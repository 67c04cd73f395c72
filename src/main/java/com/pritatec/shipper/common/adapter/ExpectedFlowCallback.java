package com.pritatec.shipper.common.adapter;

/**
 * Told the position of the row whose delete icon was tapped.
 */
public interface ExpectedFlowCallback {
	void onDelete(int position);
}
