package com.welterex.work.utils.jwt;

import android.support.annotation.NonNull;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.nio.charset.Charset;

/**
 * Reads a token of the form header.payload.signature without checking its signature: the header
 * and payload must be base64url-encoded JSON, and the payload's members are read as claims.
 */
public class JWT {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    private final String token;
    private final JwtPayload payload;

    public JWT(@NonNull String token) {
        this.token = token;
        String[] parts = token.split("\\.");
        if (parts.length != 3) {
            throw new JWTDecodeException(String.format("The token was expected to have 3 parts, but got %s.", parts.length));
        }
        Gson gson = new GsonBuilder().registerTypeAdapter(JwtPayload.class, new PayloadDeserializer()).create();
        try {
            // The header is decoded only to check that it is JSON.
            gson.fromJson(base64UrlDecode(parts[0]), Object.class);
            this.payload = gson.fromJson(base64UrlDecode(parts[1]), JwtPayload.class);
        } catch (JsonParseException e) {
            throw new JWTDecodeException("The token's header or payload had an invalid JSON format.", e);
        }
        if (this.payload == null) {
            throw new JWTDecodeException("The token's payload had an invalid JSON format.");
        }
    }

    /**
     * A claim that is not in the payload gives a Claim whose asString() is null.
     */
    @NonNull
    public Claim getClaim(@NonNull String name) {
        return payload.claimForName(name);
    }

    @Override
    public String toString() {
        return token;
    }

    private static String base64UrlDecode(String part) {
        try {
            return new String(Base64.decode(part, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP), UTF8);
        } catch (IllegalArgumentException e) {
            throw new JWTDecodeException("Received bytes didn't correspond to a valid Base64 encoded string.", e);
        }
    }
}
