/*
 * Part of the stand-in for the app's backend server (see BackendServer): accounts and the app's
 * own settings. Login against the seeded parents, the signed-in parent's profile with the children
 * and classes, the picture code and the SMS codes (an SMS "sent" is kept in the list sms_outbox, as
 * a phone would receive it), registration, setting and finding a password, the version check, the
 * environment and dynamic configs, usage logs and upload tokens.
 */
package standin;

import com.cmcc.hbb.android.phone.common_data.constant.CommonConstants;
import com.cmcc.hbb.android.phone.common_data.utils.DateLayerUtil;
import com.cmcc.hbb.android.phone.common_data.utils.DesUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Serves the account, code-check and app-settings endpoints over JSON records in the shared Store,
 * with register wiring each method and path to one handler. Handlers read form or JSON bodies
 * through fields, or call.body() and query parameters, and answer with Call.success or
 * Call.failure. Finding a password is a chain of one-time proofs: a picture code buys a picture
 * token, which buys an SMS code, which buys a password token, which buys the new password;
 * registration issues the password token directly. Picture codes are dropped at their first check,
 * and SMS codes, picture tokens and password tokens once they succeed.
 */
public class AccountEndpoints {

    /** Login refusals, in the range the app turns into a LoginException (10100001-10100007). */
    static final String LOGIN_NO_ACCOUNT = "10100001";
    static final String LOGIN_WRONG_PASSWORD = "10100002";
    static final String LOGIN_WRONG_ROLE = "10100003";

    /**
     * Draws the digits of picture codes, SMS codes and server-made passwords; SecureRandom keeps a
     * code from being guessed from earlier ones.
     */
    private static final Random RANDOM = new SecureRandom();

    /**
     * The server's store, the one BackendServer also hands to every Call, so records written here
     * are seen by the other endpoint areas.
     */
    private final Store store;

    private AccountEndpoints(Store store) {
        this.store = store;
    }

    /**
     * Routes added with open answer without a token; those added with route or with prefix(...,
     * false, ...) get a "not logged in" failure from serve when the call has no user. A later
     * registration of the same method and path replaces an earlier one, since routes are a map.
     */
    static void register(BackendServer server) {
        AccountEndpoints e = new AccountEndpoints(server.store());
        server.open("POST", "/sb/authentication/login", e::login);
        server.route("GET", "/sb/parent/info", e::parentInfo);
        server.route("GET", "/sb/teacher/info", e::teacherInfo);
        server.route("POST", "/sb/authentication/change_password", e::changePassword);
        server.open("GET", "/sb/authentication/des_secret_key", e::desSecretKey);

        server.open("GET", "/sb/picture", e::picture);

        server.open("POST", "/sb/register/sms", e::registerSms);
        server.open("POST", "/sb/register", e::register);
        server.open("POST", "/sb/register/password", e::setPassword);

        server.open("POST", "/sb/find_pwd/picture", e::findCheckPicture);
        server.open("GET", "/sb/find_pwd/phone", e::findCheckPhone);
        server.open("POST", "/sb/find_pwd/sms", e::findSms);
        server.open("POST", "/sb/find_pwd/sms_check", e::findCheckSms);
        server.open("POST", "/sb/find_pwd/password", e::findNewPassword);

        server.open("GET", "/sb/common/version_check", e::versionCheck);
        server.route("GET", "/sb/common/configs", e::configs);
        // Both dynamic-config paths share one handler and differ only in the app value that
        // selects records.
        server.route("GET", "/sb/dynamic_config/parent", call -> e.dynamicConfig(call, "parent"));
        server.route("GET", "/sb/dynamic_config/teacher", call -> e.dynamicConfig(call, "teacher"));

        server.route("POST", "/sb/open/app", e::usageLog);
        // Every share path under this prefix is logged by the same handler, and the full path is
        // kept in the log.
        server.prefix("POST", "/sb/share/", false, e::usageLog);
        server.route("GET", "/qiniu_api/uptoken", e::uploadToken);
        server.route("GET", "/qiniu_api/sb/upload_token", e::uploadToken);
        server.route("GET", "/sb/contactbook/teacher/students", e::teacherStudents);
    }

    // ---- login and profile

