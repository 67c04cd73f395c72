package com.pritatec.shipper.frame.service;

import cn.jpush.android.api.d;
import cn.jpush.android.api.f;

//推送处理服务
public class PushManager{
	private android.content.Context context;
	private f defaultCallback = new PushAliasCallback(this);
	
	public PushManager(android.content.Context context){
		this.context = context;
	}
	
	/**
	 * A null callback selects the default PushAliasCallback, which only logs the result.
	 */
	public void registerAlias(f callback, String alias){
		if (callback == null){
			//默认回调
			d.a(context, alias, null, defaultCallback);
		} else {
			//自定义回调
			d.a(context, alias, null, callback);
		}
	}
}
