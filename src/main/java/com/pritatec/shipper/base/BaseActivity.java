package com.pritatec.shipper.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.pritatec.shipper.R;
import com.pritatec.shipper.common.PreviewActivity;
import com.pritatec.shipper.common.util.PreferenceUtil;
import com.pritatec.shipper.frame.config.AppState;
import com.pritatec.shipper.frame.service.NetworkListener;
import com.pritatec.shipper.frame.service.PhoneHandler;
import com.pritatec.shipper.frame.service.PushMessageReceiver;
import com.pritatec.shipper.frame.service.ReceiverHandler;

import java.util.ArrayList;

/**
 * 所有界面的基类: context, action bar, preferences and the helpers the screens share.
 */
public class BaseActivity extends SherlockFragmentActivity implements NetworkListener, PhoneHandler, ReceiverHandler {

    public Context context;
    /** Null on screens that request Window.FEATURE_NO_TITLE. */
    protected ActionBar actionBar;
    public PreferenceUtil preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        preferences = new PreferenceUtil(this);
        actionBar = getSupportActionBar();
        PushMessageReceiver.networkListeners.add(this);
    }

    @Override
    protected void onDestroy() {
        PushMessageReceiver.networkListeners.remove(this);
        super.onDestroy();
    }

    /**
     * Called after the network state is refreshed. Shows the network status bar
     * (R.id.net_status_bar_top) of a layout that has one while the network is down.
     */
    @Override
    public void onNetworkChanged() {
        View bar = findViewById(R.id.net_status_bar_top);
        if (bar != null) {
            bar.setVisibility(AppState.networkConnected ? View.GONE : View.VISIBLE);
        }
    }

    /** 退到后台: sends the task to the background, as the Home key does. */
    public void goHome() {
        moveTaskToBack(true);
    }

    /** Detaches the image from the view so that it can be freed; a null view is ignored. */
    public void releaseImage(ImageView imageView) {
        detachImage(imageView);
    }

    /** What releaseImage and BaseFragment.recycleImage do. */
    static void detachImage(ImageView imageView) {
        if (imageView == null) {
            return;
        }
        Drawable drawable = imageView.getDrawable();
        imageView.setImageDrawable(null);
        if (drawable != null) {
            drawable.setCallback(null);
        }
    }

    /** Opens the image at the given position of the list full screen. */
    public void showImagePreview(Context context, int position, ArrayList<String> images) {
        Intent intent = new Intent(context, PreviewActivity.class);
        intent.putExtra("url", images.get(position));
        context.startActivity(intent);
    }

    public void openImagePager(Context context, int position, ArrayList<String> images) {
        showImagePreview(context, position, images);
    }
}
