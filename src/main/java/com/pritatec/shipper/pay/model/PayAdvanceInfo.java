/*
 * Carries one order's pre-payment details as a serializable bean with one getter and setter per
 * field and no other logic. The details cover cargo, route, both parties' names, phones and
 * scores, the truck, cost, times and status. PayInfoParser builds it from JSON, and PayPresenter
 * hands it to the Handler as message 806 after requestPayInAdvance.
 */
package com.pritatec.shipper.pay.model;

import java.io.Serializable;

/**
 * 预支付信息
 */
public class PayAdvanceInfo implements Serializable {

	/**
	 * Kept fixed at 1, so adding or removing fields keeps older serialized forms readable, with
	 * missing fields left at their defaults.
	 */
	private static final long serialVersionUID = 1L;
	
	private String cargoContactPhone;
	private String ownerName;
	/**
	 * The two appraise scores and orderCost are floats, so a value like 0.1 is held as the nearest
	 * float rather than exactly.
	 */
	private float truckerAppraiseScore;
	private int cargoId;
	private int truckId;
	private String cargoDstPlace;
	private int cargoUserId;
	/**
	 * orderStatus is a numeric code and orderStatusDec is a separate string beside it; the bean
	 * does nothing to keep the two consistent.
	 */
	private int orderStatus;
	private String cargoName;
	/**
	 * Matches the orderSerialNumber parameter that PayPresenter's request methods send.
	 */
	private String orderSerialNumber;
	private String truckerName;
	private float orderCost;
	/**
	 * Start and end times stay as strings exactly as set; nothing here parses or compares them.
	 */
	private String orderEndTime;
	private int truckUserId;
	private String cargoSrcPlace;
	private String cargoContactPerson;
	private String orderStartTime;
	private float ownerAppraiseScore;
	private int orderId;
	private String truckerPlateNumber;
	private String truckerPhone;
	/**
	 * cargoAmount is a String, unlike the numeric cost, so any arithmetic on it needs parsing by
	 * the caller. cargoUnitName is kept in its own field.
	 */
	private String cargoAmount;
	private String orderStatusDec;
	private String cargoUnitName;

	/**
	 * Leaves strings null and ints and floats 0. This is also what the parser returns when JSON
	 * parsing throws.
	 */
	public PayAdvanceInfo() {}
	/**
	 * Arguments are assigned in field declaration order. Several neighbouring parameters share a
	 * type, such as cargoId and truckId or the long runs of strings, so a swapped argument still
	 * compiles.
	 */
	public PayAdvanceInfo(String cargoContactPhone,String ownerName,float truckerAppraiseScore,int cargoId,int truckId,String cargoDstPlace,
							int cargoUserId,int orderStatus,String cargoName,String orderSerialNumber,String truckerName,float orderCost,
							String orderEndTime,int truckUserId,String cargoSrcPlace,String cargoContactPerson,String orderStartTime,
							float ownerAppraiseScore,int orderId,String truckerPlateNumber,String truckerPhone,String cargoAmount,
							String orderStatusDec,String cargoUnitName) {
		this.cargoContactPhone = cargoContactPhone;
		this.ownerName = ownerName;
		this.truckerAppraiseScore = truckerAppraiseScore;
		this.cargoId = cargoId;
		this.truckId = truckId;
		this.cargoDstPlace = cargoDstPlace;
		this.cargoUserId = cargoUserId;
		this.orderStatus = orderStatus;
		this.cargoName = cargoName;
		this.orderSerialNumber = orderSerialNumber;
		this.truckerName = truckerName;
		this.orderCost = orderCost;
		this.orderEndTime = orderEndTime;
		this.truckUserId = truckUserId;
		this.cargoSrcPlace = cargoSrcPlace;
		this.cargoContactPerson = cargoContactPerson;
		this.orderStartTime = orderStartTime;
		this.ownerAppraiseScore = ownerAppraiseScore;
		this.orderId = orderId;
		this.truckerPlateNumber = truckerPlateNumber;
		this.truckerPhone = truckerPhone;
		this.cargoAmount = cargoAmount;
		this.orderStatusDec = orderStatusDec;
		this.cargoUnitName = cargoUnitName;
	}
	
	/**
	 * The getters and setters below are listed alphabetically rather than in field order. None of
	 * them validates its value, so setters accept null strings and any number.
	 */
	public String getCargoAmount() {
		return cargoAmount;
	}

