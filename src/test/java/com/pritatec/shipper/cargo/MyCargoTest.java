package com.pritatec.shipper.cargo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pritatec.shipper.R;
import com.pritatec.shipper.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stub.server.Backend;
import stub.server.CargoEndpoints;

/** Job 6: my cargo by status, with delete, resend and take off shelf. */
@RunWith(RobolectricTestRunner.class)
public class MyCargoTest extends CargoTestBase {

    @Test
    public void myCargoListDeleteOffShelfAndResend() {
        Backend.Account account = login(true);
        ownCargo(account, 7001);
        ownCargo(account, 7002);
        ownCargo(account, 7003);
        ownCargo(account, 7004);
        MyCargoListActivity activity = Robolectric.buildActivity(MyCargoListActivity.class).setup().get();
        TestBackend.await(() -> activity.cargoList.size() == 4);

        // resend a row from the list: its button stays shut to touch
        activity.adapter.getView(3, null, activity.listView).findViewById(R.id.btn_resend).performClick();
        TestBackend.await(() -> activity.cargoList.get(3).isResend());
        assertFalse(activity.adapter.getView(3, null, activity.listView).findViewById(R.id.btn_resend).isClickable());

        // delete the first row with its button
        int first = activity.cargoList.get(0).getCargoId();
        activity.adapter.getView(0, null, activity.listView).findViewById(R.id.btn_delete).performClick();
        click(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        TestBackend.await(() -> activity.cargoList.size() == 3);
        assertNull(CargoEndpoints.state(backend).cargo(first));

        // open a cargo, resend it, then take it off shelf
        activity.listView.performItemClick(null, 1, 1);
        Intent open = shadowOf(activity).getNextStartedActivityForResult().intent;
        MyCargoDetailActivity detail = Robolectric.buildActivity(MyCargoDetailActivity.class, open).setup().get();
        CargoEndpoints.Cargo cargo = CargoEndpoints.state(backend).cargo(detail.cargo.getCargoId());
        assertEquals("普货  8吨", ((TextView) detail.findViewById(R.id.cargo_details_cargoinfo)).getText().toString());
        detail.resendButton.performClick();
        TestBackend.await(() -> "已重发".equals(detail.resendButton.getText().toString()));
        assertTrue(cargo.cargoResendTime.compareTo("2026-12-02") > 0);
        detail.findViewById(R.id.btn_off_shelf).performClick();
        click(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        TestBackend.await(detail::isFinishing);
        assertEquals(888, shadowOf(detail).getResultCode());
        assertEquals(CargoEndpoints.OFF_SHELF, cargo.cargoStatus);

        // back on the list, result 888 reloads it: two cargo are still on offer
        shadowOf(activity).receiveResult(open, 888, null);
        TestBackend.await(() -> activity.cargoList.size() == 2);
        // open the second, delete it from the detail's menu
        activity.listView.performItemClick(null, 2, 2);
        Intent second = shadowOf(activity).getNextStartedActivityForResult().intent;
        MyCargoDetailActivity deleting = Robolectric.buildActivity(MyCargoDetailActivity.class, second).setup().get();
        shadowOf(deleting).clickMenuItem(R.id.menu_confirm);
        click(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        TestBackend.await(deleting::isFinishing);
        assertEquals(888, shadowOf(deleting).getResultCode());
        assertNull(CargoEndpoints.state(backend).cargo(deleting.cargo.getCargoId()));
        shadowOf(activity).receiveResult(second, 888, null);
        TestBackend.await(() -> activity.cargoList.size() == 1);

        // the second status in the action bar list: the cargo taken off shelf, with no resend or off-shelf
        // as on a device, the choice reaches the listener once, when the spinner lays out (Robolectric's
        // spinner would also call it at once: two loads whose pages add up)
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        try {
            activity.getSupportActionBar().setSelectedNavigationItem(1);
        } finally {
            System.clearProperty("robolectric.useRealSpinnerSelection");
        }
        TestBackend.await(() -> activity.cargoList.size() == 1);
        assertEquals(View.GONE, activity.adapter.getView(0, null, activity.listView)
                .findViewById(R.id.btn_resend).getVisibility());
    }
}
