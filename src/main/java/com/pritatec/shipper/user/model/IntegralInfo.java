/*
 * Serializable record of one points entry: account id, points id, name, amount, arrival time, type
 * code and owning user.
 */
package com.pritatec.shipper.user.model;

import java.io.Serializable;

public class IntegralInfo implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * dbStatus carries no description here; it is a plain int that stays 0 unless set.
	 */
	private int dbStatus;
	
	// 积分账户Id
	private int id;
	
	// 积分Id
	private int integralId;
	
	// 积分名称
	private String integralName;
	
	// 积分数量
	private int integralNum;
	
	// 积分到账时间
	private String integralTime;
	
	// 积分类型
	private String integralTypeCode;
	
	// 用户Id
	private int userId;
	
	
	public int getDbStatus() {
		return dbStatus;
	}


	/**
	 * id is the points account and getIntegralId the points item; the two are separate numbers and
	 * need not match.
	 */
	public int getId() {
		return id;
	}


	public int getIntegralId() {
		return integralId;
	}


	public String getIntegralName() {
		return integralName;
	}


	/**
	 * Stored as a signed int, so nothing stops a negative amount.
	 */
	public int getIntegralNum() {
		return integralNum;
	}


	/**
	 * Arrival time is kept as received text, not parsed.
	 */
	public String getIntegralTime() {
		return integralTime;
	}


	public String getIntegralTypeCode() {
		return integralTypeCode;
	}


	public int getUserId() {
		return userId;
	}


	public void setDbStatus(int dbStatus) {
		this.dbStatus = dbStatus;
	}


	public void setId(int id) {
		this.id = id;
	}


	public void setIntegralId(int integralId) {
		this.integralId = integralId;
	}


	public void setIntegralName(String integralName) {
		this.integralName = integralName;
	}


	public void setIntegralNum(int integralNum) {
		this.integralNum = integralNum;
	}


	public void setIntegralTime(String integralTime) {
		this.integralTime = integralTime;
	}


	public void setIntegralTypeCode(String integralTypeCode) {
		this.integralTypeCode = integralTypeCode;
	}


	public void setUserId(int userId) {
		this.userId = userId;
	}
}
