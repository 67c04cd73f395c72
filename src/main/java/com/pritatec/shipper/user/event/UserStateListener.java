/*
 * Receives 0 after login or a phone update by UserSession, and 1 after logout.
 */
package com.pritatec.shipper.user.event;

public interface UserStateListener {
	
	/** 1 表示用户退出成功 0 表示用户登录成功*/
	public abstract void onUserStateChanged(int state);

}
