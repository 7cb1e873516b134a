/*
 * Claim over a Gson element. asString returns any primitive as text, so the number 5 gives "5",
 * and returns null for objects, arrays and JSON null.
 */
package com.welterex.work.utils.jwt;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.JsonElement;

class JsonClaim extends NullClaim {
    private final JsonElement value;

    JsonClaim(@NonNull JsonElement value) {
        this.value = value;
    }

    @Nullable
    @Override
    public String asString() {
        if (!value.isJsonPrimitive()) {
            return null;
        }

        return value.getAsString();
    }

}
