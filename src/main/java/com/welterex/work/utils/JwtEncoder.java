/*
 * Produces HS256-signed JSON Web Tokens. Object and Map payloads go through JsonUtils.toJson and
 * then to the String overload. That overload base64url-encodes a fixed header and the payload and
 * joins them with a dot. It then signs that text with HMAC-SHA256 keyed by the secret and appends
 * the encoded signature after a second dot.
 */
package com.welterex.work.utils;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * jwt加密工具类
 */

public class JwtEncoder {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    public static String encode(Object payload, String secret) {
        String json = JsonUtils.toJson(payload);
        return encode(json, secret);
    }

    public static String encode(Map<String, Object> payload, String secret) {
        String json = JsonUtils.toJson(payload);
        return encode(json, secret);
    }

    public static String encode(String payloadStr, String secret) {
        // Fixed header: every token claims HS256, matching the Mac algorithm used below.
        String header = "{\"alg\":\"HS256\",\"typ\":\"JWT\"}";
        String base64Header = base64UrlEncode(header);
        String base64Payload = base64UrlEncode(payloadStr);

        String headerAndPayload = String.format("%s.%s", base64Header, base64Payload);

        // The signature covers the encoded header.payload text, not the raw JSON. It uses the same
        // URL-safe, unpadded, unwrapped Base64 form as the other two parts.
        String signature = Base64.encodeToString(
                computeSignature("HmacSHA256", secret.getBytes(), headerAndPayload.getBytes()),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);

        return String.format("%s.%s", headerAndPayload, signature);
    }

    private static byte[] computeSignature(String algorithm, byte[] keyBytes, byte[] valueBytes) {
        try {
            return hmacDigest(algorithm, keyBytes, valueBytes);
        } catch (NoSuchAlgorithmException | InvalidKeyException e) {
            // The checked exceptions are wrapped so that encode callers do not need to handle
            // them.
            throw new RuntimeException("The Token's Signature couldn't be generated when signing using the Algorithm: " + algorithm, e);
        }
    }

    private static byte[] hmacDigest(String algorithm, byte[] keyBytes, byte[] bytesToSign) throws NoSuchAlgorithmException, InvalidKeyException {
        Mac mac = Mac.getInstance(algorithm);

        SecretKeySpec secretKey = new SecretKeySpec(keyBytes, algorithm);
        mac.init(secretKey);
        return mac.doFinal(bytesToSign);
    }

    private static String base64UrlEncode(String src) {
        return new String(Base64.encode(src.getBytes(), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP));
    }
}
