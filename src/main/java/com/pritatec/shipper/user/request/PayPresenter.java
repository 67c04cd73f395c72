/*
 * Builds and sends the pay requests (pay water list, order serial numbers, platform-account
 * payment, withdrawal, pay information, Alipay binding and lookup) and reports each outcome to the
 * caller's Handler as a Message. Each request method replaces requestParams and url and then
 * sends, and prepare copies those fields into the inherited params, apiName and context.
 * onApiSuccess picks its branch by comparing url, so the url of the most recently issued request
 * decides how any success is labelled. Every failure arrives as what -101 with the description
 * text as obj.
 */
package com.pritatec.shipper.user.request;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.pritatec.shipper.frame.net.ApiResult;
import com.pritatec.shipper.frame.net.ListenerApiRequest;
import com.pritatec.shipper.frame.net.ApiResultListener;

import java.util.HashMap;
import java.util.Map;

public class PayPresenter extends ListenerApiRequest implements ApiResultListener {

    /**
     * Receiver of every result; its owner tells the requests apart by Message.what.
     */
    private Handler handler;
    /**
     * Obtained once in the constructor and reused: each callback overwrites what and obj on this
     * same Message before sending it.
     */
    private Message message;
    private Context requestContext;
    /**
     * Endpoint path of the last request, read by prepare as apiName and by onApiSuccess to choose
     * the what code.
     */
    private String url;
    private Map<String, Object> requestParams;


    /**
     * The parent's preparation runs first, and then params, apiName and context are overwritten
     * with this presenter's values, so these fields take precedence over anything the parent set.
     */
    @Override
    protected void prepare() {
        super.prepare();
        params = requestParams;
        apiName = url;
        context = requestContext;
    }

    public PayPresenter(Context context, Handler handler) {
        requestContext = context;
        this.handler = handler;
        // The handler must be non-null, since obtainMessage is called on it here.
        message = this.handler.obtainMessage();
        // Registers this object as its own listener, so every response reaches onFailure and
        // onApiSuccess below.
        setListener(this);
    }

    /**
     * 支付流水列表
     *
     * @param pageIndex 当前页码
     * @param pageSize  每页记录条数
     */
    public void requestPayWaterList(int pageIndex, int pageSize, int orderStatus, int orderType, int orderChanel){
        // Success arrives as what 8 with a list of PayRecordInfo, which is empty when the result
        // cannot be parsed.
        requestParams = new HashMap<>();
        requestParams.put("pageIndex",pageIndex);
        requestParams.put("pageSize",pageSize);
        requestParams.put("orderStatus", orderStatus);
        requestParams.put("orderType", orderType);
        requestParams.put("orderChanel", orderChanel);
        url = "pay/getPayWaterList";
        sendRequestAsync(requestParams);
    }


    /**
     * Uses the same url as requestOrderSerial, so a success from either is reported as what 1 with
     * the raw result; this variant also sends userphone and receiverType.
     */
    public void requestOrderSerialWithPhone(int orderType, int orderChanel, int receiverType, String userPhone, String orderCost) {
        requestParams = new HashMap<>();
        requestParams.put("orderType", orderType);
        requestParams.put("orderChanel", orderChanel);
        requestParams.put("userphone", userPhone);
        requestParams.put("receiverType", receiverType);
        requestParams.put("orderCost", orderCost);
        url = "pay/creatOrderSerialNumber";
        sendRequest(requestParams);
    }

    public void requestOrderSerial(int orderType, int orderChanel, String orderCost) {
        requestParams = new HashMap<>();
        requestParams.put("orderType", orderType);
        requestParams.put("orderChanel", orderChanel);
        requestParams.put("orderCost", orderCost);
        url = "pay/creatOrderSerialNumber";
        sendRequest(requestParams);
    }

    /**
     * The amount is sent as the string tradeFee, and success comes back as what 6 with the raw
     * result string.
     */
    public void requestPlatformAccountPayment(int orderType,String userPhone,int orderChanel, int receiverType,String tradeFee) {
        requestParams = new HashMap<>();
        requestParams.put("orderType", orderType);
        requestParams.put("userphone", userPhone);
        requestParams.put("orderChanel", orderChanel);
        requestParams.put("tradeFee", tradeFee);
        requestParams.put("receiverType", receiverType);
        url = "pay/payByPlatformAccount";
        sendRequest(requestParams);
    }