    /** username (phone), password, client_role (1 parent, 0 teacher): a token, or a login refusal. */
    Object login(Call call) throws Exception {
        // fields accepts form or JSON bodies, DES-wrapped or not, so the app's login works either
        // way.
        Map<String, String> body = fields(call);
        String phone = body.get("username");
        String role = body.get("client_role");
        // Any client_role other than "0", a missing one included, signs in as a parent.
        String list = "0".equals(role) ? "teachers" : "parents";
        String idField = "0".equals(role) ? "user_id" : "parent_id";
        JsonObject account = phone == null ? null : store.find(list, "phone", phone);
        if (account == null) {
            // A phone found only in the other list gives the wrong-role refusal rather than
            // no-account; String.valueOf lets a missing username still be looked up as "null".
            return store.find("parents".equals(list) ? "teachers" : "parents", "phone", String.valueOf(phone)) != null
                    ? Call.failure(LOGIN_WRONG_ROLE, "该账号不是此端账号")
                    : Call.failure(LOGIN_NO_ACCOUNT, "账号不存在");
        }
        // Passwords are kept and compared as plain text; a missing password never equals the
        // stored one.
        if (!account.get("password").getAsString().equals(body.get("password"))) {
            return Call.failure(LOGIN_WRONG_PASSWORD, "密码错误");
        }
        // Teachers are identified by user_id and parents by parent_id, and the token is issued for
        // that id.
        String userId = account.get(idField).getAsString();
        JsonObject reply = Call.success();
        reply.addProperty("access_token", store.issueToken(userId));
        reply.addProperty("current_user_id", userId);
        return reply;
    }

    /** {"parent": the parent (no password) with "students": its children}. */
    Object parentInfo(Call call) {
        JsonObject parent = store.find("parents", "parent_id", call.userId());
        if (parent == null) {
            return Call.failure("10200001", "不是家长账号");
        }
        // Removing the password from the copy, not the record, keeps later logins working.
        JsonObject view = parent.deepCopy();
        view.remove("password");
        view.add("students", HomeEndpoints.studentsOf(store, call.userId()));
        return Call.success("parent", view);
    }

    /** {"teacher": the teacher (no password) with "classes": the classes listed by id}. */
    Object teacherInfo(Call call) {
        JsonObject teacher = store.find("teachers", "user_id", call.userId());
        if (teacher == null) {
            return Call.failure("10200002", "不是老师账号");
        }
        JsonObject view = teacher.deepCopy();
        view.remove("password");
        // class_ids is replaced by the full class records; ids with no class record are skipped.
        view.remove("class_ids");
        JsonArray classes = new JsonArray();
        for (JsonElement classId : arrayOf(teacher, "class_ids")) {
            JsonObject record = store.find("classes", "class_id", classId.getAsString());
            if (record != null) {
                classes.add(record.deepCopy());
            }
        }
        view.add("classes", classes);
        return Call.success("teacher", view);
    }

    /** The children of the signed-in teacher's classes. */
    Object teacherStudents(Call call) {
        JsonObject teacher = store.find("teachers", "user_id", call.userId());
        if (teacher == null) {
            return Call.failure("10200002", "不是老师账号");
        }
        JsonArray students = new JsonArray();
        for (JsonElement classId : arrayOf(teacher, "class_ids")) {
            for (JsonObject student : store.findAll("students", "class_id", classId.getAsString())) {
                students.add(student.deepCopy());
            }
        }
        return Call.success("data", students);
    }

    /** old_password, new_password of the signed-in parent. */
    Object changePassword(Call call) throws Exception {
        // Only parents can change a password here; teacher tokens get the not-a-parent failure.
        Map<String, String> body = fields(call);
        JsonObject parent = store.find("parents", "parent_id", call.userId());
        if (parent == null) {
            return Call.failure("10200001", "不是家长账号");
        }
        // The old password is checked first, so a wrong old password is reported even when the new
        // one is also invalid.
        if (!parent.get("password").getAsString().equals(body.get("old_password"))) {
            return Call.failure("10300001", "原密码错误");
        }
        if (!validPassword(body.get("new_password"))) {
            return Call.failure("10300002", "密码为6-16位字母或数字");
        }
        // The record find returned is changed, so the next login needs the new password.
        parent.addProperty("password", body.get("new_password"));
        return Call.success();
    }

