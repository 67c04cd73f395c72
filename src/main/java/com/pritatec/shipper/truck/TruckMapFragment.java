/*
 * Draws trucks or track points as Baidu map markers, and each marker carries its source object in
 * a Bundle under "info" for the click listeners. initViews reads the mode from the arguments in
 * onCreateView. initMap, in onActivityCreated, then picks the location and click listeners for
 * that mode before any request is sent. Replies to the familiar-truck request go to a handler
 * built with this fragment. The map view and the shared location source are paused, resumed and
 * released along with the fragment.
 */
package com.pritatec.shipper.truck;

import android.graphics.Color;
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

import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.pritatec.shipper.R;
import com.pritatec.shipper.common.util.LocationUtil;
import com.pritatec.shipper.common.util.ProgressDialogUtil;
import com.pritatec.shipper.truck.model.TruckInfo;
import com.pritatec.shipper.truck.model.UserTrackInfo;
import com.pritatec.shipper.truck.request.TruckRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Map page of two hosts. TruckMapActivity shows the familiar trucks, which this fragment requests
 * itself. UserTruckMapActivity passes the argument "track"; it shows track points as markers
 * joined by a line, pushed in through showTrack, and feeds location fixes to MyLocationListener
 * so the map can follow the device.
 */
public class TruckMapFragment extends Fragment implements View.OnClickListener {
	private View rootView;
	MapView mapView;
	private LocationUtil locationUtil;
	/**
	 * Page number for the familiar-truck request; the offset is mapMode * 100, so 0 asks for the
	 * first 100.
	 */
	private int mapMode = 0;
	/**
	 * True when hosted by UserTruckMapActivity. Markers then carry UserTrackInfo, else TruckInfo.
	 */
	private boolean trackMode;
	private BDLocationListener locationListener;
	private BitmapDescriptor startIcon = BitmapDescriptorFactory
			.fromResource(R.drawable.icon_st), waypointIcon = BitmapDescriptorFactory
			.fromResource(R.drawable.icon_geo), endIcon = BitmapDescriptorFactory
			.fromResource(R.drawable.icon_en);
	private Button modeButton;
	private RelativeLayout noContentLayout;
	private TextView noContentText;
	/**
	 * Read by TruckMapLocationListener. While true, each fix moves the map centre to the device.
	 */
	boolean firstLocate = true;
	boolean followLocation = true;// 定位

	private void initViews() {
		// Missing arguments mean the plain truck mode.
		trackMode = getArguments() != null && getArguments().getBoolean("track");
		// Modes
		modeButton = (Button) rootView.findViewById(R.id.btn_location_mode);
		modeButton.setText(trackMode ? "普通" : "");
		RadioGroup radioGroup = (RadioGroup) rootView
				.findViewById(R.id.radioGroup);
		noContentLayout = (RelativeLayout) rootView
				.findViewById(R.id.layout_no_content);
		noContentText = (TextView) rootView.findViewById(R.id.tv_no_content);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_location, null);
		initViews();
		return rootView;
	}

	private void initMap() {
		mapView = (MapView) rootView.findViewById(R.id.bmapView);
		// A shared singleton: this fragment adds its listener here and removes it in onDestroy
		// before stopping it.
		locationUtil = LocationUtil.getInstance();
		// Fixes go to the listener, which drops them once mapView is null.
		locationListener = trackMode ? new MyLocationListener(this)
				: new TruckMapLocationListener(this);
		locationUtil.addListener(locationListener);
		locationUtil.start();
		// The own position shows only while the location layer is on.
		mapView.getMap().setMyLocationEnabled(true);
		if (trackMode) {
			mapView.getMap().setOnMarkerClickListener(new MarkerClickListener(this));
			mapView.getMap().setOnMapClickListener(new MapClickListener(this));
		} else {
			// 标记点击事件设置
			mapView.getMap().setOnMarkerClickListener(
					new TruckMarkerClickListener(this));
			// 空白处地图设置
			mapView.getMap().setOnMapClickListener(new TruckMapClickListener(this));
		}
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
				// Trucks with either coordinate exactly 0 get no marker, but titles keep the list
				// position, so if only trucks 1 and 3 have a location, their titles are "1" and
				// "3".
				if (locationLat != 0 && locationLng != 0) {
					LatLng point = new LatLng(locationLat, locationLng);
					latLngs.add(point);
					// Marker
					MarkerOptions ooA = new MarkerOptions().position(point);
					if (index == 0)
						ooA.icon(waypointIcon);
					else if (index == trucks.size() - 1)
						ooA.icon(waypointIcon);
					else
						ooA.icon(waypointIcon);
					ooA.title((index + 1) + "");
					// 在地图上添加Marker, 并显示
					Marker marker = (Marker) mapView.getMap().addOverlay(ooA);
					marker.setPosition(point);
					Bundle bundle = new Bundle();
					// The truck is stored under "info" on the marker so that a marker click can
					// read it back.
					bundle.putSerializable("info", truck);
					marker.setExtraInfo(bundle);
				}
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
	}

	public void showTrack(List<UserTrackInfo> userTracks) {
		try {
			List<LatLng> points = new ArrayList<LatLng>();
			mapView.getMap().clear();
			for (int i = 0; i < userTracks.size(); i++) {
				UserTrackInfo track = userTracks.get(i);
				// A point whose latitude equals its longitude, including 0/0, is skipped, and so
				// is any point with one zero coordinate.
				if (track.getLocationLat() == track.getLocationLng()) {
					continue;
				}
				double lat = track.getLocationLat();
				double lng = track.getLocationLng();
				if (lat == 0.0 || lng == 0.0) {
					continue;
				}
				LatLng point = new LatLng(lat, lng);
				points.add(point);
				MarkerOptions markerOptions = new MarkerOptions().position(
						point);
				// Icons follow the position in the full list, so if the first or last entry was
				// skipped, no start or end icon appears.
				if (i == 0) {
					markerOptions.icon(startIcon);
				} else if (i == (userTracks.size() - 1)) {
					markerOptions.icon(endIcon);
				} else {
					markerOptions.icon(waypointIcon);
				}
				markerOptions.title((i + 1) + "");
				Marker marker = (Marker) (mapView.getMap()
						.addOverlay(markerOptions));
				marker.setPosition(point);
				Bundle bundle = new Bundle();
				bundle.putSerializable("info", track);
				marker.setExtraInfo(bundle);
			}
			// The line needs at least two kept points; it is drawn 8 wide in the given colour
			// through the kept points in list order.
			if (points.size() > 1) {
				PolylineOptions pOptions = new PolylineOptions()
						.width(8)
						.color(Color.parseColor("#80c269"))
						.points(points);
				mapView.getMap().addOverlay(pOptions);
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initMap();
		// The track host pushes its points in through showTrack.
		if (trackMode)
			return;
		ProgressDialogUtil.showDialog(getActivity());
		final TruckRequest request = new TruckRequest(getActivity(), handler);
		// Requests 100 familiar trucks starting at offset mapMode * 100.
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
		// The map view is paused before the location source, and onResume resumes them in the same
		// order.
		mapView.onPause();
		locationUtil.pause();
		super.onPause();
	}

	@Override
	public void onDestroy() {
		// The listener is removed before the location source stops. Setting mapView to null makes
		// any late fix be dropped, and the recycled icons cannot be used for markers afterwards.
		locationUtil.removeListener(locationListener);
		locationUtil.stop();
		mapView.onDestroy();
		mapView = null;
		startIcon.recycle();
		waypointIcon.recycle();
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
		locationUtil.resume();
		super.onResume();
	}
}
