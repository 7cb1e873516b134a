/*
 * Loads a tree of labelled nodes by type through OrgTreeApi, caches it per type in a static map
 * shared by all instances, and feeds a JobTreeView. The view receives the raw tree through
 * showData, a flat element list through onTreeLoaded and search results through onSearch. onSearch
 * depends on showTree having filled treeList.
 */
package com.welterex.work.management;

import android.text.TextUtils;

import com.welterex.work.platform.OrgTreeApi;
import com.welterex.work.platform.OrgTreeApiImpl;
import com.welterex.work.data.model.ElementModel;
import com.welterex.work.data.model.TreeModel;
import com.welterex.work.base.ObjectCallback;
import com.welterex.work.utils.PinyinUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TreeSelectPresenterImpl implements ObjectCallback, TreeSelectPresenter {

    // Trees already loaded, keyed by type
    private static Map<String, List<TreeModel>> treeCache = new HashMap<>();
    private String type;
    /**
     * Counter that numbers each element in onTreeLoaded; it only grows and is not reset between
     * calls.
     */
    private int level;
    private List<TreeModel> treeList = null;
    private List<ElementModel> elements = null;
    private JobTreeView view;
    private OrgTreeApi service;

    public TreeSelectPresenterImpl(JobTreeView view) {
        this.view = view;
        service = new OrgTreeApiImpl();
    }

    @Override
    public void loadTree(String type) {
        this.type = type;
        // A cache hit calls showTree at once, without a request.
        if (treeCache.containsKey(type)) {
            showTree(treeCache.get(type));
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("type", type);
            service.loadOrgTree(map, this);
        }
    }

    @Override
    public void onSuccess(Object model) {
        // The callback type is raw, so this cast is unchecked and the service must deliver a List
        // of TreeModel.
        showTree((List<TreeModel>) model);
    }

    @Override
    public void onTreeLoaded(List<TreeModel> list) {
        List<ElementModel> data = new ArrayList<>();

        elements = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            TreeModel model = list.get(i);
            // Arguments are evaluated left to right, so a root takes the counter before
            // appendElements advances it. Roots go to data with 0 and -1 in the third and fifth
            // positions, and all descendants go to elements.
            data.add(new ElementModel(model.getValue(), model.getLabel(), 0, level, -1, appendElements(model.getChildren(), level, 1), true));
        }

        view.showElements(data, elements);
    }

    // Adds the children to elements recursively; returns whether there were any
    private boolean appendElements(List<TreeModel> children, int parent, int level) {
        // The counter advances once per call, even for null children. Starting from 0, root R with
        // leaves C1 and C2 gives R 0, C1 1 (parent 0) and C2 2 (parent 0), and the next root gets
        // 3.
        this.level++;
        if (children == null)
            return false;
        int size = children.size();
        for (int i = 0; i < size; i++) {
            TreeModel model = children.get(i);
            elements.add(new ElementModel(model.getValue(), model.getLabel(), level, this.level, parent, appendElements(model.getChildren(), this.level, level + 1), true));
        }
        return size > 0;
    }

    public void showTree(List<TreeModel> data) {
        treeCache.put(type, data);
        view.showData(data);

        if (treeList == null) {
            treeList = new ArrayList<>();
        }else{
            treeList.clear();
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

    // Flattens the tree into treeList for searching
    private void collectTree(List<TreeModel> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        // Each sibling group is added before any of its members' children, so roots [A, B] with
        // children A1 and B1 give A, B, A1, B1.
        treeList.addAll(list);
        for (TreeModel model : list) {
            collectTree(model.getChildren());
        }
    }

    @Override
    public void onSearch(String key) {
        List<TreeModel> showData = new ArrayList<>();
        if (TextUtils.isEmpty(key)) {
            showData = treeList;
        } else {
            showData.clear();
            for (TreeModel data : treeList == null ? new ArrayList<TreeModel>() : treeList) {
                String text = data.getLabel();
                // A label matches if it contains the key ignoring case, or if its pinyin starts
                // with the key; for example, key "ab" matches the label "Cabin".
                if (text.toUpperCase().contains(key.toUpperCase()) || PinyinUtils.getInstance().getPinyin(text).toUpperCase().startsWith(key.toUpperCase())) {
                    showData.add(data);
                }
            }
        }

        view.showTree(showData);
    }
}
