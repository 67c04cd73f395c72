/*
 * Full-screen launch screen that stores the screen width and height in AppState and positions the
 * splash image from them. After 3 seconds it hands off to SplashJumpRunnable, which opens the
 * guide or the main screen. When the app's version code is above the stored "version_code", it
 * sets "is_first" so the guide shows again. If the activity was only brought to the front, it
 * finishes at once.
 */
package com.pritatec.shipper;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout.LayoutParams;

import com.pritatec.shipper.base.BaseActivity;
import com.pritatec.shipper.common.util.PreferenceUtil;
import com.pritatec.shipper.frame.config.AppState;
import com.pritatec.shipper.frame.log.AppVersion;

/**
 * 应用启动界面
 * 
 */
public class SplashActivity extends BaseActivity {

    private ImageView splashImage;

    /**
     * 版本更新后重新启用引导页，3秒后跳转
     */
    public void onSystemMessage() {
        // A missing stored value reads as 0, so any version code above 0 re-enables the guide.
        int oldVersionCode = PreferenceUtil.getInt(context, "version_code", 0);
        if (AppVersion.getVersionCode(context) > oldVersionCode) {
            // App 版本比上一次更新要晚的时候，启用引导页
            PreferenceUtil.putBoolean(context, "is_first", true);
        }
        new Handler().postDelayed(new SplashJumpRunnable(this), 3000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Activity 是被带到前台启动的时候直接 finish
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        } else {
            splashImage = (ImageView) findViewById(R.id.iv_splash);
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            AppState.areaLevelOne = dm.widthPixels;
            AppState.areaLevelTwo = dm.heightPixels;
            // 调整图片位置
            LayoutParams params = (LayoutParams) splashImage.getLayoutParams();
            // On a 1080×1920 screen, this gives a top margin of 576 and left and right margins of
            // 216 each.
            params.topMargin = (int) (AppState.areaLevelTwo * 0.3);
            params.leftMargin = (int) (AppState.areaLevelOne * 0.2);
            params.rightMargin = (int) (AppState.areaLevelOne * 0.2);
            splashImage.setLayoutParams(params);
            onSystemMessage();
        }
    }

    @Override
    protected void onDestroy() {
        this.releaseImage(splashImage);
        super.onDestroy();
    }
}
