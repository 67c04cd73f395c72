/*
 * Handles messages sent back for a create-order delete request, reaching the adapter's context
 * through the callback and click listener it was built from.
 */
package com.pritatec.shipper.cargo.adapter;

import android.os.Handler;
import android.os.Message;

import com.pritatec.shipper.common.util.ToastUtil;

class CreateOrderDeleteHandler extends Handler {

    final CreateOrderDeleteDialogCallback outer;
    private final int position;

    CreateOrderDeleteHandler(CreateOrderDeleteDialogCallback outer, int position) {
        this.outer = outer;
        this.position = position;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            // For what 5 it shows a toast, then posts a CargoItemRemover for the captured position
            // with zero delay. The list change therefore runs in a later message on this thread's
            // looper, not inside this dispatch.
            case 5:
                try {
                    ToastUtil.showToast(outer. outer.adapter.context, "");
                    Handler handler = new Handler();
                    handler.postDelayed(new CargoItemRemover(this, position), 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // For what -101 the toast shows msg.obj as text; a null obj throws, and the exception
            // is caught and printed.
            case -101:
                try {
                    ToastUtil.showToast(outer. outer.adapter.context, msg.obj.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
        super.handleMessage(msg);
    }
}
