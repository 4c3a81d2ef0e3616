/*
 * Tests the push-message repository over a greenDAO database that DataDbInit opens under the key
 * "u1" before each test and disposes after it. save() writes PushMsgModel rows straight through
 * PushMsgDBHelper. The tests then read them back through the repository's observables, blocking on
 * first(), to check per-group unread counts and newest rows, filtering by service and operate
 * types, and deletion. The last test runs a use case whose deletion may finish after execute
 * returns, so it polls the DAO.
 */
package com.telvavex.hbb.data.msg.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.telvavex.hbb.data.DataDbInit;
import com.telvavex.hbb.data.greendaodb.PushMsgModel;
import com.telvavex.hbb.data.msg.db.PushMsgDBHelper;
import com.telvavex.hbb.data.msg.interactors.DelMsgByItemIdOperatorIdUseCase;
import com.telvavex.hbb.data.msg.entity.OperateTypesEntity;
import com.telvavex.hbb.data.msg.entity.PushLastMsgBackEntity;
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

import rx.observers.TestSubscriber;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushMsgRepoImplTest {

    /**
     * JUnit makes a new test instance per test method, so each test gets its own repository, while
     * the database behind it is reopened in setUp.
     */
    private final PushMsgRepo repo = new PushMsgRepoImpl();

    @Before
    public void setUp() {
        DataDbInit.getInstance().init(RuntimeEnvironment.getApplication(), "u1");
    }

    @After
    public void tearDown() {
        // Releases the database opened in setUp, so the next test's init does not run over one
        // still open.
        DataDbInit.getInstance().dispose();
    }

    /**
     * Sets only the fields the queries filter and order on: service type, operate type, time and
     * read flag (0 is unread, as the unread counts below show), leaving the rest at the model's
     * defaults.
     */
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
        // Asks for two groups, returned in the order given: tag 0 gathers the service-type-11 rows
        // and tag 3 the service-type-1 rows. As the first test shows, the tag-3 group also narrows
        // the operate types it takes.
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

        // Group 0 holds n1 (1000) and n2 (2000), both unread, so it counts 2 and its newest is n2.
        // In group 3, l2 is newer and unread, yet it is neither counted nor last, so only l1
        // (read) is taken and the count is 0.
        List<GroupPushMsgEntity> groups = groups();
        assertEquals(0, groups.get(0).tagId);
        assertEquals(2, groups.get(0).unReadMsgCount);
        assertEquals("n2", groups.get(0).lastPushMsgEntity.getItem_id());
        assertEquals(3, groups.get(1).tagId);
        assertEquals(0, groups.get(1).unReadMsgCount);
        assertEquals("l1", groups.get(1).lastPushMsgEntity.getItem_id());

        // Deleting service type 11 empties group 0: its count drops to 0 and its newest row
        // becomes null, while the service-type-1 group still shows l1.
        assertEquals(true, repo.deletePushMsg(11).toBlocking().first());
        groups = groups();
        assertEquals(0, groups.get(0).unReadMsgCount);
        assertNull(groups.get(0).lastPushMsgEntity);
        assertEquals("l1", groups.get(1).lastPushMsgEntity.getItem_id());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void fourOperateTypesAndTypePairsSelectEveryMatchingMessage() {
        // Rows a to d cover operate types 1 to 4 under service 8. "other" has operate type 5 and
        // "bus" has service 9, so both fall outside the first query.
        save("a", 8, 1, 1000L, 0);
        save("b", 8, 2, 2000L, 0);
        save("c", 8, 3, 3000L, 0);
        save("d", 8, 4, 4000L, 0);
        save("other", 8, 5, 5000L, 0);
        save("bus", 9, 1, 6000L, 0);

        // Only service 8 with operate types 1 to 4 match: a, b, c and d make 4, and "other" and
        // "bus" are left out.
        List<PushMsgModel> four = (List<PushMsgModel>) repo.getAllMsgByServiceTypeOperateTypes(8, new int[]{1, 2, 3, 4}).toBlocking().first();
        assertEquals(4, four.size());
        OperateTypesEntity types = new OperateTypesEntity();
        types.setOperateTypes(Arrays.asList(1, 2, 3, 4));
        // The arrays are parallel: element i pairs service type i with the operate types in
        // OperateTypesEntity i, and one result comes back per pair. All four rows are unread, so
        // the count is 4, and d (4000) is the newest.
        PushLastMsgBackEntity last = PushMsgDBHelper.getLastMsgByServiceTypesOperateTypes(new int[]{8}, new OperateTypesEntity[]{types})[0];
        assertEquals(4, last.getUnReadN());
        assertEquals("d", last.getMsgModel().getItem_id());

        // The two arrays pair by index, (8, 2) and (9, 1), which match b and bus. They come back
        // newest first, so bus (6000) is ahead of b (2000).
        List<PushMsgModel> pairs = (List<PushMsgModel>) repo.getPushMsgServiceTypesOperateTypes(new int[]{8, 9}, new int[]{2, 1}).toBlocking().first();
        assertEquals(2, pairs.size());
        assertEquals("bus", pairs.get(0).getItem_id());
        assertEquals("b", pairs.get(1).getItem_id());
    }

    @Test
    public void aDeleteByItemAndOperatorLeavesTheOtherOperatorsMessage() throws Exception {
        // Two rows share item id c1. save() sets no operator, so operator ids are written
        // afterwards through the DAO in one transaction, one per row.
        save("c1", 8, 1, 1000L, 0);
        save("c1", 8, 1, 2000L, 0);
        List<PushMsgModel> both = DataDbInit.getInstance().getPushMsgModelDao().loadAll();
        both.get(0).setOperator_id("teacher1");
        both.get(1).setOperator_id("teacher2");
        DataDbInit.getInstance().getPushMsgModelDao().updateInTx(both);

        // execute may return before the deletion is done. The loop therefore waits while both rows
        // remain, checking every 10 ms for up to 5 seconds, and the assertions below then fail if
        // nothing was deleted.
        new DelMsgByItemIdOperatorIdUseCase(repo, "c1", "teacher1", 8, null).execute(new TestSubscriber<Object>());
        long end = System.currentTimeMillis() + 5000;
        while (DataDbInit.getInstance().getPushMsgModelDao().count() == 2 && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        List<PushMsgModel> left = DataDbInit.getInstance().getPushMsgModelDao().loadAll();
        // Exactly one row survives, and it is teacher2's, so the deletion matched item id and
        // operator id together.
        assertEquals(1, left.size());
        assertEquals("teacher2", left.get(0).getOperator_id());
    }
}
