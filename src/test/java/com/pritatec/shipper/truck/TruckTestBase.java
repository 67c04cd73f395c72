/*
 * Gives the truck and route job tests a shared fixture. start seeds the test backend with one
 * trucker account (user 500) plus the caller's truck JSON. login then adds a second account,
 * stores its token and sets AppState.currentUser. setUp and tearDown reset the app's static
 * singletons around each test. The remaining static helpers drive Robolectric activities, list
 * rows, dialogs and the map, reading private map fields by reflection. A test must call start
 * before login, since login adds its account to the backend that start created.
 */
package com.pritatec.shipper.truck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.pritatec.shipper.R;
import com.pritatec.shipper.TestBackend;
import com.pritatec.shipper.common.util.ImageLoaderConfig;
import com.pritatec.shipper.common.util.LocationUtil;
import com.pritatec.shipper.common.util.PreferenceUtil;
import com.pritatec.shipper.common.util.ToastUtil;
import com.pritatec.shipper.frame.config.AppState;
import com.pritatec.shipper.frame.db.DaoFactory;
import com.pritatec.shipper.frame.log.AppInitializer;
import com.pritatec.shipper.user.model.UserInfo;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import com.pritatec.shipper.common.model.AttributeInfo;
import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;
import stub.server.Backend;
import stub.server.TruckEndpoints;

/** Shared set-up of the truck and route job tests: the backend stand-in with a trucker and his trucks. */
public abstract class TruckTestBase {
    /**
     * The seeded account's phone is also written into every truck's truckerPhone, so all trucks
     * built here carry that account's contact number.
     */
    static final String TRUCKER = "13900000001";
    /**
     * Stays null until start runs; tearDown passes it to TestBackend.stop either way.
     */
    Backend backend;
    Context app;
    /**
     * Set only by login; familiar() reads me.userId and so throws a NullPointerException if login
     * was never called.
     */
    Backend.Account me;

    /** A truck the trucker (user 500) published: Beijing → Shanghai unless the codes say otherwise. */
    static String truck(int id, int userId, String plate, String src, String dst, double lat, double lng) {
        // Built by string concatenation: src and dst go in unquoted, so they must be numeric
        // codes. A lat of exactly 0 leaves out both location fields and ignores lng, which is how
        // manyTrucks builds trucks without a position.
        return "{\"truckId\":" + id + ",\"userId\":" + userId + ",\"truckerName\":\"王师傅\",\"truckerPhone\":\""
                + TRUCKER + "\",\"truckPlateNumber\":\"" + plate + "\",\"truckType\":\"厢式\",\"truckTypeCode\":1,"
                + "\"truckLength\":\"9.6\",\"truckCapacity\":\"20\",\"truckStatus\":3,\"truckValidationStatus\":1,"
                + "\"truckLocUpdateTime\":\"2026-12-15 08:00:00\","
                + "\"truckCurrentCity\":\"北京\",\"truckCurrentCityCode\":" + src + ",\"truckForwardCity1\":\"上海\","
                + "\"truckForwardCity1Code\":" + dst + (lat == 0 ? "" : ",\"truckLocationLat\":" + lat
                + ",\"truckLocationLng\":" + lng) + "}";
    }

    /**
     * trucks is placed inside the trucks array as given, so it must be comma-joined truck()
     * objects or empty. more is spliced in just before the closing brace, so it must be empty or
     * begin with a comma and further top-level members.
     */
    void start(String trucks, String more) {
        backend = TestBackend.start("{\"accounts\":[{\"userId\":500,\"userPhone\":\"" + TRUCKER
                + "\",\"userName\":\"王师傅\",\"userType\":2}],\"areas\":{\"110000\":\"北京\",\"310000\":\"上海\"},"
                + "\"trucks\":[" + trucks + "]" + more + "}");
    }

    void login(boolean verified) {
        // Each call adds a fresh account of type 1 and issues it a new token. verified sets both
        // the ID and company validation statuses to 2; otherwise both are 0.
        me = backend.addAccount("13800000000", "secret1", 1);
        PreferenceUtil.putString(app, "access_token", backend.issueToken(me));
        UserInfo user = new UserInfo();
        user.setUserId(me.userId);
        user.setIdValidationStatus((short) (verified ? 2 : 0));
        user.setCompanyValidationStatus((short) (verified ? 2 : 0));
        AppState.currentUser = user;
    }

