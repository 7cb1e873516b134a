/*
 * Sends one map of form parameters to the server.
 */
package com.welterex.work.customer2;

import java.util.Map;

public interface CustomerParamsActionListener {
    void submit(Map<String, Object> params);
}
