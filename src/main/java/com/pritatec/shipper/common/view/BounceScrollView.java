/*
 * A ScrollView that lets its single child be dragged past the top or bottom edge and springs it
 * back on release. Touch events reach handleTouch through onTouchEvent. While the scroll position
 * sits at an edge, move events shift the child's layout by half the finger travel, and the first
 * such shift records the child's bounds in originalBounds. On finger up, animateBack uses those
 * bounds to slide the child home and clears them, so hasOffset reports whether a bounce is in
 * progress.
 */
package com.pritatec.shipper.common.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

public class BounceScrollView extends ScrollView {
    /**
     * Set from the first child once inflation finishes; stays null when the view has no children,
     * which turns bounce handling off.
     */
    private View contentView;
    /**
     * Empty means no bounce offset is applied; filled with the child's resting bounds at the first
     * edge drag.
     */
    private Rect originalBounds = new Rect();
    private float lastTouchY;
    private boolean dragging;

    public BounceScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragging = false;
    }

    @Override
    protected void onFinishInflate() {
        if (getChildCount() > 0) {
            contentView = getChildAt(0);
        }
    }

    /**
     * 播放动画，恢复到原始位置
     */
    public void animateBack(){
        // Built from the current top before the layout call below moves the child back; clearing
        // the bounds afterwards lets the next drag record fresh ones.
        TranslateAnimation ta = new TranslateAnimation(0, 0, contentView.getTop(),originalBounds.top);
        ta.setDuration(200);
        contentView.startAnimation(ta);
        contentView.layout(originalBounds.left, originalBounds.top, originalBounds.right, originalBounds.bottom);
        originalBounds.setEmpty();
    }

    public void handleTouch(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                final float deltaY = lastTouchY - ev.getY();
                // The first move of a drag uses 0 because lastTouchY still holds the previous
                // gesture's position.
                final int dY = dragging ? (int) deltaY : 0;
                lastTouchY = ev.getY();
                if (isAtEdge()) {
                    if (originalBounds.isEmpty()) {
                        originalBounds.set(contentView.getLeft(), contentView.getTop(), contentView.getRight(), contentView
                                .getBottom());
                    }
                    // Moves by half the drag as resistance: a finger moving down 20 px gives
                    // deltaY -20 and dY -20, so the top grows by 10 and the child slides down 10
                    // px.
                    contentView.layout(contentView.getLeft(), contentView.getTop() - dY / 2, contentView.getRight(), contentView
                            .getBottom()
                            - dY / 2);
                }
                dragging = true;
                break;
            case MotionEvent.ACTION_UP:
                if (hasOffset()) {
                    animateBack();
                }
                // every drag ends here, so the next one starts without the stale lastTouchY
                dragging = false;
                break;
            default:
                break;
        }
    }

    public boolean hasOffset(){
        return !originalBounds.isEmpty();
    }

    public boolean isAtEdge(){
        final ScrollView mainPage = this;
        final View innerPage = contentView;
        final int scrollViewHeight = mainPage.getHeight();
        final int scrollViewScroll = mainPage.getScrollY();
        final int innerViewHeight = innerPage.getMeasuredHeight();
        // The top edge is scroll 0; the bottom edge is where the scroll equals child height minus
        // viewport height, e.g. 1500 - 1000 = 500.
        return scrollViewScroll == 0 || (innerViewHeight - scrollViewHeight) == scrollViewScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (contentView != null) {
            handleTouch(ev);
        }
        // super still runs, so normal scrolling continues alongside the bounce offset.
        return super.onTouchEvent(ev);
    }

}
