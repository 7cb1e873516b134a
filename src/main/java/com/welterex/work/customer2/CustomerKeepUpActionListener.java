/*
 * Loads follow-up records for the given parameters, bound to a lifecycle.
 */
package com.welterex.work.customer2;

import com.trello.rxlifecycle2.LifecycleTransformer;

import java.util.Map;

public interface CustomerKeepUpActionListener {
    void loadKeepUp(LifecycleTransformer<String> lifecycle, Map<String, Object> params);
}
