/*
 * Serializable holder for an image as data: a type, a file name and the file body carried as a
 * String. No encoding or checking is done here.
 */
package com.pritatec.shipper.common.model;

import java.io.Serializable;

/**
 * 图片
 */
public class PictureInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String type;
	private String filename;
	private String fileBase64Body;

	public String getFileBase64Body() {
		return fileBase64Body;
	}

	public String getFilename() {
		return filename;
	}

	public String getType() {
		return type;
	}

	public void setFileBase64Body(String fileBase64Body) {
		this.fileBase64Body = fileBase64Body;
	}

	public void setFilename(String filename) {
		this.filename = filename;
	}

	public void setType(String type) {
		this.type = type;
	}

}