    /** The DES key, for a caller that proves itself with md5(path + time + secret). */
    Object desSecretKey(Call call) throws Exception {
        String time = call.param("time");
        String expected = DateLayerUtil.md5("/sb/authentication/des_secret_key" + time + "SECRET_KEY_PLACEHOLDER");
        // A missing time still reaches the hash above as the text "null", but is refused here
        // before any comparison.
        if (time == null || !expected.equals(call.param("token"))) {
            return Call.failure("10400001", "token error");
        }
        JsonObject reply = Call.success();
        // This is the same key fields uses to unwrap DES bodies.
        reply.addProperty("secret_key", CommonConstants.USER_DATA_SECRET_KEY);
        return reply;
    }

    // ---- picture and SMS codes

    /** A new picture code for client_code (the earlier one of that client stops working), as a PNG. */
    Object picture(Call call) throws IOException {
        String clientCode = call.param("client_code");
        if (clientCode == null || clientCode.isEmpty()) {
            return Call.failure("10500001", "client_code missing");
        }
        // Four random digits, leading zeros kept.
        String code = digits(4);
        // Removing and adding under the store's lock keeps one captcha per client_code when two
        // picture requests for it race.
        synchronized (store) {
            JsonObject old = store.find("captchas", "client_code", clientCode);
            if (old != null) {
                store.remove("captchas", old);
            }
            JsonObject captcha = new JsonObject();
            captcha.addProperty("client_code", clientCode);
            captcha.addProperty("code", code);
            store.add("captchas", captcha);
        }
        // Returned as Binary, so serve sends the PNG bytes with image/png instead of JSON.
        return new BackendServer.Binary("image/png", CodePicture.png(code));
    }

    /** phone, pic_code, client_code: an SMS code for registering a phone that has no parent account. */
    Object registerSms(Call call) throws Exception {
        Map<String, String> body = fields(call);
        String phone = body.get("phone");
        if (!validPhone(phone)) {
            return Call.failure("10600001", "手机号格式不正确");
        }
        // The picture code is spent by this check even if the phone turns out to be registered, so
        // a retry needs a new picture.
        if (!takeCaptcha(store, body.get("client_code"), body.get("pic_code"))) {
            return Call.failure("10600002", "图片验证码错误");
        }
        if (store.find("parents", "phone", phone) != null) {
            return Call.failure("10600003", "该手机号已注册");
        }
        sendSms(store, phone, "register");
        return Call.success();
    }

    /**
     * phone, sms_code: creates the parent account with a password of the server's making, and a
     * token that lets setPwd replace it.
     */
    Object register(Call call) throws Exception {
        JsonObject body = call.body();
        String phone = string(body, "phone");
        // The SMS code is spent before the duplicate-account check, so a failed registration needs
        // a new code.
        if (!takeSms(store, phone, "register", string(body, "sms_code"))) {
            return Call.failure("10600004", "短信验证码错误");
        }
        if (store.find("parents", "phone", phone) != null) {
            return Call.failure("10600003", "该手机号已注册");
        }
        // Six digits always pass validPassword (6 to 16 letters or digits).
        String password = digits(6);
        JsonObject parent = new JsonObject();
        parent.addProperty("parent_id", store.newId());
        parent.addProperty("parent_display_name", phone);
        parent.addProperty("phone", phone);
        parent.addProperty("password", password);
        parent.addProperty("avatar", "");
        store.add("parents", parent);

        JsonObject reply = Call.success();
        reply.addProperty("password", password);
        // Lets setPassword replace the server-made password without a login.
        reply.addProperty("token", passwordToken(store, phone));
        JsonObject data = new JsonObject();
        data.addProperty("msg", "注册成功，初始密码为" + password);
        // "1" when a teacher account has the same phone, telling the app the person has both
        // roles.
        data.addProperty("multi_role", store.find("teachers", "phone", phone) != null ? "1" : "0");
        reply.add("data", data);
        return reply;
    }

