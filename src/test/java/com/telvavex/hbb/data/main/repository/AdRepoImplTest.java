/*
 * Checks that AdRepoImpl keeps the top ads it fetched and serves them from the local cache when
 * the server cannot be reached. The test sets the school id, opens the databases through
 * DataDbInit and fetches once with the server running. It then stops the server and fetches again
 * with the same repository. The second call must still yield the one ad with its link.
 */
package com.telvavex.hbb.data.main.repository;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.envconfigs.constant.EnvUrlConstants;
import com.telvavex.hbb.data.DataDbInit;
import com.telvavex.hbb.data.main.requestentity.AdParam;
import com.telvavex.hbb.data.main.responseentity.TopAdEntity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdRepoImplTest {

    private static final String ENDPOINT = "http://127.0.0.1:18342/";

    @Test
    @SuppressWarnings("unchecked")
    public void topAdsFromTheServerAreKeptForWhenItCannotBeReached() throws Exception {
        EnvUrlConstants.API_ENDPOINT = ENDPOINT;
        GlobalConstants.schoolId = "5a4000000000000000000001";
        DataDbInit.getInstance().init(RuntimeEnvironment.getApplication(), "ad_test_");
        BackendServer server = BackendServer.forEndpoint(ENDPOINT);
        server.start();
        GlobalConstants.access_token = server.store().issueToken("5a1000000000000000000001");
        AdRepo repo = new AdRepoImpl();

        // single() demands exactly one emission and no error, so each call must emit one list.
        List<TopAdEntity> fromServer = (List<TopAdEntity>) repo.getTopAdsNL(new AdParam()).toBlocking().single();
        // After stopping, the next request cannot connect, so its answer can only come from the
        // cache; an error instead of the cached list would fail single().
        server.stop();
        List<TopAdEntity> offline = (List<TopAdEntity>) repo.getTopAdsNL(new AdParam()).toBlocking().single();

        assertEquals("ad_spring.png", fromServer.get(0).getImg_url());
        assertEquals(1, offline.size());
        assertEquals("http://127.0.0.1:18080/parent_activity/spring", offline.get(0).getTrigger_url());
    }
}
