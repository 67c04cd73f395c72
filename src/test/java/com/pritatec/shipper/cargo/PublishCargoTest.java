/*
 * Fills the first cargo row of DeliverCargoActivity from a saved template and from the area, type
 * and unit pickers. It checks that a second, empty row stops the submit, then submits with an
 * expiry date and a resend choice. The published cargo and the saved template are read back from
 * backend state: the 26 seeded cargo become 27, and the template is stored under the md5 of the
 * user id and the row's fields. A second test opens the screen signed out and expects the login
 * screen.
 */
package com.pritatec.shipper.cargo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.pritatec.shipper.R;
import com.pritatec.shipper.TestBackend;
import com.pritatec.shipper.common.adapter.AreaGridAdapter;
import com.pritatec.shipper.common.model.AreaInfo;
import com.pritatec.shipper.common.util.DigestUtil;
import com.pritatec.shipper.common.view.CListView;
import com.pritatec.shipper.user.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stub.server.Backend;
import stub.server.CargoEndpoints;

/** Job 1: publishing cargo from DeliverCargoActivity, with the form's row checks and the template id. */
@RunWith(RobolectricTestRunner.class)
public class PublishCargoTest extends CargoTestBase {

    @Test
    public void publishCargoFromTemplateRowsAndMenu() {
        // An unverified user can still fill and publish the form, and the contact field is filled
        // in from the user's name.
        Backend.Account account = login(false);
        template(account, "saved", "上海");
        DeliverCargoActivity activity = Robolectric.buildActivity(DeliverCargoActivity.class).setup().get();
        DeliverGoodsFragment fragment = (DeliverGoodsFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_deliver);
        assertEquals("张三", ((EditText) activity.findViewById(R.id.et_contactor)).getText().toString());
        // Each cargo row is a child of cargoLayout; the first one exists from the start.
        View row = fragment.cargoLayout.getChildAt(0);

        // fill the row from the saved template
        row.findViewById(R.id.btn_insert).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        CListView templates = (CListView) picker.findViewById(R.id.lv_list);
        // With the list's header and footer, one template gives a count of 3, and the template
        // itself is at position 1.
        TestBackend.await(() -> templates.getAdapter().getCount() == 3);
        View templateRow = templates.getAdapter().getView(1, null, templates);
        // The row's btn_status applies the template to the cargo row and closes the picker.
        templateRow.findViewById(R.id.btn_status).performClick();
        assertTrue(!picker.isShowing());
        assertEquals("上海", ((TextView) row.findViewById(R.id.btn_end)).getText().toString());
        // The shown name is kept as text, and the area code the form sends is kept as the tag.
        assertEquals("310101", row.findViewById(R.id.btn_end).getTag());

        // the start place from the area picker: Tianjin
        row.findViewById(R.id.layout_start).performClick();
        Dialog areas = ShadowDialog.getLatestDialog();
        GridView areaGrid = (GridView) areas.findViewById(R.id.gridview);
        List<AreaInfo> shown = ((AreaGridAdapter) areaGrid.getAdapter()).getItems();
        // Finds 天津市 by name, not by a fixed index. The grid has no header, so its position equals
        // the list index.
        for (int i = 0; i < shown.size(); i++) {
            if (shown.get(i).getName().equals("天津市")) {
                areaGrid.performItemClick(null, i, i);
                break;
            }
        }
        areas.findViewById(R.id.btn_confim).performClick();
        assertEquals("天津市", ((TextView) row.findViewById(R.id.btn_start)).getText().toString());
        // This tag is the code later sent as cargoSrcCode 12.
        assertEquals("12", row.findViewById(R.id.btn_start).getTag());

        // the cargo type and unit from their pickers, the amount typed
        row.findViewById(R.id.btn_cargo_type).performClick();
        GridView grid = (GridView) ShadowDialog.getLatestDialog()
                .findViewById(R.id.gv_dialog_gridview_id);
        // Grid item 1 is 机械设备; for the unit picker, item 2 is 方. The unit picker is opened from
        // btn_cargo_number_type, but the chosen unit shows on btn_price_type.
        grid.performItemClick(null, 1, 1);
        assertEquals("机械设备", ((Button) row.findViewById(R.id.btn_cargo_type)).getText().toString());
        row.findViewById(R.id.btn_cargo_number_type).performClick();
        grid = (GridView) ShadowDialog.getLatestDialog().findViewById(R.id.gv_dialog_gridview_id);
        grid.performItemClick(null, 2, 2);
        assertEquals("方", ((Button) row.findViewById(R.id.btn_price_type)).getText().toString());
        ((EditText) row.findViewById(R.id.et_cargo_number)).setText("30");
        ((CheckBox) row.findViewById(R.id.cb_ttag)).setChecked(true);

        // a second, empty row is refused: nothing is sent
        row.findViewById(R.id.layout_add_cargo).performClick();
        // The add button appends an empty second row.
        assertEquals(2, fragment.cargoLayout.getChildCount());
        shadowOf(activity).clickMenuItem(R.id.menu_confirm);
        // The backend still holds only the 26 seeded cargo, so the empty row stopped the submit
        // before anything was sent.
        TestBackend.await(() -> true);
        assertEquals(26, CargoEndpoints.state(backend).cargo.size());
        fragment.cargoLayout.getChildAt(1).findViewById(R.id.layout_delete).performClick();
        assertEquals(1, fragment.cargoLayout.getChildCount());

        // expiry date from the date picker, then submit with the menu
        activity.findViewById(R.id.btn_end_date).performClick();
        // The positive button accepts the picker's preset date; the button then shows a date of
        // ten characters with no time.
        click(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        String endDate = ((Button) activity.findViewById(R.id.btn_end_date)).getText().toString();
        assertEquals(10, endDate.length());
        activity.findViewById(R.id.btn_resend_time).performClick();
        // Resend choice item 2, which the backend receives as resendTimes "2".
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        shadowOf(activity).clickMenuItem(R.id.menu_confirm);
        TestBackend.await(() -> CargoEndpoints.state(backend).cargo.size() == 27);
        // The published cargo is added after the 26 seeded ones, at index 26.
        CargoEndpoints.Cargo cargo = CargoEndpoints.state(backend).cargo.get(26);
        assertEquals(account.userId, cargo.userId);
        assertEquals("机械设备", cargo.cargoCategory);
        assertEquals("30", cargo.cargoAmount);
        // The codes come from the row's tags: "12" becomes 12 and "310101" becomes 310101.
        assertEquals(Integer.valueOf(12), cargo.cargoSrcCode);
        assertEquals(Integer.valueOf(310101), cargo.cargoDstCode);
        assertEquals(account.userPhone, cargo.cargoCompanyPhone1);
        assertTrue(cargo.cargoExpiryTime.startsWith(endDate));
        assertEquals("2", cargo.resendTimes);

        // the template's id is the md5 of the user and the row's key fields
        String md5Id = DigestUtil.md5(account.userId + "机械设备方12310101" + "39.6易碎");
        assertEquals("30", CargoEndpoints.state(backend).templates.get(md5Id).cargoAmount);
        // After a successful submit the screen finishes with 888.
        TestBackend.await(activity::isFinishing);
        assertEquals(888, shadowOf(activity).getResultCode());
    }

    @Test
    public void publishLoggedOutPromptsLogin() {
        // No login call, and tearDown has cleared AppState, so the screen shows its no-content
        // layout.
        DeliverCargoActivity activity = Robolectric.buildActivity(DeliverCargoActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_no_content).getVisibility());
        activity.findViewById(R.id.tv_no_content).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
