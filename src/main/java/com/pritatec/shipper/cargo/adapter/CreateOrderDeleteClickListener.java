/*
 * Delete-button handler for MyCargoCreateOrderAdapter rows. A click opens a confirm dialog on the
 * adapter's context and hands it a CreateOrderDeleteDialogCallback with the cargo and row position
 * captured at bind time, so deletion starts only after confirmation.
 */
package com.pritatec.shipper.cargo.adapter;

import android.view.View;

import com.pritatec.shipper.cargo.model.MyCargoInfo;
import com.pritatec.shipper.common.util.DialogUtil;

class CreateOrderDeleteClickListener implements View.OnClickListener {

    final MyCargoCreateOrderAdapter adapter;
    private final MyCargoInfo cargo;
    private final int position;

    CreateOrderDeleteClickListener(MyCargoCreateOrderAdapter adapter, MyCargoInfo cargo, int position) {
        this.adapter = adapter;
        this.cargo = cargo;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        DialogUtil.showConfirmDialog(adapter.context, "", "", new CreateOrderDeleteDialogCallback(this, cargo, position));
    }
}
