/*
 * Binds this device to a JPush alias so pushes can target one user. `registerAlias` always passes
 * null tags, and a null callback falls back to one shared PushAliasCallback per manager.
 */
package com.pritatec.shipper.frame.service;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

//推送处理服务
public class PushManager{
	private android.content.Context context;
	private TagAliasCallback defaultCallback = new PushAliasCallback(this);
	
	public PushManager(android.content.Context context){
		this.context = context;
	}
	
	public void registerAlias(TagAliasCallback callback, String alias){
		if (callback == null){
			//默认回调
			JPushInterface.setAliasAndTags(context, alias, null, defaultCallback);
		} else {
			//自定义回调
			JPushInterface.setAliasAndTags(context, alias, null, callback);
		}
	}
}
