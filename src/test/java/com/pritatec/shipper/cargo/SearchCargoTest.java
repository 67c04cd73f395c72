/*
 * Drives the cargo list screen and its CargoFragment under Robolectric against the test backend
 * held by CargoTestBase, waiting with TestBackend.await until each asynchronous reply has landed.
 * The first test pages 20 rows at a time, checks that an empty last page changes nothing,
 * refreshes back to page one, and filters by weight. It then reads the searches the backend
 * recorded and closes the screen to check that the fragment has left the UserSession and
 * PushMessageReceiver lists. The second test checks how row clicks depend on login, the details
 * intent, a row's call and favorite buttons, and the header's route link.
 */
package com.pritatec.shipper.cargo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pritatec.shipper.R;
import com.pritatec.shipper.TestBackend;
import com.pritatec.shipper.common.model.AttributeInfo;
import com.pritatec.shipper.frame.service.PushMessageReceiver;
import com.pritatec.shipper.route.RouteListActivity;
import com.pritatec.shipper.user.LoginActivity;
import com.pritatec.shipper.user.event.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import stub.server.CargoEndpoints;
import stub.server.CommonEndpoints;

/** Jobs 2-4: searching cargo 20 a page, the row's actions, and the details screen. */
@RunWith(RobolectricTestRunner.class)
public class SearchCargoTest extends CargoTestBase {

    @Test
    public void searchCargoPagesRefreshesAndSavesTheSearch() {
        // The extras give the first search its route codes and place names, and endCode carries
        // two codes joined by a comma. The saved searches later show srcPlaceCode "11", so
        // startCode is the value that reaches the backend as the source code.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CargoListActivity.class)
                .putExtra("startCode", "11").putExtra("endCode", "3101,4401")
                .putExtra("srcPlace", "北京").putExtra("destPlace", "上海");
        ActivityController<CargoListActivity> screen = Robolectric.buildActivity(CargoListActivity.class, intent).setup();
        CargoListActivity activity = screen.get();
        CargoFragment fragment = (CargoFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_cargo);
        // The backend's data yields 25 matching rows, so the first page fills to 20 and the second
        // page adds only 5.
        TestBackend.await(() -> fragment.cargoItems.size() == 20);
        assertEquals("北京", fragment.cargoItems.get(0).getCargoSrcPlace());

        // The footer helper returns the list's footer TextView, and clicking it requests the next
        // page.
        footer(fragment.listView).performClick();
        TestBackend.await(() -> fragment.cargoItems.size() == 25);
        // pageIndex counts loaded pages from 1, so it reads 2 after the second load and 1 again
        // after a refresh.
        assertEquals(2, fragment.pageIndex);
        // the last page is empty: the list and the page stay
        TextView footer = footer(fragment.listView);
        footer.performClick();
        // The footer's label returning to its idle text marks the end of the empty-page request.
        // The unchanged size and pageIndex then show that an empty reply neither clears the list
        // nor advances the page.
        TestBackend.await(() -> "点击加载更多".equals(footer.getText().toString()));
        assertEquals(25, fragment.cargoItems.size());
        assertEquals(2, fragment.pageIndex);

        // pull simulates a pull-to-refresh, which replaces the list with a fresh first page of 20
        // and resets pageIndex to 1.
        pull(fragment.listView);
        TestBackend.await(() -> fragment.cargoItems.size() == 20);
        assertEquals(1, fragment.pageIndex);
        // its save lands before the filtered search's, so the order below is fixed
        TestBackend.await(() -> CargoEndpoints.state(backend).searches.size() >= 2);

        // the weight filter from the local attributes: 5-10 tons
        fragment.weightButton.performClick();
        // The weight button's click shows a popup, read here as the application's latest popup;
        // its grid holds the local weight attributes, and index 2 is the 5-10 ton entry.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        GridView grid = popup.getContentView().findViewById(R.id.carinfo_gridview_k);
        assertEquals("5-10吨", ((AttributeInfo) grid.getAdapter().getItem(2)).getName());
        // Choosing grid item 2 reruns the search with that weight. Only 5 rows match, and the
        // first one carries cargoAmount "10", the same value that appears in the third saved
        // search.
        grid.performItemClick(null, 2, 2);
        TestBackend.await(() -> fragment.cargoItems.size() == 5);
        assertEquals("5-10吨", fragment.weightButton.getText().toString());
        assertEquals("10", fragment.cargoItems.get(0).getCargoAmount());

        // each first page saved the search (its reply sends the save)
        TestBackend.await(() -> CargoEndpoints.state(backend).searches.size() >= 3);
        // Each saved search is reduced to "srcPlaceCode/cargoAmount". The initial and refreshed
        // first pages give "11/null" twice and the filtered page gives "11/10", so the page-two
        // and empty-page loads saved nothing.
        List<String> searches = new ArrayList<>();
        for (Map<String, String> search : CargoEndpoints.state(backend).searches) {
            searches.add(search.get("srcPlaceCode") + "/" + search.get("cargoAmount"));
        }
        assertEquals(Arrays.asList("11/null", "11/null", "11/10"), searches);

        // resumed twice, the list leaves the session and push lists when it closes
        screen.pause().resume().pause().stop().destroy();
        // The lifecycle above resumes the fragment twice before destroying it, so a registration
        // added on each resume would leave an entry in either list and fail these checks.
        assertFalse(UserSession.listeners.contains(fragment));
        assertFalse(PushMessageReceiver.receiverHandlers.contains(fragment));
    }

    @Test
    public void cargoRowOpensDetailsAndCallsTheShipper() {
        // No extras are passed this time, yet the backend still returns a full first page of 20
        // rows.
        CargoListActivity activity = Robolectric.buildActivity(CargoListActivity.class).setup().get();
        CargoFragment fragment = (CargoFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_cargo);
        TestBackend.await(() -> fragment.cargoItems.size() == 20);

        // logged out, a row asks for login; the header row does nothing
        fragment.listView.performItemClick(null, 0, 0);
        // Position 0 is the list's header, so clicking it starts nothing; data rows begin at
        // position 1, which maps to cargoItems index 0.
        assertNull(shadowOf(activity).getNextStartedActivity());
        fragment.listView.performItemClick(null, 1, 1);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Once login(true) signs a user in, the same row click opens the details screen instead of
        // login.
        login(true);
        fragment.listView.performItemClick(null, 1, 1);
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(CargoDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The details screen takes the cargo id as the String extra "CargoId", so the Integer id
        // is turned into text for the comparison.
        assertEquals(fragment.cargoItems.get(0).getCargoId() + "", details.getStringExtra("CargoId"));

        // The row view is built straight from the adapter at position 0 because its call and
        // favorite buttons lie outside the list's item click.
        View row = fragment.cargoAdapter.getView(0, null, fragment.listView);
        row.findViewById(R.id.layout_call).performClick();
        // The row's call button starts ACTION_CALL with a tel: URI built from the first row's
        // phone number.
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900001234", call.getDataString());

        // favorite it from the row; open my routes from the header
        row.findViewById(R.id.layout_collect).performClick();
        // Favoriting is asynchronous; the backend ends up with one favorite whose objectId is the
        // first row's cargo id.
        TestBackend.await(() -> CommonEndpoints.state(backend).favorites.size() == 1);
        assertEquals(fragment.cargoItems.get(0).getCargoId().intValue(),
                CommonEndpoints.state(backend).favorites.get(0).objectId);
        // layout_route_often is looked up on the activity rather than in a row, and clicking it
        // starts RouteListActivity.
        activity.findViewById(R.id.layout_route_often).performClick();
        assertEquals(RouteListActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
