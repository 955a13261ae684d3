/*
 * Builds a time-stamped request url with a matching key string, and encrypts or decrypts texts
 * with such a key. encodeMapUrl takes both the url and the key from one timestamp, so the caller
 * passes the map's codeKey to encryptMode or decryptMode for that same request. secretKey turns
 * any key string into the 24-byte key that both cipher methods use.
 */
package com.ixnevex.cloud.webtv.yunshang.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * DESede (3DES/ECB/PKCS5) request and answer encryption. The key is the first 24 UTF-8 bytes of
 * the key string (zero-padded); the cipher text travels as Base64.
 */
public class DESedeUtil {
    private static final String ALGORITHM = "DESede";
    private static final String TRANSFORMATION = "DESede/ECB/PKCS5Padding";

    /** Adds a timestamp to the url and derives the request's key from it. */
    public static Map<String, String> encodeMapUrl(String url) {
        // The stamp has 17 digits, down to the millisecond, and both map entries share this one
        // value, so url and key always belong together.
        String time = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        Map<String, String> map = new HashMap<>();
        map.put("url", url + "?timestamp=" + time);
        map.put("codeKey", "KEY_PREFIX" + time + "KEY_SUFFIX");
        return map;
    }

    public static String encryptMode(String key, String text) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, secretKey(key));
            byte[] out = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            // Any failure, including a null key or text, gives null instead of an exception, so
            // callers must check the result.
            return null;
        }
    }

    public static String decryptMode(String key, String text) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, secretKey(key));
            // trim drops spaces or line breaks around the received Base64 before it is decoded.
            byte[] out = cipher.doFinal(Base64.decode(text.trim(), Base64.DEFAULT));
            return new String(out, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static SecretKeySpec secretKey(String key) {
        // A key shorter than 24 bytes is padded; a longer one is cut to its first 24 bytes.
        return new SecretKeySpec(Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 24), ALGORITHM);
    }
}
