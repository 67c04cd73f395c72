package com.pritatec.shipper.truck;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.pritatec.shipper.R;
import com.pritatec.shipper.common.util.LocationUtil;
import com.pritatec.shipper.common.util.ProgressDialogUtil;
import com.pritatec.shipper.truck.model.TruckInfo;
import com.pritatec.shipper.truck.request.TruckRequest;

import java.util.ArrayList;
import java.util.List;

public class TruckMapFragment extends Fragment implements View.OnClickListener {

	private View rootView;

	MapView mapView;

	private LocationUtil locationHelper;
	private int mapMode = 0;

	private Button locationModeButton;

	boolean autoLocate = true;
	private BitmapDescriptor startIcon = BitmapDescriptorFactory
			.fromResource(R.drawable.icon_st);
	private BitmapDescriptor geoIcon = BitmapDescriptorFactory
			.fromResource(R.drawable.icon_geo);
	private BitmapDescriptor endIcon = BitmapDescriptorFactory
			.fromResource(R.drawable.icon_en);

	private RelativeLayout noContentLayout;
	private TextView noContentText;
	
	private void initViews() {
		// Modes
		locationModeButton = (Button) rootView
				.findViewById(R.id.btn_location_mode);
		locationModeButton.setText("");

		RadioGroup modeGroup = (RadioGroup) rootView
				.findViewById(R.id.radioGroup);

		noContentLayout = (RelativeLayout) rootView
				.findViewById(R.id.layout_no_content);
		noContentText = (TextView) rootView.findViewById(R.id.tv_no_content);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_location,
				null);
		initViews();
		return rootView;
	}
	
	private void initMap() {
		mapView = (MapView) rootView.findViewById(R.id.bmapView);

		locationHelper.addListener(new TruckMapLocationListener(this));
		locationHelper.start();

		// 标记点击事件设置
		mapView.getMap().setOnMarkerClickListener(
				new TruckMarkerClickListener(this));

		// 空白处地图设置
		mapView.getMap().setOnMapClickListener(new TruckMapClickListener(this));
	}

	private Handler handler = new TruckMapLoadHandler(this);

	// 标记所有车辆
	public void showTrucksOnMap(List<TruckInfo> trucks) {
		// UI操作
		try {
			List<LatLng> latLngs = new ArrayList<LatLng>();
			mapView.getMap().clear();

			for (int index = 0; index < trucks.size(); index++) {
				TruckInfo truck = trucks.get(index);
				// 取得marker位置
				double locationLat = truck.getTruckLocationLat();
				double locationLng = truck.getTruckLocationLng();

				if (locationLat != 0 && locationLng != 0) {
					LatLng point = new LatLng(locationLat, locationLng);
					latLngs.add(point);

					// Marker
					MarkerOptions ooA = new MarkerOptions().position(point);
					if (index == 0)
						ooA.icon(geoIcon);
					else if (index == trucks.size() - 1)
						ooA.icon(geoIcon);
					else
						ooA.icon(geoIcon);
					ooA.title((index + 1) + "");

					// 在地图上添加Marker, 并显示
					Marker marker = (Marker) mapView.getMap().addOverlay(ooA);
					marker.setPosition(point);

					Bundle bundle = new Bundle();
					bundle.putSerializable("info", truck);
					marker.setExtraInfo(bundle);
				}
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initMap();

		ProgressDialogUtil.showDialog(getActivity());
		final TruckRequest request = new TruckRequest(getActivity(), handler);
		request.requestFamiliarTruckList(mapMode * 100,
				100);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		default:
			break;
		}
	}

	@Override
	public void onPause() {
		mapView.onPause();
		locationHelper.pause();
		super.onPause();
	}

	@Override
	public void onDestroy() {
		locationHelper.stop();
		mapView.onDestroy();
		mapView = null;
		startIcon.recycle();
		geoIcon.recycle();
		endIcon.recycle();
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onResume() {
		mapView.onResume();
		locationHelper.resume();
		super.onResume();
	}
}
