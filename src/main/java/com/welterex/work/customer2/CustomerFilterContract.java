/*
 * Entry point that filters customers using a parameter map.
 */
package com.welterex.work.customer2;

import java.util.Map;

public interface CustomerFilterContract {

    void filter(Map<String, Object> prarams);
}
