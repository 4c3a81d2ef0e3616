/*
 * Checks HomeContactBookRepoImpl against a local BackendServer, using a token issued for one
 * parent and the parent role. The test asks for a day without a card, then reads another day's
 * card and replies to it through parentReplay. It reads the card again to see the stored reply,
 * then replies a second time. Reads and replies share the server's state, so this order is what
 * proves that a reply shows up on the next read and that a second reply is refused.
 */
package com.telvavex.hbb.data.homecontactbook.repository.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.app.Application;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.envconfigs.constant.EnvUrlConstants;
import com.telvavex.hbb.data.homecontactbook.requestentity.SendReplyParams;
import com.telvavex.hbb.data.homecontactbook.responseentity.HomeContactBookStudentEntity;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.yunshangyun.parents.host.Phone;

import standin.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomeContactBookRepoImplTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Phone.serverOnFreePort();
        server.start();
        GlobalConstants.client_role = "1";
        GlobalConstants.access_token = server.store().issueToken("5a1000000000000000000001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A day without a card is no error (null), and a card is answered once, then kept. */
    @Test
    public void aDayWithoutCardIsNullAndACardIsAnsweredOnce() {
        HomeContactBookRepoImpl repo = new HomeContactBookRepoImpl();
        // A day without a card yields null as a value, not an error.
        assertNull(repo.getParentDetailCard("2017-07-15").toBlocking().first());

        HomeContactBookStudentEntity card =
                (HomeContactBookStudentEntity) repo.getParentDetailCard("2017-07-14").toBlocking().first();
        SendReplyParams reply = new SendReplyParams();
        // The reply is addressed by the _id of the card just read.
        reply.set_id(card.get_id());
        reply.setContent("Thank you!");
        assertEquals(Boolean.TRUE, repo.parentReplay(reply).toBlocking().first());
        card = (HomeContactBookStudentEntity) repo.getParentDetailCard("2017-07-14").toBlocking().first();
        assertEquals("Thank you!", card.getParent_comment());
        try {
            // The second reply must end in an error, which toBlocking rethrows as a
            // RuntimeException.
            repo.parentReplay(reply).toBlocking().first();
            fail("a card already answered must be refused");
        } catch (RuntimeException expected) {
        }
    }
}
