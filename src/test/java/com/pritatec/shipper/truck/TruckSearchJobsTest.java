/*
 * Drives the truck search list, truck detail screens and familiar-truck list and search against
 * the truck test backend. Tests seed trucks through start, sign in as a verified or unverified
 * user or stay logged out, then click rows, buttons and menu items. They check both what each
 * screen shows and what the backend stored: saved searches, favorites and the familiar list. The
 * last tests check the call flow: the daily count dialog, AppState.currentTruck, and a
 * CreateOrderActivity opened when the user returns from a call.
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
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import com.actionbarsherlock.internal.view.menu.ActionMenuItem;
import com.pritatec.shipper.R;
import com.pritatec.shipper.TestBackend;
import com.pritatec.shipper.common.PreviewActivity;
import com.pritatec.shipper.common.model.AttributeInfo;
import com.pritatec.shipper.frame.config.AppState;
import com.pritatec.shipper.frame.service.PhoneReceiver;
import com.pritatec.shipper.frame.service.PushMessageReceiver;
import com.pritatec.shipper.order.CreateOrderActivity;
import com.pritatec.shipper.route.RouteListActivity;
import com.pritatec.shipper.user.LoginActivity;
import com.pritatec.shipper.user.event.UserSession;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import java.util.List;

/** The truck search, detail and familiar truck jobs of issue 9, and the order after a call. */
@RunWith(RobolectricTestRunner.class)
public class TruckSearchJobsTest extends TruckTestBase {
    @Test
    public void searchListsMatchingTrucksPagesAndFilters() {
        // manyTrucks(25, 1) gives 25 trucks on the searched route, while truck 90 starts under
        // another city code, so the results page as 20 and then 5.
        start(manyTrucks(25, 1) + "," + truck(90, 500, "粤B12345", "440100", "310101", 0, 0), "");
        ActivityController<SearchTruckListActivity> screen = Robolectric.buildActivity(SearchTruckListActivity.class,
                intent(SearchTruckListActivity.class).putExtra("startCode", "110000").putExtra("endCode", "310000")
                        .putExtra("srcPlace", "北京").putExtra("destPlace", "上海")).setup();
        SearchTruckListActivity activity = screen.get();
        SearchTruckFragment fragment = (SearchTruckFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_search_truck);
        await(() -> fragment.truckList.size() == 20);
        // The search saved while logged out is stored under key 0, and it carries the startCode
        // extra as srcPlaceCode.
        await(() -> state().searches.containsKey(0));
        assertEquals("110000", state().searches.get(0).get(0).get("srcPlaceCode"));

        // Loading more appends the last 5 trucks to the same list.
        loadMore(fragment.listView);
        await(() -> fragment.truckList.size() == 25);
        // a guest sees the plate masked
        assertEquals("京A120**", ((TextView) row(fragment.listView, 0).findViewById(R.id.tv_Number)).getText().toString());

        // a truck type no truck has: the list gives way to the empty view
        new SearchTruckFirstFilterListener(fragment).onAttributeChosen(new AttributeInfo("2", "平板"));
        // The filter listener is called directly with a truck type no truck has, so the reply is
        // empty, the empty view shows, and the type button takes the chosen name.
        await(() -> fragment.noContentLayout.getVisibility() == View.VISIBLE);
        assertEquals("平板", fragment.typeButton.getText().toString());

        // resumed twice, the list leaves the session and push lists when it closes
        screen.pause().resume().pause().stop().destroy();
        // The fragment was resumed twice, so this checks that closing the screen leaves no
        // registration behind in either list.
        assertFalse(UserSession.listeners.contains(fragment));
        assertFalse(PushMessageReceiver.receiverHandlers.contains(fragment));
    }


