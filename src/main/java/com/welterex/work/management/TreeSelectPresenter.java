/*
 * Adds a call that loads a tree by type to TreeSelectListener.
 */
package com.welterex.work.management;

public interface TreeSelectPresenter extends TreeSelectListener {
    void loadTree(String type);
}
