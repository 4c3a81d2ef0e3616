/*
 * Part of the stand-in for the app's backend server (see BackendServer): the web pages the app
 * opens in its web page screen (WebH5Activity) that are not the CMS tab's: a family activity's
 * course (/course/<course _id>) and the child's growth archive (成长档案, PARENT_CZDA_ENDPOINT with
 * the parent's query parameters, the token in outerToken); and the plain pages the app opens at
 * addresses its config (hbb_configs.xml), the seed or the README names (PLAIN_PAGES): a title and a
 * line naming the page and whom it was opened for, read from its query.
 *
 * Records it reads: family_activities {courses [{_id, title, url, content}]}, students
 * {user_id, user_display_name}, growup_timeline {creator_id (the child), content, created_at (ms)},
 * parents {parent_id, parent_display_name}.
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

    /** Path and title of each plain page; other paths have none. */
    static final String[][] PLAIN_PAGES = {
            {"/parent_activity/", "亲职活动"}, // PARENT_ACTIVITY_ENDPOINT (the class-moment feed's link)
            {"/parent_activity/spring", "春季亲子活动"}, // the seed's top ad, the README's promotion
            {"/parent_activity/open_day", "开放日"}, // the seed's home feed link
            {"/function_introduction/parent.html", "功能介绍"}, // FUNCTION_INTRODUCTION_ENDPOINT
            {"/healthy_children", "宝宝健康"}, // the seed's healthy_children redirect_to
            {"/health_reports/", "健康报告"}, // HEALTH_REPORTS_ENDPOINT
            {"/allergy_records/", "过敏记录"}, // ALLERGY_RECORDS_ENDPOINT
            {"/h5/integral_mall", "积分商城"}, // the seed's integral mall
            {"/business_open", "开通业务"}, // the seed's business_open
            {"/package_payment/", "会员业务"}, // PACKAGE_PAYMENT_ENDPOINT
            {"/he_live/", "和直播"}, // HE_LIVE_ENDPOINT
            {"/video/list", "视频列表"}, // the README's VideoListActivity line
            {"/h5/read", "亲子阅读"}, // the README's push lines
            {"/h5/pay", "缴费记录"},
    };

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

        for (final String[] page : PLAIN_PAGES) {
            server.open("GET", page[0], call -> {
                String whom = whom(store, call);
                return TabEndpoints.html(page[1], "<p>" + TabEndpoints.escape(page[1] + (whom == null
                        ? "（打开时没有带上是谁）" : "，为" + whom + "打开")) + "</p>");
            });
        }
    }

    /** Whom a page was opened for: the name in its query, or the user its id or token names; null if none. */
    private static String whom(Store store, Call call) {
        for (String name : new String[] {"studentName", "username", "userName", "user_display_name"}) {
            if (call.param(name) != null && !call.param(name).isEmpty()) {
                return call.param(name);
            }
        }
        String user = call.param("userid") != null ? call.param("userid") : call.param("current_user_id");
        if (user == null) {
            user = store.userOfToken(call.param("access_token") != null ? call.param("access_token") : call.param("token"));
        }
        JsonObject parent = store.find("parents", "parent_id", user);
        JsonObject student = store.find("students", "user_id", user);
        return parent != null ? MiscEndpoints.text(parent, "parent_display_name")
                : student != null ? MiscEndpoints.text(student, "user_display_name") : null;
    }
}
