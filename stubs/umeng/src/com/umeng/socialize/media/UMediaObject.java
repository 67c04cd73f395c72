// Stand-in for the Umeng share SDK (com.umeng.socialize): media that a share carries.
package com.umeng.socialize.media;

public interface UMediaObject {
}
