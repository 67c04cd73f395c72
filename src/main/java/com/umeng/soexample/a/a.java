package com.umeng.soexample.a;

import android.app.Activity;
import android.graphics.BitmapFactory;

import com.pritatec.shipper.R;
import com.umeng.socialize.bean.UMShareMsg;
import com.umeng.socialize.controller.ShareController;
import com.umeng.socialize.media.UMImage;
import com.umeng.soexample.DrawableIds;

/**
 * 分享设置: the app's share controller, given the text and the app icon that the share board
 * (com.umeng.soexample.widget.a) sends to the chosen platform.
 */
public class a {
    public static final ShareController controller = new ShareController();

    public static void a(Activity activity) {
        UMShareMsg msg = new UMShareMsg();
        msg.text = activity.getString(R.string.root_share_text);
        msg.setMediaObject(new UMImage(activity,
                BitmapFactory.decodeResource(activity.getResources(), DrawableIds.ic_launcher)));
        controller.getConfig().setShareMsg(msg);
    }
}
