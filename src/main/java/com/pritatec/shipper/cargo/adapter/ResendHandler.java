/*
 * Receives the resend reply for one cargo. Both -101 and 8 show message.obj as a toast. On 8 it
 * also sets the cargo's resend flag and posts a ResendNotifyRunnable so the list redraws with that
 * flag. Failures in either branch are caught and logged, and the base Handler is called last.
 */
package com.pritatec.shipper.cargo.adapter;

import android.os.Handler;
import android.os.Message;

import com.pritatec.shipper.cargo.model.MyCargoInfo;
import com.pritatec.shipper.common.util.ToastUtil;

// 重新发布请求返回处理
class ResendHandler extends Handler {
    private final MyCargoInfo cargo;
    final ResendClickListener parent;

    ResendHandler(ResendClickListener parent, MyCargoInfo cargo)
    {
        this.parent = parent;
        this.cargo = cargo;
    }

    @Override
    public void handleMessage(Message message)
    {
        switch (message.what)
        {
            // 请求接口错误
            case -101:
                try
                {
                    ToastUtil.show(parent.parent.context, message.obj.toString());
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                }
                break;
            case 8:
                try
                {
                    // 提示返回信息
                    ToastUtil.show(parent.parent.context, message.obj.toString());
                    // The flag is set after the toast, so a null obj throws first, and then
                    // neither the flag nor the refresh happens.
                    cargo.setResend(true);

                    // 刷新列表
                    Handler handler = new Handler();
                    handler.postDelayed(new ResendNotifyRunnable(this), 0);
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                }

                break;
        }

        super.handleMessage(message);
    }
}
