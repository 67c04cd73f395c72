/*
 * Holds one truck record as a serializable bean: identity and owner, driver contact, type and
 * size, plate and license data with picture references, status fields, a map position, the current
 * city, up to four onward cities each paired with a numeric code, and text timestamps. Fields are
 * set one by one through the setters or mostly at once through the long constructor, and read back
 * through the getters. No method validates, converts or links any two fields, so keeping a city
 * name and its code in step is up to the caller.
 */
package com.pritatec.shipper.truck.model;

import java.io.Serializable;

public class TruckInfo implements Serializable {
	/**
	 * Fixed at 1. Java deserialization only accepts a stream whose value matches this one, so
	 * changing it makes earlier serialized trucks unreadable.
	 */
	public static final long serialVersionUID = 1L;

	/**
	 * Integer wrappers rather than int, so the truck and user ids can be null until assigned; both
	 * start null after the empty constructor.
	 */
	private Integer truckId;

	private Integer userId;

	private String truckerName;
	
	private String truckerPhone;

	private String truckType;

	/**
	 * Numeric companion to the truckType text; the two are stored independently and never
	 * cross-checked.
	 */
	private Integer truckTypeCode;

	/**
	 * Length and capacity are kept as free text, so no unit or numeric range is enforced here.
	 */
	private String truckLength;

	private String truckCapacity;

	private String truckPlateNumber;

	private String truckLicense;

	/**
	 * Each picture field holds only a string reference; no image data is kept in this object.
	 */
	private String truckLicensePic;

	private String truckPic;

	/**
	 * Status is an unchecked Integer: any value, or null, is accepted.
	 */
	private Integer truckStatus;

	private Integer truckOwnCityCode;

	/**
	 * Longitude and latitude are nullable Doubles, so after the empty constructor a truck with no
	 * position has both null rather than 0.0.
	 */
	private Double truckLocationLng;

	private Double truckLocationLat;

	private String truckCurrentCity;

	private Integer truckCurrentCityCode;

	/**
	 * Four fixed slots for onward cities, each a name plus code pair. Unused slots simply stay
	 * null, and nothing records how many slots are filled.
	 */
	private String truckForwardCity1;

	private Integer truckForwardCity1Code;

	private String truckForwardCity2;

	private Integer truckForwardCity2Code;

	private String truckForwardCity3;

	private Integer truckForwardCity3Code;

	private String truckForwardCity4;

	private Integer truckForwardCity4Code;

	/**
	 * Source is an Integer code with no defined set of values in this class.
	 */
	private Integer truckSource;

	/**
	 * Times are plain strings with no parsing or format check, so comparing or ordering them
	 * depends on the format callers write.
	 */
	private String truckUpdateTime;

	private String truckLocUpdateTime;
	
	/**
	 * Validation status and message are the two fields the long constructor skips; they are set
	 * only through their setters.
	 */
	private Integer truckValidationStatus;
	
	private String truckValidationMsg;

	private String lastRecommendTime;
	
	// 空构造函数
	public TruckInfo() {
	}

