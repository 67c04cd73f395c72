/*
 * Hosts the cargo list layout, with the action bar's home icon hidden before the content is set.
 */
package com.pritatec.shipper.cargo;

import android.os.Bundle;

import com.pritatec.shipper.R;
import com.pritatec.shipper.base.BaseActivity;

public class CargoListActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		actionBar.setDisplayShowHomeEnabled(false);
		setContentView(R.layout.activity_cargo_list_1);
	}
}
