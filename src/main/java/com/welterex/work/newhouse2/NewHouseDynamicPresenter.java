/*
 * Contract for loading a new house dynamic list from a query map, with a lifecycle transformer.
 */
package com.welterex.work.newhouse2;

import com.trello.rxlifecycle2.LifecycleTransformer;

import java.util.Map;

public interface NewHouseDynamicPresenter {
    void loadDynamicList(LifecycleTransformer<String> lifecycle,Map<String, Object> map);
}
