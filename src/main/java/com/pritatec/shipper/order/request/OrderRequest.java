/*
 * Sends order API calls and turns the replies into Handler messages. Each public call fills
 * requestParams and apiPath and then sends. prepare copies those values into the inherited params,
 * apiName and context fields. This object is its own ApiResultListener, so replies come back to
 * onApiSuccess or onFailure, which choose the what code from apiPath. Reusing an instance
 * overwrites apiPath and the Message, so an earlier reply would be read as the later call.
 */
package com.pritatec.shipper.order.request;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.pritatec.shipper.common.util.JsonUtil;
import com.pritatec.shipper.frame.net.ApiResult;
import com.pritatec.shipper.frame.net.ApiResultListener;
import com.pritatec.shipper.frame.net.ListenerApiRequest;
import com.pritatec.shipper.order.model.CargoOrderInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 订单请求中心. One Message per instance, so callers create a new OrderRequest for every call.
 * Replies: what 1 my orders (List<CargoOrderInfo>), 2 one order (CargoOrderInfo), 3 status changed
 * (description), 4 order saved (its orderId as text), -101 failure (description).
 */
public class OrderRequest extends ListenerApiRequest implements ApiResultListener {
	private Context requestContext;
	private Handler handler;
	private String apiPath;
	private Map<String, Object> requestParams;
	private Message message;

	public OrderRequest(Context context, Handler handler) {
		this.requestContext = context;
		this.handler = handler;
		// The one Message is bound to this handler here, so handler must not be null when the
		// request is built.
		this.message = this.handler.obtainMessage();
		// Registers this object as the listener, so the base class reports results to the methods
		// below.
		setListener(this);
	}

	@Override
	protected void prepare() {
		super.prepare();
		// Copies whatever the last fetch, update or save call set.
		this.params = requestParams;
		this.apiName = apiPath;
		this.context = requestContext;
	}

	/**
	 * 我的订单, status -1 for all.
	 */
	public void fetchMyOrders(int pageSize, String status, int offset) {
		requestParams = new HashMap<String, Object>();
		requestParams.put("pageSize", pageSize);
		// Sent as text; "-1" asks for all statuses.
		requestParams.put("orderStatus", status);
		requestParams.put("offset", offset);
		apiPath = "order/getMyOrderList";
		sendRequestAsync(requestParams);
	}

	/**
	 * 订单详情
	 */
	public void fetchOrderDetail(String orderId) {
		requestParams = new HashMap<String, Object>();
		requestParams.put("orderId", orderId);
		apiPath = "order/getOrderInfoById";
		sendRequestAsync(requestParams);
	}

	/**
	 * 修改订单状态: 1 接受, 2 拒绝, 9 删除
	 */
	public void updateOrderStatus(String orderId, int status) {
		requestParams = new HashMap<String, Object>();
		requestParams.put("orderId", orderId);
		requestParams.put("orderStatus", status);
		apiPath = "order/updateOrderStatus";
		// updateOrderStatus and saveOrder call sendRequest, while the two fetches call
		// sendRequestAsync.
		sendRequest(requestParams);
	}

	/**
	 * 下单, orderId "0" for a new order.
	 */
	public void saveOrder(String orderId, String shipperId, String carrierId, String carrierTruckId, String cargoId) {
		requestParams = new HashMap<String, Object>();
		requestParams.put("orderId", orderId);
		requestParams.put("shipperId", shipperId);
		requestParams.put("carrierId", carrierId);
		requestParams.put("carrierTruckId", carrierTruckId);
		requestParams.put("cargoId", cargoId);
		apiPath = "order/saveOrder";
		sendRequest(requestParams);
	}

	@Override
	public void onApiSuccess(ApiResult result) {
		if (handler == null)
			return;
		// If apiPath matches none of the four paths, the message is sent with what 0 and obj null.
		if (apiPath.equals("order/getMyOrderList")) {
			message.what = 1;
			List<CargoOrderInfo> orders;
			try {
				// The list is read from the orderInfoList array of the reply. Any parse error
				// gives an empty list, so what 1 always carries a List and never null.
				orders = JsonUtil.fromJsonList(new JSONObject(result.getResult())
						.getJSONArray("orderInfoList").toString(), CargoOrderInfo.class);
			} catch (Exception e) {
				e.printStackTrace();
				orders = new ArrayList<CargoOrderInfo>();
			}
			message.obj = orders;
		} else if (apiPath.equals("order/getOrderInfoById")) {
			message.what = 2;
			message.obj = JsonUtil.fromJson(result.getResult(), CargoOrderInfo.class);
		} else if (apiPath.equals("order/updateOrderStatus")) {
			message.what = 3;
			message.obj = result.getDescription();
		} else if (apiPath.equals("order/saveOrder")) {
			message.what = 4;
			message.obj = result.getResult();
		}
		handler.sendMessage(message);
	}

	@Override
	public void onFailure(ApiResult result) {
		if (handler != null) {
			// Every call uses -101, so the handler can tell which call failed only by which
			// instance sent it.
			message.what = -101;
			message.obj = result.getDescription();
			handler.sendMessage(message);
		}
	}
}
