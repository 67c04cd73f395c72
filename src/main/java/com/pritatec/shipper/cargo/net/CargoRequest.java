/*
 * Builds cargo API calls and reports each outcome to a caller's Handler. A request method fills
 * params and actionPath, then calls the inherited sendRequest or sendRequestAsync. prepare()
 * copies those values into the base request fields. Because the instance is its own listener,
 * onApiSuccess or onFailure turns the response into a Message whose what code is chosen by
 * actionPath. The Message is obtained once in the constructor, so an instance carries one
 * request's result; the callers shown create a fresh CargoRequest per call.
 */
package com.pritatec.shipper.cargo.net;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.pritatec.shipper.cargo.model.CargoInfo;
import com.pritatec.shipper.cargo.model.CargoTemplateInfo;
import com.pritatec.shipper.cargo.model.MyCargoInfo;
import com.pritatec.shipper.frame.config.AppState;
import com.pritatec.shipper.frame.net.ApiResult;
import com.pritatec.shipper.frame.net.ListenerApiRequest;
import com.pritatec.shipper.frame.net.ApiResultListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 货源管理请求中心
 * 
 */
public class CargoRequest extends ListenerApiRequest implements ApiResultListener {
	/**
	 * Each request method replaces this map rather than adding to it, so keys from an earlier call
	 * on the same instance are not sent again.
	 */
	private Map<String, Object> params;
	/**
	 * API path of the latest call; onApiSuccess compares it to decide how to parse the result and
	 * which what code to use.
	 */
	private String actionPath;
	private Handler handler;
	private Context requestContext;
	private Message message;

	public CargoRequest(Context context, Handler handler) {
		this.requestContext = context;
		this.handler = handler;
		// A null handler throws NullPointerException here; the obtained message is addressed to
		// this handler.
		this.message = this.handler.obtainMessage();
		// Registers this object as its own result listener, so responses come back to onApiSuccess
		// and onFailure below.
		setListener(this);
	}

	@Override
	protected void prepare() {
		// Runs the base preparation first, then publishes this call's params, API path and context
		// into the inherited fields.
		super.prepare();
		super.params = this.params;
		this.apiName = actionPath;
		this.context = this.requestContext;
	}

	public void deleteCargo(int cargoId) {
		this.params = new HashMap<String, Object>();
		this.params.put("cargoId", cargoId);
		this.actionPath = "cargo/deleteCargobyCargoId";
		sendRequest(params);
	}

	public void loadMyCargoTemplates(int pageIndex, int pageSize) {
		params = new HashMap<String, Object>();
		// userId is sent as text: "" plus the id, which gives "" rather than null when no user is
		// logged in.
		String userId = "";
		if (AppState.currentUser != null) {
			userId += AppState.currentUser.getUserId();
		}
		params.put("userId", userId);
		// Callers pass an item offset here, not a page number. CargoTemplateListActivity sends
		// pageIndex * 20, so pageIndex 2 asks for startSize 40 with size 20.
		params.put("startSize", pageIndex);
		params.put("size", pageSize);
		// A success is parsed by parseCargoTemplateList and delivered as what 6, which
		// CargoTemplateListHandler consumes.
		actionPath = "cargo/getMyCargoTemplate";
		sendRequestAsync(params);
	}

	/**
	 * 查询我的货源
	 * 
	 * @param pageIndex
	 * @param pageSize
	 * @param status
	 * @param srcPlaceCode
	 * @param dstPlaceCode
	 */
	public void searchCargoByUser(int pageIndex, int pageSize, String status,
			String srcPlaceCode, String dstPlaceCode) {
		params = new HashMap<String, Object>();
		String userId = "";
		if (AppState.currentUser != null) {
			userId += AppState.currentUser.getUserId();
		}
		params.put("userId", userId);
		params.put("status", status);
		params.put("srcPlaceCode", srcPlaceCode);
		params.put("dstPlaceCode", dstPlaceCode);
		params.put("startSize", pageIndex);
		params.put("size", pageSize);
		actionPath = "cargo/getSearchCargoListbyUser";
		sendRequestAsync(params);
	}

	@Override
	public void onApiSuccess(ApiResult apiResult) {
		// Without a handler the result is dropped.
		if (handler != null) {
			// Dispatches on the path of the call that produced this response. List and detail
			// queries are parsed into model objects, while delete, register, resend and confirm
			// calls pass only the server description text.
			if (actionPath.equals("cargo/getSearchCargoListFromApp")) {
				message.what = 1;
				List<CargoInfo> list = CargoJsonParser.parseCargoList(apiResult
						.getResult());
				message.obj = list;
			} else if (actionPath.equals("cargo/getCargoInfoByCargoId")) {
				message.what = 2;
				CargoInfo cargo = CargoJsonParser.parseCargoInfo(apiResult
						.getResult());
				message.obj = cargo;
			} else if (actionPath.equals("cargo/batchRegisterCargo")) {
				message.what = 3;
				message.obj = apiResult.getDescription();
			} else if (actionPath.equals("cargo/getSearchCargoListbyUser")) {
				message.what = 4;
				List<MyCargoInfo> list = CargoJsonParser
						.parseMyCargoList(apiResult.getResult());
				message.obj = list;
			} else if (actionPath.equals("cargo/deleteCargobyCargoId")) {
				message.what = 5;
				message.obj = apiResult.getDescription();
			} else if (actionPath.equals("cargo/getMyCargoTemplate")) {
				message.what = 6;
				List<CargoTemplateInfo> list = CargoJsonParser
						.parseCargoTemplateList(apiResult.getResult());
				message.obj = list;
			} else if (actionPath.equals("cargo/deleteMyCargoTemplateById")) {
				message.what = 7;
				message.obj = apiResult.getDescription();
			} else if (actionPath.equals("cargo/resendCargo")) {
				message.what = 8;
				message.obj = apiResult.getDescription();
			} else if (actionPath.equals("cargo/confirmCargoStatusbyCargoId")) {
				message.what = 9;
				message.obj = apiResult.getDescription();
			}
			// Sent for every path, including a path with no branch above, such as
			// cargo/saveSearchCargoHistory; then what and obj keep the values the message had when
			// it was obtained.
			this.handler.sendMessage(this.message);
		}
	}

