/*
 * Part of the stand-in for the app's backend server (see BackendServer): the rest area — the
 * child's attendance cards (考勤卡: list, bind, report loss, unbind) and the temperatures taken of
 * the children at school (today's readings, a child's readings over a date range).
 *
 * Records it reads and writes, as the app's entities name their fields:
 *   students      {user_id, user_display_name, parent_id, school_id}
 *   timecards     {school_id, user_id (the child), cardNo, title (the holder's relation),
 *                  cardStatus (1 in use, 2 reported lost)}; a card number is bound once
 *   temperatures  {student_id, student_name, date (yyyy-MM-dd), temperature ("36.5"), created_at (ms)}
 *   device_kinds  {type, title, icon}: the kinds of smart devices of the smart lab
 *   smart_devices {device_id, type, url}: the devices that exist (their codes), each with its page
 *   bound_devices {student_id, type, device_id}: a device is bound to one child, a child has one
 *                  device of a kind
 *   video_monitors {_id, class_id, label, live_url, cover, stream_android, open_times
 *                  ["HH:mm-HH:mm"], closed (by the school), seconds (one viewing)}
 *   class_teachers {user_id, class_id}: who may publish a class's family activities and reads
 *                  its contacts
 *   family_activities {_id, class_id, type, content, updated_at, courses}; teacher_reads
 *                  {activity_id, user_id}: activities whose homework a teacher has read
 *   albums        {_id, class_id, name}; album_photos {_id, album_id, url, datetime (ms)}
 *   yunpan_folders {id, school_id, folder_name}; yunpan_files {id, parent_id (the folder),
 *                  file_name, file_size, file_type, creator_id, last_revise_time}
 *   mail_feedbacks {_id, creator_id, creator_display_name, creator_avatar, class_name, content,
 *                  is_anonymous ("1"), created_at (ms)}: letters to the school's head
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Registers the server's handlers for a child's attendance cards, temperature readings, smart-lab
 * devices and their pages, class video monitors, teacher contacts and family activities, class
 * albums, school cloud-disk folders and letters to the school's head, each reading and writing
 * JSON records through the server's Store. Parent handlers first pass the named child through
 * childOf, which keeps the child only when its parent_id is the caller, and teacher handlers check
 * teachesClass against class_teachers. Replies carry deep copies of records, and lists sort newest
 * first by created_at or datetime.
 */
public class RestEndpoints {

    /** The app's code for "this card is bound already" (it shows the message as a tip). */
    static final String CARD_TAKEN = "10200003";
    static final int CARD_IN_USE = 1;
    static final int CARD_LOST = 2;
    /** Where the brands page and the devices' pages are (the configs' brand_equipment_url). */
    static final String BRAND_PATH = "/brand_equipment/";

    public static void register(BackendServer server) {
        final Store store = server.store();
        registerTimecards(server, store);
        registerTemperatures(server, store);
        registerSmartlab(server, store);
        registerVideoMonitors(server, store);
        registerTeacher(server, store);
        registerAlbums(server, store);
        registerYunpan(server, store);
        registerMailFeedback(server, store);
    }

    /** Page size of the letters to the school's head. */
    static final int MAIL_PAGE = 10;

    /** The classes of the account: a teacher's own, or a parent's children's. */
    private static List<String> classesOf(Store store, String userId) {
        List<String> classes = new ArrayList<>();
        for (JsonObject teacher : store.findAll("class_teachers", "user_id", userId)) {
            classes.add(MiscEndpoints.text(teacher, "class_id"));
        }
        for (JsonObject child : store.findAll("students", "parent_id", userId)) {
            classes.add(MiscEndpoints.text(child, "class_id"));
        }
        return classes;
    }

    private static boolean teachesClass(Store store, String userId, String classId) {
        for (JsonObject teacher : store.findAll("class_teachers", "user_id", userId)) {
            if (MiscEndpoints.text(teacher, "class_id").equals(classId)) {
                return true;
            }
        }
        return false;
    }

