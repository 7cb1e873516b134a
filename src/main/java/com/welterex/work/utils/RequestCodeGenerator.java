/*
 * Hands out request codes from one shared counter that cycles from 1 up to 0x00FFFFFF and back to
 * 1.
 */
package com.welterex.work.utils;

import java.util.concurrent.atomic.AtomicInteger;

public class RequestCodeGenerator {
    private static final AtomicInteger counter = new AtomicInteger(1);

    /**
     * The compare-and-set loop retries whenever another thread moved the counter first, so
     * concurrent callers get distinct codes until it wraps.
     */
    public static int nextRequestCode() {
        do {
            int current = counter.get();
            int next = current + 1;
            if (next > 0x00FFFFFF) {
                next = 1;
            }
            if (counter.compareAndSet(current, next)) {
                return current;
            }
        }
        while (true);
    }
}
