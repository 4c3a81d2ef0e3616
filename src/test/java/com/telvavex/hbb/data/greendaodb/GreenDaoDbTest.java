/*
 * Exercises the greenDAO schema: table creation for every DAO, replacement of a school's ad row, a
 * course list kept in a text column, and cascade deletion of a home feed item. Three of the four
 * tests open a writable database through DaoMaster.DevOpenHelper in newSession; the cascade test
 * uses the session DataDbInit opens for a user. Before reading, the tests call session.clear(), so
 * loads come from the database rather than from instances cached at insert.
 */
package com.telvavex.hbb.data.greendaodb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;

import com.telvavex.hbb.data.DataDbInit;
import com.telvavex.hbb.data.main.entity.FamilyActivityCourseEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GreenDaoDbTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private DaoSession newSession() {
        // Each call opens a new helper on the same file name.
        Database db = new DaoMaster.DevOpenHelper(context, "greendao_test.db").getWritableDb();
        return new DaoMaster(db).newSession();
    }

    @Test
    public void freshDatabaseHasATableForEveryDao() {
        DaoSession session = newSession();
        Set<String> tables = new HashSet<>();
        // Collects every table name from sqlite_master, so each DAO's table can be looked up in
        // the set.
        Cursor cursor = session.getDatabase().rawQuery("SELECT name FROM sqlite_master WHERE type = ?",
                new String[]{"table"});
        while (cursor.moveToNext()) {
            tables.add(cursor.getString(0));
        }
        cursor.close();

        // 24 DAOs are registered, so adding or removing an entity changes this count.
        assertEquals(24, session.getAllDaos().size());
        for (AbstractDao<?, ?> dao : session.getAllDaos()) {
            // The table name is the assertion message, so a failure names the missing table.
            assertTrue(dao.getTablename(), tables.contains(dao.getTablename()));
        }
    }

    @Test
    public void savingTheAdsOfASchoolAgainReplacesItsRow() {
        TopAdModelDao dao = newSession().getTopAdModelDao();
        TopAdModel first = new TopAdModel();
        first.setSchool_id("s1");
        first.setJsonData("[1]");
        dao.insertOrReplace(first);
        TopAdModel second = new TopAdModel();
        second.setSchool_id("s1");
        second.setJsonData("[2]");
        // Both rows share school id s1. The test expects one row holding "[2]", so school_id must
        // act as the row's key; otherwise the query would find two rows.
        dao.insertOrReplace(second);

        List<TopAdModel> rows = dao.queryBuilder().where(TopAdModelDao.Properties.School_id.eq("s1")).list();
        assertEquals(1, rows.size());
        assertEquals("[2]", rows.get(0).getJsonData());
    }

    @Test
    public void familyActivityCoursesRoundTripThroughTheirTextColumn() {
        DaoSession session = newSession();
        FamilyActivityCourseEntity course = new FamilyActivityCourseEntity();
        course.setUrl("http://127.0.0.1/course/1");
        FamilyActivityModel activity = new FamilyActivityModel();
        activity.setType(2);
        // Courses are stored in a text column and must come back as a list on load.
        activity.setCourses(new ArrayList<>(Arrays.asList(course)));
        long id = session.getFamilyActivityModelDao().insert(activity);
        FamilyActivityModel noCourses = new FamilyActivityModel();
        // A model never given courses, to check that an unset list loads as null rather than as an
        // empty list.
        long emptyId = session.getFamilyActivityModelDao().insert(noCourses);
        // Without clear, load would return the instances just inserted and never read the text
        // column back.
        session.clear();

        FamilyActivityModel loaded = session.getFamilyActivityModelDao().load(id);
        assertEquals(1, loaded.getCourses().size());
        assertEquals("http://127.0.0.1/course/1", loaded.getCourses().get(0).getUrl());
        assertNull(session.getFamilyActivityModelDao().load(emptyId).getCourses());
    }

    @Test
    public void deletingAMomentOfTheHomeFeedDeletesItsChildRows() {
        // DataDbInit opens the databases for user u1 and supplies the session used below.
        DataDbInit.getInstance().init(context, "u1");
        DaoSession session = DataDbInit.getInstance().getDaoSession();
        // Two moments, each with two comments, one thumbup and one receipt. After deleting the
        // first, the second's rows show that the cascade stayed within its own children.
        long momentId = insertMoment(session, "m1");
        long otherId = insertMoment(session, "m2");
        HomeAggregationModel aggregation = new HomeAggregationModel();
        aggregation.setBusiness_type(1);
        // The aggregation links to the first moment by its database id, and cascadeDelete follows
        // this link.
        aggregation.setClass_group_model_db_id(momentId);
        session.getHomeAggregationModelDao().insert(aggregation);
        session.clear();

        ClassGroupModel moment = session.getClassGroupModelDao().load(momentId);
        assertEquals(Arrays.asList("a.jpg", "b.jpg"), moment.getImages());
        // Comments come back newest first (created_at 2 before 1), although they were inserted in
        // the opposite order.
        assertEquals(Arrays.asList("newer", "older"), texts(moment.getComments()));
        session.getHomeAggregationModelDao().loadAll().get(0).cascadeDelete();

        // Only the second moment's rows remain: 2 comments, 1 thumbup and 1 receipt, and the
        // remaining comments link to the other moment's id.
        assertNull(session.getClassGroupModelDao().load(momentId));
        assertEquals(0, session.getHomeAggregationModelDao().count());
        assertEquals(2, session.getCommentsModelDao().count());
        assertEquals(1, session.getThumbupsModelDao().count());
        assertEquals(1, session.getReceiptsModelDao().count());
        assertEquals(otherId, session.getCommentsModelDao().loadAll().get(0).getClass_group_model_db_id());
    }

    /**
     * Returns the moment's row id, which each child row stores as its link to the moment.
     */
    private static long insertMoment(DaoSession session, String momentId) {
        ClassGroupModel moment = new ClassGroupModel();
        moment.setMoment_id(momentId);
        moment.setImages(Arrays.asList("a.jpg", "b.jpg"));
        long id = session.getClassGroupModelDao().insert(moment);
        session.getCommentsModelDao().insert(comment(id, "older", 1L));
        session.getCommentsModelDao().insert(comment(id, "newer", 2L));
        ThumbupsModel thumbup = new ThumbupsModel();
        thumbup.setClass_group_model_db_id(id);
        thumbup.setUser_id("u1");
        session.getThumbupsModelDao().insert(thumbup);
        ReceiptsModel receipt = new ReceiptsModel();
        receipt.setClass_group_model_db_id(id);
        // Each receipt gets its own _id, made from the moment id plus a suffix.
        receipt.set_id(momentId + "-r");
        session.getReceiptsModelDao().insert(receipt);
        return id;
    }

    private static CommentsModel comment(long momentDbId, String content, long createdAt) {
        CommentsModel comment = new CommentsModel();
        comment.setClass_group_model_db_id(momentDbId);
        comment.setContent(content);
        comment.setCreated_at(createdAt);
        return comment;
    }

    private static List<String> texts(List<CommentsModel> comments) {
        List<String> texts = new ArrayList<>();
        for (CommentsModel comment : comments) {
            texts.add(comment.getContent());
        }
        return texts;
    }
}
