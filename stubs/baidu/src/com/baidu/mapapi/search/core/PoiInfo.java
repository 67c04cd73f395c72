// Stand-in for the Baidu map SDK (com.baidu.mapapi): a named place that a search found.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    public String name;
    public String city;
    public LatLng location;
}
