/*
 * Checks that saveImageToGallery sends ACTION_MEDIA_SCANNER_SCAN_FILE only after a picture file is
 * actually written. With external storage mounted, a plain file is first put where the app's
 * folder goes, so the first save cannot write and must broadcast nothing. Once that file is
 * deleted, the second save writes its file under external storage and exactly one scan broadcast
 * is recorded.
 */
package com.telvavex.hbb.android.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocalImageManagerTest {

    @Test
    public void theGalleryIsToldOfAPictureOnlyOnceItIsSaved() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Reports external storage as mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File folder = new File(Environment.getExternalStorageDirectory(), LocalImageManager.APP_NAME);
        assertTrue(folder.createNewFile()); // a file where the folder should be: nothing can be saved
        Bitmap picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);

        LocalImageManager.saveImageToGallery(app, picture, "first");
        assertEquals(0, scans(app).size());

        assertTrue(folder.delete());
        LocalImageManager.saveImageToGallery(app, picture, "second");
        // The expected path joins SAVE_PATH, APP_NAME, "_second" and IMAGE_POSTFIX directly onto
        // the storage directory, matching the name passed to the second save.
        File saved = new File(Environment.getExternalStorageDirectory() + LocalImageManager.SAVE_PATH
                + LocalImageManager.APP_NAME + "_second" + LocalImageManager.IMAGE_POSTFIX);
        assertTrue(saved.exists());
        // Still one in total: the failed first save added no scan and the second added exactly
        // one.
        assertEquals(1, scans(app).size());
    }

    /**
     * Keeps only the media-scan broadcasts out of everything the shadow application recorded, so
     * other broadcasts cannot change the counts.
     */
    private static List<Intent> scans(Application app) {
        List<Intent> scans = new ArrayList<>();
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if (Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(intent.getAction())) {
                scans.add(intent);
            }
        }
        return scans;
    }
}
