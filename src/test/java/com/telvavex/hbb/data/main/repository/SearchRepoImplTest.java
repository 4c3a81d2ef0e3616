/*
 * Checks that SearchRepoImpl finds a moment by keyword through a local BackendServer reached at
 * MOMENTS_SEARCH_ENDPOINT. A keyword with no match must end in EmptyException rather than an empty
 * result. The server is stopped in finally, so a failed assertion does not leave its port bound.
 */
package com.telvavex.hbb.data.main.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.exception.EmptyException;
import com.cmcc.hbb.android.phone.envconfigs.constant.EnvUrlConstants;
import com.telvavex.hbb.data.main.requestentity.SearchParam;
import com.telvavex.hbb.data.main.responseentity.SearchResultResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SearchRepoImplTest {

    @Test
    public void aKeywordFindsItsMomentAndNoMatchIsEmpty() throws Exception {
        // The search has its own endpoint constant. Its path sits under the same port the server
        // listens on.
        EnvUrlConstants.MOMENTS_SEARCH_ENDPOINT = "http://127.0.0.1:18343/moments_search/";
        GlobalConstants.schoolId = "5a4000000000000000000001";
        BackendServer server = BackendServer.forEndpoint("http://127.0.0.1:18343/");
        server.start();
        GlobalConstants.access_token = server.store().issueToken("5a1000000000000000000001");
        try {
            SearchParam param = new SearchParam();
            param.setSearch_keyword("drawing");
            param.setCurrent_page("1");
            SearchResultResponse found = (SearchResultResponse) new SearchRepoImpl().getSearchResults(param).toBlocking().single();
            param.setSearch_keyword("swimming");
            // materialize turns the error into an onError Notification value, and first() takes
            // it, so the throwable is read without try and catch.
            Throwable none = ((rx.Notification<?>) new SearchRepoImpl().getSearchResults(param).materialize().toBlocking().first()).getThrowable();

            assertEquals(1, found.getTotal());
            assertEquals("moment3", found.getData().get(0).get_id());
            // No match must surface as EmptyException, not as a result with zero hits.
            assertTrue(none instanceof EmptyException);
        } finally {
            server.stop();
        }
    }
}
