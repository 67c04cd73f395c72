/*
 * Receives the save-order reply for one cargo. Code -101 shows the error text as a toast. Code 4
 * marks the cargo as ordered, posts an OrderNotifyRunnable to refresh the list, shows a success
 * toast, and opens OrderDetailsActivity with message.obj as the order id. Failures in either
 * branch are caught and logged.
 */
package com.pritatec.shipper.cargo.adapter;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.pritatec.shipper.cargo.model.MyCargoInfo;
import com.pritatec.shipper.common.util.ToastUtil;
import com.pritatec.shipper.order.OrderDetailsActivity;

// 接口处理结果
class OrderHandler extends Handler {

    private final MyCargoInfo cargo;

    final OrderClickListener parent;

    OrderHandler(OrderClickListener outer, MyCargoInfo cargo)
    {
        this.parent = outer;
        this.cargo = cargo;
    }

    @Override
    public void handleMessage(Message message)
    {
        switch (message.what)
        {
            // 请求接口错误
            case -101:
                try
                {
                    ToastUtil.show(parent.parent.context, message.obj.toString());
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                }
                break;
            case 4:
                try
                {
                    // 设置已经下单标志
                    cargo.setOrder(true);

                    // 刷新列表
                    Handler handler = new Handler();
                    // The refresh is posted, so it runs after this handler returns; setting the
                    // ordered flag first means the redrawn row already sees it.
                    handler.postDelayed(new OrderNotifyRunnable(this), 0);

                    // 下单成功后
                    String orderId = (String) message.obj;

                    // 显示成功信息
                    ToastUtil.show(parent.parent.context, "订单提交成功");

                    // 打开“订单详情”界面
                    Intent orderDetailIntent = new Intent(parent.parent.context, OrderDetailsActivity.class);
                    // The id comes from message.obj cast to String above. A non-String value
                    // throws before the toast and the detail screen, and by then the refresh has
                    // already been posted.
                    orderDetailIntent.putExtra("orderId", orderId);
                    parent.parent.context.startActivity(orderDetailIntent);
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                }
                break;
        }
        
        super.handleMessage(message);
    }
}
