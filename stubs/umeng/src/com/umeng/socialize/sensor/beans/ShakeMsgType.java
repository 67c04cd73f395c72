// Stand-in for the Umeng share SDK (com.umeng.socialize): what a shake share sends: the screenshot with the
// shake text, or the screenshot with the platform's own content.
package com.umeng.socialize.sensor.beans;

public enum ShakeMsgType { SCRSHOT, PLATFORM_SCRSHOT }
