/*
 * One reported position of a user: latitude, longitude, city and update time, kept as returned. It
 * is serializable so it can travel in intents and bundles.
 */
package com.pritatec.shipper.truck.model;

import java.io.Serializable;

/**
 * One reported position of a user, as user/findLocationList returns it.
 */
public class UserTrackInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * The coordinates are plain doubles, so a missing value reads as 0.
	 */
	private double locationLat;
	private double locationLng;
	private String city;
	private String updateTime;

	public double getLocationLat() {
		return locationLat;
	}

	public void setLocationLat(double locationLat) {
		this.locationLat = locationLat;
	}

	public double getLocationLng() {
		return locationLng;
	}

	public void setLocationLng(double locationLng) {
		this.locationLng = locationLng;
	}

	public String getCity() {
		return city;
	}

	public String getUpdateTime() {
		return updateTime;
	}
}
