/*
 * Runs when the user confirms the action sheet opened by a long press. It sends a delete request
 * for the template's md5 id, and the reply goes to a new CargoDeleteHandler tied to the row that
 * was pressed.
 */
package com.pritatec.shipper.cargo;

import android.os.Handler;

import com.pritatec.shipper.cargo.net.CargoRequest;
import com.pritatec.shipper.common.view.ActionSheetCallback;

// 删除模板事件监听
class CargoDeleteListener implements ActionSheetCallback
{
    private final String cargoMd5Id;
    private final int position;
    final CargoTemplateItemLongClickListener parent;

    CargoDeleteListener(CargoTemplateItemLongClickListener outer, String cargoMd5Id, int position)
    {
        this.parent = outer;
        this.cargoMd5Id = cargoMd5Id;
        this.position = position;
    }

    @Override
    public void onConfirm()
    {
        // A new handler per request carries this row's position, so each reply removes the row
        // that started it.
        Handler handler = new CargoDeleteHandler(this, position);
        CargoRequest request = new CargoRequest(parent.activity.context, handler);
        request.deleteCargoTemplate(this.cargoMd5Id);
    }
}
