/*
 * Serializable holder for one cargo recommendation sent to a trucker: ids for the record, the
 * trucker user and the cargo, the message, title and time as text, and a favorited flag.
 */
package com.pritatec.shipper.common.model;

import java.io.Serializable;

public class RecomCargoInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private int md5Id;
	private int truckerUserId;
	private int cargoId;
	private String recommendMsg;
	private String recommendTitle;
	/**
	 * Kept as text, so no date parsing or time zone handling happens in this class.
	 */
	private String recommendTime;
	/**
	 * Defaults to false; only setFavorited changes it.
	 */
	private boolean favorited;

	public int getCargoId() {
		return cargoId;
	}

	public int getMd5Id() {
		return md5Id;
	}

	public String getRecommendMsg() {
		return recommendMsg;
	}

	public String getRecommendTime() {
		return recommendTime;
	}

	public String getRecommendTitle() {
		return recommendTitle;
	}

	public int getTruckerUserId() {
		return truckerUserId;
	}

	public boolean isFavorited() {
		return favorited;
	}

	public void setCargoId(int cargoId) {
		this.cargoId = cargoId;
	}

	public void setFavorited(boolean favorited) {
		this.favorited = favorited;
	}

	public void setMd5Id(int md5Id) {
		this.md5Id = md5Id;
	}

	public void setRecommendMsg(String recommendMsg) {
		this.recommendMsg = recommendMsg;
	}

	public void setRecommendTime(String recommendTime) {
		this.recommendTime = recommendTime;
	}

	public void setRecommendTitle(String recommendTitle) {
		this.recommendTitle = recommendTitle;
	}

	public void setTruckerUserId(int truckerUserId) {
		this.truckerUserId = truckerUserId;
	}

}