    private static void registerTeacher(BackendServer server, final Store store) {
        // The teacher's classes with their children (the reply DES-wrapped, as the client expects).
        server.secret("GET", "/sb/communicate/teacher/contacts", false, call -> {
            JsonArray classes = new JsonArray();
            for (JsonObject teacher : store.findAll("class_teachers", "user_id", call.userId())) {
                String classId = MiscEndpoints.text(teacher, "class_id");
                JsonObject known = store.find("classes", "class_id", classId);
                JsonObject json = new JsonObject();
                json.addProperty("class_id", classId);
                json.addProperty("class_name", MiscEndpoints.text(teacher, "class_name"));
                json.addProperty("class_type", known == null ? "1" : MiscEndpoints.text(known, "class_type"));
                JsonArray students = new JsonArray();
                for (JsonObject student : store.findAll("students", "class_id", classId)) {
                    JsonObject copy = student.deepCopy();
                    copy.remove("parent_id");
                    students.add(copy);
                }
                json.add("students", students);
                classes.add(json);
            }
            return Call.success("data", classes);
        });

        // A teacher publishes an activity to their class.
        server.route("POST", "/sb/family_activity/teacher/activity", call -> {
            String classId = call.field("class_id");
            String content = call.field("content");
            if (!teachesClass(store, call.userId(), classId)) {
                return Call.failure("403", "not a teacher of this class");
            }
            if (empty(content)) {
                return Call.failure("400", "content is required");
            }
            JsonObject activity = new JsonObject();
            activity.addProperty("_id", store.newId());
            activity.addProperty("class_id", classId);
            activity.addProperty("type", call.body().has("type") ? call.body().get("type").getAsInt() : 1);
            activity.addProperty("content", content);
            activity.addProperty("updated_at", System.currentTimeMillis());
            activity.add("courses", new JsonArray());
            store.add("family_activities", activity);
            return Call.success("data", new com.google.gson.JsonPrimitive(MiscEndpoints.text(activity, "_id")));
        });

        server.route("DELETE", "/sb/family_activity/teacher/activity", call -> {
            JsonObject activity = store.find("family_activities", "_id", call.param("activity_id"));
            if (activity == null) {
                return Call.failure("404", "no such activity");
            }
            if (!teachesClass(store, call.userId(), MiscEndpoints.text(activity, "class_id"))) {
                return Call.failure("403", "not a teacher of this class");
            }
            store.remove("family_activities", activity);
            return Call.success();
        });

        // The teacher has read the homework of the activity (once per teacher).
        server.route("POST", "/sb/family_activity/teacher/read", call -> {
            String activityId = call.param("activity_id");
            JsonObject activity = store.find("family_activities", "_id", activityId);
            if (activity == null || !teachesClass(store, call.userId(), MiscEndpoints.text(activity, "class_id"))) {
                return Call.failure("404", "no such activity of your class");
            }
            for (JsonObject read : store.findAll("teacher_reads", "activity_id", activityId)) {
                if (MiscEndpoints.text(read, "user_id").equals(call.userId())) {
                    return Call.success();
                }
            }
            JsonObject read = new JsonObject();
            read.addProperty("activity_id", activityId);
            read.addProperty("user_id", call.userId());
            store.add("teacher_reads", read);
            return Call.success();
        });
    }

    private static void registerAlbums(BackendServer server, final Store store) {
        // The albums of the account's classes, each with its pictures.
        server.route("GET", "/sb/album/list", call -> {
            JsonArray albums = new JsonArray();
            for (String classId : classesOf(store, call.userId())) {
                for (JsonObject album : store.findAll("albums", "class_id", classId)) {
                    JsonObject json = album.deepCopy();
                    JsonArray pictures = new JsonArray();
                    for (JsonObject photo : store.findAll("album_photos", "album_id", MiscEndpoints.text(album, "_id"))) {
                        pictures.add(photo.deepCopy());
                    }
                    json.add("data", pictures);
                    albums.add(json);
                }
            }
            return Call.success("data", albums);
        });

        // The photos of one album of the account's classes, newest first, older than max_datetime.
        server.route("POST", "/sb/album/photos", call -> {
            JsonObject album = store.find("albums", "_id", call.field("album_id"));
            if (album == null || !classesOf(store, call.userId()).contains(MiscEndpoints.text(album, "class_id"))) {
                return Call.failure("404", "no such album of your class");
            }
            String max = call.field("max_datetime");
            List<JsonObject> photos = new ArrayList<>();
            for (JsonObject photo : store.findAll("album_photos", "album_id", MiscEndpoints.text(album, "_id"))) {
                if (empty(max) || photo.get("datetime").getAsLong() < Long.parseLong(max)) {
                    photos.add(photo);
                }
            }
            Collections.sort(photos, new Comparator<JsonObject>() {
                @Override
                public int compare(JsonObject a, JsonObject b) {
                    return Long.compare(b.get("datetime").getAsLong(), a.get("datetime").getAsLong());
                }
            });
            JsonArray data = new JsonArray();
            for (JsonObject photo : photos) {
                data.add(photo.deepCopy());
            }
            return Call.success("data", data);
        });
    }

