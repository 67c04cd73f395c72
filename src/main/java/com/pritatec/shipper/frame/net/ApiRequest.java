/*
 * Base class for one API call. A subclass sets apiName and context, implements prepare, onSuccess
 * and onError, and then calls sendRequest or sendRequestAsync. The callback passes the body to
 * handleResponse, which turns the server's response envelope into an ApiResult and dispatches it.
 * Network failures skip handleResponse and reach onError directly with status -999.
 */
package com.pritatec.shipper.frame.net;

import android.content.Context;

import com.pritatec.shipper.frame.log.StringUtil;
import com.pritatec.shipper.user.event.UserSession;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * api接口请求
 */
public abstract class ApiRequest {
    public Map<String, Object> params;
    public String apiName;
    public Context context;

    /**
     * 发送请求前做一些准备工具
     */
    protected abstract void prepare();

    /**
     * 通过ApiClient.sendRequest发送请求
     */
    protected void sendRequest(Map<String, Object> params) {
        // prepare always runs before the request is handed to ApiClient.
        prepare();
        // Sends the params argument, not the params field.
        ApiClient.sendRequest(apiName, params, new GetRequestCallback(this));

    }

    /**
     * 通过ApiClient.sendRequestAsync发送请求
     */
    protected void sendRequestAsync(Map<String, Object> params) {
        prepare();
        ApiClient.sendRequestAsync(apiName, params, new PostRequestCallback(this));
    }

    /**
     * 解析接口返回值
     *
     * @param json 接口返回的json字符串
     */
    public void handleResponse(String json) {
        ApiResult apiResult = new ApiResult();
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has("response")) {
                // The envelope is read as a string and parsed again. All seven fields are
                // required, so a missing one throws JSONException and ends in the -2 branch.
                JSONObject response = new JSONObject(jsonObject.getString("response"));
                apiResult.setDescription(response.getString("description"));
                apiResult.setNumReturn(response.getInt("numReturn"));
                apiResult.setParams(response.getString("params"));
                apiResult.setQueryMethod(response.getString("queryMethod"));
                apiResult.setResult(response.getString("result"));
                apiResult.setStatus(response.getString("status"));
                apiResult.setCode(response.getInt("code"));
                // Only a status of exactly "success" counts as success.
                if (StringUtil.isEqual(apiResult.getStatus(), "success")) {
                    apiResult.setSuccess(true);
                    onSuccess(apiResult);
                } else {
                    apiResult.setSuccess(false);
                    onError(apiResult);
                    // Codes -3 and -4 also log the user out, after onError has already run.
                    if (apiResult.getCode() == -3 || apiResult.getCode() == -4) {
                        UserSession.logout(context);
                    }
                }
            } else {
                // A body without a response key yields status -1.
                apiResult.setStatus("-1");
                apiResult.setDescription("服务器返回值异常");
                apiResult.setSuccess(false);
                onError(apiResult);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Unparseable JSON or a missing envelope field yields status -2.
            apiResult.setStatus("-2");
            apiResult.setDescription("解析返回值时发生异常");
            apiResult.setSuccess(false);
            onError(apiResult);
        }

    }

    /**
     * 成功时候的处理
     */
    protected abstract void onSuccess(ApiResult apiResult);


    /**
     * 错误时,或者网络连接异常的时候处理
     */
    protected abstract void onError(ApiResult apiResult);

}
