/*
 * Contract for one save request built from a caller-supplied parameter map.
 */
package com.welterex.work.management;

import java.util.Map;

public interface RemarkContract {

    void updateRemark(Map<String, Object> map);

}
