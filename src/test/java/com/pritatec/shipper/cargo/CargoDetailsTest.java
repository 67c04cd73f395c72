/*
 * Checks the cargo details screen for cargo 9100 against the Backend as a logged-in, unverified
 * user. It waits until the origin text loads, then checks the cargo summary and the masked
 * contact. It taps favorite and waits for the label to change. Last, it taps call and confirms
 * through CallCountDialog, then expects an ACTION_CALL intent with the full number.
 */
package com.pritatec.shipper.cargo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.pritatec.shipper.R;
import com.pritatec.shipper.TestBackend;
import com.pritatec.shipper.truck.CallCountDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 4: the cargo details screen. */
@RunWith(RobolectricTestRunner.class)
public class CargoDetailsTest extends CargoTestBase {

    @Test
    public void cargoDetailsShowTheCargoAndCall() {
        login(false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CargoDetailsActivity.class)
                .putExtra("CargoId", "9100");
        CargoDetailsActivity activity = Robolectric.buildActivity(CargoDetailsActivity.class, intent).setup().get();
        TextView src = (TextView) activity.findViewById(R.id.cargo_details_src);
        // The fields fill only when the reply reaches the main looper, so the other texts are read
        // after this wait.
        TestBackend.await(() -> "广州".equals(src.getText().toString()));
        assertEquals("普货  3吨", ((TextView) activity.findViewById(R.id.cargo_details_cargoinfo)).getText().toString());
        // an unverified user sees the phone masked
        assertEquals("139-0000-****", ((TextView) activity.findViewById(R.id.cargo_details_contact)).getText().toString());

        // favorite it
        activity.findViewById(R.id.btn_favorite).performClick();
        Button favorite = (Button) activity.findViewById(R.id.btn_favorite);
        // The favorite click makes a server round trip, so the label change is awaited rather than
        // asserted at once.
        TestBackend.await(() -> "已收藏".equals(favorite.getText().toString()));

        // an unverified user's call passes the day's call count first, then dials
        activity.findViewById(R.id.cargo_details_call_phone).performClick();
        TestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof CallCountDialog);
        // The dialog's second button is the one that proceeds. The dialled number is unmasked even
        // though the screen showed it masked.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_callphone_secondbutton).performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900001234", call.getDataString());
    }
}
