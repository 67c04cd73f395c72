/*
 * Used by PushManager when no callback is given; `gotResult` writes the JPush result code and
 * alias to the log and does nothing else.
 */
package com.pritatec.shipper.frame.service;

import android.util.Log;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

//默认回调，仅打印结果
class PushAliasCallback implements TagAliasCallback{
	final PushManager owner;
	
	PushAliasCallback(PushManager owner){
		this.owner = owner;
	}
	@Override
	public void gotResult(int code, String aliases, Set<String> alias) {
		Log.i("PusherManager", code + " " + aliases);
	}

}
