/*
 * Concrete ApiRequest that forwards each outcome to an ApiResultListener and needs no preparation.
 */
package com.pritatec.shipper.frame.net;

/**
 * ApiRequest的监听类,
 */
public class ListenerApiRequest extends ApiRequest {


    private ApiResultListener listener;

    @Override
    protected void prepare() {
        //接口请求前的初始化工作
    }

    /**
     * Must be called before a response arrives, because onError and onSuccess use the listener
     * without a null check.
     */
    public void setListener(ApiResultListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onError(ApiResult apiResult) {
        listener.onFailure(apiResult);
    }

    @Override
    protected void onSuccess(ApiResult apiResult) {
        listener.onApiSuccess(apiResult);
    }
}
