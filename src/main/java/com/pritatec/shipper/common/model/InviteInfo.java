/*
 * Serializable holder for one invitation record: the inviting user, the contact's name and phone
 * number, a registered flag, the insert time and a status text. It has getters and setters only.
 */
package com.pritatec.shipper.common.model;

import java.io.Serializable;

/**
 * 邀请记录
 */
public class InviteInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private int id;
	private int userId;
	private String inviteContactName; // 通讯录姓名
	private String invitePhone; // 手机号码
	/**
	 * An int rather than a boolean, so any value the source supplies is held as is. It starts at
	 * 0.
	 */
	private int isSucess; // 是否已注册
	/**
	 * Stored as text; nothing here parses it.
	 */
	private String insertTime; // 插入时间
	private String status; // 状态

	public int getId() {
		return id;
	}

	public String getInsertTime() {
		return insertTime;
	}

	public String getInviteContactName() {
		return inviteContactName;
	}

	public String getInvitePhone() {
		return invitePhone;
	}

	public int getIsSucess() {
		return isSucess;
	}

	public String getStatus() {
		return status;
	}

	public int getUserId() {
		return userId;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setInsertTime(String insertTime) {
		this.insertTime = insertTime;
	}

	public void setInviteContactName(String inviteContactName) {
		this.inviteContactName = inviteContactName;
	}

	public void setInvitePhone(String invitePhone) {
		this.invitePhone = invitePhone;
	}

	public void setIsSucess(int isSucess) {
		this.isSucess = isSucess;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

}
