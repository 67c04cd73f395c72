/*
 * Receives the broadcast that the SMS PendingIntent from InvitationActivity.sendSms fires, and
 * toasts the outcome. RESULT_OK gives a success toast and a generic failure gives a failure toast;
 * other result codes, such as no service or radio off, show nothing.
 */
package com.pritatec.shipper.common;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsManager;

import com.pritatec.shipper.common.util.ToastUtil;

/**
 * 发送短信广播接收类
 */
public class InvitationActivity$mServiceReceiver  extends BroadcastReceiver{
	final InvitationActivity activity;
	public InvitationActivity$mServiceReceiver(InvitationActivity activity){
		this.activity =activity;
	}
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		 
		// Other actions are ignored, although the activity registers this receiver only for
		// smsSendAction. A divided message fires the same PendingIntent once per part, so a long
		// invite can toast more than once.
		if(action.equals(InvitationActivity.smsSendAction)){
			try{
				switch(getResultCode()){
				case Activity.RESULT_OK:
					ToastUtil.showMessage(activity.context, "邀请成功");
					break;
				case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
					ToastUtil.showMessage(activity.context, "发送短信失败");
					break;
				}
			}catch(Exception e){
				e.getStackTrace();
			}
		}
	}
	
}
