/*
 * Display contract for the job tree: the raw tree, flattened element rows, search matches and the
 * data-error callbacks.
 */
package com.welterex.work.management;

import com.welterex.work.data.model.ElementModel;
import com.welterex.work.data.model.TreeModel;
import com.welterex.work.base.DataCallback;

import java.util.List;

public interface JobTreeView extends DataCallback<List<TreeModel>> {

    @Override
    void showData(List<TreeModel> data);

    /**
     * keys holds the root rows and data holds the descendant rows, as built by
     * JobTreePresenter.onTreeLoaded.
     */
    void showElements(List<ElementModel> keys, List<ElementModel> data);

    /**
     * The nodes whose label or spelling matches a search.
     */
    void showTree(List<TreeModel> matchedResults);

}
