/*
 * Checks that the compressed paths doCompress hands to onSuccess follow the order of the sources.
 * A readable JPEG yields a decodable file that keeps its 400 pixel width, and a path that cannot
 * be decoded gets BAD_IMG_NAME_PREFIX in its slot. A second call shows that a source list that is
 * not an ArrayList still comes back to onSuccess as the source list. The AsyncTask executor is
 * replaced so background work runs inline, and idling the main looper delivers the callbacks.
 * tearDown resets the executor override for other tests.
 */
package com.telvavex.hbb.android.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.Executor;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CompressImageUtilsTest {

    @After
    public void tearDown() {
        ShadowPausedAsyncTask.reset();
    }

    @Test
    public void resultsFollowSourceOrderAndUndecodableSourceIsMarked() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A 400 by 300 red JPEG in the cache dir. The assertion below expects its width of 400 to
        // survive compression.
        File source = new File(context.getCacheDir(), "source.jpg");
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        FileOutputStream out = new FileOutputStream(source);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        // Runs each task on the calling thread, so the background work finishes inside doCompress
        // and only work posted to the main looper remains.
        ShadowPausedAsyncTask.overrideExecutor(new Executor() {
            @Override
            public void execute(Runnable command) {
                command.run();
            }
        });

        final ArrayList<String> result = new ArrayList<>();
        // The second path does not exist, so decoding it fails and its result slot must carry the
        // marker.
        ArrayList<String> sources = new ArrayList<>(Arrays.asList(source.getPath(), "/no/such/image.jpg"));
        new CompressImageUtils(context).doCompress(sources, new CompressImageUtils.OnCompressListener() {
            @Override
            public void onSuccess(ArrayList<String> sourceImgs, ArrayList<String> compressImgs) {
                result.addAll(compressImgs);
            }

            @Override
            public void onFail() {
            }

            @Override
            public void onProgress(int index, int total) {
            }
        });
        // Runs the callbacks queued on the main looper. The result list stays empty until this
        // point.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, result.size());
        Bitmap compressed = BitmapFactory.decodeFile(result.get(0));
        assertNotNull(compressed);
        assertEquals(400, compressed.getWidth());
        // The failed source is marked by the bare prefix at index 1, which keeps the result the
        // same length as the sources.
        assertEquals(CompressImageUtils.BAD_IMG_NAME_PREFIX, result.get(1));

        // a list that is no ArrayList comes back as the sources too
        final ArrayList<String> handedBack = new ArrayList<>();
        // Collections.singletonList is not an ArrayList, yet onSuccess must still receive the same
        // paths as sourceImgs.
        new CompressImageUtils(context).doCompress(Collections.singletonList(source.getPath()), new CompressImageUtils.OnCompressListener() {
            @Override
            public void onSuccess(ArrayList<String> sourceImgs, ArrayList<String> compressImgs) {
                handedBack.addAll(sourceImgs);
            }

            @Override
            public void onFail() {
            }

            @Override
            public void onProgress(int index, int total) {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList(source.getPath()), handedBack);
    }
}
