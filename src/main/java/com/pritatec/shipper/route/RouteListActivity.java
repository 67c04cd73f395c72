/*
 * Sets the layout and keeps the RouteListFragment declared in it, which does all the work.
 * RouteListFragment casts its activity to this class, so it must be hosted here.
 */
package com.pritatec.shipper.route;

import android.os.Bundle;

import com.pritatec.shipper.R;
import com.pritatec.shipper.base.BaseActivity;

/**
 * 常跑线路: hosts RouteListFragment, opened from truck and cargo search.
 */
public class RouteListActivity extends BaseActivity {
	RouteListFragment host;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_route_list);
		host = (RouteListFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_route_list);
	}
}
