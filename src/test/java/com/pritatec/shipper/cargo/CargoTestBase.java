/*
 * Sets up every cargo test: builds 26 cargo records for user 1 as JSON, starts the test backend
 * with them, and opens the shipped database so the pickers can read it. The helpers then sign in a
 * new account, put templates or the signed-in user's own cargo straight into CargoEndpoints state,
 * press dialog buttons and drive the list's pull and footer. Subclasses check results by reading
 * the same backend state. tearDown stops the backend and clears the user fields in AppState, so
 * the next test starts signed out.
 */
package com.pritatec.shipper.cargo;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.pritatec.shipper.TestBackend;
import com.pritatec.shipper.common.util.PreferenceUtil;
import com.pritatec.shipper.common.view.CListView;
import com.pritatec.shipper.frame.config.AppState;
import com.pritatec.shipper.frame.db.DaoFactory;
import com.pritatec.shipper.frame.log.AppInitializer;
import com.pritatec.shipper.user.event.UserSession;
import com.pritatec.shipper.user.model.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import stub.server.Backend;
import stub.server.CargoEndpoints;

/** Shared start of the cargo jobs' tests: the backend stand-in with other shippers' cargo, sign-in, dialogs. */
public abstract class CargoTestBase {

    /**
     * Created in setUp and stopped in tearDown; subclasses read its state to see what the app
     * sent.
     */
    protected Backend backend;

    @Before
    public void setUp() {
        // cargo other shippers published: 25 from Beijing to Shanghai, one from Guangzhou
        StringBuilder seed = new StringBuilder("{\"cargo\":[");
        // Ids 9000 to 9024 carry amounts "1" to "25". These 25 rows are more than one page of 20,
        // so SearchCargoTest gets a second page of 5.
        for (int i = 0; i < 25; i++) {
            seed.append(cargoJson(9000 + i, "北京", 110105, "310101", String.valueOf(i + 1))).append(',');
        }
        // The last element gets no trailing comma, which keeps the JSON valid. Its source code
        // 440103 is outside start code 11, so the Beijing search leaves it out and finds 25
        // matches.
        seed.append(cargoJson(9100, "广州", 440103, "310101", "3")).append("]}");
        backend = TestBackend.start(seed.toString());
        // This runs after the backend starts, so the activities can use both the database and the
        // backend.
        initDatabase();
    }

    @After
    public void tearDown() {
        TestBackend.stop(backend);
        // login writes these static fields, and they outlive a single test, so they are reset
        // here; publishLoggedOutPromptsLogin needs them empty.
        AppState.currentUser = null;
        AppState.userId = "";
    }

    /**
     * The destination is always 上海, the status is always 1 and the expiry is far off, so no record
     * is treated as expired. dstCode is inserted without quotes, so it is a JSON number like
     * srcCode. The resend minute is 10 + id % 50, which stays between 10 and 59 for non-negative
     * ids: id 9000 gives minute 10, 9024 gives 34 and 7001 gives 11.
     */
    protected static String cargoJson(int id, String src, int srcCode, String dstCode, String amount) {
        return "{\"cargoId\":" + id + ",\"userId\":1,\"cargoSrcPlace\":\"" + src + "\",\"cargoSrcCode\":" + srcCode
                + ",\"cargoDstPlace\":\"上海\",\"cargoDstCode\":" + dstCode + ",\"cargoCategory\":\"普货\",\"cargoAmount\":\""
                + amount + "\",\"cargoUnitName\":\"吨\",\"cargoCompanyPhone1\":\"139-0000-1234\",\"cargoResendTime\":\"2026-12-01 10:"
                + (10 + id % 50) + ":00\",\"cargoExpiryTime\":\"2099-01-01 23:59:59\",\"cargoStatus\":1}";
    }

    /** Copies the shipped database in and opens it, as the app's start does (the pickers read it). */
    private static void initDatabase() {
        AppInitializer.checkDatabase(RuntimeEnvironment.getApplication());
        AppState.init(RuntimeEnvironment.getApplication());
        DaoFactory.initDatabase(RuntimeEnvironment.getApplication());
    }

