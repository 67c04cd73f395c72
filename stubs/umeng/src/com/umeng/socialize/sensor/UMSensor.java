// Stand-in for the Umeng share SDK (com.umeng.socialize): the shake sensor's names for the share dialog buttons.
package com.umeng.socialize.sensor;

public class UMSensor {
    public enum WhitchButton { BUTTON_SHARE, BUTTON_CANCEL }
}
