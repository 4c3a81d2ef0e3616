/*
 * Part of the stand-in for the app's backend server (see BackendServer): the messaging area — the
 * contact book (家园联系本) a teacher fills in per child and day and the parent answers, the
 * teachers a parent can call or chat with, the principal's mailbox (园长信箱) and the baby's
 * timeline (宝宝时光轴).
 *
 * Records it reads, as the app's entities name their fields:
 *   students         {user_id, parent_id (the parent it is bound to), class_id, ...}
 *   contact_cards    {_id, student_id, current_date (yyyy-MM-dd), student_name, student_avatar,
 *                     teacher_id, teacher_name, teacher_avatar, teacher_comment, teacher_comment_at,
 *                     overall_comment, card_content [{item_id, item_name, comment_type, score,
 *                     comment_item []}], parent_comment, parent_comment_at}
 *   class_teachers   {user_id, user_display_name, user_avatar, phone, class_id, class_name}
 *   message_box_mails {_id, created_at, creator_id, creator_display_name, creator_avatar, class_id,
 *                     class_name, school_id, content, is_anonymous, reply []}
 *   growup_timeline  {_id, parent_id, created_at, creator_display_name, content, ...}
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MsgEndpoints {

    /** Page size of the mailbox and the timeline. */
    static final int PAGE = 10;

    public static void register(BackendServer server) {
        final Store store = server.store();

        // The days of a month ("yyyy-MM") that hold a card for one of the parent's children.
        server.route("GET", "/sb/homecontact/parent/cards", call -> {
            String month = call.param("date");
            if (empty(month)) {
                return Call.failure("400", "date is required");
            }
            JsonArray days = new JsonArray();
            for (JsonObject card : cardsOfParent(store, call.userId())) {
                String day = text(card, "current_date");
                if (day.startsWith(month + "-")) {
                    JsonObject entry = new JsonObject();
                    entry.addProperty("current_date", day);
                    days.add(entry);
                }
            }
            return Call.success("data", days);
        });

        // The card of one day ("yyyy-MM-dd"): a list of it, empty when that day has none.
        server.route("GET", "/sb/homecontact/parent/card", call -> {
            String day = call.param("date");
            if (empty(day)) {
                return Call.failure("400", "date is required");
            }
            JsonArray data = new JsonArray();
            for (JsonObject card : cardsOfParent(store, call.userId())) {
                if (day.equals(text(card, "current_date"))) {
                    data.add(card.deepCopy());
                    break;
                }
            }
            return Call.success("data", data);
        });

        // The parent's answer to a card: once, not empty, only to a card of the parent's child.
        server.route("POST", "/sb/homecontact/parent/reply", call -> {
            String id = call.field("_id");
            String content = call.field("content");
            JsonObject card = null;
            for (JsonObject c : cardsOfParent(store, call.userId())) {
                if (text(c, "_id").equals(id)) {
                    card = c;
                }
            }
            if (card == null) {
                return Call.failure("404", "no such card of your child");
            }
            if (empty(content) || content.trim().isEmpty()) {
                return Call.failure("400", "content is required");
            }
            if (!empty(text(card, "parent_comment"))) {
                return Call.failure("409", "this card is already answered");
            }
            card.addProperty("parent_comment", content);
            card.addProperty("parent_comment_at", String.valueOf(System.currentTimeMillis()));
            return Call.success();
        });

        // The teachers of the classes of the parent's children, one entry per teacher and class.
        server.route("GET", "/sb/contactbook/parent/teachers", call -> {
            JsonArray teachers = new JsonArray();
            List<String> classes = new ArrayList<>();
            for (JsonObject student : store.findAll("students", "parent_id", call.userId())) {
                String classId = text(student, "class_id");
                if (!empty(classId) && !classes.contains(classId)) {
                    classes.add(classId);
                    for (JsonObject teacher : store.findAll("class_teachers", "class_id", classId)) {
                        teachers.add(teacher.deepCopy());
                    }
                }
            }
            return Call.success("data", teachers);
        });

        // The parent's letters, newest first, a page older than min_pos (none or "0": the newest).
        server.route("GET", "/sb/parent/messagebox", call ->
                Call.success("data", page(store.findAll("message_box_mails", "creator_id", call.userId()),
                        call.param("min_pos"))));

        server.route("POST", "/sb/parent/messagebox", call -> {
            String content = call.field("content");
            if (empty(content) || content.trim().isEmpty()) {
                return Call.failure("400", "content is required");
            }
            List<JsonObject> children = store.findAll("students", "parent_id", call.userId());
            JsonObject child = children.isEmpty() ? new JsonObject() : children.get(0);
            JsonObject mail = new JsonObject();
            mail.addProperty("_id", store.newId());
            mail.addProperty("created_at", System.currentTimeMillis());
            mail.addProperty("creator_id", call.userId());
            // The app writes as its child (user name and avatar of the active student).
            mail.addProperty("creator_display_name", text(child, "user_display_name"));
            mail.addProperty("creator_avatar", text(child, "user_avatar"));
            mail.addProperty("class_id", text(child, "class_id"));
            mail.addProperty("class_name", text(child, "class_name"));
            mail.addProperty("school_id", text(child, "school_id"));
            mail.addProperty("content", content);
            mail.addProperty("is_anonymous", 0);
            mail.add("reply", new JsonArray());
            store.add("message_box_mails", mail);
            JsonObject reply = Call.success();
            reply.addProperty("_id", mail.get("_id").getAsString());
            reply.addProperty("created_at", mail.get("created_at").getAsLong());
            return reply;
        });

        server.route("DELETE", "/sb/parent/messagebox", call -> {
            JsonObject mail = store.find("message_box_mails", "_id", call.param("mail_id"));
            if (mail == null || !call.userId().equals(text(mail, "creator_id"))) {
                return Call.failure("404", "no such letter of yours");
            }
            store.remove("message_box_mails", mail);
            return Call.success();
        });

        // The moments of the parent's baby, newest first, a page older than min_pos.
        server.route("GET", "/sb/parent/timeline", call ->
                Call.success("data", page(store.findAll("growup_timeline", "parent_id", call.userId()),
                        call.param("min_pos"))));

        server.route("DELETE", "/sb/parent/timeline", call -> {
            JsonObject moment = store.find("growup_timeline", "_id", call.param("moment_id"));
            if (moment == null || !call.userId().equals(text(moment, "parent_id"))) {
                return Call.failure("404", "no such moment of your baby");
            }
            store.remove("growup_timeline", moment);
            return Call.success();
        });
    }

    /** The cards of the children bound to the parent. */
    static List<JsonObject> cardsOfParent(Store store, String parentId) {
        List<JsonObject> cards = new ArrayList<>();
        for (JsonObject student : store.findAll("students", "parent_id", parentId)) {
            cards.addAll(store.findAll("contact_cards", "student_id", text(student, "user_id")));
        }
        return cards;
    }

    /** Copies of the records sorted by created_at, newest first, older than minPos, at most PAGE. */
    static JsonArray page(List<JsonObject> records, String minPos) {
        long before = Long.MAX_VALUE;
        if (!empty(minPos)) {
            long pos = Long.parseLong(minPos);
            before = pos <= 0 ? Long.MAX_VALUE : pos;
        }
        List<JsonObject> sorted = new ArrayList<>(records);
        Collections.sort(sorted, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Long.compare(b.get("created_at").getAsLong(), a.get("created_at").getAsLong());
            }
        });
        JsonArray page = new JsonArray();
        for (JsonObject record : sorted) {
            if (record.get("created_at").getAsLong() < before && page.size() < PAGE) {
                page.add(record.deepCopy());
            }
        }
        return page;
    }

    static String text(JsonObject record, String field) {
        JsonElement value = record.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    static boolean empty(String value) {
        return value == null || value.isEmpty();
    }
}