    /** phone, password, token (from register): the parent's own password. */
    Object setPassword(Call call) throws Exception {
        // Same checks as finding a password; only the token's origin differs.
        JsonObject body = call.body();
        return newPassword(store, string(body, "phone"), string(body, "token"), string(body, "password"));
    }

    // ---- finding a password

    /** client_code, pic_code: a token for the SMS step. */
    Object findCheckPicture(Call call) throws Exception {
        JsonObject body = call.body();
        if (!takeCaptcha(store, string(body, "client_code"), string(body, "pic_code"))) {
            return Call.failure("10600002", "图片验证码错误");
        }
        JsonObject token = new JsonObject();
        // The token remembers the client that passed the picture check, and findSms requires the
        // same client_code.
        token.addProperty("token", store.newId());
        token.addProperty("client_code", string(body, "client_code"));
        store.add("picture_tokens", token);
        JsonObject reply = Call.success();
        reply.addProperty("token", token.get("token").getAsString());
        return reply;
    }

    /** phone: success when a parent account has it. */
    Object findCheckPhone(Call call) {
        // Needs no code: it only tells whether a parent account uses the phone.
        String phone = call.param("phone");
        if (phone == null || store.find("parents", "phone", phone) == null) {
            return Call.failure("10600005", "该手机号未注册");
        }
        return Call.success();
    }

    /** phone, token (from the picture check), client_code: the SMS code for finding the password. */
    Object findSms(Call call) throws Exception {
        Map<String, String> body = fields(call);
        String phone = body.get("phone");
        // A missing token skips the lookup and fails as an unverified picture.
        JsonObject token = body.get("token") == null ? null
                : store.find("picture_tokens", "token", body.get("token"));
        if (token == null || !token.get("client_code").getAsString().equals(body.get("client_code"))) {
            return Call.failure("10600006", "请重新验证图片验证码");
        }
        if (phone == null || store.find("parents", "phone", phone) == null) {
            return Call.failure("10600005", "该手机号未注册");
        }
        // The picture token is removed only after both checks pass, so a mistyped phone can be
        // retried with the same token.
        store.remove("picture_tokens", token);
        sendSms(store, phone, "find_pwd");
        return Call.success();
    }

    /** phone, sms_code: the token for the new password. */
    Object findCheckSms(Call call) throws Exception {
        JsonObject body = call.body();
        String phone = string(body, "phone");
        // Purpose "find_pwd" keeps a registration code from being used here.
        if (!takeSms(store, phone, "find_pwd", string(body, "sms_code"))) {
            return Call.failure("10600004", "短信验证码错误");
        }
        JsonObject reply = Call.success();
        reply.addProperty("token", passwordToken(store, phone));
        return reply;
    }

    /** token, phone, password (DES-wrapped by the app). */
    Object findNewPassword(Call call) throws Exception {
        JsonObject body = call.body();
        // Takes the token from findCheckSms and goes through the same checks as setPassword.
        return newPassword(store, string(body, "phone"), string(body, "token"), string(body, "password"));
    }

    // ---- the app's settings and logs

    /** build, platform: the newest release of that platform (a download path kept as an address here). */
    Object versionCheck(Call call) {
        String platform = call.param("platform");
        JsonObject newest = null;
        // A missing platform is looked up as "null" and so finds no release.
        for (JsonObject version : store.findAll("app_versions", "platform", String.valueOf(platform))) {
            // The highest build wins; among equal builds the first found is kept.
            if (newest == null || version.get("build").getAsInt() > newest.get("build").getAsInt()) {
                newest = version;
            }
        }
        if (newest == null) {
            return Call.failure("10700001", "no release for this platform");
        }
        JsonObject data = newest.deepCopy();
        data.remove("platform");
        String url = data.get("appDownloadUrl").getAsString();
        if (url.startsWith("/")) {
            data.addProperty("appDownloadUrl", "http://" + call.header("Host") + url);
        }
        return Call.success("data", data);
    }

