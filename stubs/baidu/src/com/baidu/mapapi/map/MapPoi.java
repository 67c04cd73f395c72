// Stand-in for the Baidu map SDK (com.baidu.mapapi): a point of interest on the map. The stand-in map has none.
package com.baidu.mapapi.map;

public class MapPoi {
}
