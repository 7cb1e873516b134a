/*
 * Contract for loading a house's pictures of a given type, with a lifecycle transformer.
 */
package com.welterex.work.newhouse2;

import com.trello.rxlifecycle2.LifecycleTransformer;

public interface NewHousePicPresenter {
    void loadPicList(LifecycleTransformer<String> lifecycle,String houseId,String type);
}
