/*
 * Runs a moment keyword search through SearchPresenter against a local BackendServer and waits for
 * the reply on the main looper. It then feeds the found items into SearchResultAdapter and binds
 * the first row. Setup points the API and moment-search endpoints at the server, sets the school
 * and class, and takes a token from the server's store before any request is made. The server is
 * stopped after each test. The test expects exactly one moment to be found and its row to show the
 * class-moment title and a text holding the keyword.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.envconfigs.constant.EnvUrlConstants;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.main.presenter.SearchPresenter;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.ISearchResultCallback;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.telvavex.hbb.data.main.responseentity.SearchResultResponse;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SearchResultAdapterTest {

    private static final String ENDPOINT = "http://127.0.0.1:18371/";

    private BackendServer mServer;

    @Before
    public void setUp() throws Exception {
        // Fresco's state is static, so the guard lets several tests in one run share a single
        // initialisation.
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(RuntimeEnvironment.getApplication());
        }
        // Both endpoints are set before any request is sent, and the search endpoint is a path
        // under the same base address.
        EnvUrlConstants.API_ENDPOINT = ENDPOINT;
        EnvUrlConstants.MOMENTS_SEARCH_ENDPOINT = ENDPOINT + "moments_search/";
        GlobalConstants.schoolId = "5a4000000000000000000001";
        GlobalConstants.classId = "5a3000000000000000000001";
        mServer = BackendServer.forEndpoint(ENDPOINT);
        mServer.start();
        // The access token is issued for a user id by the running server's store and set globally
        // before the search.
        GlobalConstants.access_token = mServer.store().issueToken("5a1000000000000000000001");
    }

    @After
    public void tearDown() {
        // Stopping the server after every test frees the fixed port for the next start.
        mServer.stop();
    }

    /**
     * A keyword search of the school's moments: the moment found on the server is listed with the
     * name of its kind and its text.
     */
    @Test
    public void aKeywordSearchListsTheMomentWithItsKind() throws Exception {
        final List<SearchResultResponse> replies = new ArrayList<>();
        new SearchPresenter(null).getRefreshDatas("drawing", "0", 1, new ISearchResultCallback() {
            @Override
            public void onSuccess(SearchResultResponse datas) {
                replies.add(datas);
            }

            @Override
            public void onFailed(Throwable throwable) {
                // Neither a failure nor an empty result is expected here, and each one throws
                // instead of adding a reply.
                throw new AssertionError(throwable);
            }

            @Override
            public void onEmpty() {
                throw new AssertionError("nothing found");
            }
        });
        // The request runs on the io scheduler; the reply is posted to the main looper.
        for (int i = 0; i < 500 && replies.isEmpty(); i++) {
            // Waits at most 500 rounds of 10 ms, about five seconds, and stops as soon as a reply
            // arrives. Each round drains the main looper so that a posted reply gets delivered.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Exactly one reply is expected, and its total must be 1, the single moment expected for
        // the keyword.
        assertEquals(1, replies.size());
        assertEquals(1, replies.get(0).getTotal());

        Application app = RuntimeEnvironment.getApplication();
        SearchResultAdapter adapter = new SearchResultAdapter(app);
        adapter.replaceAll(replies.get(0).getData());
        FrameLayout parent = new FrameLayout(app);
        // The holder is created inside a throwaway parent for the view type of position 0 and
        // bound to that same item.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);

        TextView title = (TextView) holder.itemView.findViewById(R.id.tvTitle);
        TextView content = (TextView) holder.itemView.findViewById(R.id.tvContent);
        assertEquals(app.getString(R.string.list_title_class_exciting_moment), title.getText().toString());
        // The content text is passed as the message so that a failure shows what was bound.
        assertTrue(content.getText().toString(), content.getText().toString().contains("drawing"));
    }
}
