/*
 * Pushed message or announcement: type, title, URL and a ContentObjInfo payload. Every field can
 * be read through a getter, and only contentObj can be replaced afterwards.
 */
package com.pritatec.shipper.common.model;

import java.io.Serializable;

/**
 * 推送的系统消息
 */
public class SystemMessageInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private int type; // 0 系统消息, 1 公告
	private String title;
	private String url;
	private ContentObjInfo contentObj;

	public int getType() {
		return type;
	}

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}

	public ContentObjInfo getContentObj() {
		return contentObj;
	}

	public void setContentObj(ContentObjInfo contentObj) {
		this.contentObj = contentObj;
	}

}
