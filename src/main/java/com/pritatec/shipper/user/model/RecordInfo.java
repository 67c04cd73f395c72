/*
 * Serializable record of one points application: apply time, audit status, id, points name, amount
 * and type code.
 */
package com.pritatec.shipper.user.model;

import java.io.Serializable;

public class RecordInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	// 申请时间
	private String applyTime;
	
	// 申请状态
	private int auditStatus;
	
	// Id
	private int id;
	
	// 积分名称
	private String integralName;
	
	// 积分数
	private int integralNum;
	
	// 积分类型
	private String integralTypeCode;

	
	/**
	 * Apply time is kept as received text and never parsed.
	 */
	public String getApplyTime() {
		return applyTime;
	}


	/**
	 * Audit status is a raw int starting at 0; this class gives no meaning to its values.
	 */
	public int getAuditStatus() {
		return auditStatus;
	}


	public int getId() {
		return id;
	}


	public String getIntegralName() {
		return integralName;
	}


	public int getIntegralNum() {
		return integralNum;
	}


	public String getIntegralTypeCode() {
		return integralTypeCode;
	}


	public void setApplyTime(String applyTime) {
		this.applyTime = applyTime;
	}


	public void setAuditStatus(int auditStatus) {
		this.auditStatus = auditStatus;
	}


	public void setId(int id) {
		this.id = id;
	}


	public void setIntegralName(String integralName) {
		this.integralName = integralName;
	}


	/**
	 * Any int is accepted, negative values included.
	 */
	public void setIntegralNum(int integralNum) {
		this.integralNum = integralNum;
	}


	public void setIntegralTypeCode(String integralTypeCode) {
		this.integralTypeCode = integralTypeCode;
	}
}
