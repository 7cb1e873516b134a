package com.welterex.work.mvp.house;

import java.util.Map;

/**
 * Posts a map of params and hands back the result code.
 */
public interface MapRequester {
    void requestMap(Map<String, Object> params);
}
