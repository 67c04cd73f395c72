/*
 * Stand-in for the backend's truck services: truck search, truck details, familiar trucks, a user's
 * own trucks, empty trucks, trucker routes, users' reported positions (user/findLocationList) and the
 * daily call count of unverified users. Part of the backend stand-in (see Backend).
 * Seed sections: "trucks" (trucks that truckers publish, TruckInfo fields), "locations" (positions
 * that users' devices reported: userId, locationLat, locationLng, city, updateTime), "areas" and
 * "truckTypes" (code → name, for names the app sends only as codes), "dailyCallLimit" (default 3).
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers the truck, route, position and call-count handlers on a Backend by request path, all
 * sharing one State that b.state creates on first use, copying the "trucks" and "locations" seeds
 * and giving seed trucks without truckId a fresh id from b.nextId(). Truck search keeps trucks
 * whose current city code starts with the filter's code minus trailing "00" pairs, whose forward
 * cities match the destination the same way, and whose length and capacity reach the filters; it
 * then pages the result into {"truckInfoList": [...]}. Edits go through own(), which fails unless
 * the caller's userId owns the truck. Each getQueryNumValidationByUser call returns the calls left
 * today, then counts one more if any were left.
 */
public final class TruckEndpoints {

    /** What the truck services keep per backend; the order area reads the trucks from here. */
    public static final class State {
        /** Every truck, as the TruckInfo JSON the app reads. */
        public final List<JsonObject> trucks = new ArrayList<>();
        /** Familiar truck ids per shipper userId, in the order they were added. */
        public final Map<Integer, List<Integer>> familiar = new LinkedHashMap<>();
        /** Trucker routes (TruckerRouteInfo JSON). */
        public final List<JsonObject> routes = new ArrayList<>();
        /** Positions users reported (UserTrackInfo JSON plus userId). */
        public final List<JsonObject> locations = new ArrayList<>();
        /** Truck searches saved per userId, 0 for a guest (the five filter codes). */
        public final Map<Integer, List<Map<String, String>>> searches = new LinkedHashMap<>();
        /** Calls granted per "userId date" key. */
        public final Map<String, Integer> callsUsed = new LinkedHashMap<>();

        public synchronized JsonObject truck(int truckId) {
            for (JsonObject truck : trucks) {
                if (truck.get("truckId").getAsInt() == truckId) {
                    return truck;
                }
            }
            return null;
        }
    }

    public static State state(Backend b) {
        return b.state(State.class, () -> {
            State state = new State();
            for (JsonElement element : b.seedArray("trucks")) {
                JsonObject truck = element.getAsJsonObject().deepCopy();
                if (!truck.has("truckId")) {
                    truck.addProperty("truckId", b.nextId());
                }
                state.trucks.add(truck);
            }
            for (JsonElement element : b.seedArray("locations")) {
                state.locations.add(element.getAsJsonObject().deepCopy());
            }
            return state;
        });
    }