	public void loadCargoInfo(String cargoId) {
		params = new HashMap<String, Object>();
		String userId = "";
		if (AppState.currentUser != null) {
			userId += AppState.currentUser.getUserId();
		}
		params.put("userId", userId);
		params.put("cargoId", cargoId);
		actionPath = "cargo/getCargoInfoByCargoId";
		sendRequestAsync(params);
	}

	/**
	 * 保存搜索货源历史
	 * 
	 * @param cargoCategory
	 * @param cargoTruckTypeCode
	 * @param cargoTruckLength
	 * @param cargoAmount
	 * @param srcPlaceCode
	 * @param dstPlaceCode
	 */
	public void saveSearchHistory(String cargoCategory,
			String cargoTruckTypeCode, String cargoTruckLength,
			String cargoAmount, String srcPlaceCode, String dstPlaceCode) {
		this.params = new HashMap<String, Object>();
		this.params.put("srcPlaceCode", srcPlaceCode);
		this.params.put("dstPlaceCode", dstPlaceCode);
		this.params.put("cargoCategory", cargoCategory);
		this.params.put("cargoTruckTypeCode", cargoTruckTypeCode);
		this.params.put("cargoTruckLength", cargoTruckLength);
		this.params.put("cargoAmount", cargoAmount);
		this.actionPath = "cargo/saveSearchCargoHistory";
		sendRequest(params);
	}

	/**
	 * 搜索货源
	 * 
	 * @param pageIndex
	 * @param pageSize
	 * @param cargoCategory
	 * @param cargoTruckTypeCode
	 * @param cargoTruckLength
	 * @param cargoAmount
	 * @param srcPlaceCode
	 * @param dstPlaceCode
	 */
	public void searchCargoFromApp(String cargoCategory,
			String cargoTruckTypeCode, String cargoTruckLength,
			String cargoAmount, String srcPlaceCode, String dstPlaceCode,
			int pageIndex, int pageSize) {
		this.params = new HashMap<String, Object>();
		this.params.put("cargoCategory", cargoCategory);
		this.params.put("cargoTruckTypeCode", cargoTruckTypeCode);
		this.params.put("cargoTruckLength", cargoTruckLength);
		this.params.put("cargoAmount", cargoAmount);
		this.params.put("srcPlaceCode", srcPlaceCode);
		this.params.put("dstPlaceCode", dstPlaceCode);
		this.params.put("startSize", pageIndex);
		this.params.put("size", pageSize);
		this.actionPath = "cargo/getSearchCargoListFromApp";
		sendRequestAsync(params);
	}

	/**
	 * 确认货源
	 * 
	 * @param cargoId
	 */
	public void confirmCargoStatus(int cargoId) {
		this.params = new HashMap<String, Object>();
		this.params.put("cargoId", cargoId);
		this.actionPath = "cargo/confirmCargoStatusbyCargoId";
		sendRequest(params);
	}

	@Override
	public void onFailure(ApiResult apiResult) {
		if (handler != null) {
			// Every failure, whatever the path, uses code -101 with the error description as obj,
			// so handlers treat -101 as the general error case.
			message.what = -101;
			message.obj = apiResult.getDescription();
			this.handler.sendMessage(this.message);
		}
	}

	/**
	 * 删除货源模板
	 * 
	 * @param templateId
	 */
	public void deleteCargoTemplate(String templateId) {
		this.params = new HashMap<String, Object>();
		this.params.put("templateId", templateId);
		// DeleteConfirmListener passes a template's md5Id as templateId. A success yields what 7,
		// which DeleteHandler handles.
		this.actionPath = "cargo/deleteMyCargoTemplateById";
		sendRequest(params);
	}

	/**
	 * 批量发布货源
	 * 
	 * @param jsonList
	 * @param cargoExpiryTime
	 * @param cargoCompanyName
	 * @param cargoCompanyPhone1
	 * @param cargoCompanyPhone2
	 * @param resendTimes
	 */
	public void batchRegisterCargo(String jsonList, String cargoExpiryTime,
			String cargoCompanyName, String cargoCompanyPhone1,
			String cargoCompanyPhone2, String resendTimes) {
		this.params = new HashMap<String, Object>();
		// jsonList is sent as given, so the caller must already have serialized the cargo list. A
		// success yields what 3 with the description.
		this.params.put("cargoJsonList", jsonList);
		this.params.put("cargoExpiryTime", cargoExpiryTime);
		this.params.put("cargoCompanyName", cargoCompanyName);
		this.params.put("cargoCompanyPhone1", cargoCompanyPhone1);
		this.params.put("cargoCompanyPhone2", cargoCompanyPhone2);
		this.params.put("resendTimes", resendTimes);
		this.actionPath = "cargo/batchRegisterCargo";
		sendRequest(params);
	}

	public void resendCargo(int cargoId) {
		this.params = new HashMap<String, Object>();
		this.params.put("cargoId", cargoId);
		this.actionPath = "cargo/resendCargo";
		sendRequest(params);
	}
}
