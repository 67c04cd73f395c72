package com.pritatec.shipper.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.pritatec.shipper.common.util.ToastUtil;

import java.net.URLEncoder;

/**
 * 支付宝支付: builds the order of a trade, signs it with RsaSigner and hands it to the payment
 * service. The outcome reaches the PayCallback on the main thread. The signing key is the run's
 * setting "shipper.pay.key" (Base64 PKCS#8); the app keeps none.
 */
public class AlipayPayment implements Handler.Callback {

	private Activity activity;
	private PayCallback callback;
	private Handler handler = new Handler(Looper.getMainLooper(), this);

	public AlipayPayment(Activity activity) {
		this.activity = activity;
	}

	public void setCallback(PayCallback callback) {
		this.callback = callback;
	}

	/**
	 * 支付
	 *
	 * @param tradeNo 交易号
	 * @param subject 商品名称
	 * @param body    商品描述
	 * @param amount  金额(元)
	 */
	public void startPay(String tradeNo, String subject, String body, String amount) {
		String orderInfo = "out_trade_no=\"" + tradeNo + "\"&subject=\"" + subject + "\"&body=\"" + body
				+ "\"&total_fee=\"" + amount + "\"&service=\"mobile.securitypay.pay\"&payment_type=\"1\""
				+ "&_input_charset=\"utf-8\"";
		String sign = RsaSigner.sign(orderInfo, System.getProperty("shipper.pay.key"));
		if (sign == null) {
			handler.obtainMessage(0, "4000").sendToTarget();
			return;
		}
		final String payInfo;
		try {
			payInfo = orderInfo + "&sign=\"" + URLEncoder.encode(sign, "UTF-8") + "\"&sign_type=\"RSA\"";
		} catch (Exception e) {
			handler.obtainMessage(0, "4000").sendToTarget();
			return;
		}
		// The payment service blocks until the user is done, so it runs off the main thread.
		new Thread() {
			@Override
			public void run() {
				String result = new PayTask(activity).pay(payInfo, true);
				handler.obtainMessage(0, resultStatus(result)).sendToTarget();
			}
		}.start();
	}

	/**
	 * resultStatus={9000};memo={...};result={...}
	 */
	private static String resultStatus(String result) {
		for (String part : String.valueOf(result).split(";")) {
			if (part.startsWith("resultStatus={")) {
				return part.substring(14, part.indexOf('}'));
			}
		}
		return "";
	}

	/**
	 * 9000 paid, 8000 waiting for the payment's confirmation, anything else failed or cancelled.
	 */
	@Override
	public boolean handleMessage(Message msg) {
		String status = (String) msg.obj;
		if ("9000".equals(status)) {
			ToastUtil.showShort(activity, "支付成功");
			if (callback != null) callback.onPaySuccess();
		} else if ("8000".equals(status)) {
			ToastUtil.showShort(activity, "支付结果确认中");
			if (callback != null) callback.onPayPending();
		} else {
			ToastUtil.showShort(activity, "支付失败");
			if (callback != null) callback.onPayFailure();
		}
		return true;
	}
}
