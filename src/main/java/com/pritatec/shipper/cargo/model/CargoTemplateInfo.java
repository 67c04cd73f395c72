/*
 * Serializable holder for a set of cargo fields that parallels CargoInfo, with private fields
 * reached only through getters and setters. Unlike CargoInfo, it has no ORMLite annotations. Every
 * value except userId is a String, including the codes, status and truck count that CargoInfo
 * holds as Integer. It adds cargoPriceUnitName, md5Id and frequence, and it lacks id, cargoId,
 * cargoSource and the counters. Copying between the two classes therefore needs explicit
 * string-to-number conversion, which nothing here performs.
 */
package com.pritatec.shipper.cargo.model;

import java.io.Serializable;

/**
 * With no table mapping, ORMLite does not persist instances of this class as it stands.
 */
public class CargoTemplateInfo implements Serializable {

	/**
	 * Fixed serialization version, as in CargoInfo, so adding fields keeps earlier serialized data
	 * readable.
	 */
	private static final long serialVersionUID = 1L;

	private String cargoTruckLength;

	private String cargoTruckType;

	/**
	 * The truck count is text here but an Integer in CargoInfo; converting it with
	 * Integer.parseInt throws NumberFormatException on empty or non-numeric text.
	 */
	private String cargoTruckNum;

	/** 起运地名 */
	private String cargoSrcPlace;

	/** 起运地具体名 ***/
	private String cargoSrcPlaceDetail;

	/** 起运地Code **/
	private String cargoSrcCode;

	private String cargoDstPlace;

	private String cargoDstPlaceDetail;

	/**
	 * The codes are strings here, so a blank value or a leading zero survives that an Integer
	 * field would reject or drop.
	 */
	private String cargoDstCode;

	private String cargoUnitName;

	/**
	 * Unit price and amount are text in both classes, so these two copy across without a parse
	 * step.
	 */
	private String cargoUnitPrice;

	private String cargoAmount;

	/**
	 * The time fields are opaque strings; nothing here checks, parses or orders them.
	 */
	private String cargoInsertTime;

	private String cargoExpiryTime;

	private String cargoResendTime;

	/** 货物描述 **/
	private String cargoDescription;

	/** 状态 **/
	private String cargoStatus;

	/** 公司名称 **/
	private String cargoCompanyName;

	/** 电话1 电话号码 **/
	private String cargoCompanyPhone1;

	/** 电话2 电话号码 **/
	private String cargoCompanyPhone2;

	/** 电话3 电话号码 **/
	private String cargoCompanyPhone3;

	/** 电话4 电话号码 **/
	private String cargoCompanyPhone4;

	/**
	 * CargoInfo has no field of this name, so this value is lost when copying into it field by
	 * field.
	 */
	private String cargoPriceUnitName;

	/** 货源备注 **/
	private String cargoRemarks;

	/** 货物种类 **/
	private String cargoCategory;

	/** 联系人 **/
	private String cargoContactPerson;

	/** 车型代码 **/
	private String cargoTruckTypeCode;


	/**
	 * Stored as given. This class never computes a digest, so nothing here ties this value to the
	 * other fields.
	 */
	private String md5Id;

	/** 频率 */
	private String frequence;

	/** 用户id */
	private int userId;

	public String getCargoAmount() {
		return cargoAmount;
	}

	public String getCargoCategory() {
		return cargoCategory;
	}

	public String getCargoCompanyName() {
		return cargoCompanyName;
	}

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

	/**
	 * Returns text; a caller passing it to CargoInfo.setCargoDstCode must parse it to Integer
	 * first.
	 */
	public String getCargoDstCode() {
		return cargoDstCode;
	}

	public String getCargoDstPlace() {
		return cargoDstPlace;
	}

	public String getCargoDstPlaceDetail() {
		return cargoDstPlaceDetail;
	}

	public String getCargoExpiryTime() {
		return cargoExpiryTime;
	}

	public String getCargoInsertTime() {
		return cargoInsertTime;
	}

	public String getCargoPriceUnitName() {
		return cargoPriceUnitName;
	}

	public String getCargoRemarks() {
		return cargoRemarks;
	}

	public String getCargoResendTime() {
		return cargoResendTime;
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

	public String getFrequence() {
		return frequence;
	}

	public String getMd5Id() {
		return md5Id;
	}

	/**
	 * A primitive int, so an unset user reads as 0 rather than null, unlike the Integer userId in
	 * CargoInfo.
	 */
	public int getUserId() {
		return userId;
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

	public void setCargoInsertTime(String cargoInsertTime) {
		this.cargoInsertTime = cargoInsertTime;
	}

	public void setCargoPriceUnitName(String cargoPriceUnitName) {
		this.cargoPriceUnitName = cargoPriceUnitName;
	}

	public void setCargoRemarks(String cargoRemarks) {
		this.cargoRemarks = cargoRemarks;
	}

	public void setCargoResendTime(String cargoResendTime) {
		this.cargoResendTime = cargoResendTime;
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

	/**
	 * Status is free text here, while CargoInfo stores it as an Integer.
	 */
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

	public void setFrequence(String frequence) {
		this.frequence = frequence;
	}

	public void setMd5Id(String md5Id) {
		this.md5Id = md5Id;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}
}
