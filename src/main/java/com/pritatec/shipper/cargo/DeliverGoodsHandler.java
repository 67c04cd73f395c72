/*
 * Receives the publish request reply for DeliverGoodsFragment. Both code -101 and code 3 dismiss
 * the progress dialog and show the message text as a toast. On code 3 it also schedules
 * DeliverGoodsFinishTask 600 ms later, which sets result 888 and closes the activity. Other codes
 * only reach the base Handler.
 */
package com.pritatec.shipper.cargo;

import android.os.Handler;
import android.os.Message;

import com.pritatec.shipper.common.util.ProgressDialogUtil;
import com.pritatec.shipper.common.util.ToastUtil;

import java.util.Timer;

/**
 * 发货请求回调
 */
class DeliverGoodsHandler extends Handler {

    final DeliverGoodsFragment fragment;

    DeliverGoodsHandler(DeliverGoodsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message message)
    {
        switch(message.what)
        {
            case -101:
                // 关闭进度提示框
                ProgressDialogUtil.dismiss();

                // 提示接口错误
                ToastUtil.show(fragment.getActivity(), (String)message.obj);
                break;

            // 发布货源
            case 3:
                // 关闭进度提示框
                ProgressDialogUtil.dismiss();

                // 提示发布货源成功
                ToastUtil.show(fragment.context, message.obj.toString());

                // The 600 ms delay leaves the toast on screen before the activity closes; each
                // successful reply creates its own Timer.
                Timer timer = new Timer();
                timer.schedule(new DeliverGoodsFinishTask(this), 600);
                break;

            default: break;
        }

        super.handleMessage(message);
    }
}
