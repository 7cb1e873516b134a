package com.welterex.work.utils.jwt;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * The decoded payload of a token: the registered claims PayloadDeserializer reads, and every member
 * as a Claim.
 */
class JwtPayload {
    final String issuer;
    final String subject;
    final Date expiresAt;
    final Date notBefore;
    final Date issuedAt;
    final String id;
    final List<String> audience;
    private final Map<String, Claim> tree;

    JwtPayload(String issuer, String subject, Date expiresAt, Date notBefore, Date issuedAt, String id, List<String> audience, Map<String, Claim> tree) {
        this.issuer = issuer;
        this.subject = subject;
        this.expiresAt = expiresAt;
        this.notBefore = notBefore;
        this.issuedAt = issuedAt;
        this.id = id;
        this.audience = audience;
        this.tree = tree;
    }

    /**
     * A member that is not in the payload gives a NullClaim, never null.
     */
    Claim claimForName(String name) {
        Claim claim = tree.get(name);
        return claim != null ? claim : new NullClaim();
    }
}