    /**
     * backend.nextId() makes each phone number distinct when one test signs in more than once.
     * verified sets both validation statuses to 2; otherwise both are 0.
     */
    protected Backend.Account login(boolean verified) {
        Backend.Account account = backend.addAccount("1380000" + backend.nextId(), "secret", 1);
        account.userName = "张三";
        account.idValidationStatus = account.companyValidationStatus = verified ? 2 : 0;
        // A Gson round trip copies the account's fields into the app's UserInfo model by matching
        // field names.
        UserInfo user = backend.gson().fromJson(backend.gson().toJson(account), UserInfo.class);
        String token = backend.issueToken(account);
        UserSession.login(RuntimeEnvironment.getApplication(), user, token);
        AppState.currentUser = user;
        // The app reads the token from UserSession, from AppState.userId and from the
        // "access_token" preference, so all three are set to the same value.
        AppState.userId = token;
        PreferenceUtil.putString(RuntimeEnvironment.getApplication(), "access_token", token);
        return account;
    }

    /**
     * Stores the template in backend state under md5Id, which puts it in the template picker's
     * list. Only the destination name changes between calls; truck type 3, length 9.6 and remark
     * 易碎 feed PublishCargoTest's md5 check.
     */
    protected CargoEndpoints.Template template(Backend.Account owner, String md5Id, String dst) {
        CargoEndpoints.Template template = new CargoEndpoints.Template();
        template.md5Id = md5Id;
        template.userId = owner.userId;
        template.cargoSrcPlace = "北京";
        template.cargoSrcCode = "110105";
        template.cargoDstPlace = dst;
        template.cargoDstCode = "310101";
        template.cargoCategory = "普货";
        template.cargoAmount = "12";
        template.cargoUnitName = "吨";
        template.cargoTruckTypeCode = "3";
        template.cargoTruckLength = "9.6";
        template.cargoTruckNum = "1";
        template.cargoRemarks = "易碎";
        template.cargoInsertTime = Backend.now();
        CargoEndpoints.state(backend).templates.put(md5Id, template);
        return template;
    }

    /**
     * Reuses the seed JSON with source 天津 and amount "8", then sets the owner's userId so the
     * cargo appears in that user's own list. That is the source of the "普货  8吨" that MyCargoTest
     * reads.
     */
    protected CargoEndpoints.Cargo ownCargo(Backend.Account owner, int id) {
        CargoEndpoints.Cargo cargo = backend.gson().fromJson(cargoJson(id, "天津", 120101, "310101", "8"),
                CargoEndpoints.Cargo.class);
        cargo.userId = owner.userId;
        CargoEndpoints.state(backend).cargo.add(cargo);
        return cargo;
    }

    /**
     * Works only for AlertDialogs, because of the cast. The await's condition holds at once, so
     * callers wait for their own outcome afterwards.
     */
    protected static void click(Dialog dialog, int which) {
        ((AlertDialog) dialog).getButton(which).performClick();
        TestBackend.await(() -> true);
    }

    /** Back at the top of the list (the header row in view), a pull down far enough to refresh. */
    protected static void pull(CListView list) {
        // The large negative scroll reaches the top from any position, which brings the header
        // into view before the pull.
        list.scrollListBy(-100000);
        long now = SystemClock.uptimeMillis();
        // All three events share one timestamp. Down at y=10 and up at y=400 make a 390-pixel
        // pull.
        list.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        list.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, 400, 0));
        list.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 400, 0));
    }

    /** The list's footer: tapped to load more, it reads "点击加载更多" while idle. */
    protected static TextView footer(CListView list) {
        // The footer is the adapter's last position. A null convertView makes the adapter build
        // the row anew.
        return TestBackend.find(list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list), TextView.class,
                "点击加载更多");
    }
}
