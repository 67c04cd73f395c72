/*
 * Shows the truck map layout, with the action bar's home icon hidden before the content is set.
 */
package com.pritatec.shipper.truck;

import android.os.Bundle;

import com.pritatec.shipper.R;
import com.pritatec.shipper.base.BaseActivity;

public class TruckMapActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		actionBar.setDisplayShowHomeEnabled(false);
		setContentView(R.layout.activity_truck_map);
	}
}
