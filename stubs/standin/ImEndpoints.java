/*
 * Part of the stand-in for the app's backend server (see BackendServer): the IM area — the
 * teachers a parent can call or chat with (the contact book).
 *
 * Records it reads, as the app's entities name their fields:
 *   students        {user_id, parent_id, class_id}
 *   class_teachers  {user_id, user_display_name, user_avatar, phone, class_id, class_name}
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class ImEndpoints {

    public static void register(BackendServer server) {
        Store store = server.store();

        // The teachers of the classes of the parent's children, class by class.
        server.route("GET", "/sb/contactbook/parent/teachers", call -> {
            JsonArray teachers = new JsonArray();
            for (JsonObject student : store.findAll("students", "parent_id", call.userId())) {
                String classId = MineEndpoints.text(student, "class_id");
                for (JsonObject teacher : store.findAll("class_teachers", "class_id", classId)) {
                    if (!teachers.contains(teacher)) {
                        teachers.add(teacher.deepCopy());
                    }
                }
            }
            return Call.success("data", teachers);
        });
    }
}
