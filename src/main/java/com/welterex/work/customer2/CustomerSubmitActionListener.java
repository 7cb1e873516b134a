package com.welterex.work.customer2;

import java.util.Map;

/**
 * Loads the customer list with the given params, and registers the presenter's range and search
 * receivers with the view.
 */
public interface CustomerSubmitActionListener {
    void load(Map<String, Object> params);
    void register();
}
