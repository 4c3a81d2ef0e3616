package com.cmcc.hbb.android.phone.common_data.utils;

import android.util.Base64;

import java.nio.charset.Charset;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * DES (CBC, PKCS5 padding) of the API traffic. The first 8 bytes of the key (zero-padded when
 * shorter) are both key and IV; cipher text travels as Base64 without line breaks.
 */
public class DesUtils {
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    public static String encryptDES(String encryptString, String encryptKey) throws Exception {
        byte[] encrypted = cipher(Cipher.ENCRYPT_MODE, encryptKey).doFinal(encryptString.getBytes(UTF_8));
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }

    public static String decryptDES(String decryptString, String decryptKey) throws Exception {
        byte[] data = Base64.decode(decryptString, Base64.NO_WRAP);
        return new String(cipher(Cipher.DECRYPT_MODE, decryptKey).doFinal(data), UTF_8);
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        byte[] keyBytes = Arrays.copyOf(key.getBytes(UTF_8), 8);
        DESKeySpec keySpec = new DESKeySpec(keyBytes);
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(keySpec),
                new IvParameterSpec(keyBytes));
        return cipher;
    }
}
