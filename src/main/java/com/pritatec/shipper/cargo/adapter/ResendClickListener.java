/*
 * Handles the resend button of a row in MyCargoCreateOrderAdapter. It sends a resend request for
 * the cargo id right away, with no confirm step. The reply goes to a new ResendHandler bound to
 * this cargo.
 */
package com.pritatec.shipper.cargo.adapter;

import android.view.View;

import com.pritatec.shipper.cargo.model.MyCargoInfo;
import com.pritatec.shipper.cargo.net.CargoRequest;

// 重新发布按钮点击事件
class ResendClickListener implements View.OnClickListener {

    final MyCargoCreateOrderAdapter parent;
    private final MyCargoInfo cargo;

    ResendClickListener(MyCargoCreateOrderAdapter parent, MyCargoInfo cargo)
    {
        this.parent = parent;
        this.cargo = cargo;
    }

    @Override
    public void onClick(View v)
    {
        CargoRequest request = new CargoRequest(parent.context, new ResendHandler(this, cargo));
        request.resendCargo(cargo.getCargoId());
    }
}
