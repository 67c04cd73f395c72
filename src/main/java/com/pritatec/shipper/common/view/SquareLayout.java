/*
 * A RelativeLayout measured as a square whose side is the width from its measure spec. The height
 * spec sets only the first measured size and is then replaced.
 */
package com.pritatec.shipper.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * @function 定义一个容器始终维持一个正方形，高跟宽始终保持相等
 */
public class SquareLayout extends RelativeLayout {

	public SquareLayout(Context context) {
		super(context);
	}

	public SquareLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SquareLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec,int heightMeasureSpec) {
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),getDefaultSize(0, heightMeasureSpec));
		int childWidth = getMeasuredWidth();
		int childHeight = getMeasuredHeight();
		// Passing the exact width spec as both arguments makes super measure the children and the
		// layout at width by width, e.g. 300 by 300.
		childWidth = MeasureSpec.makeMeasureSpec(childWidth,MeasureSpec.EXACTLY);
		childHeight = childWidth;
		super.onMeasure(childWidth, childHeight);
	}
}
