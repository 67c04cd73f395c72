/*
 * Holds the sort value that truck list requests take; -1 is the only value defined.
 */
package com.pritatec.shipper.truck.model;

public class TruckSortType {
	// 按时间倒序
	public static int TYPE_DESC = -1;
}
