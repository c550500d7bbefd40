package com.jalrotor.shoppingguide.net;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The API's request protocol: each value is sent Base64-encoded, and every request carries a
 * "timestamp" and a "sign" (SHA-256 over the sorted parameters and the shared secret) that the server checks.
 */
public class RequestSigner {

    private static final String SECRET = "shoppingguide-demo-secret";

    /** Base64 (standard alphabet, padded) of the value's UTF-8 bytes. */
    public static String encodeParam(String value) {
        return Base64.getEncoder().encodeToString(value.getBytes(StandardCharsets.UTF_8));
    }

    /** Adds "timestamp" and "sign" to the params (values already encoded) and returns the same map. */
    public static Map<String, Object> signParams(Map<String, Object> params, Context context) {
        params.put("timestamp", encodeParam(String.valueOf(System.currentTimeMillis())));
        List<String> keys = new ArrayList<>(params.keySet());
        Collections.sort(keys);
        StringBuilder sb = new StringBuilder();
        for (String key : keys) {
            if (!key.equals("sign")) {
                sb.append(key).append('=').append(params.get(key)).append('&');
            }
        }
        sb.append("secret=").append(SECRET);
        params.put("sign", sha256Hex(sb.toString()));
        return params;
    }

    private static String sha256Hex(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
