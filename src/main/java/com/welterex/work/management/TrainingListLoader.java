/*
 * Contract for loading training entries from a parameter map.
 */
package com.welterex.work.management;

import java.util.Map;

public interface TrainingListLoader {

    void load(Map<String, Object> map);

}
