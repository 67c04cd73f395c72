/*
 * Exercises the truck owner's own screens against the truck test backend. These cover the
 * familiar-truck map, my truck list with paging and refresh, and adding, editing, toggling,
 * deleting and publishing a truck. They also cover a user's position track and the route list,
 * plus AppState's call timer and the daily call limit dialog. Each test seeds state() through
 * start, login and direct edits, opens a screen, drives its views, and checks both the screen and
 * what the backend stored. Where a test sets the baidu.location system property to choose the
 * reported position, it clears it in finally so later tests do not see it.
 */
package com.pritatec.shipper.truck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.JsonObject;
import com.pritatec.shipper.R;
import com.pritatec.shipper.TestBackend;
import com.pritatec.shipper.common.model.AttributeInfo;
import com.pritatec.shipper.common.util.LocationUtil;
import com.pritatec.shipper.common.util.PreferenceUtil;
import com.pritatec.shipper.frame.config.AppState;
import com.pritatec.shipper.route.RouteListActivity;
import org.junit.After;
import org.junit.Test;
import com.pritatec.shipper.frame.db.DaoFactory;
import com.pritatec.shipper.route.model.TruckerRouteInfo;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import java.util.List;

/** The truck and route jobs of issue 9 that start on the map, my trucks and route screens. */
@RunWith(RobolectricTestRunner.class)
public class TruckJobsTest extends TruckTestBase {
    @Test
    public void familiarMapShowsMarkersOwnPositionAndTruckInfoOnTap() throws Exception {
        // The comma-separated position and address set here become the location the screens
        // receive, so the property must be set before the map asks for its position.
        System.setProperty("baidu.location", "39.9,116.4,北京市,北京市,东城区,长安街,1号");
        try {
            // Truck 7 lies near the set position, while truck 8 has coordinates 0,0. Only one
            // overlay is awaited for the two familiar trucks.
            start(truck(7, 500, "京A12345", "110105", "310101", 39.95, 116.3) + ","
                    + truck(8, 500, "京A12346", "110105", "310101", 0, 0), "");
            login(true);
            // familiar maps the logged-in user's id to the list of truck ids that user follows.
            state().familiar.put(me.userId, new java.util.ArrayList<>(java.util.Arrays.asList(7, 8)));
            TruckMapActivity activity = open(TruckMapActivity.class, intent(TruckMapActivity.class));
            TruckMapFragment fragment = (TruckMapFragment) activity.getSupportFragmentManager()
                    .findFragmentById(R.id.fragment_truck_map);
            BaiduMap map = fragment.mapView.getMap();
            // Waiting for the familiar-list request to be served comes before counting overlays,
            // so the count reflects its reply.
            await(() -> backend.served().contains("truck/getMyFamiliarTruckList"));
            await(() -> overlays(map).size() == 1);
            // The map's own-position data becomes non-null only after a location reading has
            // arrived.
            TestBackend.awaitFix();
            await(() -> myLocation(map) != null);

            // The tap lands on truck 7's coordinates and opens the map's info window. field reads
            // private fields by reflection, and the window's text joins the driver's name and the
            // plate.
            tapAt(fragment.mapView, new LatLng(39.95, 116.3));
            Object window = field(map, "infoWindow");
            assertNotNull(window);
            assertEquals("王师傅  京A12345", ((TextView) field(window, "view")).getText().toString());
        } finally {
            System.clearProperty("baidu.location");
        }
    }


