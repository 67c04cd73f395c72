/*
 * Handles messages sent back for a resend request, marking the cargo object itself so the next
 * bind grays out its resend button.
 */
package com.pritatec.shipper.cargo.adapter;

import android.os.Handler;
import android.os.Message;

import com.pritatec.shipper.cargo.model.MyCargoInfo;
import com.pritatec.shipper.common.util.ToastUtil;

class MyCargoResendHandler extends Handler {

    final MyCargoResendClickListener outer;
    private final MyCargoInfo cargo;

    MyCargoResendHandler(MyCargoResendClickListener outer, MyCargoInfo cargo) {
        this.outer = outer;
        this.cargo = cargo;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            // For what 8 it shows msg.obj as a toast, sets the cargo's resend flag and posts a
            // ResendNotifyTask so the adapter redraws. If msg.obj is null, the toast throws first
            // and the flag stays unset.
            case 8:
                try {
                    ToastUtil.showToast(outer.adapter.context, msg.obj.toString());
                    cargo.setResend(true);
                    Handler handler = new Handler();
                    handler.postDelayed(new ResendNotifyTask(this), 0);
                }  catch(Exception e) {
                    e.printStackTrace();
                }
                break;
            // For what -101 only the toast is shown, and the cargo is left unchanged.
            case -101:
                try{
                    ToastUtil.showToast(outer.adapter.context, msg.obj.toString());
                }catch(Exception e){
                    e.printStackTrace();
                }
                break;
        }
        super.handleMessage(msg);
    }
}
