/*
 * Claim with no value: asString always returns null, and JsonClaim builds on it.
 */
package com.welterex.work.utils.jwt;

import android.support.annotation.Nullable;

class NullClaim implements Claim {

    @Nullable
    @Override
    public String asString() {
        return null;
    }

}
