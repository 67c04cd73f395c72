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
	private Message message;

	private Context context3;
	private Map<String, Object> params3;
	private String path;

	@Override
	protected void prepare() {
		super.prepare();
		params = params3;
		apiName = path;
		context = context3;
	}

	public UserApi(Context context, Handler handler) {
		this.context3 = context;
		this.handler = handler;
		message = this.handler.obtainMessage();
		this.setListener(this);
	}

	public void saveUserLocation(double lat, double lng, String city) {
		params3 = new HashMap<String, Object>();
		params3.put("locationLng", lng);
		params3.put("locationLat", lat);
		params3.put("city", city);
		path = "user/saveUserCurrentLocation";
		sendRequest(params3);
	}

	public void saveAppOperate(int type) {
		params3 = new HashMap<String, Object>();
		params3.put("operateType", type);
		path = "user/saveAppOperate";
		sendRequest(params3);
	}

	public void addFavorite(int objectId, int objectType) {
		params3 = new HashMap<String, Object>();
		params3.put("objectId", objectId);
		params3.put("objectType", objectType);
		path = "user/addFavorite";
		sendRequest(params3);
	}

	public void getOperateHistoryByType(int type, int pageIndex, int pageSize) {
		params3 = new HashMap<String, Object>();
		params3.put("operateType", type);
		params3.put("pageIndex", pageIndex);
		params3.put("pageSize", pageSize);
		path = "user/getOperateHistoryListByType";
		sendRequestAsync(params3);
	}

	public void saveOperateHistory(int operateObjectId, int operateObjectType,
			int operateType, String title) {
		params3 = new HashMap<String, Object>();
		params3.put("operateObjectId", operateObjectId);
		params3.put("operateObjectType", operateObjectType);
		params3.put("operateType", operateType);
		params3.put("title", title);
		path = "user/saveOperateHistory";
		sendRequest(params3);
	}

	@Override
	public void onSuccess2(ApiResult response) {
		if (handler == null) {
			return;
		}
		String responseStr = response.getResult();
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
			if (path.equals("user/saveOperateHistory")) {
				// message is sent without new content for this request
			} else {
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

		handler.sendMessage(message);
	}

	@Override
	public void onFailure(ApiResult response) {
		if (handler == null) {
			return;
		}
		message.what = -101;
		message.obj = response.getDescription();
		handler.sendMessage(message);
	}

	public void saveLog(String logMessage) {
		params3 = new HashMap<String, Object>();
		params3.put("logMessage", logMessage);
		path = "system/saveLog";
		sendRequest(params3);
	}

	public void getAppSysInfo(String appId, String phone) {
		params3 = new HashMap<String, Object>();
		params3.put("appId", appId);
		params3.put("mobileId", phone);
		params3.put("appType", 5);
		path = "user/getAppSysInfo";
		sendRequestAsync(params3);
	}

	public void checkLoginStatus() {
		params3 = new HashMap<String, Object>();
		path = "user/checkLoginStatus";
		sendRequestAsync(params3);
	}

	public void findFavoriteList(int pageIndex, int pageSizeInt) {
		params3 = new HashMap<String, Object>();
		params3.put("pageIndex", pageIndex);
		params3.put("pageSize", pageSizeInt);
		path = "user/findFavoriteList";
		sendRequestAsync(params3);
	}

	public void giveAdvice(String adviceDes, String advicePhone) {
		params3 = new HashMap<String, Object>();
		params3.put("adviceDes", adviceDes);
		params3.put("advicePhone", advicePhone);
		path = "user/giveAdvice";
		sendRequest(params3);
	}

	public void deleteFavorite(int objectId, int objectType) {
		params3 = new HashMap<String, Object>();
		params3.put("objectId", objectId);
		params3.put("objectType", objectType);
		path = "user/deleteFavorite";
		sendRequest(params3);
	}

	public void findSystemMsgList(int pageIndex, int pageSizeInt) {
		params3 = new HashMap<String, Object>();
		params3.put("pageIndex", pageIndex);
		params3.put("pageSize", pageSizeInt);
		path = "user/findSystemMsgList";
		sendRequestAsync(params3);
	}

	public void findLocationRecommendInfoList(int pageIndex, int pageSizeInt) {
		params3 = new HashMap<String, Object>();
		params3.put("pageIndex", pageIndex);
		params3.put("pageSize", pageSizeInt);
		path = "user/findLocationRecommendInfoList";
		sendRequestAsync(params3);
	}
}
