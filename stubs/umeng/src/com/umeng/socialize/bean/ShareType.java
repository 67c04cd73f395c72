// Stand-in for the Umeng share SDK (com.umeng.socialize): how a share was started.
package com.umeng.socialize.bean;

public enum ShareType { NORMAL, SHAKE }
