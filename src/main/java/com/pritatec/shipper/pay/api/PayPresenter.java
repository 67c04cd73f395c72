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
		this.context5 = context;
		this.handler = handler;
		message = this.handler.obtainMessage();
		this.setListener(this);
	}
	
	@Override
	protected void prepare() {
		super.prepare();
		this.params = params5;
		this.apiName = action;
		this.context = context5;
	}
	
	private Handler handler;
	private Message message;

	private Context context5;
	private Map<String, Object> params5;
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
	public void onSuccess2(ApiResult result) {
		if (null != handler){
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
		params5 = new HashMap<String, Object>();
		params5.put("orderSerialNumber", orderSerialNumber);
		action = "pay/refund";
		sendRequest(params5);
	}
	
	/**
	 * 确认付款
	 * @param orderSerialNumber 商户订单号
	 */
	public void confirmReceipt(String orderSerialNumber){
		params5 = new HashMap<String, Object>();
		params5.put("orderSerialNumber", orderSerialNumber);
		action = "pay/confirmReceipt";
		sendRequest(params5);
	}

	/**
	 * 获取预支付信息
	 * @param orderSerialNumber 商户订单号
	 */
	public void requestPayInAdvance(String orderSerialNumber){
		params5 = new HashMap<String, Object>();
		params5.put("orderSerialNumber", orderSerialNumber);
		action = "pay/getPayInAdvance";
		sendRequestAsync(params5);
	}

}
