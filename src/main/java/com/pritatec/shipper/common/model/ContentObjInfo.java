/*
 * Serializable holder for the order a recommendation points to, identified by a serial number
 * string and an integer order type. It has no logic beyond getters and setters.
 */
package com.pritatec.shipper.common.model;

import java.io.Serializable;

/**
 * 推荐信息的内容对象
 */
public class ContentObjInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	private String orderSerialNumber;
	private int orderType;

	public String getOrderSerialNumber() {
		return orderSerialNumber;
	}

	public int getOrderType() {
		return orderType;
	}

	public void setOrderSerialNumber(String orderSerialNumber) {
		this.orderSerialNumber = orderSerialNumber;
	}

	public void setOrderType(int orderType) {
		this.orderType = orderType;
	}

}
