/*
 * Contract for sending reply content for the item with the given id.
 */
package com.welterex.work.management;

public interface ActionPresenter {
    void submitAction(String id, String content);
}
