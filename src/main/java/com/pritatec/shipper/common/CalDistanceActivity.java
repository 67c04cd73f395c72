package com.pritatec.shipper.common;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.pritatec.shipper.R;
import com.pritatec.shipper.base.BaseActivity;
import com.pritatec.shipper.common.util.ProgressDialogUtil;
import com.pritatec.shipper.common.util.ToastUtil;
import com.pritatec.shipper.frame.log.StringUtil;

/**
 * 里程计算: the driving distance between two places and the freight at a price per km.
 */
public class CalDistanceActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * 起点、终点
	 */
	EditText fromView;
	EditText toView;
	/**
	 * 每公里运价
	 */
	private EditText priceView;
	/**
	 * 路线检索
	 */
	private RoutePlanSearch routeSearch;
	/**
	 * A failed search is retried once.
	 */
	boolean retried = false;
	/**
	 * 里程(米)
	 */
	long distance = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cal_distance);
		fromView = (EditText) findViewById(R.id.et_from);
		toView = (EditText) findViewById(R.id.et_to);
		priceView = (EditText) findViewById(R.id.et_price);
		findViewById(R.id.btn_calculate).setOnClickListener(this);
		routeSearch = RoutePlanSearch.newInstance();
	}

	@Override
	public void onClick(View v) {
		String price = priceView.getText().toString();
		if (StringUtil.isEmpty(fromView.getText().toString()) || StringUtil.isEmpty(toView.getText().toString())) {
			ToastUtil.show(context, "请输入起点和终点");
			return;
		}
		if (StringUtil.isEmpty(price)) {
			ToastUtil.show(context, "请输入每公里运价");
			return;
		}
		routeSearch.setOnGetRoutePlanResultListener(new CalDistanceRouteListener(this, price));
		retried = false;
		ProgressDialogUtil.show(context, "正在计算里程...");
		startRouteSearch();
	}

	/**
	 * Searches a driving route between the two typed places.
	 */
	void startRouteSearch() {
		planRoute(null, null);
	}

	/**
	 * Searches again from the suggested places; a missing suggestion keeps the typed place.
	 */
	void planRoute(PoiInfo start, PoiInfo end) {
		distance = 0;
		routeSearch.drivingSearch(new DrivingRoutePlanOption().from(toNode(start, fromView)).to(toNode(end, toView)));
	}

	private PlanNode toNode(PoiInfo poi, EditText placeView) {
		if (poi != null && poi.location != null) {
			return PlanNode.withLocation(poi.location);
		}
		String place = placeView.getText().toString();
		return PlanNode.withCityNameAndPlaceName(place, place);
	}

	@Override
	protected void onDestroy() {
		routeSearch.destroy();
		super.onDestroy();
	}
}
