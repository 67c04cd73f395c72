package com.pritatec.shipper.truck;

import android.graphics.Color;
import android.os.Bundle;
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
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.pritatec.shipper.R;
import com.pritatec.shipper.common.util.LocationUtil;
import com.pritatec.shipper.truck.model.UserTrackInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows track points as markers joined by a line on the map, and feeds location fixes to
 * MyLocationListener so the map can follow the device.
 */
public class TruckMapFragment extends Fragment implements View.OnClickListener {
	private View rootView;
	private LocationUtil locationUtil;
	MapView mapView;
	/**
	 * One set of icons is shared by every marker. They are recycled in onDestroy, so they must not
	 * be used after that.
	 */
	private BitmapDescriptor startIcon = BitmapDescriptorFactory
			.fromResource(R.drawable.icon_st), waypointIcon = BitmapDescriptorFactory
			.fromResource(R.drawable.icon_geo), endIcon = BitmapDescriptorFactory
			.fromResource(R.drawable.icon_en);
	private Button modeButton;

	private RelativeLayout noContentLayout;
	private TextView noContentText;

	/**
	 * Read by MyLocationListener. While true, each fix moves the map centre to the device.
	 */
	boolean followLocation = true;// 定位

	private void initViews() {
		modeButton = (Button) rootView.findViewById(R.id.btn_location_mode);
		modeButton.setText("普通");

		RadioGroup radioGroup = (RadioGroup) rootView
				.findViewById(R.id.radioGroup);

		noContentLayout = (RelativeLayout) rootView
				.findViewById(R.id.layout_no_content);
		noContentText = (TextView) rootView.findViewById(R.id.tv_no_content);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Runs after onCreateView, so rootView is already inflated here.
		initMap();
	}

	private void initMap() {
		mapView = (MapView) rootView.findViewById(R.id.bmapView);
		// Fixes go to MyLocationListener, which drops them once mapView is null.
		locationUtil.registerLocationListener(new MyLocationListener(this));
		locationUtil.start();
		mapView.getMap().setOnMarkerClickListener(new MarkerClickListener(this));
		mapView.getMap().setOnMapClickListener(new MapClickListener(this));
	}

	/**
	 * Replaces all overlays with the given track. Entries whose lat equals lng, or whose lat or
	 * lng is 0.0, are skipped.
	 */
	public void showTrack(List<UserTrackInfo> userTracks) {
		try {
			List<LatLng> points = new ArrayList<LatLng>();

			mapView.getMap().clear();
			for (int i = 0; i < userTracks.size(); i++) {
				UserTrackInfo track = userTracks.get(i);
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

				// The icon and title use the index in the input list, not the kept points. The
				// third entry gets title "3" and a waypoint icon.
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
				// MarkerClickListener reads the track back from the "info" key.
				bundle.putSerializable("info", track);
				marker.setExtraInfo(bundle);
			}
			// A line needs at least two kept points.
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
	public void onClick(View v) {
		switch (v.getId()) {
		}
	}

	@Override
	public void onDestroy() {
		// Stop location first, then null mapView so late fixes are ignored.
		locationUtil.destroy();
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
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_location, null);

		initViews();

		return rootView;
	}

	@Override
	public void onPause() {
		// The MapView must get the host's pause and resume calls.
		mapView.onPause();
		locationUtil.pause();
		super.onPause();
	}

	@Override
	public void onResume() {
		mapView.onResume();
		locationUtil.resume();
		super.onResume();
	}

}
