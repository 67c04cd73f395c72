/*
 * Receives the reply to an add-familiar-truck request and shows msg.obj's text as a toast on the
 * adapter's context. On code 8 it also grays out and disables the tapped view, then notifies the
 * adapter's TruckAddListener. Exceptions inside either case are printed and swallowed.
 */
package com.pritatec.shipper.truck.adapter;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.pritatec.shipper.R;
import com.pritatec.shipper.common.util.ToastUtil;

/**
 * @功能介绍 收藏handler
 */
class TruckAddHandler extends Handler {
    private final View view;
    final TruckAddClickListener clickListener;

    TruckAddHandler(TruckAddClickListener clickListener, View v) {
        this.clickListener = clickListener;
        view = v;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case -101:
                try {
                    ToastUtil.showToast(clickListener.adapter.context, msg.obj.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 8:
                try {
                    ToastUtil.showToast(clickListener.adapter.context, msg.obj.toString());
                    view.setBackgroundResource(R.drawable.item_common_gray_selector);
                    view.setClickable(false);
                    // If no listener was set on the adapter, this call throws and the exception is
                    // caught below, after the toast and view changes have already happened.
                    clickListener.adapter.listener.onAdded();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
        super.handleMessage(msg);
    }
}
