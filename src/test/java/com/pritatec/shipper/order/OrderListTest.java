/*
 * Checks the shipper's order list on 22 seeded orders. It covers the first page of 20, the
 * load-more footer bringing the other 2, and a pull that resets to page one. It also covers the
 * status filter picked from the action bar spinner, opening a row, and deleting one after a long
 * press. Assertions watch the activity's orders list, pageIndex and statusFilter fields, which the
 * screen fills from backend replies.
 */
package com.pritatec.shipper.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.pritatec.shipper.R;
import com.pritatec.shipper.TestBackend;
import com.pritatec.shipper.order.model.CargoOrderInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.server.OrderEndpoints;

/** Job 1: my orders, by status, refresh, load more, open one, delete one after a long press. */
@RunWith(RobolectricTestRunner.class)
public class OrderListTest extends OrderTestBase {

    /** 22 orders: every third waits for the shipper (0/1), the others wait for the trucker (1/0). */
    private static String orders() {
        StringBuilder seed = new StringBuilder("\"orders\":[");
        for (int i = 0; i < 22; i++) {
            // When i is divisible by 3 (0, 3, …, 21) the pair is 0/1, giving eight orders that
            // wait for the shipper; the other fourteen get 1/0. A comma goes before every element
            // but the first.
            seed.append(i == 0 ? "" : ",").append("{\"cargoId\":801,\"truckId\":701,\"orderCargoStatus\":")
                    .append(i % 3 == 0 ? 0 : 1).append(",\"orderTruckStatus\":").append(i % 3 == 0 ? 1 : 0).append('}');
        }
        return seed.append(']').toString();
    }

    @Test
    public void ordersByStatusPagedOpenedAndDeleted() {
        start(orders());
        OrderListActivity activity = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        // The first request brings one page of 20 of the 22 orders.
        TestBackend.await(() -> activity.orders.size() == 20);
        View row = activity.adapter.getView(0, null, activity.refreshListView);
        assertEquals("北京", text(row, R.id.tv_from));
        assertEquals("京A12345", text(row, R.id.tv_car_code));
        assertEquals("钢材", text(row, R.id.tv_cargo_type));

        loadMore(activity.refreshListView);
        TestBackend.await(() -> activity.orders.size() == 22);
        pull(activity.refreshListView);
        // After the pull the list holds 20 rows again and pageIndex is back to 1, so the refresh
        // replaced the rows instead of appending to them.
        TestBackend.await(() -> activity.orders.size() == 20 && activity.pageIndex == 1);
        // each row's status follows the two sides' flags: shipper 1 / trucker 0 waits for the trucker
        for (int i = 0; i < 3; i++) {
            // The expected text is worked out from each row's own cargo status, so the check holds
            // in whatever order the rows arrive.
            assertEquals(activity.orders.get(i).getOrderCargoStatus() == 1 ? "待确认" : "待处理",
                    text(activity.adapter.getView(i, null, activity.refreshListView), R.id.tv_status));
        }

        // 待处理: the eight orders that wait for the shipper
        select(activity, 2);
        // Spinner position 2 sets statusFilter to "2" and reloads; only the eight 0/1 orders match
        // it.
        TestBackend.await(() -> activity.orders.size() == 8);
        assertEquals("2", activity.statusFilter);
        assertEquals("待处理", text(activity.adapter.getView(0, null, activity.refreshListView), R.id.tv_status));

        // open the first
        activity.refreshListView.performItemClick(null, 1, 1);
        Intent open = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(OrderDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(activity.orders.get(0).getOrderId() + "", open.getStringExtra("orderId"));

        // long-press the first, delete it
        CargoOrderInfo first = activity.orders.get(0);
        // The long press opens a dialog; tapping its delete entry removes the order on the backend
        // and drops the list from 8 rows to 7.
        activity.refreshListView.getOnItemLongClickListener().onItemLongClick(activity.refreshListView, null, 1, 1);
        tap("删除");
        TestBackend.await(() -> activity.orders.size() == 7);
        assertTrue(OrderEndpoints.state(backend).order(first.getOrderId()).deleted);
    }
}
