/*
 * Actions the terminal-list presenter offers: load a page, remove a terminal, enable a terminal.
 */
package com.welterex.work.management;

import java.util.Map;

public interface AuthorizationTerminalContract {

    void loadList(Map<String, Object> map);

    void remove(String id);

    void enable(String id);

}
