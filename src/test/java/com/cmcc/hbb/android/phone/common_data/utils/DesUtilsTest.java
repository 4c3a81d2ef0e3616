/*
 * Encrypts a JSON text that contains non-ASCII characters. The test checks that the ciphertext no
 * longer shows the field name, that the same key brings back the exact text, and that another key
 * does not.
 */
package com.cmcc.hbb.android.phone.common_data.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DesUtilsTest {

    @Test
    public void encryptedTextDecryptsOnlyWithTheSameKey() throws Exception {
        String plain = "{\"username\":\"13800000000\",\"password\":\"密码1\"}";

        String cipher = DesUtils.encryptDES(plain, "key12345");

        assertFalse(cipher.contains("username"));
        assertEquals(plain, DesUtils.decryptDES(cipher, "key12345"));
        String other;
        // With a wrong key, decryption may throw or may return garbage. The catch turns a throw
        // into null, so assertNotEquals covers both outcomes.
        try {
            other = DesUtils.decryptDES(cipher, "otherkey");
        } catch (Exception e) {
            other = null;
        }
        assertNotEquals(plain, other);
    }
}
