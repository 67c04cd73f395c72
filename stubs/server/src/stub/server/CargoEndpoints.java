/*
 * Stand-in for the backend's cargo services (cargo/*): publishing cargo, searching it 20 a page,
 * details, cargo templates, the shipper's own cargo by status, delete, resend and take off shelf.
 * Part of the backend stand-in (see Backend). Cargo that other shippers published comes from the
 * seed's "cargo" section (CargoInfo fields).
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CargoEndpoints {

    /** Status of cargo on offer; taking it off shelf sets OFF_SHELF. */
    public static final int ON_SHELF = 1;
    public static final int OFF_SHELF = 2;

    /** One cargo: the CargoInfo / MyCargoInfo fields that the app reads. */
    public static final class Cargo {
        public int cargoId;
        public int userId;
        public String cargoSrcPlace;
        public Integer cargoSrcCode;
        public String cargoDstPlace;
        public Integer cargoDstCode;
        public String cargoCategory;
        public String cargoAmount;
        public String cargoUnitName;
        public String cargoUnitPrice;
        public String cargoPriceUnitName;
        public Integer cargoTruckTypeCode;
        public String cargoTruckType;
        public String cargoTruckLength;
        public Integer cargoTruckNum;
        public String cargoRemarks;
        public String cargoContactPerson;
        public String cargoCompanyName;
        public String cargoCompanyPhone1;
        public String cargoCompanyPhone2;
        public String cargoInsertTime;
        public String cargoResendTime;
        public String cargoExpiryTime;
        public String resendTimes;
        public int cargoStatus = ON_SHELF;
        public int cargoSource;
        public int grabNum;
    }

    /** A saved cargo template (CargoTemplateInfo fields), keyed by its md5Id. */
    public static final class Template {
        public String md5Id;
        public int userId;
        public String cargoSrcPlace;
        public String cargoSrcCode;
        public String cargoDstPlace;
        public String cargoDstCode;
        public String cargoCategory;
        public String cargoAmount;
        public String cargoUnitName;
        public String cargoUnitPrice;
        public String cargoPriceUnitName;
        public String cargoTruckTypeCode;
        public String cargoTruckType;
        public String cargoTruckLength;
        public String cargoTruckNum;
        public String cargoRemarks;
        public String cargoCompanyName;
        public String cargoCompanyPhone1;
        public String cargoInsertTime;
        public String cargoExpiryTime;
        public String frequence = "1";
    }

    /** What the cargo services keep per backend. */
    public static final class State {
        public final List<Cargo> cargo = new ArrayList<>();
        public final Map<String, Template> templates = new LinkedHashMap<>();
        /** Searches saved by cargo/saveSearchCargoHistory: their params and the userId (0 when none). */
        public final List<Map<String, String>> searches = new ArrayList<>();

        public Cargo cargo(int cargoId) {
            for (Cargo item : cargo) {
                if (item.cargoId == cargoId) {
                    return item;
                }
            }
            return null;
        }
    }

    public static State state(Backend b) {
        return b.state(State.class, () -> {
            State state = new State();
            for (JsonElement item : b.seedArray("cargo")) {
                Cargo cargo = b.gson().fromJson(item, Cargo.class);
                if (cargo.cargoId == 0) {
                    cargo.cargoId = b.nextId();
                }
                state.cargo.add(cargo);
            }
            return state;
        });
    }

    static final Comparator<Cargo> NEWEST_FIRST = Comparator.comparing((Cargo c) -> c.cargoResendTime,
            Comparator.nullsFirst(Comparator.<String>naturalOrder())).reversed();

    static Integer number(String text) {
        try {
            return text == null || text.isEmpty() || "null".equals(text) ? null : Integer.valueOf(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Area codes nest by prefix (province 11, city 1101, district 110105): a search code matches its
     * own area and the areas under it; several codes may come joined by commas.
     */
    static boolean inArea(String searchCodes, Integer code) {
        if (searchCodes == null || searchCodes.isEmpty() || "null".equals(searchCodes)) {
            return true;
        }
        for (String searchCode : searchCodes.split(",")) {
            if (code != null && String.valueOf(code).startsWith(searchCode.trim())) {
                return true;
            }
        }
        return false;
    }

    static boolean matches(String filter, Object value) {
        return filter == null || filter.isEmpty() || "null".equals(filter) || filter.equals(String.valueOf(value));
    }

    /** Ends of the back office's weight classes in tons: 5 is "up to 5", 10 "5 to 10"...; 40 "above 30". */
    static final int[] WEIGHT_CLASSES = {5, 10, 20, 30};

    /** The weight filter is a weight class's code: cargo within that class. */
    static boolean inWeightClass(String filter, String amount) {
        Integer upper = number(filter);
        if (upper == null) {
            return true;
        }
        int lower = 0;
        for (int end : WEIGHT_CLASSES) {
            if (end < upper) {
                lower = end;
            }
        }
        try {
            double weight = Double.parseDouble(amount);
            return weight > lower && (upper > WEIGHT_CLASSES[WEIGHT_CLASSES.length - 1] || weight <= upper);
        } catch (RuntimeException e) {
            return false;
        }
    }

    static boolean expired(Cargo cargo) {
        String expiry = cargo.cargoExpiryTime;
        return expiry != null && expiry.length() >= 10 && expiry.substring(0, 10).compareTo(Backend.now().substring(0, 10)) < 0;
    }

    static <T> List<T> page(Backend.Call call, List<T> all) {
        int start = Math.min(Math.max(call.intParam("startSize", 0), 0), all.size());
        int end = Math.min(start + Math.max(call.intParam("size", 20), 0), all.size());
        return new ArrayList<>(all.subList(start, end));
    }

    static JsonObject list(Backend b, String name, Object items) {
        JsonObject result = new JsonObject();
        result.add(name, b.gson().toJsonTree(items));
        return result;
    }

    /** The caller's own cargo; fails when it is unknown or someone else's. */
    static Cargo own(Backend b, Backend.Call call) {
        Cargo cargo = state(b).cargo(call.intParam("cargoId", 0));
        if (cargo == null || cargo.userId != call.account().userId) {
            throw call.fail(Backend.FAILED, "货源不存在");
        }
        return cargo;
    }

    static String text(JsonObject row, String name) {
        JsonElement value = row.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    public static void register(Backend b) {
        b.on("cargo/batchRegisterCargo", call -> {
            Backend.Account account = call.account();
            JsonArray rows;
            try {
                rows = com.google.gson.JsonParser.parseString(call.require("cargoJsonList")).getAsJsonArray();
            } catch (RuntimeException e) {
                throw call.fail(Backend.FAILED, "货源格式不正确");
            }
            if (rows.size() == 0) {
                throw call.fail(Backend.FAILED, "缺少货源");
            }
            String phone = call.require("cargoCompanyPhone1");
            // a day alone runs to its end
            String expiry = call.require("cargoExpiryTime").trim();
            expiry = expiry.length() == 10 ? expiry + " 23:59:59" : expiry;
            List<Cargo> added = new ArrayList<>();
            for (JsonElement element : rows) {
                JsonObject row = element.getAsJsonObject();
                Cargo cargo = new Cargo();
                cargo.cargoSrcCode = number(text(row, "cargoSrcCode"));
                cargo.cargoDstCode = number(text(row, "cargoDstCode"));
                if (cargo.cargoSrcCode == null || cargo.cargoDstCode == null || text(row, "cargoAmount").isEmpty()) {
                    throw call.fail(Backend.FAILED, "第" + (added.size() + 1) + "条货源信息不完整");
                }
                cargo.cargoId = b.nextId();
                cargo.userId = account.userId;
                cargo.cargoSrcPlace = text(row, "cargoSrcPlace");
                cargo.cargoDstPlace = text(row, "cargoDstPlace");
                cargo.cargoCategory = text(row, "cargoCategory");
                cargo.cargoAmount = text(row, "cargoAmount");
                cargo.cargoUnitName = text(row, "cargoUnitName");
                cargo.cargoUnitPrice = text(row, "cargoUnitPrice");
                cargo.cargoPriceUnitName = text(row, "cargoPriceUnitName");
                cargo.cargoTruckTypeCode = number(text(row, "cargoTruckTypeCode"));
                JsonElement typeNames = b.seed("truckTypes");
                if (typeNames != null && typeNames.isJsonObject() && typeNames.getAsJsonObject().has(text(row, "cargoTruckTypeCode"))) {
                    cargo.cargoTruckType = typeNames.getAsJsonObject().get(text(row, "cargoTruckTypeCode")).getAsString();
                }
                cargo.cargoTruckLength = text(row, "cargoTruckLength");
                cargo.cargoTruckNum = number(text(row, "cargoTruckNum"));
                cargo.cargoRemarks = text(row, "cargoRemarks");
                cargo.cargoCompanyName = call.param("cargoCompanyName");
                cargo.cargoContactPerson = call.param("cargoCompanyName");
                cargo.cargoCompanyPhone1 = phone;
                cargo.cargoCompanyPhone2 = call.param("cargoCompanyPhone2");
                cargo.cargoExpiryTime = expiry;
                cargo.resendTimes = call.param("resendTimes");
                cargo.cargoInsertTime = Backend.now();
                cargo.cargoResendTime = cargo.cargoInsertTime;
                added.add(cargo);
                if ("1".equals(text(row, "templateTag"))) {
                    Template template = b.gson().fromJson(b.gson().toJsonTree(cargo), Template.class);
                    template.md5Id = text(row, "md5Id");
                    template.cargoTruckTypeCode = text(row, "cargoTruckTypeCode");
                    template.cargoTruckNum = text(row, "cargoTruckNum");
                    Template earlier = state(b).templates.get(template.md5Id);
                    if (earlier != null) {
                        template.frequence = String.valueOf(Integer.parseInt(earlier.frequence) + 1);
                    }
                    state(b).templates.put(template.md5Id, template);
                }
            }
            state(b).cargo.addAll(added);
            call.describe("发布成功");
            return null;
        });
        b.on("cargo/getSearchCargoListFromApp", call -> {
            List<Cargo> found = new ArrayList<>();
            for (Cargo cargo : state(b).cargo) {
                if (cargo.cargoStatus == ON_SHELF && !expired(cargo)
                        && inArea(call.param("srcPlaceCode"), cargo.cargoSrcCode)
                        && inArea(call.param("dstPlaceCode"), cargo.cargoDstCode)
                        && matches(call.param("cargoCategory"), cargo.cargoCategory)
                        && matches(call.param("cargoTruckTypeCode"), cargo.cargoTruckTypeCode)
                        && matches(call.param("cargoTruckLength"), cargo.cargoTruckLength)
                        && inWeightClass(call.param("cargoAmount"), cargo.cargoAmount)) {
                    found.add(cargo);
                }
            }
            found.sort(NEWEST_FIRST);
            return list(b, "cargoInfoList", page(call, found));
        });
        b.on("cargo/saveSearchCargoHistory", call -> {
            Backend.Account account = call.accountOrNull();
            Map<String, String> search = new LinkedHashMap<>();
            for (String name : new String[] {"srcPlaceCode", "dstPlaceCode", "cargoCategory",
                    "cargoTruckTypeCode", "cargoTruckLength", "cargoAmount"}) {
                search.put(name, call.param(name));
            }
            search.put("userId", String.valueOf(account == null ? 0 : account.userId));
            state(b).searches.add(search);
            return null;
        });
        b.on("cargo/getCargoInfoByCargoId", call -> {
            Cargo cargo = state(b).cargo(call.intParam("cargoId", 0));
            if (cargo == null) {
                throw call.fail(Backend.FAILED, "货源不存在");
            }
            return list(b, "info", cargo);
        });
        b.on("cargo/getMyCargoTemplate", call -> {
            int userId = call.account().userId;
            List<Template> mine = new ArrayList<>();
            for (Template template : state(b).templates.values()) {
                if (template.userId == userId) {
                    mine.add(0, template);
                }
            }
            return list(b, "cargoTemplate", page(call, mine));
        });
        b.on("cargo/deleteMyCargoTemplateById", call -> {
            Template template = state(b).templates.get(call.require("templateId"));
            if (template == null || template.userId != call.account().userId) {
                throw call.fail(Backend.FAILED, "模板不存在");
            }
            state(b).templates.remove(template.md5Id);
            call.describe("删除成功");
            return null;
        });
        b.on("cargo/getSearchCargoListbyUser", call -> {
            int userId = call.account().userId;
            List<Cargo> mine = new ArrayList<>();
            for (Cargo cargo : state(b).cargo) {
                if (cargo.userId == userId && matches(call.param("status"), cargo.cargoStatus)
                        && inArea(call.param("srcPlaceCode"), cargo.cargoSrcCode)
                        && inArea(call.param("dstPlaceCode"), cargo.cargoDstCode)) {
                    mine.add(cargo);
                }
            }
            mine.sort(NEWEST_FIRST);
            return list(b, "cargoInfoList", page(call, mine));
        });
        b.on("cargo/deleteCargobyCargoId", call -> {
            state(b).cargo.remove(own(b, call));
            call.describe("删除成功");
            return null;
        });
        b.on("cargo/resendCargo", call -> {
            Cargo cargo = own(b, call);
            cargo.cargoStatus = ON_SHELF;
            cargo.cargoResendTime = Backend.now();
            call.describe("重发成功");
            return null;
        });
        b.on("cargo/confirmCargoStatusbyCargoId", call -> {
            own(b, call).cargoStatus = OFF_SHELF;
            call.describe("下架成功");
            return null;
        });
    }
}
