/*
 * Stand-in for the shipper backend (the app's "apiv2/services" web API), for tests and the start
 * command only. A small HTTP server on a loopback port, with its state in memory: accounts with sha1
 * passwords, access tokens, an SMS outbox, and what other programs would make (trucks that truckers
 * publish, back-office verification, system messages, recommended cargo) taken from a seed JSON.
 * Each area adds its endpoints in stub.server.<Area>Endpoints.register(Backend).
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Supplier;

public final class Backend {

    /** Path under which the app's ApiClient posts its api names. */
    public static final String SERVICES = "/apiv2/services/";
    /** Code of a reply whose access token is unknown; the app logs out on it. */
    public static final int BAD_TOKEN = -3;
    /** Code of any other refused request. */
    public static final int FAILED = -1;

    static final String[] AREAS = {"Common", "User", "Wallet", "Cargo", "Truck", "Order"};

    /** One api: returns the reply's {@code result} (serialised by gson; null gives ""). */
    public interface Endpoint {
        Object handle(Call call);
    }

    /** Thrown (see {@link Call#fail}) to answer with status "failure", a code and a description. */
    public static final class Fail extends RuntimeException {
        public final int code;

        public Fail(int code, String description) {
            super(description);
            this.code = code;
        }
    }

    /** An account; the public fields are the user JSON that the app reads (UserInfo). */
    public static final class Account {
        public int userId;
        public String userName = "";
        public String userPhone;
        public String userTelephone = "";
        public int userType;
        public int userStatus = 1;
        public String userRegesiterTime;
        public int idValidationStatus;
        public String idValidationMsg = "";
        public int companyValidationStatus;
        public String companyValidationMsg = "";
        public String userCitizenNumber = "";
        public String userCitizenPic = "";
        public String userHeadPic = "";
        /** sha1 (lowercase hex) of the password, as the app sends it. */
        public transient String password;
    }

    /** A text message the stand-in "sent", as an SMS gateway would deliver it. */
    public static final class Sms {
        public final String phone;
        public final String text;

        Sms(String phone, String text) {
            this.phone = phone;
            this.text = text;
        }
    }

    /** One request to an endpoint. */
    public final class Call {
        public final String api;
        /** Query and form parameters. */
        public final Map<String, String> params;
        /** Values of the pattern's {name} segments. */
        public final Map<String, String> path;
        String description = "操作成功";
        Integer numReturn;

        Call(String api, Map<String, String> params, Map<String, String> path) {
            this.api = api;
            this.params = params;
            this.path = path;
        }

        public Backend backend() {
            return Backend.this;
        }

        /** The parameter, or null when absent. */
        public String param(String name) {
            return params.get(name);
        }

        /** The parameter, failing with "缺少参数" when absent or empty. */
        public String require(String name) {
            String value = params.get(name);
            if (value == null || value.isEmpty()) {
                throw fail(FAILED, "缺少参数" + name);
            }
            return value;
        }

        public int intParam(String name, int defaultValue) {
            String value = params.get(name);
            if (value == null || value.isEmpty() || "null".equals(value)) {
                return defaultValue;
            }
            try {
                return (int) Double.parseDouble(value);
            } catch (NumberFormatException e) {
                throw fail(FAILED, "参数" + name + "格式不正确");
            }
        }

        public double doubleParam(String name, double defaultValue) {
            String value = params.get(name);
            if (value == null || value.isEmpty() || "null".equals(value)) {
                return defaultValue;
            }
            try {
                return Double.parseDouble(value);
            } catch (NumberFormatException e) {
                throw fail(FAILED, "参数" + name + "格式不正确");
            }
        }

        /** The page of the list that pageIndex (from 1) and pageSize (default all) select. */
        public <T> List<T> page(List<T> all) {
            int size = intParam("pageSize", all.size());
            int from = (Math.max(intParam("pageIndex", 1), 1) - 1) * size;
            return from >= all.size() || size <= 0 ? new ArrayList<T>()
                    : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
        }

        /** The caller's access token ("" when none). */
        public String token() {
            String token = params.get("accessToken");
            return token == null ? "" : token;
        }

        /** The caller's account; fails with code -3 when the token is missing or unknown. */
        public Account account() {
            Account account = accountOrNull();
            if (account == null) {
                throw fail(BAD_TOKEN, "登录已失效，请重新登录");
            }
            return account;
        }

        /** The caller's account, null without a token; fails with code -3 for an unknown token. */
        public Account accountOrNull() {
            if (token().isEmpty()) {
                return null;
            }
            Integer userId = tokens.get(token());
            if (userId == null) {
                throw fail(BAD_TOKEN, "登录已失效，请重新登录");
            }
            return accounts.get(userId);
        }

        /** Returns the exception to throw: {@code throw call.fail(-1, "...")}. */
        public Fail fail(int code, String description) {
            return new Fail(code, description);
        }

        /** Sets the description of a successful reply (default "操作成功"). */
        public void describe(String description) {
            this.description = description;
        }

        /** Sets numReturn (default: the size of a list result, else 1). */
        public void numReturn(int numReturn) {
            this.numReturn = numReturn;
        }
    }

    private final HttpServer server;
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Map<String, Endpoint> exact = new LinkedHashMap<>();
    private final Map<String, Endpoint> patterns = new LinkedHashMap<>();
    private final Map<Class<?>, Object> states = new LinkedHashMap<>();
    private final JsonObject seed;
    final Map<Integer, Account> accounts = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new LinkedHashMap<>();
    private final List<Sms> outbox = new ArrayList<>();
    private final List<String> served = new ArrayList<>();
    private int lastId = 1000;

    private Backend(JsonObject seed) throws IOException {
        this.seed = seed;
        // Port 0 takes a free loopback port, so each start gets a new address and only this
        // machine can reach it, unlike a server at a fixed address; the app must take the address
        // from baseUrl.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
        for (JsonElement element : seedArray("accounts")) {
            JsonObject item = element.getAsJsonObject();
            Account account = gson.fromJson(item, Account.class);
            account.password = item.has("password") ? sha1(item.get("password").getAsString()) : "";
            putAccount(account);
        }
        for (String area : AREAS) {
            try {
                Class.forName("stub.server." + area + "Endpoints")
                        .getMethod("register", Backend.class).invoke(null, this);
            } catch (ClassNotFoundException e) {
                // that area adds no endpoints yet
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(area + "Endpoints.register", e);
            }
        }
    }

    /**
     * Starts on a free loopback port. The seed is JSON text or a path to a JSON file (or null): an
     * object whose named sections areas read with {@link #seed(String)}; "accounts" holds accounts
     * other programs made (user fields plus a plain "password").
     */
    public static Backend start(String seedJsonOrNull) {
        try {
            JsonObject seed = new JsonObject();
            if (seedJsonOrNull != null && !seedJsonOrNull.trim().isEmpty()) {
                String text = seedJsonOrNull.trim().startsWith("{") ? seedJsonOrNull
                        : new String(Files.readAllBytes(Paths.get(seedJsonOrNull)), StandardCharsets.UTF_8);
                seed = JsonParser.parseString(text).getAsJsonObject();
            }
            Backend backend = new Backend(seed);
            backend.server.start();
            return backend;
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in did not start", e);
        }
    }

    /** Runs the stand-in alone: optional argument, the seed file; prints the base address. */
    public static void main(String[] args) {
        System.out.println(start(args.length > 0 ? args[0] : null).baseUrl());
    }

    /** Base address the app's ApiClient puts the api names after, ending in "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + SERVICES;
    }

    public void stop() {
        server.stop(1); // lets a reply being written reach the app
    }

    /** Adds an endpoint; the pattern may hold path parameters: "user/checkRegisterPhone/{phone}". */
    public synchronized void on(String apiPattern, Endpoint endpoint) {
        (apiPattern.contains("{") ? patterns : exact).put(apiPattern, endpoint);
    }

    /** Per-instance area state, made by the supplier on first use. */
    @SuppressWarnings("unchecked")
    public synchronized <T> T state(Class<T> key, Supplier<T> supplier) {
        return (T) states.computeIfAbsent(key, k -> supplier.get());
    }

    /** A seed section, or null. */
    public JsonElement seed(String name) {
        return seed.get(name);
    }

    /** A seed section that is a list, or an empty list. */
    public JsonArray seedArray(String name) {
        JsonElement element = seed.get(name);
        return element != null && element.isJsonArray() ? element.getAsJsonArray() : new JsonArray();
    }

    public Gson gson() {
        return gson;
    }

    /** A new id, unique within this backend. */
    public synchronized int nextId() {
        return ++lastId;
    }

    /** Creates an account as registration would; the password is plain text. */
    public synchronized Account addAccount(String phone, String password, int userType) {
        Account account = new Account();
        account.userPhone = phone;
        account.userType = userType;
        account.password = sha1(password);
        return putAccount(account);
    }

    synchronized Account putAccount(Account account) {
        if (account.userId == 0) {
            account.userId = nextId();
        } else {
            lastId = Math.max(lastId, account.userId);
        }
        if (account.userRegesiterTime == null) {
            account.userRegesiterTime = now();
        }
        accounts.put(account.userId, account);
        return account;
    }

    public synchronized Account account(int userId) {
        return accounts.get(userId);
    }

    public synchronized Account accountByPhone(String phone) {
        for (Account account : accounts.values()) {
            if (account.userPhone != null && account.userPhone.equals(phone)) {
                return account;
            }
        }
        return null;
    }

    public synchronized List<Account> accounts() {
        return new ArrayList<>(accounts.values());
    }

    /** Issues a new access token for the account. */
    public synchronized String issueToken(Account account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, account.userId);
        return token;
    }

    public synchronized void revokeToken(String token) {
        tokens.remove(token);
    }

    /** "Sends" a text message: it lands in the outbox. */
    public synchronized void sendSms(String phone, String text) {
        outbox.add(new Sms(phone, text));
    }

    public synchronized List<Sms> outbox() {
        return new ArrayList<>(outbox);
    }

    /** Text of the last message sent to the phone, or null. */
    public synchronized String lastSms(String phone) {
        for (int i = outbox.size() - 1; i >= 0; i--) {
            if (outbox.get(i).phone.equals(phone)) {
                return outbox.get(i).text;
            }
        }
        return null;
    }

    /** The api names called so far, in order. */
    public synchronized List<String> served() {
        return new ArrayList<>(served);
    }

    /** Current time in the "yyyy-MM-dd HH:mm:ss" form the app shows. */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public static String sha1(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (!path.startsWith(SERVICES)) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
        byte[] reply = answer(path.substring(SERVICES.length()), params).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        // one connection a call: the app's shared client keeps no pooled connection that a stopped
        // stand-in (or a later one on the same port) leaves dead
        exchange.getResponseHeaders().set("Connection", "close");
        exchange.sendResponseHeaders(200, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    /** Routes one call and wraps its result in the envelope that ApiRequest.handleResponse reads. */
    synchronized String answer(String api, Map<String, String> params) {
        served.add(api);
        Map<String, String> pathParams = new LinkedHashMap<>();
        Endpoint endpoint = route(api, pathParams);
        Call call = new Call(api, params, pathParams);
        JsonObject response = new JsonObject();
        try {
            if (endpoint == null) {
                System.err.println("backend stand-in: no endpoint for " + api);
                throw call.fail(FAILED, "接口不存在: " + api);
            }
            Object result = endpoint.handle(call);
            response.addProperty("status", "success");
            response.addProperty("code", 0);
            response.addProperty("description", call.description);
            response.add("result", result == null ? gson.toJsonTree("") : gson.toJsonTree(result));
            int count = result instanceof Collection ? ((Collection<?>) result).size()
                    : result instanceof JsonArray ? ((JsonArray) result).size() : 1;
            response.addProperty("numReturn", call.numReturn != null ? call.numReturn : count);
        } catch (RuntimeException e) {
            // an endpoint that throws on a bad value answers as any other failure
            Fail fail = e instanceof Fail ? (Fail) e : call.fail(FAILED, "参数错误");
            response.addProperty("status", "failure");
            response.addProperty("code", fail.code);
            response.addProperty("description", fail.getMessage());
            response.addProperty("result", "");
            response.addProperty("numReturn", 0);
        }
        response.addProperty("params", gson.toJson(params));
        response.addProperty("queryMethod", api);
        JsonObject envelope = new JsonObject();
        envelope.add("response", response);
        return gson.toJson(envelope);
    }

    private Endpoint route(String api, Map<String, String> pathParams) {
        Endpoint endpoint = exact.get(api);
        if (endpoint != null) {
            return endpoint;
        }
        String[] parts = api.split("/");
        for (Map.Entry<String, Endpoint> entry : patterns.entrySet()) {
            String[] pattern = entry.getKey().split("/");
            if (pattern.length != parts.length) {
                continue;
            }
            Map<String, String> found = new LinkedHashMap<>();
            boolean match = true;
            for (int i = 0; i < parts.length && match; i++) {
                if (pattern[i].startsWith("{") && pattern[i].endsWith("}")) {
                    found.put(pattern[i].substring(1, pattern[i].length() - 1), parts[i]);
                } else {
                    match = pattern[i].equals(parts[i]);
                }
            }
            if (match) {
                pathParams.putAll(found);
                return entry.getValue();
            }
        }
        return null;
    }

    private static void parseForm(String form, Map<String, String> into) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
