/*
 * Built from LayoutIds.custom_board with the board itself as the click listener of all five
 * platform buttons. onClick picks a SHARE_MEDIA, shares through the static ShareSetup.controller
 * with the board as callback, then closes. Only onComplete, which toasts the outcome, does
 * anything among the ShakeListener callbacks.
 */
package com.umeng.soexample.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.hardware.SensorEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.ShareResult;
import com.umeng.socialize.controller.ShareController;
import com.umeng.socialize.sensor.ShakeListener;
import com.umeng.socialize.sensor.UMSensor;
import com.umeng.soexample.LayoutIds;
import com.umeng.soexample.ShareSetup;
import com.umeng.soexample.ViewIds;

/**
 * 分享面板: a popup with one button a platform; a tap shares the app (set up by
 * ShareSetup) to that platform and closes the board.
 */
public class ShareBoard extends PopupWindow implements View.OnClickListener, ShakeListener {
    private final Activity activity;

    public ShareBoard(Activity activity) {
        // Full width, content height, and focusable by the last argument, so the popup takes key
        // events such as Back while shown.
        super(activity.getLayoutInflater().inflate(LayoutIds.custom_board, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.activity = activity;
        // A transparent background together with outside touch lets a tap outside the board
        // dismiss it.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        View board = getContentView();
        board.findViewById(ViewIds.wechat).setOnClickListener(this);
        board.findViewById(ViewIds.wechat_circle).setOnClickListener(this);
        board.findViewById(ViewIds.qq).setOnClickListener(this);
        board.findViewById(ViewIds.qzone).setOnClickListener(this);
        board.findViewById(ViewIds.contactor).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Any id other than the first four, here contactor, falls through to SHARE_MEDIA.SMS; qq
        // maps to SHARE_MEDIA.TENCENT.
        SHARE_MEDIA platform = id == ViewIds.wechat ? SHARE_MEDIA.WEIXIN
                : id == ViewIds.wechat_circle ? SHARE_MEDIA.WEIXIN_CIRCLE
                : id == ViewIds.qq ? SHARE_MEDIA.TENCENT
                : id == ViewIds.qzone ? SHARE_MEDIA.QZONE : SHARE_MEDIA.SMS;
        ShareSetup.controller.shareTo(activity, platform, this);
        // The board closes right after shareTo is called; onComplete later uses only the activity,
        // not the board's views.
        dismiss();
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int eCode, ShareResult shareResult) {
        // Only eCode equal to ShareController.SUCCESS counts as success; every other code shows
        // the failure toast.
        Toast.makeText(activity, eCode == ShareController.SUCCESS ? "分享成功" : "分享失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onShake() {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
    }

    @Override
    public void onButtonClick(UMSensor.WhitchButton button) {
    }
}
