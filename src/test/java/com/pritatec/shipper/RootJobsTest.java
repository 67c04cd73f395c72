/*
 * Robolectric tests that drive the app's start-up, splash, guide, main screen, push handling, call
 * handling, updates, SMS codes, crash handling and shake sharing through its real Android
 * components against a local backend from TestBackend. Static state lives across tests in one JVM,
 * so start clears the shared listener lists and session fields and reruns the Application's
 * onCreate, and stop silences each main screen's banner and shuts the backend down. The helpers
 * work as a set: backend and login seed the server and the saved session, idle drains the main
 * looper after each action, next and assertOpens read what an action started, and push wraps a
 * message in the JPush extras the receiver reads.
 */
package com.pritatec.shipper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.SensorEvent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pritatec.shipper.cargo.CargoListActivity;
import com.pritatec.shipper.cargo.DeliverCargoActivity;
import com.pritatec.shipper.cargo.MyCargoListActivity;
import com.pritatec.shipper.common.CommonWebViewActivity;
import com.pritatec.shipper.common.SystemSmsActivity;
import com.pritatec.shipper.common.util.CrashHandler;
import com.pritatec.shipper.common.util.JsonUtil;
import com.pritatec.shipper.common.util.PreferenceUtil;
import com.pritatec.shipper.frame.config.AppState;
import com.pritatec.shipper.frame.config.StoragePaths;
import com.pritatec.shipper.frame.log.AppInitializer;
import com.pritatec.shipper.frame.log.AppVersion;
import com.pritatec.shipper.frame.service.PushMessageReceiver;
import com.pritatec.shipper.frame.service.UpgradeService;
import com.pritatec.shipper.order.DepositSuccessActivity;
import com.pritatec.shipper.user.LoginActivity;
import com.pritatec.shipper.user.RetrievePasswordActivity;
import com.pritatec.shipper.user.UserInfoActivity;
import com.pritatec.shipper.user.event.UserSession;
import com.pritatec.shipper.user.model.UserInfo;

import com.sun.net.httpserver.HttpServer;
import com.umeng.socialize.bean.PlatformEntry;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.ShareResult;
import com.umeng.socialize.controller.ShareController;
import com.umeng.socialize.sensor.ShakeListener;
import com.umeng.socialize.sensor.UMSensor;
import com.umeng.socialize.sensor.beans.ShakeMessage;
import com.umeng.socialize.sensor.beans.ShakeMsgType;
import com.umeng.socialize.sensor.shake.ShakeShareDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import stub.server.Backend;
import stub.server.UserEndpoints;

/** The start, the splash, the guide, the main shell with its three pages, push, calls and updates. */
@RunWith(RobolectricTestRunner.class)
public class RootJobsTest {
    /**
     * The Robolectric application; start reruns its onCreate so each test sees the start-up work
     * of a new process.
     */
    private Application app;
    /**
     * Stays null in tests that never call backend(); stop hands whatever it holds to
     * TestBackend.stop.
     */
    private Backend backend;
    /**
     * Every MainActivity built through mainScreen, so stop can reach the home page of each one.
     */
    private final List<MainActivity> opened = new ArrayList<>();

    @Before
    public void start() {
        app = RuntimeEnvironment.getApplication();
        // These static lists and fields outlive a test, so listeners registered by earlier screens
        // would otherwise react to this test's broadcasts and session changes.
        PushMessageReceiver.messageListeners.clear();
        PushMessageReceiver.networkListeners.clear();
        UserSession.listeners.clear();
        // With no current user and an empty id, each test starts logged out unless it calls login.
        AppState.currentUser = null;
        AppState.userId = "";
        // a fresh process: the Application named in the manifest does the start-up work
        AppInitializer.initialized = false;
        app.onCreate();
    }

    @After
    public void stop() {
        // the banner's timer outlives the test where a process end would stop it: its late ticks
        // would lay out this test's screen while the next test sets up, so they go nowhere
        for (MainActivity main : opened) {
            // pages is empty when the activity never attached its fragments. Index 0 is the home
            // page. A plain Handler keeps the default handleMessage, so any message that later
            // reaches autoPlayHandler does nothing.
            if (!main.pages.isEmpty()) {
                ((HomeFragment) main.pages.get(0)).autoPlayHandler = new Handler(Looper.getMainLooper());
            }
        }
        TestBackend.stop(backend);
        // The location property set by the search test would otherwise leak a fix into later tests
        // in this JVM.
        System.clearProperty("baidu.location");
    }