    private static void registerYunpan(BackendServer server, final Store store) {
        server.route("GET", "/sb/yunpan/folders", call -> {
            JsonArray folders = new JsonArray();
            for (JsonObject folder : store.findAll("yunpan_folders", "school_id", call.param("school_id"))) {
                JsonObject json = folder.deepCopy();
                json.addProperty("file_count", store.findAll("yunpan_files", "parent_id", MiscEndpoints.text(folder, "id")).size());
                folders.add(json);
            }
            return Call.success("data", folders);
        });

        // /sb/yunpan/folders/{folder}/files lists; .../files/{file} is deleted (DELETE) or renamed
        // or moved (PUT {file_name, target_folder_id}).
        BackendServer.Endpoint files = call -> {
            String[] parts = call.path().substring("/sb/yunpan/folders/".length()).split("/");
            if (parts.length < 2 || !"files".equals(parts[1])) {
                return Call.failure("404", "no such path");
            }
            String folderId = parts[0];
            if (store.find("yunpan_folders", "id", folderId) == null) {
                return Call.failure("404", "no such folder");
            }
            if (parts.length == 2 && "GET".equals(call.method())) {
                JsonArray list = new JsonArray();
                for (JsonObject file : store.findAll("yunpan_files", "parent_id", folderId)) {
                    list.add(file.deepCopy());
                }
                return Call.success("data", list);
            }
            JsonObject file = null;
            for (JsonObject candidate : store.findAll("yunpan_files", "parent_id", folderId)) {
                if (parts.length == 3 && MiscEndpoints.text(candidate, "id").equals(parts[2])) {
                    file = candidate;
                }
            }
            if (file == null) {
                return Call.failure("404", "no such file in this folder");
            }
            if ("DELETE".equals(call.method())) {
                store.remove("yunpan_files", file);
                return Call.success();
            }
            String name = call.field("file_name");
            String target = call.field("target_folder_id");
            if (!empty(target)) {
                if (store.find("yunpan_folders", "id", target) == null) {
                    return Call.failure("404", "no such target folder");
                }
                file.addProperty("parent_id", target);
            }
            if (!empty(name)) {
                file.addProperty("file_name", name.trim());
            }
            file.addProperty("last_revise_time", String.valueOf(System.currentTimeMillis()));
            return Call.success();
        };
        server.prefix("GET", "/sb/yunpan/folders/", false, files);
        server.prefix("DELETE", "/sb/yunpan/folders/", false, files);
        server.prefix("PUT", "/sb/yunpan/folders/", false, files);
    }

