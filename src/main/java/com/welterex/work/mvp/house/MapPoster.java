package com.welterex.work.mvp.house;

import java.util.Map;

/**
 * Posts a map of form params.
 */
public interface MapPoster {
    void postMap(Map<String, Object> params);
}
