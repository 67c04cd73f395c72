// Stand-in for the Umeng share SDK (com.umeng.socialize): what a finished share reports.
package com.umeng.socialize.bean;

public class ShareResult {
    public final SHARE_MEDIA platform;
    public final UMShareMsg message;

    public ShareResult(SHARE_MEDIA platform, UMShareMsg message) {
        this.platform = platform;
        this.message = message;
    }
}
