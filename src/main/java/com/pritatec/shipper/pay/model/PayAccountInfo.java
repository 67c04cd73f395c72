/*
 * Holds a user's alipayName, alipayAccount, balance, appraiseGrade and userId as a plain
 * serializable bean. PayInfoParser fills it from JSON, and PayPresenter delivers it as message
 * 802.
 */
package com.pritatec.shipper.pay.model;

import java.io.Serializable;

/**
 * 用户支付账户信息
 */
public class PayAccountInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private String alipayName; // 支付宝账户名称
	/**
	 * Stored as a float, with no rounding or range check in the setter or constructor.
	 */
	private float balance; // 账户余额
	private String appraiseGrade; // 信用等级
	private String alipayAccount; 	// 支付宝账号
	private int userId; 	// 用户id号
	
	/**
	 * The parser returns this when JSON parsing throws, leaving the strings null and the numbers
	 * 0.
	 */
	public PayAccountInfo(){}
	public PayAccountInfo(String alipayName,float balance,String appraiseGrade,String alipayAccount,int userId){
		this.alipayName = alipayName;
		this.balance = balance;
		this.appraiseGrade = appraiseGrade;
		this.alipayAccount = alipayAccount;
		this.userId = userId;
	}
	
	public String getAlipayAccount() {
		return alipayAccount;
	}
	public String getAlipayName() {
		return alipayName;
	}
	public String getAppraiseGrade() {
		return appraiseGrade;
	}
	public float getBalance() {
		return balance;
	}
	public int getUserId() {
		return userId;
	}
	
	public void setAlipayAccount(String alipayAccount) {
		this.alipayAccount = alipayAccount;
	}
	public void setAlipayName(String alipayName) {
		this.alipayName = alipayName;
	}
	public void setAppraiseGrade(String appraiseGrade) {
		this.appraiseGrade = appraiseGrade;
	}
	public void setBalance(float balance) {
		this.balance = balance;
	}
	public void setUserId(int userId) {
		this.userId = userId;
	}
	
}
