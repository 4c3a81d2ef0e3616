/*
 * Checks that CacheFileUtils stores a stream as a file under a name and finds it again by that
 * name. Once ten files exist, writing an eleventh drops the file with the oldest modification
 * time, so the count stays at ten.
 */
package com.hx.hbb.phone.filecachelibrary.filedownload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.io.File;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CacheFileUtilsTest {

    @Test
    public void storedVideoIsFoundAndTheOldestGoesPastTen() {
        Context context = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 10; i++) {
            String path = CacheFileUtils.createFileByInputStream(context,
                    new ByteArrayInputStream(new byte[]{(byte) i}), "v" + i);
            assertEquals(path, CacheFileUtils.getFilePath(context, "v" + i));
            // The timestamps are one second apart, which makes v0 the oldest. The eviction order
            // then does not depend on how fast the files were written.
            new File(path).setLastModified(1000000000000L + i * 1000L);
        }

        String path = CacheFileUtils.createFileByInputStream(context,
                new ByteArrayInputStream("new".getBytes()), "v10");

        // "new" is three bytes, so the eleventh file holds the whole stream.
        assertEquals(3, new File(path).length());
        assertEquals(10, CacheFileUtils.getVideoFileCount(context));
        assertNull(CacheFileUtils.getFilePath(context, "v0"));
        assertFalse(CacheFileUtils.getFilePath(context, "v1") == null);
    }
}
