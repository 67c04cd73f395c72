/*
 * Exercises the list view's pull-to-refresh and load-more triggers through synthetic touches and
 * footer clicks, counting how often each listener fires. Setup gives the view a two-item adapter
 * and a fixed 480×800 layout, so child views and touch positions exist. The refresh listener is a
 * CancelCallback whose onCancel counts refreshes, and the load listener is a RefreshCallback whose
 * onComplete counts loads. Each trigger fires once and is then held until stopLoadMore or
 * onRefreshComplete releases it.
 */
package com.pritatec.shipper.common.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The pull-to-refresh and load-more rules that every list screen rests on. */
@RunWith(RobolectricTestRunner.class)
public class CListViewTest {

    private CListView list;
    /**
     * One-element arrays let the anonymous callbacks increment a counter held in a final field.
     */
    private final int[] refreshes = new int[1];
    private final int[] loads = new int[1];

    @Before
    public void setUp() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        list = new CListView(activity);
        list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1,
                Arrays.asList("a", "b")));
        activity.setContentView(list, new LinearLayout.LayoutParams(480, 800));
        // An explicit layout pass creates the children, so the footer can be found by index.
        list.layout(0, 0, 480, 800);
        list.setOnRefreshListener(new CancelCallback() {
            public void onCancel() { refreshes[0]++; }
        });
        list.setOnLoadListener(new RefreshCallback() {
            public void onComplete() { loads[0]++; }
        });
    }

    /**
     * Each event uses the same down and event time and a fixed x of 100; only y varies between
     * steps.
     */
    private void touch(int action, float y) {
        long t = SystemClock.uptimeMillis();
        list.onTouchEvent(MotionEvent.obtain(t, t, action, 100, y, 0));
    }

    @Test
    public void loadMoreRunsOnceUntilStoppedAndOnlyWhenEnabled() {
        // The footer is the last child, and the click goes to its first inner view.
        View footer = list.getChildAt(list.getChildCount() - 1);
        View footerText = ((LinearLayout) footer).getChildAt(0);
        footerText.performClick();
        // Load-more is off by default, so a click does nothing.
        assertEquals(0, loads[0]);
        list.setCanLoadMore(true);
        footerText.performClick();
        footerText.performClick();
        // The second click is ignored while the first load has not been stopped.
        assertEquals(1, loads[0]);
        list.stopLoadMore();
        footerText.performClick();
        // After stopLoadMore the next click loads again.
        assertEquals(2, loads[0]);
    }

    @Test
    public void pullingFarEnoughRefreshesOnce() {
        list.setCanRefresh(true);
        touch(MotionEvent.ACTION_DOWN, 10);
        touch(MotionEvent.ACTION_MOVE, 20);
        // A 10-pixel pull (10 to 20) is too short to refresh.
        touch(MotionEvent.ACTION_UP, 20);
        assertEquals(0, refreshes[0]);
        touch(MotionEvent.ACTION_DOWN, 10);
        // A 390-pixel pull passes the threshold and triggers one refresh on release.
        touch(MotionEvent.ACTION_MOVE, 400);
        touch(MotionEvent.ACTION_UP, 400);
        assertEquals(1, refreshes[0]);
        touch(MotionEvent.ACTION_DOWN, 10);
        touch(MotionEvent.ACTION_MOVE, 400);
        touch(MotionEvent.ACTION_UP, 400);
        // While a refresh is still running, another full pull is ignored.
        assertEquals(1, refreshes[0]);
        list.onRefreshComplete();
        touch(MotionEvent.ACTION_DOWN, 10);
        touch(MotionEvent.ACTION_MOVE, 400);
        touch(MotionEvent.ACTION_UP, 400);
        assertEquals(2, refreshes[0]);
    }
}
