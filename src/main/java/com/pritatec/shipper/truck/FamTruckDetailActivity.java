/*
 * Truck detail opened from the familiar list. It swaps in its own reply handler and adds the
 * follow and favourite button listeners on top of TruckCommonDetailActivity.
 */
package com.pritatec.shipper.truck;

import android.os.Bundle;
import android.widget.Button;

import com.pritatec.shipper.R;

/**
 * 熟车详情: the truck detail screen opened from the familiar list (flag 1), with the familiar
 * list's own reply handler and button listeners.
 */
public class FamTruckDetailActivity extends TruckCommonDetailActivity {
	{
		// Runs during construction, before onCreate, so the handler is already replaced when the
		// parent's onCreate runs.
		handler = new FamTruckDetailHandler(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Button addFamButton = (Button) findViewById(R.id.btn_add_fam);
		addFamButton.setOnClickListener(new FollowClickListener(this, addFamButton));
		Button favoriteButton = (Button) findViewById(R.id.btn_favorite);
		favoriteButton.setOnClickListener(new DetailActionClickListener(this, favoriteButton));
	}
}
