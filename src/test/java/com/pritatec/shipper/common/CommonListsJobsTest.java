/*
 * Drives four paged list screens under Robolectric against a stub backend that each test starts
 * itself: favorites, the history list with its action-bar type filter, system messages, and the
 * recommended cargo list reached from a message. Each test seeds the backend through UserApi
 * calls, by writing its state directly, or with seed JSON. It then builds the activity and uses
 * pull, loadMore and performItemClick to exercise refresh, the next page and row taps. Started
 * intents are read back through CommonTestSupport.nextStarted. The asserts expect pages of 20
 * rows, so 21 or 22 seeded rows force a second page.
 */
package com.pritatec.shipper.common;

import static com.pritatec.shipper.common.CommonTestSupport.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Handler;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.TextView;

import com.pritatec.shipper.TestBackend;
import com.pritatec.shipper.cargo.CargoDetailsActivity;
import com.pritatec.shipper.common.request.UserApi;
import com.pritatec.shipper.common.view.CListView;
import com.pritatec.shipper.truck.TruckCommonDetailActivity;

import cn.jpush.android.api.JPushInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stub.server.Backend;
import stub.server.CommonEndpoints;

/** The paged lists: favorites, history, system messages and recommended cargo. */
@RunWith(RobolectricTestRunner.class)
public class CommonListsJobsTest {

    /**
     * Started inside each test rather than in setUp, because some tests must pass seed JSON to
     * TestBackend.start; tearDown stops whichever one was started.
     */
    private Backend backend;

    @Before
    public void setUp() {
        // Runs before every test, so each starts from the shipped database with nobody signed in.
        CommonTestSupport.initDatabase();
    }

    @After
    public void tearDown() {
        TestBackend.stop(backend);
    }

