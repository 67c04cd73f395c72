/*
 * Bottom-tab view that blends its text colour and its icon opacity by a single alpha value.
 */
package com.pritatec.shipper.common.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 底部导航指示器: an icon (drawableTop) with its text, whose colour fades from grey (alpha 0) to
 * green (alpha 1) as its page comes into view.
 */
public class ChangeColorIconWithText extends TextView {

    public ChangeColorIconWithText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Starts fully grey, the look of an unselected tab.
        setIconAlpha(0);
    }

    public void setIconAlpha(float alpha) {
        // alpha is expected in 0..1, so level stays within 0..255. For example, alpha 0.5 gives
        // level 127 and the colour rgb(82, 120, 84), because integer division truncates toward
        // zero.
        int level = (int) (255 * alpha);
        // grey 0x75 at 0, green 0x2E7D32 at 1
        setTextColor(Color.rgb(0x75 + (0x2E - 0x75) * level / 255, 0x75 + (0x7D - 0x75) * level / 255,
                0x75 + (0x32 - 0x75) * level / 255));
        for (Drawable drawable : getCompoundDrawables()) {
            if (drawable != null) {
                // Icon opacity runs from 80 at level 0 to 255 at level 255, and is 167 at level
                // 127. mutate() keeps the change from reaching other drawables loaded from the
                // same resource.
                drawable.mutate().setAlpha(80 + 175 * level / 255);
            }
        }
        invalidate();
    }
}
