/*
 * Part of the stand-in for the app's backend server (see BackendServer): the IM area — the
 * teachers a parent can call or chat with (the contact book), and the class groups it keeps on
 * the IM server: a class with an im_group_id has a parents' group chat, whose members are the IM
 * users (parent_id + "_" + user_id, as the app logs in) of the class's children.
 *
 * Records it reads, as the app's entities name their fields:
 *   students        {user_id, parent_id, class_id}
 *   classes         {class_id, class_name, im_group_id}
 *   class_teachers  {user_id, user_display_name, user_avatar, phone, class_id, class_name}
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hyphenate.chat.IMServer;

import java.util.ArrayList;
import java.util.List;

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

    /**
     * Whether the class has a group chat; if it has, the IM server's group is made (or brought up
     * to date) with the class's children's parents as members.
     */
    static boolean hasGroupChat(Store store, String classId, List<JsonObject> classmates) {
        JsonObject group = store.find("classes", "class_id", classId);
        String groupId = group == null ? null : MineEndpoints.text(group, "im_group_id");
        if (groupId == null || groupId.isEmpty()) {
            return false;
        }
        List<String> members = new ArrayList<>();
        for (JsonObject student : classmates) {
            members.add(MineEndpoints.text(student, "parent_id") + "_" + MineEndpoints.text(student, "user_id"));
        }
        IMServer.createGroup(groupId, MineEndpoints.text(group, "class_name") + "家长群", members);
        return true;
    }
}
