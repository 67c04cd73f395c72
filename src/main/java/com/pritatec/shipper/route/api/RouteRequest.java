/*
 * Sends the route API calls and reports each outcome to a caller's Handler as a Message. Each
 * public method fills requestParams and apiPath and starts the request. prepare then copies those
 * values, with the context, into the base class's params, apiName and context fields. The request
 * is its own result listener, and onApiSuccess picks a message code by apiPath. One Message is
 * obtained per instance, so the callers shown create a fresh RouteRequest for each call.
 */
package com.pritatec.shipper.route.api;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.pritatec.shipper.frame.net.ApiResult;
import com.pritatec.shipper.frame.net.ListenerApiRequest;
import com.pritatec.shipper.frame.net.ApiResultListener;
import com.pritatec.shipper.route.model.TruckerRouteInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RouteRequest extends ListenerApiRequest implements
        ApiResultListener {
    private Message message;

    private Context requestContext;
    private Map<String, Object> requestParams;
    private String apiPath;
    private Handler handler;

    public RouteRequest(Context context, Handler handler) {
        super();
        this.requestContext = context;
        this.handler = handler;
        // The handler must not be null here, since the message is obtained from it.
        message = this.handler.obtainMessage();
        setListener(this);
    }

    @Override
    protected void prepare() {
        super.prepare();

        // These fields hold the values set by the most recent public method call.
        params = requestParams;
        apiName = apiPath;
        context = requestContext;
    }

    /**
     * 查询线路
     */
    public void queryRoutes() {
        requestParams = new HashMap<>();
        apiPath = "truck/getTruckerRoutes";
        sendRequestAsync(requestParams);
    }

    /**
     * 添加线路
     */
    public void addRoute(String srcPlaceCode, String dstPlaceCode) {
        requestParams = new HashMap<>();
        requestParams.put("dstPlaceCode", dstPlaceCode);
        requestParams.put("srcPlaceCode", srcPlaceCode);
        apiPath = "truck/addTruckerRoute";
        sendRequest(requestParams);
    }

    /**
     * 删除线路
     */
    public void deleteRoute(String routeId) {
        requestParams = new HashMap<>();
        requestParams.put("routeId", routeId);
        // The route id is sent both as a parameter and in the path, so id 42 gives
        // truck/deleteTruckerRoute/42.
        apiPath = "truck/deleteTruckerRoute" + '/' + routeId;
        sendRequest(requestParams);
    }


    /**
     * 禁用线路
     */
    public void disableRoutes() {
        requestParams = new HashMap<>();
        apiPath = "truck/disableTruckerRoutes";
        sendRequest(requestParams);
    }

    /**
     * 启用线路
     */
    public void enableRoutes() {
        requestParams = new HashMap<>();
        apiPath = "truck/enableTruckerRoutes";
        sendRequest(requestParams);
    }

    @Override
    public void onFailure(ApiResult result) {
        if (handler != null) {
            // Every call reports failure the same way: code -101, with the server's description as
            // the message object.
            message.what = -101;
            message.obj = result.getDescription();
            handler.sendMessage(message);
        }
    }


    @Override
    public void onApiSuccess(ApiResult result) {
        if (handler != null) {
            // 查询线路
            if (apiPath.equals("truck/getTruckerRoutes")) {
                message.what = 1;
                List<TruckerRouteInfo> routeList = RouteListParser.parseRouteList(result.getResult());
                message.obj = routeList;

                handler.sendMessage(message);
            }
            // 添加线路
            else if (apiPath.equals("truck/addTruckerRoute")) {
                message.what = 2;
                message.obj = result.getDescription();
                handler.sendMessage(message);
            } else if (apiPath.contains("truck/deleteTruckerRoute")) {
                // 删除线路
                message.what = 3;
                message.obj = result.getDescription();
                handler.sendMessage(message);
            }
            // 禁用线路
            else if (apiPath.equals("truck/disableTruckerRoutes")) {
                message.what = 4;
                message.obj = result.getDescription();
                handler.sendMessage(message);
            }
            // 启用线路
            else if (apiPath.equals("truck/enableTruckerRoutes")) {
                message.what = 5;
                message.obj = result.getDescription();
                handler.sendMessage(message);
            }
        }
    }
}
