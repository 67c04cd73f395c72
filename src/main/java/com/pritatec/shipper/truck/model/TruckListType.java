/*
 * Holds integer codes for filtering truck lists: -1 means no status filter or all types, and three
 * further status values follow.
 */
package com.pritatec.shipper.truck.model;

public class TruckListType {

	// 状态值
	public static int STATUS_NONE = -1;
	// 全部状态
	public static int TYPE_ALL = -1;
	public static int STATUS_PENDING = 3;
	public static int STATUS_ACTIVE = 4;
	public static int STATUS_LOCKED = 9;
}
