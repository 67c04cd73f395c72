/*
 * Handles telephony broadcasts so that spoken announcements stay out of phone calls and SMS
 * verification codes reach the app. An outgoing call stops playback through `AppState.cache` and
 * clears `AppState.ttsEnabled` while the TTS preference is on. An incoming SMS is decoded, a code
 * is extracted from each body, and every registered SmsListener receives it. Any other action
 * registers PhoneStateHandler for call-state changes; that handler reads the preference through
 * this receiver's context field.
 */
package com.pritatec.shipper.frame.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.SmsMessage;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.pritatec.shipper.common.util.PreferenceUtil;
import com.pritatec.shipper.frame.config.AppState;
import com.pritatec.shipper.frame.log.LogUtil;
import com.pritatec.shipper.frame.log.StringUtil;

import java.util.ArrayList;

public class PhoneReceiver extends BroadcastReceiver {
    public static ArrayList<PhoneHandler> phoneHandlers = new ArrayList<PhoneHandler>();  
    /**
     * Static and shared by all receiver instances; other code adds and removes listeners, and
     * `handleSms` iterates this list without locking.
     */
    public static ArrayList<SmsListener> smsListeners = new ArrayList<SmsListener>();   
    
    /**
     * Stored on each `onReceive` so PhoneStateHandler can read preferences in later call-state
     * callbacks.
     */
    protected Context context;
    private final String smsReceivedAction = "android.provider.Telephony.SMS_RECEIVED";
    
    
    PhoneStateListener phoneStateListener = new PhoneStateHandler (this);
    
    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        System.out.println("action" + intent.getAction());
        LogUtil.logDebug("morgan", "我接收到短信啦");
        if (intent.getAction().equals(Intent.ACTION_NEW_OUTGOING_CALL)) {
            Log.e("PhoneReceiver", "call OUT:" + intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER));
            // The preference defaults to true, so playback is stopped unless TTS has been turned
            // off.
            if( PreferenceUtil.getBoolean(context, "is_tts_on",true)){
            	//当拨打电话的时候，停止所有语音播放
				AppState.cache.stop();
            	AppState.ttsEnabled = false;
            }
        } 
        else if(intent.getAction().equals(smsReceivedAction)){
        	//表示接收到短信了
        	handleSms(intent);
        }
        else {
            TelephonyManager telephony = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
            // Registers this receiver's PhoneStateHandler for call-state changes.
            telephony.listen(phoneStateListener,PhoneStateListener.LISTEN_CALL_STATE);
            
            AppState.attach(context);
        }
    }
    
    private void handleSms(Intent intent){
        Bundle bundle = intent.getExtras();
        // `pdus` holds one raw PDU per message part; a long SMS arrives as several parts, and each
        // is decoded on its own here.
        Object[] myOBJpdus = (Object[]) bundle.get("pdus");
        SmsMessage[] messages = new SmsMessage[myOBJpdus.length];
        for (int i = 0; i < myOBJpdus.length; i++) {
            messages[i] = SmsMessage.createFromPdu((byte[]) myOBJpdus[i]);
        }
        for (SmsMessage currentMessage : messages) {
        	//短信内容 
            String messageBody = currentMessage.getMessageBody();
            Log.d("logo", "message received");
            //短信来源
            String phoneNumber = currentMessage.getOriginatingAddress();
            Log.d("logo", "from     "+phoneNumber);
            // A message with an empty sender or no extractable code is skipped. A code found in
            // several parts is delivered once per part.
            if(!TextUtils.isEmpty(phoneNumber)){
            	String code = StringUtil.extractCode(messageBody);
            	if(!TextUtils.isEmpty(code)){
            		for(SmsListener listener : smsListeners){
            			listener.onCodeReceived(code);
            		}
            	}
            }
        }
    }
}
