/*
 * Runs when the delete action sheet is confirmed. It sends a delete request for the captured truck
 * id and hands the result to a FamTruckDeleteHandler that carries the list position.
 */
package com.pritatec.shipper.truck;

import com.pritatec.shipper.common.view.ActionSheetCallback;
import com.pritatec.shipper.truck.request.TruckRequest;

/**
 * Default delete confirmation callback
 * 
 */
class FamTruckDeleteConfirmListener implements ActionSheetCallback {

	final FamTruckItemLongClickListener owner;
	private final int truckId;
	/**
	 * List view position from the long click, one ahead of the truckList index; the handler
	 * subtracts one when removing the row.
	 */
	private final int position;

	FamTruckDeleteConfirmListener(FamTruckItemLongClickListener owner,
			int truckId, int position) {
		this.owner = owner;
		this.truckId = truckId;
		this.position = position;
	}

	@Override
	public void onConfirm() {
		new TruckRequest(owner.activity.context, new FamTruckDeleteHandler(
				this, position)).deleteFamiliarTruck(truckId);
	}
}
