/*
 * Drives one SearchFragment through three location fixes. Each fix is given as a comma-separated
 * system property, baidu.location, with its type in baidu.location.type, set before LocationUtil's
 * requestLocation. TestBackend.awaitFix waits until that fix has been delivered. The assertions
 * read the fragment's start view and code and the saved preferences.
 */
package com.pritatec.shipper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.pritatec.shipper.common.util.LocationUtil;
import com.pritatec.shipper.common.util.PreferenceUtil;
import com.pritatec.shipper.frame.db.DaoFactory;
import com.pritatec.shipper.frame.log.AppInitializer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The search page's start place comes from the first location fix that carries an address. */
@RunWith(RobolectricTestRunner.class)
public class LocationReceiverTest {

    @After
    public void clearPosition() {
        // System properties are JVM-wide, so both are cleared for whatever test runs next.
        System.clearProperty("baidu.location");
        System.clearProperty("baidu.location.type");
    }

    @Test
    public void firstFixBecomesTheSavedStartPlace() {
        Context app = RuntimeEnvironment.getApplication();
        // The database and the location helper are set up directly, before the fragment or any fix
        // exists.
        AppInitializer.checkDatabase(app);
        DaoFactory.initDatabase(app);
        LocationUtil.init(app);
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        SearchFragment fragment = new SearchFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        // Idling the main looper runs the fragment commit, so its views exist before the first
        // fix.
        shadowOf(Looper.getMainLooper()).idle();

        // a fix of a type the page doesn't use leaves the start place as it was
        System.setProperty("baidu.location", "22.5405,113.9345,广东省,深圳市,南山区,科技中一路,19号");
        System.setProperty("baidu.location.type", "167");
        LocationUtil.getInstance().requestLocation();
        TestBackend.awaitFix();
        assertEquals("全国", fragment.startPlaceView.getText().toString());

        // The same place is sent again, with only the type changed to 61.
        System.setProperty("baidu.location.type", "61");
        LocationUtil.getInstance().requestLocation();
        TestBackend.awaitFix();
        // The shown name joins the fix's province and city fields, 广东省 + 深圳市; the district and
        // street fields are not part of it.
        assertEquals("广东省深圳市", fragment.startPlaceView.getText().toString());
        assertEquals("4403", fragment.startCode);
        // The same place and code are kept in preferences under srcPlace and srcCode.
        assertEquals("广东省深圳市", PreferenceUtil.getString(app, "srcPlace", ""));
        assertEquals("4403", PreferenceUtil.getString(app, "srcCode", ""));

        // later fixes don't move it
        System.setProperty("baidu.location", "39.9087,116.3975,北京市,北京市,东城区");
        LocationUtil.getInstance().requestLocation();
        TestBackend.awaitFix();
        // The type is still 61, so this fix would qualify, yet the saved code stays 4403: only the
        // first qualifying fix sets the start place.
        assertEquals("4403", PreferenceUtil.getString(app, "srcCode", ""));
    }
}
