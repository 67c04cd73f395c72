/*
 * Plain Java-serializable record of one company's registration details: address, contact people
 * and phones, licence and photo references, city, status, creation time and the linked operator
 * and user ids. Each field is read and written only through its getter and setter, with no checks
 * or derived values, so instances carry whatever the caller or deserializer put in.
 */
package com.pritatec.shipper.user.model;

import java.io.Serializable;

public class CompanyInfo implements Serializable {

	/**
	 * A fixed version id lets serialized instances still be read after compatible field changes;
	 * changing it makes earlier serialized forms fail to load.
	 */
	private static final long serialVersionUID = 1L;
	
	// 地址
	private String companyAddress;
	// 公司名片照片url
	private String companyBusinessCardPic;
	// 营业执照
	private String companyBusinessLicense;
	// 营业执照照片
	private String companyBusinessPic;
	// 城市名称
	private String companyCity;
	// 城市code
	private String companyCityCode;

	// 公司编码
	private String companyCode;

	// 公司门头照片
	private String companyDoorPic;

	// 公司Id
	private int companyId;

	// 公司联系人
	private String companyManager;

	// 公司经理身份证号码
	private String companyManagerCitizen;

	// 公司经理身份证照片
	private String companyManagerCitizenPic;

    // 公司名称
	private String companyName;

	// 公司电话
	private String companyPhone;

	// 公司注册状态
	private int companyStatus;

	// 公司固定电话
	private String companyTelephone;

	// 公司审核消息
	private String companyValidationMsg;

	// 注册时间
	private String createTime;

	// 操作人ID
	private int operatorId;

	// 用户Id
	private int userId;

	
	
	public String getCompanyAddress() {
		return companyAddress;
	}


	public String getCompanyBusinessCardPic() {
		return companyBusinessCardPic;
	}


	public String getCompanyBusinessLicense() {
		return companyBusinessLicense;
	}


	public String getCompanyBusinessPic() {
		return companyBusinessPic;
	}


	public String getCompanyCity() {
		return companyCity;
	}


	public String getCompanyCityCode() {
		return companyCityCode;
	}


	public String getCompanyCode() {
		return companyCode;
	}


	public String getCompanyDoorPic() {
		return companyDoorPic;
	}


	/**
	 * Returns 0 when never set, since int fields start at zero, so a company id of 0 cannot be
	 * told apart from a missing one.
	 */
	public int getCompanyId() {
		return companyId;
	}


	public String getCompanyManager() {
		return companyManager;
	}


	public String getCompanyManagerCitizen() {
		return companyManagerCitizen;
	}


	public String getCompanyManagerCitizenPic() {
		return companyManagerCitizenPic;
	}


	public String getCompanyName() {
		return companyName;
	}


	/**
	 * Kept separate from getCompanyTelephone, which holds the fixed-line number; nothing here
	 * copies one into the other.
	 */
	public String getCompanyPhone() {
		return companyPhone;
	}


	/**
	 * Registration status as a raw int; this class defines no meaning for its values and starts it
	 * at 0.
	 */
	public int getCompanyStatus() {
		return companyStatus;
	}


	public String getCompanyTelephone() {
		return companyTelephone;
	}


	/**
	 * Null until set, like every String field here.
	 */
	public String getCompanyValidationMsg() {
		return companyValidationMsg;
	}


	/**
	 * Creation time is kept as the text received; it is not parsed, so any format passes through
	 * unchanged.
	 */
	public String getCreateTime() {
		return createTime;
	}


	public int getOperatorId() {
		return operatorId;
	}


	public int getUserId() {
		return userId;
	}


	/**
	 * Setters store the value as given, null included, and never validate or trim it.
	 */
	public void setCompanyAddress(String companyAddress) {
		this.companyAddress = companyAddress;
	}


	public void setCompanyBusinessCardPic(String companyBusinessCardPic) {
		this.companyBusinessCardPic = companyBusinessCardPic;
	}


	public void setCompanyBusinessLicense(String companyBusinessLicense) {
		this.companyBusinessLicense = companyBusinessLicense;
	}


	public void setCompanyBusinessPic(String companyBusinessPic) {
		this.companyBusinessPic = companyBusinessPic;
	}


	public void setCompanyCity(String companyCity) {
		this.companyCity = companyCity;
	}


	public void setCompanyCityCode(String companyCityCode) {
		this.companyCityCode = companyCityCode;
	}


	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}


	public void setCompanyDoorPic(String companyDoorPic) {
		this.companyDoorPic = companyDoorPic;
	}


	public void setCompanyId(int companyId) {
		this.companyId = companyId;
	}


	public void setCompanyManager(String companyManager) {
		this.companyManager = companyManager;
	}


	public void setCompanyManagerCitizen(String companyManagerCitizen) {
		this.companyManagerCitizen = companyManagerCitizen;
	}


	public void setCompanyManagerCitizenPic(String companyManagerCitizenPic) {
		this.companyManagerCitizenPic = companyManagerCitizenPic;
	}


	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}


	public void setCompanyPhone(String companyPhone) {
		this.companyPhone = companyPhone;
	}


	public void setCompanyStatus(int companyStatus) {
		this.companyStatus = companyStatus;
	}


	public void setCompanyTelephone(String companyTelephone) {
		this.companyTelephone = companyTelephone;
	}


	public void setCompanyValidationMsg(String companyValidationMsg) {
		this.companyValidationMsg = companyValidationMsg;
	}


	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}


	public void setOperatorId(int operatorId) {
		this.operatorId = operatorId;
	}


	/**
	 * Links the company to a user id; nothing here checks that it matches the signed-in user.
	 */
	public void setUserId(int userId) {
		this.userId = userId;
	}
	
}
