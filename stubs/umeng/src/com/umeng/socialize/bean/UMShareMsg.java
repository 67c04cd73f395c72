// Stand-in for the Umeng share SDK (com.umeng.socialize): the text and media of one share.
package com.umeng.socialize.bean;

import com.umeng.socialize.media.UMediaObject;

public class UMShareMsg {
    public String text;
    private UMediaObject mediaObject;

    public void setMediaObject(UMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }
}
