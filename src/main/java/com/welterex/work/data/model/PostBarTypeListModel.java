/*
 * id and name pair, Serializable so it can travel whole through Java serialization.
 */
package com.welterex.work.data.model;

public class PostBarTypeListModel implements java.io.Serializable {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
