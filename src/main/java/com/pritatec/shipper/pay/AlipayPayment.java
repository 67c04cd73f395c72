/*
 * startPay builds the order as quoted key="value" pairs, signs exactly that text, appends the
 * URL-encoded signature and sign_type, and hands it to AlipayService.pay with this object as
 * callback. Every path ends in onResult, which shows a toast and tells the optional PayCallback.
 * This class never calls onPayPending.
 */
package com.pritatec.shipper.pay;

import android.app.Activity;

import com.pritatec.shipper.common.util.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import stub.payment.AlipayService;

/**
 * 支付宝支付: builds the order of a trade, signs it with RsaSigner and hands it to the payment
 * service; its answer reaches the PayCallback. The signing key is the run's setting
 * "shipper.pay.key" (Base64 PKCS#8); the app keeps none.
 */
public class AlipayPayment implements AlipayService.Callback {

	private Activity activity;
	private PayCallback callback;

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
		// The signature covers this exact text, so any change to it must happen before signing.
		// The sent prefix must match the signed text.
		String orderInfo = "out_trade_no=\"" + tradeNo + "\"&subject=\"" + subject + "\"&body=\"" + body
				+ "\"&total_fee=\"" + amount + "\"&service=\"mobile.securitypay.pay\"&payment_type=\"1\""
				+ "&_input_charset=\"utf-8\"";
		String sign = RsaSigner.sign(orderInfo, System.getProperty("shipper.pay.key"));
		// A null signature counts as a failed payment: a failure toast and onPayFailure, with no
		// call to the service.
		if (sign == null) {
			// unsigned orders are not handed on
			onResult(false);
			return;
		}
		try {
			// Only the signature is URL-encoded; the signed part is sent as built.
			AlipayService.pay(activity, orderInfo + "&sign=\"" + URLEncoder.encode(sign, "UTF-8")
					+ "\"&sign_type=\"RSA\"", this);
		} catch (UnsupportedEncodingException e) {
			onResult(false);
		}
	}

	@Override
	public void onResult(boolean paid) {
		if (paid) {
			ToastUtil.showShort(activity, "支付成功");
			// Without a callback, only the toast reports the result.
			if (callback != null) callback.onPaySuccess();
		} else {
			ToastUtil.showShort(activity, "支付失败");
			if (callback != null) callback.onPayFailure();
		}
	}
}
