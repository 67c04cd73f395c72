/*
 * Resend-button handler for MyCargoAdapter rows. A click, with no confirm dialog, builds a
 * CargoRequest on the adapter's context with a MyCargoResendHandler for this cargo, then calls
 * resendCargo with the cargo's id.
 */
package com.pritatec.shipper.cargo.adapter;

import android.view.View;

import com.pritatec.shipper.cargo.net.CargoRequest;
import com.pritatec.shipper.cargo.model.MyCargoInfo;

class MyCargoResendClickListener implements View.OnClickListener {

    final MyCargoAdapter adapter;
    private final MyCargoInfo cargo;

    MyCargoResendClickListener(MyCargoAdapter adapter, MyCargoInfo cargo) {
        this.adapter = adapter;
        this.cargo = cargo;
    }

    @Override
    public void onClick(View v) {
        CargoRequest request = new CargoRequest(adapter.context, new MyCargoResendHandler(this, cargo));
        request.resendCargo(cargo.getCargoId());
    }
}
