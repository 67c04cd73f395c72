/*
 * Serializable record of one payment order: account number, insert time, channel, amount, serial
 * number, status with its text, and type.
 */
package com.pritatec.shipper.user.model;

import java.io.Serializable;

public class PayInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	
	// 账户号
	private String accountNumber;
	
	// 入库时间
	private String insetTime;
	
	
	// 支付渠道
	private int orderChanel;
	
	// 支付金额
	private String orderCost;
	
	// 订单号
	private String orderSerialNumber;
	
	// 支付状态
	private int orderStatus;
	
	// 支付状态描述
	private String orderStatusDec;
	
	// 支付类型
	private int orderType;
	
	
	

	public String getAccountNumber() {
		return accountNumber;
	}




	/**
	 * The name keeps the insetTime spelling; renaming the field changes the serialized form and
	 * breaks callers of these accessors.
	 */
	public String getInsetTime() {
		return insetTime;
	}




	public int getOrderChanel() {
		return orderChanel;
	}




	/**
	 * The amount stays a String here, unlike the float in PayRecordInfo, so its digits are kept
	 * exactly as received and never parsed.
	 */
	public String getOrderCost() {
		return orderCost;
	}




	public String getOrderSerialNumber() {
		return orderSerialNumber;
	}




	/**
	 * The status code and the getOrderStatusDec text are set separately; nothing keeps them
	 * consistent.
	 */
	public int getOrderStatus() {
		return orderStatus;
	}




	public String getOrderStatusDec() {
		return orderStatusDec;
	}




	public int getOrderType() {
		return orderType;
	}




	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}




	public void setInsetTime(String insetTime) {
		this.insetTime = insetTime;
	}




	public void setOrderChanel(int orderChanel) {
		this.orderChanel = orderChanel;
	}




	public void setOrderCost(String orderCost) {
		this.orderCost = orderCost;
	}




	public void setOrderSerialNumber(String orderSerialNumber) {
		this.orderSerialNumber = orderSerialNumber;
	}




	public void setOrderStatus(int orderStatus) {
		this.orderStatus = orderStatus;
	}




	public void setOrderStatusDec(String orderStatusDec) {
		this.orderStatusDec = orderStatusDec;
	}




	public void setOrderType(int orderType) {
		this.orderType = orderType;
	}
	
	
}
