/*
 * Confirm-dialog callback for taking a cargo off the shelf. On confirm it builds a CargoRequest on
 * the adapter's context with a MyCargoOffShelfHandler for the same position, then calls
 * confirmCargoStatus with the cargo id. Cancel does nothing.
 */
package com.pritatec.shipper.cargo.adapter;

import com.pritatec.shipper.cargo.net.CargoRequest;
import com.pritatec.shipper.cargo.model.MyCargoInfo;
import com.pritatec.shipper.common.view.ConfirmCallback;

class MyCargoOffShelfDialogCallback implements ConfirmCallback {

    final MyCargoOffShelfClickListener outer;
    private final MyCargoInfo cargo;
    private final int position;

    MyCargoOffShelfDialogCallback(MyCargoOffShelfClickListener outer, MyCargoInfo cargo, int position) {
        this.outer = outer;
        this.cargo = cargo;
        this.position = position;
    }

    @Override
    public void onConfirm() {
        CargoRequest request = new CargoRequest(outer.adapter.context, new MyCargoOffShelfHandler(this, position));
        request.confirmCargoStatus(cargo.getCargoId());
    }

    @Override
    public void onCancel() {
    }

}
