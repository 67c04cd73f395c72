/*
 * Shows one order's detail screen. onCreate binds the views, reads the order id from the intent
 * and requests the detail through OrderDetailsHandler. showOrderInfo fills the text fields,
 * derives a status from the cargo and truck flags, and shows the confirm/refuse bar only for
 * status 2. The confirm and refuse buttons and the delete menu item all act on the same orderId
 * and handler.
 */
package com.pritatec.shipper.order;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.pritatec.shipper.R;
import com.pritatec.shipper.base.BaseActivity;
import com.pritatec.shipper.common.util.DialogUtil;
import com.pritatec.shipper.common.util.ProgressDialogUtil;
import com.pritatec.shipper.frame.log.StringUtil;
import com.pritatec.shipper.order.model.CargoOrderInfo;
import com.pritatec.shipper.order.request.OrderRequest;

public class OrderDetailsActivity extends BaseActivity implements View.OnClickListener {

    private TextView orderNumText;// 订单号

    private TextView srcPlaceText;// 起

    private TextView dstPlaceText;// 终

    private TextView cargoTypeText;// 货物类型

    private TextView cargoContactorText;// 发货人电话

    private TextView orderTimeText;// 下单时间

    private TextView truckOwnerText;// 车主

    private TextView truckMobileText;// 车主电话

    private TextView orderStatusText;// 订单状态

    private TextView truckCodeText;// 车牌

    /**
     * showOrderInfo always makes it visible after filling an order, and disables it when
     * cargoOrder lacks a truck id or plate number.
     */
    Button addFamButton;// 加入车主常用车队

    private Button confirmButton;// 确认

    private Button refuseButton;// 拒绝

    private LinearLayout bottomLayout;// 底部按钮栏

    RelativeLayout detailLayout;// 详情布局

    /**
     * Read from the "orderId" extra with "" appended, so a missing extra becomes the text "null"
     * rather than null. Confirm, refuse and delete all act on it.
     */
    String orderId;// 订单ID

    /**
     * showOrderInfo checks this to decide whether the add-to-fleet button stays clickable.
     */
    CargoOrderInfo cargoOrder;

    /**
     * Receives the replies of every OrderRequest made here; onDestroy clears its pending messages.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new OrderDetailsHandler(this);

    /**
     * 处理订单状态
     * 
     * @param cargoStatus
     * @param truckStatus
     * @return 订单状态(0：已完成，1：待确认，2：待处理)
     */
    private int updateOrderStatus(Short cargoStatus, Short truckStatus) {
        // The flag pairs map as follows: cargo 1 with truck 1 gives 0, cargo 1 with truck 0 gives
        // 1, and cargo 0 with truck 1 gives 2. Any other pair, such as 0 and 0, shows the
        // completed text and returns 0. The Short arguments are unboxed for each comparison.
        int status = 0;
        if (cargoStatus == 1 && truckStatus == 1) {
            orderStatusText.setText("已完成");
        } else if (cargoStatus == 1 && truckStatus == 0) {
            orderStatusText.setText("待确认");
            status = 1;
        } else if (cargoStatus == 0 && truckStatus == 1) {
            orderStatusText.setText("待处理");
            status = 2;
        } else {
            orderStatusText.setText("已完成");
        }

        return status;
    }

