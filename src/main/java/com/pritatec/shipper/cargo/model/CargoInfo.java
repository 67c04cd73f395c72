/*
 * Data record for one cargo listing. ORMLite maps it to a local table, and it can be written with
 * Java serialization because it implements Serializable. Each annotated field becomes a column.
 * The database generates id, while cargoId is a separate value that callers set. Most fields are
 * public and also have a getter and setter, so reading or writing either way has the same effect;
 * id, localType and localUserId are private and are reached only through their accessors. The
 * field favorited has no column and exists only in memory or in the serialized form.
 */
package com.pritatec.shipper.cargo.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * The table name is given explicitly, so renaming the class leaves the stored table name
 * unchanged, while renaming a field changes its default column name.
 */
@DatabaseTable(tableName = "CargoInfo")
public class CargoInfo implements Serializable {

	/**
	 * A fixed version id keeps instances serialized earlier readable after compatible field
	 * additions; retyping a field would still fail on read.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The database assigns this primary key on insert. It stays null on a new object until ORMLite
	 * creates the row and writes the generated value back.
	 */
	@DatabaseField(generatedId = true)
	private Integer id;
	
	/**
	 * Numeric columns are Integer wrappers and default to null, so unboxing an unset value to int
	 * at a call site throws NullPointerException.
	 */
	@DatabaseField
	public Integer userId;

	/**
	 * localType and localUserId are private columns, writable only through their setters;
	 * localType has both an int and an Integer setter.
	 */
	@DatabaseField
	private Integer localType;

	@DatabaseField
	private Integer localUserId;

	/**
	 * Truck length is held as text, so no unit or range check happens in this class.
	 */
	@DatabaseField
	public String cargoTruckLength;

	@DatabaseField
	public String cargoTruckType;

	/**
	 * The code is stored next to the display text cargoTruckType, and nothing here keeps the two
	 * consistent, so callers must set both together.
	 */
	@DatabaseField
	public Integer cargoTruckTypeCode;

	@DatabaseField
	public Integer cargoTruckNum;

	/** 起运地名 */
	@DatabaseField
	public String cargoSrcPlace;

	/** 起运地具体名 ***/
	@DatabaseField
	public String cargoSrcPlaceDetail;

	/** 起运地Code **/
	@DatabaseField
	public Integer cargoSrcCode;

	/**
	 * The destination fields mirror the three cargoSrc fields above: name, detail text and numeric
	 * code.
	 */
	@DatabaseField
	public String cargoDstPlace;

	@DatabaseField
	public String cargoDstPlaceDetail;

	@DatabaseField
	public Integer cargoDstCode;

	@DatabaseField
	public String cargoUnitName;

	/**
	 * Price and amount are strings, so any arithmetic needs parsing by the caller, which fails on
	 * empty or non-numeric text.
	 */
	@DatabaseField
	public String cargoUnitPrice;

	@DatabaseField
	public String cargoAmount;

	/**
	 * All four time fields are strings in whatever format callers write; this class never parses
	 * or compares them.
	 */
	@DatabaseField
	public String cargoInsertTime;

	@DatabaseField
	public String cargoExpiryTime;

	@DatabaseField
	public String cargoResendTime;

	@DatabaseField
	public String lastRecommendTime;

	/** 货物描述 **/
	@DatabaseField
	public String cargoDescription;

	/** 状态 **/
	@DatabaseField
	public Integer cargoStatus;

	/** 货源来源 **/
	@DatabaseField
	public Integer cargoSource;

	/** 公司名称 **/
	@DatabaseField
	public String cargoCompanyName;

	/** 电话1 电话号码 **/
	@DatabaseField
	public String cargoCompanyPhone1;

	/** 电话2 电话号码 **/
	@DatabaseField
	public String cargoCompanyPhone2;

	/** 电话3 电话号码 **/
	@DatabaseField
	public String cargoCompanyPhone3;

	/** 电话4 电话号码 **/
	@DatabaseField
	public String cargoCompanyPhone4;

	/** 联系人 **/
	@DatabaseField
	public String cargoContactPerson;

	/** 货源备注 **/
	@DatabaseField
	public String cargoRemarks;

	/** 货物种类 **/
	@DatabaseField
	public String cargoCategory;

	/** 货源id **/
	@DatabaseField
	public Integer cargoId;

	/**
	 * This class never updates grabNum, recommendCount or recommendLoop; they start as null, not
	 * zero, until a caller sets them.
	 */
	@DatabaseField
	public Integer grabNum;

	@DatabaseField
	public Integer recommendCount;

