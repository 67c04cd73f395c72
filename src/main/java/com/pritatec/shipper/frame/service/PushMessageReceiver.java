/*
 * Dispatches JPush broadcasts and network-change broadcasts. Push extras that carry a
 * `pritatec_sys_message` entry are parsed into a SystemMessageInfo. On arrival, types 0 and 1 set
 * two unread-marker preferences and notify every MessageListener. On tap, the message type, and
 * for orders the order type, decide which screen opens. The system connectivity change and the
 * app's own CHECK_NETWORK action both refresh NetworkUtils and then notify every NetworkListener.
 */
package com.pritatec.shipper.frame.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.pritatec.shipper.common.CommonWebViewActivity;
import com.pritatec.shipper.common.SystemSmsActivity;
import com.pritatec.shipper.common.model.ContentObjInfo;
import com.pritatec.shipper.common.model.SystemMessageInfo;
import com.pritatec.shipper.common.util.JsonUtil;
import com.pritatec.shipper.common.util.NetworkUtils;
import com.pritatec.shipper.common.util.PreferenceUtil;
import com.pritatec.shipper.frame.config.AppState;
import com.pritatec.shipper.frame.log.LogUtil;
import com.pritatec.shipper.order.DepositSuccessActivity;
import com.pritatec.shipper.user.RechargeDetailActivity;
import com.pritatec.shipper.user.TransferAccountDetailActivity;
import com.pritatec.shipper.user.WithdrawDetailActivity;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推送消息接收器
 *
 */
public class PushMessageReceiver extends BroadcastReceiver {
	public static ArrayList<ReceiverHandler> receiverHandlers = new ArrayList<ReceiverHandler>();	
	/**
	 * These static lists are shared by every receiver instance and are iterated inside
	 * `onReceive`. A listener that removes itself from its list during its callback therefore
	 * makes the iteration throw ConcurrentModificationException.
	 */
	public static ArrayList<NetworkListener> networkListeners = new ArrayList<NetworkListener>();	
	public static ArrayList<MessageListener> messageListeners = new ArrayList<MessageListener>();		
	
	//获取系统消息
	private SystemMessageInfo parseSystemMessage(Context context,Bundle bundle){
		// Returns null when extras is not valid JSON or lacks the `pritatec_sys_message` key. The
		// value under that key is read twice: once into SystemMessageInfo, and once as a
		// JSONObject to pull out `contentObj`.
		String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
		SystemMessageInfo msg = null;
		try {
			JSONObject jsObj = new JSONObject(extras);
			if(jsObj.has("pritatec_sys_message")){
				// `optString` yields the value as text even when it is a nested object, so the
				// inner message may be sent either as a JSON string or as an object.
				String jsMessage = jsObj.optString("pritatec_sys_message");
				msg = JsonUtil.fromJson(jsMessage, SystemMessageInfo.class);
				//解析出contentObj
				JSONObject obj = new JSONObject(jsMessage);
				// contentObj is parsed from the inner JSON; if it is missing, getString throws and
				// msg returns without it.
				msg.setContentObj(JsonUtil.fromJson(obj.getString("contentObj"), ContentObjInfo.class));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return msg;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
			String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
			LogUtil.logDebug("JPush", "[MyReceiver] 接收Registration Id : " + regId);
		} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
			
				try
				{				
					// Custom messages carry their payload in EXTRA_MESSAGE, not EXTRA_EXTRA;
					// invalid JSON there is printed and otherwise ignored.
					String extras = bundle.getString(JPushInterface.EXTRA_MESSAGE);
					JSONObject jsObj = new JSONObject(extras);
					if(!jsObj.has("pritatec_sys_message")){
						AppState.isLoggedIn();
					}
				}catch(JSONException jsone){
					jsone.printStackTrace();
				}
				
				
		} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {//推送消息
			//打印消息
			LogUtil.logDebug("JPush", "[MyReceiver] 接收到推送下来的通知");
			logExtras(context, bundle);
			//获取消息参数
			String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);			
			// Exceptions are caught broadly, so invalid JSON and a null parse result both end in
			// the log line below instead of crashing the receiver.
			try {
				JSONObject jsObj = new JSONObject(extras);
				if(jsObj.has("pritatec_sys_message")){
					//系统消息
					SystemMessageInfo msg = parseSystemMessage(context,bundle);
					// Only type 0 (system message) and type 1 (announcement) set the markers and
					// notify listeners; order messages (type 2) pass without either.
					if(msg.getType() == 0 || msg.getType() == 1){
						//这里只处理系统消息和公告
						PreferenceUtil.putBoolean(context, "iv_dot_3", true);
						PreferenceUtil.putBoolean(context, "iv_dot_message", true);
						for(MessageListener listener : messageListeners){
							listener.onSystemMessage();
						}
					}
				}			
			}catch(Exception e){
				LogUtil.logDebug("JPush", "Unexpected: extras is not a valid json" + e);
			}
		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {//打开通知
			LogUtil.logDebug("JPush", "[MyReceiver] 用户点击打开了通知");			
			openNotificationTarget(context,bundle);
		} else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
			LogUtil.logDebug("JPush", "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA)); 
		} else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
			boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
			LogUtil.logDebug("JPush", "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
		} else if("android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())){
			//网络状态变化，重新检测网络
			LogUtil.logInfo("网络变化");
			// The refresh runs before listeners are notified.
			NetworkUtils.refresh(context);
			if(networkListeners.size()>0){
				for(NetworkListener listener : networkListeners){
					listener.onNetworkChanged();
				}
			}
		} else if("com.pritatec.shipper.action.CHECK_NETWORK".equals(intent.getAction())){
			//主动检查网络状态
			LogUtil.logInfo("主动检测网络变化");
			// Same handling as the system connectivity broadcast, triggered by the app itself.
			NetworkUtils.refresh(context);
			if(networkListeners.size()>0){
				for(NetworkListener listener : networkListeners){
					listener.onNetworkChanged();
				}
			}
		} else {
			LogUtil.logDebug("JPush", "[MyReceiver] Unhandled intent - " + intent.getAction());
		}
	}

