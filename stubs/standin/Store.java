/*
 * Part of the stand-in for the app's backend server (see BackendServer): what it knows, in
 * memory. Seeded from seed.json (named lists of JSON records); every area's endpoints read and
 * change it, so what is sent is what is answered later.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Store {

    private final JsonObject data;
    private final Map<String, String> tokens = new HashMap<>();

    public Store(JsonObject data) {
        this.data = data;
    }

    public static Store seeded() {
        try (Reader reader = new InputStreamReader(Store.class.getResourceAsStream("seed.json"),
                StandardCharsets.UTF_8)) {
            return new Store(new JsonParser().parse(reader).getAsJsonObject());
        } catch (Exception e) {
            throw new IllegalStateException("seed.json", e);
        }
    }

    /** The named list of records, created empty when missing. */
    public synchronized JsonArray list(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    public synchronized JsonObject add(String name, JsonObject record) {
        list(name).add(record);
        return record;
    }

    /** The first record of a list whose field equals value, or null. */
    public synchronized JsonObject find(String name, String field, String value) {
        List<JsonObject> all = findAll(name, field, value);
        return all.isEmpty() ? null : all.get(0);
    }

    public synchronized List<JsonObject> findAll(String name, String field, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : list(name)) {
            JsonObject record = element.getAsJsonObject();
            JsonElement v = record.get(field);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) {
                found.add(record);
            }
        }
        return found;
    }

    public synchronized boolean remove(String name, JsonObject record) {
        return list(name).remove(record);
    }

    public String newId() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 24);
    }

    /** A new access token for the account; an earlier one of the same account stops working. */
    public synchronized String issueToken(String userId) {
        tokens.values().remove(userId);
        String token = newId();
        tokens.put(token, userId);
        return token;
    }

    public synchronized String userOfToken(String token) {
        return token == null ? null : tokens.get(token);
    }
}
