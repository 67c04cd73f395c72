// Stand-in for the Baidu map SDK (com.baidu.mapapi): a walking route answer. The stand-in searches driving routes only.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class WalkingRouteResult extends SearchResult {
}
