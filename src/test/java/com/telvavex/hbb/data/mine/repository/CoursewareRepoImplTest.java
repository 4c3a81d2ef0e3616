/*
 * Checks the courseware repository end to end against a local BackendServer: one address is added
 * to the courseware list, read back with getCoursewareListN, moved into the collections, and then
 * checked both through CollectionRepoImpl and directly in the server's store. The API endpoint,
 * user id and access token are static globals. They are set before any repository is built, and
 * the token only after the server has started. The local database is opened with DataDbInit before
 * the first call, because queryIsCollected reads it at the end.
 */
package com.telvavex.hbb.data.mine.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.responseentity.CollectionEntity;
import com.cmcc.hbb.android.phone.envconfigs.constant.EnvUrlConstants;
import com.telvavex.hbb.data.DataDbInit;
import com.telvavex.hbb.data.mine.db.CollectionDBHelper;
import com.telvavex.hbb.data.mine.requestentity.AddCollectionReqEn;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CoursewareRepoImplTest {

    private static final String ENDPOINT = "http://127.0.0.1:18344/";
    private static final String PARENT_ID = "5a1000000000000000000001";

    @Test
    @SuppressWarnings("unchecked")
    public void aCoursewareMovedToTheCollectionsStaysThereAndCountsAsCollected() throws Exception {
        EnvUrlConstants.API_ENDPOINT = ENDPOINT;
        GlobalConstants.userId = PARENT_ID;
        DataDbInit.getInstance().init(RuntimeEnvironment.getApplication(), "courseware_test_");
        BackendServer server = BackendServer.forEndpoint(ENDPOINT);
        server.start();
        try {
            // The token comes from the running server's own store for PARENT_ID, so the
            // repository's requests are made as that parent.
            GlobalConstants.access_token = server.store().issueToken(PARENT_ID);
            CoursewareRepo repo = new CoursewareRepoImpl();
            AddCollectionReqEn request = new AddCollectionReqEn();
            request.setAddress("http://127.0.0.1:18080/course/colours");
            // single() blocks until the observable ends and fails unless it emitted exactly one
            // item, so a failed request fails the test here.
            repo.addToCourseCollection(request).toBlocking().single();
            List<CollectionEntity> courseware = (List<CollectionEntity>) repo.getCoursewareListN(PARENT_ID, "").toBlocking().single();

            // Moves the first listed courseware entry, which the assertions below expect to be the
            // address added above.
            repo.moveToCollection(courseware.get(0)).toBlocking().single();
            List<CollectionEntity> collections = (List<CollectionEntity>) new CollectionRepoImpl()
                    .getCollectionListN(PARENT_ID, "").toBlocking().single();

            assertEquals("http://127.0.0.1:18080/course/colours", collections.get(0).getAddress());
            // Once moved, no row for this user remains in the server's "coursewares" collection,
            // so a move removes the entry rather than copying it.
            assertEquals(0, server.store().findAll("coursewares", "user_id", PARENT_ID).size());

            // collected once more: two stored rows of one address still count as collected
            new CollectionRepoImpl().addOneCollection(request).toBlocking().single();
            assertTrue(CollectionDBHelper.queryIsCollected("http://127.0.0.1:18080/course/colours"));
        } finally {
            // Stopped in finally so the server's port is released even when an assertion above
            // throws.
            server.stop();
        }
    }
}
