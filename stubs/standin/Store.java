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
import com.google.gson.JsonPrimitive;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Store {

    private final JsonObject data;
    private final Map<String, String> tokens = new HashMap<>();

    public Store(JsonObject data) {
        this.data = data;
    }

    public static Store seeded() {
        try (Reader reader = new InputStreamReader(Store.class.getResourceAsStream("seed.json"),
                StandardCharsets.UTF_8)) {
            return new Store((JsonObject) dated(new JsonParser().parse(reader)));
        } catch (Exception e) {
            throw new IllegalStateException("seed.json", e);
        }
    }

    private static final Pattern DATED = Pattern.compile("\\{today([+-]\\d+)?( \\d\\d:\\d\\d)?}");

    /**
     * Seed values dated from the day the server starts, so that screens showing this month have
     * records: "{today-2}" becomes that day (yyyy-MM-dd), "{today-2 07:50}" that moment in ms.
     */
    private static JsonElement dated(JsonElement element) throws ParseException {
        if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> field : element.getAsJsonObject().entrySet()) {
                field.setValue(dated(field.getValue()));
            }
        } else if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                array.set(i, dated(array.get(i)));
            }
        } else if (element.isJsonPrimitive()) {
            Matcher value = DATED.matcher(element.getAsString());
            if (value.matches()) {
                Calendar day = Calendar.getInstance();
                day.add(Calendar.DAY_OF_MONTH, value.group(1) == null ? 0 : Integer.parseInt(value.group(1)));
                String date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime());
                return value.group(2) == null ? new JsonPrimitive(date) : new JsonPrimitive(
                        new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).parse(date + value.group(2)).getTime());
            }
        }
        return element;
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
