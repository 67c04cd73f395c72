/*
 * The listener that ContactClickListener gives to CallCountController. Each time the controller
 * calls onRetry, it dials the cargo's phone through the adapter's dialPhone.
 */
package com.pritatec.shipper.cargo.adapter;

import com.pritatec.shipper.cargo.model.CargoInfo;
import com.pritatec.shipper.truck.CallCountListener;

// 回调后拨打电话
class TruckSelectedCallback implements CallCountListener {
    private final CargoInfo cargo;
    final ContactClickListener parent;

    TruckSelectedCallback(ContactClickListener outer, CargoInfo cargo)
    {
        this.parent = outer;
        this.cargo = cargo;
    }

    @Override
    public void onRetry()
    {
        parent.adapter.dialPhone(cargo);
    }
}
