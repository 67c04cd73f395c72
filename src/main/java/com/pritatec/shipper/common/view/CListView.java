/*
 * Extends ListView with a header row for pull-to-refresh and a footer row for load-more, both
 * plain TextViews that start hidden. Touch handling moves refreshState through idle, pulling and
 * running, while footer clicks or auto-load move loadMoreState. While either state is running,
 * pulls are ignored. The owner turns features on with setCanRefresh, setCanLoadMore and
 * setAutoLoadMore and registers listeners. Each run must be ended with the matching stop call,
 * since nothing else in this class resets the state.
 */
package com.pritatec.shipper.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 下拉刷新、上拉加载更多的ListView. A header row always stands first, so item positions start
 * at 1. Pulling the list down from its top and releasing calls the refresh listener; tapping the
 * footer, or scrolling to the end with auto load on, calls the load listener. The screen ends
 * either with stopRefresh / stopLoadMore (also named onRefreshComplete / onLoadMoreComplete).
 */
public class CListView extends ListView implements AbsListView.OnScrollListener {

    /** refreshState: idle, pulled down, refreshing. */
    static final int REFRESH_DONE = 0;
    static final int REFRESH_PULLING = 1;
    static final int REFRESH_RUNNING = 2;
    /** loadMoreState: idle, loading. */
    static final int LOAD_DONE = 0;
    static final int LOAD_RUNNING = 1;

    /**
     * loadMoreEnabled shows the footer text and allows auto-load; refreshEnabled gates all pull
     * handling in onTouchEvent.
     */
    boolean loadMoreEnabled;
    boolean refreshEnabled;
    boolean autoLoadMore;
    int loadMoreState = LOAD_DONE;
    int refreshState = REFRESH_DONE;

    /**
     * refresh() calls onCancel on the first listener, and loadMore() calls onComplete on the
     * second.
     */
    private CancelCallback refreshListener;
    private RefreshCallback loadListener;
    private final TextView headerText;
    private final TextView footerText;
    /**
     * The pull threshold, in pixels.
     */
    private final int pullDistance;
    /**
     * -1 means no pull start has been recorded for the current gesture.
     */
    private float downY = -1;

    public CListView(Context context) {
        this(context, null);
    }

    public CListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 60 dp converted to pixels; at density 2.0, a pull must travel 120 px.
        pullDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
        headerText = rowText(context);
        footerText = rowText(context);
        footerText.setText("点击加载更多");
        // The header and footer are added as unselectable rows. On older Android versions they
        // must be added before setAdapter, which the constructor guarantees.
        addHeaderView(wrap(context, headerText), null, false);
        View footer = wrap(context, footerText);
        // The listener sits on the text, not the wrapper row, and auto-load calls performClick on
        // that same text, so taps and auto-load reach the same listener.
        footerText.setOnClickListener(new ListViewClickListener(this));
        addFooterView(footer, null, false);
        setOnScrollListener(this);
    }

    private static TextView rowText(Context context) {
        TextView text = new TextView(context);
        // 12 dp of padding on every side of each row.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        text.setGravity(Gravity.CENTER);
        text.setVisibility(View.GONE);
        return text;
    }

    private static View wrap(Context context, TextView text) {
        LinearLayout layout = new LinearLayout(context);
        layout.addView(text, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    public void setCanRefresh(boolean canRefresh) {
        refreshEnabled = canRefresh;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        loadMoreEnabled = canLoadMore;
        // Only the text is hidden or shown; the footer row itself stays in the list either way.
        footerText.setVisibility(canLoadMore ? View.VISIBLE : View.GONE);
    }

    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    public void setOnRefreshListener(CancelCallback listener) {
        refreshListener = listener;
    }

    public void setOnLoadListener(RefreshCallback listener) {
        loadListener = listener;
    }

    /**
     * Marks the refresh as running, which blocks all pull handling until stopRefresh.
     */
    void refresh() {
        refreshState = REFRESH_RUNNING;
        headerText.setText("正在刷新...");
        headerText.setVisibility(View.VISIBLE);
        if (refreshListener != null) {
            refreshListener.onCancel();
        }
    }

    /**
     * Marks loading as running, which also blocks pull handling until stopLoadMore; the footer
     * text changes but stays visible.
     */
    void loadMore() {
        loadMoreState = LOAD_RUNNING;
        footerText.setText("正在加载...");
        if (loadListener != null) {
            loadListener.onComplete();
        }
    }

    /**
     * Hides the header; calling it when no refresh is running does no harm.
     */
    public void stopRefresh() {
        refreshState = REFRESH_DONE;
        headerText.setVisibility(View.GONE);
    }

    public void stopLoadMore() {
        // Restores the footer prompt and leaves its visibility to setCanLoadMore.
        loadMoreState = LOAD_DONE;
        footerText.setText("点击加载更多");
    }

    public void onRefreshComplete() {
        stopRefresh();
    }

    public void onLoadMoreComplete() {
        stopLoadMore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Tracking is skipped while refresh is off, or while a refresh or a load is running.
        if (refreshEnabled && refreshState != REFRESH_RUNNING && loadMoreState != LOAD_RUNNING) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // A pull counts only from the top: if the first visible row is not the header
                    // at position 0, no start point is recorded.
                    downY = getFirstVisiblePosition() == 0 ? ev.getY() : -1;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // A gesture that began lower down can still become a pull once the list
                    // reaches the top; the distance is measured from that moment.
                    if (downY < 0 && getFirstVisiblePosition() == 0) {
                        downY = ev.getY();
                    }
                    if (downY >= 0 && ev.getY() - downY > 0) {
                        refreshState = REFRESH_PULLING;
                        // At density 2, a finger 80 px below its start shows 下拉刷新, and 150 px
                        // shows 松开刷新.
                        headerText.setText(ev.getY() - downY >= pullDistance ? "松开刷新" : "下拉刷新");
                        headerText.setVisibility(View.VISIBLE);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // The distance is checked again at release, so pulling past 120 px and then
                    // moving back up to 80 px cancels the refresh and hides the header.
                    boolean pulled = refreshState == REFRESH_PULLING && downY >= 0
                            && ev.getY() - downY >= pullDistance;
                    downY = -1;
                    // CANCEL never refreshes, even past the threshold; any pull that does not
                    // start a refresh hides the header again.
                    if (pulled && ev.getAction() == MotionEvent.ACTION_UP) {
                        refresh();
                    } else if (refreshState == REFRESH_PULLING) {
                        stopRefresh();
                    }
                    break;
                default:
                    break;
            }
        }
        // The event is always passed on, so the list still scrolls and handles taps during a pull.
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // getCount includes the header and the footer: with 20 items the count is 22 and the
        // footer is at position 21. Auto-load fires when scrolling stops with that row visible.
        if (scrollState == SCROLL_STATE_IDLE && autoLoadMore && loadMoreEnabled
                && getLastVisiblePosition() == getCount() - 1) {
            footerText.performClick();
        }
    }

    /**
     * Required by OnScrollListener; nothing is done on each scroll frame.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
