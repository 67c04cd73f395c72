// Stand-in for the Baidu location SDK (com.baidu.location): the options a LocationClient runs with.
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy }

    int scanSpan;
    boolean needAddress;

    public void setLocationMode(LocationMode mode) {}
    /**
     * Ignored: fixes keep the property's numbers, while the SDK converts them to this system.
     */
    public void setCoorType(String coorType) {}
    /** Milliseconds between periodic fixes; below 1000 the client only locates on start and on request. */
    public void setScanSpan(int scanSpan) { this.scanSpan = scanSpan; }
    public void setIsNeedAddress(boolean needAddress) { this.needAddress = needAddress; }
    public void setOpenGps(boolean openGps) {}
    public void setLocationNotify(boolean notify) {}
    public void setIsNeedLocationDescribe(boolean describe) {}
    public void SetIgnoreCacheException(boolean ignore) {}
    public void setEnableSimulateGps(boolean simulate) {}
}
