/*
 * Tree presenter contract: adds tree loading to the select listener's callbacks.
 */
package com.welterex.work.management;

public interface JobTreeContract extends TreeSelectListener {

    void loadTree();

}
