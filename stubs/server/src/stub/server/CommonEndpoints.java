/*
 * Stand-in for the backend's common user services: favorites, operation history, feedback, system
 * messages, recommended cargo, invitations and the user's current location.
 * Part of the backend stand-in (see Backend). System messages and recommended cargo are what the
 * back office makes: they come from the seed sections "systemMessages" and "recommendedCargo".
 */
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public final class CommonEndpoints {

    /** A favorite (FavoriteInfo). */
    public static final class Favorite {
        public int favoriteId;
        public int userId;
        public int objectId;
        public int objectType;
        public String insertTime;
        public String favoriteTitle;
    }

    /** An operation record (HistoryInfo). */
    public static final class History {
        public transient int userId;
        public int objectId;
        public int objectType;
        public int operateType;
        public String operateTime;
        public String title;
    }

    /** An invitation (InviteInfo). */
    public static final class Invite {
        public int id;
        public int userId;
        public String inviteContactName;
        public String invitePhone;
        public int isSucess;
        public String insertTime;
        public String status = "0";
    }

    /** A feedback message. */
    public static final class Advice {
        public Integer userId;
        public String adviceDes;
        public String advicePhone;
        public String time;
    }

    /** The user's last reported position. */
    public static final class Location {
        public double locationLat;
        public double locationLng;
        public String city;
        public String time;
    }

    /** What the common services keep per backend; lists hold the newest last. */
    public static final class State {
        public final List<Favorite> favorites = new ArrayList<>();
        public final List<History> histories = new ArrayList<>();
        public final List<Invite> invites = new ArrayList<>();
        public final List<Advice> advices = new ArrayList<>();
        public final java.util.Map<Integer, Location> locations = new java.util.LinkedHashMap<>();
    }

    public static State state(Backend b) {
        return b.state(State.class, State::new);
    }

    /** One page (pageIndex from 1) of the items, newest first. */
    static <T> List<T> page(Backend.Call call, List<T> items) {
        List<T> newestFirst = new ArrayList<>(items);
        java.util.Collections.reverse(newestFirst);
        call.numReturn(newestFirst.size());
        return call.page(newestFirst);
    }

    static Favorite findFavorite(State state, int userId, int objectId, int objectType) {
        for (Favorite favorite : state.favorites) {
            if (favorite.userId == userId && favorite.objectId == objectId && favorite.objectType == objectType) {
                return favorite;
            }
        }
        return null;
    }

    /** The title the user last saw the object under (its latest history record), else type and id. */
    static String titleOf(State state, int userId, int objectId, int objectType) {
        for (int i = state.histories.size() - 1; i >= 0; i--) {
            History history = state.histories.get(i);
            if (history.userId == userId && history.objectId == objectId && history.objectType == objectType
                    && history.title != null && !history.title.isEmpty()) {
                return history.title;
            }
        }
        return (objectType == 0 ? "货源" : "车源") + objectId;
    }

    /** Seed items meant for everyone (userId 0 or none) or for this user. */
    static List<JsonObject> seedFor(Backend b, String section, Backend.Account account) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement element : b.seedArray(section)) {
            JsonObject item = element.getAsJsonObject().deepCopy();
            String key = item.has("truckerUserId") ? "truckerUserId" : "userId";
            int owner = item.has(key) ? item.get(key).getAsInt() : 0;
            if (owner == 0 || (account != null && owner == account.userId)) {
                items.add(item);
            }
        }
        return items;
    }

    public static void register(Backend b) {
        b.on("user/addFavorite", call -> {
            Backend.Account account = call.account();
            State state = state(b);
            int objectId = call.intParam("objectId", 0);
            int objectType = call.intParam("objectType", 0);
            if (findFavorite(state, account.userId, objectId, objectType) != null) {
                throw call.fail(Backend.FAILED, "您已经收藏过了");
            }
            Favorite favorite = new Favorite();
            favorite.favoriteId = b.nextId();
            favorite.userId = account.userId;
            favorite.objectId = objectId;
            favorite.objectType = objectType;
            favorite.insertTime = Backend.now();
            favorite.favoriteTitle = titleOf(state, account.userId, objectId, objectType);
            state.favorites.add(favorite);
            call.describe("收藏成功");
            return null;
        });
        b.on("user/deleteFavorite", call -> {
            Backend.Account account = call.account();
            State state = state(b);
            Favorite favorite = findFavorite(state, account.userId, call.intParam("objectId", 0),
                    call.intParam("objectType", 0));
            if (favorite == null) {
                throw call.fail(Backend.FAILED, "该收藏不存在");
            }
            state.favorites.remove(favorite);
            call.describe("删除成功");
            return null;
        });
        b.on("user/findFavoriteList", call -> {
            Backend.Account account = call.account();
            List<Favorite> mine = new ArrayList<>();
            for (Favorite favorite : state(b).favorites) {
                if (favorite.userId == account.userId) {
                    mine.add(favorite);
                }
            }
            return page(call, mine);
        });
        b.on("user/saveOperateHistory", call -> {
            Backend.Account account = call.accountOrNull();
            if (account == null) {
                return null; // only a signed-in user's operations are kept
            }
            History history = new History();
            history.userId = account.userId;
            history.objectId = call.intParam("operateObjectId", 0);
            history.objectType = call.intParam("operateObjectType", 0);
            history.operateType = call.intParam("operateType", 0);
            history.title = call.param("title");
            history.operateTime = Backend.now();
            state(b).histories.add(history);
            return null;
        });
        b.on("user/getOperateHistoryListByType", call -> {
            Backend.Account account = call.account();
            int operateType = call.intParam("operateType", -1);
            List<History> mine = new ArrayList<>();
            for (History history : state(b).histories) {
                if (history.userId == account.userId && (operateType == -1 || history.operateType == operateType)) {
                    mine.add(history);
                }
            }
            return page(call, mine);
        });
        b.on("user/giveAdvice", call -> {
            Backend.Account account = call.accountOrNull();
            Advice advice = new Advice();
            advice.userId = account == null ? null : account.userId;
            advice.adviceDes = call.require("adviceDes");
            advice.advicePhone = call.param("advicePhone");
            advice.time = Backend.now();
            state(b).advices.add(advice);
            call.describe("感谢您的反馈");
            return null;
        });
        b.on("user/findSystemMsgList", call -> {
            // the seed lists the oldest first
            return page(call, seedFor(b, "systemMessages", call.accountOrNull()));
        });
        b.on("user/findLocationRecommendInfoList", call -> {
            Backend.Account account = call.accountOrNull();
            List<JsonObject> items = seedFor(b, "recommendedCargo", account);
            for (JsonObject item : items) {
                int cargoId = item.has("cargoId") ? item.get("cargoId").getAsInt() : 0;
                item.addProperty("favorited",
                        account != null && findFavorite(state(b), account.userId, cargoId, 0) != null);
            }
            return page(call, items);
        });
        b.on("user/inviteRegister", call -> {
            Backend.Account account = call.account();
            String phone = call.require("phone");
            if (b.accountByPhone(phone) != null) {
                throw call.fail(Backend.FAILED, "该用户已注册");
            }
            for (Invite invite : state(b).invites) {
                if (invite.userId == account.userId && phone.equals(invite.invitePhone)) {
                    throw call.fail(Backend.FAILED, "您已邀请过该用户");
                }
            }
            Invite invite = new Invite();
            invite.id = b.nextId();
            invite.userId = account.userId;
            invite.inviteContactName = call.param("name");
            invite.invitePhone = phone;
            invite.insertTime = Backend.now();
            state(b).invites.add(invite);
            call.describe("邀请成功");
            return null;
        });
        b.on("user/findInviteList", call -> {
            Backend.Account account = call.account();
            List<Invite> mine = new ArrayList<>();
            for (Invite invite : state(b).invites) {
                if (invite.userId == account.userId) {
                    invite.isSucess = b.accountByPhone(invite.invitePhone) != null ? 1 : 0;
                    mine.add(invite);
                }
            }
            return page(call, mine);
        });
        b.on("user/saveUserCurrentLocation", call -> {
            Backend.Account account = call.account();
            Location location = new Location();
            location.locationLat = call.doubleParam("locationLat", 0);
            location.locationLng = call.doubleParam("locationLng", 0);
            location.city = call.param("city");
            location.time = Backend.now();
            state(b).locations.put(account.userId, location);
            return null;
        });
    }
}
