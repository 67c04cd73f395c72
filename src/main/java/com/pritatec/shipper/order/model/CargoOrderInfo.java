/*
 * Read-only holder for one order as the server sends it. OrderRequest builds it from JSON through
 * JsonUtil, since the class has no setters. The numbers are boxed, so a field missing from the
 * JSON stays null instead of 0, and callers must check for null before unboxing a status or ID.
 * Serializable lets it be put in an Intent extra or a Bundle.
 */
package com.pritatec.shipper.order.model;

import java.io.Serializable;

/**
 * 订单信息: one order of a shipper's cargo with a truck. orderCargoStatus is the shipper's side,
 * orderTruckStatus the trucker's side (1 accepted, 0 not yet).
 */
public class CargoOrderInfo implements Serializable {

	/**
	 * A fixed value keeps serialized copies readable after compatible field changes.
	 */
	private static final long serialVersionUID = 1L;

	// 订单ID
	private Integer orderId;
	// 出发地
	private String srcPlace;
	// 目的地
	private String dstPlace;
	// 货物名称
	private String cargoName;
	// 发货人电话
	private String cargoContactPhone;
	// 下单时间
	private String orderTime;
	// 车主
	private String truckerName;
	// 车主电话
	private String truckerPhone;
	// 车牌
	private String truckerPlateNumber;
	// 货主交易状态
	private Short orderCargoStatus;
	// 车主交易状态
	private Short orderTruckStatus;
	// 车辆ID
	private Integer truckId;

	public Integer getOrderId() {
		return orderId;
	}

	public String getSrcPlace() {
		return srcPlace;
	}

	public String getDstPlace() {
		return dstPlace;
	}

	public String getCargoName() {
		return cargoName;
	}

	public String getCargoContactPhone() {
		return cargoContactPhone;
	}

	public String getOrderTime() {
		return orderTime;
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

	public Short getOrderCargoStatus() {
		return orderCargoStatus;
	}

	public Short getOrderTruckStatus() {
		return orderTruckStatus;
	}

	public Integer getTruckId() {
		return truckId;
	}
}
