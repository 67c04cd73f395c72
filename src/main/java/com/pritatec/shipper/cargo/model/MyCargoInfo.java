/*
 * Serializable record of one cargo posting as returned by a query: identity and status, route
 * codes with short and detailed place names, goods, weight, price, truck type code and name,
 * contact and company details with four phone slots, remarks, insert and expiry times, grab count,
 * description, recommendation counters, owner id and resend state. Most values are Strings kept as
 * raw text. cargoId, grabNum and userId are ints that read 0 until set, and order and resend are
 * booleans that read false until set. Accessors copy values in and out one field at a time, with
 * no checks and no rules linking fields.
 */
package com.pritatec.shipper.cargo.model;

import java.io.Serializable;

/**
 * 货源查询对象
 */
public class MyCargoInfo implements Serializable {
	/** UID */
	private static final long serialVersionUID = 1L;
	/** 货源ID */
	private int cargoId;
	/** 货源状态 */
	private String cargoStatus;
	/** 货源来源 */
	private String cargoSource;
	/** 是否生成订单 */
	private boolean order;
	/** 货源起始地编码 */
	private String cargoSrcCode;
	/** 货源寄送地编码 */
	private String cargoDstCode;
	/** 货源起始地名称详细 */
	private String cargoSrcPlaceDetail;
	/** 货源起始地名称 */
	private String cargoSrcPlace;
	/** 货源寄送地名称详细 */
	private String cargoDstPlaceDetail;
	/** 货源寄送地名称 */
	private String cargoDstPlace;
	/** 货物名称 */
	private String cargoCategory;
	/** 重量 */
	private String cargoAmount;
	/** 运费 */
	private String cargoUnitPrice;
	/** 单位名称 */
	private String cargoUnitName;
	/** 车型编码 */
	private String cargoTruckTypeCode;
	/** 车型名称 */
	private String cargoTruckType;
	/** 车长 */
	private String cargoTruckLength;
	/** 派车需求数 */
	private String cargoTruckNum;
	/** 联系人 */
	private String cargoContactPerson;
	/** 公司名称 */
	private String cargoCompanyName;
	/** 公司手机 1 */
	private String cargoCompanyPhone1;
	/** 公司手机 2 */
	private String cargoCompanyPhone2;
	/** 公司手机 3 */
	private String cargoCompanyPhone3;
	/** 公司手机 4 */
	private String cargoCompanyPhone4;
	/** 备注 */
	private String cargoRemarks;
	/** 发布时间 */
	private String cargoInsertTime;
	/** 失效时间 */
	private String cargoExpiryTime;
	/** 抢单次数 */
	private int grabNum;
	/** 货源描述 */
	private String cargoDescription;
	/** 定向推荐数量 */
	private String recommendCount;
	/** 定向推荐循环 */
	private String recommendLoop;
	/** 最后一次推荐时间 */
	private String lastRecommendTime;
	/** 用户ID */
	private int userId;
	/** 是否可重发 */
	private boolean resend;
	/** 重发时间 */
	private String cargoResendTime;

	public String getCargoAmount() {
		return cargoAmount;
	}

	public String getCargoCategory() {
		return cargoCategory;
	}

	public String getCargoCompanyName() {
		return cargoCompanyName;
	}

	/**
	 * The four phone numbers are independent fields rather than a list, so an absent slot reads
	 * null and callers must check each one.
	 */
	public String getCargoCompanyPhone1() {
		return cargoCompanyPhone1;
	}

	public String getCargoCompanyPhone2() {
		return cargoCompanyPhone2;
	}

	public String getCargoCompanyPhone3() {
		return cargoCompanyPhone3;
	}

	public String getCargoCompanyPhone4() {
		return cargoCompanyPhone4;
	}

	public String getCargoContactPerson() {
		return cargoContactPerson;
	}

	public String getCargoDescription() {
		return cargoDescription;
	}

	public String getCargoDstCode() {
		return cargoDstCode;
	}

	public String getCargoDstPlace() {
		return cargoDstPlace;
	}

	/**
	 * The detailed destination name is separate from cargoDstPlace; nothing here derives one from
	 * the other, so whoever builds the object must fill both.
	 */
	public String getCargoDstPlaceDetail() {
		return cargoDstPlaceDetail;
	}

	/**
	 * Expiry and insert times are plain strings, and no ordering between them is enforced.
	 */
	public String getCargoExpiryTime() {
		return cargoExpiryTime;
	}

	/**
	 * Because this is an int, an object whose id was never set reports 0 rather than null.
	 */
	public int getCargoId() {
		return cargoId;
	}

	public String getCargoInsertTime() {
		return cargoInsertTime;
	}

	public String getCargoRemarks() {
		return cargoRemarks;
	}

	public String getCargoResendTime() {
		return cargoResendTime;
	}

	public String getCargoSource() {
		return cargoSource;
	}

	public String getCargoSrcCode() {
		return cargoSrcCode;
	}

	public String getCargoSrcPlace() {
		return cargoSrcPlace;
	}

	public String getCargoSrcPlaceDetail() {
		return cargoSrcPlaceDetail;
	}

	public String getCargoStatus() {
		return cargoStatus;
	}

	public String getCargoTruckLength() {
		return cargoTruckLength;
	}

	public String getCargoTruckNum() {
		return cargoTruckNum;
	}

	/**
	 * The truck type name and cargoTruckTypeCode are set separately, and nothing keeps the name
	 * matching the code.
	 */
	public String getCargoTruckType() {
		return cargoTruckType;
	}

	public String getCargoTruckTypeCode() {
		return cargoTruckTypeCode;
	}

	public String getCargoUnitName() {
		return cargoUnitName;
	}

