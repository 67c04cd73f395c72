/*
 * Delete-button handler for MyCargoAdapter rows. A click opens a confirm dialog whose callback
 * carries the row position captured at bind time.
 */
package com.pritatec.shipper.cargo.adapter;

import android.view.View;

import com.pritatec.shipper.common.util.DialogUtil;

class MyCargoDeleteClickListener implements View.OnClickListener {

    final MyCargoAdapter adapter;
    private final int position;

    MyCargoDeleteClickListener(MyCargoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        DialogUtil.showConfirmDialog(adapter.context, "", "", new MyCargoDeleteDialogCallback(this, position));
    }
}