	@DatabaseField
	public Integer recommendLoop;
	
	/**
	 * This field has no annotation, so ORMLite neither stores nor loads it and a row read back
	 * always has false here, while Java serialization still carries it.
	 */
	public boolean favorited;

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

	public Integer getCargoDstCode() {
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

	public Integer getCargoId() {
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

	public Integer getCargoSource() {
		return cargoSource;
	}

	public Integer getCargoSrcCode() {
		return cargoSrcCode;
	}

	public String getCargoSrcPlace() {
		return cargoSrcPlace;
	}

	public String getCargoSrcPlaceDetail() {
		return cargoSrcPlaceDetail;
	}

	public Integer getCargoStatus() {
		return cargoStatus;
	}

	public String getCargoTruckLength() {
		return cargoTruckLength;
	}

	public Integer getCargoTruckNum() {
		return cargoTruckNum;
	}

	public String getCargoTruckType() {
		return cargoTruckType;
	}

	public Integer getCargoTruckTypeCode() {
		return cargoTruckTypeCode;
	}

	public String getCargoUnitName() {
		return cargoUnitName;
	}

	public String getCargoUnitPrice() {
		return cargoUnitPrice;
	}

	public Integer getGrabNum() {
		return grabNum;
	}

	/**
	 * Returns null until the row has been inserted.
	 */
	public Integer getId() {
		return id;
	}

	public String getLastRecommendTime() {
		return lastRecommendTime;
	}

	public Integer getLocalType() {
		return localType;
	}

	public Integer getLocalUserId() {
		return localUserId;
	}

	public Integer getRecommendCount() {
		return recommendCount;
	}

	public Integer getRecommendLoop() {
		return recommendLoop;
	}

	public Integer getUserId() {
		return userId;
	}

	/**
	 * Uses the is-prefix form that bean conventions expect for a primitive boolean property.
	 */
	public boolean isFavorited() {
		return favorited;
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

	public void setCargoDstCode(Integer cargoDstCode) {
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

	public void setCargoId(Integer cargoId) {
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

	public void setCargoSource(Integer cargoSource) {
		this.cargoSource = cargoSource;
	}

	public void setCargoSrcCode(Integer cargoSrcCode) {
		this.cargoSrcCode = cargoSrcCode;
	}

	public void setCargoSrcPlace(String cargoSrcPlace) {
		this.cargoSrcPlace = cargoSrcPlace;
	}

	public void setCargoSrcPlaceDetail(String cargoSrcPlaceDetail) {
		this.cargoSrcPlaceDetail = cargoSrcPlaceDetail;
	}

	public void setCargoStatus(Integer cargoStatus) {
		this.cargoStatus = cargoStatus;
	}

	public void setCargoTruckLength(String cargoTruckLength) {
		this.cargoTruckLength = cargoTruckLength;
	}

	public void setCargoTruckNum(Integer cargoTruckNum) {
		this.cargoTruckNum = cargoTruckNum;
	}

	public void setCargoTruckType(String cargoTruckType) {
		this.cargoTruckType = cargoTruckType;
	}

	public void setCargoTruckTypeCode(Integer cargoTruckTypeCode) {
		this.cargoTruckTypeCode = cargoTruckTypeCode;
	}

	public void setCargoUnitName(String cargoUnitName) {
		this.cargoUnitName = cargoUnitName;
	}

	public void setCargoUnitPrice(String cargoUnitPrice) {
		this.cargoUnitPrice = cargoUnitPrice;
	}

	public void setFavorited(boolean favorited) {
		this.favorited = favorited;
	}

	public void setGrabNum(Integer grabNum) {
		this.grabNum = grabNum;
	}

	/**
	 * Overload for a primitive argument: the value is boxed into the Integer field, and a call
	 * with null resolves to the Integer version below.
	 */
	public void setId(int id) {
		this.id = id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setLastRecommendTime(String lastRecommendTime) {
		this.lastRecommendTime = lastRecommendTime;
	}

	/**
	 * A primitive overload like setId(int); both forms store into the same boxed field.
	 */
	public void setLocalType(int localType) {
		this.localType = localType;
	}

	public void setLocalType(Integer localType) {
		this.localType = localType;
	}

	public void setLocalUserId(Integer localUserId) {
		this.localUserId = localUserId;
	}

	public void setRecommendCount(Integer recommendCount) {
		this.recommendCount = recommendCount;
	}

	public void setRecommendLoop(Integer recommendLoop) {
		this.recommendLoop = recommendLoop;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}
}