	public String getCargoUnitPrice() {
		return cargoUnitPrice;
	}

	/**
	 * Unlike cargoTruckNum, which is text, the grab count is an int and so cannot be absent.
	 */
	public int getGrabNum() {
		return grabNum;
	}

	public String getLastRecommendTime() {
		return lastRecommendTime;
	}

	/**
	 * Recommendation count and loop are held as text, so any arithmetic on them needs parsing by
	 * the caller.
	 */
	public String getRecommendCount() {
		return recommendCount;
	}

	public String getRecommendLoop() {
		return recommendLoop;
	}

	public int getUserId() {
		return userId;
	}

	/**
	 * Boolean accessors use the is prefix, so JavaBeans-style introspection sees properties named
	 * order and resend.
	 */
	public boolean isOrder() {
		return order;
	}

	/**
	 * Reads only the flag; it says nothing about whether cargoResendTime holds a value.
	 */
	public boolean isResend() {
		return resend;
	}

	public void setCargoAmount(String cargoAmount) {
		this.cargoAmount = cargoAmount;
	}

	public void setCargoCategory(String cargoCategory) {
		this.cargoCategory = cargoCategory;
	}

	public void setCargoCompanyName(String cargoCompanyName) {
		this.cargoCompanyName = cargoCompanyName;
	}

	public void setCargoCompanyPhone1(String cargoCompanyPhone1) {
		this.cargoCompanyPhone1 = cargoCompanyPhone1;
	}

	public void setCargoCompanyPhone2(String cargoCompanyPhone2) {
		this.cargoCompanyPhone2 = cargoCompanyPhone2;
	}

	public void setCargoCompanyPhone3(String cargoCompanyPhone3) {
		this.cargoCompanyPhone3 = cargoCompanyPhone3;
	}

	public void setCargoCompanyPhone4(String cargoCompanyPhone4) {
		this.cargoCompanyPhone4 = cargoCompanyPhone4;
	}

	public void setCargoContactPerson(String cargoContactPerson) {
		this.cargoContactPerson = cargoContactPerson;
	}

	public void setCargoDescription(String cargoDescription) {
		this.cargoDescription = cargoDescription;
	}

	public void setCargoDstCode(String cargoDstCode) {
		this.cargoDstCode = cargoDstCode;
	}

	public void setCargoDstPlace(String cargoDstPlace) {
		this.cargoDstPlace = cargoDstPlace;
	}

	public void setCargoDstPlaceDetail(String cargoDstPlaceDetail) {
		this.cargoDstPlaceDetail = cargoDstPlaceDetail;
	}

	public void setCargoExpiryTime(String cargoExpiryTime) {
		this.cargoExpiryTime = cargoExpiryTime;
	}

	/**
	 * There is no range check, so zero or negative ids are stored as given.
	 */
	public void setCargoId(int cargoId) {
		this.cargoId = cargoId;
	}

	public void setCargoInsertTime(String cargoInsertTime) {
		this.cargoInsertTime = cargoInsertTime;
	}

	public void setCargoRemarks(String cargoRemarks) {
		this.cargoRemarks = cargoRemarks;
	}

	public void setCargoResendTime(String cargoResendTime) {
		this.cargoResendTime = cargoResendTime;
	}

	public void setCargoSource(String cargoSource) {
		this.cargoSource = cargoSource;
	}

	public void setCargoSrcCode(String cargoSrcCode) {
		this.cargoSrcCode = cargoSrcCode;
	}

	public void setCargoSrcPlace(String cargoSrcPlace) {
		this.cargoSrcPlace = cargoSrcPlace;
	}

	public void setCargoSrcPlaceDetail(String cargoSrcPlaceDetail) {
		this.cargoSrcPlaceDetail = cargoSrcPlaceDetail;
	}

	public void setCargoStatus(String cargoStatus) {
		this.cargoStatus = cargoStatus;
	}

	public void setCargoTruckLength(String cargoTruckLength) {
		this.cargoTruckLength = cargoTruckLength;
	}

	public void setCargoTruckNum(String cargoTruckNum) {
		this.cargoTruckNum = cargoTruckNum;
	}

	public void setCargoTruckType(String cargoTruckType) {
		this.cargoTruckType = cargoTruckType;
	}

	public void setCargoTruckTypeCode(String cargoTruckTypeCode) {
		this.cargoTruckTypeCode = cargoTruckTypeCode;
	}

	public void setCargoUnitName(String cargoUnitName) {
		this.cargoUnitName = cargoUnitName;
	}

	public void setCargoUnitPrice(String cargoUnitPrice) {
		this.cargoUnitPrice = cargoUnitPrice;
	}

	/**
	 * Any int is accepted, negative counts included.
	 */
	public void setGrabNum(int grabNum) {
		this.grabNum = grabNum;
	}

	public void setLastRecommendTime(String lastRecommendTime) {
		this.lastRecommendTime = lastRecommendTime;
	}

	/**
	 * Independent of cargoStatus, which is not updated here.
	 */
	public void setOrder(boolean order) {
		this.order = order;
	}

	public void setRecommendCount(String recommendCount) {
		this.recommendCount = recommendCount;
	}

	public void setRecommendLoop(String recommendLoop) {
		this.recommendLoop = recommendLoop;
	}

	/**
	 * Changes only the flag; cargoResendTime is neither cleared nor set alongside it.
	 */
	public void setResend(boolean resend) {
		this.resend = resend;
	}

	/**
	 * Stores a numeric id, whereas DeliverCargoInfo carries a string md5Id instead.
	 */
	public void setUserId(int userId) {
		this.userId = userId;
	}
}
