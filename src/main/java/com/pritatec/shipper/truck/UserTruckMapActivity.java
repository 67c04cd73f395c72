/*
 * Shows where user "userId" has been between two chosen dates, on a map page and a list page of
 * one ViewPager. Two buttons switch pages, and two date pickers set the range through their
 * listeners. The query button sends the range to TruckRequest.requestLocationList, and
 * UserTruckMapHandler takes the reply.
 */
package com.pritatec.shipper.truck;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.pritatec.shipper.R;
import com.pritatec.shipper.base.BaseActivity;
import com.pritatec.shipper.common.util.DateUtil;
import com.pritatec.shipper.common.util.ProgressDialogUtil;
import com.pritatec.shipper.truck.request.TruckRequest;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 车辆轨迹: the positions of user "userId" between two dates, as a map page and a list page.
 */
public class UserTruckMapActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Page order is map first, then list, matching setCurrentItem(0) and setCurrentItem(1) below.
	 */
	List<Fragment> fragments = new ArrayList<Fragment>();
	/**
	 * Gets the "track" argument as true in onCreate; the list fragment gets no arguments.
	 */
	TruckMapFragment pathMapFragment = new TruckMapFragment();
	TruckListFragment pathListFragment = new TruckListFragment();
	TextView startDateView;
	TextView endDateView;
	String startDate;
	String endDate;
	ViewPager pager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_truck_map);
		Bundle args = new Bundle();
		args.putBoolean("track", true);
		pathMapFragment.setArguments(args);
		fragments.add(pathMapFragment);
		fragments.add(pathListFragment);
		pager = (ViewPager) findViewById(R.id.vp_track);
		// The adapter takes this activity, so the fragments list must be filled before this line.
		pager.setAdapter(new TruckMapPagerAdapter(this, getSupportFragmentManager()));
		pager.setOnPageChangeListener(new UserTruckMapPageChangeListener(this));
		startDateView = (TextView) findViewById(R.id.tv_start_date);
		endDateView = (TextView) findViewById(R.id.tv_end_date);
		// Both date fields start at today's date.
		startDateView.setText(DateUtil.currentDate());
		endDateView.setText(DateUtil.currentDate());
		startDate = DateUtil.dateToDateTime(DateUtil.currentDate());
		// The default range has the same start and end value, both converted from today's date.
		endDate = startDate;
		for (int id : new int[] { R.id.tv_start_date, R.id.tv_end_date, R.id.btn_query,
				R.id.btn_map, R.id.btn_list })
			findViewById(id).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Each date picker opens on today, not on the date already chosen.
		Calendar c = Calendar.getInstance();
		switch (v.getId()) {
		case R.id.tv_start_date:
			new DatePickerDialog(context, new StartDateSetListener(this), c.get(Calendar.YEAR),
					c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
			break;
		case R.id.tv_end_date:
			new DatePickerDialog(context, new EndDateSetListener(this), c.get(Calendar.YEAR),
					c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
			break;
		case R.id.btn_map:
			pager.setCurrentItem(0);
			break;
		case R.id.btn_list:
			pager.setCurrentItem(1);
			break;
		// Reached only from btn_query among the registered views.
		default:
			ProgressDialogUtil.showDialog(context);
			new TruckRequest(context, new UserTruckMapHandler(this)).requestLocationList(
					getIntent().getIntExtra("userId", 0), 0, startDate, endDate);
			break;
		}
	}
}
