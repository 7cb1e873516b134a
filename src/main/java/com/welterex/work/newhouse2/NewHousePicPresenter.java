package com.welterex.work.newhouse2;

import com.trello.rxlifecycle2.a_2;

public interface NewHousePicPresenter {
    /**
     * Loads the pictures of one house for the given type as a list.
     */
    void loadPicList(a_2<String> lifecycle,String houseId,String type);
}
