/*
 * Callbacks for a loaded tree and for a search keyword.
 */
package com.welterex.work.management;

import com.welterex.work.data.model.TreeModel;

import java.util.List;

public interface TreeSelectListener {

    void onTreeLoaded(List<TreeModel> treeList);

    void onSearch(String keyword);

}
