/*
 * Declares a callback that accepts a map of named parameters to submit.
 */
package com.welterex.work.mvp.house;

import java.util.Map;

/**
 * @description:参数类型回调类
 */
public interface ParamsCallback {
    void submitParams(Map<String, Object> params);
}
