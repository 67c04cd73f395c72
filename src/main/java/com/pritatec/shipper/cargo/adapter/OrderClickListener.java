/*
 * Handles the order button of a row in MyCargoCreateOrderAdapter. It acts only when AppState has a
 * current truck; otherwise the tap does nothing. It builds a save-order request from the current
 * user's id, the truck owner's id, the truck id and the cargo id. The reply goes to an
 * OrderHandler bound to this cargo.
 */
package com.pritatec.shipper.cargo.adapter;

import android.os.Handler;
import android.view.View;

import com.pritatec.shipper.cargo.model.MyCargoInfo;
import com.pritatec.shipper.frame.config.AppState;
import com.pritatec.shipper.order.request.OrderRequest;

// 下单按钮点击事件
class OrderClickListener implements View.OnClickListener {

    final MyCargoCreateOrderAdapter parent;
    private final MyCargoInfo cargo;

    OrderClickListener(MyCargoCreateOrderAdapter parent, MyCargoInfo cargo)
    {
        this.parent = parent;
        this.cargo = cargo;
    }

    @Override
    public void onClick(View v)
    {
        if (AppState.currentTruck != null)
        {
            // Appending "" turns each numeric id into a string; e.g. user id 42 becomes "42".
            final String shipperId = AppState.currentUser.getUserId() + ""; // 货主ID
            final String carrierId = AppState.currentTruck.getUserId() + ""; // 车主ID
            final String carrierTruckId = AppState.currentTruck.getTruckId() + ""; // 车辆ID
            final String cargoId = cargo.getCargoId() + ""; // 货源ID
            
            // 提交下单请求
            Handler handler = new OrderHandler(this, cargo);
            OrderRequest request = new OrderRequest(parent.context, handler);
            request.saveOrder("0", shipperId, carrierId, carrierTruckId, cargoId);
        }
    }
}
