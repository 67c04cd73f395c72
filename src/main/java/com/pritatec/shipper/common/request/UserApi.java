/*
 * Sends the user-related API calls and turns each success or failure into a Message for the
 * caller's Handler. Each request method builds a new parameter map, records the endpoint in path,
 * and calls the inherited sendRequest or sendRequestAsync. prepare copies those fields into the
 * base request, and the listener callbacks pick a message code from path. One Message is obtained
 * in the constructor, and every callback fills and sends that same object. Because path holds only
 * the endpoint set most recently, the callback's code follows the last request started on this
 * object.
 */
package com.pritatec.shipper.common.request;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.pritatec.shipper.common.model.VersionInfo;
import com.pritatec.shipper.frame.net.ApiResult;
import com.pritatec.shipper.frame.net.ApiResultListener;
import com.pritatec.shipper.frame.net.ListenerApiRequest;

import java.util.HashMap;
import java.util.Map;

public class UserApi extends ListenerApiRequest implements ApiResultListener {
	private Handler handler;
	/**
	 * Obtained once from the handler. Its what and obj keep their last values between callbacks.
	 */
	private Message message;

	private Context requestContext;
	private Map<String, Object> requestParams;
	private String path;

	/**
	 * Runs after super.prepare(), so the params, apiName and context assigned here are the values
	 * left in the base request when it returns.
	 */
	@Override
	protected void prepare() {
		super.prepare();
		params = requestParams;
		apiName = path;
		context = requestContext;
	}

	public UserApi(Context context, Handler handler) {
		this.requestContext = context;
		this.handler = handler;
		message = this.handler.obtainMessage();
		// This object is its own listener, so results come back to onApiSuccess or onFailure
		// below.
		this.setListener(this);
	}

	public void saveUserLocation(double lat, double lng, String city) {
		requestParams = new HashMap<String, Object>();
		requestParams.put("locationLng", lng);
		requestParams.put("locationLat", lat);
		requestParams.put("city", city);
		// The path is set before sendRequest so the success callback can match it and report code
		// 22. Latitude and longitude go as doubles under the keys locationLat and locationLng.
		path = "user/saveUserCurrentLocation";
		sendRequest(requestParams);
	}

	public void saveAppOperate(int type) {
		requestParams = new HashMap<String, Object>();
		requestParams.put("operateType", type);
		path = "user/saveAppOperate";
		sendRequest(requestParams);
	}

	public void addFavorite(int objectId, int objectType) {
		requestParams = new HashMap<String, Object>();
		requestParams.put("objectId", objectId);
		requestParams.put("objectType", objectType);
		path = "user/addFavorite";
		sendRequest(requestParams);
	}

	public void getOperateHistoryByType(int type, int pageIndex, int pageSize) {
		requestParams = new HashMap<String, Object>();
		requestParams.put("operateType", type);
		requestParams.put("pageIndex", pageIndex);
		requestParams.put("pageSize", pageSize);
		path = "user/getOperateHistoryListByType";
		// On success, the result is parsed into the operate history and reported as code 21.
		sendRequestAsync(requestParams);
	}

	public void saveOperateHistory(int operateObjectId, int operateObjectType,
			int operateType, String title) {
		requestParams = new HashMap<String, Object>();
		requestParams.put("operateObjectId", operateObjectId);
		requestParams.put("operateObjectType", operateObjectType);
		requestParams.put("operateType", operateType);
		requestParams.put("title", title);
		path = "user/saveOperateHistory";
		sendRequest(requestParams);
	}

