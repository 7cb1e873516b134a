/*
 * Actions the login-list presenter offers: load a page, remove an entry, edit remarks.
 */
package com.welterex.work.management;

import java.util.Map;

public interface AuthorizationContract {

    void loadList(Map<String, Object> map);

    void remove(String id);

    void updateRemarks(String id, String remarks);

}
