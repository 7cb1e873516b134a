/*
 * Contract for submitting report information given as a field map.
 */
package com.welterex.work.management;

import java.util.Map;

public interface SubmitPresenter {

    void submit(Map<String, Object> map) ;
}
