/*
 * Part of the stand-in for the app's backend server (see BackendServer): the misc area — integral
 * (积分: tasks, history, rankings, rewarding a teacher), family activities (亲子活动) and their
 * homework, the child's attendance (a month, the school's days off, asking leave, the check-ins at
 * the gate), the school bus, behaviour records (家园联系) and the picture store the app uploads to.
 *
 * Records it reads, as the app's entities name their fields:
 *   parents            {parent_id, parent_display_name, avatar}
 *   students           {user_id, user_display_name, parent_id, class_id, school_id}
 *   class_teachers     {user_id, user_display_name, user_avatar, phone, class_id, class_name}
 *   integral_tasks     {_id, title (the group), task_label, score, total_count (a day),
 *                       android_redirect}
 *   integral_records   {_id, user_id (a parent or a teacher), task_id, task_label, score, operate
 *                       ("1" added, "2" taken), finish_time (ms)}
 *   family_activities  {_id, class_id, type (1 homework, 2 course), content, updated_at (ms),
 *                       courses [{_id, title, cover, url}]}
 *   family_homeworks   {_id, activity_id, user_id (the child), user_display_name, content, images,
 *                       sync_to_moment, created_at (ms, as text)}
 *   family_activity_views {activity_id, user_id}: courses the child has seen
 *   uploaded_files     {md5 (the key), size, bytes (base64), width, height}: the picture store
 *   attendances        {student_id, attendance_day (yyyy-MM-dd), attendance_type (0 absent,
 *                       1 entered, 2 present, 3 leave), leave_type, images}
 *   holidays           {school_id, day, status "2"} (weekends are days off too, status "1")
 *   checkin_records    {_id, student_id, checkin_time (ms), checkin_type ("1" in, "2" out),
 *                       device_name, images}
 *   bus_attendances    {student_id, student_name, day, trip ("enter" / "leave"), attendance_time
 *                       (HH:mm), attendance_type}
 *   behavior_records   {_id, student_id, behaviour_type ("1".."5"), user_id, user_display_name,
 *                       user_avatar, created_date, created_time, content}
 */
package standin;

import com.cmcc.hbb.android.phone.common_data.constant.CommonConstants;
import com.cmcc.hbb.android.phone.common_data.utils.DateLayerUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;

/**
 * Registers handlers on a BackendServer that answer the app's integral, family activity,
 * attendance, school bus, behaviour record and picture upload calls, using JSON records kept in
 * the server's Store. The handlers read the caller's id and parameters from the Call and filter
 * Store records with findAll. Most of them sort the records newest first with sortDesc and return
 * copies wrapped by Call.success, or a coded Call.failure. Integral balances are not stored: total
 * adds up a user's records, counting operate "2" as taken. The rankings and the check in a reward
 * to a teacher therefore recompute from the records on each call. An uploaded picture is kept
 * once, under the hex md5 of its bytes, and homework may only name pictures already kept under
 * such a key. A leave request is checked day by day before any day is added, so a refused request
 * adds nothing.
 */
public class MiscEndpoints {

    /** The code of a ranking asked by one in no class. */
    static final String NO_CLASS = "15200010";
    /** Page size of the integral history and the family activities. */
    static final int PAGE = 10;
    /** The names of the behaviour record tags, by behaviour_type "1".."5". */
    static final String[] BEHAVIOUR_TAGS = {"能力", "习惯", "性格", "健康", "进步"};

