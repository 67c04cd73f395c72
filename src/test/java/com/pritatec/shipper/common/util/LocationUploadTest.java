/*
 * Checks that a position fix is posted to the test backend for the signed-in account, and that a
 * second fix within the upload interval updates only the locally kept location. The test starts a
 * backend, issues a token for a new account and stores it in preferences. It then sets the system
 * property the fix is read from, requests a fix and waits for it before checking what the server
 * received. The teardown clears that property and stops the backend, so later tests start without
 * either.
 */
package com.pritatec.shipper.common.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.pritatec.shipper.TestBackend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.server.Backend;
import stub.server.CommonEndpoints;

/** While someone is signed in, the location tracker sends the position to the server, at most every 30 minutes. */
@RunWith(RobolectricTestRunner.class)
public class LocationUploadTest {
    private Backend backend;

    @After
    public void tearDown() {
        System.clearProperty("baidu.location");
        TestBackend.stop(backend);
    }

    @Test
    public void signedInPositionIsSentOncePerHalfHour() {
        backend = TestBackend.start(null);
        final Backend.Account account = backend.addAccount("13900000001", "secret1", 1);
        String token = backend.issueToken(account);
        Context app = RuntimeEnvironment.getApplication();
        LocationUtil.init(app);
        // one process holds one context; the tracker keeps the one it was started with
        PreferenceUtil.putString(app, "access_token", token);
        // Writing the token through both contexts ensures the tracker finds it whichever context
        // it reads preferences from.
        PreferenceUtil.putString(LocationUtil.appContext, "access_token", token);
        // A last upload time of 0 puts the half-hour window long in the past, so the first fix is
        // sent.
        LocationUtil.lastLocateTime = 0;

        // Comma-separated fields: latitude, longitude, then the address parts, which reach the
        // server joined without separators (see the expected city below).
        System.setProperty("baidu.location", "30.2741,120.1551,浙江省,杭州市,西湖区,文三路,90号");
        LocationUtil.getInstance().requestLocation();
        TestBackend.awaitFix();
        // The upload runs asynchronously, so the test waits until the server state holds an entry
        // for this user.
        TestBackend.await(() -> CommonEndpoints.state(backend).locations.containsKey(account.userId));
        CommonEndpoints.Location sent = CommonEndpoints.state(backend).locations.get(account.userId);
        assertEquals(30.2741, sent.locationLat, 1e-6);
        assertEquals(120.1551, sent.locationLng, 1e-6);
        assertEquals("浙江省杭州市西湖区文三路90号", sent.city);

        // a new fix within half an hour is kept as the last location but not sent
        System.setProperty("baidu.location", "31.2304,121.4737,上海市,上海市,黄浦区");
        LocationUtil.getInstance().requestLocation();
        TestBackend.awaitFix();
        assertEquals(31.2304, LocationUtil.getInstance().getLastLocation().getLatitude(), 1e-6);
        // The stored city is still the first address, which shows that the second fix was kept
        // locally but not uploaded.
        assertEquals("浙江省杭州市西湖区文三路90号", CommonEndpoints.state(backend).locations.get(account.userId).city);
    }
}
