package com.pritatec.shipper.frame.service;

import android.util.Log;

import cn.jpush.android.api.f;

import java.util.Set;

//默认回调，仅打印结果
class PushAliasCallback implements f{
	final PushManager owner;
	
	PushAliasCallback(PushManager owner){
		this.owner = owner;
	}
	@Override
	public void a(int code, String aliases, Set<String> alias) {
		Log.i("PusherManager", code + " " + aliases);
	}

}
