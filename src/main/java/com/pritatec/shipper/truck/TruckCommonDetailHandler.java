/*
 * Handles detail-load and follow results for TruckCommonDetailActivity, and each listed branch
 * dismisses the progress dialog.
 */
package com.pritatec.shipper.truck;

import android.os.Handler;
import android.os.Message;

import com.pritatec.shipper.common.util.ProgressDialogUtil;
import com.pritatec.shipper.common.util.ToastUtil;
import com.pritatec.shipper.truck.model.TruckInfo;

import java.util.Timer;

class TruckCommonDetailHandler extends Handler {

    final TruckCommonDetailActivity activity;

    TruckCommonDetailHandler(TruckCommonDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            switch (msg.what) {
                case 2:
                    // The loaded TruckInfo is stored on the activity before it is bound to the
                    // views.
                    activity.truckInfo = (TruckInfo) msg.obj;
                    activity.bindTruck(activity.truckInfo);
                    ProgressDialogUtil.dismiss();
                    break;

                case -101:
                    ProgressDialogUtil.dismiss();
                    ToastUtil.show(activity.context, msg.obj.toString());
                    // Unlike the other branches, a failure closes the screen right after the
                    // toast.
                    activity.finish();
                    break;

                case 7:
                    ProgressDialogUtil.dismiss();

                    ToastUtil.show(activity.context, msg.obj.toString());

                    java.util.Timer timer = new java.util.Timer();
                    // Code 7 closes the screen 600 ms after the toast, through
                    // TruckCommonDetailFinishTask, which sets result 888.
                    timer.schedule(new TruckCommonDetailFinishTask(this), 600);
                    break;

                case 10:
                    ProgressDialogUtil.dismiss();
                    ToastUtil.show(activity.context, msg.obj.toString());
                    // Code 10 sets result 888 but keeps the screen open.
                    activity.setResult(888);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Exceptions above are printed and swallowed, so the base handler still runs.
        super.handleMessage(msg);
    }
}
