/*
 * Read-only record of one user operation: which object (id and type), which operation, when it
 * happened and its title. There are no setters; instances come from JSON through
 * ResponseParser.parseOperateHistory.
 */
package com.pritatec.shipper.common.model;

import java.io.Serializable;

/**
 * 操作历史
 */
public class HistoryInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private int objectId;
	private int objectType; // 对象类型
	private int operateType; // 操作类型
	private String operateTime; // 操作时间 yyyy-MM-dd HH:mm:ss
	private String title; // 标题

	public int getObjectId() {
		return objectId;
	}

	public int getObjectType() {
		return objectType;
	}

	public int getOperateType() {
		return operateType;
	}

	public String getOperateTime() {
		return operateTime;
	}

	public String getTitle() {
		return title;
	}

}
