/*
 * Handles the request replies for the template detail screen, including the delete request sent by
 * TemplateDetailDialogListener. Code -101 dismisses the progress dialog and shows the error text
 * as a toast. Code 7 dismisses the dialog, shows a toast and schedules TemplateFinishTask for 600
 * ms later, which returns result 888 and closes the screen. Other codes are ignored.
 */
package com.pritatec.shipper.cargo;

import android.os.Handler;
import android.os.Message;

import com.pritatec.shipper.common.util.ProgressDialogUtil;
import com.pritatec.shipper.common.util.ToastUtil;

import java.util.Timer;

// 模板详情请求回调
class TemplateDetailHandler extends Handler {

    final CargoTemplateDetailActivity activity;

    TemplateDetailHandler(CargoTemplateDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message)
    {
        super.handleMessage(message);
        switch(message.what)
        {
            case -101:
                // 关闭进度提示框
                ProgressDialogUtil.dismiss();

                // 提示接口错误
                ToastUtil.show(activity.context, (String)message.obj);

                break;

            // 删除模板
            case 7:
                // 关闭进度提示框
                ProgressDialogUtil.dismiss();

                // 提示删除成功
                ToastUtil.show(activity.context, "");

                // 等待提示消失后自动退出
                Timer timer = new Timer();
                // A new Timer is created per reply; its task runs once on the Timer's own thread.
                timer.schedule(new TemplateFinishTask(this), 600);
                break;

            default: break;
        }
    }
}
