/*
 * Contract for loading a new house detail by id, bound to a lifecycle transformer.
 */
package com.welterex.work.newhouse2;

import com.trello.rxlifecycle2.LifecycleTransformer;

public interface NewHouseDetailPresenter {
    void loadDetail(LifecycleTransformer<String> lifecycle,String id);
}
