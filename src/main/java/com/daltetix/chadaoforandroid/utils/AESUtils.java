/*
 * Encrypts text with AES in CBC mode with PKCS5 padding, under a key and IV fixed in the class,
 * and returns Base64 with no line breaks. One shared instance serves all callers, and each call
 * builds its own Cipher.
 */
package com.daltetix.chadaoforandroid.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * <pre>
 *     desc   : AES/CBC/PKCS5Padding 加密，结果为不换行的 Base64
 * </pre>
 */
public class AESUtils {
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    /**
     * Both the key and the IV are 16 bytes of UTF-8, which gives AES-128 and the 16-byte IV that
     * CBC requires.
     */
    private static final byte[] KEY = "tea-shop-aes-key".getBytes(StandardCharsets.UTF_8);
    private static final byte[] IV = "tea-shop-aes-iv0".getBytes(StandardCharsets.UTF_8);

    private static final AESUtils INSTANCE = new AESUtils();

    public static AESUtils getInstance() {
        return INSTANCE;
    }

    private Cipher cipher(int mode) throws Exception {
        // A Cipher holds state between calls, so making a new one per call lets callers on
        // different threads share the singleton.
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
        return cipher;
    }

    public String encrypt(String content) {
        try {
            // Padding rounds up to whole 16-byte blocks. A 5-byte input gives 16 bytes, which
            // become 24 Base64 characters. A 16-byte input gets a full extra block: 32 bytes, 44
            // characters. Any failure, including null content, is rethrown as
            // IllegalStateException.
            byte[] encrypted = cipher(Cipher.ENCRYPT_MODE).doFinal(content.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
