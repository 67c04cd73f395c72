/*
 * Holds the setup the order tests share. A JSON seed with two accounts, one truck and two cargo
 * entries is joined with each test's extra sections and passed to TestBackend.start. Account 501
 * is then signed in through the static AppState fields and the stored token. Small helpers drive
 * dialogs, the action bar spinner, pull to refresh and the load-more footer. start must run before
 * any screen opens, and tearDown stops the backend and clears the sign-in so one test's state does
 * not reach the next.
 */
package com.pritatec.shipper.order;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.pritatec.shipper.TestBackend;
import com.pritatec.shipper.common.util.PreferenceUtil;
import com.pritatec.shipper.common.view.CListView;
import com.pritatec.shipper.frame.config.AppState;
import com.pritatec.shipper.user.model.UserInfo;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stub.server.Backend;

/**
 * Shared start of the order tests: a shipper (501) with cargo 801 and 802, a trucker (601) with
 * truck 701, signed in as the shipper; the orders and deposits each test seeds.
 */
public abstract class OrderTestBase {

    /**
     * These are seed sections without the outer braces, so start can splice them into one object.
     * User 501 owns both cargo entries and user 601 owns truck 701.
     */
    static final String PEOPLE = "\"accounts\":[{\"userId\":501,\"userPhone\":\"13800000001\",\"userName\":\"张三\","
            + "\"userType\":1,\"idValidationStatus\":2},{\"userId\":601,\"userPhone\":\"13900000002\",\"userName\":\"李四\",\"userType\":2}],"
            + "\"trucks\":[{\"truckId\":701,\"userId\":601,\"truckerName\":\"李四\",\"truckerPhone\":\"13900000002\","
            + "\"truckPlateNumber\":\"京A12345\",\"truckValidationStatus\":1,\"truckStatus\":1}],"
            + "\"cargo\":[" + cargo(801, "北京", "钢材", "2026-12-01 10:00:00") + "," + cargo(802, "天津", "水果", "2026-12-02 10:00:00") + "]";

    protected Backend backend;

    /**
     * Every cargo entry belongs to user 501 and has the same destination; only the id, source
     * place, category and resend time vary.
     */
    static String cargo(int id, String src, String category, String time) {
        return "{\"cargoId\":" + id + ",\"userId\":501,\"cargoSrcPlace\":\"" + src + "\",\"cargoSrcCode\":110105,"
                + "\"cargoDstPlace\":\"上海\",\"cargoDstCode\":310101,\"cargoCategory\":\"" + category + "\",\"cargoAmount\":\"12\","
                + "\"cargoUnitName\":\"吨\",\"cargoCompanyPhone1\":\"13800000001\",\"cargoContactPerson\":\"张三\","
                + "\"cargoResendTime\":\"" + time + "\",\"cargoExpiryTime\":\"2099-01-01 23:59:59\",\"cargoStatus\":1}";
    }

    /** Starts the stand-in with the people above and more seed sections, and signs the shipper in. */
    protected void start(String moreSeed) {
        // An empty moreSeed adds nothing; otherwise a comma joins it, so the result is always a
        // single JSON object.
        backend = TestBackend.start("{" + PEOPLE + (moreSeed.isEmpty() ? "" : "," + moreSeed) + "}");
        Backend.Account account = backend.account(501);
        // A Gson round trip turns the backend account into the app's UserInfo with the same field
        // values.
        UserInfo user = backend.gson().fromJson(backend.gson().toJson(account), UserInfo.class);
        // One issued token goes into both AppState.userId and the access_token preference, so both
        // hold the same sign-in.
        String token = backend.issueToken(account);
        AppState.currentUser = user;
        AppState.userId = token;
        PreferenceUtil.putString(RuntimeEnvironment.getApplication(), "access_token", token);
    }

    @After
    public void tearDown() {
        // The sign-in fields are static, so without clearing them they would carry into the next
        // test.
        TestBackend.stop(backend);
        AppState.currentUser = null;
        AppState.currentTruck = null;
        AppState.userId = "";
    }

    /** Taps the button with this text in the latest dialog, and lets the reply come. */
    protected static void tap(String text) {
        // Only the most recent dialog is searched, so tap must come right after the action that
        // opened it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        TestBackend.find(dialog.getWindow().getDecorView(), TextView.class, text).performClick();
        // The always-true await serves only to let pending work run, so the reply to the click has
        // been handled before tap returns.
        TestBackend.await(() -> true);
    }

    /** Picks an entry of the action bar's list (its spinner). */
    protected static void select(Activity activity, int position) {
        Spinner spinner = TestBackend.find(activity.getWindow().getDecorView(), Spinner.class, null);
        // The listener is called directly, with the position passed as both position and id,
        // instead of going through the spinner's own selection.
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, position, position);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A drag down the list: it scrolls to the top, then pulls far enough to refresh. */
    protected static void pull(CListView list) {
        // Every event uses one timestamp. The moves jump from y 10 to 400, 410 and 800, and the
        // release also happens at 800; that distance is meant to exceed the list's refresh
        // threshold.
        long now = SystemClock.uptimeMillis();
        list.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        for (int y : new int[] {400, 410, 800}) {
            list.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, y, 0));
        }
        list.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 800, 0));
    }

    /** Taps the list's footer, "点击加载更多". */
    protected static void loadMore(CListView list) {
        // The footer is the adapter's last item, so its load-more text view is looked up there and
        // clicked.
        TestBackend.find(list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list), TextView.class,
                "点击加载更多").performClick();
    }
}