    @Test
    public void truckRowOpensDetailsAfterLoginCallsAfterTheDailyCountAndOpensRoutes() {
        start(truck(7, 500, "京A12345", "110105", "310101", 0, 0), "");
        SearchTruckListActivity activity = open(SearchTruckListActivity.class, intent(SearchTruckListActivity.class));
        SearchTruckFragment fragment = (SearchTruckFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_search_truck);
        await(() -> fragment.truckList.size() == 1);
        // next() takes the activity started while the screen opened, so the later next() calls
        // return only what the clicks start.
        next();

        // Position 1 is the single truck after the header; while logged out, clicking it opens
        // login instead.
        fragment.listView.performItemClick(null, 1, 1);
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());

        // login(false) signs in an unverified user, and the same click now opens
        // TruckCommonDetailActivity with truck id 7 in the id extra.
        login(false);
        fragment.listView.performItemClick(null, 1, 1);
        Intent detail = next();
        assertEquals(TruckCommonDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(7, detail.getIntExtra("id", 0));

        // unverified: the stand-in's daily count comes first, then the call
        row(fragment.listView, 0).findViewById(R.id.layout_call).performClick();
        // For this user the call button first shows the count dialog. Its second button places the
        // call and sets AppState.locationReady, which the call timer needs.
        await(() -> ShadowDialog.getLatestDialog() instanceof CallCountDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("今天还能拨打3次电话", ((TextView) dialog.findViewById(R.id.tv_callphone_number)).getText().toString());
        dialog.findViewById(R.id.btn_callphone_secondbutton).performClick();
        Intent call = next();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + TRUCKER, call.getDataString());
        assertTrue(AppState.locationReady);

        // favorite it from the row
        row(fragment.listView, 0).findViewById(R.id.layout_collect).performClick();
        // The favorite is stored with truck 7 as objectId and objectType 1.
        await(() -> stub.server.CommonEndpoints.state(backend).favorites.size() == 1);
        assertEquals(7, stub.server.CommonEndpoints.state(backend).favorites.get(0).objectId);
        assertEquals(1, stub.server.CommonEndpoints.state(backend).favorites.get(0).objectType);

        // layout_route_often is found on the fragment's view and starts RouteListActivity.
        fragment.getView().findViewById(R.id.layout_route_often).performClick();
        assertEquals(RouteListActivity.class.getName(), next().getComponent().getClassName());
    }


    @Test
    public void truckDetailMasksThePlateForAnUnverifiedUserAndAddsToFamiliar() {
        start(truck(7, 500, "京A12345", "110105", "310101", 0, 0), "");
        login(false);
        TruckCommonDetailActivity activity = open(TruckCommonDetailActivity.class,
                intent(TruckCommonDetailActivity.class).putExtra("id", 7));
        await(() -> activity.truckInfo != null);
        // An unverified user sees the plate cut short, while the verified user in the order test
        // sees it whole.
        assertEquals("京A123", text(activity, R.id.tv_car_code));
        assertEquals("厢式", text(activity, R.id.tv_car_type));
        assertEquals("上海", text(activity, R.id.tv_direction));
        assertEquals("王师傅", text(activity, R.id.tv_contactor));

        // Following changes the button's label, adds 7 to the user's familiar list, and stops the
        // button taking clicks.
        click(activity, R.id.btn_add_fam);
        await(() -> "已关注".equals(text(activity, R.id.btn_add_fam)));
        assertEquals(7, (int) familiar().get(0));
        assertFalse(activity.findViewById(R.id.btn_add_fam).isClickable());

        // Favoriting from the detail screen changes the favorite button's label once the reply
        // arrives.
        click(activity, R.id.btn_favorite);
        await(() -> "已收藏".equals(text(activity, R.id.btn_favorite)));
    }