	public String getCargoContactPerson() {
		return cargoContactPerson;
	}

	public String getCargoContactPhone() {
		return cargoContactPhone;
	}

	public String getCargoDstPlace() {
		return cargoDstPlace;
	}

	public int getCargoId() {
		return cargoId;
	}

	public String getCargoName() {
		return cargoName;
	}

	public String getCargoSrcPlace() {
		return cargoSrcPlace;
	}

	public String getCargoUnitName() {
		return cargoUnitName;
	}

	public int getCargoUserId() {
		return cargoUserId;
	}

	public float getOrderCost() {
		return orderCost;
	}

	public String getOrderEndTime() {
		return orderEndTime;
	}

	public int getOrderId() {
		return orderId;
	}

	public String getOrderSerialNumber() {
		return orderSerialNumber;
	}

	public String getOrderStartTime() {
		return orderStartTime;
	}

	public int getOrderStatus() {
		return orderStatus;
	}

	public String getOrderStatusDec() {
		return orderStatusDec;
	}

	public float getOwnerAppraiseScore() {
		return ownerAppraiseScore;
	}

	public String getOwnerName() {
		return ownerName;
	}

	public int getTruckId() {
		return truckId;
	}

	public int getTruckUserId() {
		return truckUserId;
	}

	public float getTruckerAppraiseScore() {
		return truckerAppraiseScore;
	}

	public String getTruckerName() {
		return truckerName;
	}

	public String getTruckerPhone() {
		return truckerPhone;
	}

	public String getTruckerPlateNumber() {
		return truckerPlateNumber;
	}

	public void setCargoAmount(String cargoAmount) {
		this.cargoAmount = cargoAmount;
	}

	public void setCargoContactPerson(String cargoContactPerson) {
		this.cargoContactPerson = cargoContactPerson;
	}

	public void setCargoContactPhone(String cargoContactPhone) {
		this.cargoContactPhone = cargoContactPhone;
	}

	public void setCargoDstPlace(String cargoDstPlace) {
		this.cargoDstPlace = cargoDstPlace;
	}

	public void setCargoId(int cargoId) {
		this.cargoId = cargoId;
	}

	public void setCargoName(String cargoName) {
		this.cargoName = cargoName;
	}

	public void setCargoSrcPlace(String cargoSrcPlace) {
		this.cargoSrcPlace = cargoSrcPlace;
	}

	public void setCargoUnitName(String cargoUnitName) {
		this.cargoUnitName = cargoUnitName;
	}

	public void setCargoUserId(int cargoUserId) {
		this.cargoUserId = cargoUserId;
	}

	public void setOrderCost(float orderCost) {
		this.orderCost = orderCost;
	}

	public void setOrderEndTime(String orderEndTime) {
		this.orderEndTime = orderEndTime;
	}

	public void setOrderId(int orderId) {
		this.orderId = orderId;
	}

	public void setOrderSerialNumber(String orderSerialNumber) {
		this.orderSerialNumber = orderSerialNumber;
	}

	public void setOrderStartTime(String orderStartTime) {
		this.orderStartTime = orderStartTime;
	}

	public void setOrderStatus(int orderStatus) {
		this.orderStatus = orderStatus;
	}

	public void setOrderStatusDec(String orderStatusDec) {
		this.orderStatusDec = orderStatusDec;
	}

	public void setOwnerAppraiseScore(float ownerAppraiseScore) {
		this.ownerAppraiseScore = ownerAppraiseScore;
	}

	public void setOwnerName(String ownerName) {
		this.ownerName = ownerName;
	}

	public void setTruckId(int truckId) {
		this.truckId = truckId;
	}

	public void setTruckUserId(int truckUserId) {
		this.truckUserId = truckUserId;
	}

	public void setTruckerAppraiseScore(float truckerAppraiseScore) {
		this.truckerAppraiseScore = truckerAppraiseScore;
	}

	public void setTruckerName(String truckerName) {
		this.truckerName = truckerName;
	}

	public void setTruckerPhone(String truckerPhone) {
		this.truckerPhone = truckerPhone;
	}

	public void setTruckerPlateNumber(String truckerPlateNumber) {
		this.truckerPlateNumber = truckerPlateNumber;
	}
	
}
