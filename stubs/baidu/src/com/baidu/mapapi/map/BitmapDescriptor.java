// Stand-in for the Baidu map SDK (com.baidu.mapapi): a marker icon. Only the resource id is kept; nothing is drawn.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
    final int resourceId;
    boolean recycled;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public void recycle() {
        // Only marks it; the SDK frees the bitmap.
        recycled = true;
    }
}