    @Test
    public void familiarDetailRemovesTheTruckFromTheMenu() {
        start(truck(7, 500, "京A12345", "110105", "310101", 0, 0), "");
        login(true);
        // Truck 7 is already followed and has a picture path, so the follow button is hidden and
        // the photo opens a preview with that url.
        state().familiar.put(me.userId, new java.util.ArrayList<>(java.util.Arrays.asList(7)));
        state().truck(7).addProperty("truckPic", "file:///trucks/7.jpg");
        // The flag extra is 1 here, the same value the familiar list passes when it opens a
        // detail.
        FamTruckDetailActivity activity = open(FamTruckDetailActivity.class,
                intent(FamTruckDetailActivity.class).putExtra("flag", 1).putExtra("id", 7));
        await(() -> activity.truckInfo != null);
        assertEquals("京A12345", text(activity, R.id.tv_car_code));
        assertEquals(View.GONE, activity.findViewById(R.id.btn_add_fam).getVisibility());
        click(activity, R.id.iv_car_full);
        Intent photo = next();
        assertEquals(PreviewActivity.class.getName(), photo.getComponent().getClassName());
        assertEquals("file:///trucks/7.jpg", photo.getStringExtra("url"));

        // The menu item is built by hand and passed straight to onOptionsItemSelected. Confirming
        // removes the truck from familiar and finishes the screen with 888.
        activity.onOptionsItemSelected(new ActionMenuItem(activity, 0, R.id.menu_confirm, 0, 0, ""));
        confirmLatestAlert();
        await(() -> familiar().isEmpty());
        await(activity::isFinishing);
        assertEquals(888, shadowOf(activity).getResultCode());
    }


