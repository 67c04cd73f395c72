/*
 * Catches uncaught exceptions once init has registered it, builds a text report and passes it to a
 * CrashReportThread. That thread saves the report to external storage, sends it through UserApi
 * and then calls restartApp, which relaunches the app and kills the process. init must run first,
 * since every later step uses the context it stores. The previously installed default handler is
 * kept but only ever receives null throwables.
 */
package com.pritatec.shipper.common.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import com.pritatec.shipper.common.request.UserApi;
import com.pritatec.shipper.frame.config.StoragePaths;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

@SuppressLint("SimpleDateFormat")
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static CrashHandler instance = new CrashHandler();
    private Context context;
    private Thread.UncaughtExceptionHandler defaultHandler;
    private Map<String, String> infos = new HashMap<String, String>();
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");

    private CrashHandler() { }

    public static CrashHandler getInstance() {
        return instance;
    }

    /**
     * 初始化
     */
    public void init(Context context) {
        this.context = context;
        // Kept so uncaughtException can pass on what it does not handle.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // handleException is false only for a null throwable, so any real crash stops here.
        if (!handleException(ex) && defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }

    private boolean handleException(Throwable ex) {
        if (ex == null) {
            return false;
        }
        final String report = buildReport(context, ex);
        new CrashReportThread(CrashHandler.this, report).start();
        return true;
    }

    private String buildReport(Context context, Throwable ex) {
        // 采集用户设备信息
        PackageInfo pi = getPackageInfo(context);
        // Three lines: version name and code, Android release and device model, then the traces;
        // if package info is not found, the empty PackageInfo prints null and 0.
        Object[] objs = {
        		"Version: " + pi.versionName + "(" + pi.versionCode + ")\n",
        		"Android: " + android.os.Build.VERSION.RELEASE + "(" + android.os.Build.MODEL + ")\n",
        		"Exception: " + collectStackTrace(ex) + "\n"
        		};
        StringBuffer sb = new StringBuffer();
        for (Object o : objs) {
        	sb.append(o);
        }

		return sb.toString();
    }
    
    void sendReport(String report) {
        // new Handler needs a Looper on the calling thread, which CrashReportThread prepares
        // before calling this.
        new UserApi(context, new android.os.Handler()).saveLog(report);
	}

    private PackageInfo getPackageInfo(Context context) {
    	PackageInfo pi = null;
        try { 
            PackageManager pm = context.getPackageManager();
            pi = pm.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace(System.err);
        }
        return pi != null ? pi : new PackageInfo();
    }
    
    File saveReportToFile(String report) {
        // The name carries the current time to the second, so two crashes in one second share a
        // file name.
        String fileName = "crash-" + DateUtil.currentDateTime() + ".txt";
        // Writes only when external storage is mounted; otherwise, or on any write error, returns
        // null.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            try {
            	File dir = new File(StoragePaths.crashDir);   
            	if (!dir.exists()) {
                    dir.mkdirs();
             }
                File file = new File(dir, fileName);
                FileOutputStream fos = new FileOutputStream(file);
                fos.write(report.toString().getBytes());
                fos.close();
                return file;
            } catch (Exception e) { 
                e.printStackTrace();
            }
        }
        return null;
    }

    private String collectStackTrace(Throwable tr){
    	StringBuffer sb = new StringBuffer();
        for (Map.Entry<String, String> entry : new HashMap<String, String>().entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            sb.append(key + "=" + value + "\n");
        }
        Throwable cause = tr;
        StringWriter result = new StringWriter();
        PrintWriter printWriter = new PrintWriter(result);
        // Prints the throwable's trace, then each cause's trace in turn down the chain.
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        printWriter.close();

        sb.append(result.toString());
        return sb.toString();
    }
    
    final void restartApp() {
    	Intent restartIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    	restartIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    	// The process is killed right after the launch intent is sent, so the relaunched activity
    	// does not run in the crashed process.
    	context.startActivity(restartIntent);
    	//退出程序
    	android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);							//返回值为0代表正常退出
    }
    
}
