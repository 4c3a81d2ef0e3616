/*
 * Checks the home feed path from a local BackendServer's JSON, through HomeAggregationMapper into
 * greenDAO, and back out through AggredationDBHelper. setUp points the API endpoint at a fixed
 * local port and starts the server there. It then issues a parent token, sets the global student,
 * user and class ids, and opens the databases through DataDbInit. Requests go through
 * RestAdapterBuilder's shared client. The second test posts a like and a comment between two
 * refreshes and expects the cache to keep six items with the new data merged in.
 */
package com.telvavex.hbb.data.main.mapper;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.envconfigs.constant.EnvUrlConstants;
import com.telvavex.hbb.data.DataDbInit;
import com.telvavex.hbb.data.main.db.AggredationDBHelper;
import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;
import com.telvavex.hbb.data.main.responseentity.HomeAggregationEntity;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.BackendServer;

/**
 * The home feed as the stand-in server sends it, through the mapper into greenDAO and back out of
 * the local cache.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomeAggregationMapperTest {

    /**
     * A fixed port, since the endpoint constant and the server are both built from this one
     * string. Each of these test classes uses its own port.
     */
    private static final String ENDPOINT = "http://127.0.0.1:18341/";
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        EnvUrlConstants.API_ENDPOINT = ENDPOINT;
        server = BackendServer.forEndpoint(ENDPOINT);
        server.start();
        GlobalConstants.access_token = server.store().issueToken("5a1000000000000000000001");
        GlobalConstants.client_role = "1";
        GlobalConstants.studentId = "5a2000000000000000000001";
        GlobalConstants.userId = "5a2000000000000000000001";
        GlobalConstants.classId = "5a3000000000000000000001";
        // Opens the databases the mapper writes into and AggredationDBHelper reads from.
        DataDbInit.getInstance().init(RuntimeEnvironment.getApplication(), "feed_test_");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * With json null the request stays the builder's default GET; otherwise the given method sends
     * a JSON body. The body text is returned without checking the status.
     */
    private String call(String method, String path, String json) throws Exception {
        Request.Builder request = new Request.Builder().url(ENDPOINT + path);
        if (json != null) {
            request.method(method, RequestBody.create(MediaType.parse("application/json"), json));
        }
        return RestAdapterBuilder.getClient().newCall(request.build()).execute().body().string();
    }

    private List<HomeAggregationEntity> refresh() throws Exception {
        String json = call("GET", "sb/home/aggregations?student_id=5a2000000000000000000001&class_id=5a3000000000000000000001&user_id=5a2000000000000000000001&count=10", null);
        // The mapper returns the parsed items and also stores them, as the cache reads in the
        // tests show.
        return new HomeAggregationMapper(json, true).mapper();
    }

    @Test
    public void aRefreshIsCachedAndReadBackInFeedOrder() throws Exception {
        List<HomeAggregationEntity> loaded = refresh();

        List<HomeAggregationEntity> cached = AggredationDBHelper.getCacheDatasByStudentId("5a2000000000000000000001");
        // Six items from the network and six read back from the cache show every item was stored.
        assertEquals(6, loaded.size());
        assertEquals(6, cached.size());
        // newest first: the child's own drawing, a temperature, the open day link, the notice, a
        // family activity, the outing
        assertEquals("moment3", cached.get(0).getBusiness_id());
        assertEquals(10, cached.get(2).getBusiness_type());
        // The outing is the last of the six in feed order, and its thumbup list must survive the
        // round trip.
        ClassGroupEntity outing = (ClassGroupEntity) cached.get(5).getDataObj();
        assertEquals("Spring outing in the park", outing.getContent());
        assertEquals(1, outing.getThumbups().size());
    }

    @Test
    public void aLikeAndACommentPostedAreInTheNextRefreshWithoutDuplicates() throws Exception {
        // The first refresh fills the cache, so the second refresh must merge into existing rows.
        refresh();
        call("POST", "sb/home/thumbup", "{\"moment_id\":\"moment2\",\"user_id\":\"5a2000000000000000000001\",\"user_display_name\":\"Mia\"}");
        call("POST", "sb/home/comment", "{\"moment_id\":\"moment2\",\"content\":\"We will come\",\"parent_id\":\"5a1000000000000000000001\"}");

        refresh();

        List<HomeAggregationEntity> cached = AggredationDBHelper.getCacheDatasByStudentId("5a2000000000000000000001");
        // Still six items: the second refresh replaced the cached ones instead of adding copies.
        assertEquals(6, cached.size());
        // moment2 is the fourth item in feed order. The like shows as already_thumbup 1 with one
        // thumbup, and the posted comment is first in its list.
        ClassGroupEntity notice = (ClassGroupEntity) cached.get(3).getDataObj();
        assertEquals("moment2", notice.getMoment_id());
        assertEquals(1, notice.getAlready_thumbup());
        assertEquals(1, notice.getThumbups().size());
        assertEquals("We will come", notice.getComments().get(0).getContent());
    }
}
