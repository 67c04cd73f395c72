/*
 * Serializable record of one payment history entry: counterparty name, insert time, channel,
 * amount, serial number, status with its text, and type.
 */
package com.pritatec.shipper.user.model;

import java.io.Serializable;

public class PayRecordInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	
	// 交易方名称
	private String counterpartiesName;
	
	// 入库时间
	private String insetTime;
	
	// 支付渠道
	private int orderChanel;
	
	// 支付金额
	private float orderCost;
	
	// 订单号
	private String orderSerialNumber;
	
	// 支付状态
	private int orderStatus;
	
	// 支付状态描述
	private String orderStatusDec;
	
	// 支付类型
	private int orderType;
	

	/**
	 * Shares PayInfo's order fields but names the counterparty instead of an account number.
	 */
	public String getCounterpartiesName() {
		return counterpartiesName;
	}

	public String getInsetTime() {
		return insetTime;
	}


	public int getOrderChanel() {
		return orderChanel;
	}


	/**
	 * The amount is a float, so a decimal such as 0.1 is held as the nearest binary float rather
	 * than exactly.
	 */
	public float getOrderCost() {
		return orderCost;
	}


	public String getOrderSerialNumber() {
		return orderSerialNumber;
	}


	/**
	 * Status is a raw int; its description is a separate field, with no check that the two agree.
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

	public void setCounterpartiesName(String counterpartiesName) {
		this.counterpartiesName = counterpartiesName;
	}

	public void setInsetTime(String insetTime) {
		this.insetTime = insetTime;
	}


	public void setOrderChanel(int orderChanel) {
		this.orderChanel = orderChanel;
	}


	/**
	 * Stores the float as given, with no rounding or range check.
	 */
	public void setOrderCost(float orderCost) {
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
