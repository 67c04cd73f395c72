/*
 * Turns API response bodies into model objects. Each method parses the outer JSON object, pulls
 * out one named member and hands its text to JsonUtil for mapping onto CargoInfo, MyCargoInfo or
 * CargoTemplateInfo. CargoRequest.onApiSuccess calls these methods and posts the results. Failures
 * are printed and replaced by an empty list or a default CargoInfo rather than thrown.
 */
package com.pritatec.shipper.cargo.net;

import com.pritatec.shipper.cargo.model.CargoInfo;
import com.pritatec.shipper.cargo.model.CargoTemplateInfo;
import com.pritatec.shipper.cargo.model.MyCargoInfo;
import com.pritatec.shipper.common.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 货源管理
 * 
 */
public class CargoJsonParser {

	public static List<CargoInfo> parseCargoList(String jsonResult) {
		List<CargoInfo> list;
		try {
			JSONObject json = new JSONObject(jsonResult);
			// The array is turned back into a string because JsonUtil.fromJsonList is given JSON
			// text. A missing "cargoInfoList" key throws JSONException, which yields an empty
			// list.
			String cargoJson = json.getJSONArray("cargoInfoList").toString();
			list = JsonUtil.fromJsonList(cargoJson, CargoInfo.class);
		} catch (JSONException e) {
			e.printStackTrace();
			list = new ArrayList<CargoInfo>();
		}
		return list;
	}

	public static List<MyCargoInfo> parseMyCargoList(String jsonResult) {
		List<MyCargoInfo> list;
		try {
			JSONObject json = new JSONObject(jsonResult);
			String cargoJson = json.getJSONArray("cargoInfoList").toString();
			list = JsonUtil.fromJsonList(cargoJson, MyCargoInfo.class);
		} catch (JSONException e) {
			e.printStackTrace();
			list = new ArrayList<MyCargoInfo>();
		}
		return list;
	}

	public static List<CargoTemplateInfo> parseCargoTemplateList(
			String jsonResult) {
		List<CargoTemplateInfo> list;
		try {
			JSONObject json = new JSONObject(jsonResult);
			String cargoJson = json.getJSONArray("cargoTemplate").toString();
			list = JsonUtil.fromJsonList(cargoJson, CargoTemplateInfo.class);
		} catch (JSONException e) {
			e.printStackTrace();
			list = new ArrayList<CargoTemplateInfo>();
		}
		return list;
	}

	public static CargoInfo parseCargoInfo(String jsonResult) {
		// This empty CargoInfo is what callers receive if any step below throws.
		CargoInfo cargo = new CargoInfo();
		try {
			JSONObject json = new JSONObject(jsonResult);
			String info = json.getString("info");
			cargo = JsonUtil.fromJson(info, CargoInfo.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cargo;
	}
}
