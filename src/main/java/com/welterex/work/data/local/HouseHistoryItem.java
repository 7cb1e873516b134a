/*
 * Holds a user id, a name and a value, all set once through the constructor.
 */
package com.welterex.work.data.local;

public class HouseHistoryItem {

    private String userId;
    private String name;
    private String value;

    public HouseHistoryItem(String userId, String name, String value) {
        this.userId = userId;
        this.name = name;
        this.value = value;
    }
}
