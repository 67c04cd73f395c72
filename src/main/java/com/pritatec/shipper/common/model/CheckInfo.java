/*
 * Plain serializable holder for one sign-in reward: its code, its points and whether it has been
 * received, with no logic beyond getters and setters.
 */
package com.pritatec.shipper.common.model;

import java.io.Serializable;

/**
 * 签到
 */
public class CheckInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private int code; // 奖励编号
	private int points; // 积分
	private boolean received; // 是否已签到奖励

	public int getCode() {
		return code;
	}

	public int getPoints() {
		return points;
	}

	public boolean isReceived() {
		return received;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setPoints(int points) {
		this.points = points;
	}

	public void setReceived(boolean received) {
		this.received = received;
	}

}
