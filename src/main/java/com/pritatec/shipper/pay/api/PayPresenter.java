/*
 * Sends pay API requests and reports each outcome to an Android Handler. Every request method
 * stores its parameters and API path in fields, then starts the request. prepare copies those
 * fields into the inherited params, apiName and context. The listener callbacks, registered on the
 * instance itself, branch on the stored action to set message codes 801 to 806, or -101 on
 * failure.
 */
package com.pritatec.shipper.pay.api;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.pritatec.shipper.frame.net.ApiResult;
import com.pritatec.shipper.frame.net.ListenerApiRequest;
import com.pritatec.shipper.frame.net.ApiResultListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付相关API
 * 
 */
public class PayPresenter extends ListenerApiRequest implements ApiResultListener{
	
	public PayPresenter(Context context,Handler handler) {
		this.requestContext = context;
		this.handler = handler;
		// A single Message is obtained here and reused by every callback, which overwrites what
		// and obj before each send.
		message = this.handler.obtainMessage();
		this.setListener(this);
	}
	
	@Override
	protected void prepare() {
		super.prepare();
		this.params = requestParams;
		this.apiName = action;
		this.context = requestContext;
	}
	
	private Handler handler;
	private Message message;

	private Context requestContext;
	private Map<String, Object> requestParams;
	private String action;

	@Override
	public void onFailure(ApiResult result) {
		if (null != handler){
			message.what = -101;
			message.obj = result.getDescription();
			handler.sendMessage(message);
		}
	}

	@Override
	public void onApiSuccess(ApiResult result) {
		if (null != handler){
			// The branch is chosen from action as it stands when the callback runs, meaning the
			// path set by the most recent request method. For an unmatched path the message is
			// sent without touching what or obj.
			if(action.equals("pay/creatOrderSerialNumber")){//创建交易的商户订单号 
				message.what = 801;
				message.obj = result.getResult();
				
			} else if(action.equals("pay/getAlipayById")){//获取支付宝账户信息  
				message.what = 802;
				message.obj = PayInfoParser.parseAccountInfo(result.getResult());
				
			} else if(action.equals("pay/payByPlatformAccount")){//平台账号支付运费
				message.what = 803;
				message.obj = result.getResult();
				
			} else if(action.equals("pay/confirmReceipt")){//确认付款
				message.what = 804;
				message.obj = result.getDescription();
				
			} else if(action.equals("pay/refund")){//申请退款
				message.what = 805;
				message.obj = result.getDescription();
				
			} else if(action.equals("pay/getPayInAdvance")){//获取预支付信息
				message.what = 806;
				message.obj = PayInfoParser.parseAdvanceInfo(result.getResult());
			}
			handler.sendMessage(message);
		}
	}

	/**
	 * 申请退款
	 * @param orderSerialNumber 商户订单号
	 */
	public void refund(String orderSerialNumber){
		requestParams = new HashMap<String, Object>();
		requestParams.put("orderSerialNumber", orderSerialNumber);
		// action is set before the request starts because both prepare and onApiSuccess read it.
		action = "pay/refund";
		sendRequest(requestParams);
	}
	
	/**
	 * 确认付款
	 * @param orderSerialNumber 商户订单号
	 */
	public void confirmReceipt(String orderSerialNumber){
		requestParams = new HashMap<String, Object>();
		requestParams.put("orderSerialNumber", orderSerialNumber);
		action = "pay/confirmReceipt";
		sendRequest(requestParams);
	}

	/**
	 * 获取预支付信息
	 * @param orderSerialNumber 商户订单号
	 */
	public void requestPayInAdvance(String orderSerialNumber){
		requestParams = new HashMap<String, Object>();
		requestParams.put("orderSerialNumber", orderSerialNumber);
		action = "pay/getPayInAdvance";
		// Unlike refund and confirmReceipt, this request goes through sendRequestAsync.
		sendRequestAsync(requestParams);
	}

}
