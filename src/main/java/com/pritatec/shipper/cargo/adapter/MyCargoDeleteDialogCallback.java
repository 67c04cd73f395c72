/*
 * Confirm-dialog callback for deleting a row from MyCargoAdapter. On confirm it passes the
 * position to the adapter's item listener, or shows an error toast saying the delete failed if no
 * listener is set. Cancel does nothing.
 */
package com.pritatec.shipper.cargo.adapter;

import com.pritatec.shipper.common.util.ToastUtil;
import com.pritatec.shipper.common.view.ConfirmCallback;

class MyCargoDeleteDialogCallback implements ConfirmCallback {

    final MyCargoDeleteClickListener outer;
    private final int position;

    MyCargoDeleteDialogCallback(MyCargoDeleteClickListener outer, int position) {
        this.outer = outer;
        this.position = position;
    }

    @Override
    public void onConfirm() {
        if (outer.adapter.listener != null) {
            outer.adapter.listener.onItemAction(position);
        } else {
            ToastUtil.showToast(outer. adapter.context, "删除出现异常！");
        }
    }

    @Override
    public void onCancel() {
    }
}
