/*
 * Tests two custom views built directly from the application context, with no activity.
 * FlakeView's first flake must have moved once time has passed on both the real clock and the main
 * looper. BounceScrollView's handleTouch must not shift its child when a new drag begins at the
 * top after a drag made mid-content.
 */
package com.pritatec.shipper.common.view;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The falling flakes and the bouncing scroll view. */
@RunWith(RobolectricTestRunner.class)
public class MotionViewsTest {

    @Test
    public void flakesFallWhileTheAnimatorRuns() throws Exception {
        FlakeView view = new FlakeView(RuntimeEnvironment.getApplication());
        // Layout gives the view a 480 by 800 area, after which the first flake's vertical position
        // is read as the starting point.
        view.layout(0, 0, 480, 800);
        float start = view.flakes.get(0).posY;
        // Time passes both on the real clock and on the paused main looper, so a later animation
        // frame runs and changes the first flake's posY.
        Thread.sleep(100);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertNotEquals(start, view.flakes.get(0).posY, 0f);
    }

    @Test
    public void aDragStartingAtTheEdgeDoesNotJumpAfterAnUnshiftedOne() {
        BounceScrollView scroll = new BounceScrollView(RuntimeEnvironment.getApplication(), null);
        View content = new View(RuntimeEnvironment.getApplication());
        scroll.addView(content);
        scroll.onFinishInflate();
        content.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 100, 300);
        // A 300 pixel child inside a 100 pixel view leaves 200 pixels of scroll range, so scrollY
        // 100 is mid-content and 0 is the top edge.
        scroll.layout(0, 0, 100, 100);

        // mid-content: the drag scrolls and shifts nothing
        scroll.setScrollY(100);
        // The moves from 500 to 480 are a 20 pixel drag made away from either edge, and the
        // ACTION_UP ends that drag.
        scroll.handleTouch(event(MotionEvent.ACTION_MOVE, 500));
        scroll.handleTouch(event(MotionEvent.ACTION_MOVE, 480));
        scroll.handleTouch(event(MotionEvent.ACTION_UP, 480));
        // at the top, the next drag's first move shifts nothing either
        scroll.setScrollY(0);
        // This move is the first of a new drag, so the child's top must stay 0 rather than jump by
        // the 280 pixel gap from the earlier drag's last y of 480.
        scroll.handleTouch(event(MotionEvent.ACTION_MOVE, 200));
        assertEquals(0, content.getTop());
    }

    private static MotionEvent event(int action, float y) {
        // Each event uses x 50 with down time and event time both set to now, and handleTouch
        // receives it directly rather than through view dispatch.
        return MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 50, y, 0);
    }
}
