/*
 * Stand-in for the backend's order and pay-in-advance services: orders that a shipper places for
 * one of his cargo with a truck (order/*), and freight deposits (定金) with their confirm, refund and
 * rating (pay/getPayInAdvance, pay/confirmReceipt, pay/refund, user/saveAppraise).
 * Part of the backend stand-in (see Backend). An order joins a cargo of CargoEndpoints and a truck of
 * TruckEndpoints. What the trucker's app would do (accept an order, place one on the shipper's
 * cargo, pay a deposit) comes from the seed or a test's own call on state(b):
 * "orders": [{"cargoId", "truckId", "orderCargoStatus", "orderTruckStatus", "orderTime"}],
 * "deposits": [{"cargoId", "truckId", "orderId", "orderCost", "orderStatus", "orderSerialNumber"}].
 */
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class OrderEndpoints {

    /** Deposit states: paid and waiting for the goods (5, 6), deal done (2), refunded (3). */
    public static final int PAID = 5, DELIVERED = 6, DONE = 2, REFUNDED = 3;

    /** One order: the CargoOrderInfo fields, copied from the cargo and the truck when it is made. */
    public static final class Order {
        public int orderId;
        public String srcPlace;
        public String dstPlace;
        public String cargoName;
        public String cargoContactPhone;
        public String orderTime;
        public String truckerName;
        public String truckerPhone;
        public String truckerPlateNumber;
        /** The shipper's side: 1 accepted, 0 not yet, 2 refused. */
        public short orderCargoStatus;
        /** The trucker's side: 1 accepted, 0 not yet, 2 refused. */
        public short orderTruckStatus;
        public Integer truckId;
        public transient int cargoId;
        public transient int shipperId;
        public transient int truckerId;
        public transient boolean deleted;
    }

    /** One deposit: the PayAdvanceInfo fields. */
    public static final class Deposit {
        public String orderSerialNumber;
        public int orderId;
        public int cargoId;
        public int cargoUserId;
        public String cargoSrcPlace;
        public String cargoDstPlace;
        public String cargoName;
        public String cargoAmount;
        public String cargoUnitName;
        public String cargoContactPerson;
        public String cargoContactPhone;
        public String ownerName;
        public int truckId;
        public int truckUserId;
        public String truckerName;
        public String truckerPhone;
        public String truckerPlateNumber;
        public String orderCost;
        public int orderStatus = PAID;
        public String orderStatusDec;
        public String orderStartTime;
        public String orderEndTime;
        public float truckerAppraiseScore;
        public float ownerAppraiseScore;
    }

    public static final class State {
        public final List<Order> orders = new ArrayList<>();
        public final Map<String, Deposit> deposits = new LinkedHashMap<>();

        public synchronized Order order(int orderId) {
            for (Order order : orders) {
                if (order.orderId == orderId) {
                    return order;
                }
            }
            return null;
        }
    }

    public static State state(Backend b) {
        // the states this one joins are made first, outside its own making
        CargoEndpoints.state(b);
        TruckEndpoints.state(b);
        WalletEndpoints.state(b);
        return b.state(State.class, () -> {
            State state = new State();
            for (JsonElement element : b.seedArray("orders")) {
                JsonObject item = element.getAsJsonObject();
                Order order = order(b, CargoEndpoints.state(b).cargo(item.get("cargoId").getAsInt()),
                        TruckEndpoints.state(b).truck(item.get("truckId").getAsInt()));
                order.orderCargoStatus = item.get("orderCargoStatus").getAsShort();
                order.orderTruckStatus = item.get("orderTruckStatus").getAsShort();
                if (item.has("orderTime")) {
                    order.orderTime = item.get("orderTime").getAsString();
                }
                state.orders.add(order);
            }
            for (JsonElement element : b.seedArray("deposits")) {
                JsonObject item = element.getAsJsonObject();
                Deposit deposit = deposit(b, CargoEndpoints.state(b).cargo(item.get("cargoId").getAsInt()),
                        TruckEndpoints.state(b).truck(item.get("truckId").getAsInt()));
                deposit.orderId = item.has("orderId") ? item.get("orderId").getAsInt() : b.nextId();
                deposit.orderCost = item.get("orderCost").getAsString();
                if (item.has("orderSerialNumber")) {
                    deposit.orderSerialNumber = item.get("orderSerialNumber").getAsString();
                }
                setStatus(b, deposit, item.has("orderStatus") ? item.get("orderStatus").getAsInt() : PAID);
                state.deposits.put(deposit.orderSerialNumber, deposit);
                // the deposit is also a trade record (type 2) of the shipper who paid it
                WalletEndpoints.Trade trade = new WalletEndpoints.Trade();
                trade.orderSerialNumber = deposit.orderSerialNumber;
                trade.orderType = 2;
                trade.orderChanel = 1;
                trade.orderCost = deposit.orderCost;
                trade.orderStatus = deposit.orderStatus;
                trade.orderStatusDec = deposit.orderStatusDec;
                trade.insetTime = deposit.orderStartTime;
                trade.userId = deposit.cargoUserId;
                trade.counterpartId = deposit.truckUserId;
                WalletEndpoints.state(b).trades.put(trade.orderSerialNumber, trade);
            }
            return state;
        });
    }

    private static String str(JsonObject json, String name) {
        JsonElement value = json.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    static Order order(Backend b, CargoEndpoints.Cargo cargo, JsonObject truck) {
        Order order = new Order();
        order.orderId = b.nextId();
        order.cargoId = cargo.cargoId;
        order.shipperId = cargo.userId;
        order.srcPlace = cargo.cargoSrcPlace;
        order.dstPlace = cargo.cargoDstPlace;
        order.cargoName = cargo.cargoCategory;
        order.cargoContactPhone = cargo.cargoCompanyPhone1;
        order.truckId = truck.get("truckId").getAsInt();
        order.truckerId = truck.get("userId").getAsInt();
        order.truckerName = str(truck, "truckerName");
        order.truckerPhone = str(truck, "truckerPhone");
        order.truckerPlateNumber = str(truck, "truckPlateNumber");
        order.orderTime = Backend.now();
        return order;
    }

    static Deposit deposit(Backend b, CargoEndpoints.Cargo cargo, JsonObject truck) {
        Deposit deposit = new Deposit();
        deposit.orderSerialNumber = String.valueOf(System.currentTimeMillis()) + b.nextId();
        deposit.cargoId = cargo.cargoId;
        deposit.cargoUserId = cargo.userId;
        deposit.cargoSrcPlace = cargo.cargoSrcPlace;
        deposit.cargoDstPlace = cargo.cargoDstPlace;
        deposit.cargoName = cargo.cargoCategory;
        deposit.cargoAmount = cargo.cargoAmount;
        deposit.cargoUnitName = cargo.cargoUnitName;
        deposit.cargoContactPerson = cargo.cargoContactPerson;
        deposit.cargoContactPhone = cargo.cargoCompanyPhone1;
        Backend.Account owner = b.account(cargo.userId);
        deposit.ownerName = owner == null || owner.userName.isEmpty() ? cargo.cargoContactPerson : owner.userName;
        deposit.truckId = truck.get("truckId").getAsInt();
        deposit.truckUserId = truck.get("userId").getAsInt();
        deposit.truckerName = str(truck, "truckerName");
        deposit.truckerPhone = str(truck, "truckerPhone");
        deposit.truckerPlateNumber = str(truck, "truckPlateNumber");
        deposit.orderStartTime = Backend.now();
        return deposit;
    }

    /** Sets a deposit's state and its text, on the deposit and on its trade record. */
    static void setStatus(Backend b, Deposit deposit, int status) {
        deposit.orderStatus = status;
        deposit.orderStatusDec = status == DONE ? "交易成功" : status == REFUNDED ? "已退款"
                : status == DELIVERED ? "已送达待确认" : "已付定金";
        WalletEndpoints.Trade trade = WalletEndpoints.state(b).trades.get(deposit.orderSerialNumber);
        if (trade != null) {
            trade.orderStatus = status;
            trade.orderStatusDec = deposit.orderStatusDec;
        }
    }

    /** Status filter of the order list: 1 待确认 (1/0), 2 待处理 (0/1), 3 已完成 (1/1), else all. */
    static boolean inStatus(String filter, Order order) {
        int cargo = order.orderCargoStatus, truck = order.orderTruckStatus;
        switch (filter == null ? "-1" : filter) {
            case "1":
                return cargo == 1 && truck == 0;
            case "2":
                return cargo == 0 && truck == 1;
            case "3":
                return cargo == 1 && truck == 1;
            default:
                return true;
        }
    }

    /** The caller's own order, not deleted. */
    static Order own(Backend b, Backend.Call call) {
        Order order = state(b).order(call.intParam("orderId", 0));
        if (order == null || order.deleted || order.shipperId != call.account().userId) {
            throw call.fail(Backend.FAILED, "订单不存在");
        }
        return order;
    }

    /** The caller's own deposit that waits for the goods. */
    static Deposit openDeposit(Backend b, Backend.Call call) {
        Deposit deposit = state(b).deposits.get(call.require("orderSerialNumber"));
        if (deposit == null || deposit.cargoUserId != call.account().userId) {
            throw call.fail(Backend.FAILED, "交易不存在");
        }
        if (deposit.orderStatus != PAID && deposit.orderStatus != DELIVERED) {
            throw call.fail(Backend.FAILED, "交易已" + (deposit.orderStatus == REFUNDED ? "退款" : "完成"));
        }
        return deposit;
    }

    /** Ends the caller's open deposit: its cost goes to the trucker or back to the shipper. */
    static Object settle(Backend b, Backend.Call call, boolean toTrucker, int status, String description) {
        Deposit deposit = openDeposit(b, call);
        WalletEndpoints.Purse purse = WalletEndpoints.purse(b, toTrucker ? deposit.truckUserId : deposit.cargoUserId);
        purse.balance = purse.balance.add(new BigDecimal(deposit.orderCost));
        setStatus(b, deposit, status);
        deposit.orderEndTime = Backend.now();
        call.describe(description);
        return null;
    }

    public static void register(Backend b) {
        state(b); // seeded deposits are trade records from the start
        b.on("order/saveOrder", call -> {
            Backend.Account account = call.account();
            CargoEndpoints.Cargo cargo = CargoEndpoints.state(b).cargo(call.intParam("cargoId", 0));
            if (cargo == null || cargo.userId != account.userId) {
                throw call.fail(Backend.FAILED, "货源不存在");
            }
            if (cargo.cargoStatus != CargoEndpoints.ON_SHELF) {
                throw call.fail(Backend.FAILED, "货源已下架");
            }
            JsonObject truck = TruckEndpoints.state(b).truck(call.intParam("carrierTruckId", 0));
            if (truck == null || truck.get("userId").getAsInt() != call.intParam("carrierId", 0)) {
                throw call.fail(Backend.FAILED, "车辆不存在");
            }
            for (Order earlier : state(b).orders) {
                if (!earlier.deleted && earlier.cargoId == cargo.cargoId && earlier.truckId == truck.get("truckId").getAsInt()) {
                    throw call.fail(Backend.FAILED, "已向该车辆下过此货源的订单");
                }
            }
            // the shipper's side is accepted; the trucker's side waits
            Order order = order(b, cargo, truck);
            order.orderCargoStatus = 1;
            synchronized (state(b)) {
                state(b).orders.add(order);
            }
            call.describe("下单成功");
            return String.valueOf(order.orderId);
        });
        b.on("order/getMyOrderList", call -> {
            int userId = call.account().userId;
            List<Order> mine = new ArrayList<>();
            for (Order order : state(b).orders) {
                if (order.shipperId == userId && !order.deleted && inStatus(call.param("orderStatus"), order)) {
                    mine.add(0, order);
                }
            }
            int from = Math.min(Math.max(call.intParam("offset", 0), 0), mine.size());
            JsonObject result = new JsonObject();
            result.add("orderInfoList", b.gson().toJsonTree(
                    mine.subList(from, Math.min(mine.size(), from + Math.max(call.intParam("pageSize", 20), 0)))));
            return result;
        });
        b.on("order/getOrderInfoById", call -> own(b, call));
        b.on("order/updateOrderStatus", call -> {
            Order order = own(b, call);
            int status = call.intParam("orderStatus", -1);
            if (status == 9) {
                order.deleted = true;
                call.describe("删除成功");
            } else if (status == 1 || status == 2) {
                if (order.orderCargoStatus != 0) {
                    throw call.fail(Backend.FAILED, "订单已处理");
                }
                order.orderCargoStatus = (short) status;
                call.describe(status == 1 ? "已接受订单" : "已拒绝订单");
            } else {
                throw call.fail(Backend.FAILED, "订单状态不正确");
            }
            return null;
        });

        b.on("pay/getPayInAdvance", call -> {
            Deposit deposit = state(b).deposits.get(call.require("orderSerialNumber"));
            int userId = call.account().userId;
            if (deposit == null || (deposit.cargoUserId != userId && deposit.truckUserId != userId)) {
                throw call.fail(Backend.FAILED, "交易不存在");
            }
            return deposit;
        });
        // the goods arrived: the deposit goes to the trucker
        b.on("pay/confirmReceipt", call -> settle(b, call, true, DONE, "已确认送达，定金已付给车主"));
        b.on("pay/refund", call -> settle(b, call, false, REFUNDED, "退款成功，定金已退回账户余额"));
        b.on("user/saveAppraise", call -> {
            int userId = call.account().userId;
            int orderId = call.intParam("orderId", 0);
            int toUserId = call.intParam("toUserId", 0);
            double score = call.doubleParam("appraiseScore", -1);
            if (score < 0 || score > 5) {
                throw call.fail(Backend.FAILED, "评分不正确");
            }
            for (Deposit deposit : state(b).deposits.values()) {
                if (deposit.orderId == orderId && deposit.cargoUserId == userId && deposit.truckUserId == toUserId) {
                    if (deposit.orderStatus != DONE) {
                        throw call.fail(Backend.FAILED, "交易完成后才能评价");
                    }
                    if (deposit.truckerAppraiseScore > 0) {
                        throw call.fail(Backend.FAILED, "已评价过");
                    }
                    deposit.truckerAppraiseScore = (float) score;
                    call.describe("评价成功");
                    return null;
                }
            }
            throw call.fail(Backend.FAILED, "订单不存在");
        });
    }
}