    private static void registerMailFeedback(BackendServer server, final Store store) {
        // The account's letters, newest first, a page older than min_pos (a created_at).
        server.route("GET", "/sb/mailfeedback/list", call -> {
            String minPos = call.param("min_pos");
            List<JsonObject> letters = new ArrayList<>();
            for (JsonObject letter : store.findAll("mail_feedbacks", "creator_id", call.userId())) {
                if (empty(minPos) || letter.get("created_at").getAsLong() < Long.parseLong(minPos)) {
                    letters.add(letter);
                }
            }
            Collections.sort(letters, new Comparator<JsonObject>() {
                @Override
                public int compare(JsonObject a, JsonObject b) {
                    return Long.compare(b.get("created_at").getAsLong(), a.get("created_at").getAsLong());
                }
            });
            JsonArray data = new JsonArray();
            for (int i = 0; i < letters.size() && i < MAIL_PAGE; i++) {
                data.add(letters.get(i).deepCopy());
            }
            return Call.success("data", data);
        });

        server.route("POST", "/sb/mailfeedback", call -> {
            String content = call.field("content");
            if (empty(content)) {
                return Call.failure("400", "content is required");
            }
            JsonObject letter = new JsonObject();
            letter.addProperty("_id", store.newId());
            letter.addProperty("creator_id", call.userId());
            letter.addProperty("creator_display_name", call.field("user_display_name"));
            letter.addProperty("creator_avatar", call.field("user_avatar"));
            JsonObject known = store.find("classes", "class_id", call.field("class_id"));
            letter.addProperty("class_name", known == null ? "" : MiscEndpoints.text(known, "class_name"));
            letter.addProperty("content", content.trim());
            letter.addProperty("is_anonymous", "1".equals(call.field("is_anonymous")) ? "1" : "0");
            letter.addProperty("created_at", System.currentTimeMillis());
            store.add("mail_feedbacks", letter);
            return Call.success();
        });
    }

    private static void registerTimecards(BackendServer server, final Store store) {
        server.route("GET", "/sb/timecard/list", call -> {
            if (childOf(store, call.userId(), call.param("user_id")) == null) {
                return Call.failure("404", "no such child of this parent");
            }
            JsonArray cards = new JsonArray();
            for (JsonObject card : store.findAll("timecards", "user_id", call.param("user_id"))) {
                cards.add(card.deepCopy());
            }
            return Call.success("data", cards);
        });

        server.route("POST", "/sb/timecard/bind", call -> {
            JsonObject child = childOf(store, call.userId(), call.field("user_id"));
            if (child == null) {
                return Call.failure("404", "no such child of this parent");
            }
            String cardNo = call.field("card_no");
            String title = call.field("title");
            if (empty(cardNo) || empty(title)) {
                return Call.failure("400", "card_no and title are required");
            }
            if (store.find("timecards", "cardNo", cardNo.trim()) != null) {
                return Call.failure(CARD_TAKEN, "该考勤卡已被绑定");
            }
            JsonObject card = new JsonObject();
            card.addProperty("school_id", MiscEndpoints.text(child, "school_id"));
            card.addProperty("user_id", MiscEndpoints.text(child, "user_id"));
            card.addProperty("cardNo", cardNo.trim());
            card.addProperty("title", title);
            card.addProperty("cardStatus", CARD_IN_USE);
            store.add("timecards", card);
            JsonObject reply = Call.success();
            reply.addProperty("_id", cardNo.trim());
            reply.addProperty("created_at", System.currentTimeMillis());
            return reply;
        });

        server.route("POST", "/sb/timecard/report_loss", call -> {
            JsonObject card = cardOf(store, call.userId(), call.param("user_id"), call.param("card_no"));
            if (card == null) {
                return Call.failure("404", "no such card of your child");
            }
            card.addProperty("cardStatus", CARD_LOST);
            return Call.success();
        });

        server.route("POST", "/sb/timecard/unbind", call -> {
            JsonObject card = cardOf(store, call.userId(), call.field("user_id"), call.field("card_no"));
            if (card == null) {
                return Call.failure("404", "no such card of your child");
            }
            store.remove("timecards", card);
            return Call.success();
        });
    }

