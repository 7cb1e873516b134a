/*
 * Fetches the job tree and keeps the last one in a static field shared by every instance. It
 * serves the tree in two forms: the raw tree for display and a flattened list that onSearch
 * filters by keyword. loadTree reuses the static cache when present; otherwise it requests the
 * tree, and setTree runs on success. onSearch finds nothing to filter until setTree has run.
 * Separately, onTreeLoaded turns a given tree into flat ElementModel rows, with the roots in one
 * list and all descendants in another.
 */
package com.welterex.work.management;

import android.text.TextUtils;

import com.welterex.work.data.model.ElementModel;
import com.welterex.work.data.model.TreeModel;
import com.welterex.work.platform.JobTreeApi;
import com.welterex.work.platform.JobTreeApiImpl;
import com.welterex.work.base.ObjectCallback;
import com.welterex.work.utils.PinyinUtils;

import java.util.ArrayList;
import java.util.List;

public class JobTreePresenter implements ObjectCallback, JobTreeContract {

    private JobTreeView view;
    private JobTreeApi repository;

    /**
     * Counter passed into each ElementModel. Every buildElements call bumps it and nothing resets
     * it, so values keep rising across calls to onTreeLoaded.
     */
    private int level;
    private List<TreeModel> filteredTree = null;
    private List<ElementModel> elements = null;
    /**
     * Static, so a tree fetched by one presenter is reused by any later presenter in the same
     * process until another setTree replaces it.
     */
    private static List<TreeModel> cachedTree;

    public JobTreePresenter(JobTreeView view) {
        this.view = view;
        repository = new JobTreeApiImpl();
    }

    /**
     * Java evaluates arguments left to right, so a root captures level before its own
     * buildElements call bumps it. Every node is followed by such a call, so each node gets a
     * distinct level, and each child's pos equals its parent's level. Example starting from level
     * 0: root A with one child B gives A (depth 0, level 0, pos -1) and B (depth 1, level 1, pos
     * 0), and A's children flag is true.
     */
    @Override
    public void onTreeLoaded(List<TreeModel> tree) {
        List<ElementModel> keys = new ArrayList<>();
        // Recreated on each call, so it holds only the descendants of the roots passed in; the
        // roots themselves go to keys.
        elements = new ArrayList<>();
        for (int i = 0; i < tree.size(); i++) {
            TreeModel res = tree.get(i);
            keys.add(new ElementModel(res.getValue(), res.getLabel(), 0, level, -1, buildElements(res.getChildren(), level, 1), true));
        }
        view.showElements(keys, elements);
    }

    /**
     * Returns false for a null or empty list and true otherwise. It increments level even when the
     * list is null. A child's descendants are added before the child itself, because the nested
     * call runs while the child's constructor arguments are evaluated: A→B→C fills elements with
     * C, then B.
     */
    private boolean buildElements(List<TreeModel> list, int pos, int depth) {
        level++;
        if (list == null) {
            return false;
        }
        int count = list.size();
        for (int i = 0; i < count; i++) {
            TreeModel res = list.get(i);
            elements.add(new ElementModel(res.getValue(), res.getLabel(), depth, level, pos, buildElements(res.getChildren(), level, depth + 1), true));
        }
        return count > 0;
    }

    @Override
    public void loadTree() {
        // A cache hit skips the request; setTree still rebuilds this instance's filteredTree from
        // the cached data.
        if (cachedTree != null) {
            setTree(cachedTree);
        } else {
            repository.getJobTreeList(this);
        }
    }

    public void setTree(List<TreeModel> data) {
        // Stored before display, so a presenter created later skips the fetch.
        cachedTree = data;
        view.showData(data);
        // A reused list is cleared rather than replaced. If onSearch handed it to the view for an
        // empty keyword, the view's list changes too.
        if (filteredTree == null) {
            filteredTree = new ArrayList<>();
        } else {
            filteredTree.clear();
        }
        collectTree(data);
    }

    @Override
    public void onFailure(String msg) {
        view.showDataError(msg);
    }

    @Override
    public void onNoNetwork() {
        view.showNoNetwork();
    }

    @Override
    public void onUnauthorized(String msg) {
        view.showError(msg);
    }

    @Override
    public void onSuccess(Object baseModel) {
        // The raw ObjectCallback delivers the result as Object, so it is cast here; a reply that
        // is not a list throws ClassCastException.
        setTree((List<TreeModel>) baseModel);
    }

    /**
     * Adds all siblings, then recurses into each sibling's children. For [A, B] with children A1
     * and B1, the flat list becomes A, B, A1, B1. A null or empty list ends the recursion.
     */
    private void collectTree(List<TreeModel> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        filteredTree.addAll(list);
        for (TreeModel res : list) {
            collectTree(res.getChildren());
        }
    }

    @Override
    public void onSearch(String keyword) {
        List<TreeModel> list = new ArrayList<>();
        // An empty or null keyword shows every collected node. The view gets the presenter's own
        // list object, which is null until setTree has run.
        if (TextUtils.isEmpty(keyword)) {
            list = filteredTree;
        } else if (filteredTree != null) {
            list.clear();
            for (TreeModel ress : filteredTree) {
                String name = ress.getLabel();
                // match on the label itself or on the start of its converted spelling
                if (name.toUpperCase().contains(keyword.toUpperCase())
                        || PinyinUtils.getInstance().getPinyin(name).toUpperCase().startsWith(keyword.toUpperCase())) {
                    list.add(ress);
                }
            }
        }
        view.showTree(list);
    }
}
