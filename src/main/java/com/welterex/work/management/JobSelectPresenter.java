/*
 * Contract for a map-based job request and for loading the job tree.
 */
package com.welterex.work.management;

import java.util.Map;

public interface JobSelectPresenter {
    void loadJobs(Map<String, Object> map);

    void loadJobTree();
}
