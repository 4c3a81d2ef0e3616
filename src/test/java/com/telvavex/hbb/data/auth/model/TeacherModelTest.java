/*
 * Checks that saving a TeacherModel whose _id already exists replaces that row instead of adding a
 * new one. Each test initializes an ActiveAndroid database named user_t1.db on the Robolectric
 * application and disposes of it afterwards.
 */
package com.telvavex.hbb.data.auth.model;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Configuration;
import com.activeandroid.query.Select;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TeacherModelTest {

    @Before
    public void openDb() {
        ActiveAndroid.initialize(new Configuration.Builder(RuntimeEnvironment.getApplication())
                .setDatabaseName("user_t1.db").create());
    }

    @After
    public void closeDb() {
        ActiveAndroid.dispose();
    }

    @Test
    public void savingAnExistingIdReplacesThatRow() {
        // Three saves over two ids, with the third reusing g1. The table should end with two rows,
        // and g1 should hold the third save's data and school id.
        save("g1", "{\"v\":1}", "c1");
        save("g2", "{\"v\":2}", "c2");
        save("g1", "{\"v\":3}", "c3");

        List<TeacherModel> all = new Select().from(TeacherModel.class).execute();
        assertEquals(2, all.size());
        TeacherModel g1 = new Select().from(TeacherModel.class).where("_id=?", "g1").executeSingle();
        assertEquals("{\"v\":3}", g1.getData());
        assertEquals("c3", g1.getSchool_id());
    }

    /**
     * Sets _id explicitly, which is what makes the third save collide with the first.
     */
    private static void save(String id, String data, String schoolId) {
        TeacherModel t = new TeacherModel();
        t.set_id(id);
        t.setData(data);
        t.setSchool_id(schoolId);
        t.save();
    }
}
