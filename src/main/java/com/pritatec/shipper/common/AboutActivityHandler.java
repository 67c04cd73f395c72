/*
 * Turns messages posted to an AboutActivity into UI feedback. Codes -101, 12 and 13 each show the
 * String in msg.obj as a toast, and code 110 opens an AppUpdateDialog for the VersionInfo in
 * msg.obj. An obj of the wrong type throws ClassCastException, which is printed and swallowed.
 */
package com.pritatec.shipper.common;

import android.os.Handler;
import android.os.Message;

import com.pritatec.shipper.common.model.VersionInfo;
import com.pritatec.shipper.common.util.ToastUtil;
import com.pritatec.shipper.common.view.AppUpdateDialog;

class AboutActivityHandler  extends Handler{
    final  AboutActivity activity;
    AboutActivityHandler(AboutActivity activity){
    	this.activity = activity;
    }
    @Override
    public void handleMessage(Message msg) {
		try {
			switch (msg.what) {
			case -101:
				String failure = (String) msg.obj;
				ToastUtil.showMessage(activity.context, failure);
				break;
			case 110:
				VersionInfo versionInfo = (VersionInfo) msg.obj;
				if (versionInfo != null) {
					new AppUpdateDialog(this.activity.context,
							versionInfo).show();
					break;
				}
				// A null VersionInfo returns here and skips super.handleMessage; every other code,
				// including unknown ones, reaches it.
				return;
			case 12:
				String unCertificate = (String) msg.obj;
				ToastUtil.showMessage(activity.context, unCertificate);
				break;
			case 13:
				String noCertificate = (String) msg.obj;
				ToastUtil.showMessage(activity.context, noCertificate);
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.handleMessage(msg);
	}
}
