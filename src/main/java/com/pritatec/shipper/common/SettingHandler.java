/*
 * Reacts to settings screen replies on the UI thread. Message 110 carries a VersionInfo and opens
 * AppUpdateDialog for it. Messages 12, 13 and -101 each carry a string that is shown as a toast.
 */
package com.pritatec.shipper.common;

import android.os.Handler;
import android.os.Message;

import com.pritatec.shipper.common.model.VersionInfo;
import com.pritatec.shipper.common.util.ToastUtil;
import com.pritatec.shipper.common.view.AppUpdateDialog;

class SettingHandler extends Handler {

    final SettingActivity activity;

    SettingHandler(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            switch (msg.what) {
                case 110:
                    VersionInfo versionInfo = (VersionInfo) msg.obj;
                    if (versionInfo != null) {
                        AppUpdateDialog appUpdateDialog = new AppUpdateDialog(activity.context, versionInfo);
                        appUpdateDialog.show();
                    } else {
                        // A null VersionInfo returns early, so super.handleMessage is skipped for
                        // that message.
                        return;
                    }
                    break;
                case 12:
                    String codeText = (String) msg.obj;
                    ToastUtil.showToast(activity.context, codeText);
                    break;
                case 13:
                    String mobileText = (String) msg.obj;
                    ToastUtil.showToast(activity.context, mobileText);
                    break;
                case -101:
                    String errorText = (String) msg.obj;
                    ToastUtil.showToast(activity.context, errorText);
                    break;
            }
        } catch (Exception e) {
            // A payload of the wrong type throws ClassCastException, which is printed, and the
            // message still passes to super.
            e.printStackTrace();
        }
        super.handleMessage(msg);
    }
}
