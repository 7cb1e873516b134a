package com.welterex.work.utils.jwt;

import android.support.annotation.Nullable;

/**
 * Holds the value of a single claim of a token's payload.
 */
public interface Claim {

    /**
     * Get this Claim as a {@link String}.
     * If the value is not a String, null will be returned instead.
     *
     * @return the String value or null if it's not a String or the claim wasn't in the payload.
     */
    @Nullable
    String asString();

}
