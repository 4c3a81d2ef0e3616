/*
 * Drives the class-moment screens and PublishService under Robolectric against a BackendServer
 * started per test. Each test checks the server's store for the effect of every tap. setUp starts
 * the server, grants external storage writing and logs in, and tearDown stops whichever server
 * field is current. Published posts run through PublishService: runServices builds and starts
 * every service intent the app has queued. Failed posts reach the upload manager through the
 * sticky UploadProgressEvent on EventBus. Helpers find feed rows by their text, press their
 * buttons only when enabled, create JPEG files on the device and look moments up in the store.
 */
package com.cmcc.hbb.android.phone.parents.classmoment;

import static com.yunshangyun.parents.host.Phone.find;
import static com.yunshangyun.parents.host.Phone.logIn;
import static com.yunshangyun.parents.host.Phone.startWithServer;
import static com.yunshangyun.parents.host.Phone.tap;
import static com.yunshangyun.parents.host.Phone.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.commonalbum.imagepreview.BigImagePreviewActivity;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.classmoment.view.activity.ClassGroupInfoActivity;
import com.cmcc.hbb.android.phone.parents.classmoment.view.activity.ClassMomentActivity;
import com.cmcc.hbb.android.phone.parents.classmoment.view.activity.UploadMangerActivity;
import com.cmcc.hbb.android.phone.parents.publish.service.PublishService;
import com.cmcc.hbb.android.phone.parents.publish.view.activity.PublishActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telvavex.hbb.data.classmoment.event.UploadProgressEvent;
import com.telvavex.hbb.data.DataDbInit;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.BackendServer;

