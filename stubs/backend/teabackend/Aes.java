// Stand-in backend (tests and local runs only): the app's AES scheme (utils.AESUtils), server side.
package teabackend;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** AES/CBC/PKCS5Padding, key "tea-shop-aes-key", IV "tea-shop-aes-iv0", Base64 text. */
public final class Aes {
    private static final byte[] KEY = "tea-shop-aes-key".getBytes(StandardCharsets.UTF_8);
    private static final byte[] IV = "tea-shop-aes-iv0".getBytes(StandardCharsets.UTF_8);

    private Aes() {
    }

    private static Cipher cipher(int mode) throws Exception {
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(mode, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
        return c;
    }

    public static String encrypt(String plain) {
        try {
            return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The plain text, or null when the value is not a text this scheme encrypted. */
    public static String decrypt(String text) {
        try {
            byte[] raw = Base64.getDecoder().decode(text.trim());
            return new String(cipher(Cipher.DECRYPT_MODE).doFinal(raw), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
