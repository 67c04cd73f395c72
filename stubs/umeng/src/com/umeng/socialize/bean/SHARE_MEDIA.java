// Stand-in for the Umeng share SDK (com.umeng.socialize): the platforms a share can go to.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    GENERIC, SINA, TENCENT, RENREN, DOUBAN, QZONE, WEIXIN, WEIXIN_CIRCLE, SMS, EMAIL;

    /** The platform named by the text, or GENERIC when no platform has that name. */
    public static SHARE_MEDIA convertToEmun(String name) {
        for (SHARE_MEDIA media : values()) {
            if (media.toString().equals(name)) {
                return media;
            }
        }
        return GENERIC;
    }
}
