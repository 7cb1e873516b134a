/*
 * Pairs a label with a value; both are fixed at construction and only read back through getters.
 */
package com.welterex.work.data.local;

public class ListEntry {

    private String label;
    private String value;

    public ListEntry(String label, String value) {
        this.label = label;
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