    /** The environment config; endpoints kept as paths are answered as addresses on this server. */
    Object configs(Call call) {
        JsonArray all = store.list("app_configs");
        if (all.size() == 0) {
            return Call.failure("10700002", "no config");
        }
        // Only the first config record is used; the deep copy keeps the stored paths from being
        // rewritten.
        JsonObject config = all.get(0).getAsJsonObject().deepCopy();
        JsonObject env = config.getAsJsonObject("env_configs");
        if (env != null) {
            String host = "http://" + call.header("Host");
            for (Map.Entry<String, JsonElement> entry : env.entrySet()) {
                String value = entry.getValue().getAsString();
                if (value.startsWith("/")) {
                    // Each env value must be a JSON primitive for getAsString above; only values
                    // starting with "/" change.
                    entry.setValue(new JsonPrimitive(host + value));
                }
            }
        }
        return Call.success("data", config);
    }

    /** user_id: the dynamic config of that user for the given app, or the app's default one ("*"). */
    Object dynamicConfig(Call call, String app) {
        // A config for the exact user_id wins over the "*" default; if several match, the last
        // found is used.
        String userId = call.param("user_id");
        JsonObject found = null;
        JsonObject fallback = null;
        for (JsonObject config : store.findAll("dynamic_configs", "app", app)) {
            // A missing user_id never equals an owner, so it gets the default.
            String owner = config.get("user_id").getAsString();
            if (owner.equals(userId)) {
                found = config;
            } else if ("*".equals(owner)) {
                fallback = config;
            }
        }
        JsonObject config = found != null ? found : fallback;
        if (config == null) {
            return Call.failure("10700003", "no dynamic config");
        }
        return Call.success("data", config.get("config").deepCopy());
    }

    /** Opening the app and sharing: kept with who and when. */
    Object usageLog(Call call) {
        JsonObject log = new JsonObject();
        // The user is never null here, since these routes need a token.
        log.addProperty("path", call.path());
        log.addProperty("user_id", call.userId());
        log.addProperty("at", System.currentTimeMillis());
        store.add("usage_logs", log);
        return Call.success();
    }

    /** function_key: a token for one upload to the file store, kept with its owner. */
    Object uploadToken(Call call) {
        String functionKey = call.param("function_key");
        if (functionKey == null || functionKey.isEmpty()) {
            return Call.failure("10800001", "function_key missing");
        }
        JsonObject token = new JsonObject();
        // The token is only recorded with its function key and owner; nothing in these endpoints
        // reads upload_tokens back.
        token.addProperty("token", store.newId());
        token.addProperty("function_key", functionKey);
        token.addProperty("user_id", call.userId());
        store.add("upload_tokens", token);
        JsonObject reply = Call.success();
        reply.addProperty("token", token.get("token").getAsString());
        return reply;
    }

    // ---- helpers

    private static Object newPassword(Store store, String phone, String token, String password) {
        // The grant must exist and be for this same phone, so a token issued for one phone cannot
        // set another's password.
        JsonObject grant = token == null ? null : store.find("password_tokens", "token", token);
        if (grant == null || !grant.get("phone").getAsString().equals(phone)) {
            return Call.failure("10600007", "验证已失效，请重新验证");
        }
        if (!validPassword(password)) {
            return Call.failure("10300002", "密码为6-16位字母或数字");
        }
        JsonObject parent = store.find("parents", "phone", phone);
        if (parent == null) {
            return Call.failure("10600005", "该手机号未注册");
        }
        parent.addProperty("password", password);
        // The token is removed only on success, so an invalid password can be retried with the
        // same token.
        store.remove("password_tokens", grant);
        return Call.success();
    }

    private static String passwordToken(Store store, String phone) {
        // Each call adds a new grant; earlier ones for the phone stay usable until one is spent in
        // newPassword.
        JsonObject grant = new JsonObject();
        grant.addProperty("token", store.newId());
        grant.addProperty("phone", phone);
        store.add("password_tokens", grant);
        return grant.get("token").getAsString();
    }

    /** Whether pic_code is the code last shown to client_code; a code is good for one check. */
    private static boolean takeCaptcha(Store store, String clientCode, String picCode) {
        synchronized (store) {
            // A missing client_code fails without a lookup.
            JsonObject captcha = clientCode == null ? null : store.find("captchas", "client_code", clientCode);
            if (captcha == null) {
                return false;
            }
            // Removed before comparing, so one wrong guess spends the code; a missing picCode
            // compares as "null" and never matches.
            store.remove("captchas", captcha);
            return captcha.get("code").getAsString().equalsIgnoreCase(String.valueOf(picCode));
        }
    }

