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

    private Handler handler;
    private Message message;
    private Context context8;
    private String url;
    private Map<String, Object> params8;


    @Override
    protected void prepare() {
        super.prepare();
        params = params8;
        apiName = url;
        context = context8;
    }

    public PayPresenter(Context context, Handler handler) {
        context8 = context;
        this.handler = handler;
        message = this.handler.obtainMessage();
        setListener(this);
    }

    /**
     * 支付流水列表
     *
     * @param pageIndex 当前页码
     * @param pageSize  每页记录条数
     */
    public void requestPayWaterList(int pageIndex, int pageSize, int orderStatus, int orderType, int orderChanel){
        params8 = new HashMap<>();
        params8.put("pageIndex",pageIndex);
        params8.put("pageSize",pageSize);
        params8.put("orderStatus", orderStatus);
        params8.put("orderType", orderType);
        params8.put("orderChanel", orderChanel);
        url = "pay/getPayWaterList";
        sendRequestAsync(params8);
    }


    public void requestOrderSerialWithPhone(int orderType, int orderChanel, int receiverType, String userPhone, String orderCost) {
        params8 = new HashMap<>();
        params8.put("orderType", orderType);
        params8.put("orderChanel", orderChanel);
        params8.put("userphone", userPhone);
        params8.put("receiverType", receiverType);
        params8.put("orderCost", orderCost);
        url = "pay/creatOrderSerialNumber";
        sendRequest(params8);
    }

    public void requestOrderSerial(int orderType, int orderChanel, String orderCost) {
        params8 = new HashMap<>();
        params8.put("orderType", orderType);
        params8.put("orderChanel", orderChanel);
        params8.put("orderCost", orderCost);
        url = "pay/creatOrderSerialNumber";
        sendRequest(params8);
    }

    public void requestPlatformAccountPayment(int orderType,String userPhone,int orderChanel, int receiverType,String tradeFee) {
        params8 = new HashMap<>();
        params8.put("orderType", orderType);
        params8.put("userphone", userPhone);
        params8.put("orderChanel", orderChanel);
        params8.put("tradeFee", tradeFee);
        params8.put("receiverType", receiverType);
        url = "pay/payByPlatformAccount";
        sendRequest(params8);
    }

    /**
     * 提现申请
     *
     * @param orderChanel    提现渠道
     * @param orderCost    提现金额
     * @param accountNumber 提现账户信息
     */
    public void requestWithdraw(int orderChanel, String orderCost, String accountNumber) {
        params8 = new HashMap<>();
        params8.put("orderChanel", orderChanel);
        params8.put("orderCost", orderCost);
        params8.put("accountNumber", accountNumber);
        url = "pay/applyWithdraw";
        sendRequest(params8);
    }

    /**
     * 支付信息
     *
     * @param orderSerialNumber 订单流水号
     */
    public void requestPayWaterInformation(String orderSerialNumber) {
        params8 = new HashMap<>();
        params8.put("orderSerialNumber", orderSerialNumber);
        url = "pay/getPayWaterInformation";
        sendRequestAsync(params8);
    }
    
    /**
     * 绑定支付宝
     *
     * @param alipayAccount 支付宝账户
     */
    public void requestBindAlipay(String alipayAccount, String alipayName) {
        params8 = new HashMap<>();
        params8.put("alipayAccount", alipayAccount);
        params8.put("alipayName", alipayName);
        url = "pay/bindingAlipay";
        sendRequest(params8);
    }
    
    /**
     * 获取绑定的支付宝账户
     */
    public void requestAlipayById() {
        params8 = new HashMap<>();
        url = "pay/getAlipayById";
        sendRequestAsync(params8);
    }

    @Override
    public void onFailure(ApiResult apiResult) {
        if (handler != null) {
            message.what = -101;
            message.obj = apiResult.getDescription();
            handler.sendMessage(message);
        }
    }

    @Override
    public void onSuccess2(ApiResult apiResult) {
        if (handler != null) {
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