    /**
     * 提现申请
     *
     * @param orderChanel    提现渠道
     * @param orderCost    提现金额
     * @param accountNumber 提现账户信息
     */
    public void requestWithdraw(int orderChanel, String orderCost, String accountNumber) {
        // Success arrives as what 5 with the raw result, and the amount is passed on as the string
        // it was given.
        requestParams = new HashMap<>();
        requestParams.put("orderChanel", orderChanel);
        requestParams.put("orderCost", orderCost);
        requestParams.put("accountNumber", accountNumber);
        url = "pay/applyWithdraw";
        sendRequest(requestParams);
    }

    /**
     * 支付信息
     *
     * @param orderSerialNumber 订单流水号
     */
    public void requestPayWaterInformation(String orderSerialNumber) {
        // Success arrives as what 7 with a PayInfo parsed from the result, or null when parsing
        // fails.
        requestParams = new HashMap<>();
        requestParams.put("orderSerialNumber", orderSerialNumber);
        url = "pay/getPayWaterInformation";
        sendRequestAsync(requestParams);
    }
    
    /**
     * 绑定支付宝
     *
     * @param alipayAccount 支付宝账户
     */
    public void requestBindAlipay(String alipayAccount, String alipayName) {
        // Success arrives as what 3 with the description text rather than the result.
        requestParams = new HashMap<>();
        requestParams.put("alipayAccount", alipayAccount);
        requestParams.put("alipayName", alipayName);
        url = "pay/bindingAlipay";
        sendRequest(requestParams);
    }
    
    /**
     * 获取绑定的支付宝账户
     */
    public void requestAlipayById() {
        // Sends an empty parameter map; success arrives as what 4 with a PayAccountInfo, or null
        // when the result cannot be parsed.
        requestParams = new HashMap<>();
        url = "pay/getAlipayById";
        sendRequestAsync(requestParams);
    }

    @Override
    public void onFailure(ApiResult apiResult) {
        // Shared by every endpoint, so the Message alone does not say which request failed.
        if (handler != null) {
            message.what = -101;
            message.obj = apiResult.getDescription();
            handler.sendMessage(message);
        }
    }

    @Override
    public void onApiSuccess(ApiResult apiResult) {
        if (handler != null) {
            // Branches match url with equals, so a url must equal one of these strings exactly; a
            // url matching no branch sends no Message.
            if (url.equals("pay/creatOrderSerialNumber")) {
                //支付收款
                message.what = 1;
                message.obj = apiResult.getResult();
                handler.sendMessage(message);
            } else if (url.equals("pay/creatOrderSerialNumber")) {
                //支付收款
                message.what = 2;
                message.obj = apiResult.getResult();
                handler.sendMessage(message);
            } else if (url.equals("pay/bindingAlipay")) {
                //绑定支付宝
                message.what = 3;
                message.obj = apiResult.getDescription();
                handler.sendMessage(message);
            } else if (url.equals("pay/getAlipayById")) {
                //获取绑定的支付宝账号
                message.what = 4;
                message.obj = PayJsonParser.parseBindAccountInfo(apiResult.getResult());
                handler.sendMessage(message);
            }else if (url.equals("pay/applyWithdraw")) {
                //提现申请
                message.what = 5;
                message.obj = apiResult.getResult();
                handler.sendMessage(message);
            }else if (url.equals("pay/payByPlatformAccount")) {
                //直接支付
                message.what = 6;
                message.obj = apiResult.getResult();
                handler.sendMessage(message);
            }else if (url.equals("pay/getPayWaterInformation")) {
                //获取支付信息
                message.what = 7;
                message.obj = PayJsonParser.parsePayInfo(apiResult.getResult());
                handler.sendMessage(message);
            }else if (url.equals("pay/getPayWaterList")) {
                //支付流水列表
                message.what = 8;
                message.obj = PayJsonParser.parsePayRecordList(apiResult.getResult());
                handler.sendMessage(message);
            }
        }
    }
}
