/*
 * Launch-screen image record parsed by ResponseParser.parseSplashImage: a sync value and an image
 * URL, read through getters only.
 */
package com.pritatec.shipper.common.model;

import java.io.Serializable;

/**
 * 启动页图片
 */
public class SplashInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String time; // 同步值
	private String url; // 图片地址

	public String getTime() {
		return time;
	}

	public String getUrl() {
		return url;
	}

}
