/*
 * Seeds two templates for a verified account and opens the template list. One template is deleted
 * through the long-press action sheet, the other through the detail screen's confirm menu. After
 * each delete the test checks both the list and the Backend's stored templates. Each delete is a
 * server round trip, so results are awaited on the main looper.
 */
package com.pritatec.shipper.cargo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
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

/** Job 5: the cargo templates list and detail. */
@RunWith(RobolectricTestRunner.class)
public class CargoTemplatesTest extends CargoTestBase {

    @Test
    public void templatesListDeleteAndDetailDelete() {
        Backend.Account account = login(true);
        template(account, "a1", "上海");
        template(account, "b2", "南京");
        CargoTemplateActivity activity = Robolectric.buildActivity(CargoTemplateActivity.class).setup().get();
        // The list fills from the Backend reply. Index 0 then holds b2, the template seeded last,
        // so rows are not in seeding order.
        TestBackend.await(() -> activity.templates.size() == 2);
        assertEquals("南京", activity.templates.get(0).getCargoDstPlace());

        // long press the first row, delete from the action sheet
        activity.listView.getOnItemLongClickListener().onItemLongClick(activity.listView, null, 1, 1);
        Dialog sheet = ShadowDialog.getLatestDialog();
        TestBackend.find(sheet.getWindow().getDecorView(), TextView.class, "删除").performClick();
        TestBackend.await(() -> activity.templates.size() == 1);
        // The Backend no longer holds b2, confirming the first row was the one deleted.
        assertNull(CargoEndpoints.state(backend).templates.get("b2"));

        // open the other one, delete it from the detail's menu
        activity.listView.performItemClick(null, 1, 1);
        // The list starts the detail for a result, so the detail is built by hand from the
        // recorded intent.
        Intent open = shadowOf(activity).getNextStartedActivityForResult().intent;
        CargoTemplateDetailActivity detail = Robolectric.buildActivity(CargoTemplateDetailActivity.class, open)
                .setup().get();
        assertEquals("上海", ((TextView) detail.findViewById(R.id.cargo_details_dst)).getText().toString());
        shadowOf(detail).clickMenuItem(R.id.menu_confirm);
        // menu_confirm opens a confirmation dialog, and only its positive button goes on to
        // delete.
        click(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        TestBackend.await(detail::isFinishing);
        // After the delete, the detail finishes with result code 888, and the server's template
        // map is empty.
        assertEquals(888, shadowOf(detail).getResultCode());
        assertTrue(CargoEndpoints.state(backend).templates.isEmpty());
    }
}
