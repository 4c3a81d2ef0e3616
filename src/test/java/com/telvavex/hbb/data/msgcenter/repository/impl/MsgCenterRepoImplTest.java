/*
 * Tests MsgCenterRepoImpl over an ActiveAndroid database, msgcenter-test.db, that is initialised
 * and filled with five PushMessageModel rows before each test and disposed afterwards. The rows
 * spread over service types 7, 4 and 9 and differ in operator, time, read flag and extend. One
 * service-9 row carries JSON in extend and the other does not. The tests check per-service unread
 * counts and newest rows, a deletion keyed on item and operator, and which business rows survive
 * parsing of their extend.
 */
package com.telvavex.hbb.data.msgcenter.repository.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Configuration;
import com.telvavex.hbb.data.classmoment.entity.PushMessageModel;
import com.telvavex.hbb.domain.classmoment.models.BusinessExeciseEntity;
import com.telvavex.hbb.domain.classmoment.models.PushMessageEntity;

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
public class MsgCenterRepoImplTest {

    private final MsgCenterRepoImpl repo = new MsgCenterRepoImpl();

    @Before
    public void setUp() {
        ActiveAndroid.initialize(new Configuration.Builder(RuntimeEnvironment.getApplication())
                .setDatabaseName("msgcenter-test.db").create());
        // Service 7: a1 unread. Service 4: f1 for t1 unread and f1 for t2 read. Service 9: b1 and
        // b2, both unread.
        save("a1", 7, "t1", 1000L, 0, null);
        save("f1", 4, "t1", 2000L, 0, null);
        save("f1", 4, "t2", 3000L, 1, null);
        save("b1", 9, "t1", 4000L, 0, "{\"title\":\"Fair\",\"jump_url\":\"http://127.0.0.1/fair\"}");
        save("b2", 9, "t1", 5000L, 0, "not json");
    }

    @After
    public void tearDown() {
        ActiveAndroid.dispose();
    }

    private static void save(String itemId, int serviceType, String operatorId, long operatedAt, int readed,
            String extend) {
        PushMessageModel model = new PushMessageModel();
        model.item_id = itemId;
        model.service_type = serviceType;
        model.operator_id = operatorId;
        model.operated_at = operatedAt;
        model.is_readed = readed;
        model.extend = extend;
        model.save();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void groupsCountUnreadAndShowTheNewestPerServiceType() {
        // Slots follow service types 7, 4 and 9, then two more with no rows. Service 4 counts 1
        // because t2's row is read, and service 9 counts 2.
        assertEquals(Arrays.asList(1, 1, 2, 0, 0),
                repo.getUnreadPushMsgGroupCountByServiceType().toBlocking().first());

        List<PushMessageEntity> last = (List<PushMessageEntity>) repo.getLastGroupPushMsgByServiceType()
                .toBlocking().first();
        assertEquals("a1", last.get(0).getItem_id());
        // The newest service-4 row is t2's at 3000 even though it is read, so "newest" ignores the
        // read flag.
        assertEquals("t2", last.get(1).getOperator_id());
        assertEquals("b2", last.get(2).getItem_id());
        // A service type with no rows yields a null element in its slot, not a shorter list.
        assertNull(last.get(3));
        assertEquals(2, ((Integer) repo.getUnreadMsgCenterInfo().toBlocking().first()).intValue());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aFamilyActivityIsDeletedForOneOperatorAndBusinessRowsComeFromTheirExtend() {
        // Removes only the f1 row of operator t2, which leaves f1 for t1 as the single family
        // activity.
        assertEquals(true, repo.deleteFamilyActivityByPushId("f1", "t2").toBlocking().first());

        List<PushMessageEntity> family = (List<PushMessageEntity>) repo.getFamilyActivity().toBlocking().first();
        assertEquals(1, family.size());
        assertEquals("t1", family.get(0).getOperator_id());
        // b2's extend is "not json", so only b1 becomes a business entity, with title and jump_url
        // taken from its extend.
        List<BusinessExeciseEntity> business = (List<BusinessExeciseEntity>) repo.getBusinessExeciseActivity()
                .toBlocking().first();
        assertEquals(1, business.size());
        assertEquals("Fair", business.get(0).getTitle());
        assertEquals("http://127.0.0.1/fair", business.get(0).getJump_url());
    }
}
