/*
 * Drives UserPresenter calls against a local test backend and checks what arrives at a main-looper
 * Handler, which records one what/obj pair per message. Each test starts a fresh backend and stops
 * it afterwards. awaitReply waits until the nth message has arrived and returns it, so replies are
 * counted in order across the whole test. Covered are a successful and a failed login, a user-info
 * call made with the login's token, the reply to an unknown token clearing the signed-in state,
 * and nothing being sent while the network is reported down.
 */
package com.pritatec.shipper.frame.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.pritatec.shipper.TestBackend;
import com.pritatec.shipper.common.util.NetworkUtils;
import com.pritatec.shipper.common.util.PreferenceUtil;
import com.pritatec.shipper.frame.config.AppState;
import com.pritatec.shipper.user.model.UserInfo;
import com.pritatec.shipper.user.request.UserPresenter;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stub.server.Backend;

/** A request class's call reaches the backend stand-in and its reply comes back to the screen's Handler. */
@RunWith(RobolectricTestRunner.class)
public class BackendRequestTest {

    private Backend backend;
    private Context context;
    /** what and obj of each message the Handler got. */
    private final List<Object[]> replies = new ArrayList<>();
    /**
     * Messages reach this handler only as the main looper runs, so the list grows while the test
     * waits.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            replies.add(new Object[]{msg.what, msg.obj});
        }
    };

    @Before
    public void setUp() {
        backend = TestBackend.start(null);
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        TestBackend.stop(backend);
    }

    /**
     * count is 1-based and cumulative: the third reply of a test is awaitReply(3).
     */
    private Object[] awaitReply(int count) {
        TestBackend.await(() -> replies.size() >= count);
        return replies.get(count - 1);
    }

    @Test
    public void loginGivesUserAndTokenOrTheServersError() throws Exception {
        Backend.Account account = backend.addAccount("13800138000", "secret1", 1);

        new UserPresenter(context, handler).requestLogin("13800138000", "secret1");
        Object[] reply = awaitReply(1);
        // A successful login replies with what 101 and the raw JSON text as obj.
        assertEquals(101, reply[0]);
        JSONObject result = new JSONObject((String) reply[1]);
        assertEquals("13800138000", result.getJSONObject("user").getString("userPhone"));
        assertEquals(account.userId, result.getJSONObject("user").getInt("userId"));
        String token = result.getString("accessToken");
        assertFalse(token.isEmpty());

        // the token opens the account's services
        PreferenceUtil.putString(context, "access_token", token);
        // No token is passed here; the test expects the call to use the one just stored under
        // access_token.
        new UserPresenter(context, handler).requestUserInfo();
        reply = awaitReply(2);
        // User info replies with what 11 and a parsed UserInfo as obj.
        assertEquals(11, reply[0]);
        assertEquals("13800138000", ((UserInfo) reply[1]).getUserPhone());

        new UserPresenter(context, handler).requestLogin("13800138000", "wrong");
        reply = awaitReply(3);
        // A failed login replies with the negated code -101, and obj is the server's message text.
        assertEquals(-101, reply[0]);
        assertEquals("密码错误", reply[1]);
    }

    @Test
    public void unknownTokenReplyLogsOut() {
        UserInfo user = new UserInfo();
        user.userId = 7;
        // Stale sign-in state is set in three places, so the test can check that each one is
        // cleared.
        AppState.currentUser = user;
        AppState.userId = "stale-token";
        PreferenceUtil.putString(context, "access_token", "stale-token");

        new UserPresenter(context, handler).requestUserInfo();
        Object[] reply = awaitReply(1);

        assertEquals(-101, reply[0]);
        assertEquals("登录已失效，请重新登录", reply[1]);
        assertNull(AppState.currentUser);
        assertTrue(AppState.userId.isEmpty());
        // The token key is reset to an empty string rather than removed, because a removed key
        // would return the null default here.
        assertEquals("", PreferenceUtil.getString(context, "access_token", null));
        assertFalse(AppState.isLoggedIn());
        // and the stand-in is told
        TestBackend.await(() -> backend.served().contains("user/getUserLogout"));
    }

    @Test
    public void withoutNetworkNothingIsSent() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, refresh stores false in AppState.networkConnected, which the
        // request then checks.
        shadowOf(manager).setActiveNetworkInfo(null);
        NetworkUtils.refresh(context);
        assertFalse(AppState.networkConnected);

        new UserPresenter(context, handler).requestLogin("13800138000", "secret1");
        // Draining the main looper ensures any queued reply would have been handled before the
        // list is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(replies.isEmpty());
        // The backend logged no request at all, so the call stopped before sending.
        assertTrue(backend.served().isEmpty());
    }
}