    public static void register(BackendServer server) {
        final Store store = server.store();
        registerIntegral(server, store);
        registerFamilyActivities(server, store);
        registerAttendance(server, store);
        registerBus(server, store);

        server.route("GET", "/sb/behavior_records/parent", call -> {
            String studentId = call.param("student_id");
            List<JsonObject> records = store.findAll("behavior_records", "student_id", studentId);
            sortDesc(records, "created_date", "created_time");
            JsonArray tags = new JsonArray();
            for (int i = 0; i < BEHAVIOUR_TAGS.length; i++) {
                int count = 0;
                for (JsonObject record : records) {
                    if (String.valueOf(i + 1).equals(text(record, "behaviour_type"))) {
                        count++;
                    }
                }
                JsonObject tag = new JsonObject();
                tag.addProperty("tag_type", String.valueOf(i + 1));
                tag.addProperty("tag_name", BEHAVIOUR_TAGS[i]);
                tag.addProperty("score", String.valueOf(count));
                tags.add(tag);
            }
            JsonObject data = new JsonObject();
            data.add("tags", tags);
            data.add("records", copies(records));
            return Call.success("data", data);
        });

        // The picture store: keeps the bytes under their md5, which is the picture's key. The
        // signature is key = md5(FILE_SECRET_KEY + time).
        server.open("POST", "/upload", call -> {
            String time = call.param("time");
            if (empty(time) || !DateLayerUtil.md5(CommonConstants.FILE_SECRET_KEY + time).equals(call.param("key"))) {
                JsonObject refused = new JsonObject();
                refused.addProperty("ret", false);
                return refused;
            }
            String md5 = new BigInteger(1, MessageDigest.getInstance("MD5").digest(call.rawBody())).toString(16);
            if (store.find("uploaded_files", "md5", md5) == null) {
                JsonObject file = new JsonObject();
                file.addProperty("md5", md5);
                file.addProperty("size", call.rawBody().length);
                file.addProperty("bytes", Base64.getEncoder().encodeToString(call.rawBody()));
                BufferedImage picture;
                try {
                    picture = ImageIO.read(new ByteArrayInputStream(call.rawBody()));
                } catch (IOException notAPicture) {
                    picture = null;
                }
                file.addProperty("width", picture == null ? 0 : picture.getWidth());
                file.addProperty("height", picture == null ? 0 : picture.getHeight());
                store.add("uploaded_files", file);
            }
            JsonObject info = new JsonObject();
            info.addProperty("md5", md5);
            JsonObject reply = new JsonObject();
            reply.addProperty("ret", true);
            reply.add("info", info);
            return reply;
        });

        // A kept picture, by its key (the address of an image ends with it).
        server.prefix("GET", "/zimg_download/", true, call -> {
            JsonObject file = store.find("uploaded_files", "md5", call.path().substring("/zimg_download/".length()));
            if (file == null || !file.has("bytes")) {
                return Call.failure("404", "no such picture");
            }
            return new BackendServer.Binary("image/jpeg", Base64.getDecoder().decode(file.get("bytes").getAsString()));
        });
    }

    // ---- integral ----

