/*
 * Confirm callback of the delete dialog on the template detail screen. On confirm it shows a
 * progress dialog and sends a delete request for the current template's md5 id. The reply goes to
 * the activity's shared handler, which dismisses the dialog. Cancel does nothing.
 */
package com.pritatec.shipper.cargo;

import com.pritatec.shipper.cargo.net.CargoRequest;
import com.pritatec.shipper.common.util.ProgressDialogUtil;
import com.pritatec.shipper.common.view.ConfirmCallback;

// 确认对话框响应事件
class TemplateDetailDialogListener implements ConfirmCallback {
    final CargoTemplateDetailActivity activity;

    TemplateDetailDialogListener(CargoTemplateDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onConfirm()
    {
        // 开始删除
        ProgressDialogUtil.show(activity.context, "");
        CargoRequest request = new CargoRequest(activity.context, activity.handler);
        request.deleteCargoTemplate(activity.cargoInfo.getMd5Id());
    }

    @Override
    public void onCancel() {}
}
