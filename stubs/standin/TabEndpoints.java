/*
 * Part of the stand-in for the app's backend server (see BackendServer): the parent CMS pages the
 * app's CMS tab shows in a WebView (PARENT_CMS_ENDPOINT plus the parent's query parameters).
 *
 * Records it reads: cms_articles {_id, school_id (empty: for every school), title, content}, and
 * the classes list for the class name. The index page lists the articles of the school in the
 * "schoolId" parameter, each linking to its own page under /parent_cms/article/<_id> (with the same
 * access_token).
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

public class TabEndpoints {

    static final String CMS_PATH = "/parent_cms/";
    static final String ARTICLE_PATH = CMS_PATH + "article/";

    public static void register(BackendServer server) {
        final Store store = server.store();

        // A WebView load sends no access_token header; the token comes in the query.
        server.prefix("GET", CMS_PATH, true, call -> {
            if (store.userOfToken(call.param("access_token")) == null) {
                return html("登录已失效", "<p>请重新登录</p>");
            }
            if (call.path().startsWith(ARTICLE_PATH)) {
                JsonObject article = store.find("cms_articles", "_id", call.path().substring(ARTICLE_PATH.length()));
                if (article == null) {
                    return html("文章不存在", "<p>文章不存在或已删除</p>");
                }
                return html(text(article, "title"), "<p>" + escape(text(article, "content")) + "</p>");
            }
            return html("发现", index(store, call));
        });
    }

    private static String index(Store store, Call call) {
        String schoolId = call.param("schoolId");
        StringBuilder body = new StringBuilder();
        String studentName = call.param("studentName");
        JsonObject klass = store.find("classes", "class_id", call.param("classId"));
        body.append("<h3>").append(escape(empty(studentName) ? "" : studentName));
        if (klass != null) {
            body.append(" · ").append(escape(text(klass, "class_name")));
        }
        body.append("</h3><ul>");
        int count = 0;
        for (JsonElement element : store.list("cms_articles")) {
            JsonObject article = element.getAsJsonObject();
            String articleSchool = text(article, "school_id");
            if (empty(articleSchool) || articleSchool.equals(schoolId)) {
                body.append("<li><a href=\"").append(ARTICLE_PATH).append(escape(text(article, "_id")))
                        .append("?access_token=").append(escape(call.param("access_token")))
                        .append("\">").append(escape(text(article, "title"))).append("</a></li>");
                count++;
            }
        }
        body.append("</ul>");
        if (count == 0) {
            body.append("<p>暂无内容</p>");
        }
        return body.toString();
    }

    static BackendServer.Binary html(String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(title)
                + "</title></head><body>" + body + "</body></html>";
        return new BackendServer.Binary("text/html; charset=UTF-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private static String text(JsonObject record, String field) {
        JsonElement value = record.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static boolean empty(String value) {
        return value == null || value.isEmpty();
    }

    static String escape(String value) {
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
