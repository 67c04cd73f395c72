/*
 * Confirm-dialog callback for deleting a cargo from the create-order list. On confirm it builds a
 * CargoRequest on the adapter's context with a CreateOrderDeleteHandler for the same position,
 * then calls deleteCargo with the cargo id. Cancel does nothing.
 */
package com.pritatec.shipper.cargo.adapter;

import com.pritatec.shipper.cargo.net.CargoRequest;
import com.pritatec.shipper.cargo.model.MyCargoInfo;
import com.pritatec.shipper.common.view.ConfirmCallback;

class CreateOrderDeleteDialogCallback implements ConfirmCallback {

    final CreateOrderDeleteClickListener outer;
    private final MyCargoInfo cargo;
    private final int position;

    CreateOrderDeleteDialogCallback(CreateOrderDeleteClickListener outer, MyCargoInfo cargo, int position) {
        this.outer = outer;
        this.cargo = cargo;
        this.position = position;
    }

    @Override
    public void onConfirm() {
        CargoRequest request = new CargoRequest(outer.adapter.context, new CreateOrderDeleteHandler(this, position));
        request.deleteCargo(cargo.getCargoId());
    }

    @Override
    public void onCancel() {
    }
}
