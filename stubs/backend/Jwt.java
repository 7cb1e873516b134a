/*
 * Part of the stand-in for the company's HTTP API (see BackendServer): reads the JWTs the app sends
 * (the `cont` field and the Authorization header, HS256, base64url without padding) and writes the
 * login token the app reads its session key and token claims from.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class Jwt {
    private Jwt() {
    }

    /** The payload text of a token, or null when it is not a JWT. The signature is not checked. */
    public static String payload(String token) {
        if (token == null) {
            return null;
        }
        String[] parts = token.trim().split("\\.");
        if (parts.length < 2) {
            return null;
        }
        try {
            return new String(Base64.getUrlDecoder().decode(parts[1].replace('+', '-').replace('/', '_').replace("=", "")),
                    BackendServer.UTF8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** One string claim of a token's payload, or null. */
    public static String claim(String token, String name) {
        String p = payload(token);
        if (p == null) {
            return null;
        }
        try {
            JsonElement el = JsonParser.parseString(p);
            JsonElement v = el.isJsonObject() ? el.getAsJsonObject().get(name) : null;
            return v != null && v.isJsonPrimitive() ? v.getAsString() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static String encode(JsonObject payload, String key) {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String head = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(BackendServer.UTF8))
                + "." + b64.encodeToString(payload.toString().getBytes(BackendServer.UTF8));
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(BackendServer.UTF8), "HmacSHA256"));
            return head + "." + b64.encodeToString(mac.doFinal(head.getBytes(BackendServer.UTF8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