    /**
     * The seed goes unchanged to TestBackend.start: null in most tests, a JSON object in the
     * update test that offers a newer app version.
     */
    private void backend(String seed) {
        backend = TestBackend.start(seed);
    }

    /**
     * Both validation statuses become 2 when verified and 0 otherwise, and the home tiles and the
     * user page gate on them. The token is returned so a test can revoke it on the server.
     */
    private String login(boolean verified) {
        Backend.Account account = backend.addAccount("13800000001", "secret", 1);
        account.idValidationStatus = verified ? 2 : 0;
        account.companyValidationStatus = verified ? 2 : 0;
        String token = backend.issueToken(account);
        // The account goes through the backend's Gson and back into UserInfo, so the session holds
        // only what the server's JSON carries.
        UserSession.login(app, JsonUtil.fromJson(backend.gson().toJson(account), UserInfo.class), token);
        return token;
    }

    private static void idle() {
        // Runs every task already due on the main looper without moving the clock, so work posted
        // by a click or broadcast has happened before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent next() {
        // Pops the oldest started activity from the queue, so each call consumes one and returns
        // null once none are left.
        return shadowOf(app).getNextStartedActivity();
    }

    private void assertOpens(Class<?> screen) {
        Intent intent = next();
        assertNotNull("nothing opened, expected " + screen.getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    private MainActivity main() {
        return mainScreen().get();
    }

    private ActivityController<MainActivity> mainScreen() {
        // setup() carries the activity through create, start and resume. The idle afterwards lets
        // the work it posts run.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        opened.add(controller.get());
        idle();
        return controller;
    }

    private static void click(View root, int id) {
        // Idling after the click lets handlers posted by the click run before the caller checks
        // the screen.
        root.findViewById(id).performClick();
        idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private void push(String action, String message) {
        // For example, push(action, "{\"type\":0,\"contentObj\":{}}") sends the extra
        // {"pritatec_sys_message":{"type":0,"contentObj":{}}}. setPackage limits delivery to this
        // app's receivers.
        app.sendBroadcast(new Intent(action).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"pritatec_sys_message\":" + message + "}"));
        idle();
    }

    @Test
    public void startSetsUpTheAppAndChecksTheSavedSession() {
        // A database file with content shows that start-up opened and created pritatec_db.
        assertTrue(app.getDatabasePath("pritatec_db").length() > 0);
        assertTrue(new File(StoragePaths.crashDir).isDirectory());
        assertNotNull(AppState.cache);
        assertTrue(AppState.networkConnected);
        assertTrue(ImageLoader.getInstance().isInited());
        assertSame(CrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());

        backend(null);
        // login saves the token in preferences. Clearing currentUser afterwards leaves only that
        // saved copy, as after a restart.
        String token = login(false);
        AppState.currentUser = null; // the process ends; the session stays saved
        List<Integer> states = new ArrayList<>();
        // Records each state value UserSession reports, so the wait below can see the login (0)
        // from the user page's refresh.
        com.pritatec.shipper.user.event.UserStateListener listener = states::add;
        UserSession.listeners.add(listener);
        // The finally removes the listener even when the wait fails, so it does not keep
        // collecting states for the rest of this test.
        try {
            main();
            assertTrue("the saved session is restored", AppState.isLoggedIn());
            // the check, and the user page's refresh that logs in (0) with the server's user: late, that
            // refresh would undo the logout below, where a real process end drops it
            TestBackend.await(() -> backend.served().contains("user/checkLoginStatus") && states.contains(0));
        } finally {
            UserSession.listeners.remove(listener);
        }
        assertTrue(AppState.isLoggedIn());

        // a session the server no longer knows is ended
        AppState.currentUser = null;
        // Once the server rejects the token, the next main screen's status check must end the
        // session and empty the saved token.
        backend.revokeToken(token);
        main();
        TestBackend.await(() -> !AppState.isLoggedIn());
        // The default is also the empty string, so this passes whether the key was emptied or
        // removed.
        assertEquals("", PreferenceUtil.getString(app, "access_token", ""));
    }

    @Test
    public void splashOpensTheGuideOnFirstRunAndAfterAnUpdateElseTheMainScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // idleFor advances the looper clock: at 2.9 s the splash has opened nothing, and by 3.1 s
        // it has opened the guide, which puts its delay between the two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        // With no preferences written yet, the run counts as a first run.
        assertNull(next());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertOpens(GuideActivity.class);
        assertTrue(splash.isFinishing());

        int version = AppVersion.getVersionCode(app);
        // is_first false with the stored version equal to the installed one is the only case here
        // that leads to the main screen.
        PreferenceUtil.putBoolean(app, "is_first", false);
        PreferenceUtil.putInt(app, "version_code", version);
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertOpens(MainActivity.class);

        // A stored version one below the installed one counts as an update, so the guide shows
        // again.
        PreferenceUtil.putInt(app, "version_code", version - 1);
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertOpens(GuideActivity.class);
    }

    @Test
    public void guideStartButtonOnTheLastPageOpensTheMainScreenOrOnlyCloses() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        idle();
        View start = guide.findViewById(R.id.btn_start);
        // The start button is laid out but hidden until the last page.
        assertEquals(View.INVISIBLE, start.getVisibility());
        ((ViewGroup) guide.findViewById(R.id.ll_bottom)).getChildAt(3).performClick();
        idle();
        assertEquals(3, guide.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, start.getVisibility());
        start.performClick();
        assertOpens(MainActivity.class);
        assertTrue("Back from the main screen doesn't return to the guide", guide.isFinishing());
        // These two preferences are what the splash reads. After this click, the splash's second
        // case in the test above leads to the main screen.
        assertFalse(PreferenceUtil.getBoolean(app, "is_first", true));
        assertEquals(AppVersion.getVersionCode(app), PreferenceUtil.getInt(app, "version_code", 0));

        // opened from About
        guide = Robolectric.buildActivity(GuideActivity.class,
                new Intent(app, GuideActivity.class).putExtra("flag", true)).setup().get();
        idle();
        guide.findViewById(R.id.btn_start).performClick();
        assertTrue(guide.isFinishing());
        assertNull(next());
    }

