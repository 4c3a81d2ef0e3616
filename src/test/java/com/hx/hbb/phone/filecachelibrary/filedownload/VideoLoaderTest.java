/*
 * Checks that VideoLoader copies a local file into a DiskLruCache keyed by the MD5 digest of the
 * address, and that it removes that entry again. The test reopens the same cache directory on its
 * own through open() and reads the entry back byte by byte with read(). It therefore checks what
 * is stored on disk rather than what the loader reports.
 */
package com.hx.hbb.phone.filecachelibrary.filedownload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.hx.hbb.phone.filecachelibrary.utils.DiskLruCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class VideoLoaderTest {

    /** MD5 of "abc": the cache key of the address "abc". */
    private static final String KEY_OF_ABC = "900150983cd24fb0d6963f7d28e17f72";

    @Test
    public void cachedFileIsStoredUnderTheAddressDigestAndRemoved() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File source = new File(context.getCacheDir(), "source.mp4");
        FileOutputStream os = new FileOutputStream(source);
        os.write("video-bytes".getBytes());
        os.close();
        VideoLoader loader = new VideoLoader(context);

        loader.putFileToCache("abc", source.getPath());
        assertEquals("video-bytes", read(KEY_OF_ABC));

        // Removal goes by the address, not the key; the loader turns "abc" into the same digest
        // used to store it.
        loader.remove(false, "abc");
        assertNull(open().get(KEY_OF_ABC));
    }

    private DiskLruCache open() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The directory name must match the one the loader uses, or no entry would be found; 1024
        // * 1024 sets a one MiB size limit.
        return DiskLruCache.open(CacheFileUtils.getDiskCacheDir(context, "video_cache_dir"), 1, 1, 1024 * 1024);
    }

    private String read(String key) throws Exception {
        DiskLruCache.Snapshot snapshot = open().get(key);
        InputStream in = snapshot.getInputStream(0);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int b;
        // read() returns -1 at the end of the stream, so every stored byte is copied before the
        // loop stops.
        while ((b = in.read()) != -1) {
            out.write(b);
        }
        // Closing the snapshot releases its stream; the cache itself stays open.
        snapshot.close();
        return out.toString();
    }
}
