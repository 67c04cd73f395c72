/*
 * Downloads the file at service.url into StoragePaths.downloadDir and reports to service.handler.
 * The target name comes from the URL when notifyEnabled is set. A path that resolves outside that
 * directory is rejected. The body is then copied in 1 KB chunks. Progress goes out as message 1,
 * completion as message 0, and URL or I/O failure as message 2. Setting service.cancelled ends the
 * loop after the current chunk.
 */
package com.pritatec.shipper.frame.service;

import android.os.Message;

import com.pritatec.shipper.frame.config.StoragePaths;
import com.pritatec.shipper.frame.log.LogUtil;
import com.pritatec.shipper.frame.log.StringUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

class DownloadTask implements Runnable
{

	UpgradeService service;

	DownloadTask(UpgradeService service)
	{
		this.service = service;
	}

	@Override
	public void run()
	{
		try
		{
			LogUtil.log("dev : " + StringUtil.getFileName(service.url));
			if (service.notifyEnabled)
			{
				service.apkPath = StoragePaths.downloadDir + StringUtil.getFileName(service.url);
			}
			else
			{
				service.apkPath = StoragePaths.downloadDir + "iv_splash.png";
			}
			// Canonical paths resolve "..", so a URL name such as "../x.apk" fails here before any
			// connection is opened.
			if (!isInsideDir(new File(StoragePaths.downloadDir), new File(service.apkPath)))
			{
				throw new IOException("Invalid file name: " + service.apkPath);
			}
			URL mURL = new URL(service.url);
			HttpURLConnection conn = (HttpURLConnection) mURL.openConnection();
			conn.connect();
			// 获取文件大小
			int length = conn.getContentLength();
			// 创建输入流
			InputStream is = conn.getInputStream();

			File download = new File(StoragePaths.downloadDir);
			// 判断文件目录是否存在
			if (!download.exists())
			{
				download.mkdirs();
			}
			File file = new File(service.apkPath);
			FileOutputStream fos = new FileOutputStream(file);
			int count = 0;
			// 缓存
			byte buf[] = new byte[1024];
			// 写入到文件中
			do
			{
				int numread = is.read(buf);
				count += numread;
				// 计算进度条位置
				service.progress = (int) (((float) count / length) * 100);

				Message m = service.handler.obtainMessage();
				m.what = 1;
				m.arg1 = service.progress;
				// retryCount holds the last percentage sent, so a message goes out only when
				// progress rises by at least one point: 3 to 3 sends nothing, while 3 to 4 sends
				// it and stores 4.
				if (service.progress >= service.retryCount + 1)
				{
					service.handler.sendMessage(m);
					service.retryCount = service.progress;
				}
				// A read that returns zero or less sends completion and sets cancelled before
				// leaving the loop.
				if (numread <= 0)
				{
					// 下载完成
					service.handler.sendEmptyMessage(0);
					service.cancelled = true;
					break;
				}
				// 写入文件
				fos.write(buf, 0, numread);
			}
			while (!service.cancelled);// 点击取消就停止下载.
			fos.close();
			is.close();
		}
		catch (MalformedURLException e)
		{
			e.printStackTrace();
			// 下载失败: the notification goes and the service stops
			service.handler.sendEmptyMessage(2);
		}
		catch (IOException e)
		{
			e.printStackTrace();
			service.handler.sendEmptyMessage(2);
		}
	}

	private static boolean isInsideDir(File dir, File file) throws IOException
	{
		String base = dir.getCanonicalPath();
		// The trailing separator stops a sibling such as ".../downloads2" from matching the base
		// ".../downloads".
		if (!base.endsWith(File.separator))
		{
			base = base + File.separator;
		}
		return file.getCanonicalPath().startsWith(base);
	}
}
