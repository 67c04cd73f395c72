/*
 * controller is static, so every caller shares one share config. configure needs an Activity for
 * the string and resource lookups and must run before any share goes through controller. A later
 * call replaces the message.
 */
package com.umeng.soexample;

import android.app.Activity;
import android.graphics.BitmapFactory;

import com.pritatec.shipper.R;
import com.umeng.socialize.bean.UMShareMsg;
import com.umeng.socialize.controller.ShareController;
import com.umeng.socialize.media.UMImage;

/**
 * 分享设置: the app's share controller, given the text and the app icon that the share board
 * (com.umeng.soexample.widget.ShareBoard) sends to the chosen platform.
 */
public class ShareSetup {
    public static final ShareController controller = new ShareController();

    public static void configure(Activity activity) {
        UMShareMsg msg = new UMShareMsg();
        msg.text = activity.getString(R.string.root_share_text);
        // The bitmap is decoded from DrawableIds.ic_launcher on each call and wrapped as the
        // message's media.
        msg.setMediaObject(new UMImage(activity,
                BitmapFactory.decodeResource(activity.getResources(), DrawableIds.ic_launcher)));
        controller.getConfig().setShareMsg(msg);
    }
}
