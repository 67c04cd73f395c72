/*
 * Answers a long press on a favorite by opening an ActionSheetDialog. The dialog's confirm
 * callback deletes the pressed favorite.
 */
package com.pritatec.shipper.common;

import android.view.View;
import android.widget.AdapterView;

import com.pritatec.shipper.common.model.FavoriteInfo;
import com.pritatec.shipper.common.view.ActionSheetDialog;

class FavoriteItemLongClickListener implements AdapterView.OnItemLongClickListener {

	final FavoriteListActivity activity;
	FavoriteItemLongClickListener(FavoriteListActivity activity){
		this.activity = activity;
	}
	
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position,
			long id) {
		// A position outside 1..size, such as the header at 0 or a row past the data, returns
		// false, so the press is not consumed and no dialog opens.
		if (position < 1 || position > activity.favorites.size()) {
			return false;
		}
		FavoriteInfo favorite = activity.favorites.get(position - 1);
		
		if (favorite != null) {
			final int objectId = favorite.getObjectId();
			final int objectType = favorite.getObjectType();
			// The raw position is kept, not the index; FavoriteDeleteHandler later subtracts one.
			final int index = position;
			ActionSheetDialog dialog = new ActionSheetDialog(activity.context);
			dialog.setCallback(new FavoriteDeleteCallback(this,objectId,objectType,index));
			dialog.show();
		}
		
		// Returning true consumes the long press.
		return true;
	}

}
