// Stand-in for the Umeng share SDK (com.umeng.socialize): a platform's share content: a text and an image.
package com.umeng.socialize.media;

public class SimpleShareContent implements UMediaObject, Cloneable {
    private String shareContent;
    private UMImage shareImage;

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public void setShareImage(UMImage shareImage) {
        this.shareImage = shareImage;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