    private static void registerTemperatures(BackendServer server, final Store store) {
        // Today's readings of every child of the parent.
        server.route("GET", "/sb/temperature/today", call -> {
            String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
            JsonArray readings = new JsonArray();
            for (JsonObject child : store.findAll("students", "parent_id", call.userId())) {
                for (JsonObject reading : readingsOf(store, MiscEndpoints.text(child, "user_id"), today, today)) {
                    readings.add(reading.deepCopy());
                }
            }
            return Call.success("data", readings);
        });

        // One child's readings from start_date to end_date (both included, either may be left
        // out), newest first, with the normal (above 36, below 37.5) and other counts.
        server.route("GET", "/sb/temperature/statistics", call -> {
            String studentId = call.param("student_id");
            if (childOf(store, call.userId(), studentId) == null) {
                return Call.failure("404", "no such child of this parent");
            }
            int normal = 0;
            int abnormal = 0;
            JsonArray records = new JsonArray();
            for (JsonObject reading : readingsOf(store, studentId, call.param("start_date"), call.param("end_date"))) {
                records.add(reading.deepCopy());
                float value;
                try {
                    value = Float.parseFloat(MiscEndpoints.text(reading, "temperature"));
                } catch (NumberFormatException e) {
                    value = -1;
                }
                if (value > 36 && value < 37.5) {
                    normal++;
                } else {
                    abnormal++;
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("normal_count", normal);
            data.addProperty("abnormal_count", abnormal);
            data.add("records", records);
            return Call.success("data", data);
        });
    }

    private static void registerSmartlab(BackendServer server, final Store store) {
        // Every kind of device, each with the child's bound device of it (or none).
        server.route("GET", "/sb/smartlab/devices", call -> {
            String studentId = call.param("student_id");
            if (childOf(store, call.userId(), studentId) == null) {
                return Call.failure("404", "no such child of this parent");
            }
            JsonArray kinds = new JsonArray();
            for (com.google.gson.JsonElement element : store.list("device_kinds")) {
                JsonObject kind = element.getAsJsonObject().deepCopy();
                JsonObject bound = boundDevice(store, studentId, MiscEndpoints.text(kind, "type"));
                if (bound != null) {
                    kind.add("device", deviceJson(store, MiscEndpoints.text(bound, "device_id")));
                }
                kinds.add(kind);
            }
            return Call.success("data", kinds);
        });

        // A scanned code becomes the child's device of the kind: refused when no device of that
        // kind has the code (10110003) or the device is bound already (10110002).
        server.route("POST", "/sb/smartlab/device/bind", call -> {
            java.util.Map<String, String> fields = AccountEndpoints.fields(call);
            String studentId = fields.get("student_id");
            String type = fields.get("type");
            String deviceId = fields.get("device_id");
            if (childOf(store, call.userId(), studentId) == null) {
                return Call.failure("404", "no such child of this parent");
            }
            JsonObject device = empty(deviceId) ? null : store.find("smart_devices", "device_id", deviceId.trim());
            if (device == null || !MiscEndpoints.text(device, "type").equals(type)) {
                return Call.failure("10110003", "不是该类设备的二维码");
            }
            if (store.find("bound_devices", "device_id", deviceId.trim()) != null
                    || boundDevice(store, studentId, type) != null) {
                return Call.failure("10110002", "设备已被绑定");
            }
            JsonObject bound = new JsonObject();
            bound.addProperty("student_id", studentId);
            bound.addProperty("type", type);
            bound.addProperty("device_id", deviceId.trim());
            store.add("bound_devices", bound);
            return Call.success("data", deviceJson(store, deviceId.trim()));
        });

        server.prefix("GET", BRAND_PATH, true, call -> devicePage(store, call.path()));

        server.route("POST", "/sb/smartlab/device/unbind", call -> {
            java.util.Map<String, String> fields = AccountEndpoints.fields(call);
            String studentId = fields.get("student_id");
            if (childOf(store, call.userId(), studentId) == null) {
                return Call.failure("404", "no such child of this parent");
            }
            JsonObject bound = boundDevice(store, studentId, fields.get("type"));
            if (bound == null || !MiscEndpoints.text(bound, "device_id").equals(fields.get("device_id"))) {
                return Call.failure("404", "no such device of your child");
            }
            store.remove("bound_devices", bound);
            return Call.success();
        });
    }

    /** The brands page (the smart lab's first tab) and each device's page, loaded in the app's WebViews. */
    private static BackendServer.Binary devicePage(Store store, String path) {
        StringBuilder body = new StringBuilder();
        String[] parts = path.substring(BRAND_PATH.length()).split("/");
        JsonObject device = parts.length == 2 ? store.find("smart_devices", "device_id", parts[1]) : null;
        for (com.google.gson.JsonElement element : store.list("device_kinds")) {
            JsonObject kind = element.getAsJsonObject();
            if (device == null) {
                body.append("<li>").append(MiscEndpoints.text(kind, "title")).append("</li>");
            } else if (MiscEndpoints.text(kind, "type").equals(MiscEndpoints.text(device, "type"))) {
                body.append("<h3>").append(MiscEndpoints.text(kind, "title")).append(" ").append(parts[1]).append("</h3>");
            }
        }
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>"
                + (device == null ? "<ul>" + body + "</ul>" : body) + "</body></html>";
        return new BackendServer.Binary("text/html; charset=UTF-8", page.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    private static JsonObject boundDevice(Store store, String studentId, String type) {
        for (JsonObject bound : store.findAll("bound_devices", "student_id", studentId)) {
            if (MiscEndpoints.text(bound, "type").equals(type)) {
                return bound;
            }
        }
        return null;
    }

    private static JsonObject deviceJson(Store store, String deviceId) {
        JsonObject device = new JsonObject();
        device.addProperty("device_id", deviceId);
        JsonObject known = store.find("smart_devices", "device_id", deviceId);
        device.addProperty("url", known == null ? "" : MiscEndpoints.text(known, "url"));
        return device;
    }

    private static void registerVideoMonitors(BackendServer server, final Store store) {
        // The class's monitors, each with its state now: 1 open, 2 closed by the school, 3 outside
        // its opening times.
        server.route("GET", "/sb/video/list", call -> {
            JsonArray monitors = new JsonArray();
            for (JsonObject monitor : store.findAll("video_monitors", "class_id", call.param("class_id"))) {
                JsonObject json = monitor.deepCopy();
                json.remove("closed");
                json.addProperty("status", monitorStatus(monitor));
                monitors.add(json);
            }
            return Call.success("data", monitors);
        });

        // Whether the monitor can be watched now, and for how long.
        server.route("GET", "/sb/video/open", call -> {
            JsonObject monitor = store.find("video_monitors", "_id", call.param("_id"));
            if (monitor == null) {
                return Call.failure("404", "no such monitor");
            }
            int status = monitorStatus(monitor);
            JsonObject data = new JsonObject();
            data.addProperty("open", status == 1 ? "1" : "0");
            data.addProperty("msg", status == 1 ? "观看时间已到" : status == 2 ? "幼儿园已关闭该监控" : "不在开放时间");
            data.addProperty("seconds", monitor.has("seconds") ? monitor.get("seconds").getAsInt() : 0);
            return Call.success("data", data);
        });
    }

    private static int monitorStatus(JsonObject monitor) {
        if (monitor.has("closed") && monitor.get("closed").getAsBoolean()) {
            return 2;
        }
        String now = new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date());
        if (monitor.has("open_times")) {
            for (com.google.gson.JsonElement range : monitor.getAsJsonArray("open_times")) {
                String[] ends = range.getAsString().split("-");
                if (ends.length == 2 && now.compareTo(ends[0]) >= 0 && now.compareTo(ends[1]) <= 0) {
                    return 1;
                }
            }
        }
        return 3;
    }

    private static List<JsonObject> readingsOf(Store store, String studentId, String from, String to) {
        List<JsonObject> readings = new ArrayList<>();
        for (JsonObject reading : store.findAll("temperatures", "student_id", studentId)) {
            String day = MiscEndpoints.text(reading, "date");
            if ((empty(from) || day.compareTo(from) >= 0) && (empty(to) || day.compareTo(to) <= 0)) {
                readings.add(reading);
            }
        }
        Collections.sort(readings, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Long.compare(b.get("created_at").getAsLong(), a.get("created_at").getAsLong());
            }
        });
        return readings;
    }

    /** The child studentId when it is a child of the parent, else null. */
    private static JsonObject childOf(Store store, String parentId, String studentId) {
        JsonObject child = empty(studentId) ? null : store.find("students", "user_id", studentId);
        return child != null && MiscEndpoints.text(child, "parent_id").equals(parentId) ? child : null;
    }

    /** The card cardNo of the parent's child studentId, or null. */
    private static JsonObject cardOf(Store store, String parentId, String studentId, String cardNo) {
        if (childOf(store, parentId, studentId) == null || empty(cardNo)) {
            return null;
        }
        for (JsonObject card : store.findAll("timecards", "user_id", studentId)) {
            if (cardNo.equals(MiscEndpoints.text(card, "cardNo"))) {
                return card;
            }
        }
        return null;
    }

    private static boolean empty(String value) {
        return value == null || value.trim().isEmpty();
    }
}
