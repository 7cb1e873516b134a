package com.welterex.work.data.model;

import java.util.List;

/**
 * Recursive label and value node: children holds nodes of the same type, and a node whose children
 * were never set returns null rather than an empty list.
 */
public class TreeModel {

    private List<TreeModel> children;
    private String label;
    private String value;

    public List<TreeModel> getChildren() {
        return children;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