    @Test
    public void myTrucksListPageAndRefreshFromTheStart() {
        // Neither start argument adds trucks; the 25 trucks below are added to the backend state
        // after login so that they carry me.userId.
        start("", "");
        login(true);
        StringBuilder mine = new StringBuilder();
        // This builds 25 truck objects with ids 100 to 124, joined by commas with none before the
        // first, so they parse as one JSON array.
        for (int i = 0; i < 25; i++) {
            mine.append(i == 0 ? "" : ",").append(truck(100 + i, me.userId, "京B1" + (2000 + i), "110105", "310101", 0, 0));
        }
        for (com.google.gson.JsonElement t : com.google.gson.JsonParser.parseString("[" + mine + "]").getAsJsonArray()) {
            state().trucks.add(t.getAsJsonObject());
        }
        UserTruckListActivity activity = open(UserTruckListActivity.class, intent(UserTruckListActivity.class));
        await(() -> activity.trucks.size() == 20);
        // Pages hold 20 trucks, so loading more adds the last 5.
        loadMore(activity.listView);
        await(() -> activity.trucks.size() == 25);
        // a refresh starts again at offset 0 and replaces the rows
        new TruckListRefreshListener(activity).onCancel();
        await(() -> activity.page == 1);
        assertEquals(20, activity.trucks.size());
        assertEquals(100, (int) activity.trucks.get(0).getTruckId());

        // Position 1 is the first truck, id 100, after the header at 0, and its id is passed as
        // the truckId extra.
        activity.listView.performItemClick(null, 1, 1);
        Intent detail = next();
        assertEquals(MyTruckDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(100, detail.getIntExtra("truckId", 0));
        click(activity, R.id.btn_add_truck);
        assertEquals(AddTruckActivity.class.getName(), next().getComponent().getClassName());
    }


    @Test
    public void addTruckSendsTheFormWithDestinationsAndCurrentPlace() {
        // The second start argument adds a truckTypes map to the backend's start data, so the type
        // picker offers the entry with code 2.
        start("", ",\"truckTypes\":{\"2\":\"高栏车\"}");
        login(true);
        // the app's location client already runs, as after the start, and its first fix has come
        LocationUtil.getInstance().start();
        TestBackend.awaitFix();
        System.setProperty("baidu.location", "39.9,116.4,北京市,北京市,东城区,长安街,1号");
        AddTruckActivity activity;
        try {
            activity = open(AddTruckActivity.class, intent(AddTruckActivity.class));
            // the form asks for a fix of its own and doesn't wait for the next periodic one
            TestBackend.awaitFix();
            assertNotNull(activity.location);
        } finally {
            System.clearProperty("baidu.location");
        }
        // pick selects an option by its text in the picker opened from the given view.
        pick(activity, R.id.tv_type, "高栏车");
        pick(activity, R.id.tv_plate_province, "沪");
        pick(activity, R.id.tv_length, "9.6米");
        // The plate is typed in lowercase without a province. The stored plate shows the chosen
        // province prefixed and the letters uppercased.
        activity.plateInput.setText("c88888");
        activity.loadInput.setText("25");
        // onAreaSelected takes the destinations as a JSON array. Two areas give two adapter rows,
        // and the second becomes truckForwardCity2.
        activity.onAreaSelected("[{\"name\":\"上海\",\"code\":\"310000\"},{\"name\":\"杭州\",\"code\":\"330100\"}]");
        assertEquals(2, activity.adapter.getCount());
        click(activity, R.id.btn_submit);
        // After submitting, the backend holds exactly one truck. Its current city code equals
        // activity.areaCode, and its city name comes from the district part of the set position.
        await(() -> state().trucks.size() == 1);
        JsonObject added = state().trucks.get(0);
        assertEquals("沪C88888", added.get("truckPlateNumber").getAsString());
        assertEquals("高栏车", added.get("truckType").getAsString());
        assertEquals("9.6", added.get("truckLength").getAsString());
        assertEquals("杭州", added.get("truckForwardCity2").getAsString());
        assertEquals(me.userId, added.get("userId").getAsInt());
        assertEquals(activity.areaCode, added.get("truckCurrentCityCode").getAsString());
        assertTrue(added.get("truckCurrentCity").getAsString().contains("东城"));
        await(activity::isFinishing);
        // On success the form finishes with result code 888, the same code the list screens answer
        // by reloading.
        assertEquals(888, shadowOf(activity).getResultCode());
    }


    @Test
    public void myTruckDetailTogglesStatusEditsAndDeletesAfterConfirm() {
        start("", "");
        login(true);
        state().trucks.add(com.google.gson.JsonParser.parseString(
                truck(100, me.userId, "京B12000", "110105", "310101", 0, 0)).getAsJsonObject());
        // Both the truckId and id extras carry 100, so the screen loads the truck seeded above.
        MyTruckDetailActivity activity = open(MyTruckDetailActivity.class,
                intent(MyTruckDetailActivity.class).putExtra("truckId", 100).putExtra("id", 100).putExtra("self", true));
        await(() -> activity.truckInfo != null);
        assertEquals("空闲", activity.statusView.getText().toString());
        // The truck starts idle. Clicking the status text switches it to busy, stored on the
        // backend as truckStatus 4.
        activity.statusView.performClick();
        await(() -> "忙碌".equals(activity.statusView.getText().toString()));
        assertEquals(4, state().truck(100).get("truckStatus").getAsInt());

        click(activity, R.id.btn_edit);
        Intent edit = next();
        // The edit intent opens UpdateTruckActivity prefilled with the truck's destinations, whose
        // first entry comes from the seed's destination code.
        UpdateTruckActivity update = open(UpdateTruckActivity.class, edit);
        assertEquals("上海", update.itemList.get(0).getName());
        pick(update, R.id.tv_length, "13米");
        click(update, R.id.btn_submit);
        await(() -> "13".equals(state().truck(100).get("truckLength").getAsString()));

        // Delete goes through a confirm alert; after it the truck is gone from the backend and the
        // detail screen finishes.
        click(activity, R.id.btn_delete);
        confirmLatestAlert();
        await(() -> state().truck(100) == null);
        await(activity::isFinishing);
    }


    @Test
    public void publishEmptyTruckPicksMyTruckCityAndDestinations() {
        start("", "");
        login(true);
        state().trucks.add(com.google.gson.JsonParser.parseString(
                truck(100, me.userId, "京B12000", "110105", "310101", 0, 0)).getAsJsonObject());
        // truckStatus 4 is the busy value seen in the detail test, and publishing the empty truck
        // changes it to 3.
        state().trucks.get(0).addProperty("truckStatus", 4);
        // The saved srcCode preference becomes the truck's current city, stored as
        // truckCurrentCityCode 110100.
        PreferenceUtil.putString(app, "srcCode", "110100");
        PreferenceUtil.putString(app, "srcPlace", "北京市");
        ActivityController<PublishEmptyTruckActivity> screen = Robolectric.buildActivity(PublishEmptyTruckActivity.class,
                intent(PublishEmptyTruckActivity.class)).setup();
        await(() -> "京B12000".equals(screen.get().plateView.getText().toString()));
        // the truck list open while the screen turns is rebuilt, not a crash
        click(screen.get(), R.id.tv_plate);
        screen.recreate();
        PublishEmptyTruckActivity activity = screen.get();
        await(() -> "京B12000".equals(activity.plateView.getText().toString()));
        activity.onAreaSelected("[{\"name\":\"广州\",\"code\":\"440100\"}]");
        click(activity, R.id.btn_submit);
        await(() -> state().truck(100).get("truckStatus").getAsInt() == 3);
        JsonObject truck = state().truck(100);
        assertEquals(110100, truck.get("truckCurrentCityCode").getAsInt());
        assertEquals("广州", truck.get("truckForwardCity1").getAsString());
    }


    @Test
    public void userTrackShowsPositionsAsMarkersLineAndRows() throws Exception {
        // The two positions stamped with today's date fall in the default range. The third, with
        // an old date, is left out until the start date is moved back.
        String today = com.pritatec.shipper.common.util.DateUtil.currentDate();
        start("", ",\"locations\":[{\"userId\":500,\"locationLat\":39.9,\"locationLng\":116.4,\"city\":\"北京\","
                + "\"updateTime\":\"" + today + " 08:00:00\"},{\"userId\":500,\"locationLat\":38.0,\"locationLng\":114.5,"
                + "\"city\":\"石家庄\",\"updateTime\":\"" + today + " 12:00:00\"},{\"userId\":500,\"locationLat\":30.0,"
                + "\"locationLng\":120.0,\"city\":\"杭州\",\"updateTime\":\"2001-01-01 12:00:00\"}]");
        login(true);
        UserTruckMapActivity activity = open(UserTruckMapActivity.class,
                intent(UserTruckMapActivity.class).putExtra("userId", 500));
        click(activity, R.id.btn_query);
        BaiduMap map = activity.pathMapFragment.mapView.getMap();
        // Two positions give three overlays: two markers and the line joining them.
        await(() -> overlays(map).size() == 3);
        click(activity, R.id.btn_list);
        ListView rows = (ListView) activity.pathListFragment.getView().findViewById(R.id.lv_list);
        // The row adapter counts two rows beyond the positions, so two positions give a count of
        // 4.
        assertEquals(2, rows.getAdapter().getCount() - 2);
        tapAt(activity.pathMapFragment.mapView, new LatLng(38.0, 114.5));
        assertTrue(((TextView) field(field(map, "infoWindow"), "view")).getText().toString().startsWith("石家庄"));

        // an earlier start date takes in the older position too
        click(activity, R.id.tv_start_date);
        // The date picker is set and confirmed, and idling the looper lets the chosen date reach
        // the start date view.
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2001, 0, 1);
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("2001-01-01", text(activity, R.id.tv_start_date));
        click(activity, R.id.btn_query);
        // With the older position included, three markers and the line make four overlays.
        await(() -> overlays(map).size() == 4);
    }