	// 带参构造方法（不含认证状态和认证信息）
	public TruckInfo(Integer truckId, Integer userId, String truckerName,
			String truckerPhone, String truckType, Integer truckTypeCode,
			String truckLength, String truckCapacity, String truckPlateNumber,
			String truckLicense, String truckLicensePic, String truckPic,
			Integer truckStatus, Integer truckOwnCityCode,
			Double truckLocationLng, Double truckLocationLat,
			String truckCurrentCity, Integer truckCurrentCityCode,
			String truckForwardCity1, Integer truckForwardCity1Code,
			String truckForwardCity2, Integer truckForwardCity2Code,
			String truckForwardCity3, Integer truckForwardCity3Code,
			String truckForwardCity4, Integer truckForwardCity4Code,
			Integer truckSource, String truckUpdateTime,
			String truckLocUpdateTime, String lastRecommendTime) {
		// Thirty arguments are copied as given, with no null checks, so a null argument leaves
		// that field null.
		super();
		this.truckId = truckId;
		this.userId = userId;
		this.truckerName = truckerName;
		this.truckerPhone = truckerPhone;
		this.truckType = truckType;
		this.truckTypeCode = truckTypeCode;
		this.truckLength = truckLength;
		this.truckCapacity = truckCapacity;
		this.truckPlateNumber = truckPlateNumber;
		this.truckLicense = truckLicense;
		this.truckLicensePic = truckLicensePic;
		this.truckPic = truckPic;
		this.truckStatus = truckStatus;
		this.truckOwnCityCode = truckOwnCityCode;
		this.truckLocationLng = truckLocationLng;
		this.truckLocationLat = truckLocationLat;
		this.truckCurrentCity = truckCurrentCity;
		this.truckCurrentCityCode = truckCurrentCityCode;
		this.truckForwardCity1 = truckForwardCity1;
		this.truckForwardCity1Code = truckForwardCity1Code;
		this.truckForwardCity2 = truckForwardCity2;
		this.truckForwardCity2Code = truckForwardCity2Code;
		this.truckForwardCity3 = truckForwardCity3;
		this.truckForwardCity3Code = truckForwardCity3Code;
		this.truckForwardCity4 = truckForwardCity4;
		this.truckForwardCity4Code = truckForwardCity4Code;
		this.truckSource = truckSource;
		this.truckUpdateTime = truckUpdateTime;
		this.truckLocUpdateTime = truckLocUpdateTime;
		this.lastRecommendTime = lastRecommendTime;
	}

	
	
	/**
	 * Getters return the stored references unchanged, so a null field comes back as null; unboxing
	 * a null Integer or Double throws NullPointerException, so check before using them as
	 * primitives.
	 */
	public String getLastRecommendTime() {
		return lastRecommendTime;
	}

	public String getTruckCapacity() {
		return truckCapacity;
	}

	public String getTruckCurrentCity() {
		return truckCurrentCity;
	}

	public Integer getTruckCurrentCityCode() {
		return truckCurrentCityCode;
	}

	public String getTruckForwardCity1() {
		return truckForwardCity1;
	}

	public Integer getTruckForwardCity1Code() {
		return truckForwardCity1Code;
	}

	public String getTruckForwardCity2() {
		return truckForwardCity2;
	}

	public Integer getTruckForwardCity2Code() {
		return truckForwardCity2Code;
	}

	public String getTruckForwardCity3() {
		return truckForwardCity3;
	}

	public Integer getTruckForwardCity3Code() {
		return truckForwardCity3Code;
	}

	public String getTruckForwardCity4() {
		return truckForwardCity4;
	}

	public Integer getTruckForwardCity4Code() {
		return truckForwardCity4Code;
	}

	public Integer getTruckId() {
		return truckId;
	}

	public String getTruckLength() {
		return truckLength;
	}

	public String getTruckLicense() {
		return truckLicense;
	}

	public String getTruckLicensePic() {
		return truckLicensePic;
	}

	public String getTruckLocUpdateTime() {
		return truckLocUpdateTime;
	}

	/**
	 * The getters list latitude before longitude, while the constructor takes longitude first;
	 * check argument order when building an instance from coordinates.
	 */
	public Double getTruckLocationLat() {
		return truckLocationLat;
	}

	public Double getTruckLocationLng() {
		return truckLocationLng;
	}

	public Integer getTruckOwnCityCode() {
		return truckOwnCityCode;
	}

	public String getTruckPic() {
		return truckPic;
	}

	public String getTruckPlateNumber() {
		return truckPlateNumber;
	}

	public Integer getTruckSource() {
		return truckSource;
	}

	public Integer getTruckStatus() {
		return truckStatus;
	}

	public String getTruckType() {
		return truckType;
	}

	public Integer getTruckTypeCode() {
		return truckTypeCode;
	}

	public String getTruckUpdateTime() {
		return truckUpdateTime;
	}
	
	public String getTruckValidationMsg() {
		return truckValidationMsg;
	}
	
	public Integer getTruckValidationStatus() {
		return truckValidationStatus;
	}

	public String getTruckerName() {
		return truckerName;
	}

