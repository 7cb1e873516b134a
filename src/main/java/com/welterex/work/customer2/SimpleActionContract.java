/*
 * Entry point that submits one action using a parameter map.
 */
package com.welterex.work.customer2;

import java.util.Map;

public interface SimpleActionContract {
    void submit(Map<String, Object> params);
}
