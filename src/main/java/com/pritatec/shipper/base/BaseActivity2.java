package com.pritatec.shipper.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 自定义Dialog基类: a title header above a body view that the subclass sets.
 */
public class BaseActivity2 extends Dialog {

    public Context context;
    protected View headerView;
    protected View contentView;
    private LinearLayout rootLayout;

    public BaseActivity2(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        rootLayout = new LinearLayout(getContext());
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        headerView = new TextView(getContext());
        rootLayout.addView(headerView);
        setContentView(rootLayout);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (headerView != null) {
            ((TextView) headerView).setText(title);
        }
    }

    /** Puts the body under the header, replacing an earlier body. */
    public void setBodyView(View body) {
        while (rootLayout.getChildCount() > 1) {
            rootLayout.removeViewAt(1);
        }
        rootLayout.addView(body, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
    }
}
