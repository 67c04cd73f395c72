/*
 * Turns response JSON into truck and location-track models. When parsing throws, it returns an
 * empty list or a blank TruckInfo.
 */
package com.pritatec.shipper.truck.request;

import com.pritatec.shipper.common.util.JsonUtil;
import com.pritatec.shipper.truck.model.TruckInfo;
import com.pritatec.shipper.truck.model.UserTrackInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TruckJsonParser {
	/**
	 * 解析truckInfoList
	 */
	public static List<TruckInfo> parseTruckList(String jsonData) {
		List<TruckInfo> truckList = null;
		try {
			// Expects an object holding a truckInfoList array, e.g. {"truckInfoList":[...]}. Only
			// JSONException is caught here, so a missing key gives an empty list.
			JSONObject obj = new JSONObject(jsonData);
			truckList = JsonUtil.fromJsonList(obj.getJSONArray("truckInfoList")
					.toString(), TruckInfo.class);
		} catch (JSONException e) {
			e.printStackTrace();
			truckList = new ArrayList<TruckInfo>();
		}
		return truckList;
	}

	public static TruckInfo parseTruck(String jsonData) {
		TruckInfo truck = null;
		try {
			truck = JsonUtil.fromJson(jsonData, TruckInfo.class);
		} catch (Exception e) {
			e.printStackTrace();
			truck = new TruckInfo();
		}
		return truck;
	}

	public static List<UserTrackInfo> parseUserTrackList(String jsonData) {
		List<UserTrackInfo> trackList = null;
		try {
			// Unlike parseTruckList, this parses the whole input as a bare array, not as an object
			// wrapping one.
			trackList = JsonUtil.fromJsonList(jsonData, UserTrackInfo.class);
		} catch (Exception e) {
			e.printStackTrace();
			trackList = new ArrayList<UserTrackInfo>();
		}
		return trackList;
	}
}
