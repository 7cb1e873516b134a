package com.welterex.work.data.model;

/**
 * One node of a flattened tree: id is the node's number, parentId its parent's (-1 at the top),
 * level its depth, idValue and contentText the value and label it stands for.
 */
public class ElementModel {

    private String contentText;
    private int id;
    private String idValue;
    private int level;
    private int parentId;
    private boolean expanded;
    private boolean hasChildren;

    public ElementModel(String idValue, String contentText, int level, int id, int parentId, boolean hasChildren, boolean expanded) {
        this.idValue = idValue;
        this.contentText = contentText;
        this.level = level;
        this.id = id;
        this.parentId = parentId;
        this.hasChildren = hasChildren;
        this.expanded = expanded;
    }

    public String getContentText() {
        return contentText;
    }

    public int getId() {
        return id;
    }

    public String getIdValue() {
        return idValue;
    }

    public int getLevel() {
        return level;
    }

    public int getParentId() {
        return parentId;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isHasChildren() {
        return hasChildren;
    }
}
