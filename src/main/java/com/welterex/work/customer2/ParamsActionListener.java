/*
 * Sends one map of parameters; the follow-up submit presenter implements it.
 */
package com.welterex.work.customer2;

import java.util.Map;

public interface ParamsActionListener {
    void submit(Map<String, Object> params);
}
