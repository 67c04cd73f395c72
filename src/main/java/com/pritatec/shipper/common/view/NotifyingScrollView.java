/*
 * A ScrollView that forwards each scroll-position change to one optional listener, passing itself
 * with the new and old horizontal and vertical offsets. While suppressFadingEdge is set, it also
 * returns zero fading-edge strength on platform versions below API 11.
 */
package com.pritatec.shipper.common.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 滚动位置变化时通知监听器的 ScrollView
 */
public class NotifyingScrollView extends ScrollView {
	private ScrollListener scrollListener;
	/**
	 * Read only by the fading-edge overrides; no shown code changes it.
	 */
	private boolean suppressFadingEdge = true;

	public NotifyingScrollView(Context context) {
		super(context);
	}

	public NotifyingScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NotifyingScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected float getBottomFadingEdgeStrength() {
		if (suppressFadingEdge && Build.VERSION.SDK_INT < 11) {
			return 0.0f;
		} else {
			return super.getBottomFadingEdgeStrength();
		}
	}

	@Override
	protected float getTopFadingEdgeStrength() {
		if (suppressFadingEdge && Build.VERSION.SDK_INT < 11) {
			return 0.0f;
		} else {
			return super.getTopFadingEdgeStrength();
		}
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		// super runs first, so the view's own scroll handling is done before the listener sees the
		// new offsets.
		super.onScrollChanged(l, t, oldl, oldt);
		if (scrollListener != null) {
			scrollListener.onScrollChanged(this, l, t, oldl, oldt);
		}
	}

	/**
	 * Replaces any earlier listener; passing null stops notifications.
	 */
	public void setOnScrollChangedListener(ScrollListener scrollListener) {
		this.scrollListener = scrollListener;
	}
}
