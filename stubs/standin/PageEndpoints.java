/*
 * Part of the stand-in for the app's backend server (see BackendServer): the web pages the app
 * opens in its web page screen (WebH5Activity) that are not the CMS tab's: a family activity's
 * course (/course/<course _id>) and the child's growth archive (成长档案, PARENT_CZDA_ENDPOINT with
 * the parent's query parameters, the token in outerToken).
 *
 * Records it reads: family_activities {courses [{_id, title, url, content}]}, students
 * {user_id, user_display_name}, growup_timeline {creator_id (the child), content, created_at (ms)}.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PageEndpoints {

    static final String COURSE_PATH = "/course/";
    static final String CZDA_PATH = "/parent_czda/";

    public static void register(BackendServer server) {
        final Store store = server.store();

        server.prefix("GET", COURSE_PATH, true, call -> {
            String id = call.path().substring(COURSE_PATH.length());
            for (JsonElement activity : store.list("family_activities")) {
                for (JsonElement course : activity.getAsJsonObject().getAsJsonArray("courses")) {
                    if (id.equals(MiscEndpoints.text(course.getAsJsonObject(), "_id"))) {
                        return TabEndpoints.html(MiscEndpoints.text(course.getAsJsonObject(), "title"), "<p>"
                                + TabEndpoints.escape(MiscEndpoints.text(course.getAsJsonObject(), "content")) + "</p>");
                    }
                }
            }
            return TabEndpoints.html("课程不存在", "<p>课程不存在或已删除</p>");
        });

        // The child's growth archive: its name, then its timeline, newest first.
        server.prefix("GET", CZDA_PATH, true, call -> {
            if (store.userOfToken(call.param("outerToken")) == null) {
                return TabEndpoints.html("登录已失效", "<p>请重新登录</p>");
            }
            JsonObject student = store.find("students", "user_id", call.param("studentId"));
            if (student == null) {
                return TabEndpoints.html("成长档案", "<p>没有这个宝宝</p>");
            }
            StringBuilder body = new StringBuilder("<h3>")
                    .append(TabEndpoints.escape(MiscEndpoints.text(student, "user_display_name"))).append("</h3><ul>");
            List<JsonObject> entries = store.findAll("growup_timeline", "creator_id", call.param("studentId"));
            Collections.sort(entries, (a, b) -> Long.compare(b.get("created_at").getAsLong(), a.get("created_at").getAsLong()));
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            for (JsonObject entry : entries) {
                body.append("<li>").append(day.format(new Date(entry.get("created_at").getAsLong()))).append(' ')
                        .append(TabEndpoints.escape(MiscEndpoints.text(entry, "content"))).append("</li>");
            }
            body.append("</ul>");
            if (entries.isEmpty()) {
                body.append("<p>还没有成长记录</p>");
            }
            return TabEndpoints.html("成长档案", body.toString());
        });
    }
}
