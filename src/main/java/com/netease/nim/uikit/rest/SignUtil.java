/*
 * genParams changes the caller's map in place. It adds the timestamp, builds a signature over
 * every entry, and then adds "sign" last, so the signature does not cover itself.
 */
package com.netease.nim.uikit.rest;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * Signs request parameters: adds "timestamp" (seconds) and "sign", the MD5 hex of the parameters
 * sorted by key and joined as k=v&amp;k=v.
 */
public class SignUtil {

    public static void genParams(Map<String, String> params) {
        // Truncates to whole seconds: 1700000000999 ms gives 1700000000.
        params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder sb = new StringBuilder();
        // The TreeMap copy sorts keys in String order, and values are joined without encoding. For
        // example, {b=2, a=1} with timestamp t signs "a=1&b=2&timestamp=t".
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (sb.length() > 0) sb.append('&');
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        params.put("sign", md5(sb.toString()));
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // %032x restores the leading zero digits that BigInteger drops, keeping the hex at 32
            // characters.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
