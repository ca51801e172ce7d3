/*
 * Symmetric string helpers: aesEncrypt turns UTF-8 text into Base64 ciphertext and aesDecrypt
 * reverses it, both deriving the key through keySpec, so text encrypted here decrypts only with
 * the same key string.
 */
package com.dralalix.juba.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/ECB/PKCS5Padding with Base64 (NO_WRAP) text. The key is the UTF-8 bytes of the key string,
 * zero-padded or cut to 16 bytes.
 */
public class AesUtil {
    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    public static String aesDecrypt(String cipherBase64, String key) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, keySpec(key));
            byte[] plain = cipher.doFinal(Base64.decode(cipherBase64, Base64.NO_WRAP));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure, including bad Base64, a wrong key or bad padding, becomes an unchecked
            // IllegalArgumentException that callers must catch to survive bad input.
            throw new IllegalArgumentException("aes decrypt failed", e);
        }
    }

    public static String aesEncrypt(String plain, String key) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, keySpec(key));
            byte[] encrypted = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalArgumentException("aes encrypt failed", e);
        }
    }

    private static SecretKeySpec keySpec(String key) {
        // Arrays.copyOf pads with zero bytes or truncates to exactly 16, so the cipher always gets
        // an AES-128 key: a 22-byte key string keeps only its first 16 bytes.
        return new SecretKeySpec(Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 16), "AES");
    }
}
