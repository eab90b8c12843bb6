/*
 * Hashes a string's UTF-8 bytes with MD5 and returns 32 lowercase hex characters; null input is
 * hashed as an empty string.
 */
package com.lorverix.sportstravel.common.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要，32位小写十六进制
 */
public class MD5 {

    public static String md5(String string) {
        if (string == null) {
            string = "";
        }
        try {
            byte[] bytes = MessageDigest.getInstance("MD5").digest(string.getBytes(StandardCharsets.UTF_8));
            StringBuilder result = new StringBuilder();
            for (byte b : bytes) {
                // Masking with 0xff maps negative bytes into 0..255, so -1 prints as ff, and %02x
                // pads 10 to 0a so every byte gives exactly two characters.
                result.append(String.format("%02x", b & 0xff));
            }
            return result.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
