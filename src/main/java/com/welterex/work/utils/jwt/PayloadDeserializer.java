/*
 * Gson deserializer that turns a token payload's JSON object into a JwtPayload. parsePayload reads
 * the registered claims iss, sub, exp, nbf, iat, jti and aud into typed values through the private
 * getters. It then wraps every member, the registered ones included, as a JsonClaim keyed by name.
 * Input that is not a JSON object raises JWTDecodeException.
 */
package com.welterex.work.utils.jwt;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class PayloadDeserializer implements JsonDeserializer {

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        return parsePayload(json, typeOfT, context);
    }

    public JwtPayload parsePayload(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (json.isJsonNull() || !json.isJsonObject()) {
            throw new JWTDecodeException("The token's payload had an invalid JSON format.");
        }
        JsonObject tree = json.getAsJsonObject();
        String issuer = getString(tree, "iss");
        String subject = getString(tree, "sub");
        Date expiresAt = getDate(tree, "exp");
        Date notBefore = getDate(tree, "nbf");
        Date issuedAt = getDate(tree, "iat");
        String jwtId = getString(tree, "jti");
        List<String> audience = getAudience(tree, "aud");
        Map<String, Claim> claims = new HashMap<>();
        for (Map.Entry<String, JsonElement> elem : tree.entrySet()) {
            claims.put(elem.getKey(), new JsonClaim(elem.getValue()));
        }
        return new JwtPayload(issuer, subject, expiresAt, notBefore, issuedAt, jwtId, audience, claims);
    }

    /**
     * aud may be one string or an array: "a" gives [a], ["a","b"] gives [a, b], and a missing
     * member gives an empty list. Only the list built for the array case is mutable.
     */
    private List<String> getAudience(JsonObject jwtObject, String memberName) {
        List<String> list = Collections.emptyList();
        if (jwtObject.has(memberName)) {
            JsonElement audience = jwtObject.get(memberName);
            if (audience.isJsonArray()) {
                JsonArray arr = audience.getAsJsonArray();
                list = new ArrayList<>(arr.size());
                for (int i = 0; i < arr.size(); i++) {
                    list.add(arr.get(i).getAsString());
                }
            } else {
                list = Collections.singletonList(audience.getAsString());
            }
        }
        return list;
    }

    private Date getDate(JsonObject jwtObject, String memberName) {
        if (!jwtObject.has(memberName)) {
            return null;
        }
        // Token times count seconds since the epoch, while Date counts milliseconds, so 60 becomes
        // 60000. A value above Long.MAX_VALUE / 1000 wraps around when multiplied.
        long val = jwtObject.get(memberName).getAsLong() * 1000;
        return new Date(val);
    }

    /**
     * A missing member gives null and a present primitive gives its string form, so the number 7
     * gives "7". A member that is JSON null makes Gson's getAsString throw.
     */
    private String getString(JsonObject jwtObject, String memberName) {
        if (!jwtObject.has(memberName)) {
            return null;
        }
        return jwtObject.get(memberName).getAsString();
    }
}