    @Test
    public void mainScreenTabsSpeechToggleMenuAndTheBackRule() throws Exception {
        backend(null);
        login(false);
        MainActivity main = main();
        // The third indicator selects page index 2.
        click(main.getWindow().getDecorView(), R.id.id_indicator_three);
        assertEquals(2, main.viewPager.getCurrentItem());

        // The speech toggle changes three things at once: the button label, the saved is_tts_on
        // preference and AppState.ttsEnabled.
        click(main.getWindow().getDecorView(), R.id.btn_sound);
        assertEquals("播报已关闭", main.ttsButton.getText().toString());
        assertFalse(PreferenceUtil.getBoolean(app, "is_tts_on", true));
        assertFalse(AppState.ttsEnabled);

        // login(false) left the user unverified, so the order menu shows the verification dialog
        // instead of opening a screen.
        shadowOf(main).clickMenuItem(R.id.menu_my_order);
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing()); // verification first
        assertNull(next());

        // Back: first page one, then leave on a second Back within 2 s
        main.onBackPressed();
        // Back on any page but the first returns to page 0 without prompting to leave.
        assertEquals(0, main.viewPager.getCurrentItem());
        main.onBackPressed();
        assertEquals("再按一次退出示例物流", ShadowToast.getTextOfLatestToast());
        // The two-second window is measured on the wall clock, which Robolectric's looper does not
        // control, so only a real sleep puts the third Back outside it.
        Thread.sleep(2100); // the rule counts wall-clock time
        main.onBackPressed(); // too late: asks again
        main.onBackPressed();
        List<Map<String, Object>> operations = UserEndpoints.state(backend).operations;
        // The server must record exactly two operations, in this order. The extra 300 ms checks
        // that no third one arrives late.
        TestBackend.await(() -> operations.size() == 2);
        Thread.sleep(300);
        assertEquals(2, operations.size());
        assertEquals(1, operations.get(0).get("operateType"));
        assertEquals(2, operations.get(1).get("operateType"));
    }

    @Test
    public void pushSetsTheBadgesOnceAndOpeningTheTabClearsIt() {
        MainActivity main = main();
        View screen = main.getWindow().getDecorView();
        // A received notification of type 0 raises both the third tab's badge and the message
        // badge, and saves the message dot in preferences.
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"type\":0,\"contentObj\":{}}");
        assertEquals("1", text(screen, R.id.tv_dot_3));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_dot_3).getVisibility());
        assertEquals("1", text(screen, R.id.tv_dot_message));
        assertTrue(PreferenceUtil.getBoolean(app, "iv_dot_message", false));

        // opening the notification shows the messages without counting it again
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"type\":0,\"contentObj\":{}}");
        assertOpens(SystemSmsActivity.class);
        // Opening the same notification shows SystemSmsActivity but leaves the count at 1, so a
        // notification is counted only when it is received.
        assertEquals("1", text(screen, R.id.tv_dot_3));
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"type\":1,\"contentObj\":{}}");
        // Types 0 and 1 add to the same badge count.
        assertEquals("2", text(screen, R.id.tv_dot_3));

        click(screen, R.id.id_indicator_three);
        // Opening the third tab hides its badge.
        assertEquals(View.GONE, screen.findViewById(R.id.tv_dot_3).getVisibility());
    }

    @Test
    public void openedNotificationsOpenTheirScreenAndANetworkChangeShowsTheBar() {
        MainActivity main = main();
        // An opened type 1 message carries its own url and title, and the web view gets the title
        // as an extra.
        push(JPushInterface.ACTION_NOTIFICATION_OPENED,
                "{\"type\":1,\"url\":\"http://localhost/notice\",\"title\":\"公告\",\"contentObj\":{}}");
        Intent notice = next();
        assertEquals(CommonWebViewActivity.class.getName(), notice.getComponent().getClassName());
        assertEquals("公告", notice.getStringExtra("title"));
        push(JPushInterface.ACTION_NOTIFICATION_OPENED,
                "{\"type\":2,\"contentObj\":{\"orderType\":2,\"orderSerialNumber\":\"D100\"}}");
        Intent deposit = next();
        assertEquals(DepositSuccessActivity.class.getName(), deposit.getComponent().getClassName());
        assertEquals("D100", deposit.getStringExtra("serialNumber"));

        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the connectivity broadcast below must clear networkConnected and
        // show the bar at the top of the main screen.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE").setPackage(app.getPackageName()));
        idle();
        assertFalse(AppState.networkConnected);
        assertEquals(View.VISIBLE, main.findViewById(R.id.net_status_bar_top).getVisibility());
    }

    @Test
    public void homeTilesKeepTheirLoginAndVerificationGates() throws Exception {
        ActivityController<MainActivity> controller = mainScreen();
        MainActivity main = controller.get();
        View screen = main.getWindow().getDecorView();
        // Logged out, the cargo tile leads to login.
        click(screen, R.id.layout_main_cargo);
        assertOpens(LoginActivity.class);

        // the banner dots
        ((ViewGroup) screen.findViewById(R.id.ll_bottom)).getChildAt(2).performClick();
        idle();
        ViewPager banner = (ViewPager) screen.findViewById(R.id.viewpager);
        assertEquals(2, banner.getCurrentItem());
        // Page 2 is where the banner handler wraps, so the next 5 s tick returns it to page 0.
        TestBackend.await(() -> banner.getCurrentItem() == 0); // turns every 5 s, after the last the first

        backend(null);
        login(false);
        click(screen, R.id.layout_main_send);
        // Logged in but unverified, the send tile shows a dialog and opens nothing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNull(next());
        // Setting both statuses to 2 on the live user passes the gate without a new login.
        AppState.currentUser.setIdValidationStatus((short) 2);
        AppState.currentUser.setCompanyValidationStatus((short) 2);
        click(screen, R.id.layout_main_send);
        assertOpens(DeliverCargoActivity.class);
        click(screen, R.id.layout_main_cargo);
        // Logged in, the same cargo tile that led to login now opens the user's own cargo list.
        assertOpens(MyCargoListActivity.class);

        // closed, the main screen turns no more banner pages
        controller.pause().stop().destroy();
        // Read after destroy: the timer was cancelled there, so after 5.5 s, longer than one 5 s
        // period, no page-turn message (101) may be waiting.
        Handler pages = ((HomeFragment) main.pages.get(0)).autoPlayHandler;
        Thread.sleep(5500);
        assertFalse(pages.hasMessages(101));
    }

    @Test
    public void searchPageSearchesCargoWithThePickedPlacesAndSwaps() {
        // The app reads this comma-separated property as its location fix, and stop clears it.
        System.setProperty("baidu.location", "22.5405,113.9345,广东省,深圳市,南山区");
        MainActivity main = main();
        // the fix that the main screen asks for comes a moment later and fills the start
        TestBackend.awaitFix();
        click(main.getWindow().getDecorView(), R.id.id_indicator_two);
        SearchFragment search = (SearchFragment) main.pages.get(1);
        assertEquals("广东省深圳市", text(search.getView(), R.id.tv_start));
        assertEquals("4403", search.startCode);
        // Request 500 is the start picker and 501 the end picker. -1 is Activity.RESULT_OK. Each
        // result carries a JSON list of places with a name and a code.
        search.onActivityResult(500, -1, new Intent().putExtra("json", "[{\"name\":\"广东省深圳市\",\"code\":\"4403\"}]"));
        search.onActivityResult(501, -1, new Intent().putExtra("json",
                "[{\"name\":\"北京市\",\"code\":\"1100\"},{\"name\":\"上海市\",\"code\":\"3100\"}]"));
        View page = search.getView();
        // Several end places are joined with commas, both the names shown here and the codes sent
        // below as "1100,3100".
        assertEquals("北京市,上海市", text(page, R.id.tv_end));
        click(page, R.id.btn_search);
        Intent intent = next();
        assertEquals(CargoListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("4403", intent.getStringExtra("startCode"));
        assertEquals("1100,3100", intent.getStringExtra("endCode"));

        // After the swap, the first end place becomes the start and the old start becomes the end.
        click(page, R.id.btn_switch);
        assertEquals("北京市", text(page, R.id.tv_start));
        assertEquals("广东省深圳市", text(page, R.id.tv_end));
    }

    @Test
    public void userCentreShowsTheProfileFromTheStandInAndSharesTheApp() {
        backend(null);
        MainActivity main = main();
        View screen = main.getWindow().getDecorView();
        // Logged out, the collection row leads to login.
        click(screen, R.id.layout_collection);
        assertOpens(LoginActivity.class);

        login(true);
        // The server's copy changes after login, so the new number can only reach the page through
        // the refresh that onResume starts.
        backend.accountByPhone("13800000001").userPhone = "13800000002"; // changed elsewhere
        main.pages.get(2).onResume();
        TestBackend.await(() -> "13800000002".equals(text(screen, R.id.tv_name)));
        // The auth icon shows because login(true) set both validation statuses to 2.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_auth_status).getVisibility());

        click(screen, R.id.layout_share);
        PopupWindow board = shadowOf(app).getLatestPopupWindow();
        assertTrue(board.isShowing());
        // Picking a platform closes the board and reports success in a toast.
        board.getContentView().findViewById(R.id.wechat).performClick();
        idle();
        assertFalse(board.isShowing());
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void callsStopSpeechAndIdleRestoresIt() {
        // the broadcasts that the host sends to the receiver in the manifest
        app.sendBroadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL).setPackage(app.getPackageName())
                .putExtra(Intent.EXTRA_PHONE_NUMBER, "10086"));
        idle();
        assertFalse(AppState.ttsEnabled);

        // The phone-state broadcast comes before the call-state changes below, as on a device.
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).setPackage(app.getPackageName()));
        idle();
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // The call going back to idle restores speech only while the is_tts_on preference allows
        // it. A ringing call turns it off again.
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE);
        idle();
        assertTrue(AppState.ttsEnabled);
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING, "10086");
        idle();
        assertFalse(AppState.ttsEnabled);

        // with speech turned off in the settings, idle leaves it off
        PreferenceUtil.putBoolean(app, "is_tts_on", false);
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE);
        idle();
        assertFalse(AppState.ttsEnabled);
    }

    @Test
    public void updateIsOfferedDownloadedAndHandedToTheInstaller() throws Exception {
        // 5000 zero bytes, sent with their exact length so the test can compare file sizes.
        byte[] apk = new byte[5000];
        // Port 0 lets the system choose a free loopback port, which the URL below reads back.
        HttpServer files = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        files.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, apk.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(apk);
            }
        });
        files.createContext("/gone", exchange -> {
            // A length of -1 tells HttpServer that the response has no body.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        files.start();
        try {
            String url = "http://127.0.0.1:" + files.getAddress().getPort() + "/shipper-2.apk";
            // The backend offers a version one above the installed one, so the main screen shows
            // the update dialog.
            backend("{\"appVersion\":{\"appVersionId\":\"" + (AppVersion.getVersionCode(app) + 1)
                    + "\",\"appDownloadUrl\":\"" + url + "\",\"updateShowUrl\":\"about:blank\"}}");
            main();
            TestBackend.await(() -> ShadowDialog.getLatestDialog() != null);
            Dialog offer = ShadowDialog.getLatestDialog();
            click(offer.getWindow().getDecorView(), R.id.btn_update_app);
            Intent service = shadowOf(app).getNextStartedService();
            assertEquals(UpgradeService.class.getName(), service.getComponent().getClassName());

            // The intent from the dialog's click runs the service with start id 1.
            Robolectric.buildService(UpgradeService.class, service).create().startCommand(0, 1);
            TestBackend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
            Intent install = next();
            assertEquals("application/vnd.android.package-archive", install.getType());
            // The saved file takes its name from the last segment of the download URL,
            // shipper-2.apk.
            File file = new File(install.getData().getPath());
            assertEquals("shipper-2.apk", file.getName());
            assertEquals(apk.length, Files.size(file.toPath()));

            // a download that fails takes its notification down and stops the service
            UpgradeService failed = Robolectric.buildService(UpgradeService.class,
                    new Intent(service).putExtra("url", url.replace("shipper-2", "gone"))).create().startCommand(0, 2).get();
            TestBackend.await(() -> shadowOf(failed).isStoppedBySelf());
        } finally {
            files.stop(0);
        }
    }

    @Test
    public void smsWithACodeFillsTheScreenThatWaitsForIt() {
        RetrievePasswordActivity screen = Robolectric.buildActivity(RetrievePasswordActivity.class).setup().get();
        app.sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED").setPackage(app.getPackageName())
                .putExtra("pdus", new Object[] {smsPdu("10690000", "【示例物流】您的验证码是482913，5分钟内有效")}));
        idle();
        assertEquals("482913", text(screen.getWindow().getDecorView(), R.id.et_code));
    }

    /** A received SMS (3GPP SMS-DELIVER, UCS-2 text) as the radio hands it over. */
    private static byte[] smsPdu(String from, String text) {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        pdu.write(0); // no service centre
        pdu.write(0x04); // SMS-DELIVER
        // The address length counts digits, not bytes: "10690000" gives 8.
        pdu.write(from.length());
        // Type-of-address byte for the sender number.
        pdu.write(0x81);
        // An odd number of digits is padded with F to fill the last byte.
        String digits = from.length() % 2 == 1 ? from + "F" : from;
        for (int i = 0; i < digits.length(); i += 2) {
            // Each byte holds two digits, the second one in the high nibble: "10690000" becomes
            // 0x01, 0x96, 0x00, 0x00.
            pdu.write(Integer.parseInt("" + digits.charAt(i + 1) + digits.charAt(i), 16));
        }
        pdu.write(0); // protocol
        pdu.write(0x08); // UCS-2
        pdu.write(new byte[] {0x62, 0x21, 0x51, 0x21, 0x00, 0x00, 0x23}, 0, 7); // time stamp
        // UCS-2 text is written as UTF-16BE, and the length byte counts octets. The test's 25
        // characters give 50. write(int) keeps only the low 8 bits, so the body must stay under
        // 256 bytes.
        byte[] body = text.getBytes(StandardCharsets.UTF_16BE);
        pdu.write(body.length);
        pdu.write(body, 0, body.length);
        return pdu.toByteArray();
    }

    @Test
    public void crashIsWrittenToTheCrashFolderSentAndTheAppRestarted() throws Exception {
        // The backend receives the uploaded crash log.
        backend(null);
        // Mounted external storage is the condition for writing the report file that is checked
        // below.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Intent[] restart = new Intent[1];
        // the handler ends the process right after it restarts the app: the host's start of the
        // activity is where the test takes over (any Java version, no security manager)
        CrashHandler.getInstance().init(new ContextWrapper(app) {
            @Override
            public void startActivity(Intent intent) {
                restart[0] = intent;
                // A per-thread handler takes precedence over the default one, so the exception
                // thrown next goes to this no-op instead of back into CrashHandler.
                Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> { });
                throw new IllegalStateException("process end held back by the test");
            }
        });
        // Uncaught on its own thread, the exception reaches the default handler, which start-up
        // set to CrashHandler.
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("boom in a worker");
        });
        worker.start();
        List<String> logs = UserEndpoints.state(backend).logs;
        // Both the upload and the restart have to happen before the checks. The restart is a start
        // of SplashActivity.
        TestBackend.await(() -> !logs.isEmpty() && restart[0] != null);
        assertEquals(SplashActivity.class.getName(), restart[0].getComponent().getClassName());
        assertTrue(logs.get(0).contains("boom in a worker"));
        File[] reports = new File(StoragePaths.crashDir).listFiles();
        // Exactly one report in the crash folder, holding the worker's message.
        assertEquals(1, reports.length);
        assertTrue(new String(Files.readAllBytes(reports[0].toPath()), StandardCharsets.UTF_8)
                .contains("boom in a worker"));
    }

    @Test
    public void shakeDialogSharesTheScreenshotAndTextToTheChosenPlatform() {
        MainActivity main = main();
        ShareController controller = new ShareController();
        // The controller's config lists both platforms the dialog is given below.
        controller.getConfig().getPlatforms().add(new PlatformEntry("SINA", 0, 0));
        controller.getConfig().getPlatforms().add(new PlatformEntry("SMS", 0, 0));
        ShareResult[] shared = new ShareResult[1];
        Bitmap screenshot = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // opened as the share SDK's shake sensor opens it over the current screen
        ShakeShareDialog dialog = new ShakeShareDialog(main, new ShakeMessage(ShakeMsgType.SCRSHOT, "摇一摇分享")) { };
        dialog.setShareController(controller);
        dialog.setPlatforms(new ArrayList<>(Arrays.asList(SHARE_MEDIA.SINA, SHARE_MEDIA.SMS)));
        dialog.setScreenshot(screenshot);
        // Only onComplete matters here: it keeps the result so the test can read the platform and
        // the text that were shared.
        dialog.setListener(new ShakeListener() {
            public void onShake() { }
            public void onSensorChanged(SensorEvent event) { }
            public void onButtonClick(UMSensor.WhitchButton button) { }
            public void onComplete(SHARE_MEDIA platform, int code, ShareResult result) {
                shared[0] = result;
            }
        });
        dialog.show();
        idle();
        View window = dialog.getWindow().getDecorView();
        assertEquals("摇一摇分享", text(window, R.id.contentEdit));
        // The preview shows the very Bitmap passed in.
        assertSame(screenshot, ((BitmapDrawable) ((ImageView) window.findViewById(R.id.scrshot_previewImg))
                .getDrawable()).getBitmap());
        // The second platform button picks SMS, the second entry in the list set above.
        click(window, R.id.platform_btn2);
        click(window, R.id.shareBt);
        // Sharing closes the dialog and hands the chosen platform and the dialog's text to
        // onComplete.
        assertFalse(dialog.isShowing());
        assertEquals(SHARE_MEDIA.SMS, shared[0].platform);
        assertEquals("摇一摇分享", shared[0].message.text);
    }
}
