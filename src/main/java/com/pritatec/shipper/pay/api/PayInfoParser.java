/*
 * Turns JSON response text into the pay model objects through JsonUtil.fromJson. When parsing
 * throws, it prints the trace and returns a freshly constructed default object, so callers get
 * empty fields rather than an exception.
 */
package com.pritatec.shipper.pay.api;

import com.pritatec.shipper.common.util.JsonUtil;
import com.pritatec.shipper.pay.model.PayAccountInfo;
import com.pritatec.shipper.pay.model.PayAdvanceInfo;

/**
 * 用户支付信息解析器
 */
public class PayInfoParser {
	
	/**
	 * 解析用户支付账号信息
	 */
	public static PayAccountInfo parseAccountInfo(String jsonStr){
		PayAccountInfo info = null;
		try {
			info = JsonUtil.fromJson(jsonStr, PayAccountInfo.class);
		} catch (Exception e) {
			e.printStackTrace();
			info = new PayAccountInfo();
		}
		return info;
	}
	
	/**
	 * 解析预支付信息
	 */
	public static PayAdvanceInfo parseAdvanceInfo(String jsonStr){
		PayAdvanceInfo info = null;
		try {
			info = JsonUtil.fromJson(jsonStr, PayAdvanceInfo.class);
		} catch (Exception e) {
			e.printStackTrace();
			info = new PayAdvanceInfo();
		}
		return info;
	}

}
