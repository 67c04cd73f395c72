/*
 * Serializable holder for one favorite entry: the favorite and user ids, the favorited object
 * given as an id plus a type, an insert time kept as text, and a title.
 */
package com.pritatec.shipper.common.model;

import java.io.Serializable;

/**
 * 收藏夹
 */
public class FavoriteInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private int favoriteId;
	private int userId;
	/**
	 * objectId and objectType together name the object. UserApi's addFavorite and deleteFavorite
	 * send the same pair under the same keys.
	 */
	private int objectId;
	private int objectType; // 收藏类型
	private String insertTime; // 插入时间
	private String favoriteTitle; // 收藏标题

	public int getFavoriteId() {
		return favoriteId;
	}

	public String getFavoriteTitle() {
		return favoriteTitle;
	}

	public String getInsertTime() {
		return insertTime;
	}

	public int getObjectId() {
		return objectId;
	}

	public int getObjectType() {
		return objectType;
	}

	public int getUserId() {
		return userId;
	}

	public void setFavoriteId(int favoriteId) {
		this.favoriteId = favoriteId;
	}

	public void setFavoriteTitle(String favoriteTitle) {
		this.favoriteTitle = favoriteTitle;
	}

	public void setInsertTime(String insertTime) {
		this.insertTime = insertTime;
	}

	public void setObjectId(int objectId) {
		this.objectId = objectId;
	}

	public void setObjectType(int objectType) {
		this.objectType = objectType;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

}
