/*
 * Tests the album round trip. selectAlbumPhoto starts the album for result from a plain activity,
 * with one path as the current pick. The test replays that intent into AlbumMediaActivity, toggles
 * grid items, and reads the result extras. PhotosProvider supplies the photo rows. setUp makes the
 * Rx io and main-thread schedulers immediate, so loading finishes inside setup(). tearDown resets
 * those hooks.
 */
package com.cmcc.hbb.android.phone.commonalbum.album;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.GridView;

import com.cmcc.hbb.android.phone.parents.R;
import com.facebook.drawee.backends.pipeline.Fresco;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import rx.Scheduler;
import rx.android.plugins.RxAndroidPlugins;
import rx.android.plugins.RxAndroidSchedulersHook;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PublishActionUtilsTest {

    /** The device's photos, newest first, as the media store lists them. */
    public static class PhotosProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[] { MediaStore.Images.Media.DATA });
            for (String path : new String[] { "/sdcard/DCIM/c.jpg", "/sdcard/DCIM/b.jpg", "/sdcard/DCIM/a.jpg" }) {
                cursor.addRow(new Object[] { path });
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() {
        // The io scheduler is replaced with immediate, so background loading runs on the calling
        // thread and needs no waiting.
        RxJavaHooks.setOnIOScheduler(new Func1<Scheduler, Scheduler>() {
            @Override
            public Scheduler call(Scheduler scheduler) {
                return Schedulers.immediate();
            }
        });
        // The plugin is reset before registering because RxAndroidPlugins refuses a second
        // schedulers hook while one is already registered.
        RxAndroidPlugins.getInstance().reset();
        RxAndroidPlugins.getInstance().registerSchedulersHook(new RxAndroidSchedulersHook() {
            @Override
            public Scheduler getMainThreadScheduler() {
                return Schedulers.immediate();
            }
        });
        // AndroidSchedulers is reset after registering, so its main-thread scheduler is taken from
        // the hook just installed.
        AndroidSchedulers.reset();
        // The guard keeps repeated setUp runs in one process from initialising Fresco again.
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(RuntimeEnvironment.getApplication());
        }
        // The provider is registered under the "media" authority that MediaStore URIs use, so
        // image queries reach PhotosProvider.
        Robolectric.setupContentProvider(PhotosProvider.class, "media");
        // The permission is granted up front, so the album activity finds it already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        // All three hooks are undone, so later tests get the normal schedulers back.
        RxJavaHooks.reset();
        RxAndroidPlugins.getInstance().reset();
        AndroidSchedulers.reset();
    }

    /**
     * The publish screen opens the album with its current pictures checked: the album returns
     * the photos checked anew in "output_list" and the current ones unchecked in
     * "request_output_removed".
     */
    @Test
    public void theAlbumReturnsTheNewPhotosAndTheUncheckedCurrentOnes() {
        Activity publish = Robolectric.buildActivity(Activity.class).setup().get();
        // b.jpg is passed as the photo already on the publish screen, so the album should open
        // with it checked.
        PublishActionUtils.selectAlbumPhoto(publish, new ArrayList<>(Arrays.asList("/sdcard/DCIM/b.jpg")), 50);
        // The album is not launched here; its intent is taken from the shadow and replayed below.
        Intent albumIntent = shadowOf(publish).getNextStartedActivityForResult().intent;

        ActivityController<AlbumMediaActivity> controller = Robolectric.buildActivity(AlbumMediaActivity.class, albumIntent).setup();
        AlbumMediaActivity album = controller.get();
        GridView grid = (GridView) album.findViewById(R.id.libs_album_grid);
        // Three grid items, one for each row from PhotosProvider.
        assertEquals(3, grid.getAdapter().getCount());
        // Grid positions follow the provider order: 0 is c, 1 is b, 2 is a.
        grid.performItemClick(null, 2, 2);   // a.jpg checked
        // b.jpg starts checked because it is the current pick, so clicking it unchecks it.
        grid.performItemClick(null, 1, 1);   // b.jpg, current, unchecked
        grid.performItemClick(null, 0, 0);   // c.jpg checked
        album.findViewById(R.id.libs_album_done).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(album).getResultCode());
        Intent result = shadowOf(album).getResultIntent();
        // output_list holds only the newly checked photos; b.jpg does not appear in it.
        assertEquals(Arrays.asList("/sdcard/DCIM/a.jpg", "/sdcard/DCIM/c.jpg"), result.getStringArrayListExtra("output_list"));
        assertEquals(Arrays.asList("/sdcard/DCIM/b.jpg"), result.getStringArrayListExtra("request_output_removed"));
    }
}
