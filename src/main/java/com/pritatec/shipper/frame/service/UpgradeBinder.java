/*
 * Client handle for UpgradeService: startUpgrade does nothing while a download thread is alive,
 * and cancelling only raises the flag the download loop checks.
 */
package com.pritatec.shipper.frame.service;

import android.os.Binder;

public class UpgradeBinder extends Binder
{
	UpgradeService service;

	public UpgradeBinder(UpgradeService service)
	{
		this.service = service;
	}

	public void startUpgrade()
	{
		if (service.downloadThread == null || !service.downloadThread.isAlive())
		{
			service.progress = 0;
			if (service.notifyEnabled)
			{
				service.showDownloadNotification();
			}
			new UpdateThread(this).start();
		}
	}

	/**
	 * 取消下载
	 * */
	public void cancelDownload()
	{
		service.cancelled = true;
	}

}
