/*
 * Turns result messages into toasts on the owning listener's activity context. Code 18 also
 * disables the bound button and resets its text and color. Any exception while handling a message,
 * such as a null msg.obj, is caught and printed, so handleMessage never throws.
 */
package com.pritatec.shipper.truck;

import android.os.Handler;
import android.os.Message;
import android.widget.Button;

import com.pritatec.shipper.R;
import com.pritatec.shipper.common.util.ToastUtil;

/**
 * @功能介绍 按钮的handler
 */
class TruckButtonHandler extends Handler {

    private final Button button;
    final DetailActionClickListener owner;

    /**
     * The owner is kept so its activity context and resources can be reached when a message
     * arrives later.
     */
    TruckButtonHandler(DetailActionClickListener owner, Button button) {
        this.owner = owner;
        this.button = button;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case -101:
                try {
                    ToastUtil.showToast(owner.activity.context, msg.obj.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 18:
                try {
                    ToastUtil.showToast(owner.activity.context, msg.obj.toString());
                    // After code 18 the button no longer responds to taps and is drawn in the
                    // tv_text color.
                    button.setClickable(false);
                    button.setText("");
                    button.setTextColor(owner.activity.getResources().getColor(R.color.tv_text));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
        super.handleMessage(msg);
    }
}
