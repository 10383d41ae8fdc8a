/*
 * Hashes a string with SHA-256 and returns the digest as 64 lowercase hex characters.
 */
package com.cyrotec.TravelTicketing.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Request signature: the lowercase hex SHA-256 of the joined "k=v&..." string (UTF-8).
 */
public class SignatureUtil {

    public static String sign(String content) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest(content.getBytes(Charset.forName("UTF-8")));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                // The 0xff mask lifts the signed byte into 0-255, so byte -1 prints as ff, and
                // %02x pads, so 10 prints as 0a.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Java platforms must provide SHA-256, so a missing algorithm is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }
}
