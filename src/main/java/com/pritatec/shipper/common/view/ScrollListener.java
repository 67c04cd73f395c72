/*
 * Callback that receives a ScrollView along with its new and previous scroll offsets.
 */
package com.pritatec.shipper.common.view;

import android.widget.ScrollView;

/**
 * 滚动监听
 * 
 */
public interface ScrollListener
{
    abstract void onScrollChanged(ScrollView scrollView, int x, int y, int oldX, int oldY);
}
