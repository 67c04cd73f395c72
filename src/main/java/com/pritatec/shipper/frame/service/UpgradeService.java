/*
 * Runs an app update download inside a service. `onStartCommand` reads the `url` and `flag` extras
 * and creates a fresh UpgradeBinder. It then stops the service when the url is empty, or asks the
 * binder to start the upgrade. That same binder is returned by `onBind` and cancelled in
 * `onDestroy`. DownloadTask, UpgradeHandler and UpgradeBinder each receive this service and work
 * on its package-private fields; `startDownload` runs the task on a new thread, and `installApk`
 * opens the package installer on the finished file.
 */
package com.pritatec.shipper.frame.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.widget.RemoteViews;

import com.pritatec.shipper.R;
import com.pritatec.shipper.frame.config.StoragePaths;
import com.pritatec.shipper.frame.log.StringUtil;

import java.io.File;

/**
 * Fetches an update from the "url" extra and installs it; clients talk to it through the
 * UpgradeBinder.
 */
public class UpgradeService extends Service{
	String url;
	int progress;
	boolean cancelled;
	/**
	 * The path is joined without a separator, so the file lands inside `downloadDir` only when
	 * that path ends with one.
	 */
	String apkPath = StoragePaths.downloadDir+"pritatec.apk";	
	Context serviceContext = this;//服务的Context对象
	Thread downloadThread;
	boolean notifyEnabled = true;
	
	boolean installed = false;
	Notification notification;
	NotificationManager notificationManager;
	Handler handler = new UpgradeHandler(this);
	int retryCount = 0;
	
	/**
	 * One Runnable is shared; each `startDownload` wraps it in a new Thread.
	 */
	private Runnable downloadTask = new DownloadTask(this);
	/**
	 * Null until `onStartCommand` runs, so a bind before the first start receives null from
	 * `onBind`.
	 */
	private UpgradeBinder downloader; 

	final void startDownload() {
		// `cancelled` is cleared before the thread starts, so an earlier cancel does not carry
		// over to the new run.
		cancelled = false;
		downloadThread = new Thread(downloadTask);
		downloadThread.start();
	}
	
	/**
	* <p>标题: 安装APK</p>
	*/
	final void installApk(){
		try {
			File file = new File(apkPath);
			// Nothing happens when the file is missing, and any exception is printed only.
			if (file.exists()) {
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				i.setDataAndType(Uri.parse("file://" + file.toString()),
						"application/vnd.android.package-archive");
				serviceContext.startActivity(i);//注意：由于这里不是界面，而是服务进程。
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	final void showDownloadNotification(){
		try {				
			final String tickerText = "开始下载";
			long when = System.currentTimeMillis();
			notification = new Notification(R.drawable.ic_launcher, tickerText, when);
			notification.flags = Notification.FLAG_AUTO_CANCEL;
			RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.view_download_notification);
			contentView.setTextViewText(R.id.tv_appname,this.getResources().getString(R.string.app_name)+".apk 正在下载...");
			notification.contentView = contentView;
			// The PendingIntent wraps an empty Intent, so the notification names no target screen.
			// Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across calls.
			PendingIntent contentIntent = PendingIntent.getActivity(this, 0, new Intent(), PendingIntent.FLAG_UPDATE_CURRENT);
			notification.contentIntent = contentIntent;
			// The fixed id 110 makes repeated calls replace one notification instead of stacking.
			// `notificationManager` must already be set by `onStartCommand`.
			notificationManager.notify(110, notification);
		} catch (Resources.NotFoundException e) {
			
			e.printStackTrace();
		}
	}
	
	/* (non-Javadoc)
	 * @see android.app.Service#onBind(android.content.Intent)
	 */
	@Override
	public IBinder onBind(Intent intent) {
		System.out.println("是否执行了 onBind");
		return downloader;
	}
	/* (non-Javadoc)
	* @see android.app.Service#onCreate()
	*/
	@Override
	public void onCreate() {
		super.onCreate();
	}
	
	/* (non-Javadoc)
	 * @see android.app.Service#onDestroy()
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		downloader.cancelDownload();
	}	
	
	/* (non-Javadoc)
	 * @see android.app.Service#onRebind(android.content.Intent)
	 */
	@Override
	public void onRebind(Intent intent) {
		super.onRebind(intent);
	}
	
	/* (non-Javadoc)
	* @see android.app.Service#onStartCommand(android.content.Intent, int, int)
	*/
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		try {
			url = intent.getStringExtra("url");
			// The `flag` extra defaults to true when absent.
			notifyEnabled = intent.getBooleanExtra("flag",true);
			//UpgradeBinder用于在Service与Activity之间通信
			downloader = new UpgradeBinder(this);
			notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
			// An empty url stops the service and starts nothing.
			if(StringUtil.isEmpty(url)){
				stopSelf();
			}else{
				downloader.startUpgrade();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// With START_STICKY the system may restart the service after killing it and pass a null
		// intent; the exception that follows is caught above and printed.
		return START_STICKY;
	}
	
	/* (non-Javadoc)
	 * @see android.app.Service#onUnbind(android.content.Intent)
	 */
	@Override
	public boolean onUnbind(Intent intent) {
		return super.onUnbind(intent);
	}
	
}
