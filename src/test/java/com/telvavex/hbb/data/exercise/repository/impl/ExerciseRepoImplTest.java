/*
 * Checks that ExerciseRepoImpl fetches the promotion the server holds for a phone number. setUp
 * adds one exercise record for one phone to the server store, starts the server, and sets the
 * client role and a token issued for a parent id. A phone with a record must yield its image,
 * image type, position and link. A phone without one must end the stream in an error.
 */
package com.telvavex.hbb.data.exercise.repository.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.app.Application;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.envconfigs.constant.EnvUrlConstants;
import com.google.gson.JsonParser;
import com.telvavex.hbb.data.exercise.responseentity.ExerciseEntity;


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
public class ExerciseRepoImplTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Phone.serverOnFreePort();
        // Gson's JsonParser.parse reads leniently, so the unquoted keys and single-quoted strings
        // are accepted.
        server.store().add("exercises", new JsonParser().parse(
                "{phone:'13900000007',img:'http://127.0.0.1/fair.gif',img_type:1,position:1,url:'http://127.0.0.1/fair'}")
                .getAsJsonObject());
        server.start();
        GlobalConstants.client_role = "1";
        GlobalConstants.access_token = server.store().issueToken("p7");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void thePromotionOfThePhoneArrivesAndNoPromotionIsAnError() {
        ExerciseEntity exercise = (ExerciseEntity) new ExerciseRepoImpl("13900000007").getExerciseForNet()
                .toBlocking().first();

        assertEquals("http://127.0.0.1/fair.gif", exercise.getImg());
        assertEquals(1, exercise.getImg_type());
        assertEquals(1, exercise.getPosition());
        assertEquals("http://127.0.0.1/fair", exercise.getUrl());
        try {
            // toBlocking().first() rethrows the stream's error as a RuntimeException, which the
            // catch below expects. Reaching fail means a value arrived instead.
            new ExerciseRepoImpl("13900000001").getExerciseForNet().toBlocking().first();
            fail("a reply without data must end in an error");
        } catch (RuntimeException expected) {
        }
    }
}
