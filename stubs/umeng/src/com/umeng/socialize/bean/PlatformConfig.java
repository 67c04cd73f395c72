// Stand-in for the Umeng share SDK (com.umeng.socialize): which platforms a share controller has been set up for.
package com.umeng.socialize.bean;

import android.content.Context;

import com.umeng.socialize.controller.ShareController;

import java.util.List;

public class PlatformConfig {
    public List<PlatformEntry> getPlatforms(Context context, ShareController controller) {
        return controller.getConfig().getPlatforms();
    }
}