    @Test
    public void familiarListRefreshesOpensDeletesAndAdds() {
        start(truck(7, 500, "京A12345", "110105", "310101", 0, 0) + ","
                + truck(8, 500, "京A12346", "110105", "310101", 0, 0), "");
        login(true);
        state().familiar.put(me.userId, new java.util.ArrayList<>(java.util.Arrays.asList(7, 8)));
        FamTruckListActivity activity = open(FamTruckListActivity.class, intent(FamTruckListActivity.class));
        await(() -> activity.truckList.size() == 2);

        // Position 2 is the second familiar truck, id 8, and the detail opens with flag 1.
        activity.listView.performItemClick(null, 2, 2);
        Intent detail = next();
        assertEquals(FamTruckDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(8, detail.getIntExtra("id", 0));
        assertEquals(1, detail.getIntExtra("flag", 0));

        // A long-press shows a sheet dialog whose delete Button is found by its text. Deleting
        // truck 7 leaves only 8 in both the list and the backend.
        activity.listView.getOnItemLongClickListener().onItemLongClick(activity.listView, null, 1, 1);
        Dialog sheet = ShadowDialog.getLatestDialog();
        TestBackend.find(sheet.getWindow().getDecorView(), Button.class, "删除").performClick();
        await(() -> activity.truckList.size() == 1);
        assertEquals(java.util.Arrays.asList(8), familiar());

        // btn_add opens the add-familiar screen, and btn_map opens the familiar map.
        click(activity, R.id.btn_add);
        assertEquals(AddFamTruckActivity.class.getName(), next().getComponent().getClassName());
        click(activity, R.id.btn_map);
        assertEquals(TruckMapActivity.class.getName(), next().getComponent().getClassName());
    }


    @Test
    public void addFamiliarFindsByPlateOrMobileAddsAndOpens() {
        start(truck(7, 500, "京A12345", "110105", "310101", 0, 0), "");
        login(true);
        AddFamTruckActivity activity = open(AddFamTruckActivity.class, intent(AddFamTruckActivity.class));
        // The picked province is joined to the typed plate, so the lowercase "a12345" still finds
        // truck 7.
        pick(activity, R.id.btn_province_code, "京");
        assertEquals("京", activity.provinceButton.getText().toString());
        activity.plateInput.setText("a12345");
        click(activity, R.id.btn_search);
        await(() -> activity.list.size() == 1);
        assertEquals(View.VISIBLE, activity.listView.getVisibility());

        // Adding from the row sets result code 888 and puts 7 in the familiar list.
        row(activity.listView, 0).findViewById(R.id.btn_add).performClick();
        await(() -> shadowOf(activity).getResultCode() == 888);
        assertTrue(familiar().contains(7));

        activity.listView.performItemClick(null, 1, 1);
        Intent detail = next();
        assertEquals(TruckCommonDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(7, detail.getIntExtra("id", 0));

        ((android.widget.RadioButton) activity.findViewById(R.id.radio_mobile)).setChecked(true);
        // The list is cleared by hand so that the next searches' results can be told apart: an
        // unknown number shows the empty view, and TRUCKER's number finds the one truck.
        activity.list.clear();
        activity.mobileInput.setText("13900000002");
        click(activity, R.id.btn_search);
        await(() -> activity.noContentLayout.getVisibility() == View.VISIBLE);
        activity.mobileInput.setText(TRUCKER);
        click(activity, R.id.btn_search);
        await(() -> activity.list.size() == 1);
    }


    @Test
    public void plateAndMobileAreCheckedBeforeAnySearch() {
        start("", "");
        login(true);
        AddFamTruckActivity activity = open(AddFamTruckActivity.class, intent(AddFamTruckActivity.class));
        // The checks run in order: province first, then plate length, then mobile format, each
        // with its own toast, and no search request reaches the backend.
        activity.plateInput.setText("A12345");
        click(activity, R.id.btn_search);
        assertEquals("请选择省份", ShadowToast.getTextOfLatestToast());
        activity.provinceButton.setText("京");
        activity.plateInput.setText("A1");
        click(activity, R.id.btn_search);
        assertEquals("请输入正确的车牌号码", ShadowToast.getTextOfLatestToast());
        ((android.widget.RadioButton) activity.findViewById(R.id.radio_mobile)).setChecked(true);
        activity.mobileInput.setText("1234");
        click(activity, R.id.btn_search);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertFalse(backend.served().contains("truck/getSearchTruckByPhoneAndPlant"));
    }


    @Test
    public void orderOpensWhenTheUserComesBackFromACallToTheTrucker() {
        start(truck(7, 500, "京A12345", "110105", "310101", 0, 0), "");
        login(true);
        // The controller is kept so the activity can be paused, stopped and restarted, as when the
        // user leaves for the dialer and comes back.
        ActivityController<TruckCommonDetailActivity> controller = Robolectric.buildActivity(
                TruckCommonDetailActivity.class, intent(TruckCommonDetailActivity.class).putExtra("id", 7)).setup();
        TruckCommonDetailActivity activity = controller.get();
        await(() -> activity.truckInfo != null);
        assertEquals("京A12345", text(activity, R.id.tv_car_code));
        // The call button starts the dial and stores the shown truck in AppState.currentTruck,
        // which CreateOrderActivity reads.
        click(activity, R.id.btn_call);
        Intent call = next();
        assertEquals("tel:" + TRUCKER, call.getDataString());
        assertEquals(7, (int) AppState.currentTruck.getTruckId());
        controller.pause().stop();

        // the phone reports the call's state changes, then the user comes back
        new PhoneReceiver().onReceive(app, new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        // Sixty seconds of looper time pass after the phone-state broadcast, so resuming the
        // detail screen opens CreateOrderActivity.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(60));
        controller.restart().resume();
        assertEquals(CreateOrderActivity.class.getName(), next().getComponent().getClassName());
    }


    @Test
    public void detailButtonsFollowTheScreenItWasOpenedFrom() {
        start(truck(7, 500, "京A12345", "110105", "310101", 0, 0), "");
        login(true);
        // With flag 2, the detail hides the favorite button but keeps the follow button.
        TruckCommonDetailActivity fromFavorites = open(TruckCommonDetailActivity.class,
                intent(TruckCommonDetailActivity.class).putExtra("id", 7).putExtra("flag", 2));
        assertEquals(View.GONE, fromFavorites.findViewById(R.id.btn_favorite).getVisibility());
        assertEquals(View.VISIBLE, fromFavorites.findViewById(R.id.btn_add_fam).getVisibility());
        // Without an id extra, the detail screen finishes at once.
        TruckCommonDetailActivity noTruck = open(TruckCommonDetailActivity.class, intent(TruckCommonDetailActivity.class));
        assertTrue(noTruck.isFinishing());
    }

}