    public static void register(Backend b) {
        b.on("truck/getSearchPersonalTruckForApp", call -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject truck : state(b).trucks) {
                if (areaMatches(call.param("srcPlaceCode"), str(truck, "truckCurrentCityCode"))
                        && forwardMatches(call.param("dstPlaceCode"), truck)
                        && codeMatches(call.param("truckTypeCode"), str(truck, "truckTypeCode"))
                        && atLeast(call.param("truckLength"), str(truck, "truckLength"))
                        && atLeast(call.param("truckCapacity"), str(truck, "truckCapacity"))) {
                    found.add(truck);
                }
            }
            return page(found, call.intParam("startSize", 0), call.intParam("size", 20));
        });
        b.on("truck/saveSearchTruckHistory", call -> {
            Map<String, String> search = new LinkedHashMap<>();
            for (String key : new String[] {"srcPlaceCode", "dstPlaceCode", "truckTypeCode", "truckLength", "truckCapacity"}) {
                search.put(key, call.param(key));
            }
            Backend.Account account = call.accountOrNull();
            state(b).searches.computeIfAbsent(account == null ? 0 : account.userId, k -> new ArrayList<>()).add(search);
            return null;
        });
        b.on("truck/getTruckInfoById", call -> truck(b, call, call.intParam("truckId", 0)));
        b.on("truck/getMyFamiliarTruckList", call -> {
            List<JsonObject> trucks = new ArrayList<>();
            for (int truckId : familiar(b, call)) {
                JsonObject truck = state(b).truck(truckId);
                if (truck != null) {
                    trucks.add(truck);
                }
            }
            return page(trucks, call.intParam("offset", 0), call.intParam("pageSize", 20));
        });
        b.on("truck/addTruckToFamiliar", call -> {
            int truckId = truck(b, call, call.intParam("truckId", 0)).get("truckId").getAsInt();
            List<Integer> familiar = familiar(b, call);
            if (familiar.contains(truckId)) {
                throw call.fail(Backend.FAILED, "该车辆已是您的熟车");
            }
            familiar.add(truckId);
            call.describe("已添加到熟车");
            return null;
        });
        b.on("truck/deleteFamiliarTruckBytruckId", call -> {
            if (!familiar(b, call).remove(Integer.valueOf(call.intParam("truckId", 0)))) {
                throw call.fail(Backend.FAILED, "该车辆不是您的熟车");
            }
            call.describe("已移除熟车");
            return null;
        });
        b.on("truck/getSearchTruckByPhoneAndPlant", call -> {
            call.account();
            String phone = call.param("phoneNum");
            String plate = call.param("truckPlanteNum");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject truck : state(b).trucks) {
                if ((phone != null && !phone.isEmpty() && phone.equals(str(truck, "truckerPhone")))
                        || (plate != null && !plate.isEmpty() && plate.equalsIgnoreCase(str(truck, "truckPlateNumber")))) {
                    found.add(truck);
                }
            }
            return list(found);
        });
        b.on("truck/getMyTruckList", call -> {
            int userId = call.account().userId;
            int status = call.intParam("truckStatus", -1);
            int validation = call.intParam("truckValidationStatus", -1);
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject truck : state(b).trucks) {
                if (truck.get("userId").getAsInt() == userId
                        && (status < 0 || truck.get("truckStatus").getAsInt() == status)
                        && (validation < 0 || truck.get("truckValidationStatus").getAsInt() == validation)) {
                    mine.add(truck);
                }
            }
            return page(mine, call.intParam("offset", 0), call.intParam("pageSize", 20));
        });
        b.on("truck/addTruckInfo", call -> {
            Backend.Account account = call.account();
            String plate = call.require("truckidNum");
            for (JsonObject truck : state(b).trucks) {
                if (plate.equalsIgnoreCase(str(truck, "truckPlateNumber"))) {
                    throw call.fail(Backend.FAILED, "该车牌号已存在");
                }
            }
            JsonObject truck = new JsonObject();
            truck.addProperty("truckId", b.nextId());
            truck.addProperty("userId", account.userId);
            truck.addProperty("truckerName", account.userName);
            truck.addProperty("truckerPhone", account.userPhone);
            truck.addProperty("truckPlateNumber", plate.toUpperCase());
            truck.addProperty("truckStatus", call.intParam("truckstatus", 3));
            truck.addProperty("truckValidationStatus", 0);
            fill(b, call, truck);
            state(b).trucks.add(truck);
            call.describe("添加成功");
            return null;
        });
        b.on("truck/updateTruck", call -> {
            fill(b, call, own(b, call, "truckid"));
            call.describe("修改成功");
            return null;
        });
        b.on("truck/deleteMyTruckById", call -> {
            state(b).trucks.remove(own(b, call, "truckId"));
            call.describe("删除成功");
            return null;
        });
        b.on("truck/updateTruckInfoStatus", call -> {
            int status = call.intParam("truckStatus", 0);
            if (status != 3 && status != 4) {
                throw call.fail(Backend.FAILED, "车辆状态不正确");
            }
            own(b, call, "truckid").addProperty("truckStatus", status);
            call.describe("状态已更新");
            return null;
        });
        b.on("truck/markUnusedTruckInfo", call -> {
            JsonObject truck = own(b, call, "truckid");
            String city = call.param("currentCityCode");
            if (city != null && !city.isEmpty()) {
                truck.addProperty("truckCurrentCityCode", Integer.parseInt(city));
                truck.addProperty("truckCurrentCity", areaName(b, city));
            }
            forwardCities(truck, call.param("expectAddrTxtAll"), call.param("expectAddrCodeAll"));
            truck.addProperty("truckStatus", 3);
            truck.addProperty("truckLocUpdateTime", Backend.now());
            call.describe("发布成功");
            return null;
        });
        b.on("user/findLocationList", call -> {
            call.account();
            int userId = call.intParam("userId", 0);
            String from = day(call.param("startTime"));
            String to = day(call.param("expiryTime"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject location : state(b).locations) {
                String day = day(str(location, "updateTime"));
                if (location.get("userId").getAsInt() == userId
                        && (from.isEmpty() || day.compareTo(from) >= 0) && (to.isEmpty() || day.compareTo(to) <= 0)) {
                    found.add(location);
                }
            }
            found.sort((x, y) -> str(x, "updateTime").compareTo(str(y, "updateTime")));
            int start = Math.min(call.intParam("startIndex", 0), found.size());
            return new ArrayList<>(found.subList(start, found.size()));
        });
        b.on("user/getQueryNumValidationByUser", call -> {
            Backend.Account account = call.account();
            JsonElement limit = b.seed("dailyCallLimit");
            String key = account.userId + " " + day(Backend.now());
            int used = state(b).callsUsed.getOrDefault(key, 0);
            int left = Math.max(0, (limit == null ? 3 : limit.getAsInt()) - used);
            // the count the app shows allows one call now
            if (left > 0) {
                state(b).callsUsed.put(key, used + 1);
            }
            return String.valueOf(left);
        });
        b.on("truck/getTruckerRoutes", call -> {
            int userId = call.account().userId;
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject route : state(b).routes) {
                if (route.get("userId").getAsInt() == userId) {
                    mine.add(route);
                }
            }
            JsonObject result = new JsonObject();
            result.add("truckerRouteInfoList", b.gson().toJsonTree(mine));
            return result;
        });
        b.on("truck/addTruckerRoute", call -> {
            JsonObject route = new JsonObject();
            route.addProperty("id", b.nextId());
            route.addProperty("userId", call.account().userId);
            for (String end : new String[] {"Src", "Dst"}) {
                String code = call.require(end.toLowerCase() + "PlaceCode");
                route.addProperty("cargo" + end + "Code", Integer.parseInt(code));
                route.addProperty("cargo" + end + "Place", areaName(b, code));
            }
            route.addProperty("userStatus", 1);
            route.addProperty("updateTime", Backend.now());
            state(b).routes.add(route);
            call.describe("添加成功");
            return null;
        });
        b.on("truck/deleteTruckerRoute/{routeId}", call -> {
            int userId = call.account().userId;
            int routeId = Integer.parseInt(call.path.get("routeId"));
            if (!state(b).routes.removeIf(r -> r.get("id").getAsInt() == routeId && r.get("userId").getAsInt() == userId)) {
                throw call.fail(Backend.FAILED, "线路不存在");
            }
            call.describe("删除成功");
            return null;
        });
        b.on("truck/disableTruckerRoutes", call -> routesStatus(b, call, 0, "已停用全部线路"));
        b.on("truck/enableTruckerRoutes", call -> routesStatus(b, call, 1, "已启用全部线路"));
    }

    private static Object routesStatus(Backend b, Backend.Call call, int status, String description) {
        int userId = call.account().userId;
        for (JsonObject route : state(b).routes) {
            if (route.get("userId").getAsInt() == userId) {
                route.addProperty("userStatus", status);
            }
        }
        call.describe(description);
        return null;
    }

    private static JsonObject truck(Backend b, Backend.Call call, int truckId) {
        JsonObject truck = state(b).truck(truckId);
        if (truck == null) {
            throw call.fail(Backend.FAILED, "车辆不存在");
        }
        return truck;
    }

    /** The caller's own truck named by the parameter. */
    private static JsonObject own(Backend b, Backend.Call call, String param) {
        JsonObject truck = truck(b, call, call.intParam(param, 0));
        if (truck.get("userId").getAsInt() != call.account().userId) {
            throw call.fail(Backend.FAILED, "不是您的车辆");
        }
        return truck;
    }

    private static List<Integer> familiar(Backend b, Backend.Call call) {
        return state(b).familiar.computeIfAbsent(call.account().userId, k -> new ArrayList<>());
    }

    /** The fields that adding and editing a truck share. */
    private static void fill(Backend b, Backend.Call call, JsonObject truck) {
        String type = call.require("truckTypeCode");
        JsonElement types = b.seed("truckTypes");
        truck.addProperty("truckTypeCode", Integer.parseInt(type));
        truck.addProperty("truckType", types != null && types.getAsJsonObject().has(type)
                ? types.getAsJsonObject().get(type).getAsString() : type);
        truck.addProperty("truckLength", call.require("truckLength"));
        truck.addProperty("truckCapacity", call.param("truckLoad"));
        forwardCities(truck, call.param("expectAddrTxtAll"), call.param("expectAddrCodeAll"));
        String place = call.param("currentAddrCode");
        if (place != null && !place.isEmpty()) {
            truck.addProperty("truckLocationLng", call.doubleParam("locationLng", 0));
            truck.addProperty("truckLocationLat", call.doubleParam("locationLat", 0));
            truck.addProperty("truckCurrentCity", call.param("currentAddrTxt"));
            truck.addProperty("truckCurrentCityCode", Integer.parseInt(place));
            truck.addProperty("truckLocUpdateTime", Backend.now());
        }
        truck.addProperty("truckUpdateTime", Backend.now());
    }

    /** Up to four expected destinations, names and codes each joined with ",". */
    private static void forwardCities(JsonObject truck, String names, String codes) {
        String[] nameList = names == null || names.isEmpty() ? new String[0] : names.split(",");
        String[] codeList = codes == null || codes.isEmpty() ? new String[0] : codes.split(",");
        for (int i = 1; i <= 4; i++) {
            boolean set = i <= codeList.length;
            truck.addProperty("truckForwardCity" + i, set && i <= nameList.length ? nameList[i - 1] : null);
            truck.addProperty("truckForwardCity" + i + "Code", set ? Integer.valueOf(codeList[i - 1]) : null);
        }
    }

    private static JsonObject page(List<JsonObject> all, int offset, int size) {
        int from = Math.min(Math.max(offset, 0), all.size());
        return list(all.subList(from, Math.min(all.size(), from + Math.max(size, 0))));
    }

    private static JsonObject list(List<JsonObject> trucks) {
        JsonArray array = new JsonArray();
        trucks.forEach(array::add);
        JsonObject result = new JsonObject();
        result.add("truckInfoList", array);
        return result;
    }

    private static String str(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static boolean unset(String filter) {
        return filter == null || filter.isEmpty() || "null".equals(filter) || "0".equals(filter);
    }

    /** An area code covers the codes below it: "110000" (province) covers "110105" (district). */
    static boolean areaMatches(String filter, String code) {
        if (unset(filter)) {
            return true;
        }
        String prefix = filter;
        while (prefix.endsWith("00")) {
            prefix = prefix.substring(0, prefix.length() - 2);
        }
        return !code.isEmpty() && code.startsWith(prefix);
    }

    private static boolean forwardMatches(String filter, JsonObject truck) {
        if (unset(filter)) {
            return true;
        }
        for (int i = 1; i <= 4; i++) {
            if (areaMatches(filter, str(truck, "truckForwardCity" + i + "Code"))) {
                return true;
            }
        }
        return false;
    }

    private static boolean codeMatches(String filter, String value) {
        return unset(filter) || filter.equals(value);
    }

    /** A length or weight filter asks for at least that much. */
    private static boolean atLeast(String filter, String value) {
        if (unset(filter)) {
            return true;
        }
        try {
            return Double.parseDouble(value) >= Double.parseDouble(filter);
        } catch (NumberFormatException e) {
            return filter.equals(value);
        }
    }

    private static String areaName(Backend b, String code) {
        JsonElement areas = b.seed("areas");
        return areas != null && areas.getAsJsonObject().has(code) ? areas.getAsJsonObject().get(code).getAsString() : code;
    }

    /** The "yyyy-MM-dd" part of a time, or "". */
    private static String day(String time) {
        return time == null || time.length() < 10 ? "" : time.substring(0, 10);
    }
}
