/*
 * Unchecked failure for undecodable token payloads; only this package can construct it.
 */
package com.welterex.work.utils.jwt;

public class JWTDecodeException extends RuntimeException {

    JWTDecodeException(String message) {
        super(message);
    }

    JWTDecodeException(String message, Throwable cause) {
        super(message, cause);
    }
}