	public String getTruckerPhone() {
		return truckerPhone;
	}

	public Integer getUserId() {
		return userId;
	}

	/**
	 * Setters overwrite one field with no validation; setting a forward city without its code, or
	 * the reverse, leaves the pair out of step.
	 */
	public void setLastRecommendTime(String lastRecommendTime) {
		this.lastRecommendTime = lastRecommendTime;
	}

	public void setTruckCapacity(String truckCapacity) {
		this.truckCapacity = truckCapacity;
	}

	public void setTruckCurrentCity(String truckCurrentCity) {
		this.truckCurrentCity = truckCurrentCity;
	}

	public void setTruckCurrentCityCode(Integer truckCurrentCityCode) {
		this.truckCurrentCityCode = truckCurrentCityCode;
	}

	public void setTruckForwardCity1(String truckForwardCity1) {
		this.truckForwardCity1 = truckForwardCity1;
	}

	public void setTruckForwardCity1Code(Integer truckForwardCity1Code) {
		this.truckForwardCity1Code = truckForwardCity1Code;
	}

	public void setTruckForwardCity2(String truckForwardCity2) {
		this.truckForwardCity2 = truckForwardCity2;
	}

	public void setTruckForwardCity2Code(Integer truckForwardCity2Code) {
		this.truckForwardCity2Code = truckForwardCity2Code;
	}

	public void setTruckForwardCity3(String truckForwardCity3) {
		this.truckForwardCity3 = truckForwardCity3;
	}

	public void setTruckForwardCity3Code(Integer truckForwardCity3Code) {
		this.truckForwardCity3Code = truckForwardCity3Code;
	}

	public void setTruckForwardCity4(String truckForwardCity4) {
		this.truckForwardCity4 = truckForwardCity4;
	}

	public void setTruckForwardCity4Code(Integer truckForwardCity4Code) {
		this.truckForwardCity4Code = truckForwardCity4Code;
	}

	public void setTruckId(Integer truckId) {
		this.truckId = truckId;
	}

	public void setTruckLength(String truckLength) {
		this.truckLength = truckLength;
	}

	public void setTruckLicense(String truckLicense) {
		this.truckLicense = truckLicense;
	}

	public void setTruckLicensePic(String truckLicensePic) {
		this.truckLicensePic = truckLicensePic;
	}

	public void setTruckLocUpdateTime(String truckLocUpdateTime) {
		this.truckLocUpdateTime = truckLocUpdateTime;
	}

	public void setTruckLocationLat(Double truckLocationLat) {
		this.truckLocationLat = truckLocationLat;
	}

	public void setTruckLocationLng(Double truckLocationLng) {
		this.truckLocationLng = truckLocationLng;
	}

	public void setTruckOwnCityCode(Integer truckOwnCityCode) {
		this.truckOwnCityCode = truckOwnCityCode;
	}

	public void setTruckPic(String truckPic) {
		this.truckPic = truckPic;
	}

	public void setTruckPlateNumber(String truckPlateNumber) {
		this.truckPlateNumber = truckPlateNumber;
	}

	public void setTruckSource(Integer truckSource) {
		this.truckSource = truckSource;
	}

	public void setTruckStatus(Integer truckStatus) {
		this.truckStatus = truckStatus;
	}

	public void setTruckType(String truckType) {
		this.truckType = truckType;
	}

	public void setTruckTypeCode(Integer truckTypeCode) {
		this.truckTypeCode = truckTypeCode;
	}

	public void setTruckUpdateTime(String truckUpdateTime) {
		this.truckUpdateTime = truckUpdateTime;
	}
	
	public void setTruckValidationMsg(String truckValidationMsg) {
		this.truckValidationMsg = truckValidationMsg;
	}

	public void setTruckValidationStatus(Integer truckValidationStatus) {
		this.truckValidationStatus = truckValidationStatus;
	}

	public void setTruckerName(String truckerName) {
		this.truckerName = truckerName;
	}

	public void setTruckerPhone(String truckerPhone) {
		this.truckerPhone = truckerPhone;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}
	
}
