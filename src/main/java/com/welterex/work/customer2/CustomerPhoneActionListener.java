/*
 * Sends one map of customer form parameters to the server.
 */
package com.welterex.work.customer2;

import java.util.Map;

public interface CustomerPhoneActionListener {
    void submit(Map<String, Object> params);
}
