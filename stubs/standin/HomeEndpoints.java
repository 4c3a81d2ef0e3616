/*
 * Part of the stand-in for the app's backend server (see BackendServer): the home feed, top ads,
 * moment search, the baby tab (family, growth timeline, class statistics, creating and joining a
 * child, invitations, recommendations, class group, daily sign) and class moments (publish, list,
 * detail, like, comment, delete). Answers from the Store and changes it.
 *
 * Store lists used here: "moments" (every moment, in the form the app's ClassGroupEntity reads,
 * with its thumbups, comments and receipts), "home_feed" (feed items: _id, business_id,
 * business_type, pos, created_at, student_id or class_id, and business_data for items that are not
 * moments), "growup_timeline" (entries of a child's timeline, keyed by creator_id = the child),
 * "family_members", "students", "invitations", "top_ads", "features", "topics", "task_signs",
 * "saved_images".
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HomeEndpoints {

    /** The server's code for a moment that no longer exists. */
    static final String MOMENT_GONE = "10200009";

    private final Store store;

    private HomeEndpoints(Store store) {
        this.store = store;
    }

    public static void register(BackendServer server) {
        HomeEndpoints e = new HomeEndpoints(server.store());
        // home feed
        server.route("GET", "/sb/home/aggregations", e::feed);
        server.route("GET", "/sb/home/classroom", e::classroom);
        server.route("GET", "/sb/home/moment", e::findOne);
        server.route("POST", "/sb/home/receipt", e::confirmReceipt);
        server.route("POST", "/sb/home/thumbup", e::thumbup);
        server.route("DELETE", "/sb/home/aggregation", e::deleteFeedItem);
        server.route("POST", "/sb/home/dont_attention", e::dontAttention);
        server.route("POST", "/sb/home/comment", e::comment);
        server.route("DELETE", "/sb/home/comment", e::deleteComment);
        server.route("GET", "/sb/home/top_ads", e::topAds);
        server.route("GET", "/moments_search/search", e::search);
        // baby tab
        server.route("GET", "/sb/baby/family_members", e::familyMembers);
        server.route("GET", "/sb/baby/growup_timeline", e::growupTimeline);
        server.route("DELETE", "/sb/baby/growup_timeline", e::deleteTimelineEntry);
        server.route("GET", "/sb/baby/class_statistics", e::classStatistics);
        server.route("POST", "/sb/baby/create", e::createBaby);
        server.route("POST", "/sb/baby/unbind", e::unbind);
        server.route("POST", "/sb/baby/accept_invitation", e::acceptInvitation);
        server.route("POST", "/sb/baby/short_url", e::shortUrl);
        server.route("GET", "/sb/baby/moments", e::classMoments);
        server.route("GET", "/sb/baby/class_group", e::classGroup);
        server.route("POST", "/sb/baby/task_sign", e::taskSign);
        server.route("GET", "/parenting_recommend/features", e::features);
        server.route("GET", "/parenting_topic/newest", e::newest);
        // class moments
        server.route("POST", "/sb/classmoment/moment", e::publish);
        server.route("DELETE", "/sb/classmoment/moment", e::deleteMoment);
        server.route("GET", "/sb/classmoment/moments", e::momentList);
        server.route("GET", "/sb/classmoment/detail", e::momentDetail);
        server.route("POST", "/sb/classmoment/thumbup", e::thumbup);
        server.route("POST", "/sb/classmoment/comment", e::comment);
        server.route("DELETE", "/sb/classmoment/comment", e::deleteComment);
        server.route("POST", "/sb/classmoment/save_image", e::saveImage);
    }

    // ---------------------------------------------------------------- home feed

    /** A page of the feed of a student: its own items and its class's, newest (highest pos) first. */
    private Object feed(Call call) {
        String studentId = call.param("student_id");
        String classId = call.param("class_id");
        String userId = call.param("user_id") != null ? call.param("user_id") : studentId;
        if (empty(studentId) && empty(classId)) {
            return Call.failure("70200001", "no baby");
        }
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement element : store.list("home_feed")) {
            JsonObject item = element.getAsJsonObject();
            boolean mine = !empty(studentId) && studentId.equals(str(item, "student_id"));
            boolean classWide = empty(str(item, "student_id")) && !empty(classId) && classId.equals(str(item, "class_id"));
            if ((mine || classWide) && !contains(item.getAsJsonArray("hidden_by"), call.userId())) {
                items.add(item);
            }
        }
        JsonArray data = new JsonArray();
        for (JsonObject item : page(items, call.param("min_pos"), call.param("count"))) {
            JsonObject out = new JsonObject();
            for (String key : new String[]{"_id", "business_id", "business_type", "created_at", "pos"}) {
                if (item.has(key)) {
                    out.add(key, item.get(key));
                }
            }
            int type = item.get("business_type").getAsInt();
            if (type >= 1 && type <= 4) {
                JsonObject moment = store.find("moments", "moment_id", str(item, "business_id"));
                if (moment == null) {
                    continue;
                }
                out.add("business_data", forUser(moment, userId));
            } else if (item.has("business_data")) {
                out.add("business_data", item.get("business_data"));
            }
            data.add(out);
        }
        return Call.success("data", data);
    }

    /** A page of a class's moments (unique_id is the class). */
    private Object classroom(Call call) {
        return Call.success("moments", momentsOfClass(call.param("unique_id"), null, call.param("min_pos"),
                call.param("count"), call.param("user_id")));
    }

    private Object findOne(Call call) {
        JsonObject moment = store.find("moments", "moment_id", call.param("moment_id"));
        if (moment == null) {
            return Call.failure(MOMENT_GONE, "this moment was deleted");
        }
        return Call.success("moments", forUser(moment, call.param("user_id")));
    }

    /** A parent confirms a notice for a child: the child joins the notice's receipts once. */
    private Object confirmReceipt(Call call) throws Exception {
        JsonObject moment = store.find("moments", "moment_id", call.field("moment_id"));
        if (moment == null) {
            return Call.failure(MOMENT_GONE, "this moment was deleted");
        }
        String studentId = call.field("current_user_id");
        if (empty(studentId)) {
            return Call.failure("10200001", "current_user_id is required");
        }
        JsonArray receipts = array(moment, "receipts");
        if (findIn(receipts, "student_id", studentId) == null) {
            JsonObject receipt = new JsonObject();
            receipt.addProperty("_id", store.newId());
            receipt.addProperty("student_id", studentId);
            JsonObject student = store.find("students", "user_id", studentId);
            if (student != null) {
                receipt.addProperty("student_name", str(student, "user_display_name"));
                receipt.addProperty("student_avatar", str(student, "user_avatar"));
            }
            receipt.addProperty("confirm_time", System.currentTimeMillis());
            receipt.addProperty("status", 1);
            receipts.add(receipt);
        }
        return Call.success();
    }

    /** A like (home feed and class moments alike); one per user and moment. */
    private Object thumbup(Call call) throws Exception {
        JsonObject moment = store.find("moments", "moment_id", call.field("moment_id"));
        if (moment == null) {
            return Call.failure(MOMENT_GONE, "this moment was deleted");
        }
        String userId = call.field("user_id");
        if (empty(userId)) {
            userId = call.userId();
        }
        JsonArray thumbups = array(moment, "thumbups");
        JsonObject thumbup = findIn(thumbups, "user_id", userId);
        if (thumbup == null) {
            thumbup = new JsonObject();
            thumbup.addProperty("thumbup_id", store.newId());
            thumbup.addProperty("moment_id", str(moment, "moment_id"));
            thumbup.addProperty("user_id", userId);
            thumbup.addProperty("user_display_name", call.field("user_display_name"));
            thumbup.addProperty("user_avatar", call.field("user_avatar"));
            thumbup.addProperty("parent_id", call.field("parent_id"));
            thumbup.addProperty("created_at", System.currentTimeMillis());
            thumbups.add(thumbup);
        }
        return Call.success("data", idObject(str(thumbup, "thumbup_id")));
    }

    /**
     * Removes feed items, by their _id or by business_id (every item of that business). A moment
     * removed by business_id is deleted with its items when the caller's child or the caller
     * created it.
     */
    private Object deleteFeedItem(Call call) {
        String id = call.param("_id");
        String businessId = call.param("business_id");
        List<JsonObject> gone = new ArrayList<>();
        for (JsonElement element : store.list("home_feed")) {
            JsonObject item = element.getAsJsonObject();
            if ((!empty(id) && id.equals(str(item, "_id")))
                    || (empty(id) && !empty(businessId) && businessId.equals(str(item, "business_id")))) {
                gone.add(item);
            }
        }
        if (gone.isEmpty()) {
            return Call.failure("10200002", "no such item");
        }
        for (JsonObject item : gone) {
            store.remove("home_feed", item);
        }
        if (empty(id) && !empty(businessId)) {
            JsonObject moment = store.find("moments", "moment_id", businessId);
            if (moment != null && ownedBy(moment, call.userId())) {
                store.remove("moments", moment);
            }
        }
        return Call.success("data", idObject(empty(id) ? businessId : id));
    }

    /** The caller no longer sees this feed item. */
    private Object dontAttention(Call call) throws Exception {
        JsonObject item = store.find("home_feed", "_id", call.field("_id"));
        if (item == null) {
            return Call.failure("10200002", "no such item");
        }
        JsonArray hidden = array(item, "hidden_by");
        if (!contains(hidden, call.userId())) {
            hidden.add(new JsonPrimitive(call.userId()));
        }
        return Call.success("data", idObject(str(item, "_id")));
    }

    /** A comment (home feed and class moments alike), written by the calling account. */
    private Object comment(Call call) throws Exception {
        JsonObject moment = store.find("moments", "moment_id", call.field("moment_id"));
        if (moment == null) {
            return Call.failure(MOMENT_GONE, "this moment was deleted");
        }
        String content = call.field("content");
        if (empty(content)) {
            return Call.failure("10200003", "content is required");
        }
        String creatorName = first(call.field("user_display_name"), call.field("creator_display_name"));
        JsonObject comment = new JsonObject();
        comment.addProperty("_id", store.newId());
        comment.addProperty("moment_id", str(moment, "moment_id"));
        comment.addProperty("content", content);
        comment.addProperty("reply_to_user_id", call.field("reply_to_user_id"));
        comment.addProperty("reply_to_user_name", call.field("reply_to_user_name"));
        comment.addProperty("creator_id", first(call.field("parent_id"), call.field("creator_id"), call.userId()));
        comment.addProperty("creator_display_name", creatorName);
        comment.addProperty("creator_avatar", first(call.field("user_avatar"), call.field("creator_avatar")));
        comment.addProperty("created_at", System.currentTimeMillis());
        comment.addProperty("updated_at", System.currentTimeMillis());
        array(moment, "comments").add(comment);
        return Call.success("data", idObject(str(comment, "_id")));
    }

    /** Removes a comment; only its writer (or the parent of the child who wrote it) may. */
    private Object deleteComment(Call call) {
        String id = call.param("_id");
        for (JsonElement element : store.list("moments")) {
            JsonArray comments = array(element.getAsJsonObject(), "comments");
            JsonObject comment = findIn(comments, "_id", id);
            if (comment != null) {
                if (!ownedBy(comment, call.userId())) {
                    return Call.failure("10200004", "not your comment");
                }
                comments.remove(comment);
                return Call.success();
            }
        }
        return Call.failure("10200002", "no such comment");
    }

    private Object topAds(Call call) {
        JsonArray data = new JsonArray();
        for (JsonObject ad : store.findAll("top_ads", "school_id", call.param("school_id"))) {
            data.add(ad);
        }
        return Call.success("data", data);
    }

    /** Moments of the school whose title or content holds the keyword and/or of the label type. */
    private Object search(Call call) {
        String keyword = call.param("search_keyword");
        String labelType = call.param("label_type");
        String schoolId = call.param("school_id");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : store.list("moments")) {
            JsonObject moment = element.getAsJsonObject();
            boolean school = empty(schoolId) || schoolId.equals(str(moment, "school_id"));
            boolean word = empty(keyword) || (first(str(moment, "content"), "") + first(str(moment, "title"), "")).contains(keyword);
            boolean label = empty(labelType) || "0".equals(labelType) || labelType.equals(str(moment, "label_type"));
            if (school && word && label) {
                found.add(moment);
            }
        }
        sortByPos(found);
        int count = number(call.param("count"), 10);
        int pageNo = Math.max(1, number(call.param("current_page"), 1));
        JsonArray data = new JsonArray();
        for (int i = (pageNo - 1) * count; i < found.size() && i < pageNo * count; i++) {
            JsonObject moment = found.get(i);
            JsonObject result = new JsonObject();
            result.addProperty("_id", str(moment, "moment_id"));
            for (String key : new String[]{"label_type", "title", "content", "images", "creator_display_name", "created_at"}) {
                if (moment.has(key)) {
                    result.add(key, moment.get(key));
                }
            }
            data.add(result);
        }
        JsonObject reply = Call.success("data", data);
        reply.addProperty("total", found.size());
        return reply;
    }

    // ---------------------------------------------------------------- baby tab

    private Object familyMembers(Call call) {
        JsonArray data = new JsonArray();
        for (JsonObject member : store.findAll("family_members", "student_id", call.param("student_id"))) {
            data.add(member);
        }
        return Call.success("data", data);
    }

    /** A page of a child's growth timeline, newest first; min_pos is a created_at. */
    private Object growupTimeline(Call call) {
        List<JsonObject> entries = store.findAll("growup_timeline", "creator_id", call.param("student_id"));
        Collections.sort(entries, (a, b) -> Long.compare(b.get("created_at").getAsLong(), a.get("created_at").getAsLong()));
        long minPos = number(call.param("min_pos"), Long.MAX_VALUE);
        int count = number(call.param("count"), 10);
        JsonArray data = new JsonArray();
        for (JsonObject entry : entries) {
            if (entry.get("created_at").getAsLong() < minPos && data.size() < count) {
                JsonObject out = entry.deepCopy();
                out.addProperty("is_owner", call.userId().equals(str(entry, "parent_id")) ? 1 : 0);
                data.add(out);
            }
        }
        return Call.success("data", data);
    }

    /** Deletes a timeline entry (and the class moment synced from it); only its parent may. */
    private Object deleteTimelineEntry(Call call) {
        String momentId = call.param("moment_id");
        JsonObject entry = store.find("growup_timeline", "_id", momentId);
        if (entry == null) {
            return Call.failure(MOMENT_GONE, "this moment was deleted");
        }
        if (!call.userId().equals(str(entry, "parent_id"))) {
            return Call.failure("80200010", "只能删除自己发布的内容");
        }
        store.remove("growup_timeline", entry);
        removeMoment(momentId);
        return Call.success();
    }

    private Object classStatistics(Call call) {
        String classId = call.param("class_id");
        List<JsonObject> students = store.findAll("students", "class_id", classId);
        int parents = 0;
        for (JsonObject student : students) {
            parents += store.findAll("family_members", "student_id", str(student, "user_id")).size();
        }
        JsonObject data = new JsonObject();
        data.addProperty("student_count", students.size());
        data.addProperty("parent_count", parents);
        data.addProperty("teacher_count", store.findAll("teachers", "class_id", classId).size());
        return Call.success("data", data);
    }

    /**
     * A new child of the calling parent: a "students" record and the parent as its admin family
     * member. A name is required; the same name and birthday twice for one parent is refused.
     */
    private Object createBaby(Call call) throws Exception {
        String name = call.field("student_name");
        if (empty(name)) {
            return Call.failure("80200002", "请填写宝宝姓名");
        }
        String parentId = call.userId();
        for (JsonObject member : store.findAll("family_members", "parent_id", parentId)) {
            JsonObject student = store.find("students", "user_id", str(member, "student_id"));
            if (student != null && name.equals(str(student, "user_display_name"))
                    && String.valueOf(call.field("birthday")).equals(String.valueOf(str(student, "birthday")))) {
                return Call.failure("80200001", "该宝宝已存在");
            }
        }
        JsonObject student = new JsonObject();
        String studentId = store.newId();
        student.addProperty("user_id", studentId);
        student.addProperty("user_display_name", name);
        student.addProperty("gender", call.field("sex"));
        student.addProperty("birthday", call.field("birthday"));
        student.addProperty("user_avatar", call.field("student_avatar"));
        student.addProperty("parent_id", parentId);
        student.addProperty("phone", call.field("phone"));
        student.addProperty("relation", call.field("relation"));
        student.addProperty("invitation_code", store.newId().substring(0, 6));
        store.add("students", student);
        store.add("family_members", member(studentId, name, parentId, call.field("parent_name"),
                call.field("phone"), call.field("relation"), 1));
        return Call.success("data", idObject(studentId));
    }

    /** initiative "1": the caller leaves the child's family; "0": the child's admin removes push_parent_id. */
    private Object unbind(Call call) throws Exception {
        String studentId = call.field("student_id");
        boolean self = "1".equals(call.field("initiative"));
        String leaving = self ? call.userId() : call.field("push_parent_id");
        if (!self) {
            JsonObject me = memberOf(studentId, call.userId());
            if (me == null || me.get("admin").getAsInt() != 1) {
                return Call.failure("80200020", "只有宝宝的管理员可以移除家人");
            }
        }
        JsonObject member = memberOf(studentId, leaving);
        if (member == null) {
            return Call.failure("80200021", "您不是该宝宝的家人");
        }
        store.remove("family_members", member);
        return Call.success();
    }

    /** Joins the family of the child an invitation code belongs to. */
    private Object acceptInvitation(Call call) throws Exception {
        String code = call.field("invitation_code");
        JsonObject student = empty(code) ? null : store.find("students", "invitation_code", code);
        JsonObject invitation = empty(code) ? null : store.find("invitations", "code", code);
        if (student == null && invitation != null) {
            student = store.find("students", "user_id", str(invitation, "student_id"));
        }
        if (student == null) {
            return Call.failure("80200015", "邀请码无效");
        }
        String studentId = str(student, "user_id");
        if (memberOf(studentId, call.userId()) != null) {
            return Call.failure("80200016", "您已是该宝宝的家人");
        }
        JsonObject parent = store.find("parents", "parent_id", call.userId());
        store.add("family_members", member(studentId, str(student, "user_display_name"), call.userId(),
                parent == null ? null : str(parent, "parent_display_name"),
                parent == null ? null : str(parent, "phone"), call.field("relation"), 0));
        return Call.success();
    }

    /** An invitation to a child's family; its code is the tail of the short url. */
    private Object shortUrl(Call call) throws Exception {
        String studentId = call.field("student_id");
        if (memberOf(studentId, call.userId()) == null) {
            return Call.failure("80200001", "您不是该宝宝的家人");
        }
        JsonObject invitation = call.body().deepCopy();
        String code = store.newId().substring(0, 8);
        invitation.addProperty("code", code);
        invitation.addProperty("inviter_id", call.userId());
        store.add("invitations", invitation);
        JsonObject data = new JsonObject();
        data.addProperty("url", "http://127.0.0.1:18080/s/" + code);
        return Call.success("data", data);
    }

    private Object classMoments(Call call) {
        return Call.success("moments", momentsOfClass(call.param("class_id"), call.param("label_type"),
                call.param("min_pos"), call.param("count"), call.param("student_id")));
    }

    /** The class group of a label type, each moment in the feed's envelope. */
    private Object classGroup(Call call) {
        JsonArray data = new JsonArray();
        for (JsonElement element : momentsOfClass(call.param("class_id"), call.param("label_type"),
                call.param("min_pos"), call.param("count"), call.param("student_id"))) {
            JsonObject moment = element.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("_id", str(moment, "moment_id"));
            item.addProperty("business_id", str(moment, "moment_id"));
            item.add("business_type", moment.get("label_type"));
            item.add("created_at", moment.get("created_at"));
            item.add("business_data", moment);
            data.add(item);
        }
        return Call.success("data", data);
    }

    /** The daily sign of the calling account; once a day. */
    private Object taskSign(Call call) {
        String date = call.param("sign_date");
        for (JsonObject sign : store.findAll("task_signs", "user_id", call.userId())) {
            if (String.valueOf(date).equals(str(sign, "sign_date"))) {
                return Call.failure("80200030", "already signed today");
            }
        }
        JsonObject sign = new JsonObject();
        sign.addProperty("_id", store.newId());
        sign.addProperty("user_id", call.userId());
        sign.addProperty("sign_date", date);
        store.add("task_signs", sign);
        return Call.success("data", idObject(str(sign, "_id")));
    }

    /** Recommended articles, page (from 0) of count. */
    private Object features(Call call) {
        JsonArray all = store.list("features");
        int count = number(call.param("count"), 10);
        int pageNo = Math.max(0, number(call.param("page"), 0));
        JsonArray data = new JsonArray();
        for (int i = pageNo * count; i < all.size() && i < (pageNo + 1) * count; i++) {
            data.add(all.get(i));
        }
        JsonObject reply = new JsonObject();
        reply.add("status", status());
        reply.add("data", data);
        return reply;
    }

    /** The newest parenting topic (the last one added). */
    private Object newest(Call call) {
        JsonArray topics = store.list("topics");
        JsonObject reply = new JsonObject();
        reply.add("status", status());
        if (topics.size() > 0) {
            reply.add("subject", topics.get(topics.size() - 1));
        }
        return reply;
    }

    // ---------------------------------------------------------------- class moments

    /**
     * Publishes a moment. publish_type 1 puts it on the child's (user_id) growth timeline, and in
     * the class group too when sync_to_class is "1"; publish_type 2 puts it in the class group.
     * Pictures come as JSON of their upload info, of which the stored name (path) is kept.
     * Answers {moment_id, pos, status}.
     */
    private Object publish(Call call) throws Exception {
        JsonObject request = call.body();
        String content = str(request, "content");
        JsonArray images = new JsonArray();
        if (request.has("images") && request.get("images").isJsonArray()) {
            for (JsonElement image : request.getAsJsonArray("images")) {
                String text = image.getAsString();
                images.add(new JsonPrimitive(text.startsWith("{")
                        ? str(new JsonParser().parse(text).getAsJsonObject(), "path") : text));
            }
        }
        JsonObject video = request.has("video") && request.get("video").isJsonObject()
                ? request.getAsJsonObject("video") : null;
        if (empty(content) && images.size() == 0 && video == null) {
            return Call.failure("10200005", "a moment needs text, pictures or a video");
        }
        int publishType = number(str(request, "publish_type"), 1);
        String studentId = str(request, "user_id");
        String classId = str(request, "class_id");
        long pos = System.currentTimeMillis();
        String momentId = store.newId();

        JsonObject moment = new JsonObject();
        moment.addProperty("moment_id", momentId);
        moment.addProperty("pos", pos);
        moment.addProperty("label_type", number(str(request, "label_type"), 1));
        moment.addProperty("content", content);
        moment.addProperty("resource_type", number(str(request, "resource_type"), 0));
        moment.add("images", images);
        if (video != null) {
            JsonObject stored = new JsonObject();
            stored.addProperty("cover_url", str(video, "cover_url"));
            stored.addProperty("video_url", str(video, "video_url"));
            moment.add("video", stored);
        }
        moment.addProperty("creator_id", first(str(request, "creator_id"), studentId));
        moment.addProperty("creator_display_name", str(request, "creator_display_name"));
        moment.addProperty("creator_avatar", str(request, "creator_avatar"));
        moment.addProperty("creator_role", number(str(request, "creator_role"), 1));
        moment.addProperty("relation", str(request, "relation"));
        moment.addProperty("parent_id", first(str(request, "parent_id"), call.userId()));
        moment.addProperty("created_at", pos);
        moment.addProperty("approval_at", pos);
        JsonArray classIds = new JsonArray();
        if (!empty(classId)) {
            classIds.add(new JsonPrimitive(classId));
        }
        moment.add("class_id", classIds);
        moment.addProperty("school_id", str(request, "school_id"));
        moment.addProperty("status", 0);
        moment.add("thumbups", new JsonArray());
        moment.add("comments", new JsonArray());
        moment.add("receipts", new JsonArray());
        store.add("moments", moment);

        if (publishType == 1) {
            JsonObject entry = moment.deepCopy();
            entry.remove("moment_id");
            entry.addProperty("_id", momentId);
            entry.addProperty("creator_id", studentId);
            store.add("growup_timeline", entry);
            store.add("home_feed", feedItem(momentId, moment, studentId, classId));
        }
        if (publishType == 2 || "1".equals(str(request, "sync_to_class"))) {
            store.add("home_feed", feedItem(momentId, moment, null, classId));
        }
        JsonObject reply = Call.success();
        reply.addProperty("moment_id", momentId);
        reply.addProperty("pos", pos);
        reply.addProperty("status", 0);
        return reply;
    }

    /** Deletes a moment; only its creator (or the child's parent who posted it) may. */
    private Object deleteMoment(Call call) {
        JsonObject moment = store.find("moments", "moment_id", call.param("moment_id"));
        if (moment == null) {
            return Call.failure(MOMENT_GONE, "this moment was deleted");
        }
        if (!ownedBy(moment, call.userId())) {
            return Call.failure("10200004", "not your moment");
        }
        removeMoment(str(moment, "moment_id"));
        return Call.success();
    }

    /** A page of a class's moments (class_id, label_type, min_pos, count), with the next min_pos. */
    private Object momentList(Call call) {
        JsonArray moments = momentsOfClass(call.param("class_id"), call.param("label_type"), call.param("min_pos"),
                call.param("count"), call.param("user_id"));
        JsonObject reply = Call.success("moments", moments);
        if (moments.size() > 0) {
            reply.add("min_pos", moments.get(moments.size() - 1).getAsJsonObject().get("pos"));
        }
        return reply;
    }

    private Object momentDetail(Call call) {
        JsonObject moment = store.find("moments", "moment_id", call.param("moment_id"));
        if (moment == null) {
            JsonObject reply = Call.success();
            reply.add("moments", new JsonObject());
            return reply;
        }
        return Call.success("moments", forUser(moment, call.param("user_id")));
    }

    /** Keeps a picture in the caller's saved pictures. */
    private Object saveImage(Call call) {
        String image = call.param("image");
        if (empty(image)) {
            return Call.failure("1", "image is required");
        }
        JsonObject saved = new JsonObject();
        saved.addProperty("user_id", call.userId());
        saved.addProperty("image", image);
        store.add("saved_images", saved);
        return Call.success();
    }

    // ---------------------------------------------------------------- helpers

    /** A copy of a moment with the fields that depend on who asks. */
    private JsonObject forUser(JsonObject moment, String userId) {
        JsonObject out = moment.deepCopy();
        out.addProperty("already_thumbup", findIn(array(moment, "thumbups"), "user_id", userId) != null ? 1 : 0);
        out.addProperty("already_read", findIn(array(moment, "receipts"), "student_id", userId) != null ? 1 : 0);
        out.addProperty("readers_count", array(moment, "receipts").size());
        out.addProperty("is_owner", userId != null && (userId.equals(str(moment, "creator_id"))) ? 1 : 0);
        return out;
    }

    private JsonArray momentsOfClass(String classId, String labelType, String minPos, String count, String userId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : store.list("moments")) {
            JsonObject moment = element.getAsJsonObject();
            boolean label = empty(labelType) || "0".equals(labelType) || labelType.equals(str(moment, "label_type"));
            if (contains(moment.getAsJsonArray("class_id"), classId) && label) {
                found.add(moment);
            }
        }
        JsonArray out = new JsonArray();
        for (JsonObject moment : page(found, minPos, count)) {
            out.add(forUser(moment, userId));
        }
        return out;
    }

    private List<JsonObject> page(List<JsonObject> items, String minPos, String count) {
        sortByPos(items);
        long below = number(minPos, Long.MAX_VALUE);
        int limit = number(count, 10);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject item : items) {
            if (item.get("pos").getAsLong() < below && out.size() < limit) {
                out.add(item);
            }
        }
        return out;
    }

    private static void sortByPos(List<JsonObject> items) {
        Collections.sort(items, (a, b) -> Long.compare(b.get("pos").getAsLong(), a.get("pos").getAsLong()));
    }

    private JsonObject feedItem(String momentId, JsonObject moment, String studentId, String classId) {
        JsonObject item = new JsonObject();
        item.addProperty("_id", store.newId());
        item.addProperty("business_id", momentId);
        item.add("business_type", moment.get("label_type"));
        item.add("created_at", moment.get("created_at"));
        item.add("pos", moment.get("pos"));
        if (studentId != null) {
            item.addProperty("student_id", studentId);
        }
        item.addProperty("class_id", classId);
        return item;
    }

    private void removeMoment(String momentId) {
        JsonObject moment = store.find("moments", "moment_id", momentId);
        if (moment != null) {
            store.remove("moments", moment);
        }
        for (JsonObject item : store.findAll("home_feed", "business_id", momentId)) {
            store.remove("home_feed", item);
        }
        JsonObject entry = store.find("growup_timeline", "_id", momentId);
        if (entry != null) {
            store.remove("growup_timeline", entry);
        }
    }

    /** The moment's creator is the account, or a child in whose family the account is. */
    private boolean ownedBy(JsonObject moment, String accountId) {
        String creator = str(moment, "creator_id");
        return accountId != null && (accountId.equals(creator) || accountId.equals(str(moment, "parent_id"))
                || memberOf(creator, accountId) != null);
    }

    /**
     * The children in whose family a parent is (bound to the parent, or joined by an invitation),
     * each with that parent's relation.
     */
    static JsonArray studentsOf(Store store, String parentId) {
        JsonArray out = new JsonArray();
        for (JsonElement element : store.list("students")) {
            JsonObject student = element.getAsJsonObject().deepCopy();
            JsonObject member = new HomeEndpoints(store).memberOf(str(student, "user_id"), parentId);
            if (member != null || String.valueOf(parentId).equals(str(student, "parent_id"))) {
                if (member != null && member.has("relation")) {
                    student.add("relation", member.get("relation"));
                }
                out.add(student);
            }
        }
        return out;
    }

    private JsonObject memberOf(String studentId, String parentId) {
        for (JsonObject member : store.findAll("family_members", "student_id", studentId)) {
            if (String.valueOf(parentId).equals(str(member, "parent_id"))) {
                return member;
            }
        }
        return null;
    }

    private static JsonObject member(String studentId, String studentName, String parentId, String parentName,
                                     String phone, String relation, int admin) {
        JsonObject member = new JsonObject();
        member.addProperty("student_id", studentId);
        member.addProperty("student_name", studentName);
        member.addProperty("parent_id", parentId);
        member.addProperty("parent_name", parentName);
        member.addProperty("parent_phone", phone);
        member.addProperty("relation", relation);
        member.addProperty("admin", admin);
        return member;
    }

    private static JsonObject status() {
        JsonObject status = new JsonObject();
        status.addProperty("code", "0");
        status.addProperty("message", "ok");
        return status;
    }

    private static JsonObject idObject(String id) {
        JsonObject data = new JsonObject();
        data.addProperty("_id", id);
        return data;
    }

    /** The named array of a record, created empty when missing. */
    private static JsonArray array(JsonObject record, String name) {
        if (!record.has(name) || !record.get(name).isJsonArray()) {
            record.add(name, new JsonArray());
        }
        return record.getAsJsonArray(name);
    }

    private static JsonObject findIn(JsonArray array, String field, String value) {
        if (array == null || value == null) {
            return null;
        }
        for (JsonElement element : array) {
            if (element.isJsonObject() && value.equals(str(element.getAsJsonObject(), field))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean contains(JsonArray array, String value) {
        if (array == null || value == null) {
            return false;
        }
        for (JsonElement element : array) {
            if (element.isJsonPrimitive() && value.equals(element.getAsString())) {
                return true;
            }
        }
        return false;
    }

    private static String str(JsonObject record, String field) {
        JsonElement value = record.get(field);
        return value == null || value.isJsonNull() || !value.isJsonPrimitive() ? null : value.getAsString();
    }

    private static String first(String... values) {
        for (String value : values) {
            if (!empty(value)) {
                return value;
            }
        }
        return null;
    }

    private static boolean empty(String value) {
        return value == null || value.isEmpty();
    }

    private static int number(String value, int fallback) {
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            return fallback;
        }
    }

    private static long number(String value, long fallback) {
        try {
            return Long.parseLong(value);
        } catch (Exception e) {
            return fallback;
        }
    }
}
