/*
 * Part of the stand-in for the app's backend server (see BackendServer): one request, its
 * parameters unwrapped from the DES envelope the app may send them in.
 */
package standin;

import com.cmcc.hbb.android.phone.common_data.constant.CommonConstants;
import com.cmcc.hbb.android.phone.common_data.utils.DesUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class Call {

    private final String method;
    private final String path;
    private final Map<String, String> query;
    private final HttpExchange exchange;
    private final byte[] rawBody;
    private final Store store;
    private JsonObject body;

    Call(HttpExchange exchange, byte[] rawBody, Store store) throws Exception {
        this.exchange = exchange;
        this.rawBody = rawBody;
        this.store = store;
        method = exchange.getRequestMethod();
        // "//sb/x" (an endpoint with a trailing slash plus a path with a leading one) is parsed as
        // authority "sb": join it back, and let repeated slashes count as one.
        URI uri = exchange.getRequestURI();
        path = ((uri.getRawAuthority() != null ? "/" + uri.getRawAuthority() : "")
                + (uri.getPath() == null ? "" : uri.getPath())).replaceAll("/{2,}", "/");
        Map<String, String> params = parseQuery(exchange.getRequestURI().getRawQuery());
        String sealed = params.get(CommonConstants.ENCRYPT_KEY);
        query = sealed == null ? params
                : parseQuery(DesUtils.decryptDES(sealed, CommonConstants.USER_DATA_SECRET_KEY));
    }

    public String method() {
        return method;
    }

    public String path() {
        return path;
    }

    /** A query parameter, or null. */
    public String param(String name) {
        return query.get(name);
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    public byte[] rawBody() {
        return rawBody;
    }

    /** The JSON body, unwrapped from {"encrypt_data": DES(...)} when sent so; {} when there is none. */
    public JsonObject body() throws Exception {
        if (body == null) {
            String text = new String(rawBody, StandardCharsets.UTF_8).trim();
            JsonObject json = text.startsWith("{") ? new JsonParser().parse(text).getAsJsonObject() : new JsonObject();
            if (json.has(CommonConstants.ENCRYPT_KEY)) {
                String plain = DesUtils.decryptDES(json.get(CommonConstants.ENCRYPT_KEY).getAsString(),
                        CommonConstants.USER_DATA_SECRET_KEY);
                json = new JsonParser().parse(plain).getAsJsonObject();
            }
            body = json;
        }
        return body;
    }

    /** A body field as a string, or null. */
    public String field(String name) throws Exception {
        JsonElement value = body().get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** The account the access_token belongs to, or null. */
    public String userId() {
        return store.userOfToken(header("access_token"));
    }

    /** {"return_code":"0","error_code":"0"} plus the given fields. */
    public static JsonObject success() {
        JsonObject json = new JsonObject();
        json.addProperty("return_code", "0");
        json.addProperty("error_code", "0");
        return json;
    }

    public static JsonObject success(String field, JsonElement value) {
        JsonObject json = success();
        json.add(field, value);
        return json;
    }

    /** {"return_code":"1","error_code":code,"error_msg":message}. */
    public static JsonObject failure(String code, String message) {
        JsonObject json = new JsonObject();
        json.addProperty("return_code", "1");
        json.addProperty(CommonConstants.ERROR_CODE, code);
        json.addProperty(CommonConstants.ERROR_MESSAGE, message);
        return json;
    }

    private static Map<String, String> parseQuery(String raw) throws Exception {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            map.put(key, value);
        }
        return map;
    }
}
