package com.pritatec.shipper.frame.net;

/**
 * 接口调用监听类
 */
public interface ApiResultListener {
    /**
     * 请求成功的时候
     */
    void onApiSuccess(ApiResult apiResult);

    /**
     * 请求失败的时候
     */
    void onFailure(ApiResult apiResult);
}