    /**
     * Most fields are set only when their value is non-null, and the plate number only when
     * non-empty, so a missing value keeps the earlier text. A null orderInfo changes nothing, and
     * any exception is printed and skips the remaining updates.
     */
    void showOrderInfo(CargoOrderInfo orderInfo) {
        try {
            if (orderInfo != null) {
                String orderNum = orderInfo.getOrderId() + "";
                if (orderNum != null) {
                    orderNumText.setText(orderNum);
                }

                String srcPlace = orderInfo.getSrcPlace();
                if (srcPlace != null) {
                    srcPlaceText.setText(srcPlace);
                }

                String dstPlace = orderInfo.getDstPlace();
                if (dstPlace != null) {
                    dstPlaceText.setText(dstPlace);
                }

                String cargoType = orderInfo.getCargoName();
                if (cargoType != null) {
                    cargoTypeText.setText(cargoType);
                }

                String cargoContactor = orderInfo.getCargoContactPhone();
                if (cargoType != null) {
                    cargoContactorText.setText(cargoContactor);
                }

                String orderTime = orderInfo.getOrderTime();
                if (orderTime != null) {
                    orderTimeText.setText(orderTime);
                }

                String truckOwner = orderInfo.getTruckerName();
                if (truckOwner != null) {
                    truckOwnerText.setText(truckOwner);
                }

                String truckContact = orderInfo.getTruckerPhone();
                if (truckContact != null) {
                    truckMobileText.setText(truckContact);
                }

                String truckCode = orderInfo.getTruckerPlateNumber();
                if (!StringUtil.isEmpty(truckCode)) {
                    truckCodeText.setText(truckCode);
                }

                short orderCargoStatus = orderInfo.getOrderCargoStatus();
                short orderTruckStatus = orderInfo.getOrderTruckStatus();

                // 更新订单状态
                int status = updateOrderStatus(orderCargoStatus, orderTruckStatus);
                // Only status 2, for example cargo flag 0 with truck flag 1, shows the
                // confirm/refuse bar. Completed and awaiting-confirmation orders hide it.
                if (status == 2) {
                    bottomLayout.setVisibility(View.VISIBLE);
                } else {
                    bottomLayout.setVisibility(View.GONE);
                }

                // 有车却没车牌号的保护
                if (this.cargoOrder == null || this.cargoOrder.getTruckId() == null
                        || this.cargoOrder.getTruckerPlateNumber() == null) {
                    // The button is greyed and made unclickable before it is shown, so a
                    // non-qualifying order never presents a clickable button. Nothing here
                    // re-enables it for a later order.
                    addFamButton.setBackgroundResource(R.drawable.item_common_gray_selector);
                    addFamButton.setClickable(false);
                }

                addFamButton.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // Confirm requests status 1 and refuse requests status 2 for orderId, with replies going
        // to the same handler. No progress dialog is shown for these.
        switch (view.getId()) {
        case R.id.btn_confirm:
            // 确认
            new OrderRequest(context, handler).updateOrderStatus(orderId, 1);
            break;
        case R.id.btn_refuse:
            // 拒绝
            new OrderRequest(context, handler).updateOrderStatus(orderId, 2);
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view ids below must exist in this layout, or findViewById returns null and the
        // listener setup throws.
        setContentView(R.layout.activity_deal_detail);

        srcPlaceText = (TextView) findViewById(R.id.tv_order_detail_src_place);
        dstPlaceText = (TextView) findViewById(R.id.tv_order_detail_dest_place);

        orderNumText = (TextView) findViewById(R.id.tv_order_num);
        orderTimeText = (TextView) findViewById(R.id.tv_order_time);
        orderStatusText = (TextView) findViewById(R.id.tv_order_status);

        cargoTypeText = (TextView) findViewById(R.id.tv_cargo_type);
        cargoContactorText = (TextView) findViewById(R.id.tv_cargo_contactor);

        truckCodeText = (TextView) findViewById(R.id.tv_truck_code);
        truckMobileText = (TextView) findViewById(R.id.tv_truck_mobile);
        truckOwnerText = (TextView) findViewById(R.id.tv_truck_owner);

        addFamButton = (Button) findViewById(R.id.btn_add_fam);
        addFamButton.setOnClickListener(new TruckFollowClickListener(this));

        detailLayout = (RelativeLayout) findViewById(R.id.sv_cargo_details);

        bottomLayout = (LinearLayout) findViewById(R.id.layout_bottom);
        confirmButton = (Button) findViewById(R.id.btn_confirm);
        refuseButton = (Button) findViewById(R.id.btn_refuse);
        confirmButton.setOnClickListener(this);
        refuseButton.setOnClickListener(this);

        orderId = getIntent().getStringExtra("orderId") + "";

        ProgressDialogUtil.showDialogWithMessage(context, "正在加载中...");
        new OrderRequest(context, handler).fetchOrderDetail(orderId);
    }

    @Override
    public boolean onCreateOptionsMenu(com.actionbarsherlock.view.Menu menu) {
        // The confirm menu is inflated and its first item retitled to delete;
        // onOptionsItemSelected matches it by R.id.menu_confirm.
        getSupportMenuInflater().inflate(R.menu.menu_confirm, menu);

        MenuItem menuItem = menu.getItem(0);
        menuItem.setTitle("删除");

        return true;
    }

    @Override
    protected void onDestroy() {
        try {
            // Removing every queued callback and message keeps replies that arrive after
            // destruction from touching this finished activity's views.
            handler.removeCallbacksAndMessages(null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        case R.id.menu_confirm:
            // Deletion proceeds only through the confirm dialog's callback, and the selection
            // still falls through to the superclass.
            DialogUtil.showConfirmDialog(context, "删除", "是否确定删除此订单？", new DeleteOrderListener(this));

            break;

        }
        return super.onOptionsItemSelected(item);
    }

}
