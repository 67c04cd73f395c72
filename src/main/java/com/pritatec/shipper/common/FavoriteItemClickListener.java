/*
 * Opens the detail screen for a tapped favorite. Object type 0 starts CargoDetailsActivity with
 * the id as the string extra "CargoId". Type 1 starts TruckCommonDetailActivity with the id as an
 * int extra "id" and "flag" set to 2. Any other type does nothing.
 */
package com.pritatec.shipper.common;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pritatec.shipper.cargo.CargoDetailsActivity;
import com.pritatec.shipper.common.model.FavoriteInfo;
import com.pritatec.shipper.truck.TruckCommonDetailActivity;

class FavoriteItemClickListener implements AdapterView.OnItemClickListener {

	final FavoriteListActivity activity;
	FavoriteItemClickListener(FavoriteListActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent;
		// Subtracts one because position 0 is the list's header row.
		FavoriteInfo favorite = activity.favorites.get(position - 1);
		switch (favorite.getObjectType()) {
		case 0:
			intent = new Intent(activity.context, CargoDetailsActivity.class);
			// The id is turned into a String by concatenation, while the truck branch passes it as
			// an int.
			intent.putExtra("CargoId", favorite.getObjectId() + "");
			activity.startActivity(intent);
			break;
		case 1:
			intent = new Intent(activity.context, TruckCommonDetailActivity.class);
			intent.putExtra("id", favorite.getObjectId());
			// The flag extra is set on this path only; HistoryItemClickListener opens the same
			// screen without it.
			intent.putExtra("flag", 2);
			activity.startActivity(intent);
			break;
		default:
			break;
		}
		
	}
	

}
