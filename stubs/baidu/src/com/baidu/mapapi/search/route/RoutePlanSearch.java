// Stand-in for the Baidu route search service (com.baidu.mapapi): a driving search answers one route of one
// step whose length is the straight-line (great-circle) distance between its two ends. Ends given by name
// are looked up among the places that the system property "baidu.places" names, as
// "name=lat,lng;name=lat,lng": a place of that very name, else the places whose name holds it. No match
// answers RESULT_NOT_FOUND, several answer AMBIGUOUS_ROURE_ADDR with them as suggestions, ends less than
// 100 m apart answer ST_EN_TOO_NEAR. The answer reaches the listener on the main looper.
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RoutePlanSearch {
    private static final double EARTH_RADIUS_M = 6371000;
    private OnGetRoutePlanResultListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    public boolean drivingSearch(DrivingRoutePlanOption option) {
        if (listener == null || option == null || option.from == null || option.to == null) {
            return false;
        }
        // The route is worked out at once on the calling thread, and only the answer is posted;
        // the SDK searches over the network, so its answer can come much later or report a network
        // error.
        final DrivingRouteResult result = plan(option.from, option.to);
        final OnGetRoutePlanResultListener target = listener;
        handler.post(new Runnable() {
            @Override
            public void run() {
                target.onGetDrivingRouteResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }

    private static DrivingRouteResult plan(PlanNode from, PlanNode to) {
        DrivingRouteResult result = new DrivingRouteResult();
        List<PoiInfo> starts = resolve(from);
        List<PoiInfo> ends = resolve(to);
        if (starts.isEmpty() || ends.isEmpty()) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else if (starts.size() > 1 || ends.size() > 1) {
            result.error = SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR;
            result.suggestAddrInfo = new SuggestAddrInfo(starts, ends);
        } else {
            double metres = distance(starts.get(0).location, ends.get(0).location);
            if (metres < 100) {
                result.error = SearchResult.ERRORNO.ST_EN_TOO_NEAR;
            } else {
                List<DrivingRouteLine.DrivingStep> steps = Collections.singletonList(
                        new DrivingRouteLine.DrivingStep((int) Math.round(metres)));
                result.routeLines = Collections.singletonList(new DrivingRouteLine(steps));
            }
        }
        return result;
    }

    /** The known places a node can mean: its own position, else the places whose name holds its name. */
    private static List<PoiInfo> resolve(PlanNode node) {
        List<PoiInfo> found = new ArrayList<PoiInfo>();
        if (node.location != null) {
            PoiInfo poi = new PoiInfo();
            poi.location = node.location;
            found.add(poi);
            return found;
        }
        if (node.name == null || node.name.length() == 0) {
            return found;
        }
        String places = System.getProperty("baidu.places", "");
        for (String entry : places.split(";")) {
            int eq = entry.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String name = entry.substring(0, eq).trim();
            String[] latLng = entry.substring(eq + 1).split(",");
            PoiInfo poi = new PoiInfo();
            poi.name = name;
            // The city only labels the match and does not narrow the places searched, while the
            // SDK searches within the named city.
            poi.city = node.city;
            poi.location = new LatLng(Double.parseDouble(latLng[0].trim()), Double.parseDouble(latLng[1].trim()));
            if (name.equals(node.name)) {
                found.clear();
                found.add(poi);
                return found;
            }
            if (name.contains(node.name)) {
                found.add(poi);
            }
        }
        return found;
    }

    private static double distance(LatLng a, LatLng b) {
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a.latitude))
                * Math.cos(Math.toRadians(b.latitude)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_M * Math.asin(Math.sqrt(h));
    }
}
