// Stand-in for the Umeng share SDK (com.umeng.socialize): a platform set up for sharing, with its on/off icons.
package com.umeng.socialize.bean;

public class PlatformEntry {
    public final String name;
    public final int onIcon;
    public final int offIcon;

    public PlatformEntry(String name, int onIcon, int offIcon) {
        this.name = name;
        this.onIcon = onIcon;
        this.offIcon = offIcon;
    }
}
