package com.welterex.work.mvp.house;

/**
 * Takes one text message, such as the id of a chosen room.
 */
public interface MessageListener {
    void onMessage(String message);
}
