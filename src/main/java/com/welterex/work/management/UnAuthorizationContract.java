/*
 * Actions for the unauthorised login list: load a page, remove one entry.
 */
package com.welterex.work.management;

import java.util.Map;

public interface UnAuthorizationContract {

    void loadList(Map<String, Object> map);

    void remove(String id);

}
