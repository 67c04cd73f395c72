/*
 * Sends the cargo delete request once the action sheet is confirmed. The reply goes to a fresh
 * DeleteCargoResultHandler that keeps the pressed list position, so the matching entry can be
 * removed on success.
 */
package com.pritatec.shipper.order;

import android.os.Handler;

import com.pritatec.shipper.cargo.net.CargoRequest;
import com.pritatec.shipper.common.view.ActionSheetCallback;

class DeleteCargoConfirmListener implements ActionSheetCallback {
	final CreateOrderItemLongClickListener owner;
    private final int cargoId;
    private final int position;

    DeleteCargoConfirmListener(CreateOrderItemLongClickListener owner, int cargoId, int position) {
        this.owner = owner;
        this.cargoId = cargoId;
        this.position = position;
    }

	@Override
	public void onConfirm() {
		Handler resultHandler = new DeleteCargoResultHandler(this,position);
		
		CargoRequest req = new CargoRequest(owner.activity.context, resultHandler);
		req.deleteCargo(cargoId);
	}
}
