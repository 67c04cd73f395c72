/*
 * Stand-in for the backend's user services: accounts, login sessions, app version and operation logs.
 * Part of the backend stand-in (see Backend).
 */
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class UserEndpoints {

    /** What the user services keep per backend. */
    public static final class State {
        /** Operations the app reported (user/saveAppOperate): userId, operateType, time. */
        public final List<Map<String, Object>> operations = new ArrayList<>();
        /** Logs the app sent (system/saveLog). */
        public final List<String> logs = new ArrayList<>();
    }

    public static State state(Backend b) {
        return b.state(State.class, State::new);
    }

    public static void register(Backend b) {
        b.on("user/getUserLogin", call -> {
            Backend.Account account = b.accountByPhone(call.require("userphone"));
            if (account == null) {
                throw call.fail(Backend.FAILED, "该手机号尚未注册");
            }
            if (!account.password.equalsIgnoreCase(call.require("userpsw"))) {
                throw call.fail(Backend.FAILED, "密码错误");
            }
            JsonObject result = new JsonObject();
            result.addProperty("accessToken", b.issueToken(account));
            result.add("user", b.gson().toJsonTree(account));
            call.describe("登录成功");
            return result;
        });
        b.on("user/getUserLogout", call -> {
            b.revokeToken(call.token());
            call.describe("已退出登录");
            return null;
        });
        b.on("user/checkLoginStatus", call -> {
            call.account();
            call.describe("已登录");
            return null;
        });
        b.on("user/getUserInfo", call -> call.account());
        b.on("user/getAppSysInfo", call -> {
            // the newest release comes from the back office's seed: {"appVersion": {VersionInfo fields}}
            JsonElement latest = b.seed("appVersion");
            int installed = call.intParam("appId", 0);
            if (latest != null && latest.isJsonObject()
                    && latest.getAsJsonObject().get("appVersionId").getAsInt() > installed) {
                call.describe("有新版本");
                return latest;
            }
            call.describe("已是最新版本");
            return null;
        });
        b.on("user/saveAppOperate", call -> {
            Map<String, Object> operation = new LinkedHashMap<>();
            operation.put("userId", call.account().userId);
            operation.put("operateType", call.intParam("operateType", 0));
            operation.put("time", Backend.now());
            state(b).operations.add(operation);
            return null;
        });
        b.on("system/saveLog", call -> {
            state(b).logs.add(call.require("logMessage"));
            return null;
        });
    }
}
