/*
 * ORMLite-mapped row keeping, for each data type, the time value of its last synchronisation. It
 * is filled only through setters, and the no-argument constructor lets ORMLite build it from a
 * query.
 */
package com.pritatec.shipper.common.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 数据同步时间: when the data of one type was last synchronised.
 */
@DatabaseTable(tableName = "SyncDataTime")
public class SyncDataTime {

	@DatabaseField(generatedId = true)
	private int id;
	@DatabaseField
	private String type;
	@DatabaseField
	private String time;

	public SyncDataTime() {
		super();
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setTime(String time) {
		this.time = time;
	}
}
