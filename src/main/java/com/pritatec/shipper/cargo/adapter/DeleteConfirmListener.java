/*
 * When the user confirms, it sends the take-down request (confirmCargoStatus) for the cargo's id.
 * The reply goes to a new DeleteHandler holding the row position, so that row can be removed on
 * success. Cancel does nothing.
 */
package com.pritatec.shipper.cargo.adapter;

import android.os.Handler;

import com.pritatec.shipper.cargo.model.MyCargoInfo;
import com.pritatec.shipper.cargo.net.CargoRequest;
import com.pritatec.shipper.common.view.ConfirmCallback;

// 确认下架货源的事件监听
class DeleteConfirmListener implements ConfirmCallback {

    private final MyCargoInfo cargo;
    private final int position;
    final DeleteClickListener parent;

    DeleteConfirmListener(DeleteClickListener parent, MyCargoInfo cargo, int position)
    {
        this.parent = parent;
        this.cargo = cargo;
        this.position = position;
    }

    @Override
    public void onConfirm()
    {
        // 提交下架操作
        Handler handler = new DeleteHandler(this, position);
        CargoRequest request = new CargoRequest(parent.parent.context, handler);
        request.confirmCargoStatus(cargo.getCargoId());
    }

    @Override
    public void onCancel() {}
}
