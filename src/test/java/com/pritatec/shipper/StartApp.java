/*
 * Boots the app under Robolectric against a local Backend seeded from a JSON file, then walks the
 * screens as a device would until MainActivity runs, printing each screen's visible text. The
 * start method owns the loop. Each round it either taps through the guide or advances the main
 * looper one virtual second, then follows whatever activity the current screen started. The open
 * method builds and shows an activity, and tap clicks a view and reprints. The shipper.api.url
 * property links the app to the Backend and is always cleared in finally.
 */
package com.pritatec.shipper;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stub.server.Backend;

/**
 * The start command (README): mvn -B -q test -Dtest=StartApp
 * Starts the backend stand-in (seed src/test/resources/start-seed.json), launches the manifest's
 * launcher activity as a device would, lets its timers run and prints what each screen shows
 * until MainActivity is up. On the guide it taps as a user would: the last dot, then the start
 * button. Not a test: surefire runs it only when asked by name.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The path is relative, so it resolves against the process working directory.
        Backend backend = Backend.start(new File("src/test/resources/start-seed.json").getAbsolutePath());
        // Set before any screen is opened, so the address is already in place when the first
        // activity is created.
        System.setProperty("shipper.api.url", backend.baseUrl());
        System.out.println("backend stand-in: " + backend.baseUrl());
        try {
            Application app = RuntimeEnvironment.getApplication();
            // The start point comes from the manifest's launcher declaration, not a hard-coded
            // class.
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity screen = open(launch);
            // At most 30 rounds. With one idle second per non-guide round, timers get about 30
            // virtual seconds before the assert below fails.
            for (int second = 0; second < 30 && !(screen instanceof MainActivity); second++) {
                if (screen instanceof GuideActivity) {
                    // Index 3 is taken as the last dot, so the guide needs at least four dots.
                    // With fewer, getChildAt returns null and the tap throws.
                    tap(screen, "the last page's dot", ((ViewGroup) screen.findViewById(R.id.ll_bottom)).getChildAt(3));
                    tap(screen, "the start button", screen.findViewById(R.id.btn_start));
                } else {
                    // idleFor advances the paused looper's virtual clock, so delayed posts fire
                    // without any real waiting.
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                }
                // getNextStartedActivity consumes the recorded intent, so each start is followed
                // once. When nothing was started, the same screen carries into the next round.
                Intent next = shadowOf(screen).getNextStartedActivity();
                if (next != null) {
                    screen = open(next);
                }
            }
            assertTrue("MainActivity is not up", screen instanceof MainActivity);
            // the replies of the stand-in (session check, version report) arrive on the main looper
            long end = System.currentTimeMillis() + 3000;
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            // Only the most recent dialog is printed, and only while it is still showing.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("[dialog] " + texts(dialog.getWindow().getDecorView()));
            }
            System.out.println("MainActivity is up; the stand-in served " + backend.served());
        } finally {
            backend.stop();
            System.clearProperty("shipper.api.url");
        }
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        // asSubclass throws if the named class is not an Activity. An implicit intent with no
        // component fails on getComponent.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives the lifecycle through resume and visible. The idle after it runs whatever
        // those callbacks posted, so the print shows the first settled state.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        print(activity);
        return activity;
    }

    private static void tap(Activity screen, String what, View view) {
        System.out.println("(user taps " + what + ")");
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        print(screen);
    }

    private static void print(Activity activity) {
        System.out.println("[" + activity.getClass().getSimpleName() + "] "
                + texts(activity.getWindow().getDecorView()));
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // getGlobalVisibleRect is false when a view has no on-screen area. That drops the pager's
        // offscreen pages, which are attached and pass isShown.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return; // hidden, or off screen (the pager's other pages)
        }
        // The position is printed 1-based. Current item 0 of a four-page adapter prints "(page 1
        // of 4)".
        if (view instanceof ViewPager && ((ViewPager) view).getAdapter() != null) {
            texts.add("(page " + (((ViewPager) view).getCurrentItem() + 1) + " of "
                    + ((ViewPager) view).getAdapter().getCount() + ")");
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        // The walk is depth-first in child order, so texts follow layout order. A hidden group
        // cuts off its whole subtree.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
