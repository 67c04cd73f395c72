/*
 * Stand-in for the backend's credits and wallet services: credits and their exchanges, balance,
 * bound Alipay account, trade serial numbers, transfers, withdrawals and the trade records.
 * Part of the backend stand-in (see Backend). Credits earned and balances held before the run come
 * from the seed: {"credits": [{"userPhone", "integralName", "integralNum"}],
 * "wallets": [{"userPhone", "balance", "alipayAccount", "alipayName"}]}.
 */
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class WalletEndpoints {

    /** Exchange items by intergralType: name and credits they cost. */
    static final String[] ITEM_NAMES = {"10元话费", "30元话费", "50元话费", "100元话费"};
    static final int[] ITEM_COSTS = {1000, 3000, 5000, 10000};

    /** Trade states and their texts (PayInfo.orderStatusDec). */
    static final int UNPAID = 0, DONE = 1, AUDITING = 2;
    static final String[] STATUS_TEXTS = {"待支付", "交易成功", "审核中"};

    /** A user's credits and wallet. */
    public static final class Purse {
        /** Credit entries, newest first (IntegralInfo). */
        public final List<Map<String, Object>> integrals = new ArrayList<>();
        /** Exchange applications, newest first (RecordInfo). */
        public final List<Map<String, Object>> exchanges = new ArrayList<>();
        public int freezingCredits;
        public BigDecimal balance = BigDecimal.ZERO;
        public String alipayAccount = "";
        public String alipayName = "";

        public int availableCredits() {
            int sum = 0;
            for (Map<String, Object> entry : integrals) {
                sum += (Integer) entry.get("integralNum");
            }
            return sum;
        }
    }

    /** A trade (PayInfo), kept by serial number. */
    public static final class Trade {
        public String orderSerialNumber;
        public int orderType;
        public int orderChanel;
        public String orderCost;
        public int orderStatus;
        public String orderStatusDec;
        public String accountNumber = "";
        public String insetTime;
        transient int userId;
        transient int counterpartId;
    }

    public static final class State {
        final Map<Integer, Purse> purses = new LinkedHashMap<>();
        public final Map<String, Trade> trades = new LinkedHashMap<>();
    }

    public static State state(Backend b) {
        return b.state(State.class, () -> seeded(b));
    }

    /** The user's purse (made empty on first use). */
    public static Purse purse(Backend b, int userId) {
        return state(b).purses.computeIfAbsent(userId, id -> new Purse());
    }

    private static State seeded(Backend b) {
        State state = new State();
        for (JsonElement element : b.seedArray("credits")) {
            JsonObject item = element.getAsJsonObject();
            Backend.Account account = b.accountByPhone(item.get("userPhone").getAsString());
            state.purses.computeIfAbsent(account.userId, id -> new Purse()).integrals.add(0,
                    integral(item.get("integralName").getAsString(), item.get("integralNum").getAsInt(), account.userId));
        }
        for (JsonElement element : b.seedArray("wallets")) {
            JsonObject item = element.getAsJsonObject();
            Backend.Account account = b.accountByPhone(item.get("userPhone").getAsString());
            Purse purse = state.purses.computeIfAbsent(account.userId, id -> new Purse());
            purse.balance = item.get("balance").getAsBigDecimal();
            if (item.has("alipayAccount")) {
                purse.alipayAccount = item.get("alipayAccount").getAsString();
                purse.alipayName = item.get("alipayName").getAsString();
            }
        }
        return state;
    }

    private static Map<String, Object> integral(String name, int num, int userId) {
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("integralName", name);
        entry.put("integralNum", num);
        entry.put("integralTime", Backend.now());
        entry.put("userId", userId);
        return entry;
    }

    private static BigDecimal amount(Backend.Call call, String name) {
        BigDecimal amount;
        try {
            amount = new BigDecimal(call.require(name));
        } catch (NumberFormatException e) {
            throw call.fail(Backend.FAILED, "金额格式不正确");
        }
        if (amount.signum() <= 0) {
            throw call.fail(Backend.FAILED, "金额必须大于0");
        }
        return amount;
    }

    private static Trade trade(Backend b, int userId, int type, int channel, BigDecimal cost, int status) {
        Trade trade = new Trade();
        trade.orderSerialNumber = String.valueOf(System.currentTimeMillis()) + b.nextId();
        trade.userId = userId;
        trade.orderType = type;
        trade.orderChanel = channel;
        trade.orderCost = cost.toPlainString();
        trade.orderStatus = status;
        trade.orderStatusDec = STATUS_TEXTS[status];
        trade.insetTime = Backend.now();
        state(b).trades.put(trade.orderSerialNumber, trade);
        return trade;
    }

    /** The payee of a transfer, by phone; not the payer. */
    private static Backend.Account payee(Backend b, Backend.Call call, Backend.Account payer) {
        Backend.Account payee = b.accountByPhone(call.require("userphone").trim());
        if (payee == null) {
            throw call.fail(Backend.FAILED, "对方账户不存在");
        }
        if (payee.userId == payer.userId) {
            throw call.fail(Backend.FAILED, "不能给自己转账");
        }
        return payee;
    }

    public static void register(Backend b) {
        // credits
        b.on("user/findMyIntegralDetail", call -> {
            Purse purse = purse(b, call.account().userId);
            JsonObject result = new JsonObject();
            result.addProperty("availableCredits", purse.availableCredits());
            result.addProperty("freezingCredits", purse.freezingCredits);
            result.addProperty("totalCredits", purse.availableCredits() + purse.freezingCredits);
            return result;
        });
        b.on("user/findMyTotalIntegral", call -> String.valueOf(purse(b, call.account().userId).availableCredits()));
        b.on("user/findMyIntegralList", call -> call.page(purse(b, call.account().userId).integrals));
        b.on("user/findMyExchangeIntergralList", call -> call.page(purse(b, call.account().userId).exchanges));
        b.on("user/exchangeIntergral", call -> {
            Backend.Account account = call.account();
            int type = call.intParam("intergralType", -1);
            if (type < 0 || type >= ITEM_NAMES.length) {
                throw call.fail(Backend.FAILED, "兑换类型不正确");
            }
            if (account.idValidationStatus != 2) {
                throw call.fail(Backend.FAILED, "个人认证通过后才能兑换");
            }
            Purse purse = purse(b, account.userId);
            if (purse.availableCredits() < ITEM_COSTS[type]) {
                throw call.fail(Backend.FAILED, "可用积分不足");
            }
            // the credits stay frozen until the back office audits the exchange
            purse.integrals.add(0, integral("兑换" + ITEM_NAMES[type], -ITEM_COSTS[type], account.userId));
            purse.freezingCredits += ITEM_COSTS[type];
            Map<String, Object> record = new LinkedHashMap<>();
            record.put("id", b.nextId());
            record.put("applyTime", Backend.now());
            record.put("auditStatus", 1);
            record.put("integralName", ITEM_NAMES[type]);
            record.put("integralNum", ITEM_COSTS[type]);
            record.put("integralTypeCode", String.valueOf(type));
            purse.exchanges.add(0, record);
            call.describe("兑换申请已提交，请等待审核");
            return null;
        });

        // wallet
        b.on("pay/getAlipayById", call -> {
            Backend.Account account = call.account();
            Purse purse = purse(b, account.userId);
            JsonObject result = new JsonObject();
            result.addProperty("userId", account.userId);
            result.addProperty("balance", purse.balance);
            result.addProperty("alipayAccount", purse.alipayAccount);
            result.addProperty("alipayName", purse.alipayName);
            return result;
        });
        b.on("pay/bindingAlipay", call -> {
            Purse purse = purse(b, call.account().userId);
            purse.alipayAccount = call.require("alipayAccount").trim();
            purse.alipayName = call.require("alipayName").trim();
            call.describe("绑定成功");
            return null;
        });
        b.on("pay/creatOrderSerialNumber", call -> {
            // an order that the payment service is to pay: a recharge (1) or a transfer (3)
            Backend.Account account = call.account();
            int type = call.intParam("orderType", 0);
            if (type != 1 && type != 3) {
                throw call.fail(Backend.FAILED, "交易类型不正确");
            }
            BigDecimal cost = amount(call, "orderCost");
            Trade trade = trade(b, account.userId, type, call.intParam("orderChanel", 2), cost, UNPAID);
            if (type == 3) {
                Backend.Account payee = payee(b, call, account);
                trade.counterpartId = payee.userId;
                trade.accountNumber = payee.userPhone;
            }
            return trade.orderSerialNumber;
        });
        b.on("pay/payByPlatformAccount", call -> {
            Backend.Account account = call.account();
            Backend.Account payee = payee(b, call, account);
            BigDecimal fee = amount(call, "tradeFee");
            Purse purse = purse(b, account.userId);
            if (purse.balance.compareTo(fee) < 0) {
                throw call.fail(Backend.FAILED, "余额不足");
            }
            purse.balance = purse.balance.subtract(fee);
            purse(b, payee.userId).balance = purse(b, payee.userId).balance.add(fee);
            Trade trade = trade(b, account.userId, 3, call.intParam("orderChanel", 1), fee, DONE);
            trade.counterpartId = payee.userId;
            trade.accountNumber = payee.userPhone;
            return trade.orderSerialNumber;
        });
        b.on("pay/applyWithdraw", call -> {
            Backend.Account account = call.account();
            BigDecimal cost = amount(call, "orderCost");
            Purse purse = purse(b, account.userId);
            if (purse.alipayAccount.isEmpty()) {
                throw call.fail(Backend.FAILED, "请先绑定账户");
            }
            if (purse.balance.compareTo(cost) < 0) {
                throw call.fail(Backend.FAILED, "余额不足");
            }
            purse.balance = purse.balance.subtract(cost);
            Trade trade = trade(b, account.userId, 4, call.intParam("orderChanel", 2), cost, AUDITING);
            trade.accountNumber = call.require("accountNumber");
            return trade.orderSerialNumber;
        });
        b.on("pay/getPayWaterInformation", call -> {
            int userId = call.account().userId;
            Trade trade = state(b).trades.get(call.require("orderSerialNumber"));
            if (trade == null || (trade.userId != userId && trade.counterpartId != userId)) {
                throw call.fail(Backend.FAILED, "交易记录不存在");
            }
            return trade;
        });
        b.on("pay/getPayWaterList", call -> {
            int userId = call.account().userId;
            int status = call.intParam("orderStatus", -1);
            int type = call.intParam("orderType", -1);
            int channel = call.intParam("orderChanel", -1);
            List<JsonObject> rows = new ArrayList<>();
            List<Trade> trades = new ArrayList<>(state(b).trades.values());
            for (int i = trades.size() - 1; i >= 0; i--) {
                Trade trade = trades.get(i);
                boolean mine = trade.userId == userId;
                if ((!mine && (trade.counterpartId != userId || trade.orderStatus != DONE))
                        || (status >= 0 && trade.orderStatus != status) || (type >= 0 && trade.orderType != type)
                        || (channel >= 0 && trade.orderChanel != channel)) {
                    continue;
                }
                // income is positive: a recharge, or a transfer received
                boolean income = trade.orderType == 1 || !mine;
                Backend.Account other = b.account(mine ? trade.counterpartId : trade.userId);
                JsonObject row = b.gson().toJsonTree(trade).getAsJsonObject();
                row.addProperty("orderCost", new BigDecimal(trade.orderCost).floatValue() * (income ? 1 : -1));
                row.addProperty("counterpartiesName", other == null ? "" : other.userPhone);
                rows.add(row);
            }
            return call.page(rows);
        });
    }
}
