package com.telvavex.hbb.data.msg.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.telvavex.hbb.data.DataDbInit;
import com.telvavex.hbb.data.greendaodb.PushMsgModel;
import com.telvavex.hbb.data.msg.db.PushMsgDBHelper;
import com.telvavex.hbb.data.msgcenter.requestentity.GroupPushMsgParam;
import com.telvavex.hbb.data.msgcenter.responseentity.GroupPushMsgEntity;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushMsgRepoImplTest {

    private final PushMsgRepo repo = new PushMsgRepoImpl();

    @Before
    public void setUp() {
        DataDbInit.getInstance().init(RuntimeEnvironment.getApplication(), "u1");
    }

    @After
    public void tearDown() {
        DataDbInit.getInstance().dispose();
    }

    private static void save(String itemId, int serviceType, int operateType, long operatedAt, int readed) {
        PushMsgModel model = new PushMsgModel();
        model.setItem_id(itemId);
        model.setService_type(serviceType);
        model.setOperate_type(operateType);
        model.setOperated_at(operatedAt);
        model.setIs_readed(readed);
        PushMsgDBHelper.savePushMsgData(model);
    }

    @SuppressWarnings("unchecked")
    private List<GroupPushMsgEntity> groups() {
        return (List<GroupPushMsgEntity>) repo.getGroupPushMsg(Arrays.asList(
                new GroupPushMsgParam(0, 11, "", true),
                new GroupPushMsgParam(3, 1, "3", true))).toBlocking().first();
    }

    @Test
    public void storedPushesAreGroupedByServiceAndOperateTypeAndDeletedByServiceType() {
        save("n1", 11, 1, 1000L, 0);
        save("n2", 11, 2, 2000L, 0);
        save("l1", 1, 3, 3000L, 1);
        save("l2", 1, 4, 4000L, 0);

        List<GroupPushMsgEntity> groups = groups();
        assertEquals(0, groups.get(0).tagId);
        assertEquals(2, groups.get(0).unReadMsgCount);
        assertEquals("n2", groups.get(0).lastPushMsgEntity.getItem_id());
        assertEquals(3, groups.get(1).tagId);
        assertEquals(0, groups.get(1).unReadMsgCount);
        assertEquals("l1", groups.get(1).lastPushMsgEntity.getItem_id());

        assertEquals(true, repo.deletePushMsg(11).toBlocking().first());
        groups = groups();
        assertEquals(0, groups.get(0).unReadMsgCount);
        assertNull(groups.get(0).lastPushMsgEntity);
        assertEquals("l1", groups.get(1).lastPushMsgEntity.getItem_id());
    }
}
