package com.cmcc.hbb.android.phone.data.integral.common.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.app.Application;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.data.integral.common.requestentity.RewardsTeacherParam;
import com.cmcc.hbb.android.phone.data.integral.common.responseentity.IntegralTaskDataEntity;
import com.cmcc.hbb.android.phone.envconfigs.constant.EnvUrlConstants;

import java.net.ServerSocket;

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
public class IntegralRepoimplTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        EnvUrlConstants.API_ENDPOINT = "http://127.0.0.1:" + port + "/";
        server = BackendServer.forEndpoint(EnvUrlConstants.API_ENDPOINT);
        server.start();
        GlobalConstants.context = RuntimeEnvironment.getApplication();
        GlobalConstants.current_user_id = "5a1000000000000000000001";
        GlobalConstants.access_token = server.store().issueToken("5a1000000000000000000001");
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    /** The tasks the server sent are kept, so the phone still shows them when the server is gone. */
    @Test
    public void tasksFromTheServerAreKeptForOffline() {
        IntegralRepoimpl repo = new IntegralRepoimpl();
        IntegralTaskDataEntity online = (IntegralTaskDataEntity) repo.getIntegralTasksN().toBlocking().first();
        assertEquals(30, online.getTotal());
        assertEquals(2, online.getItems().size());

        server.stop();
        server = null;
        IntegralTaskDataEntity offline = (IntegralTaskDataEntity) repo.getIntegralTasksL().toBlocking().first();
        assertEquals(30, offline.getTotal());
        assertEquals("每日任务", offline.getItems().get(0).getTitle());
    }

    /** Rewarding a teacher takes the amount off the total; more than the total is refused. */
    @Test
    public void rewardingATeacherSpendsIntegralAndCannotOverspend() {
        IntegralRepoimpl repo = new IntegralRepoimpl();
        try {
            repo.rewardsTeacher(reward("31")).toBlocking().first();
            fail("more than the total must be refused");
        } catch (RuntimeException expected) {
        }
        repo.rewardsTeacher(reward("5")).toBlocking().first();
        IntegralTaskDataEntity tasks = (IntegralTaskDataEntity) repo.getIntegralTasksN().toBlocking().first();
        assertEquals(25, tasks.getTotal());
    }

    private static RewardsTeacherParam reward(String score) {
        RewardsTeacherParam param = new RewardsTeacherParam();
        param.setTeacher_id("teacher1");
        param.setTeacher_name("Ms. Lin");
        param.setUser_display_name("王小明");
        param.setRelation("妈妈");
        param.setScore(score);
        return param;
    }
}
