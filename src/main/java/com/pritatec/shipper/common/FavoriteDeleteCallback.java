/*
 * Holds the favorite chosen by a long press. When the action sheet is confirmed, it sends a delete
 * request through UserApi, and a FavoriteDeleteHandler receives the answer. The list position is
 * passed along so that the handler can drop the matching row once the server replies.
 */
package com.pritatec.shipper.common;

import com.pritatec.shipper.common.request.UserApi;
import com.pritatec.shipper.common.view.ActionSheetCallback;

class FavoriteDeleteCallback implements ActionSheetCallback{

	private final int objectId;
	private final int objectType;
	/**
	 * This is the raw list-view position, counting the header row, as received in onItemLongClick.
	 */
	private final int position;
	final FavoriteItemLongClickListener listener;
	FavoriteDeleteCallback(FavoriteItemLongClickListener listener, int objectId, int objectType,int position){
		this.listener = listener;
		this.objectId = objectId;
		this.objectType = objectType;
		this.position = position;
	}
	
	@Override
	public void onConfirm() {
		new UserApi(listener.activity.context, new FavoriteDeleteHandler(this,position)).deleteFavorite(objectId, objectType);
		
	}

}
