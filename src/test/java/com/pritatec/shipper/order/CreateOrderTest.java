/*
 * Opens CreateOrderActivity with a truck placed in AppState.currentTruck, then checks the truck
 * header and the user's two cargo rows loaded from the backend. It steps through a row's order,
 * resend and off-shelf buttons, a row click, a long-press delete, and publishing new cargo from
 * the menu or from the empty view. After each step it checks both the activity's cargoList and the
 * backend's stored cargo and orders. All steps share one activity, so each check depends on the
 * list left by the step before.
 */
package com.pritatec.shipper.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.pritatec.shipper.R;
import com.pritatec.shipper.TestBackend;
import com.pritatec.shipper.cargo.DeliverCargoActivity;
import com.pritatec.shipper.cargo.MyCargoDetailActivity;
import com.pritatec.shipper.common.util.ImageLoaderConfig;
import com.pritatec.shipper.frame.config.AppState;
import com.pritatec.shipper.truck.model.TruckInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.server.CargoEndpoints;
import stub.server.OrderEndpoints;
import stub.server.TruckEndpoints;

/** Job 6: after a call to a trucker, the called truck and my cargo on offer; an order for a row, and the rows' actions. */
@RunWith(RobolectricTestRunner.class)
public class CreateOrderTest extends OrderTestBase {

    @Test
    public void orderForTheCalledTruckAndCargoRows() {
        start("");
        ImageLoaderConfig.initImageLoader(RuntimeEnvironment.getApplication()); // as the app's start does
        // the call to the trucker left his truck in AppState, as TruckSearchAdapter.callTrucker does
        AppState.currentTruck = backend.gson().fromJson(TruckEndpoints.state(backend).truck(701), TruckInfo.class);
        // setup runs the activity up to resumed. The header's plate and contact come from truck
        // 701 as it was set in AppState, and the cargo list arrives asynchronously with two rows.
        CreateOrderActivity activity = Robolectric.buildActivity(CreateOrderActivity.class).setup().get();
        TestBackend.await(() -> activity.cargoList.size() == 2);
        View root = activity.getWindow().getDecorView();
        assertEquals("京A12345", text(root, R.id.tv_car_code));
        assertEquals("李四", text(root, R.id.tv_contactor));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_validation).getVisibility());

        // order the newest cargo (802) with that truck: its details open
        activity.cargoAdapter.getView(0, null, activity.orderList).findViewById(R.id.btn_create_order).performClick();
        // After the order reply, the row's cargo is marked ordered, and its order button then
        // stops taking clicks.
        TestBackend.await(() -> activity.cargoList.get(0).isOrder());
        // an ordered row's button stays shut to touch
        assertFalse(activity.cargoAdapter.getView(0, null, activity.orderList).findViewById(R.id.btn_create_order).isClickable());
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The orderId extra is a String, so it is parsed before the backend's order is looked up.
        // That order links cargo 802 with truck 701, with cargo status 1 and truck status 0.
        OrderEndpoints.Order order = OrderEndpoints.state(backend).order(Integer.parseInt(details.getStringExtra("orderId")));
        assertEquals(802, order.cargoId);
        assertEquals(701, (int) order.truckId);
        assertEquals(1, order.orderCargoStatus);
        assertEquals(0, order.orderTruckStatus);

        // resend a row, take it off shelf: it leaves the list
        CargoEndpoints.Cargo cargo802 = CargoEndpoints.state(backend).cargo(802);
        // cargo802 is the backend's own object fetched before the click, so its fields show the
        // changes made when the request is served.
        activity.cargoAdapter.getView(0, null, activity.orderList).findViewById(R.id.btn_resend).performClick();
        TestBackend.await(() -> activity.cargoList.get(0).isResend());
        assertFalse(activity.cargoAdapter.getView(0, null, activity.orderList).findViewById(R.id.btn_resend).isClickable());
        // The resend time is compared as a string, which orders correctly only because both values
        // share one fixed-width date format.
        assertTrue(cargo802.cargoResendTime.compareTo("2026-12-03") > 0);
        activity.cargoAdapter.getView(0, null, activity.orderList).findViewById(R.id.btn_off_shelf).performClick();
        // tap presses the button with the given text in the shown dialog, here the confirm button
        // of the off-shelf prompt.
        tap("确认");
        // The wait needs both conditions: the backend marks 802 OFF_SHELF, and the row leaves the
        // list, leaving one.
        TestBackend.await(() -> cargo802.cargoStatus == CargoEndpoints.OFF_SHELF && activity.cargoList.size() == 1);

        // open the other row; long-press it and delete it
        activity.orderList.performItemClick(null, 1, 1);
        Intent open = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MyCargoDetailActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getStringExtra("json").contains("801"));
        activity.orderList.getOnItemLongClickListener().onItemLongClick(activity.orderList, null, 1, 1);
        tap("删除");
        // Deleting the last row empties cargoList, shows emptyLayout and removes 801 from the
        // backend.
        TestBackend.await(activity.cargoList::isEmpty);
        assertEquals(View.VISIBLE, activity.emptyLayout.getVisibility());
        assertNull(CargoEndpoints.state(backend).cargo(801));

        // publish new cargo from the menu; its result 888 reloads the list
        shadowOf(activity).clickMenuItem(R.id.menu_confirm);
        Intent publish = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(DeliverCargoActivity.class.getName(), publish.getComponent().getClassName());
        // Cargo 803 is added to the backend before the result is delivered, so the reload that
        // result code 888 triggers finds it and lists it first.
        CargoEndpoints.Cargo published = backend.gson().fromJson(cargo(803, "河北", "粮食", "2026-12-05 10:00:00"),
                CargoEndpoints.Cargo.class);
        CargoEndpoints.state(backend).cargo.add(published);
        shadowOf(activity).receiveResult(publish, 888, null);
        TestBackend.await(() -> !activity.cargoList.isEmpty() && activity.cargoList.get(0).getCargoId() == 803);

        // or from the empty view's image
        activity.findViewById(R.id.iv_hope).performClick();
        assertEquals(DeliverCargoActivity.class.getName(),
                shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }
}
