/*
 * Serializable holder for one grid cell: a name and two integer image numbers.
 */
package com.pritatec.shipper.common.model;

import java.io.Serializable;

public class GridItemInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Leaves name null and both image numbers at 0.
	 */
	public GridItemInfo() {
	}

	/**
	 * 
	 * @param name
	 *            名称
	 * @param image
	 *            图片编号
	 */
	public GridItemInfo(String name, int image) {
		this.name = name;
		this.image = image;
	}

	private int image;
	/**
	 * Neither constructor sets this, so it stays 0 until setImage_1 is called.
	 */
	private int image_1;
	private String name;

	public int getImage() {
		return image;
	}

	public int getImage_1() {
		return image_1;
	}

	public String getName() {
		return name;
	}

	public void setImage(int image) {
		this.image = image;
	}

	public void setImage_1(int image_1) {
		this.image_1 = image_1;
	}

	public void setName(String name) {
		this.name = name;
	}

}
