package com.pritatec.shipper.cargo;

import android.widget.TextView;

// “目的地”响应事件: picks the place the same way as the start place
class EndPlaceClickListener extends StartPlaceClickListener {

	EndPlaceClickListener(DeliverGoodsFragment fragment, TextView placeView) {
		super(fragment, placeView);
	}
}
