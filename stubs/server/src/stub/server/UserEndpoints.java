/*
 * Stand-in for the backend's user services: accounts, login sessions, app version and operation logs;
 * registration, captchas by SMS, passwords, phone change, avatar and personal/company verification.
 * Part of the backend stand-in (see Backend).
 */
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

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
            // an operation reported without a session is recorded for no user (0)
            Backend.Account account = call.accountOrNull();
            operation.put("userId", account == null ? 0 : account.userId);
            operation.put("operateType", call.intParam("operateType", 0));
            operation.put("time", Backend.now());
            state(b).operations.add(operation);
            return null;
        });
        b.on("system/saveLog", call -> {
            state(b).logs.add(call.require("logMessage"));
            return null;
        });
        registerAccountServices(b);
    }

    /** What registration, passwords, phone change and verification keep per backend. */
    public static final class Accounts {
        /** The last captcha sent to each phone. */
        public final Map<String, String> captchas = new HashMap<>();
        /** Phones whose captcha was checked, until a reset or phone change uses them. */
        public final Set<String> checkedPhones = new HashSet<>();
        /** Company verification records (the CompanyInfo fields) by userId; seed "companies". */
        public final Map<Integer, Map<String, Object>> companies = new LinkedHashMap<>();
        /** Folder the uploaded pictures are written to. */
        File pictureDir;
    }

    public static Accounts accounts(Backend b) {
        return b.state(Accounts.class, () -> {
            Accounts accounts = new Accounts();
            for (JsonElement element : b.seedArray("companies")) {
                Map<String, Object> company = b.gson().fromJson(element, LinkedHashMap.class);
                accounts.companies.put(((Number) company.get("userId")).intValue(), company);
            }
            return accounts;
        });
    }

    static void registerAccountServices(Backend b) {
        b.on("user/checkRegisterPhone/{phone}", call -> {
            if (b.accountByPhone(call.path.get("phone")) != null) {
                throw call.fail(Backend.FAILED, "该手机号已被注册");
            }
            call.describe("该手机号可以注册");
            return null;
        });
        b.on("user/getCaptcha", call -> {
            String phone = call.require("phone");
            if (!phone.matches("1\\d{10}")) {
                throw call.fail(Backend.FAILED, "手机号码格式不正确");
            }
            if ("1".equals(call.param("type")) && b.accountByPhone(phone) == null) {
                throw call.fail(Backend.FAILED, "该手机号尚未注册");
            }
            String code = String.format("%06d", new Random().nextInt(1000000));
            accounts(b).captchas.put(phone, code);
            b.sendSms(phone, "您的验证码是" + code + "，请勿告诉他人。");
            call.describe("验证码已发送");
            return null;
        });
        b.on("user/checkCaptcha", call -> {
            String phone = call.require("phone");
            checkCaptcha(call, phone, call.require("captcha"));
            accounts(b).checkedPhones.add(phone);
            call.describe("验证码正确");
            return null;
        });
        b.on("user/registerUser", call -> {
            String phone = call.require("phone");
            checkCaptcha(call, phone, call.require("captcha"));
            if (b.accountByPhone(phone) != null) {
                throw call.fail(Backend.FAILED, "该手机号已被注册");
            }
            Backend.Account account = new Backend.Account();
            account.userPhone = phone;
            account.userType = call.intParam("usertype", 1);
            account.password = call.require("userpsw").toLowerCase();
            b.putAccount(account);
            accounts(b).captchas.remove(phone);
            call.describe("注册成功");
            return null;
        });
        b.on("user/resetUserPsw", call -> {
            Backend.Account account = checkedAccount(call, call.require("phone"));
            account.password = call.require("userpsw").toLowerCase();
            call.describe("密码重置成功");
            return null;
        });
        b.on("user/getConfirmUserInfo", call -> {
            if (!call.account().password.equalsIgnoreCase(call.require("userpsw"))) {
                throw call.fail(Backend.FAILED, "密码错误");
            }
            call.describe("密码正确");
            return null;
        });
        b.on("user/resetUserOldPsw", call -> {
            call.account().password = call.require("userpsw").toLowerCase();
            call.describe("密码修改成功");
            return null;
        });
        b.on("user/updateUserPhone", call -> {
            Backend.Account account = call.account();
            String phone = call.require("userphone");
            if (b.accountByPhone(phone) != null) {
                throw call.fail(Backend.FAILED, "该手机号已被注册");
            }
            if (!accounts(b).checkedPhones.remove(phone)) {
                throw call.fail(Backend.FAILED, "请先验证新手机号");
            }
            account.userPhone = phone;
            call.describe("手机号更换成功");
            return null;
        });
        b.on("user/updateUserHeadPicWithBase64", call -> {
            Backend.Account account = call.account();
            String picture = savePicture(call, "head");
            if (picture == null) {
                throw call.fail(Backend.FAILED, "请选择头像");
            }
            account.userHeadPic = picture;
            call.describe("头像上传成功");
            return null;
        });
        b.on("user/individualOwnerValidation", call -> submitPersonal(call, true));
        b.on("user/individualRevalidation", call -> submitPersonal(call, false));
        b.on("user/companyTempValidation", call -> submitCompany(call, new LinkedHashMap<>()));
        b.on("user/companyRevalidation", call -> {
            Map<String, Object> company = accounts(b).companies.get(call.account().userId);
            if (company == null || ((Number) company.get("companyId")).intValue() != call.intParam("companyId", 0)) {
                throw call.fail(Backend.FAILED, "企业信息不存在");
            }
            return submitCompany(call, company);
        });
        b.on("user/findCompanyInfo", call -> {
            Map<String, Object> company = accounts(b).companies.get(call.account().userId);
            if (company == null) {
                throw call.fail(Backend.FAILED, "尚未提交企业认证");
            }
            return company;
        });
    }

    static void checkCaptcha(Backend.Call call, String phone, String captcha) {
        if (!captcha.equals(accounts(call.backend()).captchas.get(phone))) {
            throw call.fail(Backend.FAILED, "验证码错误");
        }
    }

    /** The account of a phone whose captcha was checked; the check is used up. */
    static Backend.Account checkedAccount(Backend.Call call, String phone) {
        Backend.Account account = call.backend().accountByPhone(phone);
        if (account == null) {
            throw call.fail(Backend.FAILED, "该手机号尚未注册");
        }
        if (!accounts(call.backend()).checkedPhones.remove(phone)) {
            throw call.fail(Backend.FAILED, "请先验证手机号");
        }
        return account;
    }

    static Object submitPersonal(Backend.Call call, boolean first) {
        Backend.Account account = call.account();
        if (account.idValidationStatus == 1 || account.idValidationStatus == 2) {
            throw call.fail(Backend.FAILED, "个人认证已提交,请勿重复提交");
        }
        String picture = savePicture(call, "citizen");
        if (first && picture == null) {
            throw call.fail(Backend.FAILED, "请上传身份证照片");
        }
        account.userName = call.require("name");
        account.userCitizenNumber = call.require("citizenNum");
        if (picture != null) {
            account.userCitizenPic = picture;
        }
        account.idValidationStatus = 1;
        account.idValidationMsg = "";
        call.describe("认证信息提交成功");
        return null;
    }

    static Object submitCompany(Backend.Call call, Map<String, Object> company) {
        Backend.Account account = call.account();
        String picture = savePicture(call, "business");
        if (company.isEmpty()) {
            if (account.companyValidationStatus == 1 || account.companyValidationStatus == 2) {
                throw call.fail(Backend.FAILED, "企业认证已提交,请勿重复提交");
            }
            company.put("companyId", call.backend().nextId());
            company.put("userId", account.userId);
            company.put("createTime", Backend.now());
        }
        company.put("companyName", call.require("companyName"));
        company.put("companyCity", call.require("city"));
        company.put("companyCityCode", call.require("cityCode"));
        company.put("companyAddress", call.require("companyAddr"));
        company.put("companyPhone", call.require("conmmunicationphoneNum"));
        if (picture != null) {
            company.put("companyBusinessPic", picture);
        }
        company.put("companyStatus", 1);
        company.put("companyValidationMsg", "");
        accounts(call.backend()).companies.put(account.userId, company);
        account.companyValidationStatus = 1;
        account.companyValidationMsg = "";
        call.describe("企业认证信息提交成功");
        return null;
    }

    /**
     * Writes the last picture of the type in fileObjectListJson ([{fileBase64Body, filename, type}])
     * to a file and returns its file:// address, or null when there is none.
     */
    static String savePicture(Backend.Call call, String type) {
        String json = call.param("fileObjectListJson");
        String body = null;
        if (json != null && !json.isEmpty()) {
            for (JsonElement element : JsonParser.parseString(json).getAsJsonArray()) {
                JsonObject picture = element.getAsJsonObject();
                if (picture.has("type") && type.equals(picture.get("type").getAsString())) {
                    body = picture.get("fileBase64Body").getAsString();
                }
            }
        }
        if (body == null) {
            return null;
        }
        try {
            Accounts accounts = accounts(call.backend());
            if (accounts.pictureDir == null) {
                accounts.pictureDir = Files.createTempDirectory("backend-pictures").toFile();
                accounts.pictureDir.deleteOnExit();
            }
            File file = new File(accounts.pictureDir, type + "-" + call.backend().nextId() + ".png");
            Files.write(file.toPath(), Base64.getMimeDecoder().decode(body));
            file.deleteOnExit();
            return file.toURI().toString().replace("file:/", "file:///");
        } catch (IOException | IllegalArgumentException e) {
            throw call.fail(Backend.FAILED, "图片上传失败");
        }
    }
}