/**
 * The class-moment jobs through the app's screens, logged in as the seeded parent, against the
 * stand-in server on a free port: the feed, a moment's detail, publishing pictures, the upload
 * manager and saving a previewed picture.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h2000dp")
@LazyApplication(LazyLoad.ON)
public class ClassMomentJobsTest {

    /**
     * The logged-in parent's id; the server records it as the liker's user_id.
     */
    private static final String CHILD_ID = "5a2000000000000000000001";

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = startWithServer();
        // Granted before logIn, so that saving a previewed picture may write to external storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        logIn();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Like (the own moment and a teacher's), comment, delete the comment, confirm a notice, share,
     * delete the own moment, with the moments as the server gives them: the server keeps each.
     */
    @Test
    public void theFeedLikesCommentsConfirmsAndDeletes() throws Exception {
        Activity feed = Robolectric.buildActivity(ClassMomentActivity.class).setup().get();
        until(() -> row(feed, "First drawing at home") != null);

        // press fails the test if the like button is disabled, so a like that the row does not
        // allow cannot pass unnoticed.
        press(row(feed, "First drawing at home"), R.id.zan);
        until(() -> moment("moment3").getAsJsonArray("thumbups").size() == 1);
        assertEquals(CHILD_ID, moment("moment3").getAsJsonArray("thumbups").get(0).getAsJsonObject().get("user_id").getAsString());

        press(row(feed, "Spring outing in the park"), R.id.zan);
        // The teacher's moment is expected at 2 likes after one tap, so it already holds one like
        // from the seed.
        until(() -> moment("moment1").getAsJsonArray("thumbups").size() == 2);

        // The comment button opens the feed's comment field, which is filled and sent next.
        press(row(feed, "First drawing at home"), R.id.ivComment);
        ((EditText) feed.findViewById(R.id.etComment)).setText("Lovely picture");
        feed.findViewById(R.id.tvSendComment).performClick();
        until(() -> moment("moment3").getAsJsonArray("comments").size() == 1);
        // The row shows the comment as the creator's display name, a full-width colon and the
        // text.
        until(() -> find(feed.getWindow().getDecorView(), "王小明：Lovely picture") != null);
        // Tapping the parent's own comment opens a delete dialog; confirming it empties the
        // moment's comments on the server.
        tap(feed.getWindow().getDecorView(), "王小明：Lovely picture");
        tap(ShadowDialog.getLatestDialog(), feed.getString(R.string.action_common_ok));
        until(() -> moment("moment3").getAsJsonArray("comments").size() == 0);

        row(feed, "The parents' meeting is on Friday at 17:00").findViewById(R.id.notice_done).performClick();
        until(() -> moment("moment2").getAsJsonArray("receipts").size() == 1);

        press(row(feed, "Spring outing in the park"), R.id.ivShare);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        // The owner's delete control is only clicked, not pressed, so its enabled state is not
        // checked here.
        row(feed, "First drawing at home").findViewById(R.id.classgroup_item_is_owner).performClick();
        tap(ShadowDialog.getLatestDialog(), feed.getString(R.string.action_common_ok));
        until(() -> moment("moment3") == null && row(feed, "First drawing at home") == null);
    }

    /** A moment's detail shows it and its likers; a like is kept; the owner deletes an own moment. */
    @Test
    public void theDetailShowsLikersLikesAndTheOwnerDeletes() throws Exception {
        // showActivity only starts an intent. The test then builds the detail activity from that
        // captured intent, so the moment id travels as the app sends it.
        ClassGroupInfoActivity.showActivity(RuntimeEnvironment.getApplication(), "moment1");
        Activity detail = Robolectric.buildActivity(ClassGroupInfoActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        until(() -> find(detail.getWindow().getDecorView(), "Spring outing in the park") != null);
        assertNotNull(find(detail.getWindow().getDecorView(), "Tom"));
        // The delete control is hidden on a moment the parent does not own.
        assertEquals(View.GONE, detail.findViewById(R.id.delete).getVisibility());
        detail.findViewById(R.id.like).performClick();
        until(() -> moment("moment1").getAsJsonArray("thumbups").size() == 2);

        ClassGroupInfoActivity.showActivity(RuntimeEnvironment.getApplication(), "moment3");
        Activity own = Robolectric.buildActivity(ClassGroupInfoActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        until(() -> find(own.getWindow().getDecorView(), "First drawing at home") != null);
        own.findViewById(R.id.delete).performClick();
        tap(ShadowDialog.getLatestDialog(), own.getString(R.string.action_common_ok));
        // Deleting the parent's own moment removes it from the store and closes the detail screen.
        until(() -> moment("moment3") == null && own.isFinishing());
    }

    /** A moment's detail shows its comments. */
    @Test
    public void theDetailShowsTheComments() throws Exception {
        JsonObject comment = new JsonObject();
        comment.addProperty("_id", "comment1");
        comment.addProperty("moment_id", "moment2");
        comment.addProperty("content", "We will be there");
        comment.addProperty("creator_id", "student2");
        comment.addProperty("creator_display_name", "Tom");
        comment.addProperty("created_at", System.currentTimeMillis());
        // Adds the comment straight into the stored moment's comments array, so the detail must
        // fetch it from the server.
        moment("moment2").getAsJsonArray("comments").add(comment);

        ClassGroupInfoActivity.showActivity(RuntimeEnvironment.getApplication(), "moment2");
        Activity detail = Robolectric.buildActivity(ClassGroupInfoActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        until(() -> find(detail.getWindow().getDecorView(), "The parents' meeting is on Friday at 17:00") != null);
        until(() -> find(detail.getWindow().getDecorView(), "We will be there") != null);
    }

    /** A moment the feed has kept on the phone still opens in its detail. */
    @Test
    public void aMomentKeptFromTheFeedOpensInItsDetail() throws Exception {
        // Opening the feed first lets it store moment1 on the phone before the detail screen asks
        // for it.
        Activity feed = Robolectric.buildActivity(ClassMomentActivity.class).setup().get();
        until(() -> row(feed, "Spring outing in the park") != null);

        ClassGroupInfoActivity.showActivity(RuntimeEnvironment.getApplication(), "moment1");
        Activity detail = Robolectric.buildActivity(ClassGroupInfoActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        until(() -> find(detail.getWindow().getDecorView(), "Spring outing in the park") != null);
    }

    /**
     * Pictures from the album and text: the service uploads the pictures to the server and the
     * moment is in the class feed and the child's timeline; a post with no picture is refused.
     */
    @Test
    public void publishedPicturesAreUploadedAndTheMomentIsListed() throws Exception {
        PublishActivity publish = Robolectric.buildActivity(PublishActivity.class,
                new Intent().putExtra("publish_type", 1)).setup().get();
        // Sending with no picture is refused with a toast, and nothing is published.
        publish.findViewById(R.id.right_layout).performClick();
        assertEquals(publish.getString(R.string.hint_select_one_image), ShadowToast.getTextOfLatestToast());

        Intent picked = new Intent().putStringArrayListExtra("output_list",
                new ArrayList<>(Arrays.asList(picture("a.jpg"), picture("b.jpg"))));
        // Delivers the picked paths as the picker's result, with request code 22 and the
        // output_list extra.
        publish.onActivityResult(22, Activity.RESULT_OK, picked);
        ((EditText) publish.findViewById(R.id.et_publish)).setText("Our class trip");
        publish.findViewById(R.id.right_layout).performClick();
        // Sending with pictures shows a dialog; continuing lets the screen close while the upload
        // goes on in the service.
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        tap(ShadowDialog.getLatestDialog(), publish.getString(R.string.action_upload_continue));
        until(publish::isFinishing);

        // The service the activity started only runs once runServices builds it.
        runServices();
        until(() -> moment("Our class trip", "content") != null);
        JsonObject moment = moment("Our class trip", "content");
        assertEquals(2, moment.getAsJsonArray("images").size());
        for (JsonElement image : moment.getAsJsonArray("images")) {
            // Each stored image value must match the md5 of a file the server received.
            assertNotNull(server.store().find("uploaded_files", "md5", image.getAsString()));
        }
        // The same moment_id must also appear in the child's timeline and at least once in the
        // home feed.
        assertNotNull(server.store().find("growup_timeline", "_id", moment.get("moment_id").getAsString()));
        assertTrue(server.store().findAll("home_feed", "business_id", moment.get("moment_id").getAsString()).size() > 0);
    }

    /** The publishing service stops itself once the post it was started for is sent. */
    @Test
    public void thePublishServiceStopsOnceItsPostIsSent() throws Exception {
        // Builds the service directly from its intent and starts it once, so its own stop can be
        // observed.
        PublishService service = Robolectric.buildService(PublishService.class, PublishService.newIntent(
                RuntimeEnvironment.getApplication(), 2, "Sent and done", "1",
                new ArrayList<>(Collections.singletonList(picture("a.jpg"))),
                new ArrayList<>(Collections.singletonList(picture("a.jpg"))))).create().startCommand(0, 1).get();
        until(() -> moment("Sent and done", "content") != null);
        until(() -> shadowOf(service).isStoppedBySelf());
    }

    /** With the server down a post fails and is listed as failed; re-upload sends it, delete drops it. */
    @Test
    public void theUploadManagerReuploadsAFailedPostAndDeletesOne() throws Exception {
        // With the server down, the post's upload fails and the manager lists it under the failed
        // title.
        server.stop();
        Activity manager = managerOfFailed("While offline");
        assertNotNull(find(manager.getWindow().getDecorView(), manager.getString(R.string.list_title_upload_fail)));
        // Restarts on the same port with the same store, so the app's base URL stays valid and the
        // seed is kept.
        server = new BackendServer(server.port(), server.store());
        standin.Endpoints.registerAll(server);
        server.start();
        tap(manager.getWindow().getDecorView(), manager.getString(R.string.action_titlebar_reupload_all));
        tap(ShadowDialog.getLatestDialog(), manager.getString(R.string.action_upload_continue));
        until(() -> moment("While offline", "content") != null);
        // Re-uploading succeeds and clears the cached post from the local database.
        until(() -> DataDbInit.getInstance().getDataProcessCacheModelDao().count() == 0);

        server.stop();
        Activity again = managerOfFailed("Never sent");
        // Deleting the failed post confirms through a dialog, empties the local cache and takes
        // the row off the list.
        again.findViewById(R.id.tvDelete).performClick();
        tap(ShadowDialog.getLatestDialog(), again.getString(R.string.btn_ok));
        until(() -> DataDbInit.getInstance().getDataProcessCacheModelDao().count() == 0);
        // the list is laid out again at the next frame
        until(() -> {
            // Each poll advances the main looper by 16 ms, letting the list lay itself out again
            // before the row is searched for.
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            return find(again.findViewById(R.id.recyclerView), "Never sent") == null;
        });
    }

    /** A previewed picture is saved into the device's Pictures folder. */
    @Test
    public void aPreviewedPictureIsSavedToPictures() throws Exception {
        // Starts the preview on the first of two pictures.
        BigImagePreviewActivity.start(RuntimeEnvironment.getApplication(),
                new ArrayList<>(Arrays.asList(picture("a.jpg"), picture("b.jpg"))), null, 0);
        Activity preview = Robolectric.buildActivity(BigImagePreviewActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        ((android.support.v4.view.ViewPager) preview.findViewById(R.id.libs_preview_pager)).setCurrentItem(1);
        // Paging to the second picture shows the index 2/2, so the save that follows writes b.jpg.
        assertEquals("2/2", ((TextView) preview.findViewById(R.id.libs_preview_index)).getText().toString());
        preview.findViewById(R.id.libs_preview_save).performClick();
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        until(() -> pictures.listFiles() != null && pictures.listFiles().length == 1);
        // The saved file must have the same byte length as b.jpg. This only holds when the
        // Pictures folder starts out empty.
        assertEquals(new File(picture("b.jpg")).length(), pictures.listFiles()[0].length());
    }

    // ---- helpers

    /** A class post that fails, in the upload manager as the home feed's banner opens it. */
    private Activity managerOfFailed(String text) throws Exception {
        // Clears any sticky event left from an earlier post, so the wait below sees only this
        // post's progress.
        EventBus.getDefault().removeAllStickyEvents();
        publishInBackground(text);
        // Waits until the sticky UploadProgressEvent reports uploadStatus 5 for this post.
        until(() -> EventBus.getDefault().getStickyEvent(UploadProgressEvent.class) != null
                && EventBus.getDefault().getStickyEvent(UploadProgressEvent.class).uploadStatus == 5);
        // The manager intent takes the events as a JSON list, so the single sticky event is
        // wrapped in a one-element list and serialized with Gson.
        String list = new com.google.gson.Gson().toJson(Collections.singletonList(
                EventBus.getDefault().getStickyEvent(UploadProgressEvent.class)));
        Activity manager = Robolectric.buildActivity(UploadMangerActivity.class,
                UploadMangerActivity.getIntent(RuntimeEnvironment.getApplication(), 2, list)).setup().get();
        until(() -> find(manager.getWindow().getDecorView(), text) != null);
        return manager;
    }

    private void publishInBackground(String text) throws Exception {
        // The intent carries type 2, the text, "1" and the same one-picture list twice. After it
        // is queued, runServices runs it.
        RuntimeEnvironment.getApplication().startService(PublishService.newIntent(RuntimeEnvironment.getApplication(), 2,
                text, "1", new ArrayList<>(Collections.singletonList(picture("a.jpg"))),
                new ArrayList<>(Collections.singletonList(picture("a.jpg")))));
        runServices();
    }

    private static void runServices() throws Exception {
        // Keeps taking queued service intents until none is left. Intents queued while a service
        // runs are therefore started too.
        Intent service;
        while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            Robolectric.buildService(PublishService.class, service).create().startCommand(0, 1);
        }
    }

    /** A picture file on the device. */
    private static String picture(String name) throws Exception {
        // Files live in the app's external files dir and are created only when absent, so later
        // calls and later tests reuse the same bytes.
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
        if (!file.exists()) {
            Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
            // The fill colour comes from the name's hash with the alpha byte forced to opaque, so
            // a.jpg and b.jpg get different colours.
            bitmap.eraseColor(name.hashCode() | 0xff000000);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        return file.getAbsolutePath();
    }

    private JsonObject moment(String id) {
        // Looks a moment up in the server's store by moment_id; returns null once it has been
        // deleted.
        return server.store().find("moments", "moment_id", id);
    }

    private JsonObject moment(String value, String field) {
        // Looks a moment up by any field, such as its content text.
        return server.store().find("moments", field, value);
    }

    /** Taps a row's button as a finger does: a disabled one fails the test. */
    private static void press(View row, int id) {
        View button = row.findViewById(id);
        assertTrue("a disabled button", button.isEnabled());
        button.performClick();
    }

    /** The feed row showing text, or null. */
    private static View row(Activity feed, String text) {
        // Searches only the feed's RecyclerView, then climbs from the view showing the text to the
        // list's direct child. If the text is not shown, it returns null.
        View shown = find(feed.findViewById(R.id.recyclerView), text);
        while (shown != null && !(shown.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            shown = (View) shown.getParent();
        }
        return shown;
    }
}
