/*
 * Handles update-truck replies for UpdateTruckActivity. Both -101 and 5 close the progress dialog
 * and toast msg.obj. A 5 message also schedules FinishActivityTask one second later, which sets
 * result 888 and closes the screen.
 */
package com.pritatec.shipper.truck;

import android.os.Handler;
import android.os.Message;

import com.pritatec.shipper.common.util.ProgressDialogUtil;
import com.pritatec.shipper.common.util.ToastUtil;

import java.util.Timer;

class UpdateTruckHandler extends Handler {
	
	final UpdateTruckActivity activity;
	
	UpdateTruckHandler(UpdateTruckActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		try {
			// obj is cast to String before the switch, so for any message code a non-String obj
			// throws and is caught.
			String resTip = (String) msg.obj;
			switch (msg.what) {
			
			case -101:{
				// 关闭进度框
				ProgressDialogUtil.dismiss();
				
				// 显示错误提示
				ToastUtil.show(activity.context, resTip);
			}
				break;
				
			// 更新成功
			case 5: {
				// 关闭进度框
				ProgressDialogUtil.dismiss();
				
				// 显示成功提示
				ToastUtil.show(activity.context, resTip);
				
				// 延时关闭界面
				new Timer().schedule(new FinishActivityTask(this), 1000);
			}
				break;
				
			default:
				break;
			}
		}
		
		catch (Exception e) {
			e.printStackTrace();
		}
		
		super.handleMessage(msg);
	}
}
