/*
 * Maps call-state changes to voice playback. Ringing or an active call stops `AppState.cache` and
 * clears `AppState.ttsEnabled`, and a return to idle sets the flag again. Each case is skipped
 * when the `is_tts_on` preference, read through the owning receiver's context, is false.
 */
package com.pritatec.shipper.frame.service;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.pritatec.shipper.common.util.PreferenceUtil;
import com.pritatec.shipper.frame.config.AppState;
import com.pritatec.shipper.frame.log.LogUtil;

class PhoneStateHandler extends PhoneStateListener{
	final PhoneReceiver owner;
	PhoneStateHandler(PhoneReceiver owner){
		this.owner = owner;
	}
	@Override
	public void onCallStateChanged(int state, String incomingNumber) {
		super.onCallStateChanged(state, incomingNumber);
		// `owner.context` is assigned in `PhoneReceiver.onReceive` before this listener is
		// registered, so it is set by the first callback.
		boolean isTtsOn = PreferenceUtil.getBoolean(owner.context, "is_tts_on", true);
		switch (state) {
		case TelephonyManager.CALL_STATE_IDLE:
			//空闲状态
			if (isTtsOn) {
				// Idle only re-enables announcements; it does not start or stop playback.
				AppState.ttsEnabled = true;
			}
			LogUtil.logDebug("morgan : ", "TelephonyManager.CALL_STATE_IDLE");
			break;
		case TelephonyManager.CALL_STATE_RINGING:
			//响铃探测到来电后所处的状态
			System.out.println("响铃:来电号码" + incomingNumber);			
			if (isTtsOn) {
				// 当来电号码时，停止所有语音播放
				AppState.cache.stop();
				AppState.ttsEnabled = false;
			}
			break;
		case TelephonyManager.CALL_STATE_OFFHOOK:
			//电话从响铃到接通或者从空闲到拨打电话后状态
			if (isTtsOn) {
				AppState.ttsEnabled = false;
				AppState.cache.stop();
			}
			break;
		}
	}
}