    private static void registerIntegral(BackendServer server, final Store store) {
        server.route("GET", "/sb/integral/tasks", call -> {
            String userId = call.userId();
            String today = day(System.currentTimeMillis());
            List<JsonObject> mine = store.findAll("integral_records", "user_id", userId);
            JsonArray groups = new JsonArray();
            int unfinished = 0;
            for (JsonObject task : all(store, "integral_tasks")) {
                int done = 0;
                for (JsonObject record : mine) {
                    if (text(task, "_id").equals(text(record, "task_id"))
                            && today.equals(day(number(text(record, "finish_time"), 0L)))) {
                        done++;
                    }
                }
                int total = (int) number(text(task, "total_count"), 1L);
                if (done < total) {
                    unfinished++;
                }
                JsonObject entry = new JsonObject();
                entry.addProperty("_id", text(task, "_id"));
                entry.addProperty("task_label", text(task, "task_label"));
                entry.addProperty("score", number(text(task, "score"), 0L));
                entry.addProperty("finish_count", Math.min(done, total));
                entry.addProperty("total_count", total);
                entry.addProperty("android_redirect", text(task, "android_redirect"));
                groupOf(groups, text(task, "title")).getAsJsonArray("list").add(entry);
            }
            JsonObject data = new JsonObject();
            data.addProperty("total", total(store, userId));
            data.addProperty("integral_top", placeOf(parentRanking(store, classesOf(store, userId)), userId));
            data.addProperty("unfinish_total", unfinished);
            data.add("items", groups);
            return Call.success("data", data);
        });

        // The user's history, newest first: newer than max_pos, or older than min_pos, a page
        // at a time.
        server.route("GET", "/sb/integral/details", call -> {
            long maxPos = number(call.param("max_pos"), 0L);
            long minPos = number(call.param("min_pos"), 0L);
            List<JsonObject> records = new ArrayList<>();
            for (JsonObject record : store.findAll("integral_records", "user_id", call.userId())) {
                long at = number(text(record, "finish_time"), 0L);
                if ((maxPos <= 0 || at > maxPos) && (minPos <= 0 || at < minPos)) {
                    records.add(record);
                }
            }
            sortDesc(records, "finish_time", null);
            JsonArray items = new JsonArray();
            for (int i = 0; i < records.size() && i < PAGE; i++) {
                JsonObject record = records.get(i);
                JsonObject item = new JsonObject();
                item.addProperty("_id", text(record, "_id"));
                item.addProperty("finish_time", number(text(record, "finish_time"), 0L));
                item.addProperty("task_label", text(record, "task_label"));
                item.addProperty("score", text(record, "score"));
                item.addProperty("operate", text(record, "operate"));
                items.add(item);
            }
            JsonObject data = new JsonObject();
            data.addProperty("total", total(store, call.userId()));
            data.add("items", items);
            return Call.success("data", data);
        });

        // The rankings of the caller's classes; one in no class yet has none (code 15200010).
        server.route("GET", "/sb/integral/parent_top", call -> classesOf(store, call.userId()).isEmpty()
                ? Call.failure(NO_CLASS, "加入班级后才能查看排行")
                : Call.success("data", rankingJson(parentRanking(store, classesOf(store, call.userId())))));

        server.route("GET", "/sb/integral/teacher_top", call -> classesOf(store, call.userId()).isEmpty()
                ? Call.failure(NO_CLASS, "加入班级后才能查看排行")
                : Call.success("data", rankingJson(teacherRanking(store, classesOf(store, call.userId())))));

        // The teachers of the classes of the parent's children (DES-wrapped, as the app reads it).
        server.secret("GET", "/sb/integral/class_teachers", false, call -> {
            JsonArray teachers = new JsonArray();
            for (JsonObject student : store.findAll("students", "parent_id", call.userId())) {
                for (JsonObject teacher : store.findAll("class_teachers", "class_id", text(student, "class_id"))) {
                    teachers.add(teacher.deepCopy());
                }
            }
            return Call.success("data", teachers);
        });

        // Gives part of the parent's integral to a teacher: taken from the parent, added to the
        // teacher. Nothing, a negative amount or more than the parent has is refused.
        server.route("POST", "/sb/integral/rewards_teacher", call -> {
            String teacherId = call.field("teacher_id");
            long score = number(call.field("score"), 0L);
            if (empty(teacherId) || store.find("class_teachers", "user_id", teacherId) == null) {
                return Call.failure("404", "no such teacher");
            }
            if (score <= 0) {
                return Call.failure("400", "score must be above 0");
            }
            if (score > total(store, call.userId())) {
                return Call.failure("15200011", "not enough integral");
            }
            long now = System.currentTimeMillis();
            String teacherName = first(call.field("teacher_name"), "");
            store.add("integral_records", record(store, call.userId(), "rewards_teacher",
                    "奖励" + teacherName + "老师", score, "2", now));
            store.add("integral_records", record(store, teacherId, "rewarded",
                    first(call.field("user_display_name"), "") + first(call.field("relation"), "") + "的奖励", score, "1", now));
            return Call.success();
        });
    }

    private static JsonObject groupOf(JsonArray groups, String title) {
        for (JsonElement element : groups) {
            if (title.equals(text(element.getAsJsonObject(), "title"))) {
                return element.getAsJsonObject();
            }
        }
        JsonObject group = new JsonObject();
        group.addProperty("title", title);
        group.add("list", new JsonArray());
        groups.add(group);
        return group;
    }

    private static JsonObject record(Store store, String userId, String taskId, String label, long score,
                                     String operate, long at) {
        JsonObject record = new JsonObject();
        record.addProperty("_id", store.newId());
        record.addProperty("user_id", userId);
        record.addProperty("task_id", taskId);
        record.addProperty("task_label", label);
        record.addProperty("score", String.valueOf(score));
        record.addProperty("operate", operate);
        record.addProperty("finish_time", at);
        return record;
    }

