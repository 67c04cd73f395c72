/*
 * Drives the order detail and deal detail screens against a seeded test backend. Each test seeds
 * two orders on the shipper's cargo that wait for the shipper. It opens a screen with the order id
 * as a string extra, checks the shown fields and acts on the order. It then reopens the same order
 * to check its new state and delete it. Assertions read the backend's own Order objects, so a
 * change to orderCargoStatus or deleted shows what the screen's requests did.
 */
package com.pritatec.shipper.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.pritatec.shipper.R;
import com.pritatec.shipper.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.server.OrderEndpoints;
import stub.server.TruckEndpoints;

/** Jobs 2 and 3: an order's details, accept or refuse it while it waits for the shipper, delete it, follow its truck. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailsTest extends OrderTestBase {

    /** Two orders the trucker placed on the shipper's cargo; they wait for the shipper (0/1). */
    private OrderEndpoints.Order[] startWithWaitingOrders() {
        // Both orders use truck 701 and the status pair 0/1. Cargo 801 and 802 come from the base
        // seed, which is why the deal test on the second order expects the other cargo's category.
        start("\"orders\":[{\"cargoId\":801,\"truckId\":701,\"orderCargoStatus\":0,\"orderTruckStatus\":1},"
                + "{\"cargoId\":802,\"truckId\":701,\"orderCargoStatus\":0,\"orderTruckStatus\":1}]");
        // The array holds the backend's live Order objects in seed order, so later reads of their
        // fields see what the app's requests changed.
        return OrderEndpoints.state(backend).orders.toArray(new OrderEndpoints.Order[0]);
    }

    private static <T extends Activity> T open(Class<T> screen, OrderEndpoints.Order order) {
        // Appending to an empty string turns the numeric id into text, the same string form the
        // order list puts in the orderId extra.
        Intent intent = new Intent().putExtra("orderId", order.orderId + "");
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // A visible cargo details scroll view is the sign that the detail reply has filled the
        // screen. Reading fields before it appears would find empty views.
        TestBackend.await(() -> activity.findViewById(R.id.sv_cargo_details).getVisibility() == View.VISIBLE);
        return activity;
    }

    @Test
    public void orderDetailsFollowTruckAcceptAndDelete() {
        OrderEndpoints.Order[] orders = startWithWaitingOrders();
        OrderDetailsActivity details = open(OrderDetailsActivity.class, orders[0]);
        View root = details.getWindow().getDecorView();
        assertEquals(orders[0].orderId + "", text(root, R.id.tv_order_num));
        assertEquals("北京", text(root, R.id.tv_order_detail_src_place));
        assertEquals("上海", text(root, R.id.tv_order_detail_dest_place));
        assertEquals("钢材", text(root, R.id.tv_cargo_type));
        assertEquals("13800000001", text(root, R.id.tv_cargo_contactor));
        assertEquals("李四", text(root, R.id.tv_truck_owner));
        assertEquals("13900000002", text(root, R.id.tv_truck_mobile));
        assertEquals("京A12345", text(root, R.id.tv_truck_code));
        assertEquals("待处理", text(root, R.id.tv_order_status));
        assertEquals(View.VISIBLE, details.findViewById(R.id.layout_bottom).getVisibility());

        // its truck joins my familiar trucks, once
        details.addFamButton.performClick();
        TestBackend.await(() -> "已关注".equals(details.addFamButton.getText().toString()));
        assertFalse(details.addFamButton.isClickable());
        assertEquals(701, (int) TruckEndpoints.state(backend).familiar.get(501).get(0));

        // Confirming accepts the order: the screen finishes with result code 500, and the
        // backend's orderCargoStatus goes from 0 to 1.
        details.findViewById(R.id.btn_confirm).performClick();
        TestBackend.await(details::isFinishing);
        assertEquals(500, shadowOf(details).getResultCode());
        assertEquals(1, orders[0].orderCargoStatus);

        // the accepted order is done; delete it from the menu after the confirm
        OrderDetailsActivity again = open(OrderDetailsActivity.class, orders[0]);
        assertEquals("已完成", text(again.getWindow().getDecorView(), R.id.tv_order_status));
        assertEquals(View.GONE, again.findViewById(R.id.layout_bottom).getVisibility());
        // The menu item only opens a confirm dialog; the delete reaches the backend after tap
        // presses its confirm button.
        shadowOf(again).clickMenuItem(R.id.menu_confirm);
        tap("确认");
        TestBackend.await(again::isFinishing);
        assertTrue(orders[0].deleted);
    }

    @Test
    public void dealDetailsRefuseAndDelete() {
        OrderEndpoints.Order[] orders = startWithWaitingOrders();
        DealDetailActivity deal = open(DealDetailActivity.class, orders[1]);
        assertEquals("水果", text(deal.getWindow().getDecorView(), R.id.tv_cargo_type));
        assertEquals("待处理", text(deal.getWindow().getDecorView(), R.id.tv_order_status));
        // Refusing sets orderCargoStatus to 2 and finishes with the same result code 500 that
        // accepting uses.
        deal.findViewById(R.id.btn_refuse).performClick();
        TestBackend.await(deal::isFinishing);
        assertEquals(500, shadowOf(deal).getResultCode());
        assertEquals(2, orders[1].orderCargoStatus);

        DealDetailActivity again = open(DealDetailActivity.class, orders[1]);
        // After a refusal the bottom bar is hidden just as after an accept, and the same
        // menu-and-confirm steps delete the order.
        assertEquals(View.GONE, again.findViewById(R.id.layout_bottom).getVisibility());
        shadowOf(again).clickMenuItem(R.id.menu_confirm);
        tap("确认");
        TestBackend.await(again::isFinishing);
        assertTrue(orders[1].deleted);
    }
}
