/*
 * Turns the download task's messages into notification changes on the handler's thread. what 1
 * carries a percentage in arg1, what 0 marks the end of the stream, and what 2 withdraws the
 * notification and stops the service. All notification calls use id 110.
 */
package com.pritatec.shipper.frame.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.RemoteViews;

import com.pritatec.shipper.R;
import com.pritatec.shipper.frame.log.LogUtil;

class UpgradeHandler extends Handler
{

	UpgradeService service;

	UpgradeHandler(UpgradeService service)
	{
		this.service = service;
	}

	@Override
	public void handleMessage(Message msg)
	{
		super.handleMessage(msg);
		try
		{
			switch (msg.what)
			{
				case 1:
					LogUtil.log("下载中...");
					if (service.notifyEnabled)
					{
						int progress = msg.arg1;
						// Below 100 only the custom progress view is redrawn. At 100 the view is
						// replaced by a plain completion entry that clears when tapped, and the
						// service is marked installed and stopped.
						if (progress < 100)
						{
							RemoteViews remoteViews = service.notification.contentView;
							remoteViews.setTextViewText(R.id.tv_progress, progress + "%");
							remoteViews.setProgressBar(R.id.progressbar, 100, progress, false);
						}
						else
						{
							service.notification.flags = Notification.FLAG_AUTO_CANCEL;
							service.notification.contentView = null;
							Intent intent = new Intent();
							intent.putExtra("completed", "yes");
							PendingIntent pIntent = PendingIntent.getActivity(service.serviceContext, 0, intent,
									PendingIntent.FLAG_UPDATE_CURRENT);
							service.notification.setLatestEventInfo(service.serviceContext, "下载完成", "文件已下载完毕", pIntent);
							service.installed = true;
							service.stopSelf();
						}
						service.notificationManager.notify(110, service.notification);
					}
					break;
				case 0:
					LogUtil.log("下载完毕...");
					if (service.notifyEnabled)
					{
						service.notificationManager.cancel(110);
						service.installApk();
					}
					else
					{
						service.stopSelf();
					}
					break;
				case 2:
					LogUtil.log("取消通知...");
					if (service.notifyEnabled)
					{
						service.notificationManager.cancel(110);
					}
					service.stopSelf();
					break;
			}
		}
		catch (Exception e)
		{
			// Any failure while touching the notification is printed, and that message is dropped.
			e.printStackTrace();
		}
	}
}
