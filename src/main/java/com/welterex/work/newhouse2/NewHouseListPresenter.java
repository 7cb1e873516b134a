/*
 * Contract for loading a new house list from a query map, with a lifecycle transformer.
 */
package com.welterex.work.newhouse2;

import com.trello.rxlifecycle2.LifecycleTransformer;

import java.util.Map;

public interface NewHouseListPresenter {
    void loadList(LifecycleTransformer<String> lifecycle,Map<String, Object> map);
}
