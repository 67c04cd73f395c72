/*
 * Serializable value holder for a cargo posting: route codes and place names, goods, weight and
 * unit, truck needs, freight price and unit, remarks, resend time, a template tag and a user
 * identifier. Every field is a String, numeric ones included. Each getter and setter reads or
 * writes one field with no parsing, validation or defaulting, so an unset field reads as null.
 */
package com.pritatec.shipper.cargo.model;

import java.io.Serializable;

/**
 * 发布货源对象
 */
public class DeliverCargoInfo implements Serializable {
	/** UID */
	private static final long serialVersionUID = 1L;
	/** 货源起始地 */
	private String cargoSrcCode;
	/** 货源寄送地 */
	private String cargoDstCode;
	/** 货源起始地名称 */
	private String cargoSrcPlace;
	/** 货源寄送地名称 */
	private String cargoDstPlace;
	/** 货物名称 */
	private String cargoCategory;
	/** 重量 */
	private String cargoAmount;
	/** 重量单位名称 */
	private String cargoUnitName;
	/** 车型编码 */
	private String cargoTruckTypeCode;
	/** 车长 */
	private String cargoTruckLength;
	/** 需要车辆数 */
	private String cargoTruckNum;
	/** 运费金额 */
	private String cargoUnitPrice;
	/** 运费单位 */
	private String cargoPriceUnitName;
	/** 备注 */
	private String cargoRemarks;
	/** 重发时间 */
	private String cargoResendTime;

	/** 交易模板 */
	private String templateTag;
	/** 用户ID,md5加密后的值 */
	private String md5Id;

	/**
	 * Weight is kept as raw text and its unit is held separately in cargoUnitName, so a value such
	 * as "20" can only be read together with both fields.
	 */
	public String getCargoAmount() {
		return cargoAmount;
	}

	public String getCargoCategory() {
		return cargoCategory;
	}

	public String getCargoDstCode() {
		return cargoDstCode;
	}

	public String getCargoDstPlace() {
		return cargoDstPlace;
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

	public String getCargoTruckLength() {
		return cargoTruckLength;
	}

	/**
	 * The truck count is text, so a value like "2" is never range-checked here.
	 */
	public String getCargoTruckNum() {
		return cargoTruckNum;
	}

	public String getCargoTruckTypeCode() {
		return cargoTruckTypeCode;
	}

	public String getCargoUnitName() {
		return cargoUnitName;
	}

	/**
	 * Freight amount as text; it only has meaning together with cargoPriceUnitName, which is
	 * stored independently.
	 */
	public String getCargoUnitPrice() {
		return cargoUnitPrice;
	}

	/**
	 * Returns whatever string was passed to setMd5Id; no hashing happens in this class.
	 */
	public String getMd5Id() {
		return md5Id;
	}

	public String getTemplateTag() {
		return templateTag;
	}

	public void setCargoAmount(String cargoAmount) {
		this.cargoAmount = cargoAmount;
	}

	public void setCargoCategory(String cargoCategory) {
		this.cargoCategory = cargoCategory;
	}

	public void setCargoDstCode(String cargoDstCode) {
		this.cargoDstCode = cargoDstCode;
	}

	public void setCargoDstPlace(String cargoDstPlace) {
		this.cargoDstPlace = cargoDstPlace;
	}

	public void setCargoPriceUnitName(String cargoPriceUnitName) {
		this.cargoPriceUnitName = cargoPriceUnitName;
	}

	public void setCargoRemarks(String cargoRemarks) {
		this.cargoRemarks = cargoRemarks;
	}

	/**
	 * Stored verbatim; no time format is checked here.
	 */
	public void setCargoResendTime(String cargoResendTime) {
		this.cargoResendTime = cargoResendTime;
	}

	public void setCargoSrcCode(String cargoSrcCode) {
		this.cargoSrcCode = cargoSrcCode;
	}

	public void setCargoSrcPlace(String cargoSrcPlace) {
		this.cargoSrcPlace = cargoSrcPlace;
	}

	public void setCargoTruckLength(String cargoTruckLength) {
		this.cargoTruckLength = cargoTruckLength;
	}

	public void setCargoTruckNum(String cargoTruckNum) {
		this.cargoTruckNum = cargoTruckNum;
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
	 * Stored exactly as given, so the caller must pass an already hashed identifier.
	 */
	public void setMd5Id(String md5Id) {
		this.md5Id = md5Id;
	}

	public void setTemplateTag(String templateTag) {
		this.templateTag = templateTag;
	}
}
