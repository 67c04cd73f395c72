/*
 * Sends truck and location API calls and reports each outcome to a Handler as a Message. Each
 * request method builds a fresh parameter map and sets apiPath, then calls sendRequest or
 * sendRequestAsync. prepare copies those two fields and the context into the inherited request
 * fields. The instance registers itself as listener: onApiSuccess maps apiPath to a what code and
 * an obj, and onFailure sends what -101. List results are parsed through TruckJsonParser, and
 * write calls pass back the result description.
 */
package com.pritatec.shipper.truck.request;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.pritatec.shipper.frame.net.ApiResult;
import com.pritatec.shipper.frame.net.ApiResultListener;
import com.pritatec.shipper.frame.net.ListenerApiRequest;
import com.pritatec.shipper.truck.model.TruckInfo;
import com.pritatec.shipper.truck.model.UserTrackInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The request methods overwrite requestParams and apiPath on every call. onApiSuccess picks its
 * branch from the apiPath of the latest call, so each instance should carry one request at a time.
 */
public class TruckRequest extends ListenerApiRequest implements
		ApiResultListener {
	/**
	 * Kept apart from the inherited context field, which prepare sets from it.
	 */
	private Context requestContext;
	private Handler handler;
	/**
	 * Path of the most recent call, used both as the inherited apiName in prepare and as the
	 * branch key in onApiSuccess.
	 */
	private String apiPath;
	private Map<String, Object> requestParams;
	private Message message;

	public TruckRequest(Context context, Handler handler) {
		this.requestContext = context;
		this.handler = handler;
		// This Message is obtained once. onApiSuccess and onFailure both fill and send this same
		// object.
		this.message = this.handler.obtainMessage();
		// Registering itself is what routes results to onApiSuccess and onFailure below.
		setListener(this);
	}

	@Override
	protected void prepare() {
		// super.prepare runs first, so the values assigned after it are the ones left for this
		// call.
		super.prepare();

		this.params = requestParams;
		this.apiName = apiPath;
		this.context = requestContext;
	}

	/**
	 * onApiSuccess delivers this as what 2, with a single parsed TruckInfo in obj.
	 */
	public void requestTruckInfoById(int truckId) {
		// A new map per call, so parameters from an earlier request never carry over.
		requestParams = new HashMap<String, Object>();
		requestParams.put("truckId", truckId);
		apiPath = "truck/getTruckInfoById";
		sendRequestAsync(requestParams);
	}

	/**
	 * onApiSuccess delivers this as what 6, with a List<TruckInfo> in obj.
	 */
	public void requestFamiliarTruckList(int offset, int pageSize) {
		requestParams = new HashMap<String, Object>();
		requestParams.put("offset", offset);
		requestParams.put("pageSize", pageSize);
		apiPath = "truck/getMyFamiliarTruckList";
		sendRequestAsync(requestParams);
	}

	/**
	 * onApiSuccess delivers this as what 1, with a List<TruckInfo> in obj.
	 */
	public void requestMyTruckList(int truckStatus, int truckValidationStatus,
			int offset, int pageSize) {
		requestParams = new HashMap<String, Object>();
		requestParams.put("truckStatus", truckStatus);
		requestParams.put("truckValidationStatus", truckValidationStatus);
		requestParams.put("offset", offset);
		requestParams.put("pageSize", pageSize);
		apiPath = "truck/getMyTruckList";
		sendRequestAsync(requestParams);
	}

	/**
	 * startTime and expiryTime are sent as given, with no parsing. onApiSuccess delivers this as what
	 * 12, with a List<UserTrackInfo> in obj.
	 */
	public void requestLocationList(int userId, int startIndex,
			String startTime, String expiryTime) {
		requestParams = new HashMap<String, Object>();
		requestParams.put("userId", userId);
		requestParams.put("startTime", startTime);
		requestParams.put("expiryTime", expiryTime);
		requestParams.put("startIndex", startIndex);
		apiPath = "user/findLocationList";
		sendRequestAsync(requestParams);
	}

	@Override
	public void onApiSuccess(ApiResult result) {
		if (handler == null)
			return;
		// Branches compare the exact path strings set by the request methods. Each one picks a
		// what code and fills obj with either parsed models or the description text.
		if (this.apiPath.equals("truck/getMyTruckList")) {
			message.what = 1;
			// getResult must hold an object with a truckInfoList array; on a parse error obj is an
			// empty list rather than null.
			List<TruckInfo> truckList = TruckJsonParser.parseTruckList(result
					.getResult());
			message.obj = truckList;
		} else if (this.apiPath.equals("truck/addTruckInfo")) {
			message.what = 3;
			// Write calls such as this one get result.getDescription() in obj instead of parsed
			// data, and so do what 4, 5, 7, 8, 10 and 11.
			message.obj = result.getDescription();
		} else if (this.apiPath.equals("truck/deleteMyTruckById")) {
			message.what = 4;
			message.obj = result.getDescription();
		} else if (this.apiPath.equals("truck/updateTruck")) {
			message.what = 5;
			message.obj = result.getDescription();
		} else if (this.apiPath.equals("truck/getTruckInfoById")) {
			message.what = 2;
			// parseTruck reads getResult as a single TruckInfo object and falls back to an empty
			// TruckInfo on any error.
			TruckInfo truckInfo = TruckJsonParser.parseTruck(result
					.getResult());
			message.obj = truckInfo;
		} else if (this.apiPath.equals("truck/getSearchPersonalTruckForApp")) {
			// requestPersonalTruckList lands here as what 25 with a List<TruckInfo>.
			message.what = 25;
			List<TruckInfo> truckList = TruckJsonParser.parseTruckList(result
					.getResult());
			message.obj = truckList;
		} else if (this.apiPath.equals("truck/getMyFamiliarTruckList")) {
			message.what = 6;
			List<TruckInfo> truckList = TruckJsonParser.parseTruckList(result
					.getResult());
			message.obj = truckList;
		} else if (this.apiPath
				.equals("truck/deleteFamiliarTruckBytruckId")) {
			message.what = 7;
			message.obj = result.getDescription();
		} else if (this.apiPath.equals("truck/getSearchTruckByPhoneAndPlant")) {
			// requestTruckByPhoneAndPlant lands here as what 9, parsed like the other truck lists.
			message.what = 9;
			List<TruckInfo> truckList = TruckJsonParser.parseTruckList(result
					.getResult());
			message.obj = truckList;
		} else if (this.apiPath.equals("truck/addTruckToFamiliar")) {
			message.what = 8;
			message.obj = result.getDescription();
		} else if (this.apiPath.equals("truck/updateTruckInfoStatus")) {
			message.what = 10;
			message.obj = result.getDescription();
		} else if (this.apiPath.equals("truck/markUnusedTruckInfo")) {
			message.what = 11;
			message.obj = result.getDescription();
		} else if (this.apiPath.equals("user/findLocationList")) {
			message.what = 12;
			// The location list is parsed as a bare JSON array, with no truckInfoList wrapper.
			List<UserTrackInfo> list = TruckJsonParser
					.parseUserTrackList(result.getResult());
			message.obj = list;
		}
		// The same Message object is sent each time. For a path with no branch, it goes out with
		// the what and obj it last held, which for a fresh instance are 0 and null.
		handler.sendMessage(message);
	}

	/**
	 * 根据电话号码和车牌号搜索司机司机！
	 * 
	 * @param phoneNum
	 *            ： 电话号码
	 * @param truckPlantNum
	 *            ：车牌号
	 */
	public void requestTruckByPhoneAndPlant(String phoneNum,
			String truckPlantNum) {
		// The plate number is sent under the key truckPlanteNum; results come back as what 9 with
		// a List<TruckInfo> in obj.
		requestParams = new HashMap<String, Object>();
		requestParams.put("phoneNum", phoneNum);
		requestParams.put("truckPlanteNum", truckPlantNum);
		apiPath = "truck/getSearchTruckByPhoneAndPlant";
		sendRequestAsync(requestParams);
	}

	/**
	 * 标记闲置车辆
	 */
	public void markUnusedTruck(String truckId, String currentCityCode,
			String expectAddrTxtAll, String expectAddrCodeAll) {
		// This call and the write calls below use sendRequest, while the list and lookup queries
		// use sendRequestAsync.
		requestParams = new HashMap<String, Object>();
		// The id key is the lowercase truckid, as in updateTruck and updateTruckStatus, while the
		// delete and familiar calls use truckId.
		requestParams.put("truckid", truckId);
		requestParams.put("currentCityCode", currentCityCode); // 当前城市code
		requestParams.put("expectAddrTxtAll", expectAddrTxtAll); // 期望地址文本
		requestParams.put("expectAddrCodeAll", expectAddrCodeAll); // 期望地址code串
		apiPath = "truck/markUnusedTruckInfo";
		// onApiSuccess maps this path to what 11, with the description in obj.
		sendRequest(requestParams);
	}

	/**
	 * 纪录搜索历史记录
	 * 
	 * @param srcPlaceCode
	 *            ：出车处
	 * @param dstPlaceCode
	 *            ：进车处
	 * @param truckTypeCode
	 *            ：车辆类型code
	 * @param truckLength
	 *            ：车长code
	 * @param truckCapacity
	 *            ：载重code
	 */
	public void saveSearchTruckHistory(String srcPlaceCode,
			String dstPlaceCode, String truckTypeCode, String truckLength,
			String truckCapacity) {
		// Takes the same five search codes as requestPersonalTruckList, without paging.
		requestParams = new HashMap<String, Object>();
		requestParams.put("srcPlaceCode", srcPlaceCode);
		requestParams.put("dstPlaceCode", dstPlaceCode);
		requestParams.put("truckTypeCode", truckTypeCode);
		requestParams.put("truckLength", truckLength);
		requestParams.put("truckCapacity", truckCapacity);
		// onApiSuccess has no branch for this path.
		apiPath = "truck/saveSearchTruckHistory";
		sendRequest(requestParams);
	}

	/**
	 * 搜索个人车辆列表
	 * 
	 * @param srcPlaceCode
	 *            ：出车处
	 * @param dstPlaceCode
	 *            ：进车处
	 * @param truckTypeCode
	 *            ：车辆类型code
	 * @param truckLength
	 *            ：车长code
	 * @param truckCapacity
	 *            ：载重code
	 * @param startSize
	 *            ：开始的index
	 * @param size
	 *            ：每页大小
	 */
	public void requestPersonalTruckList(String srcPlaceCode,
			String dstPlaceCode, String truckTypeCode, String truckLength,
			String truckCapacity, int startSize, int size) {
		// startSize and size page the results; onApiSuccess delivers them as what 25 with a
		// List<TruckInfo> in obj.
		requestParams = new HashMap<String, Object>();
		requestParams.put("srcPlaceCode", srcPlaceCode);
		requestParams.put("dstPlaceCode", dstPlaceCode);
		requestParams.put("truckTypeCode", truckTypeCode);
		requestParams.put("truckLength", truckLength);
		requestParams.put("truckCapacity", truckCapacity);
		requestParams.put("startSize", startSize);
		requestParams.put("size", size);
		apiPath = "truck/getSearchPersonalTruckForApp";
		sendRequestAsync(requestParams);
	}

	/**
	 * 更新车辆信息
	 * 
	 * @param locationLng
	 *            ： 经纬度
	 * @param locationLat
	 *            ： 经纬度
	 * @param currentAddrTxt
	 *            :当前地址中文名称
	 * @param currentAddrCode
	 *            :当前地址code
	 */
	public void updateTruck(String truckid, String truckTypeCode,
			String truckLoad, String truckLength, String expectAddrTxtAll,
			String expectAddrCodeAll, double locationLng, double locationLat,
			String currentAddrTxt, String currentAddrCode,
			String fileObjectListJson) {
		// The double coordinates go into the map as Double values next to the string fields;
		// success arrives as what 5 with the description.
		requestParams = new HashMap<String, Object>();
		requestParams.put("truckid", truckid);
		requestParams.put("truckTypeCode", truckTypeCode);
		requestParams.put("truckLoad", truckLoad);
		requestParams.put("truckLength", truckLength);
		requestParams.put("expectAddrTxtAll", expectAddrTxtAll);
		requestParams.put("expectAddrCodeAll", expectAddrCodeAll);
		requestParams.put("fileObjectListJson", fileObjectListJson);
		requestParams.put("locationLng", locationLng);
		requestParams.put("locationLat", locationLat);
		requestParams.put("currentAddrTxt", currentAddrTxt);
		requestParams.put("currentAddrCode", currentAddrCode);
		apiPath = "truck/updateTruck";
		sendRequest(requestParams);
	}

	/**
	 * 添加车辆
	 * 
	 * @param locationLng
	 *            : 经纬度
	 * @param locationLat
	 *            : 经纬度
	 * @param currentAddrTxt
	 *            : 当前地址中文名称
	 * @param currentAddrCode
	 *            : 当前地址code
	 */
	public void addTruck(String truckidNum, String truckTypeCode,
			String truckLoad, String truckLength, String expectAddrTxtAll,
			String expectAddrCodeAll, int truckstatus, double locationLng,
			double locationLat, String currentAddrTxt, String currentAddrCode,
			String fileObjectListJson) {
		// Takes the same fields as updateTruck plus truckstatus, but the id goes under truckidNum;
		// success arrives as what 3 with the description.
		requestParams = new HashMap<String, Object>();
		requestParams.put("truckidNum", truckidNum);
		requestParams.put("truckTypeCode", truckTypeCode);
		requestParams.put("truckLoad", truckLoad);
		requestParams.put("truckLength", truckLength);
		requestParams.put("expectAddrTxtAll", expectAddrTxtAll);
		requestParams.put("expectAddrCodeAll", expectAddrCodeAll);
		requestParams.put("truckstatus", truckstatus);
		requestParams.put("fileObjectListJson", fileObjectListJson);
		requestParams.put("locationLng", locationLng);
		requestParams.put("locationLat", locationLat);
		requestParams.put("currentAddrTxt", currentAddrTxt);
		requestParams.put("currentAddrCode", currentAddrCode);
		apiPath = "truck/addTruckInfo";
		sendRequest(requestParams);
	}

	/**
	 * 删除我的车辆
	 */
	public void deleteMyTruck(int truckId) {
		// Success arrives as what 4 with the result description in obj.
		requestParams = new HashMap<>();
		requestParams.put("truckId", truckId);
		apiPath = "truck/deleteMyTruckById";
		sendRequest(requestParams);
	}

	/**
	 * 修改车辆状态
	 */
	public void updateTruckStatus(int truckid, int truckStatus) {
		// Success arrives as what 10 with the description.
		requestParams = new HashMap<String, Object>();
		requestParams.put("truckid", truckid);
		requestParams.put("truckStatus", truckStatus);
		apiPath = "truck/updateTruckInfoStatus";
		sendRequest(requestParams);
	}

	@Override
	public void onFailure(ApiResult result) {
		if (handler == null)
			return;
		// Every failure uses what -101 whatever the request was, so the what code alone does not
		// tell which call failed; obj holds the description.
		message.what = -101;
		message.obj = result.getDescription();
		handler.sendMessage(message);
	}

	/**
	 * 删除车队下车辆
	 */
	public void deleteFamiliarTruck(int truckId) {
		// Success arrives as what 7 with the description.
		requestParams = new HashMap<String, Object>();
		requestParams.put("truckId", truckId);
		apiPath = "truck/deleteFamiliarTruckBytruckId";
		sendRequest(requestParams);
	}

	/**
	 * 添加到车队
	 */
	public void addFamiliarTruck(int truckId) {
		// Success arrives as what 8 with the description.
		requestParams = new HashMap<String, Object>();
		requestParams.put("truckId", truckId);
		apiPath = "truck/addTruckToFamiliar";
		sendRequest(requestParams);
	}
}
