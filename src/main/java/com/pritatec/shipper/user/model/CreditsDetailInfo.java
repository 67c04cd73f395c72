/*
 * Serializable holder for a user's available, frozen and total credit counts.
 */
package com.pritatec.shipper.user.model;

import java.io.Serializable;

public class CreditsDetailInfo implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	
	// 可用枫糖数
	private int availableCredits;

    // 冻结枫糖数
	private int freezingCredits;
	
	// 枫糖总数
	private int totalCredits;
	
	public int getAvailableCredits() {
		return availableCredits;
	}

	public int getFreezingCredits() {
		return freezingCredits;
	}

	/**
	 * The total is stored on its own, not computed as available plus frozen; setting one count
	 * leaves the others unchanged.
	 */
	public int getTotalCredits() {
		return totalCredits;
	}

	public void setAvailableCredits(int availableCredits) {
		this.availableCredits = availableCredits;
	}

	public void setFreezingCredits(int freezingCredits) {
		this.freezingCredits = freezingCredits;
	}

	public void setTotalCredits(int totalCredits) {
		this.totalCredits = totalCredits;
	}
}
