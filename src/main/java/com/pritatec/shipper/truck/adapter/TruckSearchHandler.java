/*
 * Handles replies to favorite requests that TruckCollectClickListener sends through the adapter's
 * shared handler. For codes -101 and 18 it shows msg.obj's text as a toast on the adapter's
 * context. Other codes go only to the base Handler. Exceptions, including a null msg.obj, are
 * printed and ignored.
 */
package com.pritatec.shipper.truck.adapter;

import android.os.Handler;
import android.os.Message;

import com.pritatec.shipper.common.util.ToastUtil;

/**
 * @功能介绍 收藏callable回调
 */
class TruckSearchHandler extends Handler {

    final TruckSearchAdapter adapter;

    TruckSearchHandler(TruckSearchAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case -101:
                try {
                    ToastUtil.showToast(adapter.context, msg.obj.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 18:
                try {
                    ToastUtil.showToast(adapter.context, msg.obj.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
        super.handleMessage(msg);
    }

}
