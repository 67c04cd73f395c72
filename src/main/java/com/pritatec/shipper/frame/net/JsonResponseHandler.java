/*
 * Wraps a ResponseCallback for the POST path of ApiClient.sendRequest and reduces the HTTP outcome
 * to one string. A JSON object body becomes its text, and every failure overload passes null,
 * which the request callbacks report as status -999. It also logs the caller's parameters when the
 * request starts and the elapsed time when it finishes.
 */
package com.pritatec.shipper.frame.net;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.pritatec.shipper.frame.log.LogUtil;

import cz.msebera.android.httpclient.Header;
import org.json.JSONArray;
import org.json.JSONObject;

class JsonResponseHandler extends JsonHttpResponseHandler {

    /**
     * Taken just before the request is issued. For example, a request started at 1000 ms and
     * finished at 1350 ms logs 350.
     */
    private final long startTime;
    private final String apiName;
    private final String params;
    private final ResponseCallback callback;

    JsonResponseHandler(String paramsString, String apiName, long startTime, ResponseCallback callback) {
        this.params = paramsString;
        this.apiName = apiName;
        this.startTime = startTime;
        this.callback = callback;
    }

    @Override
    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
        LogUtil.log("onFailure" + s);
        // This overload does not call super, unlike the two JSON failure overloads below.
        callback.onResponse(null);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable e, JSONArray errorResponse) {
        super.onFailure(statusCode, headers, e, errorResponse);
        LogUtil.log("onFailure---" + statusCode);
        callback.onResponse(null);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject errorResponse) {
        super.onFailure(statusCode, headers, e, errorResponse);
        LogUtil.log("onFailure ： 网络异常");
        callback.onResponse(null);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        // Only JSON object bodies are forwarded; this class passes nothing to the callback for
        // other success shapes.
        callback.onResponse(response.toString());
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtil.log("本次请求基本参数： " + params + " \n 接口： " + apiName);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        LogUtil.log("本次请求[" + apiName + "]耗时:" + (System.currentTimeMillis() - startTime));
    }
}