	//打印所有的 intent extra 数据
	private void logExtras(Context context, Bundle bundle){
		LogUtil.logInfo("JPush", " title : " + bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE));
		LogUtil.logInfo("JPush", "message : " + bundle.getString(JPushInterface.EXTRA_ALERT));
		LogUtil.logInfo("JPush", "extras : " + bundle.getString(JPushInterface.EXTRA_EXTRA));
	}

	//打开通知
	private void openNotificationTarget(Context context, Bundle bundle){
	  String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
      try
      {
               
              JSONObject extrasJson = new JSONObject(extras);
              // A tap on a push without this key opens nothing.
              if(extrasJson.has("pritatec_sys_message")){
            	  extras = extrasJson.optString("pritatec_sys_message");
            	  
            	  // `parseSystemMessage` reads the extras from the bundle again itself.
            	  SystemMessageInfo message = parseSystemMessage(context,bundle);

            	  switch (message.getType()) {
				case 0:
					//系统消息
					Intent intent = new Intent(context,SystemSmsActivity.class);
					// Every start here uses FLAG_ACTIVITY_NEW_TASK, because a receiver's context
					// is not an Activity and Android requires a new task to start an activity from
					// such a context.
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);
					break;
				case 1:
					//公告消息
					Intent noticeIntent = new Intent(context, CommonWebViewActivity.class);
					// The url and title are passed straight from the message, nulls included.
					noticeIntent.putExtra("url", message.getUrl());
					noticeIntent.putExtra("title", message.getTitle());
					noticeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(noticeIntent);
					break;
				case 2:
					//订单消息
					ContentObjInfo obj = message.getContentObj();
					
					// `contentObj` is null when the inner message lacked it; this call then throws
					// and the outer catch only logs.
					int orderType = obj.getOrderType();
					String serialNo = obj.getOrderSerialNumber();  
					
					// For example, a type-2 message whose `contentObj` has order type 3 opens
					// TransferAccountDetailActivity with the serial under `serialNo`. Order types
					// outside 1 to 4, like message types other than 0 to 2, open nothing.
					switch (orderType) {
					case 1:
						//充值订单详情
						Intent detailIntent = new Intent(context,RechargeDetailActivity.class);
						detailIntent.putExtra("serialNo", serialNo);
						detailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(detailIntent);
						break;
					case 2:
						Intent depositIntent = new Intent(context, DepositSuccessActivity.class);
						// This screen receives the serial under `serialNumber`, while the other
						// three order screens use `serialNo`.
						depositIntent.putExtra("serialNumber", serialNo);
						depositIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(depositIntent);
						break;
					case 3:
						//转账订单详情
						Intent acIntent = new Intent(context,TransferAccountDetailActivity.class);
						acIntent.putExtra("serialNo", serialNo);
						acIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(acIntent);
						break;
					case 4:
						//提现订单详情
						
						Intent wdIntent = new Intent(context,WithdrawDetailActivity.class);
						wdIntent.putExtra("serialNo", serialNo);
						wdIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(wdIntent);
						break;
					default:
						break;
					}
					
					break;
				default:
					break;
				}
              }
      }catch (Exception e){
              // Any failure in this method ends here and is only logged, including invalid JSON, a
              // null message or a failed activity start.
              LogUtil.logDebug("JPush", "Unexpected: extras is not a valid json" + e);
      }
	}
	
}
