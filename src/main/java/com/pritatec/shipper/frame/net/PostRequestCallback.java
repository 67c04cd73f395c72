/*
 * Adapts the raw response string to an ApiRequest for ApiRequest.sendRequestAsync, in the same way
 * GetRequestCallback does.
 */
package com.pritatec.shipper.frame.net;

import com.pritatec.shipper.frame.log.LogUtil;
import com.pritatec.shipper.frame.log.StringUtil;

class PostRequestCallback implements ResponseCallback {
    final ApiRequest request;

    PostRequestCallback(ApiRequest request) {
        this.request = request;
    }

    @Override
    public void onResponse(String response) {
        // A null or empty body is reported to onError directly as a -999 network error, bypassing
        // handleResponse and its logout check.
        if (StringUtil.isEmpty(response)) {
            ApiResult result = new ApiResult();
            result.setStatus("-999");
            result.setDescription("连接不到服务器或发生网络异常，请检查网络设置或重试");
            result.setSuccess(false);
            request.onError(result);
        } else {
            LogUtil.log("请求返回值长度：" + response.length() + "\n" + response);
            request.handleResponse(response);
        }
    }
}
