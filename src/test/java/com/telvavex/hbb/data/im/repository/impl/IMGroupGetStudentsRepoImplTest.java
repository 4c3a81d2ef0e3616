/*
 * Checks that IMGroupGetStudentsRepoImpl lists the members of a class's family group. setUp fills
 * the server store with two parents, one class and three students before starting it. Two of the
 * students are in that class, one per parent; a third belongs to the second parent but to another
 * class. The request names the first student and the class. The result must hold only the class's
 * two students, each joined with its parent's phone and the relation from the student record.
 */
package com.telvavex.hbb.data.im.repository.impl;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.envconfigs.constant.EnvUrlConstants;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telvavex.hbb.data.im.requestentity.IMStudengsInfoParam;
import com.telvavex.hbb.data.im.responseentity.ClassStudentsEntity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.yunshangyun.parents.host.Phone;

import standin.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IMGroupGetStudentsRepoImplTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Phone.serverOnFreePort();
        // Records are lenient Gson JSON. Students link to parents by parent_id and to classes by
        // class_id.
        add("parents", "{parent_id:'p7',parent_display_name:'Mum',phone:'13900000007'}");
        add("parents", "{parent_id:'p8',parent_display_name:'Dad',phone:'13900000008'}");
        add("classes", "{class_id:'c7',class_name:'Sun',im_group_id:'g7'}");
        add("students", "{user_id:'s7',user_display_name:'Amy',parent_id:'p7',relation:'mother',class_id:'c7'}");
        add("students", "{user_id:'s8',user_display_name:'Ben',parent_id:'p8',relation:'father',class_id:'c7'}");
        // A student of the second parent in a different class, which must not appear in the group.
        add("students", "{user_id:'s9',user_display_name:'Cat',parent_id:'p8',relation:'father',class_id:'c9'}");
        server.start();
        GlobalConstants.client_role = "1";
        GlobalConstants.access_token = server.store().issueToken("p7");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Parses the JSON text and appends the object to the named list in the server store.
     */
    private void add(String list, String json) {
        server.store().add(list, new JsonParser().parse(json).getAsJsonObject());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void familyGroupListsEveryBabyOfTheClassWithItsParent() {
        List<ClassStudentsEntity> members = (List<ClassStudentsEntity>) new IMGroupGetStudentsRepoImpl()
                .parentGetStudents(new IMStudengsInfoParam("s7", "c7", "school1")).toBlocking().first();

        // Two members rather than three shows the list is filtered by class, not by parent.
        // Members are expected in the order they were added.
        assertEquals(2, members.size());
        assertEquals("Amy", members.get(0).getUser_display_name());
        assertEquals("p7", members.get(0).getParent_id());
        // The phone exists only on the parent record, so this checks the join between student and
        // parent.
        assertEquals("13900000007", members.get(0).getPhone());
        assertEquals("Ben", members.get(1).getUser_display_name());
        assertEquals("father", members.get(1).getRelation());
    }
}