	@Override
	public void onApiSuccess(ApiResult response) {
		// With no handler there is nowhere to deliver the result, so it is dropped.
		if (handler == null) {
			return;
		}
		String responseStr = response.getResult();
		// A parsed VersionInfo is sent as code 110. If parsing returns null, the response
		// description is sent as code 12 instead.
		if (path.equals("user/getAppSysInfo")) {
			VersionInfo versionInfo = ResponseParser.parseVersionInfo(responseStr);
			if (versionInfo != null) {
				message.what = 110;
				message.obj = versionInfo;
			} else {
				message.what = 12;
				message.obj = response.getDescription();
			}
		} else {
			// what and obj keep whatever values the previous callback or obtainMessage left in
			// them.
			if (path.equals("user/saveOperateHistory")) {
				// message is sent without new content for this request
			} else {
				// The remaining paths map to fixed codes. For example, addFavorite sets 18 with
				// the description, and findFavoriteList sets 19 with the parsed list.
				if (path.equals("user/checkLoginStatus")) {
					message.what = 14;
					message.obj = response.getDescription();
				} else {
					if (path.equals("user/saveAppOperate")) {
						message.what = 15;
						message.obj = response.getDescription();
					} else {
						if (path.equals("user/giveAdvice")) {
							message.what = 16;
							message.obj = response.getDescription();
						} else {
							if (path.equals("user/getOperateHistoryListByType")) {
								message.what = 21;
								message.obj = ResponseParser.parseOperateHistory(response
										.getResult());
							} else {
								if (path.equals("user/addFavorite")) {
									message.what = 18;
									message.obj = response.getDescription();
								} else {
									if (path.equals("user/findFavoriteList")) {
										message.what = 19;
										message.obj = ResponseParser.parseFavoriteList(response
												.getResult());
									} else {
										if (path.equals("user/deleteFavorite")) {
											message.what = 20;
											message.obj = response.getDescription();
										} else {
											if (path.equals("user/saveUserCurrentLocation")) {
												message.what = 22;
												message.obj = response.getDescription();
											} else if (path.equals("user/findSystemMsgList")) {
												message.what = 23;
												message.obj = ResponseParser
														.parseSystemMsgList(response.getResult());
											} else if (path
													.equals("user/findLocationRecommendInfoList")) {
												message.what = 24;
												message.obj = ResponseParser
														.parseRecommendInfoList(response.getResult());
											} else if (path.equals("user/getSplashImage")) {
												message.what = 201;
												message.obj = ResponseParser
														.parseSplashImage(response.getResult());
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}

		// Sent for every path, including ones with no branch such as system/saveLog, which leave
		// what and obj as they were.
		handler.sendMessage(message);
	}

	@Override
	public void onFailure(ApiResult response) {
		if (handler == null) {
			return;
		}
		// Every failure uses code -101 with the response description, whichever request failed.
		message.what = -101;
		message.obj = response.getDescription();
		handler.sendMessage(message);
	}

	public void saveLog(String logMessage) {
		requestParams = new HashMap<String, Object>();
		requestParams.put("logMessage", logMessage);
		path = "system/saveLog";
		sendRequest(requestParams);
	}

	public void getAppSysInfo(String appId, String phone) {
		requestParams = new HashMap<String, Object>();
		requestParams.put("appId", appId);
		requestParams.put("mobileId", phone);
		// appType is always 5, and the phone argument is sent under the key mobileId.
		requestParams.put("appType", 5);
		path = "user/getAppSysInfo";
		sendRequestAsync(requestParams);
	}

	public void checkLoginStatus() {
		requestParams = new HashMap<String, Object>();
		// Sends an empty parameter map; success is reported as code 14.
		path = "user/checkLoginStatus";
		sendRequestAsync(requestParams);
	}

	public void findFavoriteList(int pageIndex, int pageSizeInt) {
		requestParams = new HashMap<String, Object>();
		requestParams.put("pageIndex", pageIndex);
		requestParams.put("pageSize", pageSizeInt);
		path = "user/findFavoriteList";
		sendRequestAsync(requestParams);
	}

	public void giveAdvice(String adviceDes, String advicePhone) {
		requestParams = new HashMap<String, Object>();
		requestParams.put("adviceDes", adviceDes);
		requestParams.put("advicePhone", advicePhone);
		path = "user/giveAdvice";
		sendRequest(requestParams);
	}

	public void deleteFavorite(int objectId, int objectType) {
		requestParams = new HashMap<String, Object>();
		requestParams.put("objectId", objectId);
		requestParams.put("objectType", objectType);
		// Uses the same keys as addFavorite; success is reported as code 20.
		path = "user/deleteFavorite";
		sendRequest(requestParams);
	}

	public void findSystemMsgList(int pageIndex, int pageSizeInt) {
		requestParams = new HashMap<String, Object>();
		requestParams.put("pageIndex", pageIndex);
		requestParams.put("pageSize", pageSizeInt);
		path = "user/findSystemMsgList";
		sendRequestAsync(requestParams);
	}

	public void findLocationRecommendInfoList(int pageIndex, int pageSizeInt) {
		requestParams = new HashMap<String, Object>();
		requestParams.put("pageIndex", pageIndex);
		requestParams.put("pageSize", pageSizeInt);
		path = "user/findLocationRecommendInfoList";
		sendRequestAsync(requestParams);
	}
}
