/*
 * Helpers shared by the app tests. start brings up a Backend, publishes its base URL in
 * shipper.api.url, and initialises ApiClient and NetworkUtils with the test Application; stop
 * undoes both. find searches a view tree, while awaitFix and await drive the main looper so
 * delayed callbacks and replies get delivered. Call start before building any activity that talks
 * to the server, and pair it with stop so the property does not leak into the next test.
 */
package com.pritatec.shipper;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.pritatec.shipper.common.util.NetworkUtils;
import com.pritatec.shipper.frame.net.ApiClient;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stub.server.Backend;

/** Starts the backend stand-in for a test and points the app's ApiClient at it. */
public final class TestBackend {

    private TestBackend() {
    }

    /** Starts the stand-in on a free loopback port, with a seed (JSON text, a file path, or null). */
    public static Backend start(String seedJsonOrNull) {
        Backend backend = Backend.start(seedJsonOrNull);
        System.setProperty("shipper.api.url", backend.baseUrl());
        // as the app does at start: give ApiClient its context and read the network state
        Context app = RuntimeEnvironment.getApplication();
        // The property is set before these calls, so anything they read from it already points at
        // the Backend.
        ApiClient.init(app);
        NetworkUtils.refresh(app);
        return backend;
    }

    public static void stop(Backend backend) {
        // A null backend is accepted, so this can run in teardown even when start failed. The
        // property is cleared either way.
        if (backend != null) {
            backend.stop();
        }
        System.clearProperty("shipper.api.url");
    }

    /** The first view under root of this type that shows this text (any, with null), or null. */
    public static <T extends View> T find(View root, Class<T> type, String text) {
        // With a non-null text, the cast assumes type is a TextView kind. Any other type with text
        // throws ClassCastException.
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return type.cast(root);
        }
        // Search is depth-first in child order, so the first match in layout order wins.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Lets the moment pass that a location fix takes to come (the location stand-in's delay). */
    public static void awaitFix() {
        // Advances virtual time by FIX_DELAY milliseconds, firing the posted fix without real
        // waiting.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(LocationClient.FIX_DELAY));
    }

    /** Runs the main looper (where replies arrive) until the condition holds, for at most 30 s (a loaded machine). */
    public static void await(BooleanSupplier condition) {
        // The deadline is real time. Each round idles, tests the condition, then sleeps 10 ms so
        // work posted from other threads can reach the looper.
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The condition is always tested before the deadline check, so it gets one last chance
            // after time runs out.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the backend stand-in's reply");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
