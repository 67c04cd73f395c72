package com.pritatec.shipper.common.adapter;

import android.view.View;

/**
 * Forwards a delete-icon tap to the owning adapter's listener with the position captured at bind
 * time; a null listener throws here.
 */
class ExpectedFlowClickListener implements
		android.view.View.OnClickListener {
	private final int position;
	final ExpectedFlowAdapter owner;

	ExpectedFlowClickListener(ExpectedFlowAdapter expectedFlowAdapter,int position) {
		owner = expectedFlowAdapter;
		this.position = position;
	}

	public void onClick(View view) {
		owner.listener.onDelete(position);
	}
}
