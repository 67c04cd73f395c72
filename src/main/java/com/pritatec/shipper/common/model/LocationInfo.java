/*
 * Serializable holder for one positioning record: an address, free content, ids, latitude and
 * longitude, a location type, a module id and the positioning time.
 */
package com.pritatec.shipper.common.model;

import java.io.Serializable;

public class LocationInfo implements Serializable {
	/**
	 * A fixed value, so serialized objects stay readable as long as this value and the field
	 * layout are kept compatible.
	 */
	private static final long serialVersionUID = -253741764028176958L;
	private String address;
	private String content;
	private String fkId;
	private String id;
	/**
	 * Coordinates are kept as Strings. Any numeric use needs parsing elsewhere, and nothing here
	 * checks their format.
	 */
	private String latCoordinates;
	private String lngCoordinates;
	private String localType;
	private String moduleId;
	/**
	 * Also text; this class enforces no format on it.
	 */
	private String positioningTime;

	public String getAddress() {
		return address;
	}

	public String getContent() {
		return content;
	}

	public String getFkId() {
		return fkId;
	}

	public String getId() {
		return id;
	}

	public String getLatCoordinates() {
		return latCoordinates;
	}

	public String getLngCoordinates() {
		return lngCoordinates;
	}

	public String getLocalType() {
		return localType;
	}

	public String getModuleId() {
		return moduleId;
	}

	public String getPositioningTime() {
		return positioningTime;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setFkId(String fkId) {
		this.fkId = fkId;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLatCoordinates(String latCoordinates) {
		this.latCoordinates = latCoordinates;
	}

	public void setLngCoordinates(String lngCoordinates) {
		this.lngCoordinates = lngCoordinates;
	}

	public void setLocalType(String localType) {
		this.localType = localType;
	}

	public void setModuleId(String moduleId) {
		this.moduleId = moduleId;
	}

	public void setPositioningTime(String positioningTime) {
		this.positioningTime = positioningTime;
	}

}