    /** "Sends" an SMS code: the message lands in sms_outbox, where the phone would read it. */
    private static void sendSms(Store store, String phone, String purpose) {
        // Each send adds a record and keeps older ones, but takeSms reads only the newest per
        // phone and purpose, so a resend makes earlier codes useless.
        String code = digits(6);
        JsonObject sms = new JsonObject();
        sms.addProperty("phone", phone);
        sms.addProperty("purpose", purpose);
        sms.addProperty("code", code);
        sms.addProperty("text", "【和宝贝】您的验证码是" + code + "，10分钟内有效。");
        sms.addProperty("sent_at", System.currentTimeMillis());
        sms.addProperty("used", false);
        store.add("sms_outbox", sms);
    }

    /** Whether code is the newest unused code sent to phone for purpose within 10 minutes; uses it. */
    private static boolean takeSms(Store store, String phone, String purpose, String code) {
        synchronized (store) {
            JsonObject newest = null;
            // The last matching record in findAll's order is taken as the newest.
            for (JsonObject sms : store.findAll("sms_outbox", "phone", String.valueOf(phone))) {
                if (purpose.equals(sms.get("purpose").getAsString())) {
                    newest = sms;
                }
            }
            // The age limit is 600000 ms: a code sent at t is refused at t + 600001; the code must
            // match exactly.
            if (newest == null || newest.get("used").getAsBoolean()
                    || System.currentTimeMillis() - newest.get("sent_at").getAsLong() > 10 * 60 * 1000L
                    || !newest.get("code").getAsString().equals(code)) {
                return false;
            }
            // Marked used rather than removed, so the message stays readable in sms_outbox.
            newest.addProperty("used", true);
            return true;
        }
    }

    private static boolean validPhone(String phone) {
        // A 1 followed by ten digits, 11 in all; String.matches needs the whole string to match.
        return phone != null && phone.matches("1\\d{10}");
    }

    private static boolean validPassword(String password) {
        // 6 to 16 ASCII letters or digits; anything else, null included, fails.
        return password != null && password.matches("[A-Za-z0-9]{6,16}");
    }

    private static String digits(int count) {
        StringBuilder code = new StringBuilder();
        // Each step appends one digit 0 to 9, so the result has exactly count characters.
        for (int i = 0; i < count; i++) {
            code.append(RANDOM.nextInt(10));
        }
        return code.toString();
    }

