/*
 * Singleton around a Baidu LocationClient. init() builds the one instance with a high-accuracy,
 * address-enabled option set and starts the client; getInstance() returns null until then.
 * Instance methods start, pause, restart and query the client and register extra listeners on it.
 * Static helpers check and format BDLocation values. appContext and lastLocation are static.
 */
package com.pritatec.shipper.common.util;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.os.Handler;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;
import com.pritatec.shipper.frame.log.StringUtil;

/**
 * 定位服务
 *
 */
public class LocationUtil {
	private LocationClientOption locationOption = new LocationClientOption();
	// 定位客户端.
	private LocationClient locationClient;
	static Context appContext;
	private BDLocationListener locationListener = new LocationReceiver(this);
	static long lastLocateTime = 0;// ms.
	Handler handler = new LocationHandler(this);

	/**
	 * getLastLocation returns this field as it is, so it is null until assigned.
	 */
	static BDLocation lastLocation = null;
	private static LocationUtil instance = null;

	public static LocationUtil getInstance() {
		synchronized (LocationUtil.class) {
			return instance;
		}
	}

	public static void init(Context context) {
		// Later calls are ignored, so a context passed after the first call has no effect.
		if (instance == null) {
			instance = new LocationUtil(context);
		}
	}

	/**
	 * Both the address string and the province must be non-empty; the location must not be null.
	 */
	public static boolean hasAddress(BDLocation location) {
		return !StringUtil.isEmpty(location.getAddrStr()) 
				&& !StringUtil.isEmpty(location.getProvince());
	}

	private LocationUtil(Context context) {
		appContext = context;
		locationClient = new LocationClient(appContext);
		locationClient.registerLocationListener(locationListener);
		// 设置定位模式：高精度。
        locationOption.setLocationMode(LocationMode.Hight_Accuracy);
		locationOption.setCoorType("bd09ll");// 百度经纬度坐标
		// 1 * 60 * 1000 = 60000 ms, one periodic fix per minute.
		locationOption.setScanSpan(1 * 60 * 1000);
		locationOption.setIsNeedAddress(true);
		locationOption.setOpenGps(true);
		locationOption.setLocationNotify(true);
		//设置位置语义化结果.
		locationOption.setIsNeedLocationDescribe(true);
		locationOption.SetIgnoreCacheException(false);
		locationOption.setEnableSimulateGps(false);
		locationClient.setLocOption(locationOption);
		// Locating begins as soon as the singleton is built.
		locationClient.start();
	}

	// 获取进程名
	private String getProcessName(Context context) {
		ActivityManager am = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		int pid = android.os.Process.myPid();
		for (RunningAppProcessInfo processInfo : am.getRunningAppProcesses()) {
			if (processInfo.pid == pid) {
				return processInfo.processName;
			}
		}
		// Empty when no running process has this pid, which makes isRemoteProcess false.
		return "";
	}

	/**
	 * 判断位置是否合法: both coordinates are a real position, neither 0 nor out of range.
	 */
	public static boolean isValidLocation(BDLocation location) {
		if (location == null) {
			return false;
		}
		double lat = Math.abs(location.getLatitude());
		double lng = Math.abs(location.getLongitude());
		// Absolute values make the test sign-independent: lat -31.2, lng 121.5 passes, while lat
		// 0.0 fails the 1e-6 floor and lng 181 fails the range.
		return lat > 1e-6 && lng > 1e-6 && lat <= 90 && lng <= 180;
	}

	public static String getCity(BDLocation location) {
		return location.getCity();
	}

	/**
	 * Joins province, city, district, street and street number in that order with no separators,
	 * skipping empty parts; all empty gives "".
	 */
	public static String formatAddress(BDLocation location) {
		String address = "";
		if (!StringUtil.isEmpty(location.getProvince())) {
			address += location.getProvince();
		}
		if (!StringUtil.isEmpty(location.getCity())) {
			address += location.getCity();
		}
		if (!StringUtil.isEmpty(location.getDistrict())) {
			address += location.getDistrict();
		}
		if (!StringUtil.isEmpty(location.getStreet())) {
			address += location.getStreet();
		}
		if (!StringUtil.isEmpty(location.getStreetNumber())) {
			address += location.getStreetNumber();
		}
		return address;
	}

	final boolean isRemoteProcess() {
		String name = getProcessName(appContext);
		// Case-insensitive substring test on the current process name.
		return name.toLowerCase().contains("remote");
	}

	public void addListener(BDLocationListener listener) {
		locationClient.registerLocationListener(listener);
	}

	public void start() {
		if (!locationClient.isStarted()) {
			locationClient.start();
		}
	}

	public void removeListener(BDLocationListener listener) {
		locationClient.unRegisterLocationListener(listener);
	}

	/**
	 * 获取位置.
	 * @return
	 */
	public BDLocation getLastLocation() {
		return lastLocation;
	}

	/**
	 * 发起定位.
	 * @return
	 */
	public int requestLocation() {
		// Starting first lets a request on a stopped client go through; the client's return code
		// is passed back unchanged.
		if (!locationClient.isStarted()) {
			locationClient.start();
		}
		return locationClient.requestLocation();
	}

	/**
	 * 恢复定位.
	 */
	public void resume() {
		if( locationClient != null) {
			if (!locationClient.isStarted()) {
				locationClient.start();
			}
		}
	}

	/**
	 * Paused (or stopped): the client is not locating.
	 */
	boolean isPaused() {
		return !locationClient.isStarted();
	}

	/**
	 * Stops and starts even when the client was not running.
	 */
	void restartLocating() {
		locationClient.stop();
		locationClient.start();
	}

	public void pause() {
		if( locationClient != null) {
			if (locationClient.isStarted()) {
				locationClient.stop();
			}
		}
	}

	public void stop() {
		// Unlike pause, this calls stop without checking isStarted.
		if( locationClient != null)
			locationClient.stop();
	}

}
