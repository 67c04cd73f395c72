/*
 * Tests behaviour every screen inherits from BaseActivity through a minimal Screen whose layout
 * holds only a view with the net_status_bar_top id. One test sets Robolectric's active network to
 * null and back. After each change it hands the CHECK_NETWORK intent to PushMessageReceiver and
 * reads the bar. After destroy, the screen must be gone from PushMessageReceiver.networkListeners.
 * The other test calls openImagePager and inspects the intent it started.
 */
package com.pritatec.shipper.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.pritatec.shipper.R;
import com.pritatec.shipper.common.PreviewActivity;
import com.pritatec.shipper.frame.service.PushMessageReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;

/** What every screen gets from BaseActivity: the network status bar and the image preview. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /**
     * Public and static with an implicit no-arg constructor so Robolectric can instantiate it as
     * an activity.
     */
    public static class Screen extends BaseActivity {
        View bar;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            LinearLayout layout = new LinearLayout(this);
            bar = new View(this);
            bar.setId(R.id.net_status_bar_top);
            // The bar starts GONE, so reading VISIBLE after the offline check shows the receiver
            // changed it.
            bar.setVisibility(View.GONE);
            layout.addView(bar);
            setContentView(layout);
        }
    }

    @Test
    public void networkStatusBarShowsWhileOfflineUntilTheScreenCloses() {
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class).setup();
        Screen screen = controller.get();
        ConnectivityManager manager = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        Intent check = new Intent("com.pritatec.shipper.action.CHECK_NETWORK");

        // The default network info is saved so it can be restored after simulating offline with
        // null.
        android.net.NetworkInfo online = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(null);
        // The receiver is called directly with the screen as context, so the check runs
        // synchronously with no broadcast dispatch.
        new PushMessageReceiver().onReceive(screen, check);
        assertEquals(View.VISIBLE, screen.bar.getVisibility());

        shadowOf(manager).setActiveNetworkInfo(online);
        new PushMessageReceiver().onReceive(screen, check);
        assertEquals(View.GONE, screen.bar.getVisibility());

        // destroy drives onDestroy, after which the screen must no longer be registered as a
        // listener.
        controller.destroy();
        assertFalse(PushMessageReceiver.networkListeners.contains(screen));
    }

    @Test
    public void imagePreviewOpensTheChosenImage() {
        Screen screen = Robolectric.setupActivity(Screen.class);
        screen.openImagePager(screen, 1, new ArrayList<String>(Arrays.asList("file:///a.png", "file:///b.png")));
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("file:///b.png", started.getStringExtra("url"));
    }
}
