/*
 * Reads this app's own package info from the PackageManager and exposes its version name and
 * version code.
 */
package com.pritatec.shipper.frame.log;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * App版本信息
 * 
 */
public class AppVersion {
	/**
	* <p>标题: 获取版本名字</p>
	*/
	public static String getVersionName(Context context){
		return getPackageInfo(context).versionName;
	}
	
	/**
	* <p>标题: 获取版本号</p>
	*/
	public static int getVersionCode(Context context){
		return getPackageInfo(context).versionCode;
	}
	
	/**
	 * Any exception from the lookup is printed and null is returned; both getters read a field
	 * from the result without a null check.
	 */
	private static PackageInfo getPackageInfo(Context context){
		PackageInfo packageInfo = null;
		try {
			packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
		} catch (Exception e) {
			e.printStackTrace(); 
		}
		return packageInfo;
	} 
}