    @Test
    public void routesAreListedAddedDisabledEnabledAndDeletedAfterConfirm() throws Exception {
        start("", "");
        login(true);
        RouteListActivity activity = open(RouteListActivity.class, intent(RouteListActivity.class));
        com.pritatec.shipper.route.RouteListFragment fragment = (com.pritatec.shipper.route.RouteListFragment)
                activity.getSupportFragmentManager().findFragmentById(R.id.fragment_route_list);
        // The first routes request is waited out before areas are picked, so its reply has already
        // been handled.
        await(() -> backend.served().contains("truck/getTruckerRoutes"));
        // These two single-area selections produce one route, whose destination shows the second
        // area.
        fragment.onAreaSelected("[{\"name\":\"北京\",\"code\":\"110000\"}]");
        fragment.onAreaSelected("[{\"name\":\"上海\",\"code\":\"310000\"}]");
        ListView list = (ListView) fragment.getView().findViewById(R.id.lv_list);
        await(() -> list.getAdapter().getCount() == 1);
        assertEquals("上海", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_to)).getText().toString());
        // the local cache holds the routes the stand-in sent
        assertEquals(1, DaoFactory.getDao(TruckerRouteInfo.class).queryForAll().size());

        // Disable and enable set userStatus 0 and then 1 on the backend's first route.
        fragment.getView().findViewById(R.id.btn_disable).performClick();
        await(() -> state().routes.get(0).get("userStatus").getAsInt() == 0);
        fragment.getView().findViewById(R.id.btn_enable).performClick();
        await(() -> state().routes.get(0).get("userStatus").getAsInt() == 1);

        // A long-press followed by the confirm alert deletes the route from both the list and the
        // backend.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        confirmLatestAlert();
        await(() -> list.getAdapter().getCount() == 0);
        assertTrue(state().routes.isEmpty());
    }


    @Test
    public void elapsedTimeCountsOnlyACallPlacedFromTheApp() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // With nothing attached, getElapsedTime returns -1.
        assertEquals(-1L, AppState.getElapsedTime(activity));
        AppState.attach(app);
        // Attaching alone still gives -1, because locationReady is not yet set; the search tests
        // show that placing a call from the app sets it.
        assertEquals(-1L, AppState.getElapsedTime(activity));
        AppState.locationReady = true;
        AppState.attach(app);
        // Five seconds of looper time pass after the armed attach, so the elapsed time is at least
        // 5000 ms.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        assertTrue(AppState.getElapsedTime(activity) >= 5000L);
        // read once: coming back again does not open another order
        assertEquals(-1L, AppState.getElapsedTime(activity));
    }


    @Test
    public void callCountDialogOffersACallUntilTheDailyLimitIsUsed() {
        // dailyCallLimit 1 allows one call a day, and login(false) signs in an unverified user,
        // who goes through the count dialog.
        start("", ",\"dailyCallLimit\":1");
        login(false);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final int[] retries = {0};
        // The controller shows CallCountDialog with the remaining calls, and the dialog's second
        // button runs the listener, which is counted in retries.
        new CallCountController(activity).setListener(() -> retries[0]++);
        await(() -> ShadowDialog.getLatestDialog() instanceof CallCountDialog);
        Dialog first = ShadowDialog.getLatestDialog();
        assertEquals("今天还能拨打1次电话", ((TextView) first.findViewById(R.id.tv_callphone_number)).getText().toString());
        first.findViewById(R.id.btn_callphone_secondbutton).performClick();
        assertEquals(1, retries[0]);

        // The first call used the only one allowed, so a second controller shows a new dialog with
        // the used-up text and hides the call button.
        new CallCountController(activity).setListener(() -> retries[0]++);
        await(() -> ShadowDialog.getLatestDialog() != first);
        Dialog second = ShadowDialog.getLatestDialog();
        assertEquals("今天拨打电话的次数已经用完，", ((TextView) second.findViewById(R.id.tv_renzheng_content)).getText().toString());
        assertEquals(View.GONE, second.findViewById(R.id.btn_callphone_secondbutton).getVisibility());
    }

}
