// Stand-in for the Umeng share SDK (com.umeng.socialize): a share controller's settings: the platforms set up,
// the content set per platform, and the message of the share in progress.
package com.umeng.socialize.bean;

import com.umeng.socialize.media.UMediaObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SocializeConfig {
    private final List<PlatformEntry> platforms = new ArrayList<PlatformEntry>();
    private final Map<SHARE_MEDIA, UMediaObject> media = new HashMap<SHARE_MEDIA, UMediaObject>();
    private UMShareMsg shareMsg;

    public List<PlatformEntry> getPlatforms() {
        return platforms;
    }

    public UMediaObject getMedia(SHARE_MEDIA platform) {
        return media.get(platform);
    }

    public void setShareMsg(UMShareMsg msg) {
        this.shareMsg = msg;
    }

    public UMShareMsg getShareMsg() {
        return shareMsg;
    }
}
