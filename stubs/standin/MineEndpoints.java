/*
 * Part of the stand-in for the app's backend server (see BackendServer): the "mine" area (the
 * parent's and teacher's own details, the babies bound to a parent, invitations, the integral
 * mall, collections and courseware), the family group chat's members, the home menu switches and
 * the promotion ("exercise") popup.
 *
 * Records it reads, as the app's entities name their fields:
 *   parents   {parent_id, parent_display_name, phone, avatar, gender, birthday}
 *   students  {user_id, user_display_name, user_avatar, avatar_color, gender, birthday, phone,
 *              parent_id (the parent it is bound to), relation, class_id, class_name, school_id}
 *   teachers  {user_id, user_display_name, user_avatar, gender, birthday}
 * and its own lists: invitations {parent_id, phone}, invitation_codes {parent_id, code},
 * integral_malls {school_id, url, change_max, change_ratio}, menu_controls {user_id (none: for
 * everyone), ...switches}, exercises {phone (none: for everyone), img, img_type, position, url},
 * collections / coursewares {_id, user_id, address, created_at}.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MineEndpoints {

    /** Page size of the collection and courseware lists. */
    static final int PAGE = 10;

    public static void register(BackendServer server) {
        final Store store = server.store();

        server.route("POST", "/sb/parent/avatar", call -> {
            JsonObject parent = parent(store, call.userId());
            String avatar = call.field("avatar");
            if (parent == null) {
                return Call.failure("404", "no such parent");
            }
            if (empty(avatar)) {
                return Call.failure("400", "avatar is required");
            }
            parent.addProperty("avatar", avatar);
            return Call.success();
        });

        server.route("POST", "/sb/parent/info", call -> {
            JsonObject parent = parent(store, call.userId());
            if (parent == null) {
                return Call.failure("404", "no such parent");
            }
            String name = call.field("parent_name");
            if (empty(name)) {
                return Call.failure("400", "请填写姓名");
            }
            parent.addProperty("parent_display_name", name);
            copy(call, "sex", parent, "gender");
            copy(call, "birthday", parent, "birthday");
            return Call.success();
        });

        server.route("POST", "/sb/parent/student", call -> {
            JsonObject student = babyOf(store, call.userId(), call.field("student_id"));
            if (student == null) {
                return Call.failure("404", "no such baby of this parent");
            }
            String name = call.field("student_name");
            if (empty(name)) {
                return Call.failure("400", "请填写宝宝姓名");
            }
            student.addProperty("user_display_name", name);
            copy(call, "sex", student, "gender");
            copy(call, "birthday", student, "birthday");
            copy(call, "phone", student, "phone");
            copy(call, "avatar", student, "user_avatar");
            return Call.success();
        });

        // Unbinds the baby from the parent; the student itself stays (other parents, the class).
        server.route("DELETE", "/sb/parent/student", call -> {
            JsonObject student = babyOf(store, call.userId(), call.param("student_id"));
            if (student == null) {
                return Call.failure("404", "no such baby of this parent");
            }
            student.remove("parent_id");
            for (JsonObject member : store.findAll("family_members", "student_id", text(student, "user_id"))) {
                if (call.userId().equals(text(member, "parent_id"))) {
                    store.remove("family_members", member);
                }
            }
            return Call.success();
        });

        server.route("GET", "/sb/parent/students", call -> {
            JsonObject data = new JsonObject();
            data.add("students", HomeEndpoints.studentsOf(store, call.userId()));
            return Call.success("data", data);
        });

        server.route("POST", "/sb/parent/invitation/cancel", call -> {
            String phone = call.field("phone");
            for (JsonObject invitation : store.findAll("invitations", "parent_id", call.userId())) {
                if (invitation.has("phone") && invitation.get("phone").getAsString().equals(phone)) {
                    store.remove("invitations", invitation);
                    return Call.success();
                }
            }
            return Call.failure("404", "no invitation to " + phone);
        });

        // One code per parent, made on the first ask and kept.
        server.route("GET", "/sb/parent/invitation_code", call -> {
            JsonObject record = store.find("invitation_codes", "parent_id", call.userId());
            if (record == null) {
                record = new JsonObject();
                record.addProperty("parent_id", call.userId());
                record.addProperty("code", store.newId().substring(0, 6).toUpperCase());
                store.add("invitation_codes", record);
            }
            JsonObject reply = Call.success();
            reply.addProperty("code", record.get("code").getAsString());
            return reply;
        });

        server.route("POST", "/sb/teacher/avatar", call -> {
            JsonObject teacher = store.find("teachers", "user_id", call.userId());
            String avatar = call.field("avatar");
            if (teacher == null) {
                return Call.failure("404", "no such teacher");
            }
            if (empty(avatar)) {
                return Call.failure("400", "avatar is required");
            }
            teacher.addProperty("user_avatar", avatar);
            return Call.success();
        });

        server.route("POST", "/sb/teacher/info", call -> {
            JsonObject teacher = store.find("teachers", "user_id", call.userId());
            if (teacher == null) {
                return Call.failure("404", "no such teacher");
            }
            String name = call.field("user_name");
            if (empty(name)) {
                return Call.failure("400", "user_name is required");
            }
            teacher.addProperty("user_display_name", name);
            copy(call, "gender", teacher, "gender");
            copy(call, "birthday", teacher, "birthday");
            return Call.success();
        });

        // The mall of the school of the parent's first baby; no data when that school has none.
        server.route("GET", "/sb/parent/integral_mall", call -> {
            List<JsonObject> babies = store.findAll("students", "parent_id", call.userId());
            JsonObject mall = babies.isEmpty() ? null
                    : store.find("integral_malls", "school_id", text(babies.get(0), "school_id"));
            return mall == null ? Call.success() : Call.success("data", mall.deepCopy());
        });

        // The family group chat of a class: every bound baby of the class with its parent.
        server.route("GET", "/sb/common/groupchat", call -> {
            String classId = call.param("class_id");
            if (empty(classId)) {
                return Call.failure("400", "class_id is required");
            }
            List<JsonObject> classmates = store.findAll("students", "class_id", classId);
            boolean member = false;
            for (JsonObject student : classmates) {
                member |= call.userId().equals(text(student, "parent_id"))
                        || call.userId().equals(text(student, "user_id"));
            }
            if (!member) {
                return Call.failure("403", "not in this class");
            }
            if (!ImEndpoints.hasGroupChat(store, classId, classmates)) {
                return Call.success("data", new JsonArray());
            }
            JsonArray members = new JsonArray();
            for (JsonObject student : classmates) {
                JsonObject parent = parent(store, text(student, "parent_id"));
                if (parent == null) {
                    continue;
                }
                JsonObject entry = new JsonObject();
                entry.addProperty("user_id", text(student, "user_id"));
                entry.addProperty("parent_id", text(student, "parent_id"));
                entry.addProperty("phone", text(parent, "phone"));
                entry.addProperty("user_display_name", text(student, "user_display_name"));
                entry.addProperty("birthday", text(student, "birthday"));
                entry.addProperty("avatar_color", text(student, "avatar_color"));
                entry.addProperty("user_avatar", text(student, "user_avatar"));
                entry.addProperty("relation", text(student, "relation"));
                members.add(entry);
            }
            return Call.success("data", members);
        });

        server.route("GET", "/sb/common/menucontrol", call -> {
            JsonObject switches = store.find("menu_controls", "user_id", call.userId());
            if (switches == null) {
                switches = forEveryone(store.list("menu_controls"), "user_id");
            }
            return Call.success("data", switches == null ? new JsonObject() : switches.deepCopy());
        });

        // The promotion for this phone, else the one for everyone; no data when there is none.
        server.route("GET", "/sb/common/exercise", call -> {
            JsonObject exercise = store.find("exercises", "phone", String.valueOf(call.param("phone")));
            if (exercise == null) {
                exercise = forEveryone(store.list("exercises"), "phone");
            }
            return exercise == null ? Call.success() : Call.success("data", exercise.deepCopy());
        });

        registerCollections(server, store, "collection", "collections");
        registerCollections(server, store, "courseware", "coursewares");
    }

    /** The list, add and delete calls of a user's collected addresses (collections or courseware). */
    private static void registerCollections(BackendServer server, final Store store, String one,
            final String list) {
        server.route("GET", "/sb/common/" + list, call -> {
            String minPos = call.param("min_pos");
            List<JsonObject> mine = new ArrayList<>(store.findAll(list, "user_id", call.userId()));
            Collections.sort(mine, new Comparator<JsonObject>() {
                @Override
                public int compare(JsonObject a, JsonObject b) {
                    return Long.compare(b.get("created_at").getAsLong(), a.get("created_at").getAsLong());
                }
            });
            JsonArray page = new JsonArray();
            for (JsonObject item : mine) {
                if (page.size() < PAGE
                        && (empty(minPos) || item.get("created_at").getAsLong() < Long.parseLong(minPos))) {
                    page.add(item.deepCopy());
                }
            }
            return Call.success("data", page);
        });

        server.route("POST", "/sb/common/" + one, call -> {
            String address = call.field("address");
            if (empty(address)) {
                return Call.failure("400", "address is required");
            }
            JsonObject item = new JsonObject();
            item.addProperty("_id", store.newId());
            item.addProperty("user_id", call.userId());
            item.addProperty("address", address.trim());
            item.addProperty("created_at", String.valueOf(System.currentTimeMillis()));
            store.add(list, item);
            JsonObject data = new JsonObject();
            data.addProperty("_id", item.get("_id").getAsString());
            return Call.success("data", data);
        });

        server.route("DELETE", "/sb/common/" + one, call -> {
            JsonObject item = store.find(list, "_id", String.valueOf(call.param("collection_id")));
            if (item == null || !call.userId().equals(text(item, "user_id"))) {
                return Call.failure("404", "no such " + one);
            }
            store.remove(list, item);
            return Call.success();
        });
    }

    /** The parent record of an account id (by parent_id, else by _id), or null. */
    static JsonObject parent(Store store, String parentId) {
        if (parentId == null) {
            return null;
        }
        JsonObject parent = store.find("parents", "parent_id", parentId);
        return parent != null ? parent : store.find("parents", "_id", parentId);
    }

    /** The student if it is bound to this parent, else null. */
    private static JsonObject babyOf(Store store, String parentId, String studentId) {
        JsonObject student = studentId == null ? null : store.find("students", "user_id", studentId);
        return student != null && parentId != null && parentId.equals(text(student, "parent_id")) ? student : null;
    }

    /** The first record of a list that has no value for the field (meant for everyone), or null. */
    private static JsonObject forEveryone(JsonArray records, String field) {
        for (JsonElement element : records) {
            JsonObject record = element.getAsJsonObject();
            if (empty(text(record, field))) {
                return record;
            }
        }
        return null;
    }

    /** Copies a body field into a record when the call sent it. */
    private static void copy(Call call, String field, JsonObject record, String as) throws Exception {
        String value = call.field(field);
        if (value != null) {
            record.addProperty(as, value);
        }
    }

    static String text(JsonObject record, String field) {
        JsonElement value = record.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static boolean empty(String value) {
        return value == null || value.trim().isEmpty();
    }
}