    TruckEndpoints.State state() {
        // Fetched on every call rather than cached, so each assertion sees the endpoints' current
        // data.
        return TruckEndpoints.state(backend);
    }

    static void await(BooleanSupplier condition) {
        TestBackend.await(condition);
    }

    <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    Intent intent(Class<?> type) {
        return new Intent(app, type);
    }

    Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The row view the list shows for the item at index (the list has a header row). */
    static View row(ListView list, int index) {
        // Position index + 1 skips the header row. With a null convertView, the adapter builds a
        // new row view each time.
        return list.getAdapter().getView(index + 1, null, list);
    }

    /** Clicks the list's "load more" footer. */
    static void loadMore(ListView list) {
        // The footer is the adapter's last position, and its first child is what gets clicked. The
        // cast fails if the list has no header or footer wrapper.
        HeaderViewListAdapter adapter = (HeaderViewListAdapter) list.getAdapter();
        ((ViewGroup) adapter.getView(adapter.getCount() - 1, null, list)).getChildAt(0).performClick();
    }

    static void confirmLatestAlert() {
        // Throws a NullPointerException when no alert dialog has been shown yet.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    static Object field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the owner's runtime class, not at its superclasses, so
        // the field must be declared there.
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    List<Integer> familiar() {
        // Returns null when the state has no entry for this user.
        return state().familiar.get(me.userId);
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // as the app's start does; the location client of an earlier test is stopped
        LocationUtil.init(app);
        LocationUtil.getInstance().stop();
        // The database is checked before DaoFactory opens it, and the image loader is set up in
        // between, the same order setUp always uses.
        AppInitializer.checkDatabase(app);
        ImageLoaderConfig.initImageLoader(app);
        DaoFactory.initDatabase(app);
        // These statics outlive a test, so they are reset here; otherwise a user or a ready
        // location from an earlier test would leak into this one.
        AppState.currentUser = null;
        AppState.locationReady = false;
        // ToastUtil's private static toast field is set to null, so no Toast object carries over
        // from a previous test.
        Field toast = ToastUtil.class.getDeclaredField("toast");
        toast.setAccessible(true);
        toast.set(null, null);
    }

    @After
    public void tearDown() {
        AppState.currentUser = null;
        // The current user is cleared before the backend stops, so no later code sees a user whose
        // backend is gone.
        TestBackend.stop(backend);
    }

    String manyTrucks(int count, int firstId) {
        // Ids run from firstId to firstId + count - 1, and plates end in 2000 + i. For example,
        // count 3 with firstId 10 gives ids 10, 11 and 12 with plates ending 2000 to 2002, none
        // with a location. A count of 0 yields an empty string.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append(i == 0 ? "" : ",").append(truck(firstId + i, 500, "京A1" + (2000 + i), "110105", "310101", 0, 0));
        }
        return sb.toString();
    }

    static List<?> overlays(BaiduMap map) {
        try {
            // Reflection failures become an AssertionError, so callers fail the test without
            // declaring checked exceptions.
            return (List<?>) field(map, "overlays");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static Object myLocation(BaiduMap map) {
        try {
            return field(map, "myLocation");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static void tapAt(MapView view, LatLng point) {
        // The point is projected to screen pixels, and then a single ACTION_UP at those
        // coordinates is sent, with no ACTION_DOWN before it.
        android.graphics.Point p = view.getMap().getProjection().toScreenLocation(point);
        view.onTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, p.x, p.y, 0));
    }


    /** Picks the entry named so in the grid of the dialog that the click opened. */
    static void pick(Activity activity, int id, String name) {
        // The click must open a dialog containing gv_dialog_gridview_id. Each grid item is cast to
        // AttributeInfo and matched by name. The match is clicked with a null view, using its
        // index as both position and id. If no name matches, an AssertionError is thrown.
        click(activity, id);
        android.widget.GridView grid = (android.widget.GridView) ShadowDialog.getLatestDialog()
                .findViewById(R.id.gv_dialog_gridview_id);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (name.equals(((AttributeInfo) grid.getAdapter().getItem(i)).getName())) {
                grid.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no " + name);
    }
}
