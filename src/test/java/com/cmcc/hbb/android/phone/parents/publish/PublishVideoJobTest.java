/*
 * Walks the video publishing flow end to end. A logged-in parent opens the publish popup on the
 * home tab and picks 小视频. The recorder's intent leads to the publish screen, whose title-bar
 * publish action queues PublishService work that the test runs by hand. The backend's store is
 * then checked for the posted moment, its Qiniu file record, the bytes served under that key, the
 * cover's upload size and the moment's place at the end of the home feed.
 */
package com.cmcc.hbb.android.phone.parents.publish;

import static com.yunshangyun.parents.host.Phone.logIn;
import static com.yunshangyun.parents.host.Phone.next;
import static com.yunshangyun.parents.host.Phone.tap;
import static com.yunshangyun.parents.host.Phone.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.cmcc.hbb.android.phone.envconfigs.constant.EnvUrlConstants;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.main.activity.MainActivity;
import com.cmcc.hbb.android.phone.parents.main.fragment.HomeFragment;
import com.cmcc.hbb.android.phone.parents.publish.service.PublishService;
import com.google.gson.JsonObject;
import com.yunshangyun.parents.host.Phone;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import mabeijianxi.camera.MediaRecorderActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import standin.BackendServer;

/**
 * Publishing a small video from the home tab's publish entry: the recorder's video and cover are
 * uploaded (the cover to the picture store, the video to the Qiniu cloud with a token the server
 * gave) and the moment that holds both is posted and served in the home feed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w360dp-h2400dp")
public class PublishVideoJobTest {

    /**
     * Started in setUp and stopped in tearDown; its store() holds what the app posted.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Phone.startWithServer();
        // Camera and microphone permissions are granted up front, before the recorder screen is
        // built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aRecordedVideoIsUploadedWithItsCoverAndPosted() throws Exception {
        logIn();
        // The controller is kept so the main screen can later be paused, stopped and destroyed.
        ActivityController<MainActivity> mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainScreen.get();
        View home = null;
        // Keeps the view of the last HomeFragment among the attached fragments; if there is none,
        // home stays null and the click below fails.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            home = fragment instanceof HomeFragment ? fragment.getView() : home;
        }
        home.findViewById(R.id.ivPublish).performClick();
        // The publish entry opens a popup window, and the 小视频 option in its content leads on to
        // the recorder.
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "小视频");
        Intent recorder = next(main);
        // The home list is left: it would show the post between its upload and its sending, whose
        // local cover the upload has already cleared (an unsent video with no cover to draw).
        mainScreen.pause().stop().destroy();
        Robolectric.buildActivity(MediaRecorderActivity.class, recorder).setup();
        Intent recorded = next(main);
        // The video bytes and cover size are read now, before publishing, so they can be compared
        // with what the server received; the cover path comes from video_screenshot.
        byte[] video = Files.readAllBytes(new File(recorded.getStringExtra("video_uri")).toPath());
        long coverSize = new File(recorded.getStringExtra("video_screenshot")).length();

        // The publish screen's class is taken from the recorded intent's component rather than
        // named here.
        Activity publish = Robolectric.buildActivity(Class.forName(recorded.getComponent().getClassName()).asSubclass(Activity.class), recorded).setup().get();
        ((EditText) publish.findViewById(R.id.et_publish)).setText("Our first video");
        tap(publish.findViewById(R.id.titleBar), publish.getString(R.string.action_common_publish));
        // Robolectric only records started services; each queued intent is popped and run through
        // PublishService's onCreate and onStartCommand until the queue is empty, so intents queued
        // while one is running are handled too.
        Intent service;
        while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            Robolectric.buildService(PublishService.class, service).create().startCommand(0, 1);
        }

        until(() -> server.store().find("moments", "content", "Our first video") != null);
        JsonObject posted = server.store().find("moments", "content", "Our first video");
        assertEquals(1, posted.get("resource_type").getAsInt());
        // The moment's video_url is the key of the Qiniu file record, which must carry
        // function_key hemujia.
        JsonObject kept = server.store().find("qiniu_files", "key", posted.getAsJsonObject("video").get("video_url").getAsString());
        assertEquals("hemujia", kept.get("function_key").getAsString());
        // The uploaded bytes are fetched back from the Qiniu file endpoint under that key and must
        // match the recorded file exactly.
        assertArrayEquals(video, download(EnvUrlConstants.QINIU_FILEURL_ENDPOINT + File.separator + kept.get("key").getAsString()));
        // cover_url holds the md5 under which uploaded_files recorded the cover, and the recorded
        // size must equal the local cover's size.
        assertEquals(coverSize,
                server.store().find("uploaded_files", "md5", posted.getAsJsonObject("video").get("cover_url").getAsString()).get("size").getAsLong());
        // The posted moment must be the last entry of home_feed, matched by business_id.
        assertEquals(posted.get("moment_id").getAsString(), server.store().list("home_feed").get(server.store().list("home_feed").size() - 1)
                .getAsJsonObject().get("business_id").getAsString());
    }

    /**
     * Reads the whole response into memory in 8 KB chunks; read returns -1 at the end, which stops
     * the loop, and try-with-resources closes the stream even if reading throws.
     */
    private static byte[] download(String address) throws Exception {
        try (InputStream in = new URL(address).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
