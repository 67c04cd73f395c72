/*
 * Plain holder for one address-book entry: a name, a phone number and whether it has been invited,
 * all read and written through simple accessors.
 */
package com.pritatec.shipper.common.model;

/**
 * 通讯录联系人
 */
public class ContactInfo {

	private String name;
	private String phone;
	private boolean invitated; // 是否已邀请

	public String getName() {
		return name;
	}

	public String getPhone() {
		return phone;
	}

	public boolean isInvitated() {
		return invitated;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setInvitated(boolean invitated) {
		this.invitated = invitated;
	}

}