    /** Pulls the list down past the refresh distance and lets go. */
    static void pull(CListView list) {
        // the finger first scrolls the list to its very top, header row included
        list.scrollListBy(-list.getHeight());
        // All three events share one timestamp and x, and only y changes. The drag runs from 0 to
        // 2000 with no steps in between, and the test relies on that being past the refresh
        // distance.
        long t = SystemClock.uptimeMillis();
        // The events go straight to onTouchEvent, not through dispatch, so no parent can intercept
        // them.
        list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 0, 0));
        list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 2000, 0));
        list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 2000, 0));
    }

    /** Taps the list's "load more" footer. */
    static void loadMore(CListView list) {
        // The footer is the adapter's last position, hence getCount() - 1. The cast assumes
        // CListView has wrapped its adapter for header and footer views. The click goes to the
        // footer's first child, not to the footer root.
        HeaderViewListAdapter adapter = (HeaderViewListAdapter) list.getAdapter();
        ((ViewGroup) adapter.getView(adapter.getCount() - 1, null, list)).getChildAt(0).performClick();
    }

    /**
     * Depth-first search for a TextView, buttons included, whose text equals the given string. The
     * first match is clicked and the result of performClick is returned. A match whose click
     * returns false lets the parent's loop try later siblings. Returns false when nothing matches.
     */
    static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Seeds 22 favorites. The first is cargo 7, which also has a history entry carrying its title.
     * Ids 102 to 121 follow, then object 500 with type 1, which the test later expects to open the
     * truck detail.
     */
    @Test
    public void favoritesPageRefreshOpenTheirDetailAndDeleteOnLongPress() {
        backend = TestBackend.start(null);
        Backend.Account me = CommonTestSupport.login(backend, "13600000000");
        // A live reference to the backend's favorite list, which the await conditions below poll
        // as the asynchronous calls land.
        List<CommonEndpoints.Favorite> saved = CommonEndpoints.state(backend).favorites;
        // as the detail screens do: the visit is recorded, then the favorite added
        new UserApi(app(), new Handler()).saveOperateHistory(7, 0, 0, "南京-上海 钢材");
        // Waits for the history entry so that the favorite for cargo 7 can take its title; the
        // assert after the loop checks that it did.
        TestBackend.await(() -> CommonEndpoints.state(backend).histories.size() == 1);
        // Each add waits for the backend before the next one, so favorites are stored in call
        // order. count copies id because a lambda can only capture an effectively final variable.
        for (int id = 1; id <= 21; id++) {
            new UserApi(app(), new Handler()).addFavorite(id == 1 ? 7 : 100 + id, 0);
            final int count = id;
            TestBackend.await(() -> saved.size() == count);
        }
        new UserApi(app(), new Handler()).addFavorite(500, 1);
        TestBackend.await(() -> saved.size() == 22);
        assertEquals("南京-上海 钢材", saved.get(0).favoriteTitle);

        // setup() runs create, start and resume, so the first page request is already under way
        // when the await starts.
        FavoriteListActivity activity = Robolectric.buildActivity(FavoriteListActivity.class).setup().get();
        TestBackend.await(() -> activity.favorites.size() == 20);
        // The second page brings the remaining two. Cargo 7, added first, sits at index 21, so the
        // list is ordered newest first.
        loadMore(activity.listView);
        TestBackend.await(() -> activity.favorites.size() == 22);
        assertEquals(7, activity.favorites.get(21).getObjectId());
        // A further load with nothing left only raises the last-page toast.
        loadMore(activity.listView);
        TestBackend.await(() -> "最后一页".equals(ShadowToast.getTextOfLatestToast()));

        // Position 0 is the pull-refresh header, so position 1 is the first row: the type-1
        // favorite for 500. It opens the truck detail with an int extra.
        activity.listView.performItemClick(null, 1, 1);
        Intent truck = CommonTestSupport.nextStarted(activity);
        assertEquals(TruckCommonDetailActivity.class.getName(), truck.getComponent().getClassName());
        assertEquals(500, truck.getIntExtra("id", 0));
        // Position 22 is the last row, cargo 7, whose detail screen takes its id as a String
        // extra.
        activity.listView.performItemClick(null, 22, 22);
        assertEquals("7", CommonTestSupport.nextStarted(activity).getStringExtra("CargoId"));

        // Calls the long-click listener directly. It shows a dialog whose delete entry is then
        // found by its text.
        activity.listView.getOnItemLongClickListener().onItemLongClick(activity.listView, null, 1, 1);
        assertTrue(clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除"));
        // The deletion must reach both the screen's list and the backend's, leaving 21 in each.
        TestBackend.await(() -> activity.favorites.size() == 21);
        assertEquals(21, saved.size());
        assertTrue(saved.stream().noneMatch(f -> f.objectId == 500));

        pull(activity.listView);
        // A refresh replaces the loaded rows with page one. The asserts expect pageIndex to name
        // the next page to load, 2 after a refresh.
        TestBackend.await(() -> activity.favorites.size() == 20 && activity.pageIndex == 2);
        assertEquals(me.userId, saved.get(0).userId);
    }

    /** Picks an entry of the action bar's list (its spinner). */
    private static void select(HistoryListActivity activity, int position) {
        // Finds the first Spinner in the window's view tree and calls its listener directly. This
        // mimics a pick without changing the spinner's own selection, so choosing the same
        // position again still fires.
        android.widget.Spinner spinner = find(activity.getWindow().getDecorView(), android.widget.Spinner.class);
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, position, position);
    }

    /**
     * Depth-first, parent before children, returning the first view of the given type or null. The
     * instanceof check in the loop condition ends the loop at once for a non-ViewGroup.
     */
    static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void historyFiltersByTheActionBarListAndOpensTheDetail() {
        backend = TestBackend.start(null);
        Backend.Account me = CommonTestSupport.login(backend, "13600000000");
        // Each row holds the four saveOperateHistory arguments as strings, parsed in the loop. The
        // third value differs per row, and spinner position 2 later keeps only the second row.
        String[][] visits = {{"7", "0", "0", "南京-上海 钢材"}, {"500", "1", "1", "苏A12345"}, {"8", "0", "2", "杭州-宁波 水果"}};
        for (String[] v : visits) {
            // The expected size is computed before the call, so the await knows when this
            // particular visit has landed.
            int count = CommonEndpoints.state(backend).histories.size() + 1;
            new UserApi(app(), new Handler()).saveOperateHistory(Integer.parseInt(v[0]), Integer.parseInt(v[1]),
                    Integer.parseInt(v[2]), v[3]);
            TestBackend.await(() -> CommonEndpoints.state(backend).histories.size() == count);
        }

        HistoryListActivity activity = Robolectric.buildActivity(HistoryListActivity.class).setup().get();
        TestBackend.await(() -> activity.histories.size() == 3);
        // The last visit recorded comes first.
        assertEquals("杭州-宁波 水果", activity.histories.get(0).getTitle());

        select(activity, 2);
        TestBackend.await(() -> activity.histories.size() == 1);
        assertEquals("苏A12345", activity.histories.get(0).getTitle());
        activity.listView.performItemClick(null, 1, 1);
        Intent truck = CommonTestSupport.nextStarted(activity);
        assertEquals(TruckCommonDetailActivity.class.getName(), truck.getComponent().getClassName());
        assertEquals(500, truck.getIntExtra("id", 0));

        // load more and refresh keep the chosen type
        for (int id = 601; id <= 620; id++) {
            // Twenty truck entries written straight into the backend state, bypassing the API.
            // They carry the same type fields as the visit to 500 and a newer time, so they pass
            // the same filter, fill page one and push that visit to page two.
            CommonEndpoints.History h = new CommonEndpoints.History();
            h.userId = me.userId;
            h.objectId = id;
            h.objectType = 1;
            h.operateType = 1;
            h.title = "车源" + id;
            h.operateTime = Backend.now();
            CommonEndpoints.state(backend).histories.add(h);
        }
        // Selecting the same entry again reloads from the first page.
        select(activity, 2);
        TestBackend.await(() -> activity.histories.size() == 20);
        loadMore(activity.listView);
        TestBackend.await(() -> activity.histories.size() == 21);
        assertEquals("苏A12345", activity.histories.get(20).getTitle());
        pull(activity.listView);
        TestBackend.await(() -> activity.histories.size() == 20 && activity.pageIndex == 2);

        // Position 4 matches none of the entries, and an empty result is expected to swap the list
        // for the empty view.
        select(activity, 4);
        TestBackend.await(() -> activity.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.listView.getVisibility());
    }

    @Test
    public void systemMessagesListReloadOnPushAndOpenTheirTarget() {
        // 19 older notices and 20 older cargo rows as JSON fragments, each ending in a comma so
        // that the newer entries appended below close the arrays. With two newer notices and one
        // newer cargo, that makes 21 and 21.
        StringBuilder older = new StringBuilder();
        StringBuilder olderCargo = new StringBuilder();
        // 21 of each, so that a second page follows
        for (int id = 101; id <= 119; id++) {
            older.append("{\"systemId\":").append(id).append(",\"msgType\":1,\"systemTitle\":\"通知\",\"insertTime\":\"2023-12-01 10:00:00\"},");
        }
        for (int id = 101; id <= 120; id++) {
            olderCargo.append("{\"cargoId\":").append(id).append(",\"recommendTitle\":\"货源\",\"recommendTime\":\"2023-12-01 10:00:00\"},");
        }
        backend = TestBackend.start("{\"systemMessages\":[" + older
                + "{\"systemId\":1,\"msgType\":0,\"systemTitle\":\"为您推荐货源\",\"systemContent\":\"南京-上海\",\"insertTime\":\"2024-01-01 10:00:00\"},"
                + "{\"systemId\":2,\"msgType\":1,\"systemTitle\":\"积分规则调整\",\"url\":\"http://127.0.0.1/notice.html\",\"insertTime\":\"2024-01-02 10:00:00\"}],"
                + "\"recommendedCargo\":[" + olderCargo + "{\"cargoId\":31,\"recommendTitle\":\"南京-上海\",\"recommendMsg\":\"钢材 30吨\",\"recommendTime\":\"2024-01-01 10:00:00\"}]}");
        CommonTestSupport.login(backend, "13600000000");
        SystemSmsActivity activity = Robolectric.buildActivity(SystemSmsActivity.class).setup().get();
        TestBackend.await(() -> activity.smsList.size() == 20);
        // The newer notice comes first.
        assertEquals("积分规则调整", activity.smsList.get(0).getSystemTitle());
        loadMore(activity.listView);
        TestBackend.await(() -> activity.smsList.size() == 21);
        pull(activity.listView);
        TestBackend.await(() -> activity.smsList.size() == 20 && activity.page == 2);

        // Row 1 is the notice that has a url, so it opens the common web view with that url and
        // its title.
        activity.listView.performItemClick(null, 1, 1);
        Intent page = CommonTestSupport.nextStarted(activity);
        assertEquals(CommonWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://127.0.0.1/notice.html", page.getStringExtra("url"));
        assertEquals("积分规则调整", page.getStringExtra("title"));

        // Emptied so that the await below can only pass if the broadcast triggers a reload.
        activity.smsList.clear();
        // A received-notification broadcast whose extra carries a system-message payload,
        // addressed to the app's own package.
        app().sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED).setPackage(app().getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"pritatec_sys_message\":{\"type\":0,\"contentObj\":{}}}"));
        TestBackend.await(() -> activity.smsList.size() == 20);

        // Row 2 is the type-0 message. Its intent is passed straight into building the recommended
        // cargo screen, so that screen gets whatever extras the message put there.
        activity.listView.performItemClick(null, 2, 2);
        Intent recommended = CommonTestSupport.nextStarted(activity);
        RecomCargoActivity cargo = Robolectric.buildActivity(RecomCargoActivity.class, recommended).setup().get();
        TestBackend.await(() -> cargo.cargoList.size() == 20);
        loadMore(cargo.listView);
        TestBackend.await(() -> cargo.cargoList.size() == 21);
        pull(cargo.listView);
        TestBackend.await(() -> cargo.cargoList.size() == 20 && cargo.page == 2);
        // Row 1 is cargo 31, the newest recommendation, and it opens the cargo detail while
        // someone is signed in.
        cargo.listView.performItemClick(null, 1, 1);
        Intent detail = CommonTestSupport.nextStarted(cargo);
        assertEquals(CargoDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("31", detail.getStringExtra("CargoId"));
        // Once signed out, the same tap is expected to lead to the login screen instead.
        com.pritatec.shipper.frame.config.AppState.currentUser = null;
        cargo.listView.performItemClick(null, 1, 1);
        assertEquals(com.pritatec.shipper.user.LoginActivity.class.getName(),
                CommonTestSupport.nextStarted(cargo).getComponent().getClassName());
    }
}