    private static String string(JsonObject json, String name) {
        JsonElement value = json.get(name);
        // A missing field or a JSON null gives null; a number gives its text.
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static JsonArray arrayOf(JsonObject json, String name) {
        JsonElement value = json.get(name);
        // A missing or non-array field gives an empty array, so loops over it run zero times.
        return value != null && value.isJsonArray() ? value.getAsJsonArray() : new JsonArray();
    }

    /**
     * The fields of a POST: form-encoded or JSON, either of them inside the DES envelope
     * {"encrypt_data": ...} when the app's client wraps its bodies.
     */
    static Map<String, String> fields(Call call) throws Exception {
        Map<String, String> fields = new LinkedHashMap<>();
        String text = new String(call.rawBody(), StandardCharsets.UTF_8).trim();
        // An envelope is unwrapped once; the decrypted text is then read as JSON or as a form
        // below.
        if (text.startsWith("{")) {
            JsonObject json = new JsonParser().parse(text).getAsJsonObject();
            if (json.has(CommonConstants.ENCRYPT_KEY)) {
                text = DesUtils.decryptDES(json.get(CommonConstants.ENCRYPT_KEY).getAsString(),
                        CommonConstants.USER_DATA_SECRET_KEY).trim();
            }
        }
        // Each value is read as text whatever its JSON type.
        if (text.startsWith("{")) {
            for (Map.Entry<String, JsonElement> entry : new JsonParser().parse(text).getAsJsonObject().entrySet()) {
                JsonElement value = entry.getValue();
                // Nested objects and arrays are kept as their JSON text.
                fields.put(entry.getKey(), value.isJsonNull() ? null
                        : value.isJsonPrimitive() ? value.getAsString() : value.toString());
            }
        } else if (!text.isEmpty()) {
            // "a=1&b" gives a="1" and b=""; URLDecoder turns "+" into a space, and a repeated key
            // keeps its last value.
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                fields.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return fields;
    }

    /**
     * A picture code as a PNG: the digits drawn dark on light in a 3x5 block font, and the code
     * also written plainly in a text chunk ("Code").
     */
    static class CodePicture {

        /**
         * Each string is one 3-wide, 5-high glyph read row by row, '1' for ink, indexed by the
         * digit's value.
         */
        private static final String[] FONT = {
                "111101101101111", "010110010010111", "111001111100111", "111001111001111", "101101111001001",
                "111100111001111", "111100111101111", "111001001001001", "111101111101111", "111101111001111"};
        /**
         * Each glyph square is drawn as SCALE by SCALE pixels; MARGIN is the border and the gap
         * after each digit.
         */
        private static final int SCALE = 6;
        private static final int MARGIN = 6;

        static byte[] png(String code) throws IOException {
            // A cell is 24 pixels (18 of glyph, 6 of gap); for four digits width = 6 + 4 * 24 =
            // 102 and height = 12 + 30 = 42.
            int cell = 3 * SCALE + MARGIN;
            int width = MARGIN + code.length() * cell;
            int height = 2 * MARGIN + 5 * SCALE;
            // Each row carries a leading filter byte, so a row is width + 1 bytes: 42 * 103 = 4326
            // in all.
            byte[] pixels = new byte[height * (width + 1)];
            for (int y = 0; y < height; y++) {
                pixels[y * (width + 1)] = 0; // filter: none
                for (int x = 0; x < width; x++) {
                    // One byte per pixel: grey 0x20 for ink, 0xF0 for background.
                    pixels[y * (width + 1) + 1 + x] = (byte) (ink(code, x, y, cell) ? 0x20 : 0xF0);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The standard PNG signature, which readers check before any chunk.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            DataOutputStream h = new DataOutputStream(header);
            h.writeInt(width);
            h.writeInt(height);
            h.write(new byte[]{8, 0, 0, 0, 0}); // 8-bit grey, deflate, no interlace
            chunk(out, "IHDR", header.toByteArray());
            // Keyword "Code", a NUL separator, then the code in Latin-1, as PNG text chunks
            // require.
            chunk(out, "tEXt", ("Code\0" + code).getBytes(StandardCharsets.ISO_8859_1));
            ByteArrayOutputStream packed = new ByteArrayOutputStream();
            // Closing the deflater finishes the compressed stream before packed is read; reading
            // earlier would give cut-off data.
            try (DeflaterOutputStream deflater = new DeflaterOutputStream(packed)) {
                deflater.write(pixels);
            }
            chunk(out, "IDAT", packed.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        }

        private static boolean ink(String code, int x, int y, int cell) {
            int gx = x - MARGIN;
            int gy = y - MARGIN;
            // Pixels in the border or in the gap right of a glyph are background.
            if (gx < 0 || gy < 0 || gy >= 5 * SCALE || gx % cell >= 3 * SCALE) {
                return false;
            }
            int digit = gx / cell;
            if (digit >= code.length()) {
                return false;
            }
            // The code must be digits, as digits makes them; any other character would index
            // outside FONT.
            String glyph = FONT[code.charAt(digit) - '0'];
            // For gx = 25, gy = 13: digit 25 / 24 = 1, column (25 % 24) / 6 = 0, row 13 / 6 = 2,
            // glyph character 2 * 3 + 0 = 6.
            return glyph.charAt((gy / SCALE) * 3 + (gx % cell) / SCALE) == '1';
        }

        private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
            DataOutputStream d = new DataOutputStream(out);
            byte[] typeBytes = type.getBytes(StandardCharsets.ISO_8859_1);
            // The length counts only the data, not the type or CRC.
            d.writeInt(data.length);
            d.write(typeBytes);
            d.write(data);
            CRC32 crc = new CRC32();
            crc.update(typeBytes);
            crc.update(data);
            // The CRC covers type and data; the cast keeps its low 32 bits for writeInt.
            d.writeInt((int) crc.getValue());
        }
    }
}
