package com.welterex.work.newhouse2;

import com.trello.rxlifecycle2.a_2;

import java.util.Map;

public interface NewHouseDynamicPresenter {
    /**
     * The map holds the request parameters; lifecycle and map go to the API unchanged.
     */
    void loadDynamicList(a_2<String> lifecycle,Map<String, Object> map);
}
