/*
 * Off-shelf button handler for MyCargoAdapter rows. A click opens a confirm dialog asking whether
 * to take this cargo off the shelf, with a callback carrying the cargo and the row position
 * captured at bind time.
 */
package com.pritatec.shipper.cargo.adapter;

import android.view.View;

import com.pritatec.shipper.cargo.model.MyCargoInfo;
import com.pritatec.shipper.common.util.DialogUtil;

class MyCargoOffShelfClickListener implements View.OnClickListener {

    final MyCargoAdapter adapter;
    private final MyCargoInfo cargo;
    private final int position;

    MyCargoOffShelfClickListener(MyCargoAdapter adapter, MyCargoInfo cargo, int position) {
        this.adapter = adapter;
        this.cargo = cargo;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        DialogUtil.showConfirmDialog(adapter.context, "", "是否确定下架此货源？", new MyCargoOffShelfDialogCallback(this, cargo, position));
    }
}
