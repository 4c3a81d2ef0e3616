/*
 * Tests TeachingRepoImpl against a BackendServer and an ActiveAndroid database, teaching-test.db.
 * setUp points the upload endpoints at paths under API_ENDPOINT, starts the server, sets the
 * global context, opens the database, issues a token and sets user, class and school ids; tearDown
 * stops the server, then disposes the database. The tests cover a homework submission moving an
 * activity from status 0 to status 1, paging by updated_at, serving the locally kept page with the
 * server down, and dropping a deleted activity with error code 3. firstId returns the id of the
 * first type-1 entry on a status's first page.
 */
package com.telvavex.hbb.data.teaching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Configuration;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.exception.TipException;
import com.cmcc.hbb.android.phone.envconfigs.constant.EnvUrlConstants;
import com.telvavex.hbb.data.teaching.db.TeachingDB;
import com.telvavex.hbb.domain.teaching.requestentity.AddHomeWorkReqEn;
import com.telvavex.hbb.domain.teaching.responseentity.ActivityDetailEntity;
import com.telvavex.hbb.domain.teaching.responseentity.FamilyActivityEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.yunshangyun.parents.host.Phone;

import standin.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TeachingRepoImplTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Phone.serverOnFreePort();
        // The three upload endpoints take whatever API_ENDPOINT holds at this point, so uploads go
        // to paths under the same base as API requests. They are set before the server starts.
        EnvUrlConstants.ZIMG_UPLOAD_ENDPOINT = EnvUrlConstants.API_ENDPOINT + "zimg_upload/";
        EnvUrlConstants.FILE_UPLOAD_ENDPOINT = EnvUrlConstants.API_ENDPOINT + "file_upload/";
        EnvUrlConstants.QINIU_API_ENDPOINT = EnvUrlConstants.API_ENDPOINT + "qiniu_api/";
        server.start();
        GlobalConstants.context = RuntimeEnvironment.getApplication();
        ActiveAndroid.initialize(new Configuration.Builder(RuntimeEnvironment.getApplication())
                .setDatabaseName("teaching-test.db").create());
        GlobalConstants.access_token = server.store().issueToken("5a1000000000000000000001");
        GlobalConstants.userId = "5a2000000000000000000001";
        GlobalConstants.classId = "5a3000000000000000000001";
        GlobalConstants.schoolId = "5a4000000000000000000001";
    }

    @After
    public void tearDown() {
        server.stop();
        ActiveAndroid.dispose();
    }

    /** Homework handed in (its picture uploaded first) moves the activity from "not done" to "done". */
    @Test
    public void handingHomeworkInMovesTheActivityToDone() throws Exception {
        TeachingRepoImpl repo = new TeachingRepoImpl();
        // Before submitting, fact1 is the first type-1 entry listed under status 0.
        assertEquals("fact1", firstId(repo, 0));

        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "drawing.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        }
        AddHomeWorkReqEn homework = new AddHomeWorkReqEn();
        homework.setActivity_id("fact1");
        // The homework carries one local file path in the cache directory, written just above.
        homework.setImages(Collections.singletonList(picture.getAbsolutePath()));
        homework.setSync_to_moment("1");
        repo.submitHomework(homework).toBlocking().first();

        // After submitting, fact1 is the first type-1 entry under status 1.
        assertEquals("fact1", firstId(repo, 1));
        ActivityDetailEntity detail = (ActivityDetailEntity) repo.getFamilyActivityDetail("fact1").toBlocking().first();
        // The detail now lists one homework with one image, the single picture submitted.
        assertEquals(1, detail.getHomeworks().size());
        assertEquals(1, detail.getHomeworks().get(0).getImages().size());
    }

    /** The next page is the one older than the last shown; without the server the kept page is served. */
    @Test
    @SuppressWarnings("unchecked")
    public void pagesFollowTheLastShownAndTheKeptPageServesWithoutTheServer() throws Exception {
        TeachingRepoImpl repo = new TeachingRepoImpl();
        // "0" with a null second argument asks for the first page, which holds 10 entries.
        List<FamilyActivityEntity> first = (List<FamilyActivityEntity>) repo.getFamilyActivityList("0", null, 0).toBlocking().first();
        assertEquals(10, first.size());
        String min = String.valueOf(first.get(9).getUpdated_at());
        // A null first argument with the last shown entry's updated_at, as a string, asks for the
        // following page. With this server's data it holds the remaining 3 entries, 13 in all.
        List<FamilyActivityEntity> next = (List<FamilyActivityEntity>) repo.getFamilyActivityList(null, min, 0).toBlocking().first();
        assertEquals(3, next.size());
        // The next page starts strictly older than the last entry of the first page.
        assertTrue(next.get(0).getUpdated_at() < first.get(9).getUpdated_at());

        // With the server stopped, the same first-page request is served from what the repository
        // kept locally: the same first id and the same 10 entries.
        server.stop();
        List<FamilyActivityEntity> kept = (List<FamilyActivityEntity>) repo.getFamilyActivityList("0", null, 0).toBlocking().first();
        assertEquals(first.get(0).get_id(), kept.get(0).get_id());
        assertEquals(10, kept.size());
    }

    /** An activity the teacher deleted fails with code 3 and is no longer kept on the phone. */
    @Test
    public void aDeletedActivityFailsWithCodeThreeAndIsDropped() throws Exception {
        TeachingRepoImpl repo = new TeachingRepoImpl();
        // Loading the list stores fact1 locally, as the next assertion confirms.
        repo.getFamilyActivityList("0", null, 0).toBlocking().first();
        assertNotNull(TeachingDB.getOneHomeInteract("fact1"));
        // Deletes fact1 only on the server, leaving the local copy in place.
        server.store().remove("family_activities", server.store().find("family_activities", "_id", "fact1"));
        try {
            repo.getFamilyActivityDetail("fact1").toBlocking().first();
            fail("the activity was deleted");
        } catch (RuntimeException e) {
            // Blocking first() throws a RuntimeException whose cause is the TipException with code
            // 3.
            assertEquals(3, ((TipException) e.getCause()).getErrorCode());
        }
        // The failed detail request also removes the local copy of fact1.
        assertNull(TeachingDB.getOneHomeInteract("fact1"));
    }

    @SuppressWarnings("unchecked")
    private static String firstId(TeachingRepoImpl repo, int status) {
        List<FamilyActivityEntity> page = (List<FamilyActivityEntity>) repo.getFamilyActivityList("0", null, status)
                .toBlocking().first();
        for (FamilyActivityEntity entity : page) {
            if (entity.getType() == 1) {
                return entity.get_id();
            }
        }
        // null when the page has no type-1 entry, which makes the caller's assertEquals fail.
        return null;
    }
}