    /** What the user has: added minus taken. */
    static long total(Store store, String userId) {
        long total = 0;
        for (JsonObject record : store.findAll("integral_records", "user_id", userId)) {
            long score = number(text(record, "score"), 0L);
            total += "2".equals(text(record, "operate")) ? -score : score;
        }
        return total;
    }

    /** The classes of a parent's children, or a teacher's classes. */
    private static List<String> classesOf(Store store, String userId) {
        List<String> classes = new ArrayList<>();
        List<JsonObject> members = store.findAll("students", "parent_id", userId);
        members.addAll(store.findAll("class_teachers", "user_id", userId));
        for (JsonObject member : members) {
            if (!empty(text(member, "class_id"))) {
                classes.add(text(member, "class_id"));
            }
        }
        return classes;
    }

    /** Rows {id, name, avatar, score} of the parents of children in the classes, most integral first. */
    private static List<JsonObject> parentRanking(Store store, List<String> classes) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject parent : all(store, "parents")) {
            boolean inClass = false;
            for (JsonObject child : store.findAll("students", "parent_id", text(parent, "parent_id"))) {
                inClass |= classes.contains(text(child, "class_id"));
            }
            if (inClass) {
                rows.add(row(text(parent, "parent_id"), text(parent, "parent_display_name"), text(parent, "avatar"),
                        total(store, text(parent, "parent_id"))));
            }
        }
        return ranked(rows);
    }

    private static List<JsonObject> teacherRanking(Store store, List<String> classes) {
        List<JsonObject> rows = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (JsonObject teacher : all(store, "class_teachers")) {
            String id = text(teacher, "user_id");
            if (classes.contains(text(teacher, "class_id")) && !seen.contains(id)) {
                seen.add(id);
                rows.add(row(id, text(teacher, "user_display_name"), text(teacher, "user_avatar"), total(store, id)));
            }
        }
        return ranked(rows);
    }

    private static JsonObject row(String id, String name, String avatar, long score) {
        JsonObject row = new JsonObject();
        row.addProperty("id", id);
        row.addProperty("user_name", name);
        row.addProperty("user_avatar", avatar);
        row.addProperty("score", score);
        return row;
    }

    private static List<JsonObject> ranked(List<JsonObject> rows) {
        Collections.sort(rows, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Long.compare(b.get("score").getAsLong(), a.get("score").getAsLong());
            }
        });
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).addProperty("top", i + 1);
        }
        return rows;
    }

    private static int placeOf(List<JsonObject> ranking, String id) {
        for (JsonObject row : ranking) {
            if (text(row, "id").equals(id)) {
                return row.get("top").getAsInt();
            }
        }
        return 0;
    }

    private static JsonArray rankingJson(List<JsonObject> ranking) {
        JsonArray rows = new JsonArray();
        for (JsonObject row : ranking) {
            JsonObject copy = row.deepCopy();
            copy.remove("id");
            rows.add(copy);
        }
        return rows;
    }

    // ---- family activities ----

    private static void registerFamilyActivities(BackendServer server, final Store store) {
        // The class's activities of a status for the child (0 not done, 1 done), newest first,
        // older than min_pos when given.
        server.route("GET", "/sb/family_activity/list", call -> {
            String userId = call.param("user_id");
            int status = (int) number(call.param("status"), 0L);
            long minPos = number(call.param("min_pos"), 0L);
            List<JsonObject> activities = new ArrayList<>();
            for (JsonObject activity : store.findAll("family_activities", "class_id", call.param("class_id"))) {
                long at = number(text(activity, "updated_at"), 0L);
                if (statusOf(store, activity, userId) == status && (minPos <= 0 || at < minPos)) {
                    activities.add(activity);
                }
            }
            sortDesc(activities, "updated_at", null);
            JsonArray page = new JsonArray();
            for (int i = 0; i < activities.size() && i < PAGE; i++) {
                JsonObject copy = activities.get(i).deepCopy();
                copy.addProperty("status", status);
                page.add(copy);
            }
            return Call.success("data", page);
        });

        server.route("GET", "/sb/family_activity/detail", call -> {
            JsonObject activity = store.find("family_activities", "_id", call.param("activity_id"));
            if (activity == null) {
                return Call.failure("3", "the activity was deleted");
            }
            String userId = call.param("user_id");
            JsonObject detail = activity.deepCopy();
            detail.addProperty("updated_at", text(activity, "updated_at"));
            detail.addProperty("status", statusOf(store, activity, userId));
            List<JsonObject> homeworks = new ArrayList<>();
            for (JsonObject homework : store.findAll("family_homeworks", "activity_id", text(activity, "_id"))) {
                if (text(homework, "user_id").equals(userId)) {
                    homeworks.add(homework);
                }
            }
            sortDesc(homeworks, "created_at", null);
            JsonArray shown = copies(homeworks);
            for (JsonElement homework : shown) {
                // each picture with its size, as the app lays pictures out
                JsonArray sources = new JsonArray();
                for (JsonElement image : homework.getAsJsonObject().getAsJsonArray("images")) {
                    JsonObject file = store.find("uploaded_files", "md5", image.getAsString());
                    JsonObject source = new JsonObject();
                    source.addProperty("path", image.getAsString());
                    source.addProperty("imageWidth", file == null ? 0 : number(text(file, "width"), 0L));
                    source.addProperty("imageLength", file == null ? 0 : number(text(file, "height"), 0L));
                    sources.add(source);
                }
                homework.getAsJsonObject().add("images_source", sources);
            }
            detail.add("homeworks", shown);
            return Call.success("data", detail);
        });

        // Homework for an activity that asks for it; the pictures are keys of the picture store.
        server.route("POST", "/sb/family_activity/homework", call -> {
            JsonObject activity = store.find("family_activities", "_id", call.field("activity_id"));
            if (activity == null) {
                return Call.failure("3", "the activity was deleted");
            }
            if (!"1".equals(text(activity, "type"))) {
                return Call.failure("400", "this activity takes no homework");
            }
            JsonArray images = call.body().has("images") ? call.body().getAsJsonArray("images") : new JsonArray();
            if (images.size() == 0) {
                return Call.failure("400", "pictures are required");
            }
            for (JsonElement image : images) {
                if (store.find("uploaded_files", "md5", image.getAsString()) == null) {
                    return Call.failure("400", "unknown picture " + image.getAsString());
                }
            }
            String userId = call.field("user_id");
            JsonObject student = store.find("students", "user_id", userId);
            JsonObject homework = new JsonObject();
            homework.addProperty("_id", store.newId());
            homework.addProperty("activity_id", text(activity, "_id"));
            homework.addProperty("user_id", userId);
            homework.addProperty("user_display_name", student == null ? "" : text(student, "user_display_name"));
            homework.addProperty("user_avatar", student == null ? "" : text(student, "user_avatar"));
            homework.addProperty("content", first(call.field("content"), ""));
            homework.add("images", images.deepCopy());
            homework.addProperty("sync_to_moment", first(call.field("sync_to_moment"), "1"));
            homework.addProperty("created_at", String.valueOf(System.currentTimeMillis()));
            store.add("family_homeworks", homework);
            return Call.success("data", idObject(text(homework, "_id")));
        });

        server.route("DELETE", "/sb/family_activity/homework", call -> {
            JsonObject homework = store.find("family_homeworks", "_id", call.param("homework_id"));
            if (homework == null) {
                return Call.failure("404", "no such homework");
            }
            store.remove("family_homeworks", homework);
            return Call.success();
        });

        // The child has looked at a course.
        server.route("POST", "/sb/family_activity/status", call -> {
            JsonObject activity = store.find("family_activities", "_id", call.param("activity_id"));
            if (activity == null) {
                return Call.failure("3", "the activity was deleted");
            }
            String userId = call.param("user_id");
            if (statusOf(store, activity, userId) == 0) {
                JsonObject view = new JsonObject();
                view.addProperty("activity_id", text(activity, "_id"));
                view.addProperty("user_id", userId);
                store.add("family_activity_views", view);
            }
            return Call.success();
        });
    }

    /** 1 when the child has done the activity (homework handed in, or the course seen), else 0. */
    private static int statusOf(Store store, JsonObject activity, String userId) {
        String list = "1".equals(text(activity, "type")) ? "family_homeworks" : "family_activity_views";
        for (JsonObject done : store.findAll(list, "activity_id", text(activity, "_id"))) {
            if (text(done, "user_id").equals(userId)) {
                return 1;
            }
        }
        return 0;
    }

    // ---- attendance ----

    private static void registerAttendance(BackendServer server, final Store store) {
        server.route("GET", "/sb/attendance/month", call -> {
            String month = call.param("month");
            if (empty(month)) {
                return Call.failure("400", "month is required");
            }
            JsonArray days = new JsonArray();
            for (JsonObject attendance : store.findAll("attendances", "student_id", call.param("student_id"))) {
                if (text(attendance, "attendance_day").startsWith(month + "-")) {
                    days.add(attendance.deepCopy());
                }
            }
            return Call.success("data", days);
        });

        server.route("GET", "/sb/attendance/holidays", call -> {
            String month = call.param("month");
            if (empty(month)) {
                return Call.failure("400", "month is required");
            }
            JsonArray vacations = new JsonArray();
            for (String day : daysOff(store, call.param("school_id"), month)) {
                JsonObject vacation = new JsonObject();
                vacation.addProperty("day", day.substring(0, 10));
                vacation.addProperty("status", day.substring(11));
                vacations.add(vacation);
            }
            JsonObject data = new JsonObject();
            data.add("vacations", vacations);
            return Call.success("data", data);
        });

        // Leave on each day asked; refused as a whole if a day is a day off or has a record.
        server.route("POST", "/sb/attendance/leave", call -> {
            String studentId = call.field("user_id");
            JsonObject student = store.find("students", "user_id", studentId);
            if (student == null || !call.userId().equals(text(student, "parent_id"))) {
                return Call.failure("404", "no such child of this parent");
            }
            JsonArray days = call.body().has("attendances") ? call.body().getAsJsonArray("attendances") : new JsonArray();
            if (days.size() == 0) {
                return Call.failure("400", "attendances are required");
            }
            for (JsonElement element : days) {
                String day = element.getAsString();
                if (day.length() != 10 || isDayOff(store, text(student, "school_id"), day)) {
                    return Call.failure("10300001", day + " is not a school day");
                }
                for (JsonObject attendance : store.findAll("attendances", "student_id", studentId)) {
                    if (day.equals(text(attendance, "attendance_day"))) {
                        return Call.failure("10300002", day + " has a record already");
                    }
                }
            }
            for (JsonElement element : days) {
                JsonObject leave = new JsonObject();
                leave.addProperty("student_id", studentId);
                leave.addProperty("attendance_day", element.getAsString());
                leave.addProperty("attendance_type", 3);
                leave.addProperty("leave_type", first(call.field("leave_type"), "1"));
                leave.add("images", new JsonArray());
                store.add("attendances", leave);
            }
            return Call.success();
        });

        server.route("GET", "/sb/attendance/checkin_records", call -> {
            List<JsonObject> records = store.findAll("checkin_records", "student_id", call.param("student_id"));
            sortDesc(records, "checkin_time", null);
            return Call.success("data", copies(records));
        });
    }

    /** "yyyy-MM-dd:s" for the days off of the month: weekends (s 1) and the school's holidays (s 2). */
    private static List<String> daysOff(Store store, String schoolId, String month) throws Exception {
        List<String> days = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new SimpleDateFormat("yyyy-MM", Locale.US).parse(month));
        int length = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 1; i <= length; i++) {
            calendar.set(Calendar.DAY_OF_MONTH, i);
            int weekday = calendar.get(Calendar.DAY_OF_WEEK);
            String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime());
            if (weekday == Calendar.SATURDAY || weekday == Calendar.SUNDAY) {
                days.add(day + ":1");
            } else if (isHoliday(store, schoolId, day)) {
                days.add(day + ":2");
            }
        }
        return days;
    }

    private static boolean isHoliday(Store store, String schoolId, String day) {
        for (JsonObject holiday : store.findAll("holidays", "school_id", schoolId)) {
            if (day.equals(text(holiday, "day"))) {
                return true;
            }
        }
        return false;
    }

    private static boolean isDayOff(Store store, String schoolId, String day) throws Exception {
        for (String off : daysOff(store, schoolId, day.substring(0, 7))) {
            if (off.startsWith(day)) {
                return true;
            }
        }
        return false;
    }

    // ---- school bus ----

    private static void registerBus(BackendServer server, final Store store) {
        // The day's trips of the parent's children, as text the app parses itself.
        server.route("GET", "/sb/bus_attendance/parent", call -> {
            String day = call.param("datetime");
            JsonArray enter = new JsonArray();
            JsonArray leave = new JsonArray();
            for (JsonObject student : store.findAll("students", "parent_id", call.userId())) {
                for (JsonObject stop : store.findAll("bus_attendances", "student_id", text(student, "user_id"))) {
                    if (text(stop, "day").equals(day)) {
                        JsonObject copy = stop.deepCopy();
                        copy.remove("day");
                        copy.remove("trip");
                        ("leave".equals(text(stop, "trip")) ? leave : enter).add(copy);
                    }
                }
            }
            if (enter.size() == 0 && leave.size() == 0) {
                return Call.success();
            }
            JsonObject data = new JsonObject();
            data.add("enter", enter);
            data.add("leave", leave);
            return Call.success("data", data);
        });

        // The parent confirms the children home on the day: once, after they left school.
        server.route("POST", "/sb/bus_attendance/go_home", call -> {
            String day = call.field("datetime");
            if (empty(day)) {
                return Call.failure("400", "datetime is required");
            }
            int confirmed = 0;
            for (JsonObject student : store.findAll("students", "parent_id", call.userId())) {
                String studentId = text(student, "user_id");
                boolean leftSchool = false;
                boolean home = false;
                for (JsonObject stop : store.findAll("bus_attendances", "student_id", studentId)) {
                    if (text(stop, "day").equals(day) && "leave".equals(text(stop, "trip"))) {
                        leftSchool |= "4".equals(text(stop, "attendance_type"));
                        home |= "5".equals(text(stop, "attendance_type"));
                    }
                }
                if (leftSchool && !home) {
                    JsonObject stop = new JsonObject();
                    stop.addProperty("student_id", studentId);
                    stop.addProperty("student_name", text(student, "user_display_name"));
                    stop.addProperty("day", day);
                    stop.addProperty("trip", "leave");
                    stop.addProperty("attendance_time", new SimpleDateFormat("HH:mm", Locale.US).format(new Date()));
                    stop.addProperty("attendance_type", "5");
                    store.add("bus_attendances", stop);
                    confirmed++;
                }
            }
            return confirmed > 0 ? Call.success() : Call.failure("10400001", "no child is on the way home that day");
        });
    }

    // ---- helpers ----

    private static void sortDesc(List<JsonObject> records, final String field, final String then) {
        Collections.sort(records, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                int byField = compareValues(text(b, field), text(a, field));
                return byField != 0 || then == null ? byField : compareValues(text(b, then), text(a, then));
            }
        });
    }

    /** Numbers by value, other texts as text. */
    private static int compareValues(String a, String b) {
        try {
            return Long.compare(Long.parseLong(a), Long.parseLong(b));
        } catch (NumberFormatException e) {
            return a.compareTo(b);
        }
    }

    private static List<JsonObject> all(Store store, String name) {
        List<JsonObject> records = new ArrayList<>();
        for (JsonElement element : store.list(name)) {
            records.add(element.getAsJsonObject());
        }
        return records;
    }

    private static JsonArray copies(List<JsonObject> records) {
        JsonArray array = new JsonArray();
        for (JsonObject record : records) {
            array.add(record.deepCopy());
        }
        return array;
    }

    private static JsonObject idObject(String id) {
        JsonObject json = new JsonObject();
        json.addProperty("_id", id);
        return json;
    }

    private static String day(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(millis));
    }

    static String text(JsonObject record, String field) {
        JsonElement value = record.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static boolean empty(String value) {
        return value == null || value.isEmpty();
    }

    private static String first(String value, String fallback) {
        return empty(value) ? fallback : value;
    }

    private static long number(String value, long fallback) {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
